/*
 * Turns server push payloads into custom-layout notifications and acknowledges them.
 * notifyOnlinePushExt parses the payload into messages, shows each one through notifyOnlinePush,
 * collects their event ids and posts them to user/push/ack. notifyOnlinePush takes a fresh id from
 * the shared counter and picks a broadcast or app-launch click intent. It then chooses one of
 * three layouts from which of title, content and image are present, and the image layouts wait for
 * Glide before posting. Each posted notification ends with stopSound, which plays the new-push
 * sound unless the user is in the hall or on a 1v1 call.
 */
package com.fenrivel.android.avatalk.model.push

import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.graphics.drawable.Drawable
import android.os.Build
import android.widget.RemoteViews
import androidx.core.app.NotificationCompat
import androidx.core.graphics.drawable.toBitmap
import com.bumptech.glide.Glide
import com.bumptech.glide.request.target.CustomTarget
import com.bumptech.glide.request.transition.Transition
import com.fenrivel.android.avatalk.R
import com.fenrivel.android.avatalk.app.WecoModule
import com.fenrivel.android.avatalk.base.model.OnlinePushModeResp
import com.fenrivel.android.avatalk.base.model.OnlinePushModel
import com.fenrivel.android.avatalk.base.utils.JsonUtils
import com.fenrivel.android.avatalk.base.utils.UrlUtils
import com.fenrivel.android.avatalk.chat.audio.Audio1V1Manager
import com.fenrivel.android.avatalk.http.HttpUtils
import com.fenrivel.android.avatalk.mvvm.event.WecoEventViewModel
import com.fenrivel.android.avatalk.mvvm.hall.manager.HallKeepManager
import com.fenrivel.android.avatalk.base.utils.push.NotificationActionReceiver
import com.fenrivel.android.avatalk.utils.sound.MediaPlayerManager
import org.json.JSONArray
import org.json.JSONObject

object PushModel {

    /**
     * All app-launch click intents share this request code, so with FLAG_UPDATE_CURRENT they
     * resolve to one PendingIntent.
     */
    private const val PUSH_JUMP_REQUEST_CODE = 190

    /**
     * Shared counter behind every notification id; it starts at 1 and only grows.
     */
    private var notifyId = 1

    /**
     * Returns the current value, then increments it: the first call gives 1, the next gives 2.
     */
    private fun nextNotifyId(): Int {
        return notifyId++
    }

    /**
     * 接收到推送消息透传内容
     */
    fun notifyOnlinePushExt(context: Context, data: Any) {
        // Any exception from parsing, notifying or posting is caught and dropped, so the ack is
        // sent only if every step before it succeeded.
        kotlin.runCatching {
            val uploadParams = JSONObject()
            val eventIds = JSONArray()
            // The array is attached before it is filled; the object keeps the same array, so ids
            // added later still appear in the posted body.
            uploadParams.put("event_ids", eventIds)
            val pushResp = JsonUtils.fromJson(data, OnlinePushModeResp::class.java)
            // When msgs is null, no notification is shown, but the ack is still posted with an
            // empty event_ids array.
            pushResp.msgs?.forEach { pushMsg ->
                notifyOnlinePush(context, pushMsg)
                eventIds.put(pushMsg.event_id)
            }
            // The ack uses the module-wide context rather than the caller's context.
            HttpUtils.post(WecoModule.context, "user/push/ack", uploadParams, null)
        }
    }

    /**
     * app通知栏显示
     */
    fun notifyOnlinePush(context: Context, mode: OnlinePushModel) {
        // This local shadows the field and serves as both the notification id and the broadcast
        // request code.
        val notifyId: Int = nextNotifyId()
        val notificationManager = context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
        val builder = NotificationCompat.Builder(context, "online_push")
        builder.setWhen(System.currentTimeMillis())
        builder.setAutoCancel(true)
        builder.priority =
            NotificationCompat.PRIORITY_HIGH
        builder.setSmallIcon(R.mipmap.ic_launcher)
        // An active observer means app UI is listening for jump events, which decides the click
        // path below.
        val isObserver = WecoEventViewModel.getInstance().appJumpLiveData.hasActiveObservers()
        // From Android 12 on, a PendingIntent must declare mutability, so FLAG_MUTABLE is added
        // there.
        val flag = if (Build.VERSION.SDK_INT < Build.VERSION_CODES.S) {
            PendingIntent.FLAG_UPDATE_CURRENT
        } else {
            PendingIntent.FLAG_MUTABLE or PendingIntent.FLAG_UPDATE_CURRENT
        }
        // 有观察者时通过广播回调跳转，否则直接启动app
        val pendingIntent = if (isObserver) {
            val intent = Intent(context, NotificationActionReceiver::class.java)
            intent.action = "CLICK_JUMP"
            intent.putExtra("jump", mode.extra)
            // Each push uses its own notification id as request code, so each keeps its own
            // PendingIntent and jump extra.
            PendingIntent.getBroadcast(context, notifyId, intent, flag)
        } else {
            // Click without observers just opens the app's launcher activity; the jump extra is
            // not attached here.
            val intent = context.packageManager.getLaunchIntentForPackage(context.packageName)
            PendingIntent.getActivity(context, PUSH_JUMP_REQUEST_CODE, intent, flag)
        }
        builder.setContentIntent(pendingIntent)
        // 解析不同样式. 1. 全通知(标题、描述、图片) 2. 纯图片 3. 纯文字(标题、描述)
        if (mode.title.isNotEmpty() && mode.content.isNotEmpty() && mode.image.isNotEmpty()) {
            // Loading is asynchronous; the notification is posted only in onResourceReady, so a
            // failed load shows nothing.
            Glide.with(context).load(UrlUtils.formatPath(mode.image)).into(object : CustomTarget<Drawable>() {
                override fun onLoadCleared(placeholder: Drawable?) {}

                override fun onResourceReady(resource: Drawable, transition: Transition<in Drawable>?) {
                    // The collapsed and expanded layouts are filled with the same title, content
                    // and bitmap.
                    val remoteViews = RemoteViews(context.packageName, R.layout.layout_push_text_img)
                    remoteViews.setTextViewText(R.id.tv_title, mode.title)
                    remoteViews.setTextViewText(R.id.tv_content, mode.content)
                    remoteViews.setImageViewBitmap(R.id.iv_img, resource.toBitmap())

                    val remoteViewsBig = RemoteViews(context.packageName, R.layout.layout_push_text_img_big)
                    remoteViewsBig.setTextViewText(R.id.tv_title, mode.title)
                    remoteViewsBig.setTextViewText(R.id.tv_content, mode.content)
                    remoteViewsBig.setImageViewBitmap(R.id.iv_img, resource.toBitmap())

                    builder.setCustomContentView(remoteViews)
                    builder.setCustomBigContentView(remoteViewsBig)
                    // Posts with the id captured before loading, so late-arriving images never
                    // collide with later pushes.
                    notificationManager.notify(notifyId, builder.build())
                    stopSound()
                }

                override fun onLoadFailed(errorDrawable: Drawable?) {}
            })
        } else if (mode.image.isNotEmpty() && mode.title.isEmpty() && mode.content.isEmpty()) {
            Glide.with(context).load(UrlUtils.formatPath(mode.image)).into(object : CustomTarget<Drawable>() {
                override fun onLoadCleared(placeholder: Drawable?) {}

                override fun onResourceReady(resource: Drawable, transition: Transition<in Drawable>?) {
                    val remoteViews = RemoteViews(context.packageName, R.layout.layout_push_img)
                    remoteViews.setImageViewBitmap(R.id.iv_img, resource.toBitmap())
                    builder.setCustomContentView(remoteViews)
                    builder.setCustomBigContentView(remoteViews)
                    notificationManager.notify(notifyId, builder.build())
                    stopSound()
                }

                override fun onLoadFailed(errorDrawable: Drawable?) {}
            })
        } else if (mode.image.isEmpty() && mode.title.isNotEmpty() && mode.content.isNotEmpty()) {
            val remoteViews = RemoteViews(context.packageName, R.layout.layout_push_text)
            remoteViews.setTextViewText(R.id.tv_title, mode.title)
            remoteViews.setTextViewText(R.id.tv_content, mode.content)
            val remoteViewsBig = RemoteViews(context.packageName, R.layout.layout_push_text_big)
            remoteViewsBig.setTextViewText(R.id.tv_title, mode.title)
            remoteViewsBig.setTextViewText(R.id.tv_content, mode.content)
            builder.setCustomContentView(remoteViews)
            builder.setCustomBigContentView(remoteViewsBig)
            notificationManager.notify(notifyId, builder.build())
            stopSound()
        }
    }

    /**
     * Plays the push sound only outside the hall and outside a 1v1 call, stopping any current
     * sound first so the two do not overlap.
     */
    private fun stopSound() {
        if (!HallKeepManager.get().isInHall() && !Audio1V1Manager.isCalling()) {
            MediaPlayerManager.getInstance().stopSound()
            MediaPlayerManager.getInstance().startSound(MediaPlayerManager.SOUNR_NEW_PUSH, false)
        }
    }

}
