/*
 * Shows one tribe's detail page: the tribe's profile, a paged member list and controls that depend
 * on the viewer's role. lazyLoadData reads the tribe id from the arguments and asks
 * TribeDetailViewModel for the detail and the first member page. The LiveData observers registered
 * in initObserve then fill both view models and redraw. A successful detail result is copied into
 * the activity-shared TribeScopeViewModel, so sibling screens see the tribe's name, icon, notice
 * and id. Items picked in the menu and member dialogs come back through invoke. Real-time tribe
 * events arrive through the ITribeMsgListener callbacks, which are registered in initEvent and
 * removed in onDestroyView.
 */
package com.fenrivel.android.avatalk.mvvm.tribe.ui

import android.os.Bundle
import android.view.View
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.LinearLayoutManager
import com.gyf.immersionbar.ImmersionBar
import com.fenrivel.android.avatalk.R
import com.fenrivel.android.avatalk.base.AvatalkBaseFragment
import com.fenrivel.android.avatalk.base.binding.viewbind.FragmentViewBinding
import com.fenrivel.android.avatalk.base.ext.clickWithTrigger
import com.fenrivel.android.avatalk.base.thinkdata.ThinkDataManager
import com.fenrivel.android.avatalk.base.utils.DisplayUtils
import com.fenrivel.android.avatalk.base.utils.ResourcesUtils
import com.fenrivel.android.avatalk.base.utils.SPUtils
import com.fenrivel.android.avatalk.base.utils.ToastUtil
import com.fenrivel.android.avatalk.base.utils.UrlUtils
import com.fenrivel.android.avatalk.databinding.FragmentTribeDetailLayoutBinding
import com.fenrivel.android.avatalk.ext.runCatchingNavigate
import com.fenrivel.android.avatalk.ext.runCatchingNavigateUp
import com.fenrivel.android.avatalk.mvvm.album.adapter.SpaceItemDecoration
import com.fenrivel.android.avatalk.mvvm.hall.manager.HallJoinManager
import com.fenrivel.android.avatalk.mvvm.message.ui.ChatMainActivity
import com.fenrivel.android.avatalk.mvvm.mine.UserInfoNav
import com.fenrivel.android.avatalk.mvvm.tribe.ITribeMsgListener
import com.fenrivel.android.avatalk.mvvm.tribe.TribeRTMMessageHandle
import com.fenrivel.android.avatalk.mvvm.tribe.ui.adapter.TribeMemberListAdapter
import com.fenrivel.android.avatalk.mvvm.tribe.ui.dialog.TribeGroupChatTips
import com.fenrivel.android.avatalk.mvvm.tribe.ui.dialog.TribeMemberHandleDialog
import com.fenrivel.android.avatalk.mvvm.tribe.ui.dialog.TribeMenuDialog
import com.fenrivel.android.avatalk.mvvm.tribe.ui.dialog.TribeRuleDialog
import com.fenrivel.android.avatalk.mvvm.tribe.viewmodel.TribeDetailViewModel
import com.fenrivel.android.avatalk.mvvm.tribe.viewmodel.TribeScopeViewModel
import com.fenrivel.android.avatalk.user.UserInfoManager
import com.fenrivel.android.avatalk.utils.ClipboardHelper
import com.fenrivel.android.avatalk.utils.DialogUtils
import com.fenrivel.android.im.uikit.model.GroupInfo
import org.koin.androidx.viewmodel.ext.android.sharedViewModel
import org.koin.androidx.viewmodel.ext.android.viewModel

class TribeDetailFragment : AvatalkBaseFragment(), (Int) -> Unit, ITribeMsgListener {
    private val binding by FragmentViewBinding(FragmentTribeDetailLayoutBinding::class.java, this)
    private val mTribeScopeViewModel by sharedViewModel<TribeScopeViewModel>()
    private val mDetailViewModel by viewModel<TribeDetailViewModel>()
    /**
     * Built lazily around the view model's own memberData list, so code that edits memberData and
     * then calls notify on this adapter updates the list on screen without copying.
     */
    private val mMemberAdapter by lazy {
        TribeMemberListAdapter(mDetailViewModel.memberData, mDetailViewModel.memberItemClick, mDetailViewModel.memberItemAvatarClick)
    }

    companion object {
        const val TRIBE_ID = "tribeID"
        private const val NEED_FINISH = "need_finish"
        private const val IS_SELECT = "IS_SELECT"
        private const val IS_FROM_RANK = "RANK"

        /**
         * Passes needFinish = false, so pressing back on a page opened with this bundle navigates
         * up instead of finishing the activity.
         */
        fun createBundle(tribeID: String?, is_select: Boolean = true): Bundle {
            return createBundle(tribeID, false, is_select)
        }

        /**
         * A null tribeID is stored as an empty string, so lazyLoadData always reads a non-null id
         * from these arguments.
         */
        fun createBundle(tribeID: String?, needFinish: Boolean = true, is_select: Boolean = true, isFromRank: Boolean = false): Bundle {
            return Bundle().apply {
                putString(TRIBE_ID, tribeID ?: "")
                putBoolean(NEED_FINISH, needFinish)
                putBoolean(IS_SELECT, is_select)
                putBoolean(IS_FROM_RANK, isFromRank)
            }
        }
    }

    /**
     * Set from the arguments in lazyLoadData and used for refresh, joining and the apply list.
     * Paging and role actions use mTribeScopeViewModel.mTribeId instead, which is the gid taken
     * from the last successful detail response.
     */
    private var tribeID = ""

    /**
     * Handles the item ids that TribeMemberHandleDialog and TribeMenuDialog report, since both
     * dialogs get this fragment as onItemClick. The member actions act on
     * mDetailViewModel.mCurHandleMember, the member the dialog was opened for. enterRoom has no
     * action.
     */
    override fun invoke(id: Int) {
        when (id) {
            R.id.enterRoom -> {
            }
            R.id.enterUserInfo -> {
                val curHandleMember = mDetailViewModel.mCurHandleMember
                UserInfoNav.navToUserInfoPage(context, curHandleMember?.muid, "公会成员列表")
            }

            R.id.toManager -> {
                mDetailViewModel.setRoleManager(mTribeScopeViewModel.mTribeId)
            }
            R.id.toMember -> {
                mDetailViewModel.setRoleMember(mTribeScopeViewModel.mTribeId)
            }
            R.id.kickOut ->{
               showKickOutConfirmDialog()
            }
            R.id.handleCancel -> {
                // Cancelling only clears the selected member; nothing is sent.
                mDetailViewModel.mCurHandleMember = null
            }
            R.id.tribeSetting -> {
                val bundle = CreateTribeFragment.createBundle("MODIFY")
                nav()?.runCatchingNavigate(R.id.navTribeSettingPage, bundle)
            }
            R.id.leaveTribe -> {
                showQuitTribeConfirmDialog()
            }
            R.id.sign -> {
                val title = ResourcesUtils.getStr(R.string.tribe_sign_title)
                val content = ResourcesUtils.getStr(R.string.tribe_sign_content)
                val toMessage = ResourcesUtils.getStr(R.string.tribe_sign_to_message)
                DialogUtils.showCommonDialog(context, title, content, toMessage, { ChatMainActivity.startFeedback(context, "Tribe") }, {})
            }
        }
    }

    override fun setStateViewModel() = mDetailViewModel

    override fun resourceId(): Int {
        return R.layout.fragment_tribe_detail_layout
    }

    override fun initView() {
        // titleBarMarginTop pushes the back button below the now transparent status bar.
        ImmersionBar.with(this).transparentStatusBar().titleBarMarginTop(binding.back).init()
        binding.scopeVm = mTribeScopeViewModel
        binding.vm = mDetailViewModel
        binding.tribeManagerView.mViewModel = mDetailViewModel
        binding.topBg?.setBackgroundResource(R.drawable.bg_tribe_top_1)
        // Starts hidden; initRoleView sets it to GONE for roles 0 to 3 and leaves it unchanged for
        // any other role.
        binding.btnApply.visibility = View.GONE
        binding.memberList?.let {
            val spec = SpaceItemDecoration(0, DisplayUtils.dp2px(9f), false)
            // The extra 90dp under the last row keeps it from sitting under the controls that
            // overlay the bottom of the list.
            spec.setBottomMargin(DisplayUtils.dp2px(90F))
            it.addItemDecoration(spec)
            it.layoutManager = LinearLayoutManager(it.context).apply {
                orientation = LinearLayoutManager.VERTICAL
            }
            it.adapter = mMemberAdapter
        }
    }

    private fun showGroupChatFirstTips() {
        mDetailViewModel.mRole?.let {
            // Shown only for roles 1 to 3. The preference flag is written before the tips are
            // shown, so they appear at most once per stored preference, even if showing them
            // fails.
            if (it in 1..3 && !SPUtils.getInstance().getBoolean(ResourcesUtils.getString(R.string.guide_tip_on_tribe_group_chat), false)) {
                SPUtils.getInstance().put(ResourcesUtils.getString(R.string.guide_tip_on_tribe_group_chat), true)
                val tips = TribeGroupChatTips(context)
                tips.show(binding.tribeManagerView)
            }
        }
    }

    override fun initEvent() {
        binding.back?.clickWithTrigger { onBackPressed() }
        binding.btnApply?.clickWithTrigger {
            // Reads the latest detail result only to fill the analytics event; the join request
            // itself still runs when no detail has loaded yet.
            val nav = mDetailViewModel.tribeDetailLiveData.value
            nav?.response?.let {
                ThinkDataManager.getInstance().onEvent("tribe_join_click", mapOf("tribe_id" to (it.guild?.no?:""), "tribe_name" to it.guild?.gName, "amount" to it.guild?.nowMember))
            }
            mDetailViewModel.applyJoinTribe(tribeID, "")
        }
        binding.tribeNotificationContain.clickWithTrigger {
            // Roles 2 and 3 get the notice editing dialog; every other role, null included, gets
            // the read-only notice dialog.
            if (mDetailViewModel.mRole == 2 || mDetailViewModel.mRole == 3) {
                nav()?.runCatchingNavigate(R.id.tribeDetailShowModifyNoticeDialog)
            } else nav()?.runCatchingNavigate(R.id.showTribeNotificationDialog, TribeRuleDialog.createDialogBundle("TYPE_NOTICE"))
        }
        binding.tribeManagerView.newApplyClick = {
            mDetailViewModel.applyTip.set(false)
            nav()?.runCatchingNavigate(R.id.navToTribeApplyList, TribeApplyListFragment.createBundle(tribeID))
        }
        binding.tribeManagerView.tribeRoomClick = {
            nav()?.runCatchingNavigate(R.id.actionDetailFragmentToTribeStudioFragment, TribeStudioFragment.createBundle(false))
        }
        binding.tribeManagerView.anchorManagerClick = {
            nav()?.runCatchingNavigate(R.id.actionDetailFragmentToAnchorManagerFragment)
        }
        binding.tribeManagerView.tribeGroupChatClick = {
            mDetailViewModel.getTribeGroupChatId()?.let { chatId ->
                val groupInfo = GroupInfo()
                groupInfo.id = chatId
                groupInfo.avatar = UrlUtils.formatPath(mTribeScopeViewModel.tribeIcon.get())
                groupInfo.chatName = mDetailViewModel.getTribeGroupName()
                ChatMainActivity.startChat(context, groupInfo)
            }
        }
        binding.tribeManagerView.anchorHallListClick = {
            nav()?.runCatchingNavigate(R.id.actionDetailFragmentToTribeStudioFragment, TribeStudioFragment.createBundle(true))
        }
        binding.menu?.clickWithTrigger {
            showMenuDialog()
        }
        // A pull to refresh reloads both the first member page and the detail, and each observer
        // ends the refresh animation.
        binding.smartRefreshLayout.setOnRefreshListener {
            mDetailViewModel.requestTribeMemberList(tribeID)
            mDetailViewModel.requestTribeDetail(tribeID)
        }
        binding.smartRefreshLayout.setOnLoadMoreListener {
            // Asks for the page after the last one the member observer stored. For example, after
            // page 2 has loaded, pageIndex is 2 and this requests page 3.
            mDetailViewModel.requestTribeMemberList(mTribeScopeViewModel.mTribeId, page = mDetailViewModel.pageIndex + 1)
        }
        binding.tribeId.clickWithTrigger {
            ClipboardHelper.copyContent(mDetailViewModel.tribeNo)
            ToastUtil.showSnackLongMessage(binding.root, ResourcesUtils.getString(R.string.copy_tips))
        }
        binding.idCopy.clickWithTrigger {
            ClipboardHelper.copyContent(mDetailViewModel.tribeNo)
            ToastUtil.showSnackLongMessage(binding.root, ResourcesUtils.getString(R.string.copy_tips))
        }

        // Paired with removeListener in onDestroyView, so real-time callbacks stop once the view
        // is gone.
        TribeRTMMessageHandle.getInstance().addListener(this)
    }

    override fun initData() {

    }

    override fun initObserve() {
        super.initObserve()
        mDetailViewModel.tribeDetailLiveData.observe(this, Observer {
            // The refresh animation stops before the success check, so it ends on failure too.
            binding.smartRefreshLayout.finishRefresh()
            if (it.isSuccess) {
                mDetailViewModel.updateTribeDetailData(it?.response?.guild, it?.response?.newApplyCount ?: 0)
                mDetailViewModel.mRole = it?.response?.role
                mTribeScopeViewModel.tribeNotification.set(it?.response?.guild?.notice)
                mTribeScopeViewModel.tribeIcon.set(it?.response?.guild?.icon)
                mTribeScopeViewModel.tribeName.set(it?.response?.guild?.gName)
                mTribeScopeViewModel.mTribeId = it?.response?.guild?.gid ?: ""
                mDetailViewModel.isSigned = it?.response?.guild?.getSigned() ?: false
                mDetailViewModel.isAnchor = it?.response?.anchorStatus == 1
                // Must come after mRole, isSigned and isAnchor are assigned, because initRoleView
                // reads all three.
                initRoleView()
            } else {
                ToastUtil.showSnackLongMessage(binding.root, it.showError)
            }
        })
        mDetailViewModel.tribeMemberListLiveData.observe(this, Observer {
            binding.smartRefreshLayout.finishLoadMore()
            binding.smartRefreshLayout.finishRefresh()
            // A successful response with an empty list is handled like any other page, so a page 1
            // with no rows clears the list.
            if (it.isSuccess) {
                // A missing isMore compares unequal to 0 and keeps load more on; only an explicit
                // 0 turns it off.
                binding.smartRefreshLayout.setEnableLoadMore(it?.response?.isMore != 0)
                mDetailViewModel.pageIndex = it?.response?.page ?: 1
                // A missing page counts as 1. Page 1 replaces the list and the member total; later
                // pages are appended and leave the total alone.
                if ((it?.response?.page ?: 1) <= 1) {
                    // A successful response with an empty list is handled like any other page, so
                    // an empty first page clears the list.
                    mDetailViewModel.updateMemberList(it?.response)
                    mDetailViewModel.updateMemberCount(it?.response?.total)
                    mMemberAdapter.notifyDataSetChanged()
                } else {
                    mDetailViewModel.appendMemberList(it?.response)
                    mMemberAdapter.notifyDataSetChanged()
                }
            } else {
                ToastUtil.showSnackLongMessage(binding.root, it.showError)
            }
        })

        mDetailViewModel.applyJoinLiveData.observe(this, Observer {
            if (it.isSuccess) {
                // The button is disabled and relabelled instead of hidden, so the same tribe can't
                // be applied for twice from this page. The tribe id is posted to the shared view
                // model for other observers.
                binding.btnApply.isEnabled = false
                binding.btnApply?.text = ResourcesUtils.getStr(R.string.tribe_applying_tip)
                mTribeScopeViewModel.applySuccessLiveData.postValue(mTribeScopeViewModel.mTribeId)
            } else {
                ToastUtil.showSnackLongMessage(binding.root, it.showError)
            }
        })

        mDetailViewModel.memberClickLiveData.observe(this, Observer {
            showMemberHandleDialog(mDetailViewModel.mRole, it?.role)
        })
        mDetailViewModel.memberAvatarClickLiveData.observe(this, Observer {
            // A member whose isInHid is blank gets the handle dialog, as with a row click.
            // Otherwise the viewer is sent into the hall with that id.
            if (it.isInHid.isNullOrBlank()) {
                showMemberHandleDialog(mDetailViewModel.mRole, it?.role)
            } else getActivity()?.let { activity ->
                HallJoinManager.instance.intoHall(activity, it.isInHid, "公会成员列表")
            }
        })

        mDetailViewModel.exitTribeLiveData.observe(this, Observer {
            if (it.isSuccess) {
                val mUserInfoManager = UserInfoManager.getInstance()
                // The stored guild id is cleared before the activity finishes.
                mUserInfoManager.clearGuildID()
                getActivity()?.finish()
            } else {
                ToastUtil.showSnackLongMessage(binding.root, it.showError)
            }
        })

        mTribeScopeViewModel.notifyTribeMemberListLiveData.observe(this, Observer {
            // Only a true value reloads the list, from page 1.
            if (it) {
                mDetailViewModel.requestTribeMemberList(tribeID)
            }
        })
        mDetailViewModel.roleChangeLiveData?.observe(this, Observer {
            if (it.isSuccess) {
                // The row is updated in place and redrawn alone. A response with no role sets the
                // member's role to 1.
                mDetailViewModel.memberData.forEachIndexed { index, tribeMember ->
                    if (it.response?.muid == tribeMember.muid) {
                        tribeMember.role = it.response?.role ?: 1
                        binding.memberList.adapter?.notifyItemChanged(index)
                    }
                }
            } else {
                ToastUtil.showSnackLongMessage(binding.root, it.showError)
            }
        })
        mDetailViewModel.kickOutLiveData?.observe(this, Observer {
           if(it.isSuccess){
               // After a kick the whole list reloads from page 1 instead of dropping one row.
               mDetailViewModel.requestTribeMemberList(tribeID)
           }else ToastUtil.showSnackLongMessage(binding.root, it.showError)
        })
        mDetailViewModel.UiLoadingChange().showDialog.observe(this, Observer {
            showProgressDialog(it)
        })
        mDetailViewModel.UiLoadingChange().dismissDialog.observe(this, Observer {
            if (it) dismissProgressDialog()
        })
    }

    override fun lazyLoadData() {
        // Runs before any request, so refresh and later requests use this id.
        tribeID = arguments?.getString(TRIBE_ID) ?: ""
        mDetailViewModel.requestTribeDetail(tribeID)
        mDetailViewModel.requestTribeMemberList(tribeID)
    }

    /**
     * handleRole is the viewer's role and memberRole the picked member's role; the dialog receives
     * both as given.
     */
    fun showMemberHandleDialog(handleRole: Int?, memberRole: Int?) {
        val dialog = TribeMemberHandleDialog(handleRole, memberRole)
        // The dialog reports its item ids back to invoke.
        dialog.onItemClick = this
        dialog.showNow(parentFragmentManager, "memberHandle")
    }

    fun showMenuDialog() {
        val dialog = TribeMenuDialog(mDetailViewModel.mRole, mDetailViewModel.isSigned)
        dialog.onItemClick = this
        dialog.showNow(parentFragmentManager, "menuDialog")
    }

    private fun initRoleView() {
        binding.tribeManagerView.initRole(mDetailViewModel.mRole, mDetailViewModel.isSigned, mDetailViewModel.isAnchor)
        // Roles 2 and 3 get both the notice edit button and the menu, role 1 gets only the menu,
        // and role 0 gets neither. Any other role, null included, leaves these views as they are.
        mDetailViewModel.mRole.let {
            when (it) {
                0 -> {
                    binding.btnApply?.visibility = View.GONE
                    binding.notificationEdit?.visibility = View.GONE
                    binding.menu?.visibility = View.GONE
                }
                1 -> {
                    binding.btnApply?.visibility = View.GONE
                    binding.notificationEdit?.visibility = View.GONE
                    binding.menu?.visibility = View.VISIBLE
                }
                2, 3 -> {
                    binding.btnApply?.visibility = View.GONE
                    binding.notificationEdit?.visibility = View.VISIBLE
                    binding.menu?.visibility = View.VISIBLE
                }
            }
        }
        // Called on every role redraw; the stored flag keeps the tips from showing twice.
        showGroupChatFirstTips()
    }

    fun showQuitTribeConfirmDialog() {
        val title = ResourcesUtils.getStr(R.string.tribe_quit_comfirm)
        val rightText = ResourcesUtils.getStr(R.string.yes)
        DialogUtils.showCommonDialog(context, title, rightText) {
            // The exit request uses the id from the detail response. The exit observer then clears
            // the guild id and finishes the activity.
            mDetailViewModel.exitTribe(mTribeScopeViewModel.mTribeId)
        }
    }
   fun showKickOutConfirmDialog(){
       // The title is formatted with the nickname of the member picked in the handle dialog.
       val title = ResourcesUtils.getStr(R.string.tribe_kick_tip,mDetailViewModel.mCurHandleMember?.nickname)
       val rightText = ResourcesUtils.getStr(R.string.confirm)
       DialogUtils.showCommonDialog(context, title, rightText){
           mDetailViewModel.kickOutMember(mTribeScopeViewModel.mTribeId)
       }
    }

    override fun onBackPressed() {
        // Only a stored false navigates up. Missing arguments give null, which differs from false,
        // so the activity finishes. A bundle without the key reads as false and navigates up.
        if (arguments?.getBoolean(NEED_FINISH) != false) {
            activity?.finish()
            return
        }
        // Resets the status bar to a white bar with dark icons before returning to the previous
        // page.
        ImmersionBar.with(this).statusBarColor(R.color.white).statusBarDarkFont(true).init()
        nav()?.runCatchingNavigateUp()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Clears the tribe data this page put into the shared view model.
        mTribeScopeViewModel.clearDetailData()
        TribeRTMMessageHandle.getInstance().removeListener(this)
    }

    /**
     * Reloads the member list for the accepted member. The role check runs on the main thread
     * because it redraws views; if the accepted member is the viewer, the role becomes 1 and the
     * controls are redrawn.
     */
    override fun accept(muid: String?) {
        mDetailViewModel.requestTribeMemberList(tribeID)
       requireActivity().runOnUiThread {
           if (UserInfoManager.getInstance().isMySelf(muid ?: "")) {
               mDetailViewModel.mRole = 1
               initRoleView()
           }
       }
    }

    override fun kickOut(muid: String?) {
        // If the viewer was kicked out, the screen shows a toast and closes. Otherwise every row
        // with that muid is removed, and the member count drops by one for each removal.
        requireActivity().runOnUiThread {
            if (UserInfoManager.getInstance().isMySelf(muid ?: "")) {
                ToastUtil.showToast(R.string.kick_out_toast_tip)
                activity?.finish()
            } else {
                val iterator = mDetailViewModel.memberData.iterator()
                while (iterator.hasNext()) {
                    if (iterator.next().muid == muid) {
                        iterator.remove()
                        mMemberAdapter.notifyDataSetChanged()
                        mDetailViewModel.updateMemberCount(mDetailViewModel.curMemberCount - 1)
                    }
                }
            }
        }
    }

    override fun apply() {
        // Sets the new-application marker; newApplyClick clears it.
        mDetailViewModel.applyTip.set(true)
    }

    override fun roleChange(muid: String?, role: Int) {
       // Each matching row is updated and redrawn one at a time. If the changed member is the
       // viewer, the viewer's role changes too and the controls are redrawn.
       requireActivity().runOnUiThread {
           mDetailViewModel.memberData.forEachIndexed { index, item ->
               if ((muid ?: "") == item.muid) {
                   item.role = role
                   binding.memberList.adapter?.notifyItemChanged(index)
               }
           }
           if (UserInfoManager.getInstance().isMySelf(muid ?: "")) {
               mDetailViewModel.mRole = role
               initRoleView()
           }
       }
    }

    override fun quit(muid: String?) {
       // Removes every row whose muid matches and lowers the member count by one per removal, much
       // as kickOut does for another member, but with no check against the viewer.
       requireActivity().runOnUiThread {
           val iterator = mDetailViewModel.memberData.iterator()
           while (iterator.hasNext()) {
               if (iterator.next().muid == muid) {
                   iterator.remove()
                   mMemberAdapter.notifyDataSetChanged()
                   mDetailViewModel.updateMemberCount(mDetailViewModel.curMemberCount - 1)
               }
           }
       }
    }

    override fun disBand() {
        // When the tribe is disbanded, the whole activity closes instead of navigating back.
        activity?.finish()
    }
}
