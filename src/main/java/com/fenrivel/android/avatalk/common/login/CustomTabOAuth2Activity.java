package com.fenrivel.android.avatalk.common.login;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;

import androidx.browser.customtabs.CustomTabsIntent;

import com.fenrivel.android.avatalk.base.utils.LogUtils;
import com.fenrivel.android.avatalk.common.BuildConfig;

import java.security.SecureRandom;

/**
 * Twitter sign-in by OAuth 2.0 when the Twitter app is missing: opens Twitter's authorization page
 * in a Custom Tab and waits for the redirect to TWITTER_CB_SCHEME://oauth2, which brings this
 * activity back (singleTask). The authorization code and state of the redirect go back to the
 * caller in the PARAM_TWITTER_V2_* extras with RESULT_OK; a redirect with an error, a foreign
 * state or a return without a redirect ends with RESULT_CANCELED.
 */
public class CustomTabOAuth2Activity extends Activity {
    private static final String TAG = "CustomTabOAuth2Activity";
    private static final String AUTHORIZE_URL = "https://twitter.com/i/oauth2/authorize";
    private static final String SCOPE = "tweet.read users.read";
    private static final String KEY_STATE = "state";
    private static final String KEY_VERIFIER = "verifier";
    private static final String KEY_OPENED = "opened";

    private String state;
    private String codeVerifier;
    private boolean tabOpened;
    private boolean leftForTab;

    private static String redirectUri() {
        return BuildConfig.TWITTER_CB_SCHEME + "://oauth2";
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (savedInstanceState != null) {
            state = savedInstanceState.getString(KEY_STATE);
            codeVerifier = savedInstanceState.getString(KEY_VERIFIER);
            tabOpened = savedInstanceState.getBoolean(KEY_OPENED);
        }
        if (!tabOpened) {
            state = randomToken();
            codeVerifier = randomToken();
            Uri uri = Uri.parse(AUTHORIZE_URL).buildUpon()
                    .appendQueryParameter("response_type", "code")
                    .appendQueryParameter("client_id", BuildConfig.TWITTER_CLIENT_ID)
                    .appendQueryParameter("redirect_uri", redirectUri())
                    .appendQueryParameter("scope", SCOPE)
                    .appendQueryParameter("state", state)
                    .appendQueryParameter("code_challenge", codeVerifier)
                    .appendQueryParameter("code_challenge_method", "plain")
                    .build();
            tabOpened = true;
            try {
                new CustomTabsIntent.Builder().build().launchUrl(this, uri);
            } catch (Exception e) {
                LogUtils.e(TAG, "cannot open the authorization page: " + e);
                finishWith(Activity.RESULT_CANCELED, null);
            }
        }
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        setIntent(intent);
        Uri data = intent.getData();
        if (data == null) {
            return;
        }
        String code = data.getQueryParameter("code");
        String returnedState = data.getQueryParameter("state");
        if (TextUtils.isEmpty(code) || !TextUtils.equals(state, returnedState)) {
            LogUtils.e(TAG, "authorization refused: " + data.getQueryParameter("error"));
            finishWith(Activity.RESULT_CANCELED, null);
            return;
        }
        Intent result = new Intent();
        result.putExtra(ThirdLoginMangerBase.PARAM_TWITTER_V2_CODE, code);
        result.putExtra(ThirdLoginMangerBase.PARAM_TWITTER_V2_STATE, returnedState);
        finishWith(Activity.RESULT_OK, result);
    }

    @Override
    protected void onPause() {
        super.onPause();
        if (tabOpened) {
            leftForTab = true;
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Back here from the tab without a redirect: the user closed it.
        if (leftForTab && !isFinishing()) {
            finishWith(Activity.RESULT_CANCELED, null);
        }
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putString(KEY_STATE, state);
        outState.putString(KEY_VERIFIER, codeVerifier);
        outState.putBoolean(KEY_OPENED, tabOpened);
    }

    private void finishWith(int resultCode, Intent data) {
        setResult(resultCode, data);
        finish();
    }

    private static String randomToken() {
        byte[] bytes = new byte[32];
        new SecureRandom().nextBytes(bytes);
        StringBuilder sb = new StringBuilder();
        for (byte b : bytes) {
            sb.append(String.format("%02x", b));
        }
        return sb.toString();
    }
}
