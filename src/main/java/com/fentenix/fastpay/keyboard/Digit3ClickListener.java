/*
 * Inherits all click behaviour from DigitClickListener unchanged; only the class differs.
 */
package com.fentenix.fastpay.keyboard;

/** Listener of button3: types the digit that its label shows. */
final class Digit3ClickListener extends DigitClickListener {

    Digit3ClickListener(SecureKeyboard keyboard) {
        super(keyboard);
    }
}
