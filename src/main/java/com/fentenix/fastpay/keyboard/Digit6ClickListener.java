/*
 * Inherits all click behaviour from DigitClickListener unchanged; only the class differs.
 */
package com.fentenix.fastpay.keyboard;

/** Listener of button6: types the digit that its label shows. */
final class Digit6ClickListener extends DigitClickListener {

    Digit6ClickListener(SecureKeyboard keyboard) {
        super(keyboard);
    }
}
