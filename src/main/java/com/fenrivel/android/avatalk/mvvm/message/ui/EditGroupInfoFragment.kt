/*
 * Lets the user rename a group chat. initData reads a GroupInfo from the fragment arguments, fills
 * the name field and passes the info to the shared GroupChatViewModel through initChatInfo. While
 * the user types, a text handler compares the word count with the 24 limit and enables Save only
 * when the count fits and the name is not blank. Save calls modifyGroupName on the same view
 * model. initObserve watches the result: on success it navigates up, and on failure it shows a
 * snackbar.
 */
package com.fenrivel.android.avatalk.mvvm.message.ui

import android.view.View

import com.gyf.immersionbar.ImmersionBar
import com.fenrivel.android.avatalk.R
import com.fenrivel.android.avatalk.base.AvatalkBaseFragment
import com.fenrivel.android.avatalk.base.binding.viewbind.FragmentViewBinding
import com.fenrivel.android.avatalk.base.ext.clickWithTrigger
import com.fenrivel.android.avatalk.base.utils.BaseStringUtils
import com.fenrivel.android.avatalk.base.utils.LogUtils
import com.fenrivel.android.avatalk.base.utils.ResourcesUtils
import com.fenrivel.android.avatalk.base.utils.ToastUtil
import com.fenrivel.android.avatalk.databinding.FragmentEditGroupInfoBinding
import com.fenrivel.android.avatalk.ext.runCatchingNavigateUp
import com.fenrivel.android.avatalk.mvvm.message.viewmodel.GroupChatViewModel
import com.fenrivel.android.avatalk.utils.MyLengthTextFilter
import com.fenrivel.android.im.uikit.model.GroupInfo
import com.fenrivel.android.im.uikit.util.SoftKeyBoardUtil

import org.jetbrains.anko.textColor
import org.koin.androidx.viewmodel.ext.android.sharedViewModel

class EditGroupInfoFragment : AvatalkBaseFragment() {

    companion object {
      const val KEY_CHAT_INFO: String = "chatInfo"
      /**
       * Used both by the input filter and by the count check in the text handler, so both limits
       * stay at the same value.
       */
      private const val MAX_LENGTH: Int = 24
    }

    private var mChatInfo: GroupInfo? = null
    /**
     * Koin's sharedViewModel resolves the instance from the host activity, so other fragments of
     * that activity see the same GroupChatViewModel.
     */
    private val mViewModel: GroupChatViewModel by sharedViewModel()
    private val binding: FragmentEditGroupInfoBinding by FragmentViewBinding(FragmentEditGroupInfoBinding::class.java, this)
    override fun resourceId(): Int = R.layout.fragment_edit_group_info

    override fun setStateViewModel(): Nothing? = null

    override fun lazyLoadData() {

    }

    override fun initView() {
        ImmersionBar.with(this).statusBarDarkFont(true).titleBar(binding.header.titleBar).init()
        binding.header.headerTitle.text = ResourcesUtils.getString(R.string.modify_group_name)
        binding.editGroupName.filters = arrayOf(MyLengthTextFilter(MAX_LENGTH))
    }

    override fun initEvent() {
        binding.header.headerLeft.clickWithTrigger {
            SoftKeyBoardUtil.hideKeyBoard(binding.editGroupName)
            nav()?.runCatchingNavigateUp()
        }
        binding.btnSave.clickWithTrigger {
            SoftKeyBoardUtil.hideKeyBoard(binding.editGroupName)
            saveClick()
        }
        binding.editGroupName.afterTextChanged = {
            binding.txtWordsCount.text = "${getWorldCount()}/$MAX_LENGTH"

            if (getWorldCount() > MAX_LENGTH) {
                binding.txtWordsCount.textColor = ResourcesUtils.getColor(R.color.red)
                binding.txtWordsWarning.visibility = View.VISIBLE
                binding.btnSave.isEnabled = false
            } else {
                binding.txtWordsCount.textColor = ResourcesUtils.getColor(R.color.text_color_gray)
                binding.txtWordsWarning.visibility = View.GONE
                binding.btnSave.isEnabled = !binding.editGroupName.text.isNullOrBlank()
            }
        }
    }

    /**
     * The count comes from BaseStringUtils, using the field's current text and the charset name
     * "UTF-8". It is recomputed on every call, twice for each text change.
     */
    private fun getWorldCount(): Int {
        return BaseStringUtils.getWordCountCode(binding.editGroupName.text.toString(), "UTF-8")
    }

    private fun saveClick() {
        // Only an empty name is rejected here. Blank names are kept out because the text handler
        // disables Save for them.
        if (binding.editGroupName.text.isNullOrEmpty()) {
            return
        }
        mViewModel.modifyGroupName(binding.editGroupName.text.toString())
    }

    override fun initData() {
        // The argument is optional. When it is missing, the field stays unfilled and initChatInfo
        // receives null.
        mChatInfo = arguments?.getSerializable(KEY_CHAT_INFO) as GroupInfo?
        mChatInfo?.let { groupInfo ->
            LogUtils.d("EditGroupInfoFragment $groupInfo")
            binding.groupAvatar.setIconUrls(listOf(groupInfo.avatar))
            binding.editGroupName.setText(groupInfo.groupName)
            binding.editGroupName.isFocusable = true
            binding.editGroupName.isFocusableInTouchMode = true
            binding.editGroupName.requestFocus()
            SoftKeyBoardUtil.showSoftKeyBoard(binding.editGroupName)

            // Puts the cursor at the end of the loaded name. Any exception from setSelection is
            // swallowed.
            runCatching {
                binding.editGroupName.setSelection(binding.editGroupName.text?.length ?: 0)
            }
            // Runs after setText, so Save starts disabled until the user edits the name, whatever
            // the text handler set.
            binding.btnSave.isEnabled = false
        }
        mViewModel.initChatInfo(mChatInfo)
    }

    override fun initObserve() {
        super.initObserve()
        // The fragment is the lifecycle owner. The error text comes from showError on the result.
        mViewModel.listModelModifyGroupName.observe(this, {
            if (it.isSuccess) {
                nav()?.runCatchingNavigateUp()
            } else {
                ToastUtil.showSnackShortMessage(view, it.showError)
            }
        })
    }
}
