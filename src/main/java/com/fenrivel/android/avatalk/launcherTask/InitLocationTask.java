/*
 * Wires LocationHttpHelper to the app at startup. Its HTTP requests are sent through
 * HttpUtils.post, and the results go back to the helper's callback. It reads the image base URL,
 * the English flag and the last cached country name through providers evaluated on each call, so
 * later changes are seen.
 */
package com.fenrivel.android.avatalk.launcherTask;

import com.fenrivel.android.avatalk.app.WecoApp;
import com.fenrivel.android.avatalk.base.ConfigManager;
import com.fenrivel.android.avatalk.base.utils.SPUtils;
import com.fenrivel.android.avatalk.base.utils.language.LanguageUtil;
import com.fenrivel.android.avatalk.http.HttpUtils;
import com.fenrivel.android.avatalk.http.ResponseListener;
import com.fenrivel.android.avatalk.location.utils.LocationHttpHelper;
import com.fenrivel.android.avatalk.utils.CachedUtils;
import com.fenrivel.android.launchstarter.InitTask;

public class InitLocationTask extends InitTask {

    @Override
    public void run() {
        initLocation();
    }

    private void initLocation() {
        // Success and failure arguments are forwarded unchanged, except the extra varargs, which
        // are dropped.
        LocationHttpHelper.Companion.getINSTANCE().setRegisterHttpRequest((url, params, callback) -> HttpUtils.post(WecoApp.getContext(), url, params, new ResponseListener() {
            @Override
            public void onSuccess(String url, String body, Object... o) {
                callback.onSuccess(url, body);
            }

            @Override
            public void onFailure(String url, String httpMsg, String errorMsg, String body, Object... o) {
                callback.onFailure(url, httpMsg, errorMsg, body);
            }
        }));
        LocationHttpHelper.Companion.getINSTANCE().setOnImageBaseUrlGet(() -> ConfigManager.newInstance().getBaseResourceUrl());
        LocationHttpHelper.Companion.getINSTANCE().setOnIsEnglishGet(() -> LanguageUtil.getInstance().isEnglish());
        // The country name comes from the default SPUtils store under CachedUtils' key, the same
        // lookup InitIMTask gives ImHttpHelper.
        LocationHttpHelper.Companion.getINSTANCE().setOnLastCountryNameGet(() ->
                SPUtils.getInstance().getString(CachedUtils.INSTANCE.countryNameCachedSpKey()));
    }
}
