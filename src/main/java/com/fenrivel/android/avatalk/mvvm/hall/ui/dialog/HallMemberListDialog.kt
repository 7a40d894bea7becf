/*
 * A bottom dialog that lists a hall's members page by page, each row showing identity flags and an
 * invite-to-mic button. initView sizes the window, sets up the list and the load-more footer, and
 * requests page 1. getMemberList sends page requests through HallViewModel, and the observer in
 * initObserve merges each returned page into membersListData, advances mCurrentPageIndex, and
 * pushes the total to the title and the shared online count. Mic changes published by
 * HallBaseViewModel rebind every row so each invite button follows the current mic state.
 */
package com.fenrivel.android.avatalk.mvvm.hall.ui.dialog

import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.fenrivel.android.avatalk.R
import com.fenrivel.android.avatalk.base.AvatalkBaseDialog
import com.fenrivel.android.avatalk.base.binding.viewbind.FragmentViewBinding
import com.fenrivel.android.avatalk.base.ext.clickWithTrigger
import com.fenrivel.android.avatalk.base.utils.DisplayUtils
import com.fenrivel.android.avatalk.base.utils.ResourcesUtils
import com.fenrivel.android.avatalk.base.utils.ToastUtil
import com.fenrivel.android.avatalk.base.widget.IconfontTextView
import com.fenrivel.android.avatalk.databinding.DialogBottomHallMemberListBinding
import com.fenrivel.android.avatalk.databinding.DialogHallMemberListItemBinding
import com.fenrivel.android.avatalk.mvvm.hall.model.HallMicModel
import com.fenrivel.android.avatalk.mvvm.hall.model.HallMicTypeEnum
import com.fenrivel.android.avatalk.mvvm.hall.model.MemberModel
import com.fenrivel.android.avatalk.mvvm.hall.viewmodel.HallBaseViewModel
import com.fenrivel.android.avatalk.mvvm.hall.viewmodel.HallViewModel
import com.fenrivel.android.avatalk.mvvm.mine.UserInfoNav
import com.fenrivel.android.avatalk.utils.Constants
import com.fenrivel.android.im.uikit.util.ScreenUtil
import com.scwang.smart.refresh.footer.ClassicsFooter
import com.scwang.smart.refresh.header.ClassicsHeader
import org.koin.androidx.viewmodel.ext.android.viewModel

class HallMemberListDialog(
    var hallId: String,
    var hallName: String?,
    var roomMemberNum: Int,
    var isOnPkMicInvite: Boolean
) :
    AvatalkBaseDialog<Nothing>() {

    /**
     * Called with the chosen user id only when isOnPkMicInvite is true; if it is null the invite
     * does nothing but the dialog still closes.
     */
    var onInviteMicClickListener: ((userId: String?) -> Unit)? = null

    /**
     * Shared hall state taken from a static accessor rather than Koin; it supplies the hall model,
     * the mic checks, the mic invite call and the online-count LiveData.
     */
    internal val hallBaseViewModel = HallBaseViewModel.getHallBaseViewModel()
    private val hallViewModel by viewModel<HallViewModel>()

    private val binding: DialogBottomHallMemberListBinding by FragmentViewBinding(
        DialogBottomHallMemberListBinding::class.java, this
    )
    private var isLoadMore = false


    /**
     * Next page to request. It is reset to 1 on a fresh load and advanced only after a non-empty
     * page arrives, so an empty page leaves it unchanged and the next load-more asks for the same
     * page again.
     */
    private var mCurrentPageIndex = 1

    /**
     * Backing list for the adapter: page 1 replaces it with the response list, and later pages are
     * appended to that list.
     */
    private var membersListData = mutableListOf<MemberModel>()
    override fun resourceId(): Int = R.layout.dialog_bottom_hall_member_list

    private var memberAdapter: HallMemberAdapter? = null

    override fun initView() {
        dialog?.window?.attributes?.apply {
            width = ViewGroup.LayoutParams.MATCH_PARENT
            // Leaves a 60dp gap at the top; for example, a 2000px screen at density 3 gives 2000 -
            // 180 = 1820px.
            height = ScreenUtil.getScreenHeight(context) - DisplayUtils.dip2px(context, 60f)
            gravity = Gravity.BOTTOM;
            // With dimAmount at 0, the FLAG_DIM_BEHIND set below adds no visible darkening.
            dimAmount = 0.0f
            flags = flags or WindowManager.LayoutParams.FLAG_DIM_BEHIND
        }
        dialog?.window?.setWindowAnimations(R.style.bottom_dialog_anim)
        dialog?.setCanceledOnTouchOutside(true)
        setTitle(roomMemberNum)
        // adapter设置
        binding.list.layoutManager = LinearLayoutManager(context)
        memberAdapter = HallMemberAdapter()
        memberAdapter?.setList(membersListData)
        binding.list.adapter = memberAdapter
        binding.layoutRefresh.setRefreshHeader(ClassicsHeader(context))
        binding.layoutRefresh.setRefreshFooter(ClassicsFooter(context))
        // Pull-to-refresh is off, so new data comes only from the footer, which calls
        // getMemberList(true) without resetting the page.
        binding.layoutRefresh.setEnableRefresh(false)
        binding.layoutRefresh.setEnableLoadMore(true)
        binding.layoutRefresh.setOnLoadMoreListener {
            getMemberList(true)
        }
        getMemberList(false)
    }

    private fun setTitle(onlineNum: Int?) {
        // A null count is shown as "1"; the call sites in this class pass only non-null Ints.
        binding.dialogTitle.text =
            ResourcesUtils.getString(R.string.chatroom_hall_online_number, onlineNum ?: "1")
    }

    /**
     * The flag chooses between restarting at page 1 and continuing from mCurrentPageIndex. Results
     * come back only through hallMemberListLiveDataModel.
     */
    private fun getMemberList(isLoadMore: Boolean) {
        this.isLoadMore = isLoadMore
        if (!isLoadMore) {
            mCurrentPageIndex = 1
        }
        hallId?.let {
            hallViewModel.getHallMemberList(it, mCurrentPageIndex)
        }
    }

    override fun initEvent() {
        binding.cancel.clickWithTrigger {
            this.dismiss()
        }
    }

    /**
     * Copies the mic lists from the current hall model; both stay null when no hall model is
     * present.
     */
    override fun initData() {
        hallBaseViewModel.getHallModel()?.let {
            super_mic = it.super_mic
            mic = it.mic
        }
    }

    var super_mic: List<HallMicModel>? = null
    var mic: List<HallMicModel>? = null
    override fun initObserve() {
        super.initObserve()
        // Both mic observers rebind every visible row, because each row's invite button depends on
        // who is on mic.
        hallViewModel.run {
            //上麦人数变化
            hallBaseViewModel.getHallSuperMicModelLiveData().observe(this@HallMemberListDialog) {
                memberAdapter?.notifyDataSetChanged()
            }
            hallBaseViewModel.getHallAdapterChangeLiveData().observe(this@HallMemberListDialog) {
                memberAdapter?.notifyDataSetChanged()
            }
            hallMemberListLiveDataModel.observe(this@HallMemberListDialog) {
                if (it.isSuccess) {
                    it.response?.list?.let { it ->
                        if (it.size > 0) {
                            // Page 1 replaces the list and later pages append, so a fresh load
                            // after scrolling drops the earlier pages instead of duplicating them.
                            if (mCurrentPageIndex == 1) {
                                membersListData = it
                            } else {
                                membersListData.addAll(it)
                            }
                            // For example, after page 1 arrives the index becomes 2, and the next
                            // load-more requests page 2.
                            mCurrentPageIndex++
                            memberAdapter?.setList(membersListData)
                        }
                    }
                    it.response?.total?.let {
                        setTitle(it)
                        // Posting the total lets other observers of the shared online count see
                        // the same number as this title.
                        hallBaseViewModel.getHallOnlineNumLiveData().postValue(it)
                    }
                }
                // Runs on every result, failed or successful, so the footer always stops loading
                // and the empty view matches the list.
                setEmptyLayout()
            }

        }
    }

    private fun setEmptyLayout() {
        binding.layoutRefresh.finishRefresh()
        binding.layoutRefresh.finishLoadMore()
        if (membersListData.size > 0) {
            binding.list.visibility = View.VISIBLE
            binding.emptyViewLayout.visibility = View.GONE
        } else {
            binding.list.visibility = View.GONE
            binding.emptyViewLayout.visibility = View.VISIBLE
        }
    }


    /**
     * Hides the button for the current user and for anyone already on mic. Because this runs on
     * every bind, the click listener is set again each time the row is rebound.
     */
    private fun setInviteOnMicState(userId: String, inviteOnMicBtn: IconfontTextView) {
        if (hallBaseViewModel.isMySelf(userId) || hallBaseViewModel.checkUserOnMicList(userId)) {
            inviteOnMicBtn.visibility = View.GONE
        } else {
            inviteOnMicBtn.visibility = View.VISIBLE
            inviteOnMicBtn.clickWithTrigger {
                // Hidden at once to block repeat taps. Mic state is checked again because it can
                // change between bind and click.
                inviteOnMicBtn.visibility = View.GONE
                if (hallBaseViewModel.checkUserOnMicList(userId)) {
                    ToastUtil.showSnackLongMessage(
                        view,
                        ResourcesUtils.getString(R.string.hall_user_onmic_tips)
                    )
                } else {
                    if (!isOnPkMicInvite) {
                        hallBaseViewModel.httpHallMicInviteUp(
                            userId, 0, false, HallMicTypeEnum.MIC_NOMAL
                        )
                    } else {
                        // In PK mode the invite goes to the caller instead of the view model, and
                        // the dialog closes.
                        onInviteMicClickListener?.invoke(userId)
                        dismiss()
                    }
                }
            }
        }
    }

    /**
     * A null or unknown role hides the badge with INVISIBLE, which keeps its space, and every
     * branch sets visibility because row views are reused.
     */
    private fun setUserRoleState(role: String?, roleText: TextView) {
        if (role == null) {
            roleText.visibility = View.INVISIBLE
        } else {
            when (role) {
                Constants.HallRole.OWNER -> {
                    roleText.visibility = View.VISIBLE
                    roleText.text = ResourcesUtils.getStr(R.string.hall_role_hall_master)
                    roleText.setBackgroundResource(R.drawable.shape_hall_member_role_hallmanager)

                }

                Constants.HallRole.SUPER -> {
                    roleText.visibility = View.VISIBLE
                    roleText.text = ResourcesUtils.getStr(R.string.hall_role_super_admin)
                    roleText.setBackgroundResource(R.drawable.shape_hall_member_role_superadmin)

                }

                Constants.HallRole.ADMIN -> {
                    roleText.visibility = View.VISIBLE
                    roleText.text = ResourcesUtils.getStr(R.string.hall_role_admin)
                    roleText.setBackgroundResource(R.drawable.shape_hall_member_role_admin)
                }

                else -> {
                    roleText.visibility = View.INVISIBLE
                }
            }
        }
    }

    /**
     * No dialog view model is used; the base type is Nothing.
     */
    override fun viewModelClass(): Nothing? {
        return null
    }

    inner class HallMemberAdapter :
        BaseQuickAdapter<MemberModel, BaseViewHolder>(R.layout.dialog_hall_member_list_item) {
        private lateinit var binding: DialogHallMemberListItemBinding
        /**
         * The binding field is overwritten on each bind, so it refers only to the last bound row;
         * the lambdas below capture local values instead.
         */
        override fun convert(holder: BaseViewHolder, item: MemberModel) {
            binding = DialogHallMemberListItemBinding.bind(holder.itemView)
            val it = item.copy()
            val userIdentityModel = it.user_info
            // The role and the hall name are set on the user info before it is passed to the flags
            // view, which reads them from there.
            userIdentityModel.role = it.role
            userIdentityModel.fansNameplate = hallName
            binding.userIdentifyFlagsItemView.bindDataToView(
                userIdentityModel,
                source = "在线列表标签"
            )

            binding.userIdentifyFlagsItemView.avatarClick {
                UserInfoNav.navToUserInfoPage(context, userIdentityModel.uid)
            }
            // Uses the row's uid so the button state and the invite target always match this row.
            setInviteOnMicState(item.uid, binding.itemBtn)
        }

        override fun onViewRecycled(holder: BaseViewHolder) {
            super.onViewRecycled(holder)

            // release the view of the recycled holder, not the last bound one
            DialogHallMemberListItemBinding.bind(holder.itemView).userIdentifyFlagsItemView.onViewRecycled()

        }

        /**
         * Empty and without a super call, so the base adapter's own attach handling does not run
         * for any row.
         */
        override fun onViewAttachedToWindow(holder: BaseViewHolder) {
        }
    }

}
