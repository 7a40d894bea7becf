/*
 * Dialog for switching a hall between open and private, with a six-character password when
 * private. initData loads the hall id, privacy flag and current password from the shared
 * HallBaseViewModel into the fields and the views. submit checks the input and asks
 * HallSettingViewModel to lock or unlock the hall. The lock-state observer then reports the result
 * back into HallBaseViewModel and closes the dialog on success, or shows the error and stays open.
 */
package com.fenrivel.android.avatalk.mvvm.hall.ui.dialog

import android.text.TextUtils
import android.view.Gravity
import android.view.WindowManager
import com.luck.picture.lib.tools.ScreenUtils
import com.fenrivel.android.avatalk.R
import com.fenrivel.android.avatalk.base.AvatalkBaseDialog
import com.fenrivel.android.avatalk.base.binding.viewbind.FragmentViewBinding
import com.fenrivel.android.avatalk.base.ext.clickWithTrigger
import com.fenrivel.android.avatalk.base.ext.showSoftInput
import com.fenrivel.android.avatalk.base.thinkdata.ThinkDataManager
import com.fenrivel.android.avatalk.base.utils.DisplayUtils
import com.fenrivel.android.avatalk.base.utils.ToastUtil
import com.fenrivel.android.avatalk.databinding.HallDialogSetPasswordBinding
import com.fenrivel.android.avatalk.mvvm.hall.viewmodel.HallBaseViewModel
import com.fenrivel.android.avatalk.mvvm.hall.viewmodel.HallSettingViewModel
import org.koin.androidx.viewmodel.ext.android.viewModel

/**
 * 名    称：厅 - 开启私密厅并设置密码 弹框
 */
class HallSetPassDialog : AvatalkBaseDialog<Nothing>() {

    /**
     * Shared instance that supplies the starting state and receives the new lock state after a
     * successful request.
     */
    private val hallBaseViewModel = HallBaseViewModel.getHallBaseViewModel()
    private val settingViewModel: HallSettingViewModel by viewModel()
    private val binding: HallDialogSetPasswordBinding by FragmentViewBinding(HallDialogSetPasswordBinding::class.java, this)
    /**
     * Stays null when the hall model or its basic info is missing; submit then sends nothing and
     * shows no feedback.
     */
    private var hallId: String? = null
    /**
     * Overwritten from the toggle in submit, and read later by the observer to choose between the
     * lock and unlock updates.
     */
    private var hallIsPrivate = false
    private var hallPassword: String? = null

    override fun resourceId(): Int {
        return R.layout.hall_dialog_set_password
    }

    override fun viewModelClass(): Nothing? {
        return null
    }

    override fun initView() {
        val params = dialog?.window?.attributes
        dialog?.window?.setBackgroundDrawableResource(R.color.transparent)
        params?.run {
            width = WindowManager.LayoutParams.MATCH_PARENT
            gravity = Gravity.CENTER
            dimAmount = 0.5f
        }
        // The dialog can only be closed through its buttons or dismiss().
        dialog?.setCanceledOnTouchOutside(false)
        // 六位验证码输入框，按屏幕宽度计算每格高度
        val layoutParams = binding.codeEditText.layoutParams
        val margin = DisplayUtils.dp2px(6f)
        val padding = DisplayUtils.dp2px(54f * 2)
        // Sizes each of six cells with five 6dp gaps inside 54dp side padding. On a 1080px screen
        // at density 3: (1080 - 324 - 18*5) / 6 = 111px.
        layoutParams.height = (ScreenUtils.getScreenWidth(context) - padding - margin * 5) / 6
        binding.codeEditText.run {
            this@run.layoutParams = layoutParams
        }
    }

    override fun initEvent() {
        binding.partyPrivacyToggle.setOnToggleChangeListener {
            // Clears the text on every toggle change, so turning privacy back on does not restore
            // the earlier password.
            binding.codeEditText.setText(null)
            updateEditEnable(it)
            if (it) {
                binding.codeEditText.showSoftInput()
            }
        }
        binding.tvCommonCancel.clickWithTrigger { dismiss() }
        binding.tvCommonConfirm.clickWithTrigger { submit() }
    }

    override fun initData() {
        hallBaseViewModel.getHallModel()?.let { hallId = it.basic?.hid }
        hallIsPrivate = hallBaseViewModel.getHallIsPrivate()
        binding.partyPrivacyToggle.setToggleStatus(hallIsPrivate)
        updateEditEnable(hallIsPrivate)
        if (hallIsPrivate) {
            // The password is loaded only for a hall that is already private.
            hallPassword = hallBaseViewModel.getHallPrivatePassword()
            hallPassword?.run { binding.codeEditText.setText(this) }
        }
    }

    private fun updateEditEnable(isOpen: Boolean) {
        binding.codeEditText.isEnabled = isOpen
    }

    private fun submit() {
        hallIsPrivate = binding.partyPrivacyToggle.getToggleStatus()

        val code = binding.codeEditText.text.toString().trim()
        // The trimmed code must be exactly 6 characters, so "12345" shows the toast and sends
        // nothing.
        if (hallIsPrivate && (TextUtils.isEmpty(code) || code.length != 6)) {
            ToastUtil.showToast(R.string.please_input_correct_code)
            return
        }

        // Saved here because the observer needs the submitted code after the async result arrives.
        this.hallPassword = if (hallIsPrivate) code else null

        hallId?.run {
            this@HallSetPassDialog.showProgressDialog("")
            if (hallIsPrivate) {
                settingViewModel.hallLock(this, code)
            } else {
                settingViewModel.hallUnLock(this)
            }
        }
    }

    override fun initObserve() {
        super.initObserve()
        // Runs once per result; it depends on hallIsPrivate and hallPassword still holding the
        // values from the last submit.
        settingViewModel.editHallLockStateLiveDataModel.observe(this) {
            dismissProgressDialog()
            if (it.isSuccess) {
                hallSettingSuccessThinkDataEvent("厅锁")
                //修改房密码
                if (hallIsPrivate) {
                    hallPassword?.run {
                        hallBaseViewModel.editHallUpdateLockSuccess(this)
                    }
                } else {
                    hallBaseViewModel.editHallUpdateUnLockSuccess()
                }
                // 关闭
                dismiss()
            } else {
                // On failure the dialog stays open so the user can retry.
                it.showError?.run {
                    ToastUtil.showToast(this)
                }
            }

        }
    }

    private fun hallSettingSuccessThinkDataEvent(typeStr: String) {
        // chatroom_id is sent as null if the hall id was never loaded.
        ThinkDataManager.getInstance().onEvent(
            "chatroom_success_hall_setting_event",
            mapOf(
                "type" to typeStr,
                "chatroom_id" to hallId,
            )
        )
    }

}
