/*
 * Displays a static help bottom sheet at full width and two thirds of the screen height. Tapping
 * the title area or the cancel button dismisses it, and touching outside cancels it as well. It
 * uses no view model, so viewModelClass returns null.
 */
package com.fenrivel.android.avatalk.mvvm.hall.ui.dialog

import android.content.Context
import android.view.Gravity
import android.view.WindowManager
import com.fenrivel.android.avatalk.R
import com.fenrivel.android.avatalk.base.AvatalkBaseDialog
import com.fenrivel.android.avatalk.base.binding.viewbind.FragmentViewBinding
import com.fenrivel.android.avatalk.base.ext.clickWithTrigger
import com.fenrivel.android.avatalk.databinding.DialogHallAppointmentHelpBinding
import com.fenrivel.android.im.uikit.util.ScreenUtil

class HallAppointmentHelpDialog(
    var mContext: Context? = null
) : AvatalkBaseDialog<Nothing>() {

    private val binding: DialogHallAppointmentHelpBinding by FragmentViewBinding(DialogHallAppointmentHelpBinding::class.java, this)


    override fun viewModelClass(): Nothing? {
        return null
    }

    override fun resourceId(): Int = R.layout.dialog_hall_appointment_help


    override fun initData() {

    }

    override fun initView() {
        //设置宽度为屏宽、靠近屏幕底部。
        val window = dialog?.window
        val wlp = window?.attributes
        wlp?.width = WindowManager.LayoutParams.MATCH_PARENT
        // Integer math truncates the height: a 1920-pixel screen gives a 1280-pixel sheet.
        wlp?.height = ScreenUtil.getScreenHeight(context) * 2 / 3
        wlp?.gravity = Gravity.BOTTOM
        // A zero dim amount keeps the screen behind fully visible even though FLAG_DIM_BEHIND is
        // set next.
        wlp?.dimAmount = 0f
        wlp?.let { it.flags = it.flags or WindowManager.LayoutParams.FLAG_DIM_BEHIND }
        dialog?.window?.setWindowAnimations(R.style.bottom_dialog_anim)

        dialog?.setCanceledOnTouchOutside(true) // 外部点击取消

    }

    override fun initEvent() {

        binding.titleHelpLayout.clickWithTrigger {
            dismiss()
        }

        binding.cancel.clickWithTrigger {
            dismiss()
        }

    }

}
