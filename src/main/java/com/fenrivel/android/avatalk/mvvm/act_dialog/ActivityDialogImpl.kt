/*
 * Shows a centered, full-width popup whose picture and link come from a PopDialogModel, and
 * decides whether it may appear at all. A caller asks showDialog first, which checks login, the
 * end time, a per-user seen flag in SPUtils and the user range. When the popup resumes it clears
 * that flag and logs an exposure, so later checks for the same model id and user fail. Tapping the
 * picture logs a click, closes the popup and hands the model's jump to AppJumpHelper, and each
 * dismiss tells the registered listener.
 */
package com.fenrivel.android.avatalk.mvvm.act_dialog

import android.os.Bundle
import android.view.Gravity
import android.view.WindowManager
import com.fenrivel.android.avatalk.R
import com.fenrivel.android.avatalk.base.AvatalkBaseDialog
import com.fenrivel.android.avatalk.base.binding.viewbind.FragmentViewBinding
import com.fenrivel.android.avatalk.base.ext.clickWithTrigger
import com.fenrivel.android.avatalk.base.thinkdata.ThinkDataManager
import com.fenrivel.android.avatalk.base.utils.SPUtils
import com.fenrivel.android.avatalk.base.utils.glide.GlideUtil
import com.fenrivel.android.avatalk.databinding.DialogActivityLayoutBinding
import com.fenrivel.android.avatalk.user.UserInfoManager
import com.fenrivel.android.avatalk.utils.AppJumpHelper

class ActivityDialogImpl(var actModel: PopDialogModel? = null) : AvatalkBaseDialog<Nothing>(), IActDialog {
    init {
        // The model goes with the arguments, so the popup made again after a rotation still has it.
        arguments = Bundle().apply { putParcelable("actModel", actModel) }
    }

    private val binding: DialogActivityLayoutBinding by FragmentViewBinding(DialogActivityLayoutBinding::class.java, this)
    private var mDismissInvoke: IDialogDismissListener? = null

    override fun resourceId() = R.layout.dialog_activity_layout

    override fun viewModelClass(): Nothing? {
        return null
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The value from the arguments replaces the constructor value, which is null when the
        // popup is rebuilt without it.
        actModel = arguments?.getParcelable("actModel")
    }

    override fun initView() {
        dialog?.window?.attributes?.apply {
            this.width = WindowManager.LayoutParams.MATCH_PARENT
            this.height = WindowManager.LayoutParams.WRAP_CONTENT
            this.gravity = Gravity.CENTER
        }
    }

    override fun initEvent() {
        binding.close.clickWithTrigger {
            dismiss()
        }
        binding.actPic.clickWithTrigger {
            dismiss()
            // The click event is logged only when a model exists, but the jump below still runs
            // and then gets a null jump.
            actModel?.let {
                ThinkDataManager.getInstance().onEvent(
                    "announcement_popup_window_click_event",
                    mapOf(
                        "source" to it.position,
                        "link_type" to it.jump?.title
                    )
                )
            }
            AppJumpHelper.jumpAction(
                this@ActivityDialogImpl.activity,
                actModel?.jump,
                "ActDialog"
            )
        }
    }

    override fun onResume() {
        super.onResume()
        val key = getSpKey()
        // Writing false here makes a later showDialog for the same model id and user return false,
        // so each popup passes only until it is first resumed.
        if (key.isNotEmpty()) {
            SPUtils.getInstance().put(key, false)
        }
        actModel?.let {
            ThinkDataManager.getInstance().onEvent(
                "announcement_popup_window_event",
                mapOf(
                    "source" to it.position,
                    "title" to it.jump?.title
                )
            )
        }
    }

    override fun initData() {
        actModel?.run {
            // The picture comes from img_url, and with no model nothing is loaded.
            GlideUtil.loadBigImage(context, img_url, imageView = binding.actPic)
        }
    }

    override fun dismiss() {
        super.dismiss()
        // The listener hears about every dismiss call made through this class, from either button,
        // with 10 as the next delay.
        mDismissInvoke?.dialogDismissInvoke(10)
    }

    override fun showDialog(): Boolean {
        actModel?.run {
            if (!UserInfoManager.getInstance()
                .isLogin()) {
                return false
            }
            // end_time is compared in seconds and 0 means no end, so with end_time 1700 and now
            // 1701 the popup is refused.
            val currentTimeStamp = System.currentTimeMillis() / 1000
            if (end_time != 0L && currentTimeStamp > end_time) {
                return false
            }
            val key = getSpKey()
            // An empty key skips the seen check, and an unset key counts as not yet seen.
            val canShow = if (key.isEmpty()) true else SPUtils.getInstance()
                .getBoolean(key, true)
            // A user counts as new only if the new_register flag for their uid is true, and a
            // missing flag means not new.
            val isNewUser = SPUtils.getInstance()
                .getBoolean(
                    SPUtils.formatGuideKey(
                        "new_register",
                        UserInfoManager.getInstance()
                            .getUid()
                    ),
                    false
                )
            // Range 0 targets everyone, 1 only new users and 2 only existing users, and unknown
            // values act like 0. For example, range 1 with canShow true but isNewUser false gives
            // false.
            return when (user_range) {
                0 -> canShow
                1 -> canShow && isNewUser
                2 -> canShow && !isNewUser
                else -> canShow
            }
        }
        // Without a model there is nothing to show.
        return false
    }

    override fun setDismissInvoke(dismissInvoke: IDialogDismissListener) {
        this.mDismissInvoke = dismissInvoke
    }

    override fun getWeight(): Int {
        return 1
    }

    override fun getImageLoadUrl(): String? {
        return actModel?.img_url
    }

    override fun getShieldPageList(): List<String>? {
        return actModel?.shielding_postion
    }

    private val mSPKeyPrefix = "Act_Dialog"
    /**
     * The key joins the prefix with the model id, so id 5 gives Act_Dialog5, and SPUtils then
     * scopes it to the current uid. Without a model the key is empty.
     */
    private fun getSpKey(): String {
        actModel?.let {
            return SPUtils.formatGuideKey(
                mSPKeyPrefix + it.id,
                UserInfoManager.getInstance()
                    .getUid()
            )
        }
        return ""
    }
}
