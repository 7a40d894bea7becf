/*
 * Callback that sends the user to the login flow when asked.
 */
package com.fenrivel.android.avatalk.listener;

public interface ILoginCallBackListener {
    void gotoLogin();
}
