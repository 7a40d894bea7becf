/*
 * Runs the settings screen for a one-to-one chat. It reads a ChatInfo from the fragment arguments
 * and fills the header, avatar and switches from it. Each switch or row hands the action to one of
 * three shared view models. The view models report back through LiveData, and the observers in
 * initObserve update the views and the local ChatInfo. The switch listeners do nothing until
 * initData raises hasInit, so they only send requests once a ChatInfo has been loaded.
 */
package com.fenrivel.android.avatalk.mvvm.message.ui

import android.os.Bundle
import android.view.View
import androidx.activity.OnBackPressedCallback
import com.gyf.immersionbar.ImmersionBar
import com.fenrivel.android.avatalk.R
import com.fenrivel.android.avatalk.base.AvatalkBaseFragment
import com.fenrivel.android.avatalk.base.binding.viewbind.FragmentViewBinding
import com.fenrivel.android.avatalk.base.ext.clickWithTrigger
import com.fenrivel.android.avatalk.base.model.NobleInfo
import com.fenrivel.android.avatalk.base.utils.ResourcesUtils
import com.fenrivel.android.avatalk.base.utils.ToastUtil
import com.fenrivel.android.avatalk.base.widget.dialog.DialogUtil
import com.fenrivel.android.avatalk.databinding.FragmentSingleChatSettingBinding
import com.fenrivel.android.avatalk.ext.navigateRunCatching
import com.fenrivel.android.avatalk.ext.runCatchingNavigateUp
import com.fenrivel.android.avatalk.mvvm.message.model.EditValueBean
import com.fenrivel.android.avatalk.mvvm.message.ui.dialog.ClearChatHistoryDialogFragment
import com.fenrivel.android.avatalk.mvvm.message.viewmodel.ConversationViewModel
import com.fenrivel.android.avatalk.mvvm.message.viewmodel.SingleChatViewModel
import com.fenrivel.android.avatalk.mvvm.mine.UserInfoNav
import com.fenrivel.android.avatalk.mvvm.riskcontrol.ui.ComplaintActivity
import com.fenrivel.android.avatalk.mvvm.world.viewmodel.WorldViewModel
import com.fenrivel.android.avatalk.user.UserInfoManager
import com.fenrivel.android.im.uikit.model.ChatInfo
import org.koin.androidx.viewmodel.ext.android.sharedViewModel

class SingleChatSettingFragment : AvatalkBaseFragment() {
    companion object {
        const val REQUEST_CODE_REPORT = 1001

        /**
         * Argument key used both to read this screen's ChatInfo and to pass the same object on to
         * the note-editing destination.
         */
        const val KEY_CHAT_INFO = "chatInfo"
    }

    /**
     * Koin's sharedViewModel scopes these to the host activity, so other fragments of that
     * activity see the same instances and LiveData.
     */
    private val mViewModel by sharedViewModel<ConversationViewModel>()
    private val mWorldViewModel by sharedViewModel<WorldViewModel>()
    private val mSingleChatViewModel by sharedViewModel<SingleChatViewModel>()

    override fun resourceId() = R.layout.fragment_single_chat_setting

    private val binding: FragmentSingleChatSettingBinding by FragmentViewBinding(
        FragmentSingleChatSettingBinding::class.java,
        this
    )

    /**
     * Stays null if the arguments carry no ChatInfo; every id taken from it falls back to an empty
     * string in that case.
     */
    private var mChatInfo: ChatInfo? = null
    /**
     * Guards the three check listeners so they send no request before initData has set up this
     * chat.
     */
    private var hasInit = false

    override fun initView() {
        ImmersionBar.with(this)
            .statusBarDarkFont(true)
            .titleBar(binding.header.titleBar)
            .init()
        binding.header.headerTitle.text = ResourcesUtils.getStr(R.string.chat_setting)

        // Noble users get a different label and an orange title on the report row; everyone else
        // gets the plain report label in black.
        UserInfoManager.getInstance().nobleInfo.let {
            when {
                it.isNoble() -> {
                    binding.complaint.setName(ResourcesUtils.getStr(NobleInfo.nobleQuickReportText))
                    binding.complaint.setTitleColor(ResourcesUtils.getColor(R.color.color_ffaf4b))
                }

                else -> {
                    binding.complaint.setName(ResourcesUtils.getStr(R.string.report))
                    binding.complaint.setTitleColor(ResourcesUtils.getColor(R.color.black))
                }
            }
        }
    }

    override fun initEvent() {
        binding.header.headerLeft.clickWithTrigger {
            // Navigation failures are caught by runCatchingNavigateUp, and a missing controller
            // makes this a no-op.
            nav()?.runCatchingNavigateUp()
        }
        binding.csUserInfoLayout.clickWithTrigger {
            mChatInfo?.let {
                UserInfoNav.navToUserInfoPage(context, it.id, "Message")
            }
        }
        binding.msgRevOption.setCheckListener { _, newCheck ->
            if (hasInit) {
                mSingleChatViewModel.doNotDistrub(newCheck, mChatInfo?.id ?: "")
            }
        }
        binding.setNotes.clickWithTrigger {
            // The note editor receives the row's label, an empty second field and the current
            // remark, plus the ChatInfo under KEY_CHAT_INFO.
            val bundle = Bundle()
            bundle.putParcelable(
                "data", EditValueBean(
                    binding.setNotes.mName ?: "",
                    "",
                    binding.setNotes.getContent() ?: ""
                )
            )
            bundle.putSerializable(KEY_CHAT_INFO, mChatInfo)
            nav()?.navigateRunCatching(
                R.id.action_single_chat_setting_fragment_to_edit_single_note_value_fragment,
                bundle
            )
        }
        binding.chatToTopSwitch.setCheckListener { _, newCheck ->
            if (hasInit) {
                mViewModel.setConversationTop(mChatInfo?.id ?: "", newCheck)
            }
        }
        // Checking blocks the user and unchecking unblocks them; the block and unblock observers
        // then update mChatInfo.block and the row visibility.
        binding.chatSettingBlock.setCheckListener { _, newCheck ->
            if (hasInit) {
                val id = mChatInfo?.id ?: ""
                if (newCheck) {
                    mWorldViewModel.blockUser(id)
                } else {
                    mWorldViewModel.unblockUser(id)
                }
            }
        }

        binding.clearChatHistory.clickWithTrigger {
            val dialogFragment = ClearChatHistoryDialogFragment()
            dialogFragment.onClearChatHistory = {
                mViewModel.clearConversationMessage(mChatInfo?.id ?: "", false)
            }

            // showNow commits the dialog transaction at once instead of queueing it.
            dialogFragment.showNow(
                childFragmentManager,
                "ClearChatHistoryDialogFragment"
            )
        }
        binding.complaint.clickWithTrigger {
            activity?.let {
                ComplaintActivity.reportUser(it, mChatInfo?.id, "ReportSource_MessagePrivateChat")
            }
        }
        binding.tvDeleteFriend.clickWithTrigger {
            deleteFriend()
        }
        binding.addMember.root.clickWithTrigger {
            ContactListActivity.start(context, mChatInfo?.id, 3)
        }
        // Registering with this fragment as lifecycle owner removes the callback when the fragment
        // is destroyed. While it is registered, back presses navigate up rather than taking the
        // default back behaviour.
        requireActivity().onBackPressedDispatcher.addCallback(this,
            object : OnBackPressedCallback(true) {
                override fun handleOnBackPressed() {
                    nav()?.runCatchingNavigateUp()
                }

            })
    }

    override fun initData() {
        // With no ChatInfo in the arguments the whole block below is skipped, so hasInit stays
        // false and the switches never send requests.
        mChatInfo = arguments?.getSerializable(KEY_CHAT_INFO) as ChatInfo?
        mChatInfo?.let {
            mSingleChatViewModel.initChatInfo(it)
            binding.ivUserHead.setHeadImage(it.avatar, true)
            // Placeholder until getFriendInfoLiveData delivers the real nickname.
            binding.tvNickname.text = "--"
            binding.tvUserId.text = "ID:${it.id}"
            binding.chatToTopSwitch.setChecked(it.isTopChat)
            // These three requests answer asynchronously through the blackStatus, userRelation and
            // getFriendInfoLiveData observers.
            mSingleChatViewModel.getBlackStatus(mChatInfo?.id ?: "")
            mSingleChatViewModel.queryUserRelation(mChatInfo?.id ?: "")
            mSingleChatViewModel.getFriendInfo(it.id ?: "")
            hasInit = true
            binding.msgRevOption.setChecked(it.messageReceiveOption)
            // The delete-friend button starts visible only when the passed ChatInfo already says
            // this user is a friend.
            binding.tvDeleteFriend.visibility = when (it.isMyFriend()) {
                true -> View.VISIBLE
                else -> View.GONE
            }
            // The initial block state comes from the ChatInfo; the blackStatus observer may later
            // overwrite it with the server's answer.
            binding.chatSettingBlock.setChecked(mChatInfo?.block == true)
        }
    }

    override fun initObserve() {
        super.initObserve()
        mViewModel.deleteConversationLiveData.observe(this) {
            if (it.isSuccess) {
                ToastUtil.showSnackLongMessage(view, ResourcesUtils.getString(R.string.success))
            } else {
                ToastUtil.showSnackLongMessage(view, it.showError)
            }
        }
        // A successful block is written into the local ChatInfo before updateFriendStatus reads it
        // to recompute the row visibility.
        mWorldViewModel.listModelblockUser.observe(this) {
            if (it.isSuccess) {
                mChatInfo?.block = true
                updateFriendStatus()
            } else {
                ToastUtil.showSnackShortMessage(view, it.showError)
            }
        }
        mWorldViewModel.listModelUnblockUser.observe(this) {
            if (it.isSuccess) {
                mChatInfo?.block = false
                updateFriendStatus()
            } else {
                ToastUtil.showSnackShortMessage(view, it.showError)
            }
        }
        mSingleChatViewModel.userRelation.observe(this) { event ->
            if (event.isSuccess) {
                // The relation is written onto the view model's ChatInfo, and isMyFriend on that
                // same object decides whether the note row and its divider are shown.
                mSingleChatViewModel.mChatInfo?.relation = event.response?.relation
                if (mSingleChatViewModel.mChatInfo?.isMyFriend() == true) {
                    binding.dividerSetNotes.visibility = View.VISIBLE
                    binding.setNotes.visibility = View.VISIBLE
                } else {
                    binding.dividerSetNotes.visibility = View.GONE
                    binding.setNotes.visibility = View.GONE
                }
            }
        }
        mSingleChatViewModel.deleteFriend.observe(this) {
            if (it.isSuccess) {
                // Success finishes the whole host activity, not just this fragment.
                activity?.finish()
            } else {
                ToastUtil.showSnackShortMessage(view, it.showError)
            }
        }
        mSingleChatViewModel.setNoteLiveData.observe(this) {
            if (it.isSuccess) {
                binding.setNotes.setContent(it.response?.friendRemark)
            } else {
                ToastUtil.showSnackShortMessage(view, it.showError)
            }
        }
        mSingleChatViewModel.getFriendInfoLiveData.observe(this) {
            if (it.isSuccess) {
                binding.tvNickname.text = it.response?.friendInfo?.userProfile?.nickName
                binding.setNotes.setContent(it.response?.friendInfo?.friendRemark)
            } else {
                ToastUtil.showSnackLongMessage(view, it.showError)
            }
        }
        mSingleChatViewModel.blackStatus.observe(this) {
            if (it.isSuccess) {
                // The switch counts as blocked whenever the response has any non-null status. A
                // null response or a null status unchecks it.
                binding.chatSettingBlock.setChecked(it.response?.status != null)
            }
        }
    }

    /**
     * Blocking takes priority over friendship. For example, a blocked friend still has both views
     * hidden; an unblocked friend has both shown; anyone else has both hidden.
     */
    private fun updateFriendStatus() {
        if (mChatInfo?.block == true) {
            binding.tvDeleteFriend.visibility = View.GONE
            binding.setNotes.visibility = View.GONE
        } else if (mChatInfo?.isMyFriend() == true) {
            binding.tvDeleteFriend.visibility = View.VISIBLE
            binding.setNotes.visibility = View.VISIBLE
        } else {
            binding.tvDeleteFriend.visibility = View.GONE
            binding.setNotes.visibility = View.GONE
        }
    }

    override fun setStateViewModel() = null
    override fun lazyLoadData() {
    }

    private fun deleteFriend() {
        // Shows a confirmation dialog. The first callback does nothing; the second sends the
        // delete request for this chat's id, and the deleteFriend observer handles the result.
        val content = ResourcesUtils.getStr(R.string.delete_friend_confirm)
        val yes = ResourcesUtils.getStr(R.string.sure)
        val no = ResourcesUtils.getStr(R.string.cancel)
        DialogUtil.showCommonDialog(context, content, no, yes, {}, {
            mSingleChatViewModel.deleteFriend(mChatInfo?.id ?: "")
        })
    }
}
