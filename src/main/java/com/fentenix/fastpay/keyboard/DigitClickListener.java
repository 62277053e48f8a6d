/*
 * Appends the clicked view's current text to the keyboard's eT, so whatever label a key shows
 * decides what it types.
 */
package com.fentenix.fastpay.keyboard;

import android.view.View;
import android.widget.TextView;

/**
 * Types the digit that the clicked key's label shows at that moment into the keyboard's field.
 * The field's length filter limits how many characters it takes. Each digit key's listener is one
 * of these.
 */
class DigitClickListener implements View.OnClickListener {

    private final SecureKeyboard keyboard;

    DigitClickListener(SecureKeyboard keyboard) {
        this.keyboard = keyboard;
    }

    @Override
    public void onClick(View v) {
        // The clicked view must be a TextView, which a Button is.
        keyboard.eT.append(((TextView) v).getText());
    }
}
