/*
 * Lets the user edit a hall's notice in a centered, dimmed dialog and submit it. initView reads
 * the hall id and current notice from the shared HallBaseViewModel and prefills the input, capped
 * at MAX_LENGTH characters. initEvent wires cancel, confirm and a text watcher that keeps a
 * character counter and its color in step with the input. Confirm hides the keyboard and sends the
 * trimmed text through HallSettingViewModel behind a progress dialog. initObserve handles the
 * reply: on success it writes the response into the shared hall model and closes, and on failure
 * it toasts the error.
 */
package com.fenrivel.android.avatalk.mvvm.hall.ui.dialog

import android.text.Editable
import android.text.InputFilter
import android.text.TextUtils
import android.text.TextWatcher
import android.view.Gravity
import android.view.WindowManager
import com.fenrivel.android.avatalk.R
import com.fenrivel.android.avatalk.base.AvatalkBaseDialog
import com.fenrivel.android.avatalk.base.binding.viewbind.FragmentViewBinding
import com.fenrivel.android.avatalk.base.ext.clickWithTrigger
import com.fenrivel.android.avatalk.base.utils.ResourcesUtils
import com.fenrivel.android.avatalk.base.utils.ToastUtil
import com.fenrivel.android.avatalk.databinding.HallDialogSetNoticeBinding
import com.fenrivel.android.avatalk.mvvm.hall.viewmodel.HallBaseViewModel
import com.fenrivel.android.avatalk.mvvm.hall.viewmodel.HallSettingViewModel
import com.fenrivel.android.avatalk.base.utils.DeviceUtils
import org.koin.androidx.viewmodel.ext.android.viewModel

class HallSetNoticeDialog : AvatalkBaseDialog<Nothing>() {

    /**
     * Set from the shared hall model in initView; while it is null, confirming sends nothing.
     */
    private var hallId: String? = null
    /**
     * Holds the prefilled notice, then is overwritten with the trimmed input on submit.
     */
    private var noticeStr: String? = null

    /**
     * Taken from a static accessor, so this dialog reads and updates the same hall model instance
     * that accessor returns elsewhere.
     */
    private val hallBaseViewModel = HallBaseViewModel.getHallBaseViewModel()

    private val settingViewModel by viewModel<HallSettingViewModel>()

    private val binding by FragmentViewBinding(HallDialogSetNoticeBinding::class.java, this)

    companion object {
        // One limit drives the typing filter, the truncation of the prefilled notice, and the
        // point where the counter turns to the error color.
        private const val MAX_LENGTH = 300
    }

    override fun viewModelClass(): Nothing? = null

    override fun resourceId(): Int = R.layout.hall_dialog_set_notice

    override fun initView() {
        val lp = dialog?.window?.attributes

        dialog?.window?.run {
            setBackgroundDrawableResource(R.color.transparent)
        }
        lp?.run {
            // The dialog spans the full window width.
            width = WindowManager.LayoutParams.MATCH_PARENT
            gravity = Gravity.CENTER
            dimAmount = 0.5f
        }
        // A touch outside the dialog does not close it, so only the buttons end an edit that way.
        dialog?.setCanceledOnTouchOutside(false)

        binding.editNotice?.filters = arrayOf(InputFilter.LengthFilter(MAX_LENGTH))

        hallBaseViewModel.getHallModel()?.run {
            basic?.run {
                hallId = hid
                noticeStr = notice
            }
        }

        binding.editNotice.run {
            noticeStr?.run {
                // Cut an over-long notice down to the input limit
                if (length > MAX_LENGTH) {
                    noticeStr = substring(0, MAX_LENGTH)
                }
                setText(noticeStr)
                // noticeStr is a mutable property, so it cannot be smart-cast here; it was
                // assigned a non-null value just above. This puts the cursor at the end of the
                // text.
                setSelection((noticeStr as String).length)
                // Brings the counter and its color in line with the prefilled text.
                updateTextChange()
            }
            isFocusable = true
            isFocusableInTouchMode = true
            requestFocus()
        }
    }

    override fun initData() {
    }

    override fun initEvent() {
        binding.tvCommonCancel.clickWithTrigger { dismiss() }

        binding.tvCommonConfirm.clickWithTrigger {
            hideSoftInput()
            submit()
        }

        binding.editNotice.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            }

            override fun afterTextChanged(str: Editable?) {
                // The raw length written here is replaced by updateTextChange, which counts the
                // trimmed text, so "  hi " shows 2.
                if (!TextUtils.isEmpty(str)) {
                    binding.editNoticeSize.text = str.toString().length.toString()
                } else {
                    binding.editNoticeSize.text = "0"
                }
                updateTextChange()
            }
        })
    }

    private fun submit() {
        // Surrounding whitespace is stripped, and the trimmed text is what the request sends.
        noticeStr = binding.editNotice.text.toString().trim()

        // With no hall id, no progress dialog is shown and the dialog stays open.
        hallId?.let {
            showProgressDialog()
            settingViewModel.hallEditNotice(it, noticeStr ?: "")
        }
    }

    private fun updateTextChange() {
        val s = binding.editNotice.text.toString().trim()
        binding.editNoticeSize.text = s.length.toString()

        // A trimmed length of 300 turns both the count and max labels to the error color; 299
        // keeps them normal.
        if (s.length >= MAX_LENGTH) {
            binding.editNoticeSize.setTextColor(
                ResourcesUtils.getColor(R.color.color_error_text)
            )
            binding.editNoticeMax.setTextColor(
                ResourcesUtils.getColor(R.color.color_error_text)
            )
        } else {
            binding.editNoticeSize.setTextColor(
                ResourcesUtils.getColor(R.color.color_normal_text)
            )
            binding.editNoticeMax.setTextColor(
                ResourcesUtils.getColor(R.color.color_normal_text)
            )
        }
    }

    fun hideSoftInput() {
        DeviceUtils.hideSoftInput(requireContext(), binding.editNotice)
    }

    override fun initObserve() {
        settingViewModel.editHallNoticeLiveDataModel.observe(this) {
            // The progress dialog is closed for both success and failure.
            dismissProgressDialog()
            if (it.isSuccess) {
                // The shared hall model is updated from the server's response before the dialog
                // closes.
                hallBaseViewModel.editHallBasicInfoUpdateHallModel(it.response)
                dismiss()
            } else {
                // If the failure carries no message, nothing is shown and the dialog stays open
                // for another try.
                it.showError?.run {
                    ToastUtil.showToast(this)
                }
            }
        }
    }
}
