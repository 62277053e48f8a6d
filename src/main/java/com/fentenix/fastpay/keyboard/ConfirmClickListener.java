/*
 * Reads the keyboard's eT at click time and passes it as a String to the confirm callback, then
 * closes the popup.
 */
package com.fentenix.fastpay.keyboard;

import android.view.View;

/**
 * Listener of the confirm key (确定): hands the field's text to the callback given with
 * setCallback, then dismisses the popup.
 */
final class ConfirmClickListener implements View.OnClickListener {

    private final SecureKeyboard keyboard;

    ConfirmClickListener(SecureKeyboard keyboard) {
        this.keyboard = keyboard;
    }

    @Override
    public void onClick(View v) {
        keyboard.callback.onConfirm(keyboard.eT.toString());
        // Runs after the callback, so the text is handed over before the popup closes.
        keyboard.mPopupWindow.dismiss();
    }
}
