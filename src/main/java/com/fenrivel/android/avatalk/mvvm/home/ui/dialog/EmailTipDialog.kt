/*
 * Shows a centred prompt asking the user to bind an email, reusing the update-tips layout with its
 * texts replaced. initView sizes the window and fills in the texts. initEvent wires the single
 * button, which opens the account screen on top of the settings screen and then closes the dialog.
 */
package com.fenrivel.android.avatalk.mvvm.home.ui.dialog

import android.content.Intent
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import com.fenrivel.android.avatalk.R
import com.fenrivel.android.avatalk.base.AvatalkBaseDialog
import com.fenrivel.android.avatalk.base.binding.viewbind.FragmentViewBinding
import com.fenrivel.android.avatalk.base.ext.clickWithTrigger
import com.fenrivel.android.avatalk.base.utils.DisplayUtils
import com.fenrivel.android.avatalk.databinding.DialogUpdateTipsBinding
import com.fenrivel.android.avatalk.mvvm.account.ui.AccountMainActivity
import com.fenrivel.android.avatalk.ui.SettingActivity
import com.fenrivel.android.avatalk.utils.ResourcesUtils

/**
 * 邮箱绑定提示框
 * */
class EmailTipDialog : AvatalkBaseDialog<Nothing>() {

    private val binding: DialogUpdateTipsBinding by FragmentViewBinding(DialogUpdateTipsBinding::class.java, this)

    override fun resourceId(): Int {
        return R.layout.dialog_update_tips
    }

    override fun initView() {
        dialog?.window?.attributes?.let {
            // Width is 85% of the window width, truncated to an int; for example, a 1080 px window
            // gives 918 px.
            it.width = (DisplayUtils.getWindowWidth() * 0.85).toInt()
            it.height = ViewGroup.LayoutParams.WRAP_CONTENT
            it.gravity = Gravity.CENTER
        }
        // INVISIBLE rather than GONE hides the close view but keeps its space in the layout.
        binding.tvClose.visibility = View.INVISIBLE
        binding.tvCommonTitle.text = ResourcesUtils.getString(R.string.bind_tip_title)
        binding.tvCommonContent.text = ResourcesUtils.getString(R.string.bind_tip_content)
        binding.btnUpdate.text = ResourcesUtils.getString(R.string.bind_tip_btn_text)
    }

    override fun initData() {

    }

    override fun initEvent() {
        binding.btnUpdate.clickWithTrigger {
            val routeActivity = Intent(context, SettingActivity::class.java)
            val routeActivity2 = Intent(context, AccountMainActivity::class.java)

            // Both intents start as one stack with the last on top, so AccountMainActivity shows
            // first and backing out of it lands on SettingActivity. If activity is null, nothing
            // starts, but the dialog is still dismissed.
            activity?.startActivities(arrayOf(routeActivity,routeActivity2))
            dismiss()
        }
    }


    /**
     * The type argument is Nothing, so there is no ViewModel to supply, and null is the only value
     * this return type allows.
     */
    override fun viewModelClass(): Nothing? {
        return null
    }
}
