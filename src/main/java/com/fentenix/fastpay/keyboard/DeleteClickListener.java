/*
 * Removes one trailing character from the keyboard's eT per click and does nothing when it is
 * already empty.
 */
package com.fentenix.fastpay.keyboard;

import android.text.Editable;
import android.view.View;

/** Listener of the delete key (删除): removes the field's last character, if there is one. */
final class DeleteClickListener implements View.OnClickListener {

    private final SecureKeyboard keyboard;

    DeleteClickListener(SecureKeyboard keyboard) {
        this.keyboard = keyboard;
    }

    @Override
    public void onClick(View v) {
        Editable field = keyboard.eT;
        if (field.length() > 0) {
            // Deletes the range from length-1 to length; for "123" that is 2 to 3, leaving "12".
            field.delete(field.length() - 1, field.length());
        }
    }
}
