/*
 * Inherits all click behaviour from DigitClickListener unchanged; only the class differs.
 */
package com.fentenix.fastpay.keyboard;

/** Listener of button5: types the digit that its label shows. */
final class Digit5ClickListener extends DigitClickListener {

    Digit5ClickListener(SecureKeyboard keyboard) {
        super(keyboard);
    }
}
