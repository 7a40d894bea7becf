package com.fenrivel.android.avatalk.base.utils.push

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent

import com.fenrivel.android.avatalk.base.model.BannerModel
import com.fenrivel.android.avatalk.base.utils.JsonUtils
import com.fenrivel.android.avatalk.base.utils.LogUtils
import com.fenrivel.android.avatalk.mvvm.event.WecoEventViewModel

/**
 * 在线推送接收器
 * 通知监听
 */
class NotificationActionReceiver : BroadcastReceiver() {
    /**
     * Only the "CLICK_JUMP" action is handled. Its "jump" extra holds a BannerModel as JSON, which
     * is parsed and posted to WecoEventViewModel.appJumpLiveData, which resumed screens observe (WecoModule), so observers can act on the click.
     */
    override fun onReceive(context: Context?, intent: Intent?) {
        LogUtils.i(TAG, intent?.action)
        if (intent?.action == "CLICK_JUMP") {
            val jsonString = intent?.getStringExtra("jump")
            //本地点击消息通知栏
            val appJump = JsonUtils.fromJson(jsonString, BannerModel::class.java)
            LogUtils.i(TAG, jsonString)
            // postValue hands the value to the main thread. If several posts arrive before it
            // runs, observers see only the latest.
            WecoEventViewModel.getInstance().appJumpLiveData.postValue(appJump)
        }
    }

    companion object {
        const val TAG = "NotificationActionReceiver"
    }
}
