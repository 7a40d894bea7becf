/*
 * Opens the system messaging app with a recipient and message body already filled in, and ignores
 * any failure to do so.
 */
package com.fenrivel.android.game_common

import android.content.Context
import android.content.Intent
import android.net.Uri

/**
 * description： SmsHelper
 */
object SmsHelper {
    fun sendMessage(context: Context, sendto: String?, sendContent: String) {
        // 使用系统短信发送的方式来进行短信发送
        val smsToUri: Uri = Uri.parse("smsto:")
        // 实例化我们的 Intent
        val smsIntent =
            Intent(Intent.ACTION_VIEW, smsToUri)
                .putExtra("address", sendto)
                .putExtra("sms_body", sendContent)
                .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)

        smsIntent.type = "vnd.android-dir/mms-sms"

        // NEW_TASK lets a non-activity context start this; any error, such as no app handling the
        // intent, is swallowed by runCatching.
        runCatching {
            context.startActivity(smsIntent)
        }
    }
}
