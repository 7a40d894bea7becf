/*
 * Drives the Tencent IM login for the signed-in account and publishes how it ends.
 * checkTIMLoginStatus starts a login only when the SDK reports logged out. getUserSig then reuses
 * the cached signature if its expiry is still ahead, or fetches a fresh one from the server,
 * stores it and calls login. The shared volatile state moves to loading, then to success or error,
 * and each success or error is posted as an IMLoginEvent on the default EventBus. After a
 * successful login the user's nickname, gender and avatar are pushed to the IM profile and offline
 * push is configured.
 */
package com.fenrivel.android.avatalk.im.model;

import android.text.TextUtils;

import com.fenrivel.android.avatalk.R;
import com.fenrivel.android.avatalk.app.WecoApp;
import com.fenrivel.android.avatalk.base.config.BaseConstants;
import com.fenrivel.android.avatalk.base.utils.LogUtils;
import com.fenrivel.android.avatalk.base.utils.SPUtils;
import com.fenrivel.android.avatalk.base.utils.ToastUtil;
import com.fenrivel.android.avatalk.event.IMLoginEvent;
import com.fenrivel.android.avatalk.http.HttpUtils;
import com.fenrivel.android.avatalk.http.ResponseListener;
import com.fenrivel.android.avatalk.model.Result;
import com.fenrivel.android.avatalk.model.UserInfo;
import com.fenrivel.android.avatalk.model.config.AppTokens;
import com.fenrivel.android.avatalk.user.UserInfoManager;
import com.fenrivel.android.avatalk.utils.JsonUtils;
import com.fenrivel.android.avatalk.utils.TIMSetOfflineConfig;
import com.fenrivel.android.im.uikit.IMUIKit;
import com.fenrivel.android.im.uikit.base.IUIKitCallBack;
import com.tencent.imsdk.v2.V2TIMCallback;
import com.tencent.imsdk.v2.V2TIMManager;
import com.tencent.imsdk.v2.V2TIMUserFullInfo;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class IMModel {
    private static final String TAG = "IMModel";

    public static int STATE_IDLE = 0;
    public static int STATE_LOADING = 1;
    public static int STATE_SUCCESS = 2;
    public static int STATE_ERROR = -1;
    /**
     * Last login phase, written from network and SDK callbacks and read through getState; volatile
     * so readers on other threads see the latest write. It starts idle, and this class never sets
     * it back to idle.
     */
    private volatile static int state = STATE_IDLE;

    public static int getState() {
        return state;
    }

    /**
     * 查询TIM状态
     */
    public static void checkTIMLoginStatus(String resourceTagStr) {
        LogUtils.i("user_login_tag", "");
        LogUtils.i("user_login_tag", "手动检测TIM的登录状态-->" + resourceTagStr);
        // Without an app login there is no uid to sign in with, so nothing is attempted and no
        // event is posted.
        if (!UserInfoManager.getInstance().isLogin()) {
            LogUtils.i("user_login_tag", "");
            LogUtils.i("user_login_tag", "账号未登录！！");
            return;
        }
        // Only the logged-out status starts a login. A check while the SDK is logging in or
        // already logged in only logs and leaves it alone.
        switch (V2TIMManager.getInstance().getLoginStatus()) {
            case V2TIMManager.V2TIM_STATUS_LOGOUT:
                getUserSig();
                break;
            case V2TIMManager.V2TIM_STATUS_LOGINING:
                LogUtils.i("user_login_tag", "IM登录中~");
                break;
            case V2TIMManager.V2TIM_STATUS_LOGINED:
                LogUtils.i("user_login_tag", "IM已登录~");
                break;
            default:
                break;
        }
    }

    public static int getImLoginStatus() {
        return V2TIMManager.getInstance().getLoginStatus();
    }

    /**
     * 获取UserSig
     */
    private static void getUserSig() {
        // Set to loading before either branch, so it stays loading until login succeeds or
        // postError runs.
        state = STATE_LOADING;
        String expireTimes = UserInfoManager.getInstance().getExpireTimes();
        // An empty expiry skips the reuse check and goes straight to the server fetch.
        if (!TextUtils.isEmpty(expireTimes)) {
            long nowTimes = System.currentTimeMillis() / 1000;
            // The two timestamps are compared as numbers, in seconds.
            long expire;
            try {
                expire = Long.parseLong(expireTimes.trim());
            } catch (NumberFormatException e) {
                // Unparseable text becomes 0, so it always counts as expired.
                expire = 0;
            }
            // Example: expire 1000 with now 900 reuses the stored sig. Expire 900 with now 1000,
            // or text like abc, falls through to the fetch below.
            if (expire > nowTimes) {//如果时间还能获取到 去登陆
                // The cached uid and sig for this path are read from UserInfoManager.
                String userSig = UserInfoManager.getInstance().getUserSig();
                login(UserInfoManager.getInstance().getUid(), userSig);
                return;
            }
        }

        // The request body is {"scenes":["tim"]}; the reply is parsed as AppTokens and its
        // tim_sig_info is used.
        JSONObject jsonParams = new JSONObject();
        try {
            JSONArray array = new JSONArray();
            array.put("tim");
            jsonParams.put("scenes", array);
        } catch (JSONException e) {
            throw new RuntimeException(e);
        }

        HttpUtils.post(WecoApp.getContext(), "user/v1/data/token", jsonParams, new ResponseListener() {
            @Override
            public void onSuccess(String url, String result, Object... s) {
                Result<AppTokens> resultModel = JsonUtils.fromResuultJson(result, AppTokens.class);
                // A null parse result or null data counts as a failure and posts an error; no
                // retry is made here.
                if (resultModel != null && resultModel.data != null) {
                    //过期时间
                    putExpireTimes(resultModel.data.getTim_sig_info().getExpireTime());
                    //保存userSig
                    putLocalUserSig(resultModel.data.getTim_sig_info().getUsersig());
                    // The new expiry and sig are stored under this uid's keys in the chat store
                    // before login is attempted.
                    UserInfo userInfo = UserInfoManager.getInstance().getUserInfo();
                    if (userInfo != null) {
                        // Logs in with the uid from the current UserInfo and the sig just
                        // returned.
                        login(userInfo.getUid(), resultModel.data.getTim_sig_info().getUsersig());
                    } else {
                        LogUtils.e("uid is null");
                        postError();
                    }
                } else {
                    postError();
                }
            }

            @Override
            public void onFailure(String url, String errorCode, String error, String result, Object... s) {
                postError();
            }
        });
    }


    /**
     * Keys are per account: uid 42 gives 42_expire_key and 42_user_sig, so accounts on one device
     * keep separate entries.
     */
    public static String getExpireKey() {
        return UserInfoManager.getInstance().getUid() + "_expire_key";
    }


    public static String getUserSigKey() {
        return UserInfoManager.getInstance().getUid() + "_user_sig";
    }


    public static String getExpireTimes() {
        return SPUtils.getInstance("chat").getString(getExpireKey());
    }

    public static String getLocalUserSig() {
        return SPUtils.getInstance("chat").getString(getUserSigKey());
    }

    public static void putLocalUserSig(String userSig) {
        SPUtils.getInstance("chat").put(getUserSigKey(), userSig);
    }

    public static void putExpireTimes(String expireTime) {
        SPUtils.getInstance("chat").put(getExpireKey(), expireTime);
    }

    /**
     * Each failure of the fetch or the login ends here. It sets the error state and posts it so
     * IMLoginEvent subscribers can react.
     */
    private static void postError() {
        state = STATE_ERROR;
        EventBus.getDefault().post(new IMLoginEvent(state));
    }

    private static void login(String uid, String userSig) {
        LogUtils.i("user_login_tag", "IM登录-->");
        // A null uid or sig returns without calling the SDK and posts an error.
        if (uid == null || userSig == null) {
            LogUtils.e("user_login_tag", "参数错误~");
            postError();
            return;
        }

        // IMUIKit performs the SDK login, and the result arrives asynchronously in this callback.
        IMUIKit.INSTANCE.login(uid, userSig, new IUIKitCallBack() {
            @Override
            public void onSuccess(Object data) {
                LogUtils.i("user_login_tag", "IM登录onSuccess()");
                // The profile push starts before the success event is posted. Its own result is
                // only logged and does not affect the login state.
                modifyProfile();

                state = STATE_SUCCESS;
                EventBus.getDefault().post(new IMLoginEvent(state));
                //设置在线离线推送
                TIMSetOfflineConfig.INSTANCE.imLoginSetOfflinePushConfig();
            }

            @Override
            public void onError(String module, final int code, final String desc) {
                LogUtils.i("user_login_tag", "IM登录onError()   desc=" + desc);
                postError();
            }
        });
    }

    /**
     * 设置用户信息
     */
    public static void modifyProfile() {
        UserInfo userInfo = UserInfoManager.getInstance().getUserInfo();
        // With no UserInfo, nothing is pushed.
        if (userInfo == null) {
            return;
        }
        modifyProfileHelper(userInfo);
    }

    /**
     * 设置用户信息
     */
    public static void modifyProfileHelper(UserInfo profile) {
        if (profile == null) {
            return;
        }
        // Builds a profile with the nickname, gender 1 when isMan is true and 2 otherwise, and the
        // avatar path expanded to a full URL by getFullPath.
        V2TIMUserFullInfo v2TIMUserFullInfo = new V2TIMUserFullInfo();
        v2TIMUserFullInfo.setNickname(profile.getNickname());
        v2TIMUserFullInfo.setGender(profile.isMan() ? 1 : 2);
        String faceUrl = BaseConstants.Companion.getFullPath(profile.getOriginalHeadUrl());
        v2TIMUserFullInfo.setFaceUrl(faceUrl);
        // The outcome is only logged; a failure is not retried and does not change state.
        V2TIMManager.getInstance().setSelfInfo(v2TIMUserFullInfo, new V2TIMCallback() {
            @Override
            public void onSuccess() {
                LogUtils.d("IMModel", "setSelfInfo success");
            }

            @Override
            public void onError(int code, String desc) {
                LogUtils.e("IMModel", "setSelfInfo failed: " + code + " desc" + desc);
            }
        });
    }

    /**
     * Code 6014 or the exact message user not logged in shows the localized not-logged-in toast
     * and reruns the login check, which logs in again only if the SDK is logged out. Any other
     * error shows msg as it is.
     */
    public static void checkErrorCode(int code, String msg) {
        if (code == 6014
                || msg.equals("user not logged in")) {
            ToastUtil.toastLongMessage(R.string.tips_user_not_log_in);
            IMModel.checkTIMLoginStatus("统一处理IM状态checkErrorCode()");
        } else {
            ToastUtil.toastLongMessage(msg);
        }
    }
}
