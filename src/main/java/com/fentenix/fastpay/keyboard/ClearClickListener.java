/*
 * Clears every character of the keyboard's eT on each click, whatever its current length,
 * including when it is already empty.
 */
package com.fentenix.fastpay.keyboard;

import android.view.View;

/** Listener of the clear key (清空): empties the field. */
final class ClearClickListener implements View.OnClickListener {

    private final SecureKeyboard keyboard;

    ClearClickListener(SecureKeyboard keyboard) {
        this.keyboard = keyboard;
    }

    @Override
    public void onClick(View v) {
        keyboard.eT.clear();
    }
}
