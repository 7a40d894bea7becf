/*
 * Shows and edits the settings of one group chat: the GroupInfo passed in the arguments goes to
 * the shared GroupChatViewModel, and each successful group-info result redraws the header, notice,
 * nickname, switches and member strip. Clicks either navigate to another screen with the current
 * GroupInfo under KEY_CHAT_INFO, or call group and conversation view-model actions whose LiveData
 * results come back through initObserve. These results can update a label, trigger a refetch or
 * finish the activity. The hasInit flag keeps the two switches silent until the first load has set
 * them. MembersAdapter shows at most ten members, plus add and remove tiles for ordinary group
 * chats.
 */
package com.fenrivel.android.avatalk.mvvm.message.ui

import android.annotation.SuppressLint
import android.os.Bundle
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.OnBackPressedCallback
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.gyf.immersionbar.ImmersionBar
import com.fenrivel.android.avatalk.R
import com.fenrivel.android.avatalk.base.AvatalkBaseFragment
import com.fenrivel.android.avatalk.base.binding.viewbind.FragmentViewBinding
import com.fenrivel.android.avatalk.base.ext.clickWithTrigger
import com.fenrivel.android.avatalk.base.model.VipInfo
import com.fenrivel.android.avatalk.base.model.VipUserListResponse
import com.fenrivel.android.avatalk.base.utils.ResourcesUtils
import com.fenrivel.android.avatalk.base.utils.ToastUtil
import com.fenrivel.android.avatalk.base.widget.dialog.DialogUtil
import com.fenrivel.android.avatalk.databinding.FragmentGroupChatSettingBinding
import com.fenrivel.android.avatalk.databinding.MemberListItemBinding
import com.fenrivel.android.avatalk.ext.navigateRunCatching
import com.fenrivel.android.avatalk.ext.runCatchingNavigateUp
import com.fenrivel.android.avatalk.manager.ContactListCachedManager
import com.fenrivel.android.avatalk.model.FriendModel
import com.fenrivel.android.avatalk.mvvm.message.model.EditValueBean
import com.fenrivel.android.avatalk.mvvm.message.ui.dialog.ClearChatHistoryDialogFragment
import com.fenrivel.android.avatalk.mvvm.message.viewmodel.ConversationViewModel
import com.fenrivel.android.avatalk.mvvm.message.viewmodel.GroupChatViewModel
import com.fenrivel.android.avatalk.mvvm.mine.UserInfoNav
import com.fenrivel.android.avatalk.mvvm.riskcontrol.ui.ComplaintActivity
import com.fenrivel.android.avatalk.mvvm.vip.viewmodel.VipSubscribeViewModel
import com.fenrivel.android.avatalk.user.UserInfoManager
import com.fenrivel.android.im.uikit.manager.ConversationManagerKit
import com.fenrivel.android.im.uikit.model.GroupInfo
import com.fenrivel.android.im.uikit.model.GroupMemberInfo
import org.koin.androidx.viewmodel.ext.android.sharedViewModel
import org.koin.androidx.viewmodel.ext.android.viewModel

class GroupChatSettingFragment : AvatalkBaseFragment() {
    /**
     * Koin's sharedViewModel scopes this to the host activity, so other fragments of that activity
     * can reach the same instance. The modify-name, notice and nickname results observed below are
     * read from it.
     */
    private val mViewModel: GroupChatViewModel by sharedViewModel()

    private val mConversationViewModel: ConversationViewModel by sharedViewModel()

    /**
     * Fragment-scoped; it is used only to look up the VIP status of the members shown in the
     * strip.
     */
    private val mVipSubscribeViewModel: VipSubscribeViewModel by viewModel()

    private val binding by FragmentViewBinding(FragmentGroupChatSettingBinding::class.java, this)

    /**
     * Created once with the fragment. Its click callbacks are assigned in initEvent and its rows
     * are replaced by initMemberList.
     */
    private val mMembersAdapter = MembersAdapter()

    /**
     * Starts as the copy from the arguments. Each successful group-info response replaces it,
     * keeping the previous avatar when the new one is empty.
     */
    private var mGroupInfo: GroupInfo? = null
    /**
     * Stays false until the first successful group-info load has set both switches. The switch
     * listeners ignore every change while it is false.
     */
    private var hasInit = false

    /**
     * Member list from the latest load, read by the add and remove callbacks. It is null before
     * the first load, and those callbacks then send empty lists.
     */
    private var memberDetails : MutableList<GroupMemberInfo?>? = null

    companion object {
        const val KEY_CHAT_INFO = "chatInfo"
    }

    override fun resourceId(): Int {
        return R.layout.fragment_group_chat_setting
    }

    override fun initView() {
        ImmersionBar.with(this).statusBarDarkFont(true).titleBar(binding.header.titleBar).init()
        binding.header.headerTitle.text = ResourcesUtils.getStr(R.string.group_chat_setting)
        binding.groupMembers.apply {
            layoutManager = LinearLayoutManager(context)
            adapter = mMembersAdapter
        }
    }

    override fun initEvent() {
        binding.header.headerLeft.clickWithTrigger {
            nav()?.runCatchingNavigateUp()
        }

        binding.csUserInfoLayout.clickWithTrigger {
            // Tribe group chats cannot open the group-info editor; the click is swallowed here,
            // and initData also hides the arrow.
            if (mGroupInfo?.isTribeGroupChat() == true) {
                return@clickWithTrigger
            }
            val bundle = Bundle().apply {
                putSerializable(KEY_CHAT_INFO, mGroupInfo)
            }
            nav()?.navigateRunCatching(
                R.id.action_group_chat_fragment_to_edit_group_info_fragment, bundle
            )
        }

        binding.groupNotice.clickWithTrigger {
            // `it` is the clicked notice bar, so the editor is prefilled with the notice text
            // shown there. Only owners get the editor; everyone else goes to a read-only notice
            // detail screen.
            if (mGroupInfo?.isOwner() == true) {
                val bundle = Bundle().apply {
                    putParcelable(
                        "data",
                        EditValueBean(
                            title = ResourcesUtils.getString(R.string.edit_group_notice),
                            editValue = it.getContent()
                        )
                    )
                    putSerializable(KEY_CHAT_INFO, mGroupInfo)
                }
                nav()?.navigateRunCatching(
                    R.id.action_to_edit_group_notice_fragment, bundle
                )
            } else {
                val bundle = Bundle().apply {
                    putSerializable(KEY_CHAT_INFO, mGroupInfo)
                }
                nav()?.navigateRunCatching(
                    R.id.action_to_group_notice_detail, bundle
                )
            }
        }

        binding.selfNicknameBar.clickWithTrigger {
            val bundle = Bundle().apply {
                putParcelable(
                    "data", EditValueBean(
                        title = ResourcesUtils.getString(R.string.modify_nick_name_in_goup),
                        msgTips = ResourcesUtils.getString(R.string.modify_nick_name_in_goup),
                        editValue = it.getContent(),
                    )
                )
                putSerializable(KEY_CHAT_INFO, mGroupInfo)
            }
            nav()?.navigateRunCatching(
                R.id.action_to_edit_group_nickname_value_fragment, bundle
            )
        }

        binding.viewMoreMembers.clickWithTrigger {
            val bundle = Bundle().apply {
                putSerializable(KEY_CHAT_INFO, mGroupInfo)
            }
            nav()?.navigateRunCatching(
                R.id.action_to_group_member_list_fragment, bundle
            )
        }

        binding.chatToTopSwitch.setCheckListener { view, checkStatus ->
            if (hasInit) {
                // With no group loaded, the id passed is an empty string.
                mConversationViewModel.setConversationTop(mGroupInfo?.id ?: "", checkStatus)
            }
        }
        binding.msgRevOption.setCheckListener { view, checkStatus ->
            if (hasInit) {
                mViewModel.doNotDistrub(checkStatus)
            }
        }

        binding.clearChatHistory.clickWithTrigger {
            val dialog = ClearChatHistoryDialogFragment().apply {
                // Clearing runs only if the dialog invokes this callback; showing the dialog alone
                // changes nothing.
                this.onClearChatHistory = {
                    mConversationViewModel.clearConversationMessage(mGroupInfo?.id ?: "", true)
                }
            }
            dialog.showNow(childFragmentManager, "ClearChatHistoryDialogFragment")
        }

        mMembersAdapter.onAddMemberClick = {
            val bundle = Bundle().apply {
                // Collects the accounts of current members so the add screen receives them. Null
                // entries and members without an account are skipped.
                val memberList = java.util.ArrayList<String>()
                memberDetails?.forEach { groupMemberInfo ->
                    groupMemberInfo?.let {
                        it.account?.let { it1 -> memberList.add(it1) }
                    }
                }
                putStringArrayList("ADD_MEMBERS_KEY", memberList)
            }
            nav()?.navigateRunCatching(
                R.id.action_to_add_member_fragment, bundle
            )
        }

        mMembersAdapter.onRemoveMemberClick = {
            val bundle = Bundle().apply {
                val friendModelList = ArrayList<FriendModel>()
                memberDetails?.forEach {
                    if (it != null) {
                        // One FriendModel is built per non-null member. The nickname falls back to
                        // nameCard only when nickName is null, not when it is empty.
                        var friendModel = FriendModel()
                        it.account?.let { account -> friendModel.uid = account }
                        var nickName = it.nickName
                        if (nickName == null) {
                            nickName = it.nameCard
                        }
                        friendModel.nickname = nickName
                        friendModel.original_head_url = it.iconUrl
                        friendModelList.add(friendModel)
                    }
                }
                putSerializable("REMOVE_MEMBERS_KEY", friendModelList)
            }
            nav()?.navigateRunCatching(
                R.id.action_to_remove_member_fragment, bundle
            )
        }
        // The tapped member may be null, in which case a null account is passed on.
        mMembersAdapter.onMemberAvatarClick = {model ->
            UserInfoNav.navToUserInfoPage(context, model?.account, "Message")
        }

        binding.tvLeave.clickWithTrigger {
            // The cancel lambda does nothing and the confirm lambda calls quitGroup. The same call
            // runs whether updateLeave labelled the button as disband or as quit.
            DialogUtil.showCommonDialog(context, ResourcesUtils.getString(R.string.leave_group_tips), ResourcesUtils.getString(
                R.string.cancel
            ), ResourcesUtils.getString(R.string.sure), {}, {
                mViewModel.quitGroup()
            })
        }

        binding.complaint.clickWithTrigger {
            activity?.let { activity ->
                ComplaintActivity.reportGroup(activity, mGroupInfo?.id, "ReportSource_MessageGroupChat")
            }
        }

        // The callback is enabled from the start and bound to this fragment's lifecycle. While the
        // fragment is at least started, every back press navigates up instead of using the default
        // back handling.
        requireActivity().onBackPressedDispatcher.addCallback(this,
            object : OnBackPressedCallback(true) {
                override fun handleOnBackPressed() {
                    nav()?.runCatchingNavigateUp()
                }
            }
        )
    }

    override fun initData() {
        // A missing argument gives null. Nothing below is drawn from it then, but initChatInfo
        // still receives null.
        mGroupInfo = arguments?.getSerializable(KEY_CHAT_INFO) as GroupInfo?
        mGroupInfo?.let {
            initGroupHead()
            // Placeholder text until the group-info result supplies the member count.
            binding.tvMemberCount.text = "- " + ResourcesUtils.getString(R.string.group_members)
            // Runs while hasInit is still false, so the do-not-disturb listener sends nothing for
            // this initial value.
            binding.msgRevOption.setChecked(it.messageReceiveOption)
        }

        if(mGroupInfo?.isTribeGroupChat() == true){
            binding.userInfoLayoutArrow.visibility = View.GONE
            binding.tvLeave.visibility = View.GONE
        }

        // The group is handed to the view model before getGroupInfo is requested. The response
        // arrives through listModelGroupInfo in initObserve.
        mViewModel.initChatInfo(mGroupInfo)
        mViewModel.getGroupInfo()
    }

    /**
     * Picks the header image in three steps. An explicit avatar is used first. Otherwise the
     * conversation avatar is looked up and stored back into mGroupInfo.avatar. If that is also
     * empty, the member icon list is used.
     */
    fun initGroupHead() {
        mGroupInfo?.let {
            if (!TextUtils.isEmpty(it.avatar)) {
                binding.ivUserHead.setIconUrls(listOf(it.avatar))
            } else {
                it.avatar =
                    ConversationManagerKit.getInstance()
                        .getGroupConversationAvatar(it.id)
                if (!TextUtils.isEmpty(it.avatar)){
                    binding.ivUserHead.setIconUrls(listOf(it.avatar))
                } else {
                    binding.ivUserHead.setIconUrls(it.iconUrlList)
                }
            }
        }
    }

    override fun initObserve() {
        super.initObserve()
        mViewModel.listModelGroupInfo.observe(this) {
            if (it.isSuccess) {
                // The response may lack an avatar, so the one already known (for example from
                // initGroupHead) is kept.
                val oldAvatar = mGroupInfo?.avatar
                mGroupInfo = it.response
                if (mGroupInfo?.avatar.isNullOrEmpty()) {
                    mGroupInfo?.avatar = oldAvatar
                }
                binding.tvNickname.text = mGroupInfo?.groupName
                binding.groupNotice.setContent(mGroupInfo?.notice)
                binding.selfNicknameBar.setContent(getNickName(mGroupInfo))
                // The member-count label and the count tip use the same string with the same
                // value.
                binding.groupMembersTips.text = ResourcesUtils.getString(R.string.group_member_count, mGroupInfo?.memberCount.toString())
                binding.tvMemberCount.text = ResourcesUtils.getString(R.string.group_member_count, mGroupInfo?.memberCount.toString())
                ContactListCachedManager.INSTANCE.appendGroupMemberRemark(mGroupInfo?.memberDetails)
                // Rebuilds the member strip and stores the full list into memberDetails for the
                // add and remove callbacks.
                initMemberList(mGroupInfo?.memberDetails)
                val accountList = mGroupInfo?.memberDetails?.map {
                    it?.account
                }
                // VIP lookup for every member account; null accounts are included as null entries
                // in the list.
                mVipSubscribeViewModel.getVipUserList(accountList)
                // Members without an icon contribute "", so the icon list keeps one entry per
                // member in the same order as memberDetails.
                mGroupInfo?.iconUrlList = mGroupInfo?.memberDetails?.map {
                    it?.iconUrl ?: ""
                }
                // A tribe chat with its own avatar shows that avatar. All other cases draw from
                // the whole GroupInfo.
                if(mGroupInfo?.isTribeGroupChat() == true){
                    if(mGroupInfo?.avatar.isNullOrEmpty()){
                        binding.ivUserHead.setGroupInfo(mGroupInfo)
                    } else {
                        binding.ivUserHead.setIconUrls(listOf(mGroupInfo?.avatar))
                    }
                } else {
                    binding.ivUserHead.setGroupInfo(mGroupInfo)
                }

                binding.chatToTopSwitch.setChecked(mGroupInfo?.isTopChat ?: false)
                binding.msgRevOption.setChecked(mGroupInfo?.messageReceiveOption ?: false)
                // Set only after both switches have been set from the response, so those two
                // assignments do not reach the listeners on the first load.
                hasInit = true
                updateLeave()
            } else {
                ToastUtil.showSnackShortMessage(view, it.showError)
            }
        }

        mViewModel.listModelModifyGroupName.observe(this) {
            if (it.isSuccess) {
                mGroupInfo?.groupName = it.response
                binding.tvNickname.text = mGroupInfo?.groupName
            }
        }

        mViewModel.listModelModifyGroupNotice.observe(this) {
            if (it.isSuccess) {
                mGroupInfo?.notice = it.response
                binding.groupNotice.setContent(mGroupInfo?.notice)
            }
        }

        mViewModel.listModelModifyMyGroupNickName.observe(this) {
            if (it.isSuccess) {
               // Only the label changes; mGroupInfo and memberDetails keep the old nameCard until
               // the next group-info load.
               binding.selfNicknameBar.setContent(it.response)
            }
        }

        mViewModel.listModelDismissGroup.observe(this) {
            if (it.isSuccess) {
                activity?.finish()
            } else {
                ToastUtil.showSnackShortMessage(view, it.showError)
            }
        }

        mViewModel.listModelQuitGroup.observe(this) {
            if (it.isSuccess) {
                // The local conversation is deleted before the activity closes. The deletion
                // result is observed at deleteConversationLiveData.
                mConversationViewModel.deleteConversation(mGroupInfo?.id ?: "", true)
                activity?.finish()
            } else {
                ToastUtil.showSnackShortMessage(view, it.showError)
            }
        }

        mViewModel.listModelAddMembers.observe(this) {
            if (it.isSuccess) {
                // Refetching after a successful add or remove re-runs the group-info observer,
                // which rebuilds the member strip and reloads VIP status.
                mViewModel.getGroupInfo()
            }
        }

        mViewModel.listModelDeleteMembers.observe(this) {
            if (it.isSuccess) {
                mViewModel.getGroupInfo()
            }
        }

        mViewModel.doNotDistrubLivedata.observe(this) {
            if (!it.isSuccess) {
                ToastUtil.showSnackLongMessage(view, it.showError)
            }
        }

        mConversationViewModel.deleteConversationLiveData.observe(this){
            if(it.isSuccess){
                ToastUtil.showSnackLongMessage(view, ResourcesUtils.getString(R.string.success))
            } else {
                ToastUtil.showSnackLongMessage(view, it.showError)
            }
        }
        mVipSubscribeViewModel.getVipUserListLiveData.observe(this) {
            if (it.isSuccess) {
                // Applied to whatever rows the adapter holds at that moment; rows are matched by
                // account, not by position.
                mMembersAdapter.updateVipStatus(it.response?.user_list)
            }
        }
    }

    private fun updateLeave() {
        // Only the label depends on ownership; the confirm action set in initEvent is the same for
        // owners and members.
        if (mGroupInfo?.isOwner() == true) {
            binding.tvLeave.text = ResourcesUtils.getString(R.string.disband_group)
        } else {
            binding.tvLeave.text = ResourcesUtils.getString(R.string.delete_and_quite)
        }
    }

    private fun getNickName(mGroupInfo: GroupInfo?): String? {
        // Returns the group card name of the member flagged as myself. It is null when no member
        // is flagged or the card is unset.
        return mGroupInfo?.memberDetails?.firstOrNull {
            it?.isMyself() == true
        }?.nameCard
    }

    private fun initMemberList(memberDetails: MutableList<GroupMemberInfo?>?) {
        // Stores the group's own member list; the only caller passes that same list as the
        // parameter.
        this.memberDetails = mGroupInfo?.memberDetails

        // 取0-10的数据
        val realMemberList = ArrayList<GroupMemberInfo?>()

        val realOwner: GroupMemberInfo? = memberDetails?.firstOrNull {
            it?.isOwner()  == true
        }

        val realMembers: List<GroupMemberInfo?>? = memberDetails?.filter {
            it?.isOwner() != true &&
                    UserInfoManager.getInstance().isMySelf(it?.account) != true
        }

        val realMySelf: GroupMemberInfo? = memberDetails?.firstOrNull {
            it?.isOwner() != true &&
                    UserInfoManager.getInstance().isMySelf(it?.account) == true
        }

        if (realOwner != null) {
            realMemberList.add(realOwner)
        }
        if (realMySelf != null) {
            realMemberList.add(realMySelf)
        }
        if (realMembers != null) {
            // At most two rows are added before this point, so delta is always at least 8 and
            // subList never gets a negative bound.
            val delta = 10 - realMemberList.size
            if (realMembers.size > delta) {
                realMemberList.addAll(realMembers.subList(0, delta))
            } else {
                realMemberList.addAll(realMembers)
            }
        }
        // 是否显示查看更多成员
        if ((memberDetails?.size ?: 0) > 10) {
            binding.viewMoreMembers.visibility = View.VISIBLE
        } else {
            binding.viewMoreMembers.visibility = View.GONE
        }

        // A null group yields null rather than false here, so no tiles are added in that case.
        if (mGroupInfo?.isTribeGroupChat() == false) {
            if (mGroupInfo?.isOwner() == true) {
                // 添加删除成员
                val minusGroupMember = GroupMemberInfo()
                minusGroupMember.setMemberType(mMembersAdapter.HEADER_MINUS)
                // Both tiles are inserted at index 0. The add tile goes in last, so an owner sees
                // [add, minus, owner, …].
                realMemberList.add(0, minusGroupMember)
            }
            // 添加新增成员
            val addGroupMember = GroupMemberInfo()
            addGroupMember.setMemberType(mMembersAdapter.HEADER_ADD)
            realMemberList.add(0, addGroupMember)
        }
        mMembersAdapter.setData(realMemberList)
    }

    /**
     * Rows are GroupMemberInfo objects whose memberType doubles as the RecyclerView view type. The
     * two header types inflate tile layouts and all other types inflate a member row.
     */
    class MembersAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
        private val members: ArrayList<GroupMemberInfo?> = ArrayList()
        var onAddMemberClick: (()->Unit)? = null
        var onRemoveMemberClick: (()->Unit)? = null
        var onMemberAvatarClick: ((GroupMemberInfo?)->Unit)? = null

        /**
         * View-type codes written into the placeholder rows. They are instance values, so callers
         * read them through the adapter instance.
         */
        val HEADER_ADD = 1
        val HEADER_MINUS = 2

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
            return when (viewType) {
                HEADER_ADD -> {
                    val view: View = LayoutInflater.from(parent.context)
                        .inflate(R.layout.member_list_add_item, parent, false)
                    object : RecyclerView.ViewHolder(view) {}
                }
                HEADER_MINUS -> {
                    val view: View = LayoutInflater.from(parent.context)
                        .inflate(R.layout.member_list_minus_item, parent, false)
                    object : RecyclerView.ViewHolder(view) {}
                }
                else -> {
                    val view: View = LayoutInflater.from(parent.context)
                        .inflate(R.layout.member_list_item, parent, false)
                    MemberViewHolder(view)
                }
            }
        }

        /**
         * Click handlers are reassigned on every bind. Member rows get an empty item click, and
         * their avatar click is wired in MemberViewHolder.bindData.
         */
        override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
            val viewType = getItemViewType(position)
            if(viewType == HEADER_ADD) {
                holder.itemView.clickWithTrigger {
                    onAddMemberClick?.invoke()
                }
            } else if(viewType == HEADER_MINUS) {
                holder.itemView.clickWithTrigger {
                    onRemoveMemberClick?.invoke()
                }
            } else {
                holder.itemView.clickWithTrigger { }
                if (holder is MemberViewHolder) {
                    holder.bindData(members[position])
                }
            }
        }

        override fun getItemViewType(position: Int): Int {
            // A null entry is typed as the add tile, so a null member renders as an add tile
            // rather than a member row.
            return members[position]?.memberType ?: HEADER_ADD
        }

        @SuppressLint("NotifyDataSetChanged")
        fun setData(data: MutableList<GroupMemberInfo?>?) {
            // A null list leaves the current rows unchanged.
            if (data != null) {
                members.clear()
                members.addAll(data)
                notifyDataSetChanged()
            }
        }

        @SuppressLint("NotifyDataSetChanged")
        fun updateVipStatus(userList: List<VipUserListResponse.VipUser>?) {
            // Every row gets a new VipInfo. A row with no matching uid in the response, or a null
            // response, receives VipInfo(null).
            members.forEach {groupInfo ->
                val vipUser = userList?.firstOrNull {
                    it.uid == groupInfo?.account
                }
                groupInfo?.vip_info = VipInfo(vipUser?.vip)
            }
            notifyDataSetChanged()
        }

        override fun getItemCount(): Int {
            return members.size
        }

        /**
         * Inner so the bound avatar click can reach the adapter's onMemberAvatarClick.
         */
        inner class MemberViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
            var binding: MemberListItemBinding? = null
            init {
                this.binding = MemberListItemBinding.bind(itemView)
            }

            fun bindData(groupMemberInfo: GroupMemberInfo?) {
                binding?.avatar?.setHeadImage(groupMemberInfo?.iconUrl, true)
                val name = groupMemberInfo?.getName()
                binding?.tvName?.text = name
                binding?.tvDesc?.text =
                    if (groupMemberInfo?.isOwner() == true) ResourcesUtils.getString(R.string.group_owner) else ""

                binding?.avatar?.clickWithTrigger {
                    onMemberAvatarClick?.invoke(groupMemberInfo)
                }
                binding?.vipView?.setUserVipStatus(groupMemberInfo?.vip_info)
                // The name colour is applied last, after the text and VIP view have been set.
                groupMemberInfo?.setNickNameColor(binding?.tvName)
            }
        }
    }

    override fun lazyLoadData() {

    }

    override fun setStateViewModel() =null


    /**
     * Runs when the fragment is shown again after being hidden. After a 100 ms delay the scroll
     * view is reset to the top.
     */
    override fun onHiddenChanged(hidden: Boolean) {
        super.onHiddenChanged(hidden)
        if (!hidden)
            //从回调栈里面出来，显示，不是在这里第一次创建
            binding.NestedScrollView.postDelayed(Runnable
            {
                kotlin.run {
                    binding.NestedScrollView.scrollTo(0, 0)
                }
            }, 100)
    }
}
