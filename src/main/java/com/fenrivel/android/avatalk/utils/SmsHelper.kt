/*
 * Opens the device's SMS composer with a recipient and body already filled in; it does not send
 * the message itself. sendMessage first tries an intent typed with the mms-sms directory MIME
 * type. If starting that activity throws, it falls back to sendMessage2's plain smsto: intent.
 * Both return true once an activity has started.
 */
package com.fenrivel.android.avatalk.utils

import android.content.Context
import android.content.Intent
import android.net.Uri

object SmsHelper {
    fun sendMessage2(context: Context, sendto: String?, sendContent: String): Boolean {
        val smsIntent = Intent(Intent.ACTION_VIEW, Uri.parse("smsto:"))
        smsIntent.putExtra("address", sendto)
        smsIntent.putExtra("sms_body", sendContent)
        // NEW_TASK lets a non-Activity context, such as the application context, start the
        // composer.
        smsIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        try {
            context.startActivity(smsIntent)
            return true
        } catch (e: Exception) {
            e.printStackTrace()
        }
        return false
    }

    fun sendMessage(context: Context, sendto: String?, sendContent: String): Boolean {
        val smsIntent = Intent(Intent.ACTION_VIEW)
        smsIntent.setDataAndType(
            Uri.parse("smsto:"),
            "vnd.android-dir/mms-sms"
        )
        smsIntent.putExtra("address", sendto)
        smsIntent.putExtra("sms_body", sendContent)
        smsIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        try {
            context.startActivity(smsIntent)
            return true
        } catch (e: Exception) {
            e.printStackTrace()
        }
        // The result of the fallback becomes this method's result, so false means neither intent
        // could be started.
        return sendMessage2(context, sendto, sendContent)
    }
}
