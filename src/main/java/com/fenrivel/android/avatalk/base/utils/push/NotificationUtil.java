/*
 * Sets up notification channels, checks whether notifications are allowed, opens the system
 * settings screens, and posts or cancels push notifications built from a NotificationMessage. show
 * reads the message body to get the title, text and sound, light and vibration flags. It uses
 * getNotificationIntent to decide what a tap opens, then posts under an id taken from msg_id.
 * cancel works out the id from the same string in the same way, so passing the same msg_id removes
 * that notification. Both settings openers first try the app's notification settings screen and
 * fall back to the app details screen if that launch throws.
 */
package com.fenrivel.android.avatalk.base.utils.push;

import android.app.Activity;
import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Build;
import android.provider.Settings;
import android.text.TextUtils;

import androidx.annotation.RequiresApi;
import androidx.core.app.NotificationCompat;
import androidx.core.app.NotificationManagerCompat;
import androidx.core.os.BuildCompat;
import androidx.fragment.app.Fragment;

import com.example.base.R;
import com.fenrivel.android.avatalk.base.app.BaseApp;
import com.fenrivel.android.avatalk.base.utils.ResourcesUtils;
import com.fenrivel.android.model_library.model.push.NotificationBody;
import com.fenrivel.android.model_library.model.push.NotificationExtra;
import com.fenrivel.android.model_library.model.push.NotificationMessage;

/**
 * 推送通知拉起应用的工具类
 */
public class NotificationUtil {

    /**
     * Below Android O channels do not exist, so nothing happens there. From O on, two channels are
     * registered, each named after its own id: "message" at default importance and "online_push"
     * at high importance.
     */
    public static void setAppDefaultNotificationChannel(Context mContext) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            createNotificationChannel(mContext, "message", "message", NotificationManager.IMPORTANCE_DEFAULT);
            createNotificationChannel(mContext, "online_push", "online_push", NotificationManager.IMPORTANCE_HIGH);
        }
    }

    @RequiresApi(api = Build.VERSION_CODES.O)
    private static void createNotificationChannel(Context context, String channelid, String channelName, int importance) {
        NotificationChannel channel = new NotificationChannel(channelid, channelName, importance);
        NotificationManager mNotificationManager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        mNotificationManager.createNotificationChannel(channel);
    }

    /**
     * 检查通知栏权限是否开启
     *
     * @return true是开启 false是关闭
     */
    public static boolean checkNotifySetting(Context mContext) {
        // This reads the app-wide notification switch; it does not report on single channels.
        boolean manager = NotificationManagerCompat.from(mContext).areNotificationsEnabled();
        return manager;
    }

    /**
     * 跳转至系统通知栏设置页面(Activity)
     */
    public static void startNotification(Activity mActivity, int requestCode) {
        // The result comes back to the caller's onActivityResult under requestCode, where
        // checkNotifySetting can be called again. If the first launch throws, the app details
        // screen is opened instead; that second launch is not wrapped, so an exception there
        // reaches the caller.
        try {
            Intent intent = new Intent();
            intent.setAction(Settings.ACTION_APP_NOTIFICATION_SETTINGS);
            intent.putExtra(Settings.EXTRA_APP_PACKAGE, BaseApp.getContext().getPackageName());
            intent.putExtra(Settings.EXTRA_CHANNEL_ID, BaseApp.getContext().getApplicationInfo().uid);

            intent.putExtra("app_package", BaseApp.getContext().getPackageName());
            intent.putExtra("app_uid", BaseApp.getContext().getApplicationInfo().uid);

            mActivity.startActivityForResult(intent, requestCode);
        } catch (Exception e) {
            e.printStackTrace();
            Intent intent = new Intent();
            intent.setAction(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
            Uri uri = Uri.fromParts("package", BaseApp.getContext().getPackageName(), null);
            intent.setData(uri);
            mActivity.startActivityForResult(intent, requestCode);
        }
    }

    /**
     * 跳转至系统通知栏设置页面(Fragment)
     */
    public static void startNotification(Fragment mFragment, int requestCode) {
        // Same flow as the Activity overload, except that the result comes back through the
        // Fragment's onActivityResult.
        try {
            Intent intent = new Intent();
            intent.setAction(Settings.ACTION_APP_NOTIFICATION_SETTINGS);
            intent.putExtra(Settings.EXTRA_APP_PACKAGE, BaseApp.getContext().getPackageName());
            intent.putExtra(Settings.EXTRA_CHANNEL_ID, BaseApp.getContext().getApplicationInfo().uid);

            intent.putExtra("app_package", BaseApp.getContext().getPackageName());
            intent.putExtra("app_uid", BaseApp.getContext().getApplicationInfo().uid);

            mFragment.startActivityForResult(intent, requestCode);
        } catch (Exception e) {
            e.printStackTrace();
            Intent intent = new Intent();
            intent.setAction(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
            Uri uri = Uri.fromParts("package", BaseApp.getContext().getPackageName(), null);
            intent.setData(uri);
            mFragment.startActivityForResult(intent, requestCode);
        }
    }

    /**
     * 通知栏展示push消息
     */
    public static NotificationManagerCompat show(Context context,
                                                 Class targetClass,
                                                 String channelId,
                                                 NotificationMessage message,
                                                 boolean autoCancel,
                                                 boolean isOngoing) {
        // A null message posts nothing and returns null, so callers must handle a null manager.
        if (message == null) {
            return null;
        }
        String defaultTitle = ResourcesUtils.getString(R.string.app_name);
        NotificationBody body = message.getBody();
        String title, content, ticker, playSound, playLights, playVibrate;
        // With no body the content becomes "", so the empty-content check below always returns
        // null in this case.
        if (body == null) {
            playSound = playLights = playVibrate = ticker = "";
            title = defaultTitle;
            content = "";
        } else {
            playSound = body.getPlay_sound();
            playLights = body.getPlay_lights();
            playVibrate = body.getPlay_vibrate();
            ticker = TextUtils.isEmpty(body.getTicker()) ? "" : body.getTicker();
            title = TextUtils.isEmpty(body.getTitle()) ? defaultTitle : body.getTitle();
            content = TextUtils.isEmpty(body.getText()) ? "" : body.getText();
        }
        // A message with a title but no text is dropped here before any channel or notification is
        // created.
        if (TextUtils.isEmpty(content)) {
            return null;
        }
        int mode = Notification.DEFAULT_SOUND;
        // Each flag is on only for exactly "1" or "true"; null or any other value gives 0. For
        // example, sound "1", vibrate "true" and lights "0" give DEFAULT_SOUND | DEFAULT_VIBRATE.
        int sound = ("1".equals(playSound) || "true".equals(playSound)) ? mode : 0;
        int lights = ("1".equals(playLights) || "true".equals(playLights)) ? Notification.DEFAULT_LIGHTS : 0;
        int vibrate = ("1".equals(playVibrate) || "true".equals(playVibrate)) ? Notification.DEFAULT_VIBRATE : 0;
        NotificationManagerCompat manager = NotificationManagerCompat.from(context);
        Intent contentIntent = getNotificationIntent(context, message.getExtra(), targetClass);
        // The builder is created with the package name as its channel, but setChannelId below
        // replaces that with channelId. The PendingIntent request code is the hash of msg_id as a
        // string, so different messages get separate PendingIntents and a repeated msg_id reuses
        // one. If getNotificationIntent returned null, no content intent is set and tapping opens
        // nothing.
        Notification builder = new NotificationCompat.Builder(context, context.getPackageName()).setLargeIcon(BitmapFactory.decodeResource(context.getResources(), R.mipmap.icon_round_logo))  //设置通知右侧大图标
                .setSmallIcon(R.drawable.ic_stat_notification) //设置通知左侧小图标
                .setTicker(ticker)
                .setContentTitle(title)//设置通知标题
                .setContentText(content)//设置通知内容
                .setPriority(NotificationCompat.PRIORITY_HIGH) //设置该通知优先级
                .setAutoCancel(autoCancel)//设置这个标志当用户单击面板就可以让通知将自动取消
                .setOngoing(isOngoing)
                .setDefaults(sound | vibrate | lights) //向通知添加声音、闪灯和振动效果的最简单、最一致的方式是使用当前的用户默认设置，使用defaults属性，可以组合
                .setChannelId(channelId)
                .setContentIntent(contentIntent == null ? null : PendingIntent.getActivity(context, String.valueOf(message.getMsg_id()).hashCode(), contentIntent, getPendingIntentFlag()))//设置通知被点击一次是要启动一个Activity
                .build();
        // The channel is created here, before notify, so posting works even when
        // setAppDefaultNotificationChannel was never called. The channel is named after its id and
        // given default importance.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            NotificationChannel channel = new NotificationChannel(channelId, channelId, NotificationManager.IMPORTANCE_DEFAULT);
            manager.createNotificationChannel(channel);
        }
        // A numeric msg_id is used directly ("42" gives 42), and any other string uses its
        // hashCode. A null msg_id makes both attempts throw and ends at 0. cancel uses the same
        // mapping.
        int notifyId;
        try {
            notifyId = Integer.parseInt(message.getMsg_id());
        } catch (Exception e) {
            try {
                notifyId = message.getMsg_id().hashCode();
            } catch (Exception e1) {
                e1.printStackTrace();
                notifyId = 0;
            }
        }
        // Posting again under an existing id replaces that notification instead of adding a new
        // one.
        manager.notify(notifyId, builder);
        return manager;
    }

    public static int getPendingIntentFlag() {
        // From Android S a PendingIntent must declare its mutability, so FLAG_IMMUTABLE is used.
        // Older versions get FLAG_ONE_SHOT, which lets the intent fire only once.
        return BuildCompat.isAtLeastS() ? PendingIntent.FLAG_IMMUTABLE : PendingIntent.FLAG_ONE_SHOT;
    }

    public static void cancel(NotificationManagerCompat manager, String msgId) {
        // A null manager or an empty msgId does nothing. Otherwise the id is worked out the same
        // way as in show, e.g. "abc" cancels "abc".hashCode().
        if (manager != null && !TextUtils.isEmpty(msgId)) {
            int notifyId;
            try {
                notifyId = Integer.parseInt(msgId);
            } catch (Exception e) {
                try {
                    notifyId = msgId.hashCode();
                } catch (Exception e1) {
                    e1.printStackTrace();
                    notifyId = 0;
                }
            }
            manager.cancel(notifyId);
        }
    }

    /**
     * 推送跳转activity的控制
     */
    private static Intent getNotificationIntent(Context mContext, NotificationExtra notificationExtra, Class targetClass) {
        Intent intent = null;
        String message_type = "";

        // A missing extra or missing type leaves "", which goes to the default branch and opens
        // targetClass.
        if (notificationExtra != null && notificationExtra.getMessage_type() != null) {
            message_type = notificationExtra.getMessage_type();
        }

        // Of the named types only "match" gets an intent, so the others produce a notification
        // that opens nothing when tapped. Unknown types open targetClass. The intent carries no
        // extras or flags.
        switch (message_type) {
            case "feed_thumbs"://点赞
                break;
            case "feed_comment"://评论
                break;
            case "friend_add"://好友申请
                break;
            case "friend_pass"://同意申请
                break;
            case "friend_reject"://拒绝申请
                break;
            case "match"://正在匹配
                intent = new Intent(mContext, targetClass);
                break;
            case "feed_illegal"://违规
                break;
            default:
                intent = new Intent(mContext, targetClass);
                break;
        }
        return intent;
    }
}
