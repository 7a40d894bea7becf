/*
 * Lets the user edit a group chat's notice and submit it through a GroupChatViewModel shared via
 * Koin's sharedViewModel. initData reads a ChatInfo and an EditValueBean from the arguments,
 * pre-fills the editor, shows the keyboard and passes the ChatInfo to the view model. Saving sends
 * the current text to modifyGroupNotice; the observed result either navigates up or shows an error
 * snackbar. A text watcher keeps the save button's enabled state and the length counter in step
 * with the editor.
 */
package com.fenrivel.android.avatalk.mvvm.message.ui

import android.text.Editable
import android.text.InputFilter
import android.text.TextWatcher
import com.gyf.immersionbar.ImmersionBar
import com.fenrivel.android.avatalk.R
import com.fenrivel.android.avatalk.base.AvatalkBaseFragment
import com.fenrivel.android.avatalk.base.binding.viewbind.FragmentViewBinding
import com.fenrivel.android.avatalk.base.ext.clickWithTrigger
import com.fenrivel.android.avatalk.base.utils.BaseStringUtils
import com.fenrivel.android.avatalk.base.utils.ResourcesUtils
import com.fenrivel.android.avatalk.base.utils.ToastUtil
import com.fenrivel.android.avatalk.databinding.FragmentEditGroupNoticeBinding
import com.fenrivel.android.avatalk.ext.runCatchingNavigateUp
import com.fenrivel.android.avatalk.mvvm.message.model.EditValueBean
import com.fenrivel.android.avatalk.mvvm.message.viewmodel.GroupChatViewModel
import com.fenrivel.android.avatalk.utils.MyLengthTextFilter
import com.fenrivel.android.im.uikit.model.ChatInfo
import com.fenrivel.android.im.uikit.util.SoftKeyBoardUtil
import org.koin.androidx.viewmodel.ext.android.sharedViewModel

class EditGroupNoticeFragment : AvatalkBaseFragment() {

    private val binding: FragmentEditGroupNoticeBinding by FragmentViewBinding(FragmentEditGroupNoticeBinding::class.java, this)

    private val mViewModel: GroupChatViewModel by sharedViewModel()
    private var mChatInfo: ChatInfo? = null
    private var mEditValueBean: EditValueBean? = null

    /**
     * Counts the current text with BaseStringUtils, passing "UTF-8" as the encoding name; the
     * counter label shows this count over MAX_LENGTH.
     */
    private fun getWorldCount(): Int {
        return BaseStringUtils.getWordCountCode(binding.editText.text.toString(), "UTF-8")
    }


    override fun resourceId(): Int {
        return R.layout.fragment_edit_group_notice
    }

    override fun initView() {
        ImmersionBar.with(this)
            .statusBarDarkFont(true)
            .titleBar(binding.header.titleBar).init()
        binding.header.headerTitle.text = ResourcesUtils.getString(R.string.modify_notice)

        // Assigning a new array replaces any input filters set in the layout, leaving only the
        // MyLengthTextFilter built with MAX_LENGTH.
        binding.editText.filters = arrayOf<InputFilter>(MyLengthTextFilter(MAX_LENGTH))

    }

    override fun initEvent() {
        binding.header.headerLeft.clickWithTrigger {
            SoftKeyBoardUtil.hideKeyBoard(binding.editText)
            nav()?.runCatchingNavigateUp()
        }
        binding.btnSave.clickWithTrigger {
            SoftKeyBoardUtil.hideKeyBoard(binding.editText)
            saveClick()
        }

        binding.editText.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(
                s: CharSequence?, start: Int, count: Int, after: Int
            ) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                // Save is enabled only when the text has non-whitespace content, so typing "   "
                // keeps it disabled.
                binding.btnSave.isEnabled = !binding.editText.text.isNullOrBlank()
            }

            override fun afterTextChanged(s: Editable?) {
                // Refreshes the counter after every change, for example "12/220".
                binding.tvNum.text = "${getWorldCount()}/$MAX_LENGTH"
            }
        })
    }


    private fun saveClick() {
        // Sends the text untrimmed; the outcome arrives through listModelModifyGroupNotice,
        // observed in initObserve.
        mViewModel.modifyGroupNotice(binding.editText.text.toString())
    }


    override fun initData() {
        // Either argument may be missing; a null mChatInfo is still passed to initChatInfo below.
        mChatInfo = arguments?.getSerializable(KEY_CHAT_INFO) as ChatInfo?
        mEditValueBean = arguments?.getParcelable(INTENT_KEY)
        mEditValueBean?.let {
            binding.header.headerTitle.text = it.title
            binding.editText.setText(it.editValue)
            binding.editText.apply {
                isFocusable = true
                isFocusableInTouchMode = true
                requestFocus()
                SoftKeyBoardUtil.showSoftKeyBoard(this)
            }
            // Puts the cursor after the pre-filled text, or at 0 when editValue is null.
            binding.editText.setSelection(it.editValue?.length ?: 0)

            // Runs after setText, so the pre-filled value alone leaves save disabled until the
            // user edits the text.
            binding.btnSave.isEnabled = false
        }
        mViewModel.initChatInfo(mChatInfo)
    }

    override fun initObserve() {
        super.initObserve()
        // Success navigates up; failure shows showError in a snackbar on the fragment's view.
        mViewModel.listModelModifyGroupNotice.observe(this) {
            if (it.isSuccess) {
                nav()?.runCatchingNavigateUp()
            } else {
                ToastUtil.showSnackShortMessage(view, it.showError)
            }
        }
    }

    override fun setStateViewModel() = null

    companion object {
        const val INTENT_KEY = "data"
        const val KEY_CHAT_INFO = "chatInfo"
        const val MAX_LENGTH = 220
    }

    override fun lazyLoadData() {

    }


}
