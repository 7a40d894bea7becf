/*
 * Shows a home-screen VIP upsell dialog that decides for itself whether it may appear and records
 * each appearance in per-user preferences. showDialog needs four things: a logged-in user, a guide
 * from VipGuideTipManager with a non-empty product id, vip info that is present but not VIP with a
 * zero expiry, and the daily and count limit in hasShowVipDialog. initView fills in the texts from
 * the constructor's indexGuide and stores the current time and a raised count, which the next
 * showDialog call reads back. Both buttons report dismissal with code 10.
 */
package com.fenrivel.android.avatalk.dialog.home

import android.view.Gravity
import android.view.ViewGroup
import com.fenrivel.android.avatalk.R
import com.fenrivel.android.avatalk.base.AvatalkBaseDialog
import com.fenrivel.android.avatalk.base.binding.viewbind.FragmentViewBinding
import com.fenrivel.android.avatalk.base.ext.clickWithTrigger
import com.fenrivel.android.avatalk.base.utils.DisplayUtils
import com.fenrivel.android.avatalk.base.utils.LogUtils
import com.fenrivel.android.avatalk.base.utils.SPUtils
import com.fenrivel.android.avatalk.base.utils.TimeUtils
import com.fenrivel.android.avatalk.databinding.DialogVipBinding
import com.fenrivel.android.avatalk.mvvm.act_dialog.IActDialog
import com.fenrivel.android.avatalk.mvvm.act_dialog.IDialogDismissListener
import com.fenrivel.android.avatalk.mvvm.home.model.IndexGuideModel
import com.fenrivel.android.avatalk.mvvm.vip.manager.VipGuideTipManager
import com.fenrivel.android.avatalk.user.UserInfoManager
import com.fenrivel.android.avatalk.utils.ViewAdapterUtils
import com.fenrivel.android.avatalk.viewmodel.FriendRecommendViewModel
import java.util.Date

class VipDialog(val indexGuide: IndexGuideModel) :
    AvatalkBaseDialog<FriendRecommendViewModel>(), IActDialog {

    override fun getImageLoadUrl() = ""

    override fun showDialog(): Boolean {
        if ("GOOGLE".contentEquals("HUAWEI")) {
            return false
        }

        if (!UserInfoManager.getInstance().isLogin) {
            return false
        }

        // This local shadows the constructor's indexGuide, so the check uses the manager's current
        // guide while initView displays the one passed in.
        val indexGuide = VipGuideTipManager.get().getIndexGuide()

        val vipInfo = UserInfoManager.getInstance().mySelfVipInfo
        // False when vip info is null; true only for a user who is not VIP and whose expiry time
        // is exactly 0.
        val isNotVip = vipInfo != null && !vipInfo.isVip() && vipInfo.vip_expire_time == 0L

        if (indexGuide == null) {
            return false
        }

        val productId = indexGuide.product_id

        // hasShowVipDialog runs first, so its log lines appear even when the user is VIP or the
        // product id is missing.
        return hasShowVipDialog() && isNotVip && productId?.isNotEmpty() == true
    }

    override fun getWeight(): Int {
        return 8
    }

    override fun getShieldPageList(): List<String>? {
        return null
    }

    /**
     * Set through setDismissInvoke; while it is null, both buttons skip the dismiss notification.
     */
    private var mDismissListener: IDialogDismissListener? = null

    private val binding: DialogVipBinding by FragmentViewBinding(DialogVipBinding::class.java, this)

    override fun resourceId(): Int {
        return R.layout.dialog_vip
    }

    override fun initData() {
    }

    override fun initView() {
        dialog?.window?.let { window ->
            val mWindowManager = window.attributes
            mWindowManager?.let {
                it.width = ViewGroup.LayoutParams.MATCH_PARENT
                it.gravity = Gravity.CENTER
            }
        }
        // The button and its container get the same window width and the same ratio, so they scale
        // together.
        val width = DisplayUtils.getWindowWidth()
        ViewAdapterUtils.setSizeWithScale(
            binding.subscribeBtnLayout, width,
            null, 3.2417583f
        )

        ViewAdapterUtils.setSizeWithScale(
            binding.subscribeBtn, width,
            null, 3.2417583f
        )

        binding.indexGuideTitle.text = indexGuide.title?.getValue()
        binding.indexGuideText.text = indexGuide.text?.getValue()
        binding.indexGuidePrice.text = indexGuide.price

        // 更新时间
        SPUtils.getInstance().put(
            SPUtils.formatGuideKey("key_vip_first_subscribe_dialog_date", UserInfoManager.getInstance().uid),
            TimeUtils.getCurrentTime())

        // 更新次数
        val retryNum = SPUtils.getInstance().getInt(
            SPUtils.formatGuideKey("key_vip_first_subscribe_dialog_num", UserInfoManager.getInstance().uid),
            0)
        // Each initView raises the stored count by one, for example 0 becomes 1 on the first
        // display; hasShowVipDialog refuses once the count exceeds 7.
        SPUtils.getInstance().put(
            SPUtils.formatGuideKey("key_vip_first_subscribe_dialog_num", UserInfoManager.getInstance().uid),
            retryNum + 1)
    }

    override fun initEvent() {
        binding.imgClose?.clickWithTrigger {
            dismiss()
            // The close path dismisses before notifying, while the subscribe path below notifies
            // first and dismisses last.
            mDismissListener?.dialogDismissInvoke(10)
        }

        binding.subscribeBtn?.let {
            it.clickWithTrigger {
                // Does nothing unless the caller assigned goSubscribeVipCallback before the click.
                goSubscribeVipCallback?.invoke()
                mDismissListener?.dialogDismissInvoke(10)
                dismiss()
            }
        }
    }

    var goSubscribeVipCallback : (() -> Unit)? = null

    override fun viewModelClass(): Class<FriendRecommendViewModel> {
        return FriendRecommendViewModel::class.java
    }

    override fun setDismissInvoke(dismissInvoke: IDialogDismissListener) {
        mDismissListener = dismissInvoke
    }

    /**
     * Returns true when the dialog may be shown: not yet shown today and a stored count of 7 or
     * less.
     */
    private fun hasShowVipDialog(): Boolean {
        val key = UserInfoManager.getInstance().uid

        val lastShowTime = SPUtils.getInstance().getLong(
            SPUtils.formatGuideKey("key_vip_first_subscribe_dialog_date", key),
            0L
        )

        // A missing time reads as 0, which is Date(0) at the epoch and not today, so first-time
        // users fall through to the next check.
        if (TimeUtils.isToday(Date(lastShowTime))) {
            LogUtils.i("vip_dialog_tag", "VIP今天已经弹过了~")
            return false
        }

        if (lastShowTime == 0L) {
            LogUtils.i("vip_dialog_tag", "首次提醒VIP弹窗")
            return true
        }

        val showCount = SPUtils.getInstance().getInt(SPUtils.formatGuideKey("key_vip_first_subscribe_dialog_num", key), 0)
        // Counts 0 to 7 pass. The first display returns above at time 0, and counts 1 to 7 then
        // allow seven more, so a user whose keys start empty sees it on at most eight days.
        if (showCount > 7) {
            LogUtils.i("vip_dialog_tag", "VIP提醒弹窗超过7次了")
            return false
        }

        LogUtils.i("vip_dialog_tag", "VIP提醒弹窗还不够7次，当前次数：$showCount")

        return true
    }
}
