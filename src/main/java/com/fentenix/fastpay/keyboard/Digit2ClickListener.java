/*
 * Inherits all click behaviour from DigitClickListener unchanged; only the class differs.
 */
package com.fentenix.fastpay.keyboard;

/** Listener of button2: types the digit that its label shows. */
final class Digit2ClickListener extends DigitClickListener {

    Digit2ClickListener(SecureKeyboard keyboard) {
        super(keyboard);
    }
}
