/*
 * Turns incoming push payloads into notifications. parsePushMessage decodes a JSON string into a
 * NotificationMessage, passes its extra to a message_type switch, and then hands the message and
 * target activity to NotificationUtil.show. notifyOnlinePush builds a notification on the
 * "online_push" channel. A tap on that notification broadcasts CLICK_JUMP to
 * NotificationActionReceiver, carrying mode.extra as the "jump" extra that the receiver parses as
 * a BannerModel. The object keeps one shared counter, notifyId, for handing out ids.
 */
package com.fenrivel.android.avatalk.base.utils.push

import android.app.Notification
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.os.Build
import android.text.TextUtils

import androidx.core.app.NotificationCompat

import com.example.base.R
import com.fenrivel.android.avatalk.base.model.OnlinePushModel
import com.fenrivel.android.avatalk.base.utils.JsonUtils
import com.fenrivel.android.avatalk.base.utils.LogUtils
import com.fenrivel.android.model_library.model.push.NotificationExtra
import com.fenrivel.android.model_library.model.push.NotificationMessage

object PushManager {
    /**
     * Fixed request code for the CLICK_JUMP broadcast PendingIntent built in notifyOnlinePush.
     */
    const val PUSH_JUMP_REQUEST_CODE = 190
    private const val TAG = "PushModel"
    /**
     * Next id to hand out. nextNotifyId returns the current value and then increments it, so calls
     * yield 1, 2, 3 and so on.
     */
    private var notifyId = 1

    fun parsePushMessage(message: String,context: Context, activityTarget:Class<*>) {
        LogUtils.d("$TAG --> parsePushMessage $message")
        // An empty message is skipped entirely, so nothing is parsed and no notification is shown.
        if (!TextUtils.isEmpty(message)) {
            val msg: NotificationMessage = JsonUtils.fromJson(message, NotificationMessage::class.java)
            // The extra is handled before the notification is shown, and a null extra makes
            // handleUmengEvent return at once.
            handleUmengEvent(context, msg.extra)
            NotificationUtil.show(context, activityTarget,"message",msg,true,false)
        }
    }


    private fun handleUmengEvent(context: Context, extra: NotificationExtra?) {
        if (extra == null) return
        when (extra.message_type) {
            "match" -> //匹配成功
            {
            }
            "friend_add" -> //好友添加
            {
            }
            "friend_pass" ->  //好友同意
            {
            }
            "friend_reject" -> //好友拒绝
            {
            }
            "feed_illegal" -> //feed违规
            {
            }
            "feed_thumbs" ->  //feed点赞
            {
            }
            "feed_comment" -> {
            }
            else -> {
            }
        }
    }

    private fun nextNotifyId(): Int {
        return notifyId++
    }


    /**
     * 处在线推送消息
     * @param context
     */
    fun notifyOnlinePush(context: Context, mode: OnlinePushModel) {
        val notifyid = nextNotifyId()
        var contentIntent: PendingIntent? = null
        val manager = context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
        // On Android 8 and later a notification is only displayed if the channel id given here,
        // "online_push", has been created.
        val builder = NotificationCompat.Builder(context, "online_push")
        builder.setWhen(System.currentTimeMillis())
        // Auto-cancel removes the notification from the shade when the user taps it.
        builder.setAutoCancel(true)
        // The value passed depends on the platform level: NotificationCompat.PRIORITY_HIGH from N onward,
        // PRIORITY_HIGH before that.
        builder.setPriority(if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) NotificationCompat.PRIORITY_HIGH else Notification.PRIORITY_HIGH)
        builder.setSmallIcon(R.mipmap.ic_launcher) //这一行代表通知栏里面的icon
        // The tap is sent as an explicit broadcast to NotificationActionReceiver, which reacts
        // only to the CLICK_JUMP action and reads the jump extra as BannerModel JSON.
        val intent = Intent(context, NotificationActionReceiver::class.java)
        intent.action = "CLICK_JUMP"
        intent.putExtra("jump", mode.extra) //将普通推送的所有信息放到intent
        // Every notification uses request code 190 with this same action and receiver, so they all
        // resolve to one PendingIntent. FLAG_UPDATE_CURRENT puts the newest extras on it.
        val appPendingIntent: PendingIntent = PendingIntent.getBroadcast(
            context,
            PUSH_JUMP_REQUEST_CODE,
            intent,
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) PendingIntent.FLAG_MUTABLE or PendingIntent.FLAG_UPDATE_CURRENT else PendingIntent.FLAG_UPDATE_CURRENT
        )
        contentIntent = appPendingIntent

        // 设置通知栏点击意图
        builder.setContentIntent(contentIntent)
        if (mode.title.isNotEmpty() && mode.content.isNotEmpty() &&
            mode.image.isNotEmpty() || mode.image.isNotEmpty() &&
            mode.title.isEmpty() && mode.content.isEmpty()
        ) {
        } else if (mode.image.isEmpty() && mode.title.isNotEmpty()) {
            if (mode.content.isEmpty()) {
            } else {
            }
        }
    }
}
