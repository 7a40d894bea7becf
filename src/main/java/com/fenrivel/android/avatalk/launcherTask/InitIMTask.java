/*
 * Sets up the IM and call layers at startup, on the main thread and only in the main process. It
 * initializes IMUIKit with the app context and the ConfigHelper configs, then registers a
 * listener. That listener passes new messages to TIMMessageHelper, sends expired signatures
 * through IMModel's login check, and turns forced-offline notices into a logout broadcast,
 * throttled to one per 2000 ms. It then points TRTC logging at a local directory and installs
 * provider callbacks in SvgaHelperProxy, ImChatRoomManager and ImHttpHelper. Through these the IM
 * module gets its HTTP calls, resource URL, language, country, web pages and in-app jumps from the
 * app.
 */
package com.fenrivel.android.avatalk.launcherTask;

import android.content.Intent;

import com.fenrivel.android.avatalk.app.WecoApp;
import com.fenrivel.android.avatalk.base.ConfigManager;
import com.fenrivel.android.avatalk.base.activity.ActivityManage;
import com.fenrivel.android.avatalk.base.avatarframe.SvgaHelperProxy;
import com.fenrivel.android.avatalk.base.config.ImRTMConfig;
import com.fenrivel.android.avatalk.base.utils.LogUtils;
import com.fenrivel.android.avatalk.base.utils.SPUtils;
import com.fenrivel.android.avatalk.base.utils.language.LanguageUtil;
import com.fenrivel.android.avatalk.http.HttpUtils;
import com.fenrivel.android.avatalk.http.ResponseListener;
import com.fenrivel.android.avatalk.im.helper.ConfigHelper;
import com.fenrivel.android.avatalk.im.model.IMModel;
import com.fenrivel.android.avatalk.log.OssUploadLogManager;
import com.fenrivel.android.avatalk.ui.webview.WebViewActivity;
import com.fenrivel.android.avatalk.user.UserInfoManager;
import com.fenrivel.android.avatalk.utils.AppJumpHelper;
import com.fenrivel.android.avatalk.utils.CachedUtils;
import com.fenrivel.android.im.uikit.IMUIKit;
import com.fenrivel.android.im.uikit.base.IMEventListener;
import com.fenrivel.android.im.uikit.http.ImHttpHelper;
import com.fenrivel.android.im.uikit.manager.ImChatRoomManager;
import com.fenrivel.android.launchstarter.InitTask;
import com.fenrivel.android.weco_game.tim.TIMMessageHelper;
import com.tencent.imsdk.v2.V2TIMMessage;
import com.tencent.trtc.TRTCCloud;

import kotlin.jvm.functions.Function0;

public class InitIMTask extends InitTask {

    /**
     * Time in milliseconds of the last forced-offline notice, 0 until the first one. Being static,
     * it is shared by every listener.
     */
    private static long tempTimeMillis;

    @Override
    public void run() {
        ImRTMConfig.INSTANCE.setGAME_BACKGROUND_NOTICE_ID("GAME_BACKGROUND_NOTICE");

        //腾讯云IM的SDKAppID
        IMUIKit.INSTANCE.init(WecoApp.getContext(),
                0, new ConfigHelper().getConfigs());

        IMEventListener imEventListener = new IMEventListener() {
            @Override
            public void onNewMessage(V2TIMMessage v2TIMMessage) {
                super.onNewMessage(v2TIMMessage);
                // Logs the whole message before handing it on.
                LogUtils.i("user_login_tag", "onNewMessages -->" + v2TIMMessage.toString());
                //IM接到新消息
                TIMMessageHelper.INSTANCE.onUserInfoMessage(v2TIMMessage);
            }

            // An expired signature goes through the normal status check, which fetches a new sig
            // when the SDK reports logged out.
            @Override
            public void onUserSigExpired() {
                //签名过期
                IMModel.checkTIMLoginStatus("InitIMTask->");
            }

            @Override
            public void onForceOffline() {
                super.onForceOffline();
                // Example: kicks at 1000 ms and 2500 ms are 1500 ms apart, so only the first
                // broadcasts. The timestamp is updated on every kick, so a run of kicks each under
                // 2000 ms apart sends one broadcast.
                if (tempTimeMillis == 0 || System.currentTimeMillis() - tempTimeMillis > 2000) {//2秒内被踢一次才执行
                    LogUtils.i("user_login_tag", "");
                    LogUtils.i("user_login_tag", "IM通知-->登录被踢出~");
                    // Logout is handed off as a broadcast on mContext rather than handled here.
                    mContext.sendBroadcast(new Intent("cn.messcat.action.broadcast.logout"));
                }
                tempTimeMillis = System.currentTimeMillis();
            }
        };

        IMUIKit.INSTANCE.addIMEventListener(imEventListener);

        TRTCCloud.setLogLevel(2);
        // TRTC logs go to the local directory named by OssUploadLogManager.LOCAL_PATH_LAV_LOG.
        TRTCCloud.setLogDirPath(OssUploadLogManager.LOCAL_PATH_LAV_LOG);

        SvgaHelperProxy.Companion.getINSTANCE().setGetBaseUrlProxy(() -> ConfigManager.newInstance().getBaseResourceUrl());
        // Evaluated on each call, so it returns the current user's nickname at that moment.
        ImChatRoomManager.Companion.getINSTANCE().setOnMyNickNameGet(new Function0<String>() {
            @Override
            public String invoke() {
                return UserInfoManager.getInstance().getUserInfo().getNickname();
            }
        });

        // Sends IM module requests through HttpUtils.post and forwards success and failure to the
        // module's callback, dropping the extra varargs.
        ImHttpHelper.Companion.getINSTANCE().setRegisterHttpRequest((url, params, callback) -> HttpUtils.post(WecoApp.getContext(), url, params, new ResponseListener() {
            @Override
            public void onSuccess(String url, String body, Object... o) {
                callback.onSuccess(url, body);
            }

            @Override
            public void onFailure(String url, String httpMsg, String errorMsg, String body, Object... o) {
                callback.onFailure(url, httpMsg, errorMsg, body);
            }
        }));
        // These providers are lambdas run at call time, so later changes to the resource URL,
        // language or cached country name are picked up.
        ImHttpHelper.Companion.getINSTANCE().setOnImageBaseUrlGet(() -> ConfigManager.newInstance().getBaseResourceUrl());
        ImHttpHelper.Companion.getINSTANCE().setOnIsEnglishGet(() -> LanguageUtil.getInstance().isEnglish());
        ImHttpHelper.Companion.getINSTANCE().setOnLastCountryNameGet(() -> SPUtils.getInstance().getString(CachedUtils.INSTANCE.countryNameCachedSpKey()));
        // Returns null because the callback type has a return value; the work is the page launch.
        ImHttpHelper.Companion.getINSTANCE().setOnWebViewActivityCall((context, url, title) -> {
            WebViewActivity.startUrl(context, url, title, "");
            return null;
        });
        ImHttpHelper.Companion.getINSTANCE().setOnAppJumpHelperCall(model -> {
            // The jump targets whichever activity is current when the callback fires.
            AppJumpHelper.Companion.jumpAction(ActivityManage.getInstance().getCurrentActivity(), model, "", null);
            return null;
        });
    }

    /**
     * Together with runOnMainThread below, this keeps the task in the main process and on the main
     * thread.
     */
    @Override
    public boolean onlyInMainProcess() {
        return true;
    }

    @Override
    public boolean runOnMainThread() {
        return true;
    }
}
