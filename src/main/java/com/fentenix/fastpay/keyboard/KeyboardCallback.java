/*
 * It has a single abstract method, so a lambda can implement it, as the test does.
 */
package com.fentenix.fastpay.keyboard;

/**
 * Receives the text of the password field when the confirm key (确定) is clicked.
 */
public interface KeyboardCallback {

    void onConfirm(String text);
}
