/*
 * Shows a centered rule dialog whose create button stays disabled while the TribeStudioViewModel
 * counts down, then opens CreateHallDialog. initView starts the countdown, and the observer set up
 * in initObserve rewrites the button on each tick.
 */
package com.fenrivel.android.avatalk.mvvm.tribe.ui.dialog

import android.view.Gravity
import android.view.ViewGroup
import com.fenrivel.android.avatalk.R
import com.fenrivel.android.avatalk.base.AvatalkBaseDialog
import com.fenrivel.android.avatalk.base.binding.viewbind.FragmentViewBinding
import com.fenrivel.android.avatalk.base.ext.clickWithTrigger
import com.fenrivel.android.avatalk.databinding.DialogCreateHallRuleBinding
import com.fenrivel.android.avatalk.mvvm.tribe.viewmodel.TribeStudioViewModel
import com.fenrivel.android.avatalk.utils.ResourcesUtils
import org.koin.androidx.viewmodel.ext.android.viewModel

/**
 * 创建聊天室规则
 */
class CreateHallRuleDialog : AvatalkBaseDialog<Nothing>() {

    private val binding by FragmentViewBinding(DialogCreateHallRuleBinding::class.java)
    /**
     * Obtained through Koin rather than the base class, since viewModelClass returns null. It both
     * starts the countdown and supplies the ticks observed below.
     */
    private val mViewModel: TribeStudioViewModel by viewModel()

    override fun resourceId(): Int {
        return R.layout.dialog_create_hall_rule
    }

    override fun initView() {
        dialog?.window?.attributes?.also {
            it.width = ViewGroup.LayoutParams.MATCH_PARENT
            it.height = ViewGroup.LayoutParams.WRAP_CONTENT
            it.gravity = Gravity.CENTER
        }
        mViewModel.startCountDown()
    }

    override fun initEvent() {
        binding.close.clickWithTrigger {
            this@CreateHallRuleDialog.dismiss()
        }
        binding.createBtn.clickWithTrigger {
            val instance = CreateHallDialog()
            // Shown on the parent fragment manager rather than this dialog's child manager, so the
            // new dialog is not torn down when this one is dismissed on the next line.
            instance.showNow(parentFragmentManager, "createHall")
            this@CreateHallRuleDialog.dismiss()
        }
    }

    override fun initData() {

    }

    override fun initObserve() {
        super.initObserve()
        mViewModel.countDownLiveData.observe(this) {
            // Zero or below enables the button with the plain label. For example, a tick of 5
            // shows "5 s " plus the create text and keeps the button disabled.
            if (it <= 0) {
                binding.createBtn.text = ResourcesUtils.getString(R.string.create)
                binding.createBtn.isEnabled = true
            } else {
                binding.createBtn.text =
                    it.toString() + " s " + ResourcesUtils.getString(R.string.create)
                binding.createBtn.isEnabled = false
            }
        }
    }

    override fun viewModelClass(): Nothing? = null

}
