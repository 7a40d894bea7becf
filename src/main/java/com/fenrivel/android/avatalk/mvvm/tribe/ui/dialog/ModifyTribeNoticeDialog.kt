/*
 * Edits a tribe notice through a TribeScopeViewModel shared with the host screen. A text watcher
 * keeps the entry within TRIBE_NOTICE_MAX_LENGTH, as measured by getStringCount, and reports the
 * count. Save sends the text to modifyTribeNotice, and the observer on modifyTribeLiveData
 * dismisses on success or shows the error.
 */
package com.fenrivel.android.avatalk.mvvm.tribe.ui.dialog

import android.text.Editable
import android.text.InputFilter
import android.text.TextWatcher
import android.view.Gravity
import android.view.ViewGroup
import com.fenrivel.android.avatalk.R
import com.fenrivel.android.avatalk.base.AvatalkBaseDialog
import com.fenrivel.android.avatalk.base.binding.viewbind.FragmentViewBinding
import com.fenrivel.android.avatalk.base.ext.clickWithTrigger
import com.fenrivel.android.avatalk.base.utils.ToastUtil
import com.fenrivel.android.avatalk.databinding.DialogModifyTribeNoticeLayoutBinding
import com.fenrivel.android.avatalk.mvvm.tribe.viewmodel.TribeScopeViewModel
import com.fenrivel.android.im.uikit.util.SoftKeyBoardUtil
import org.koin.androidx.viewmodel.ext.android.sharedViewModel

/**
 * effect : 修改部落公告
 */
class ModifyTribeNoticeDialog : AvatalkBaseDialog<Nothing>() {

    /**
     * Scoped to the hosting activity, so the notice stored on success is seen by the host as well.
     */
    private val mTribeScopeViewModel: TribeScopeViewModel by sharedViewModel()
    private val binding: DialogModifyTribeNoticeLayoutBinding by FragmentViewBinding(
        DialogModifyTribeNoticeLayoutBinding::class.java,
        this
    )

    override fun resourceId(): Int {
        return R.layout.dialog_modify_tribe_notice_layout
    }

    override fun initView() {
        // Stretches the dialog across the screen width, sized to its content and centred.
        dialog?.window?.attributes?.apply {
            width = ViewGroup.LayoutParams.MATCH_PARENT
            height = ViewGroup.LayoutParams.WRAP_CONTENT
            gravity = Gravity.CENTER
        }
        binding.vm = mTribeScopeViewModel
    }


    override fun viewModelClass(): Nothing? {
        return null
    }

    override fun initEvent() {

        binding.close.clickWithTrigger {
            dismiss()
        }

        binding.etTribeNotice.editText?.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {

            }

            override fun afterTextChanged(s: Editable?) {
                // The count is in getStringCount units, which need not equal the character length
                // used below.
                val stringCount = mTribeScopeViewModel.getStringCount(s.toString())
                if (s != null && stringCount > mTribeScopeViewModel.TRIBE_NOTICE_MAX_LENGTH) {
                    var end = s.length
                    // Drops one trailing char at a time until the prefix fits, then steps back
                    // once more if the cut would leave a lone high surrogate, so a surrogate pair
                    // is never split.
                    while (end > 0 && mTribeScopeViewModel.getStringCount(s.substring(0, end)) > mTribeScopeViewModel.TRIBE_NOTICE_MAX_LENGTH) end--
                    if (end > 0 && Character.isHighSurrogate(s[end - 1])) end--
                    s.delete(end, s.length)
                    // Deleting from the Editable fires this watcher again, and that pass, now
                    // within the limit, sets the filter and the count.
                    return
                }
                // Caps characters at what is already typed plus the remaining units: max 100,
                // count 80 and length 60 give 80 characters, so 20 more.
                val et =
                    (mTribeScopeViewModel.TRIBE_NOTICE_MAX_LENGTH - stringCount + s.toString().length)
                binding.etTribeNotice.editText?.filters =
                    arrayOf<InputFilter>(
                        InputFilter.LengthFilter(et)
                    )
                mTribeScopeViewModel.updateNoticeCount(stringCount)
            }
        })

        binding.saveBtn?.clickWithTrigger {
            binding.etTribeNotice.editText?.let {
                SoftKeyBoardUtil.hideKeyBoard(it)
            }
            // The result arrives through modifyTribeLiveData, observed in initObserve.
            mTribeScopeViewModel.modifyTribeNotice(binding.etTribeNotice.editText?.text?.toString())
        }


        // Tapping outside the text field only hides the keyboard.
        binding.root.clickWithTrigger {
            binding.etTribeNotice.editText?.let {
                SoftKeyBoardUtil.hideKeyBoard(it)
            }
        }
    }

    override fun initObserve() {
        super.initObserve()
        mTribeScopeViewModel.modifyTribeLiveData?.observe(this) {
            if (it.isSuccess) {
                // Stores the notice from the response, not the typed text, in the shared model
                // before closing.
                mTribeScopeViewModel.tribeNotification.set(it.response?.notice)
                dismiss()
            } else {
                context?.let { context ->
                    ToastUtil.showTop(context, it.showError ?: "")
                }

            }
        }
    }

    override fun initData() {
    }
}
