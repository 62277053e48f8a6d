/*
 * Inherits all click behaviour from DigitClickListener unchanged; only the class differs.
 */
package com.fentenix.fastpay.keyboard;

/** Listener of button9: types the digit that its label shows. */
final class Digit9ClickListener extends DigitClickListener {

    Digit9ClickListener(SecureKeyboard keyboard) {
        super(keyboard);
    }
}
