/*
 * Builds and posts local notifications and opens the system notification settings.
 * setAppDefaultNotificationChannel registers the "message" and "online_push" channels on Android
 * 8.0 and later. show turns a NotificationMessage into a notification on the given channel, picks
 * the tap target from the message type, and posts it under an integer derived from the message id.
 * cancel derives the same integer from the same id, so the id passed to show removes that
 * notification. checkNotifySetting and the startNotification overloads let a screen detect
 * disabled notifications and send the user to settings.
 */
package com.fenrivel.android.avatalk.utils;

import android.annotation.SuppressLint;
import android.annotation.TargetApi;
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

import androidx.core.app.NotificationCompat;
import androidx.core.app.NotificationManagerCompat;
import androidx.core.os.BuildCompat;
import androidx.fragment.app.Fragment;

import com.fenrivel.android.avatalk.R;
import com.fenrivel.android.avatalk.app.WecoApp;
import com.fenrivel.android.avatalk.model.notification.NotificationBody;
import com.fenrivel.android.avatalk.model.notification.NotificationExtra;
import com.fenrivel.android.avatalk.model.notification.NotificationMessage;
import com.fenrivel.android.avatalk.ui.WecoMainActivity;
import com.fenrivel.android.im.uikit.model.ChatInfo;

public class NotificationUtil {

    /**
     * 设置默认的通知渠道
     */
    public static void setAppDefaultNotificationChannel(Context context) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {//android 8.0
            createNotificationChannel(context, "message", "message", NotificationManager.IMPORTANCE_DEFAULT);
            //推送优先级为最高
            createNotificationChannel(context, "online_push", "online_push", NotificationManager.IMPORTANCE_HIGH);
        }
    }

    @TargetApi(Build.VERSION_CODES.O)
    private static void createNotificationChannel(Context context, String channelId, String channelName, int importance) {
        // Recreating an existing channel ID only updates its name and description, so the
        // importance set the first time stays.
        NotificationChannel channel = new NotificationChannel(channelId, channelName, importance);
        NotificationManager notificationManager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        notificationManager.createNotificationChannel(channel);
    }

    /**
     * 判断是否需要检查通知，用于权限检测
     */
    public static boolean checkNotifySetting(Context context) {
        // A null context counts as enabled, so callers skip the prompt.
        if (context == null) return true;
        NotificationManagerCompat notification = NotificationManagerCompat.from(context);
        return notification.areNotificationsEnabled();
    }

    public static void startNotification(Activity context, int requestCode) {
        try {
            Intent intent = new Intent();
            intent.setAction(android.provider.Settings.ACTION_APP_NOTIFICATION_SETTINGS);
            intent.putExtra(android.provider.Settings.EXTRA_APP_PACKAGE, WecoApp.getContext().getPackageName());
            intent.putExtra(android.provider.Settings.EXTRA_CHANNEL_ID, WecoApp.getContext().getApplicationInfo().uid);
            intent.putExtra("app_package", WecoApp.getContext().getPackageName());
            intent.putExtra("app_uid", WecoApp.getContext().getApplicationInfo().uid);
            // If no activity handles the per-app notification screen, the exception leads to the
            // app details screen. It uses the same request code, so the result reaches the same
            // handler.
            context.startActivityForResult(intent, requestCode);
        } catch (Exception e) {
            e.printStackTrace();
            Intent intent = new Intent();
            intent.setAction(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
            Uri uri = Uri.fromParts("package", WecoApp.getContext().getPackageName(), null);
            intent.setData(uri);
            context.startActivityForResult(intent, requestCode);
        }
    }

    /**
     * Same flow as the Activity overload; the result comes back to this Fragment's
     * onActivityResult.
     */
    public static void startNotification(Fragment context, int requestCode) {
        try {
            Intent intent = new Intent();
            intent.setAction(android.provider.Settings.ACTION_APP_NOTIFICATION_SETTINGS);
            intent.putExtra(android.provider.Settings.EXTRA_APP_PACKAGE, WecoApp.getContext().getPackageName());
            intent.putExtra(android.provider.Settings.EXTRA_CHANNEL_ID, WecoApp.getContext().getApplicationInfo().uid);
            intent.putExtra("app_package", WecoApp.getContext().getPackageName());
            intent.putExtra("app_uid", WecoApp.getContext().getApplicationInfo().uid);
            context.startActivityForResult(intent, requestCode);
        } catch (Exception e) {
            e.printStackTrace();
            Intent intent = new Intent();
            intent.setAction(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
            Uri uri = Uri.fromParts("package", WecoApp.getContext().getPackageName(), null);
            intent.setData(uri);
            context.startActivityForResult(intent, requestCode);
        }
    }

    @SuppressLint("MissingPermission")
    public static NotificationManagerCompat show(Context context, String channelID, NotificationMessage message, boolean isAutoCancel, boolean ongoing) {
        // A null message posts nothing and returns null.
        if (message != null) {
            /* 配置 Notification 设置 */
            String title = ResourcesUtils.getString(R.string.app_name);
            NotificationBody body = message.getBody();
            String play_sound = "";
            String play_lights = "";
            String play_vibrate = "";
            String ticker = "";
            String text = "";
            if (body != null) {
                play_sound = body.getPlay_sound();
                play_lights = body.getPlay_lights();
                play_vibrate = body.getPlay_vibrate();
                ticker = !TextUtils.isEmpty(body.getTicker()) ? body.getTicker() : "";
                title = !TextUtils.isEmpty(body.getTitle()) ? body.getTitle() : title;
                text = !TextUtils.isEmpty(body.getText()) ? body.getText() : text;
            }
            // With no body, or a body whose text is empty, nothing is posted and null is returned.
            if (TextUtils.isEmpty(text))
                return null;
            int defaultType = 0;
            // Each flag accepts only "1" or "true". For example, sound "1", vibrate "true" and
            // lights "0" give DEFAULT_SOUND | DEFAULT_VIBRATE, and a null value matches neither.
            // On Android 8.0 and later the channel's own settings take the place of these
            // defaults.
            if ("1".equals(play_sound) || "true".equals(play_sound)) {
                defaultType = defaultType | Notification.DEFAULT_SOUND;
            }
            if ("1".equals(play_lights) || "true".equals(play_lights)) {
                defaultType = defaultType | Notification.DEFAULT_LIGHTS;
            }
            if ("1".equals(play_vibrate) || "true".equals(play_vibrate)) {
                defaultType = defaultType | Notification.DEFAULT_VIBRATE;
            }
            /* 创建 Notification Channel */
            NotificationManagerCompat manager = NotificationManagerCompat.from(context);
            // The builder starts on the package-name channel, but setChannelId replaces it with
            // channelID. The request code is derived from the message id.
            Intent contentIntent = getNotificationIntent(context, message.getExtra());
            // FLAG_UPDATE_CURRENT lets a second message with the same id reuse the PendingIntent
            // and replace its extras. Feed message types get no content intent at all.
            Notification notification = new NotificationCompat.Builder(context, context.getPackageName())
                    .setLargeIcon(BitmapFactory.decodeResource(context.getResources(), R.mipmap.icon_round_logo))
                    .setSmallIcon(R.drawable.ic_stat_notification)
                    .setTicker(ticker)
                    .setContentTitle(title)
                    .setContentText(text)
                    .setPriority(NotificationCompat.PRIORITY_HIGH)
                    .setAutoCancel(isAutoCancel)
                    .setOngoing(ongoing)
                    .setDefaults(defaultType)
                    .setChannelId(channelID)
                    .setContentIntent(contentIntent != null ? PendingIntent.getActivity(context, String.valueOf(message.getMsg_id()).hashCode(), contentIntent, getPendingIntentFlag() | PendingIntent.FLAG_UPDATE_CURRENT) : null)
                    .build();

            if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.O) {
                // Created after building but before notify, so the channel exists when the
                // notification is posted. If channelID already exists, its earlier importance
                // stays; for example, online_push remains high.
                NotificationChannel channel = new NotificationChannel(channelID, channelID, NotificationManagerCompat.IMPORTANCE_DEFAULT);
                manager.createNotificationChannel(channel);
            }
            /* 发送 Notification */
            int msg_id = 0;
            try {
                // A numeric id such as "42" is used as is; any other string uses its hashCode, and
                // a null id leaves 0.
                msg_id = Integer.parseInt(message.getMsg_id());
            } catch (Exception e) {
                try {
                    msg_id = message.getMsg_id().hashCode();
                } catch (Exception e2) {
                    e2.printStackTrace();
                }
            }
            // A later notify with the same id replaces the shown notification instead of adding a
            // second one.
            manager.notify(msg_id, notification);

            return manager;
        }
        return null;
    }

    public static int getPendingIntentFlag() {
        // Android 12 and later require every PendingIntent to state its mutability, so the
        // immutable flag is used there. Older versions get FLAG_ONE_SHOT, which lets the intent
        // fire only once.
        if (BuildCompat.isAtLeastS()) {
            return PendingIntent.FLAG_IMMUTABLE;
        } else {
            return PendingIntent.FLAG_ONE_SHOT;
        }
    }

    /**
     * 撤回对应的Notification
     */
    public static void cancel(NotificationManagerCompat manager, String id) {
        if (manager != null && !TextUtils.isEmpty(id)) {
            int msg_id = 0;
            try {
                // Same id-to-int rule as show, so cancel(manager, "42") removes notification 42; a
                // null manager or an empty id is ignored.
                msg_id = Integer.parseInt(id);
            } catch (Exception e) {
                try {
                    msg_id = id.hashCode();
                } catch (Exception e2) {
                    e2.printStackTrace();
                }
            }
            manager.cancel(msg_id);
        }
    }

    private static Intent getNotificationIntent(Context context, NotificationExtra extra) {
        Intent intent = null;
        // A null extra or a null message type becomes "", which falls to the default branch.
        String type = extra != null && extra.getMessage_type() != null ? extra.getMessage_type() : "";
        switch (type) {
            case "feed_thumbs":
            case "feed_comment":
            case "feed_illegal":
                // Feed notifications get no intent, so show posts them without a tap action.
                break;
            case "friend_add":
            case "friend_reject":
            case "friend_pass":
                intent = new Intent(context, WecoMainActivity.class);
                // Friend events carry a ChatInfo extra with the fixed id INVITATION_NOTICE; the
                // other branches open the main activity with no extras.
                ChatInfo chatInfo = new ChatInfo();
                chatInfo.setId("INVITATION_NOTICE");
                chatInfo.setChatName("Invitation Notice");
                intent.putExtra("chatInfo", chatInfo);
                break;
            case "match":
                intent = new Intent(context, WecoMainActivity.class);
                break;
            default:
                intent = new Intent(context, WecoMainActivity.class);
                break;
        }

        return intent;
    }

}
