/*
 * Shows a configured activity popup as a centered image dialog that cannot be cancelled, and opens
 * a jump target when the image is tapped. The config model is stored in the arguments and read
 * back in onCreate, so later callbacks use that copy. On resume it clears a per-user stored flag,
 * logs a show event, tells the action listener and reports the popup. On dismiss it tells the
 * listener again.
 */
package com.fenrivel.android.game_common.act_dialog

import android.content.DialogInterface
import android.os.Bundle
import android.view.Gravity
import android.view.WindowManager
import androidx.fragment.app.FragmentManager
import com.fenrivel.android.avatalk.base.binding.viewbind.FragmentViewBinding
import com.fenrivel.android.avatalk.base.dialog.IActDialog
import com.fenrivel.android.avatalk.base.dialog.IDialogActionListener
import com.fenrivel.android.avatalk.base.ext.clickWithTrigger
import com.fenrivel.android.avatalk.base.service.game.userInfoManager
import com.fenrivel.android.avatalk.base.thinkdata.ThinkDataManager
import com.fenrivel.android.avatalk.base.utils.SPUtils
import com.fenrivel.android.avatalk.base.utils.glide.GlideUtil
import com.fenrivel.android.common.base.AvatalkBaseDialog
import com.fenrivel.android.game_common.R
import com.fenrivel.android.game_common.databinding.DialogCommonActivityWgBinding
import com.fenrivel.android.game_common.router.AppJumpHelper
import com.fenrivel.android.model_library.model.activity.DialogConfigModel

class ActivityDialogImpl(var actModel: DialogConfigModel? = null) : AvatalkBaseDialog<Nothing>(),
        IActDialog {

    init {
        // The config goes with the arguments, so the dialog made again after a rotation still has it.
        arguments = Bundle().apply { putParcelable("actModel", actModel) }
    }

    private var dialogActionListener: IDialogActionListener? = null
    private val mSPKeyPrefix: String = "Act_Dialog"
    private val binding: DialogCommonActivityWgBinding by FragmentViewBinding(
        DialogCommonActivityWgBinding::class.java,
        this
    )

    override fun viewModelClass(): Nothing? = null

    override fun resourceId(): Int = R.layout.dialog_common_activity_wg

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        actModel = arguments?.getParcelable("actModel")
    }

    override fun initView() {
        dialog?.window?.attributes?.apply {
            width = WindowManager.LayoutParams.MATCH_PARENT
            height = WindowManager.LayoutParams.WRAP_CONTENT
            gravity = Gravity.CENTER
        }
        // Back press and outside taps do nothing, so within this class only the close icon and the
        // image tap dismiss it.
        dialog?.setCancelable(false)
        dialog?.setCanceledOnTouchOutside(false)
    }

    override fun initEvent() {
        binding.ivClose.clickWithTrigger {
            dismiss()
        }

        binding.ivAct.clickWithTrigger {
            dismiss()
            actModel?.apply {
                ThinkDataManager.getInstance().onEvent(
                    "announcement_popup_window_click_event",
                    mapOf(
                        "source" to show_location,
                        "link_type" to jump?.title
                    )
                )
            }

            // The jump still runs when the model is null, with a null target. The click event
            // above is logged only when a model exists.
            AppJumpHelper.jumpAction(
                activity,
                actModel?.jump,
                "ActDialog"
            )
        }
    }

    override fun initData() {
        actModel?.apply {
            GlideUtil.loadBigImage(
                context,
                img_url,
                imageView = binding.ivAct
            )
        }
    }

    override fun allowShow(): Boolean {
        actModel?.apply {
            // With a model, showing depends only on the login state. With no model it is never
            // allowed.
            return userInfoManager().isLogin()
        }
        return false
    }

    override fun getWeight(): Int {
        // A missing model gives weight 0, so in the weight-ordered list a sort of 5 comes before
        // 2, which comes before a missing one.
        return actModel?.sort ?: 0
    }

    override fun setDialogActionListener(dismissInvoke: IDialogActionListener) {
        dialogActionListener = dismissInvoke
    }

    override fun getImageLoadUrl(): String {
        return actModel?.img_url ?: ""
    }

    override fun getPageKey(): String {
        return actModel?.show_location ?: ""
    }

    override fun getShieldPageList(): List<String>? {
        return null
    }

    override fun onResume() {
        super.onResume()
        // Stores false under the per-user key on every resume. With no model the key is empty and
        // nothing is written.
        getSpKey().takeIf { it.isNotEmpty() }?.run {
            SPUtils.getInstance().put(this, false)
        }

        actModel?.apply {
            ThinkDataManager.getInstance().onEvent(
                "announcement_popup_window_event",
                mapOf(
                    "source" to show_location,
                    "title" to jump?.title
                )
            )
        }

        WegameActDialogManager.instance.apply {
            // The report sends the model id in a one-element array, using an empty id when there
            // is no model.
            dialogActionListener?.onDialogShow(actModel?.show_location ?: "", this@ActivityDialogImpl)
            reportPopBack("popup", arrayOf(actModel?.id ?: ""), actModel?.show_location ?: "")
        }
    }

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        dialogActionListener?.onDialogDismiss(actModel?.show_location ?: "", 100)
    }

    override fun showDialog(fm: FragmentManager) {
        // Only this same instance under the tag stops the call. A different dialog holding that
        // tag does not.
        if (fm.findFragmentByTag("activity_dialog") == this) return
        show(fm, "activity_dialog")
    }

    private fun getSpKey(): String {
        actModel?.run {
            // An id of 7 gives the base key Act_Dialog7, which is then combined with the user id.
            return SPUtils.formatGuideKey("$mSPKeyPrefix${id}", userInfoManager().getUid())
        }
        return ""
    }
}
