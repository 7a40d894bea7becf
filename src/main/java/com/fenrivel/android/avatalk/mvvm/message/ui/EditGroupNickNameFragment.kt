/*
 * Lets the user edit their own nickname in a group chat and submit it through GroupChatViewModel,
 * which is shared via sharedViewModel. initData reads the ChatInfo and EditValueBean from the
 * arguments, fills the editor and hands the ChatInfo to the view model. From then on, the text
 * listener keeps the length counter, the warning and the save button in step with the input.
 * Saving hides the keyboard and sends the request. initObserve navigates up on success or shows
 * the error in a snackbar.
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
import com.fenrivel.android.avatalk.mvvm.message.viewmodel.GroupChatViewModel
import com.fenrivel.android.avatalk.utils.MyLengthTextFilter
import com.fenrivel.android.im.uikit.model.ChatInfo
import com.fenrivel.android.im.uikit.util.SoftKeyBoardUtil
import org.jetbrains.anko.textColor
import org.koin.androidx.viewmodel.ext.android.sharedViewModel

/**
 * 修改我在这个群中的昵称名字
 */
class EditGroupNickNameFragment : AvatalkBaseFragment() {
    private var mEditValueBean: EditValueBean? = null
    private var mChatInfo: ChatInfo? = null
    private val binding by FragmentViewBinding(FragmentEditSettingsValueBinding::class.java, this)
    private val mGroupViewModel: GroupChatViewModel by sharedViewModel()

    override fun setStateViewModel() = null

    override fun resourceId(): Int{
        return R.layout.fragment_edit_settings_value
    }

    override fun initView() {
        ImmersionBar.with(this)
            .statusBarDarkFont(true)
            .titleBar(binding.header.titleBar)
            .init()
        // The counter reads as count slash limit, for example "10/24". It is set here so it is
        // correct before the first edit.
        binding.txtWordsCount.text = getWorldCount().toString() + "/" + MAX_LENGTH
        // Assigning the array replaces any filters already on the field.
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
        // A count of 25 or more turns the counter red, shows the warning and disables save.
        // Otherwise save is enabled only for non-blank text, so input made only of whitespace
        // cannot be submitted.
        binding.editText.afterTextChanged = {
            binding.txtWordsCount.text = getWorldCount().toString() + "/" + MAX_LENGTH
            if (getWorldCount() > MAX_LENGTH) {
                binding.txtWordsCount.textColor = ResourcesUtils.getColor(R.color.red)
                binding.txtWordsWarning.visibility = View.VISIBLE
                binding.btnSave.isEnabled = false
            } else {
                binding.txtWordsCount.textColor = ResourcesUtils.getColor(R.color.text_color_gray)
                binding.txtWordsWarning.visibility = View.INVISIBLE
                binding.btnSave.isEnabled = !binding.editText.text.isNullOrBlank()
            }
        }
    }

    /**
     * 获取当前字符的长度
     */
    private fun getWorldCount(): Int {
        // The count comes from BaseStringUtils using the "UTF-8" charset name, so it may differ
        // from the character count. Both the counter and MAX_LENGTH are measured in this unit.
        return BaseStringUtils.getWordCountCode(binding.editText.text.toString(), "UTF-8")
    }

    private fun saveClick() {
        modifyMyGroupNickName()
    }

    /**
     * 修改我的群昵称
     */
    private fun modifyMyGroupNickName() {
        // Empty input sends nothing. Whitespace-only input is stopped earlier by the save button
        // state, not by this check.
        if (binding.editText.text.isNullOrEmpty()) {
            return
        }
        // Before sending, the text goes through BaseStringUtils.subString with MAX_LENGTH passed
        // for both limits.
        mGroupViewModel.modifyMyGroupNickname(BaseStringUtils.subString(
            binding.editText.text.toString(),
            MAX_LENGTH, MAX_LENGTH))
    }

    override fun initData() {
        arguments?.let { data ->
            mChatInfo = data.getSerializable(KEY_CHAT_INFO) as ChatInfo?
            mEditValueBean = data.getParcelable(INTENT_KEY)
            // The editor is filled only when an EditValueBean was passed. The ChatInfo is still
            // forwarded below either way.
            mEditValueBean?.let { settingsBean ->
                binding.header.headerTitle.text = settingsBean.title
                binding.tvTips.text = ResourcesUtils.getString(R.string.modify_nick_name_in_goup)
                binding.editText.setText(settingsBean.editValue)
                binding.editText.isFocusable = true
                binding.editText.isFocusableInTouchMode = true
                binding.editText.requestFocus()
                SoftKeyBoardUtil.showSoftKeyBoard(binding.editText)
                // Places the cursor after the prefilled text, or at 0 when the text is null.
                binding.editText.setSelection(binding.editText.text?.length ?: 0)
                // This runs after setText, so the prefilled value leaves save disabled until the
                // user edits.
                binding.btnSave.isEnabled = false
            }
        }
        // Runs even without arguments, in which case it receives null.
        mGroupViewModel.initChatInfo(mChatInfo)
    }

    override fun lazyLoadData() {
    }

    override fun initObserve() {
        super.initObserve()
        // The rename-group result and the nickname result are handled identically: on success it
        // navigates up, otherwise it shows showError.
        mGroupViewModel.listModelModifyGroupName.observe(this) {
            if (it.isSuccess) {
                nav()?.runCatchingNavigateUp()
            } else {
                ToastUtil.showSnackShortMessage(view, it.showError)
            }
        }
        mGroupViewModel.listModelModifyMyGroupNickName.observe(this) {
            if (it.isSuccess) {
                nav()?.runCatchingNavigateUp()
            } else {
                ToastUtil.showSnackShortMessage(view, it.showError)
            }
        }
    }

    companion object {
        const val INTENT_KEY = "data"
        const val KEY_CHAT_INFO = "chatInfo"
        private const val MAX_LENGTH = 24
    }
}
