/*
 * Inherits all click behaviour from DigitClickListener unchanged; only the class differs.
 */
package com.fentenix.fastpay.keyboard;

/** Listener of button8: types the digit that its label shows. */
final class Digit8ClickListener extends DigitClickListener {

    Digit8ClickListener(SecureKeyboard keyboard) {
        super(keyboard);
    }
}
