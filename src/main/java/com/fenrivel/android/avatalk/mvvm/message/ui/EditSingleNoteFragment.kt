/*
 * Lets the user edit the remark for a single chat and submit it through the activity-shared
 * SingleChatViewModel. initData reads the chat and the starting text from the arguments and fills
 * the field, falling back to the chat name when the text is blank. It then focuses the field and
 * opens the keyboard. Each edit refreshes the counter against MAX_LENGTH and decides whether
 * saving is allowed. Save sends the text with the chat id, and initObserve closes the screen on
 * success or shows the error otherwise.
 */
package com.fenrivel.android.avatalk.mvvm.message.ui

import android.text.InputFilter
import android.view.View
import com.gyf.immersionbar.ImmersionBar
import com.fenrivel.android.avatalk.R
import com.fenrivel.android.avatalk.base.AvatalkBaseFragment
import com.fenrivel.android.avatalk.base.binding.viewbind.FragmentViewBinding
import com.fenrivel.android.avatalk.base.ext.clickWithTrigger
import com.fenrivel.android.avatalk.base.utils.BaseStringUtils
import com.fenrivel.android.avatalk.base.utils.ResourcesUtils
import com.fenrivel.android.avatalk.base.utils.ToastUtil
import com.fenrivel.android.avatalk.databinding.FragmentEditSettingsValueBinding
import com.fenrivel.android.avatalk.ext.runCatchingNavigateUp
import com.fenrivel.android.avatalk.mvvm.message.model.EditValueBean
import com.fenrivel.android.avatalk.mvvm.message.viewmodel.SingleChatViewModel
import com.fenrivel.android.avatalk.utils.MyLengthTextFilter
import com.fenrivel.android.im.uikit.model.ChatInfo
import com.fenrivel.android.im.uikit.util.SoftKeyBoardUtil
import org.jetbrains.anko.setTextColor
import org.koin.androidx.viewmodel.ext.android.sharedViewModel

class EditSingleNoteFragment : AvatalkBaseFragment() {

    override fun setStateViewModel(): Nothing? = null

    private val binding: FragmentEditSettingsValueBinding by FragmentViewBinding(
        FragmentEditSettingsValueBinding::class.java,
        this
    )

    private var mEditValueBean: EditValueBean? = null
    private var mChatInfo: ChatInfo? = null

    companion object {
        const val INTENT_KEY = "data"
        const val KEY_CHAT_INFO = "chatInfo"
        /**
         * One limit drives the input filter, the counter text and the cut applied before saving.
         */
        private const val MAX_LENGTH = 24
    }


    /**
     * Koin's sharedViewModel scopes the instance to the host activity, so setNoteLiveData is the
     * same stream other fragments of that activity use.
     */
    private val mSingleViewModel by sharedViewModel<SingleChatViewModel>()

    override fun resourceId(): Int = R.layout.fragment_edit_settings_value

    override fun initView() {
        ImmersionBar.with(this).statusBarDarkFont(true).titleBar(binding.header.titleBar).init()
        binding.txtWordsCount.text = getWorldCount().toString() + "/" + MAX_LENGTH
        //设置edittext 长度
        binding.editText.filters = arrayOf<InputFilter>(MyLengthTextFilter(MAX_LENGTH))
    }

    override fun initEvent() {
        binding.header.headerLeft.clickWithTrigger {
            // The keyboard is closed before the screen is left or the save starts.
            SoftKeyBoardUtil.hideKeyBoard(binding.editText)
            nav()?.runCatchingNavigateUp()
        }

        binding.btnSave.clickWithTrigger {
            SoftKeyBoardUtil.hideKeyBoard(binding.editText)
            saveClick()
        }

        // Over the limit, e.g. a count of 25 against 24, the counter turns red, the warning shows
        // and save is disabled; at 24 or below, save is enabled only for non-blank text.
        binding.editText.afterTextChanged = {
            binding.txtWordsCount.text = "${getWorldCount()}/$MAX_LENGTH"
            if (getWorldCount() > MAX_LENGTH) {
                binding.txtWordsCount.setTextColor(ResourcesUtils.getColor(R.color.red))
                binding.txtWordsWarning.visibility = View.VISIBLE
                binding.btnSave.isEnabled = false
            } else {
                binding.txtWordsCount.setTextColor(ResourcesUtils.getColor(R.color.text_color_gray))
                binding.txtWordsWarning.visibility = View.INVISIBLE
                binding.btnSave.isEnabled = !(binding.editText.text.isNullOrBlank())
            }
        }

    }

    private fun getWorldCount() = BaseStringUtils.getWordCountCode(binding.editText.text.toString(), "UTF-8")

    private fun saveClick() {
        modifySingleNote()
    }

    //设置备注
    private fun modifySingleNote() {
        val inputStr = binding.editText.text
        // Empty input returns before the view model call, so no result is posted and the screen
        // stays open.
        if (inputStr.isNullOrEmpty()) return
        // The text goes through BaseStringUtils.subString with MAX_LENGTH, and a missing chat id
        // is sent as an empty string.
        mSingleViewModel.setRemarkInfo(
            BaseStringUtils.subString(binding.editText.text.toString(), MAX_LENGTH, MAX_LENGTH) ?: "",
            mChatInfo?.id ?: ""
        )

    }


    override fun initData() {
        // ChatInfo is read as Serializable under KEY_CHAT_INFO, and the edit value as Parcelable
        // under INTENT_KEY.
        mChatInfo = arguments?.getSerializable(KEY_CHAT_INFO) as ChatInfo?
        mEditValueBean = arguments?.getParcelable(INTENT_KEY)
        mEditValueBean?.run {
            binding.header.headerTitle.text = this.title
            binding.editText.setText(this.editValue ?: "")
            binding.tvTips.text = ResourcesUtils.getStr(R.string.set_remark_hint)
            binding.editText.isFocusable = true
            binding.editText.isFocusableInTouchMode = true
            binding.editText.requestFocus()

            // The keyboard opens after focus is requested, and the cursor is then placed after the
            // prefilled value.
            SoftKeyBoardUtil.showSoftKeyBoard(binding.editText)

            //设置光标位置
            binding.editText.setSelection(this.editValue?.length ?: 0)
            // Save starts disabled, and only the text-change callback can enable it.
            binding.btnSave.isEnabled = false
        }

        // This check runs whether or not a bean was passed, so a missing or blank edit value is
        // replaced by the chat name.
        if (binding.editText.text?.isBlank() == true) {
            binding.editText.setText(mChatInfo?.chatName)
        }

    }


    override fun lazyLoadData() {
    }

    override fun initObserve() {
        super.initObserve()
        // Success leaves the screen, and any failure keeps it open and shows state.showError in a
        // snackbar.
        mSingleViewModel.setNoteLiveData.observe(this) { state ->
            if (state.isSuccess) {
                nav()?.runCatchingNavigateUp()
            } else {
                ToastUtil.showSnackShortMessage(view, state.showError)
            }
        }

    }


}
