/*
 * Builds the row views for two kinds of custom chat notice: a VIP subscription notice whose
 * buttons depend on its notice type, and a hall notice with one action button. Both inflate a
 * layout without a parent, set the content text and left-align it when the app language is
 * English. Each VIP button click first passes the ButtonUtils fast-double-click gate, then
 * navigates and reports a tracking event through onClickNotifyDialogEvent with a type label. Both
 * builders return null when the activity is null, so callers must handle a missing view.
 */
package com.fenrivel.android.avatalk.ui.chatroom.im

import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.widget.TextView

import androidx.fragment.app.FragmentActivity

import com.fenrivel.android.avatalk.R
import com.fenrivel.android.avatalk.app.WecoModule
import com.fenrivel.android.avatalk.base.ext.clickWithTrigger
import com.fenrivel.android.avatalk.base.thinkdata.ThinkDataManager
import com.fenrivel.android.avatalk.base.utils.ButtonUtils
import com.fenrivel.android.avatalk.base.utils.LogUtils
import com.fenrivel.android.avatalk.base.utils.ResourcesUtils
import com.fenrivel.android.avatalk.base.utils.language.LanguageUtil
import com.fenrivel.android.avatalk.mvvm.message.ui.ChatMainActivity
import com.fenrivel.android.avatalk.mvvm.vip.ui.VipSubscribeActivity
import com.fenrivel.android.avatalk.utils.AppJumpHelper
import com.fenrivel.android.avatalk.utils.GooglePlayUtils
import com.fenrivel.android.im.uikit.component.message.MessageLayout
import com.fenrivel.android.im.uikit.model.HallImNoticeMsgData
import com.fenrivel.android.im.uikit.model.VipSubMsgData

/**
 * @Description: 自定义消息View构建工具类
 */
object CustomMessageKotlinViewHelper {

    /**
     * Returns null if either argument is null. An unrecognised vipNoticeType leaves both buttons
     * as the layout defines them, with no click listeners.
     */
    fun createVipSubscribeNoticeView(context: FragmentActivity?,vipSubMsgData: VipSubMsgData?): View? {
        if (context == null || vipSubMsgData == null) return null
        // This uses the module-wide context and a null parent, so the view is not attached and the
        // root's layout attributes are not applied; the caller must add it to a container.
        val chatItemNoticeMsg: View = LayoutInflater.from(WecoModule.context).inflate(R.layout.vip_subsrcibe_msg_item, null, false)
        val noticeContentTv = chatItemNoticeMsg?.findViewById<TextView>(R.id.notice_content_tv)
        // For any other language the gravity from the layout is kept.
        if (LanguageUtil.getInstance().isEnglish){
            noticeContentTv?.gravity = Gravity.LEFT
        }
        val leftBtnTv = chatItemNoticeMsg?.findViewById<TextView>(R.id.notice_left_btn)
        val rightBtnTv = chatItemNoticeMsg?.findViewById<TextView>(R.id.notice_right_btn)
        noticeContentTv?.text = vipSubMsgData.text
        // Types are matched by exact string, so any other value skips every branch.
        when (vipSubMsgData.vipNoticeType) {
            //扣款异常
            "VIP_FAILED" -> {
                // Failed charge: only the left button is shown. It opens the Play subscription
                // page and reports "扣费异常".
                leftBtnTv?.visibility = View.VISIBLE
                rightBtnTv?.visibility = View.GONE
                leftBtnTv?.text = ResourcesUtils.getStr(R.string.vip_subscribe_notice_check)
                leftBtnTv?.setOnClickListener {
                    // A tap rejected as a fast double click does nothing, and no tracking event is
                    // sent.
                    if (!ButtonUtils.isFastDoubleClick()) {
                        GooglePlayUtils.transferToGooglePlaySubscriptions(context)
                        onClickNotifyDialogEvent("扣费异常")
                    }
                }
            }
            //取消订阅
            "CANCLE_SUBSCRIBE" -> {
                // Both buttons are shown here. The left one opens the Play subscription page and
                // the right one opens feedback with "Setting", and both report the same "取消"
                // label.
                leftBtnTv?.visibility = View.VISIBLE
                rightBtnTv?.visibility = View.VISIBLE
                leftBtnTv?.text = ResourcesUtils.getStr(R.string.vip_subscribe_notice_restore)
                rightBtnTv?.text = ResourcesUtils.getStr(R.string.vip_subscribe_notice_contact)
                leftBtnTv?.setOnClickListener {
                    if (!ButtonUtils.isFastDoubleClick()) {
                        GooglePlayUtils.transferToGooglePlaySubscriptions(context)
                        onClickNotifyDialogEvent("取消")
                    }
                }
                rightBtnTv?.setOnClickListener {
                    if (!ButtonUtils.isFastDoubleClick()) {
                        ChatMainActivity.startFeedback(context, "Setting")
                        onClickNotifyDialogEvent("取消")
                    }
                }
            }
            //vip已经过期
            "VIP_EXP" -> {
                // The expired case opens the in-app subscribe page with source "notification"
                // instead of the Play subscription page.
                leftBtnTv?.visibility = View.VISIBLE
                rightBtnTv?.visibility = View.GONE
                leftBtnTv?.text = ResourcesUtils.getStr(R.string.vip_subscribe_notice_subscribe)
                leftBtnTv?.setOnClickListener {
                    if (!ButtonUtils.isFastDoubleClick()) {
                        VipSubscribeActivity.navToVipSubscribePage(context,"notification")
                        onClickNotifyDialogEvent("已过期")
                    }
                }
            }
            //订阅即将在3天后到期
            "THREE_EXP" -> {
                // The three-day and seven-day cases do the same thing and report the same "即将到期"
                // label, so tracking cannot tell them apart.
                leftBtnTv?.visibility = View.VISIBLE
                rightBtnTv?.visibility = View.GONE
                leftBtnTv?.text = ResourcesUtils.getStr(R.string.vip_subscribe_notice_restore)
                leftBtnTv?.setOnClickListener {
                    if (!ButtonUtils.isFastDoubleClick()) {
                        GooglePlayUtils.transferToGooglePlaySubscriptions(context)
                        onClickNotifyDialogEvent("即将到期")
                    }
                }
            }
            //订阅即将在7天后到期
            "SEVEN_EXP" -> {
                leftBtnTv?.visibility = View.VISIBLE
                rightBtnTv?.visibility = View.GONE
                leftBtnTv?.text = ResourcesUtils.getStr(R.string.vip_subscribe_notice_restore)
                leftBtnTv?.setOnClickListener {
                    if (!ButtonUtils.isFastDoubleClick()) {
                        GooglePlayUtils.transferToGooglePlaySubscriptions(context)
                        onClickNotifyDialogEvent("即将到期")
                    }
                }
            }
        }
        return chatItemNoticeMsg
    }

    /**
     * The event always carries source "notification" plus the given type, and the same pair is
     * written to the log under "vip_event_tag".
     */
    private fun onClickNotifyDialogEvent(eventType: String) {
        ThinkDataManager.getInstance().onEvent("otherpage_click_vip_inform_event", mapOf("source" to "notification", "type" to eventType))
        LogUtils.i("vip_event_tag","otherpage_click_vip_inform_event--->resource:notification,type:$eventType")
    }


    //大厅推送的单按钮通知消息
    fun createImNoticeOneActionButton(context: FragmentActivity?,info: HallImNoticeMsgData, messageLayout: MessageLayout, position: Int): View? {
        // Only the activity is checked for null. If ext_data is null the button text becomes null.
        // The click uses clickWithTrigger rather than the ButtonUtils gate and sends no tracking
        // event.
        if (context == null) return null
        val chatItemNoticeMsg: View = LayoutInflater.from(WecoModule.context).inflate(R.layout.notice_one_action_button_msg_item, null, false)
        val noticeContentTv = chatItemNoticeMsg?.findViewById<TextView>(R.id.notice_content_tv)
        if (LanguageUtil.getInstance().isEnglish){
            noticeContentTv?.gravity = Gravity.LEFT
        }
        noticeContentTv?.text = info.text
        val leftBtnTv = chatItemNoticeMsg?.findViewById<TextView>(R.id.notice_left_btn)
        leftBtnTv?.text = info.ext_data?.action_title
        leftBtnTv?.clickWithTrigger {
            AppJumpHelper.jumpAction(context,info.jump)
        }
        return chatItemNoticeMsg
    }


}
