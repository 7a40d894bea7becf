/*
 * Umeng provider whose init and token methods only log; sendRegTokenToServer passes any non-null
 * token to AbstractPush's notifyAllDeviceToken, and INSTANCE is a shared object.
 */
package com.fenrivel.android.avatalk.push.provider

import android.app.Application
import android.content.Context
import com.fenrivel.android.avatalk.base.utils.LogUtils
import com.fenrivel.android.avatalk.push.AbstractPush

open class UmengPush : AbstractPush() {

    override fun initPush(context: Application) {
        LogUtils.i("PUSH_TAG", "initPushSDK()")
    }

    override fun getToken(context: Context) {
        LogUtils.i("PUSH_TAG", "UmengPush")
    }

    fun sendRegTokenToServer(token: String?) {
        if (null != token) {
            notifyAllDeviceToken(token)
        }
    }

    companion object {
        val INSTANCE = UmengPush()
    }
}
