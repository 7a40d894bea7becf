/*
 * Turns VIP subscription notifications into one-off dialogs. showVipSubscribeNotifyDialog routes
 * each known notify_type to its own dialog method. Every such method checks and then sets a
 * persistent flag for its type, so that type is shown only once until resetNotifyStates clears the
 * flags. Each displayed dialog logs a receive analytics event, and its action callback logs a
 * click event and opens either the Google Play subscriptions page or the in-app subscribe screen.
 * No dialogs are shown while setInNotificationPage(true) is in effect.
 */
package com.fenrivel.android.avatalk.utils

import android.content.Context

import com.fenrivel.android.avatalk.R
import com.fenrivel.android.avatalk.base.thinkdata.ThinkDataManager
import com.fenrivel.android.avatalk.base.utils.ButtonUtils
import com.fenrivel.android.avatalk.base.utils.LogUtils
import com.fenrivel.android.avatalk.base.utils.ResourcesUtils
import com.fenrivel.android.avatalk.base.utils.SPUtils
import com.fenrivel.android.avatalk.base.widget.dialog.DialogUtil
import com.fenrivel.android.avatalk.mvvm.home.model.NotificationModel
import com.fenrivel.android.avatalk.mvvm.vip.ui.VipSubscribeActivity

/**
 *  VIP 订阅状态通知
 */
object VipSubscribeNotifyDialogUtils {

    const val TAG = "VipSubscribeNotify_TAG"
    /**
     * Set through setInNotificationPage; while it is true, no notification opens a dialog.
     */
    private var currentIsNotificationPage = false


    /**
     * 公开方法用于设置变量
     * @param isNotificationPage
     */
    fun setInNotificationPage(isNotificationPage: Boolean) {
        currentIsNotificationPage = isNotificationPage
    }

    fun showVipSubscribeNotifyDialog(context: Context, guideModel: NotificationModel) {
        // A null notify_type is dropped without logging, and an unrecognised type is logged but
        // matches no branch.
        guideModel.notify_type?.let {
            LogUtils.i(TAG, "收到VIP订阅状态通知:->${guideModel.notify_type}")
            // The page check runs before any per-type flag is set, so a suppressed notification
            // can still show its dialog later.
            if (currentIsNotificationPage) {
                LogUtils.i(TAG, "当前在NOTIFICATION服务页面，不弹窗~")
                return
            }
            val text = guideModel.text
            when (guideModel.notify_type) {
                "VIP_FAILED" -> showVipFailedDialog(context, text)
                "CANCLE_SUBSCRIBE" -> showCanelSubscribeDialog(context, text)
                "VIP_EXP" -> showVipExpDialog(context, text)
                "THREE_EXP" -> showThreeExpDialog(context, text)
                "SEVEN_EXP" -> showSevenExpDialog(context, text)
            }
        }
    }

    /**
     * 获取单次弹窗当前状态
     * @param vipSubState
     */
    private fun hasShow(vipSubState: String): Boolean {
        // Flags live in a dedicated preference store keyed by the notify type string, and a
        // missing key reads as false.
        return SPUtils.getInstance("vip_subscribe_notification")
            .getBoolean(vipSubState, false)
    }

    private fun setShowState(vipSubState: String) {
        SPUtils.getInstance("vip_subscribe_notification")
            .put(vipSubState, true)
    }

    /**
     * Clears every per-type flag at once, so each dialog type can appear again.
     */
    fun resetNotifyStates() {
        SPUtils.getInstance("vip_subscribe_notification").clear()
    }

    private fun showCanelSubscribeDialog(context: Context, content: String?) {
        if (hasShow("CANCLE_SUBSCRIBE")) {
            LogUtils.i(TAG, "取消订阅弹窗已显示过~ ")
            return
        }
        // The flag is written before the dialog is shown, so the type counts as shown even if the
        // user never acts on it.
        setShowState("CANCLE_SUBSCRIBE")
        onReceiverNotifyDialogEvent("取消")
        DialogUtil.showCommonDialog(
            context,
            content, ResourcesUtils.getStr(R.string.cancel),
            ResourcesUtils.getStr(R.string.vip_subscribe_notice_restore),
            null,
            {

                // isFastDoubleClick filters rapid repeat taps, so the store page and the click
                // event are not triggered twice.
                if (!ButtonUtils.isFastDoubleClick()) {
                    GooglePlayUtils.transferToGooglePlaySubscriptions(context)
                    onClickNotifyDialogEvent("取消")
                }
            }
        )
    }

    private fun showSevenExpDialog(context: Context, content: String?) {
        if (hasShow("SEVEN_EXP")) {
            LogUtils.i(TAG, "7天后过期弹窗已显示过~ ")
            return
        }
        // THREE_EXP and SEVEN_EXP report the same analytics type but keep separate flags, so both
        // dialogs can appear.
        setShowState("SEVEN_EXP")
        onReceiverNotifyDialogEvent("即将到期")
        DialogUtil.showCommonDialog(context, content, ResourcesUtils.getStr(R.string.cancel),
            ResourcesUtils.getStr(R.string.vip_subscribe_notice_restore),
            null,
            {
                if (!ButtonUtils.isFastDoubleClick()) {
                    GooglePlayUtils.transferToGooglePlaySubscriptions(context)
                    onClickNotifyDialogEvent("即将到期")
                }
            }
        )
    }

    private fun showThreeExpDialog(context: Context, content: String?) {
        if (hasShow("THREE_EXP")) {
            LogUtils.i(TAG, "3天后过期弹窗已显示过~ ")
            return
        }
        setShowState("THREE_EXP")
        onReceiverNotifyDialogEvent("即将到期")
        DialogUtil.showCommonDialog(context, content, ResourcesUtils.getStr(R.string.cancel),
            ResourcesUtils.getStr(R.string.vip_subscribe_notice_restore),
            null,
            {
                if (!ButtonUtils.isFastDoubleClick()) {
                    GooglePlayUtils.transferToGooglePlaySubscriptions(context)
                    onClickNotifyDialogEvent("即将到期")
                }
            }
        )
    }

    private fun showVipExpDialog(context: Context, content: String?) {
        if (hasShow("VIP_EXP")) {
            LogUtils.i(TAG, "vip已过期弹窗已显示过~ ")
            return
        }
        setShowState("VIP_EXP")
        onReceiverNotifyDialogEvent("已过期")
        DialogUtil.showCommonDialog(context, content, ResourcesUtils.getStr(R.string.cancel),
            ResourcesUtils.getStr(R.string.vip_subscribe_notice_subscribe),
            null,
            {
                if (!ButtonUtils.isFastDoubleClick()) {
                    // Only the expiry dialog leads to the in-app subscribe page, and it passes the
                    // same source label that the analytics events use.
                    VipSubscribeActivity.navToVipSubscribePage(context, "vip提醒弹窗")
                    onClickNotifyDialogEvent("已过期")
                }
            }
        )
    }

    private fun showVipFailedDialog(context: Context, content: String?) {
        if (hasShow("VIP_FAILED")) {
            LogUtils.i(TAG, "vip扣费失败弹窗已显示过~ ")
            return
        }
        setShowState("VIP_FAILED")
        onReceiverNotifyDialogEvent("扣费异常")
        DialogUtil.showCommonDialog(context, content, ResourcesUtils.getStr(R.string.cancel),
            ResourcesUtils.getStr(R.string.vip_subscribe_notice_check),
            null, {
                if (!ButtonUtils.isFastDoubleClick()) {
                    GooglePlayUtils.transferToGooglePlaySubscriptions(context)
                    onClickNotifyDialogEvent("扣费异常")
                }
            })
    }

    /**
     * Sent once for each dialog actually displayed, with a fixed source and the caller's type
     * label; the click counterpart below differs only in its event name.
     */
    private fun onReceiverNotifyDialogEvent(eventType: String) {
        val source = "vip提醒弹窗"
        ThinkDataManager.getInstance().onEvent("otherpage_receive_vip_inform_event", mapOf(
            Pair("source", source),
            Pair("type", eventType),
        ))
        LogUtils.i("vip_event_tag", "otherpage_receive_vip_inform_event--->resource:$source,type:$eventType")
    }

    private fun onClickNotifyDialogEvent(eventType: String) {
        val source = "vip提醒弹窗"
        ThinkDataManager.getInstance().onEvent("otherpage_click_vip_inform_event", mapOf(
            Pair("source", source),
            Pair("type", eventType),
        ))
        LogUtils.i("vip_event_tag", "otherpage_click_vip_inform_event--->resource:$source,type:$eventType")
    }
}
