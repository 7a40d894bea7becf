/*
 * Shows a bottom sheet for appointing a super admin or an admin. initView sizes the window, hides
 * the super-admin row for role levels of three or less, and requests admin counts for the current
 * hall. initObserve writes the counts and limits into labels when the LiveData emits. A tapped row
 * dismisses the sheet, then passes its role constant to hallAppointmentListener if one is set.
 */
package com.fenrivel.android.avatalk.mvvm.hall.ui.dialog

import android.content.Context
import android.view.Gravity
import android.view.View
import android.view.WindowManager
import com.fenrivel.android.avatalk.R
import com.fenrivel.android.avatalk.base.AvatalkBaseDialog
import com.fenrivel.android.avatalk.base.activity.AppManager
import com.fenrivel.android.avatalk.base.binding.viewbind.FragmentViewBinding
import com.fenrivel.android.avatalk.base.ext.clickWithTrigger
import com.fenrivel.android.avatalk.databinding.DialogHallAppointmentBinding
import com.fenrivel.android.avatalk.mvvm.hall.manager.HallGlobalManager
import com.fenrivel.android.avatalk.mvvm.hall.model.AdminOverallModel
import com.fenrivel.android.avatalk.mvvm.hall.model.RoleGetModel
import com.fenrivel.android.avatalk.mvvm.hall.ui.listener.HallAppointmentListener
import com.fenrivel.android.avatalk.mvvm.hall.viewmodel.HallBaseViewModel
import com.fenrivel.android.avatalk.mvvm.hall.viewmodel.HallSettingViewModel
import com.fenrivel.android.avatalk.utils.Constants
import com.fenrivel.android.im.uikit.util.ScreenUtil
import org.koin.androidx.viewmodel.ext.android.viewModel

class HallAppointmentDialog(
    var mContext: Context? = null,
    var userId: String,
    var roleGetModel: RoleGetModel
) : AvatalkBaseDialog<Nothing>() {

    private val binding: DialogHallAppointmentBinding by FragmentViewBinding(DialogHallAppointmentBinding::class.java, this)

    /**
     * Taken from a shared accessor rather than injected, so the hall id used in initView comes
     * from state held outside this dialog.
     */
    private val hallBaseViewModel: HallBaseViewModel = HallBaseViewModel.getHallBaseViewModel()

    /**
     * Resolved lazily by Koin with this dialog as owner, so the admin overview request and its
     * LiveData live with this dialog.
     */
    private val settingViewModel: HallSettingViewModel by viewModel()
    var hallAppointmentListener: HallAppointmentListener? = null

    override fun viewModelClass(): Nothing? {
        return null
    }

    override fun resourceId(): Int = R.layout.dialog_hall_appointment

    fun setChatRoomActionListener(hallAppointmentListener: HallAppointmentListener) {
        this.hallAppointmentListener = hallAppointmentListener
    }


    override fun initData() {

    }

    override fun initView() {
        //设置宽度为屏宽、靠近屏幕底部。
        val window = dialog?.window
        val wlp = window?.attributes
        wlp?.width = WindowManager.LayoutParams.MATCH_PARENT
        // Integer division truncates the two-thirds height: a 2340-pixel screen gives 2340 * 2 / 3
        // = 1560.
        wlp?.height = ScreenUtil.getScreenHeight(context) * 2 / 3
        wlp?.gravity = Gravity.BOTTOM
        wlp?.dimAmount = 0f
        // FLAG_DIM_BEHIND is set, but dimAmount is zero, so the content behind stays fully
        // visible.
        wlp?.let { it.flags = it.flags or WindowManager.LayoutParams.FLAG_DIM_BEHIND }
        dialog?.window?.setWindowAnimations(R.style.bottom_dialog_anim)

        dialog?.setCanceledOnTouchOutside(true) // 外部点击取消

        //根据my_role控制超级管理员点击
        if (roleGetModel != null){
            // A null my_role is looked up as an empty string; the super-admin row is hidden
            // whenever the resulting level is three or less.
            if (HallGlobalManager.instance.getRoleLevel(roleGetModel.my_role ?: "") <= 3){
                binding.appointmentSuperAdminLl.visibility = View.GONE
            }
        }

        // 获取管理员数量
        hallBaseViewModel.getHallId()?.let {
            settingViewModel.getHallAdminOverall(it, userId)
        }
    }

    override fun initEvent() {
        binding.cancel.clickWithTrigger {
            dismiss()
        }
        binding.titleHelpLayout.clickWithTrigger {
            showHallAppointmentHelpDialog()
        }
        binding.appointmentSuperAdminLl.clickWithTrigger {
            dismiss()
            hallAppointmentListener?.menuOnAppointment(Constants.HallRole.SUPER)
        }
        binding.appointmentAdminLl.clickWithTrigger {
            dismiss()
            hallAppointmentListener?.menuOnAppointment(Constants.HallRole.ADMIN)
        }
    }

    private fun showHallAppointmentHelpDialog() {
        // Shown through childFragmentManager so the help sheet belongs to this dialog; the top
        // activity is only stored as its mContext.
        val dialog = HallAppointmentHelpDialog(AppManager.get().getTopActivity())
        dialog.show(childFragmentManager, "HallAppointmentHelpDialog")
    }


    private fun updateAdminOverallData(adminOverallModel: AdminOverallModel) {
        binding.apply {

            superAdminCount.text = adminOverallModel.super_cnt.toString()
            // Limits appear as a slash suffix, so super_cnt 2 and super_max 5 read as "2" beside
            // "/5".
            superAdminMax.text = "/${adminOverallModel.super_max}"
            adminCount.text = adminOverallModel.admin_cnt.toString()
            adminMax.text = "/${adminOverallModel.admin_max}"

        }
    }


    override fun initObserve() {
        super.initObserve()
        settingViewModel.hallAdminOverallLiveDataModel.observe(this) {
            // Failed results and successful ones without a body are ignored, leaving the labels
            // unchanged.
            if (it.isSuccess) {
                val response = it.response
                if (response != null) {
                    updateAdminOverallData(response)
                }
            }
        }
    }

}
