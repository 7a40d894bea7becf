/*
 * Lets the user edit their nickname. As the user types, the counter is updated and the complete
 * button is enabled only while the character count is between 1 and mViewModel.mNameLengthLimit.
 * Tapping complete sends the text through UserInfoEditViewModel.notifyNickName. The result comes
 * back on updateNicknameLiveData. On success it updates mNickName, UserInfoManager and the chat
 * profile, then hides the keyboard and navigates up; on failure it shows a snackbar. The edit view
 * model is activity-scoped through Koin's sharedViewModel, so other fragments of the same activity
 * see the updated mNickName.
 */
package com.fenrivel.android.avatalk.mvvm.mine.ui

import com.gyf.immersionbar.ImmersionBar
import com.fenrivel.android.avatalk.R
import com.fenrivel.android.avatalk.base.AvatalkBaseFragment
import com.fenrivel.android.avatalk.base.binding.viewbind.FragmentViewBinding
import com.fenrivel.android.avatalk.base.ext.clickWithTrigger
import com.fenrivel.android.avatalk.base.utils.ToastUtil
import com.fenrivel.android.avatalk.databinding.ActivityNickNameEditLayoutBinding
import com.fenrivel.android.avatalk.ext.runCatchingNavigateUp
import com.fenrivel.android.avatalk.mvvm.message.viewmodel.SingleChatViewModel
import com.fenrivel.android.avatalk.mvvm.mine.viewmodel.UserInfoEditViewModel
import com.fenrivel.android.avatalk.user.UserInfoManager
import com.fenrivel.android.avatalk.utils.ResourcesUtils
import com.fenrivel.android.avatalk.utils.StringUtils
import com.fenrivel.android.im.uikit.util.SoftKeyBoardUtil
import com.tencent.imsdk.v2.V2TIMUserFullInfo
import org.jetbrains.anko.sdk27.coroutines.textChangedListener
import org.koin.androidx.viewmodel.ext.android.sharedViewModel
import org.koin.androidx.viewmodel.ext.android.viewModel

class NickNameEditFragment : AvatalkBaseFragment() {

    val binding: ActivityNickNameEditLayoutBinding by FragmentViewBinding(
        ActivityNickNameEditLayoutBinding::class.java, this
    )

    val mViewModel: UserInfoEditViewModel by sharedViewModel()

    /**
     * Fragment-scoped; used only to push the confirmed nickname into the chat user profile.
     */
    val mSingleChatViewModel: SingleChatViewModel by viewModel()

    override fun resourceId(): Int {
        return R.layout.activity_nick_name_edit_layout
    }


    override fun initView() {
        ImmersionBar.with(this)
            .statusBarDarkFont(true)
            .titleBar(binding.title.titleBar)
            .init()


        // Gives the layout's binding expressions access to the shared view model.
        binding.vm = mViewModel

        binding.title.headerTitle.setText(ResourcesUtils.getString(R.string.nickname))
        binding.name?.requestFocus()
        binding.name?.textChangedListener {
            afterTextChanged {
                // A null Editable leaves the counter and button as they were.
                it ?: return@afterTextChanged
                val wordsCount = StringUtils.getWordsRealCount(it.toString(), 3)
                binding.textCount.text = "$wordsCount/${mViewModel.mNameLengthLimit}"
                // For example, with a limit of 10, a count of 10 enables the button, while 11
                // disables it and switches the counter to the error colour.
                when (wordsCount) {
                    //文本为空时，禁用完成按钮
                    0 -> {
                        binding.complete.isEnabled = false
                        binding.textCount.setTextColor(ResourcesUtils.getColor(R.color.color_normal_text))
                    }
                    in 1..mViewModel.mNameLengthLimit -> {
                        binding.complete.isEnabled = true
                        binding.textCount.setTextColor(ResourcesUtils.getColor(R.color.color_normal_text))
                    }
                    else -> {
                        binding.complete.isEnabled = false
                        binding.textCount.setTextColor(ResourcesUtils.getColor(R.color.color_error_text))
                    }
                }
            }
        }


    }

    override fun initObserve() {
        super.initObserve()
        mViewModel.updateNicknameLiveData.observe(this) {
            if (it.isSuccess) {
                // Only the server's returned nickname is stored here and in UserInfoManager. Only
                // the chat profile below falls back to the typed text when the response has none.
                mViewModel.mNickName.set(it.response?.nickname)
                UserInfoManager.getInstance().updateNickName(it.response?.nickname)
                val setSelfInfo = V2TIMUserFullInfo().apply {
                    nickname = it.response?.nickname ?: binding.name.text.toString()
                }
                // This call's result is not observed; leaving the screen does not wait for it.
                mSingleChatViewModel.setSelfInfo(setSelfInfo)
                //将软键盘隐藏
                SoftKeyBoardUtil.hideKeyBoard(binding.name)
                // If nav() returns null, the screen stays open even though the update succeeded.
                nav()?.runCatchingNavigateUp()
            } else {
                ToastUtil.showSnackLongMessage(binding.root, it.showError)
            }

        }

    }

    override fun initEvent() {
        //左上角返回
        binding.title.headerLeft?.clickWithTrigger {
            //将软键盘隐藏
            SoftKeyBoardUtil.hideKeyBoard(binding.name)
            // Backing out sends no request, so the nickname is left unchanged.
            nav()?.runCatchingNavigateUp()
        }
        binding.complete.clickWithTrigger {
            // The chat profile nickname is set in the observer, only after notifyNickName succeeds.
            //先去更新一下，确定之后结果在回调中做
            mViewModel.notifyNickName(binding.name.text.toString())

        }
        binding.clear.clickWithTrigger {
            // Clearing fires the text listener with a count of 0, which disables complete.
            binding.name?.setText("")
        }

    }

    override fun lazyLoadData() {
        // Puts the cursor at the end of any existing text. Complete stays disabled until the text
        // changes, because only the listener enables it.
        binding.name?.setSelection(binding.name.text?.length ?: 0)
        SoftKeyBoardUtil.showSoftKeyBoard(binding.name)
        binding.complete?.isEnabled = false
    }


    override fun initData() {
    }

    /**
     * Returning null means this screen supplies no state view model to the base fragment.
     */
    override fun setStateViewModel(): Nothing? {
        return null
    }
}
