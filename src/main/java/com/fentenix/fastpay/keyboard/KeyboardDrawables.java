/*
 * Builds the keypad backgrounds in code without resources. Each key gets a state list that
 * switches between two rounded rectangles, and the panel gets one flat colour.
 */
package com.fentenix.fastpay.keyboard;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.graphics.drawable.StateListDrawable;

import com.fentenix.fastpay.util.DensityUtil;

/**
 * Plain placeholder art for the keypad, built in code: light solid keys (dark text stays readable),
 * digit keys near-white and action keys amber, each darker while pressed, on a translucent dim.
 */
final class KeyboardDrawables {

    private KeyboardDrawables() {
    }

    static Drawable digitBackground(Context context) {
        return keyBackground(context, "#f5f7fa", "#aab4be");
    }

    static Drawable actionBackground(Context context) {
        return keyBackground(context, "#f2c46d", "#c08a2a");
    }

    static Drawable panelBackground() {
        // The value is ARGB: alpha 0x80, which is 128 of 255 or about half opacity, over black.
        return new ColorDrawable(Color.parseColor("#80000000"));
    }

    private static Drawable keyBackground(Context context, String normal, String pressed) {
        StateListDrawable states = new StateListDrawable();
        // The pressed state must be added before the empty state set, because a StateListDrawable
        // uses the first entry that matches and an empty set matches every state.
        states.addState(new int[] { android.R.attr.state_pressed }, roundedKey(context, pressed));
        states.addState(new int[0], roundedKey(context, normal));
        return states;
    }

    private static GradientDrawable roundedKey(Context context, String color) {
        GradientDrawable key = new GradientDrawable();
        key.setShape(GradientDrawable.RECTANGLE);
        key.setColor(Color.parseColor(color));
        // The radius is 4dp in pixels, so at density 2.0 it is 8px.
        key.setCornerRadius(DensityUtil.dipToPx(4.0F, context));
        return key;
    }
}
