/*
 * Robolectric tests that show a SecureKeyboard popup over a real activity and click its keys by
 * view id. They check the typed text, the hint and the popup state. Each key's label is read
 * before it is clicked, because the tests never assume which digit a key shows. Only the set of
 * digit labels is checked.
 */
package com.fentenix.fastpay.keyboard;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.widget.Button;
import android.widget.FrameLayout;

import com.fentenix.android.res.R;

import java.util.Arrays;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class SecureKeyboardTest {

    /** The ids of button0 .. button9, as show() sets them. */
    private static final int[] DIGIT_KEYS = { R.string.card_info, R.string.img, R.string.app_title,
            R.string.Ensure, R.string.exit_success, R.string.bank_or_mobile_no_null, R.string.bank_card_psw,
            R.string.bank_name, R.string.card_no, R.string.card_type };

    private Activity activity;
    private FrameLayout content;

    @Before
    public void setUp() {
        // setup() takes the activity to the resumed, visible state before any popup is shown over
        // it.
        activity = Robolectric.buildActivity(Activity.class).setup().get();
        content = new FrameLayout(activity);
        activity.setContentView(content);
    }

    @Test
    public void showsKeypadAtAnchorView() {
        SecureKeyboard keyboard = new SecureKeyboard(activity, "支付密码");
        keyboard.setAnchorView(content);
        keyboard.show("12");
        assertShown(keyboard, "12", "支付密码");
    }

    @Test
    public void showsKeypadOnContentViewWithoutAnchor() {
        SecureKeyboard keyboard = new SecureKeyboard(activity, "支付密码");
        keyboard.show("");
        assertShown(keyboard, "", "支付密码");
    }

    @Test
    public void emptyHintKeepsTheFieldsOwnHint() {
        SecureKeyboard keyboard = new SecureKeyboard(activity, "");
        keyboard.show("");
        // With an empty hint argument, the expected hint is the field's preset one rather than an
        // empty string.
        assertShown(keyboard, "", "请输入密码");
    }

    @Test
    public void digitKeysTypeTheirLabelsUpToThreeCharacters() {
        SecureKeyboard keyboard = shown("");
        String typed = click(keyboard, DIGIT_KEYS[0]) + click(keyboard, DIGIT_KEYS[5])
                + click(keyboard, DIGIT_KEYS[9]);
        assertEquals(typed, field(keyboard));
        // A fourth digit leaves the text unchanged, so the field takes at most three characters.
        click(keyboard, DIGIT_KEYS[1]);
        assertEquals(typed, field(keyboard));
    }

    @Test
    public void deleteRemovesLastCharacterAndIgnoresEmptyField() {
        SecureKeyboard keyboard = shown("");
        String first = click(keyboard, DIGIT_KEYS[3]);
        click(keyboard, DIGIT_KEYS[7]);
        // pay_amount_tip is the delete key, as its 删除 label in assertShown confirms; one press
        // takes two digits back to one.
        click(keyboard, R.string.pay_amount_tip);
        assertEquals(first, field(keyboard));
        click(keyboard, R.string.pay_amount_tip);
        // The second press runs on an empty field and must neither throw nor change it.
        click(keyboard, R.string.pay_amount_tip);
        assertEquals("", field(keyboard));
    }

    @Test
    public void clearEmptiesTheField() {
        SecureKeyboard keyboard = shown("12");
        click(keyboard, DIGIT_KEYS[2]);
        // pay_amount is the clear key; it removes both the preset "12" and the typed digit.
        click(keyboard, R.string.pay_amount);
        assertEquals("", field(keyboard));
    }

    @Test
    public void confirmHandsTextToCallbackAndDismisses() {
        SecureKeyboard keyboard = new SecureKeyboard(activity, "");
        String[] confirmed = new String[1];
        // A one-element array lets the lambda store the text, since a captured local must be
        // effectively final.
        keyboard.setCallback(text -> confirmed[0] = text);
        keyboard.show("12");
        String digit = click(keyboard, DIGIT_KEYS[4]);
        click(keyboard, R.string.input_card_no);
        // The callback gets the preset text followed by the typed digit; for example "12" and then
        // 7 gives "127".
        assertEquals("12" + digit, confirmed[0]);
        assertFalse(keyboard.mPopupWindow.isShowing());
    }

    private SecureKeyboard shown(String text) {
        SecureKeyboard keyboard = new SecureKeyboard(activity, "");
        keyboard.show(text);
        return keyboard;
    }

    private static Button key(SecureKeyboard keyboard, int id) {
        return (Button) keyboard.mPopupWindow.getContentView().findViewById(id);
    }

    /** Clicks the key and returns the label it showed. */
    private static String click(SecureKeyboard keyboard, int id) {
        // Reading the label first records which digit show() placed on this key.
        Button button = key(keyboard, id);
        String label = button.getText().toString();
        button.performClick();
        return label;
    }

    private static String field(SecureKeyboard keyboard) {
        // Checks etText, so the tests pass only if the keys' edits show up there.
        return keyboard.etText.getText().toString();
    }

    private static void assertShown(SecureKeyboard keyboard, String text, String hint) {
        assertTrue(keyboard.mPopupWindow.isShowing());
        assertTrue(keyboard.mPopupWindow.isFocusable());
        char[] labels = new char[DIGIT_KEYS.length];
        for (int i = 0; i < DIGIT_KEYS.length; i++) {
            String label = key(keyboard, DIGIT_KEYS[i]).getText().toString();
            // Each digit key shows exactly one character; sorting all ten and comparing them with
            // "0123456789" proves every digit appears once, in any order.
            assertEquals(1, label.length());
            labels[i] = label.charAt(0);
        }
        Arrays.sort(labels);
        assertEquals("0123456789", new String(labels));
        assertEquals("删除", key(keyboard, R.string.pay_amount_tip).getText().toString());
        assertEquals("清空", key(keyboard, R.string.pay_amount).getText().toString());
        assertEquals("确定", key(keyboard, R.string.input_card_no).getText().toString());
        assertEquals(text, field(keyboard));
        assertEquals(hint, keyboard.etText.getHint().toString());
    }
}
