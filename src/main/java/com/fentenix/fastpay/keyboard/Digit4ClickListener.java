/*
 * Inherits all click behaviour from DigitClickListener unchanged; only the class differs.
 */
package com.fentenix.fastpay.keyboard;

/** Listener of button4: types the digit that its label shows. */
final class Digit4ClickListener extends DigitClickListener {

    Digit4ClickListener(SecureKeyboard keyboard) {
        super(keyboard);
    }
}
