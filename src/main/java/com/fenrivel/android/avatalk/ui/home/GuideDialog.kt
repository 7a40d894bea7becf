/*
 * A full-window dialog that shows a guide image at a position and size supplied by the caller
 * through `updateGuideView`. Tapping the image sends a logged-in user to
 * `UIHelper.uiMeetYouMatch`, while an unlogged user is routed to login and the dialog stays open.
 * Tapping elsewhere on the root invokes `guideDismissListener`. Both close paths call `saveSP`
 * before `dismiss`, storing a flag keyed by the current uid; only the root-tap path calls the
 * listener.
 */
package com.fenrivel.android.avatalk.ui.home

import android.graphics.Bitmap
import android.view.Gravity
import android.view.View

import androidx.constraintlayout.widget.ConstraintLayout

import com.gyf.immersionbar.ImmersionBar
import com.fenrivel.android.avatalk.R
import com.fenrivel.android.avatalk.base.AvatalkBaseDialog
import com.fenrivel.android.avatalk.base.binding.viewbind.FragmentViewBinding
import com.fenrivel.android.avatalk.base.ext.bigger
import com.fenrivel.android.avatalk.base.ext.clickWithTrigger
import com.fenrivel.android.avatalk.base.utils.DisplayUtils
import com.fenrivel.android.avatalk.base.utils.LogUtils
import com.fenrivel.android.avatalk.base.utils.SPUtils
import com.fenrivel.android.avatalk.databinding.DialogHomeGuideBinding
import com.fenrivel.android.avatalk.user.UserInfoManager
import com.fenrivel.android.avatalk.utils.UIHelper

/**
 * 引导弹窗
 */
class GuideDialog : AvatalkBaseDialog<Nothing>() {

    val binding: DialogHomeGuideBinding by FragmentViewBinding(DialogHomeGuideBinding::class.java, this)

    override fun resourceId() = R.layout.dialog_home_guide

    companion object {
        /**
         * 首页引导弹窗显示的uid标记
         */
        const val GUIDE_KEY = "GUIDE_KEY"
    }

    /**
     * 弹窗消失的时候的回调
     */
    var guideDismissListener: (() -> Unit)? = null

    /**
     * Sizes the window to the activity's full window width and height and centres it, so the guide
     * image's margins can be measured from the top of the screen.
     */
    override fun initView() {
        val window = dialog?.window
        window?.attributes?.width = DisplayUtils.getWindowWidth(activity)
        window?.attributes?.height = DisplayUtils.getWindowHeight(activity)
        LogUtils.e(
            "Rowan",
            "width = ${DisplayUtils.getWindowWidth(activity)} height = ${
                DisplayUtils.getWindowHeight(
                    activity
                )
            }"
        )
        window?.setGravity(Gravity.CENTER)
    }

    override fun initEvent() {

        // When `checkIsLogin` fails, nothing is saved and the dialog is not dismissed, so the
        // guide can be shown again after login.
        binding.meetuGuide.clickWithTrigger {
            if (checkIsLogin()) {
                UIHelper.uiMeetYouMatch(activity,"其他")
                saveSP()
                dismiss()
            }
        }

        binding.root.clickWithTrigger {
            guideDismissListener?.invoke()
            saveSP()
            dismiss()
        }
    }

    /**
     * 检查登录
     * @return true - 如果已经登录，否则未登录
     */
    private fun checkIsLogin(): Boolean {
        if (!UserInfoManager.getInstance().isLogin()) {
            UserInfoManager.getInstance().gotoHomeLogin(context)
            return false
        }
        return true
    }

    /**
     * 更新引导图的图片、位置和尺寸，并显示
     */
    fun updateGuideView(layoutHeight: Int, viewHeight: Int, viewWidth: Int, bitmap: Bitmap?) {
        // `runCatching` discards any exception, such as `requireActivity` failing on a detached
        // dialog or the layout params not being `ConstraintLayout` ones. In that case the image
        // may stay hidden.
        runCatching {
            // A null or recycled bitmap is skipped, leaving whatever image the layout already had.
            if (bitmap != null && !bitmap.isRecycled) {
                binding.meetuGuide.setImageBitmap(bitmap)
            }
            binding.meetuGuide.layoutParams.run params@{
                this as ConstraintLayout.LayoutParams
                // Offsets the image from `layoutHeight` by the status bar height (the `bigger` of
                // two sources) and a further 1dp.
                topMargin =
                    layoutHeight - ImmersionBar.getStatusBarHeight(requireActivity())
                        .bigger(DisplayUtils.getStatusBarHeight(requireActivity())) - DisplayUtils.dp2px(
                        1f
                    )
                // The image is made 2dp wider and taller than the measured target view.
                width = viewWidth + DisplayUtils.dp2px(2f)
                height = viewHeight + DisplayUtils.dp2px(2f)
                binding.meetuGuide.run {
                    layoutParams = this@params
                    requestLayout()
                    visibility = View.VISIBLE
                }
            }
        }
    }

    /**
     * 记录已展示过引导，下次不再显示引导弹窗
     */
    private fun saveSP() {
        // The key combines `GUIDE_KEY` with the uid, so each user keeps a separate flag; the
        // stored value is `GUIDE_KEY` itself.
        SPUtils.getGuideSP().put(
            SPUtils.formatGuideKey(
                GUIDE_KEY,
                UserInfoManager.getInstance().getUid()
            ),
            GUIDE_KEY
        )
    }

    override fun initData() {
    }

    /**
     * The dialog has no view model, so this returns null.
     */
    override fun viewModelClass(): Nothing? {
        return null
    }
}
