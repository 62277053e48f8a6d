/*
 * Inherits all click behaviour from DigitClickListener unchanged; only the class differs.
 */
package com.fentenix.fastpay.keyboard;

/** Listener of button7: types the digit that its label shows. */
final class Digit7ClickListener extends DigitClickListener {

    Digit7ClickListener(SecureKeyboard keyboard) {
        super(keyboard);
    }
}
