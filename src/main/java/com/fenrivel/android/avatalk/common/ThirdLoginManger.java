/*
 * Extends the shared third-party login base and overrides three provider hooks (login, logout and
 * result handling) with empty bodies, so calls to them do nothing here.
 */
package com.fenrivel.android.avatalk.common;

import android.content.Intent;

import androidx.fragment.app.FragmentActivity;

import com.fenrivel.android.avatalk.common.login.ThirdLoginMangerBase;

public class ThirdLoginManger extends ThirdLoginMangerBase {
    private static final String TAG = "com.fenrivel.android.avatalk.common.ThirdLoginManger";

    @Override
    public void doLoginHuawei(FragmentActivity fragmentActivity) {
    }

    @Override
    public void logoutHuawei() {
    }

    @Override
    public void handleHuaweiLoginResult(int requestCode, Intent intent) {
    }
}
