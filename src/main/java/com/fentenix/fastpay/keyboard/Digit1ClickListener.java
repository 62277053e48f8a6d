/*
 * Inherits all click behaviour from DigitClickListener unchanged; only the class differs.
 */
package com.fentenix.fastpay.keyboard;

/** Listener of button1: types the digit that its label shows. */
final class Digit1ClickListener extends DigitClickListener {

    Digit1ClickListener(SecureKeyboard keyboard) {
        super(keyboard);
    }
}
