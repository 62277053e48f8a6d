package com.fentenix.fastpay.keyboard;

/** Listener of button9: types the digit that its label shows. */
final class ShowDigitsClickListener extends DigitClickListener {

    ShowDigitsClickListener(SecureKeyboard keyboard) {
        super(keyboard);
    }
}
