/*
 * Handles Firebase Cloud Messaging callbacks. A refreshed registration token goes to FcmPush,
 * which sends it to the server. For an incoming message, only the notification title and body are
 * logged. Data-only messages and any other payload are dropped.
 */
package com.fenrivel.android.avatalk.push.service;

import androidx.annotation.NonNull;

import com.google.firebase.messaging.FirebaseMessagingService;
import com.google.firebase.messaging.RemoteMessage;
import com.fenrivel.android.avatalk.base.utils.LogUtils;
import com.fenrivel.android.avatalk.push.provider.FcmPush;

public class MyFirebaseMessagingService extends FirebaseMessagingService {

    private static final String TAG = "FcmService";

    @Override
    public void onCreate() {
        super.onCreate();
        LogUtils.d(TAG, "Google FirebaseMessagingService：onCreate");
    }

    //    This method is called if the registration token is updated.
    @Override
    public void onNewToken(String token) {
        super.onNewToken(token);
        LogUtils.e(TAG, "Google生成的新Token");
        // This runs on every token refresh, so the server receives the newest token each time it
        // changes.
        FcmPush.Companion.getINSTANCE().sendRegTokenToServer(token);
    }

    //    Called when a message is received.
    @Override
    public void onMessageReceived(@NonNull RemoteMessage remoteMessage) {

        RemoteMessage.Notification notification = remoteMessage.getNotification();
        // Messages without a notification block, such as data-only pushes, return here and nothing
        // is logged.
        if (notification == null) {
            return;
        }
        String title = notification.getTitle();
        String body = notification.getBody();

        LogUtils.i(TAG, "消息标题:" + title);
        LogUtils.i(TAG, "消息内容:" + body);
    }

}
