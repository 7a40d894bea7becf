/*
 * Receives a third-party login outcome: a model, or an error code and message.
 */
package com.fenrivel.android.avatalk.common.login;

public interface ThirdLoginCallback {
    void doLoginSuccess(ThirdLoginModel loginModel);
    void doLoginFailure(int errcode, String errMsg);
}
