/*
 * Shows the chat-room conversation list held by the activity-shared ConversationViewModel.
 * Pull-to-refresh reloads from sequence 0 and load-more continues from nextSeq. The list observer
 * fills the adapter, toggles the empty view and asks VipSubscribeViewModel for the VIP status of
 * single-chat users, whose reply is then pushed into the adapter. Taps become ChatInfo or
 * GroupInfo objects handed to onConversationClick, and long presses open a pin/delete popup. An IM
 * listener, added in initView and removed in onDestroy, reloads the list on each new message and
 * may scroll to that conversation.
 */
package com.fenrivel.android.avatalk.mvvm.message.ui

import android.os.Bundle
import android.view.View
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.LinearLayoutManager
import com.androidnetworking.retrofit.ListModel
import com.fenrivel.android.avatalk.R
import com.fenrivel.android.avatalk.base.AvatalkBaseFragment
import com.fenrivel.android.avatalk.base.binding.viewbind.FragmentViewBinding
import com.fenrivel.android.avatalk.base.utils.ButtonUtils
import com.fenrivel.android.avatalk.base.utils.DisplayUtils
import com.fenrivel.android.avatalk.base.utils.LogUtils
import com.fenrivel.android.avatalk.base.utils.ToastUtil
import com.fenrivel.android.avatalk.databinding.ChatroomConversationFragmentBinding
import com.fenrivel.android.avatalk.im.adapter.CustomConversationAdapter
import com.fenrivel.android.avatalk.mvvm.hall.manager.HallJoinManager
import com.fenrivel.android.avatalk.mvvm.message.ui.dialog.ConversationLongClickPopup
import com.fenrivel.android.avatalk.mvvm.message.viewmodel.ContactListViewModel
import com.fenrivel.android.avatalk.mvvm.message.viewmodel.ConversationViewModel
import com.fenrivel.android.avatalk.mvvm.vip.viewmodel.VipSubscribeViewModel
import com.fenrivel.android.im.uikit.IMUIKit
import com.fenrivel.android.im.uikit.base.IMEventListener
import com.fenrivel.android.im.uikit.component.conversation.ConversationListLayout
import com.fenrivel.android.im.uikit.model.ChatInfo
import com.fenrivel.android.im.uikit.model.ConversationInfo
import com.fenrivel.android.im.uikit.model.GroupInfo
import com.tencent.imsdk.v2.V2TIMConversation
import com.tencent.imsdk.v2.V2TIMMessage
import org.koin.androidx.viewmodel.ext.android.sharedViewModel
import org.koin.androidx.viewmodel.ext.android.viewModel

class ChatRoomConversationFragment :AvatalkBaseFragment(){
    private var offsetY = 0

    /**
     * Set by the host; while it is null, tapping a conversation builds the ChatInfo and then does
     * nothing with it.
     */
    var onConversationClick: ((ChatInfo) -> Unit)? = null

    /**
     * Obtained from Koin with sharedViewModel, so it is scoped to the host activity, while the two
     * view models below are scoped to this fragment.
     */
    private val mViewModel: ConversationViewModel by sharedViewModel()
    private val mContactListViewModel: ContactListViewModel by viewModel()
    private val mVipSubscribeViewModel: VipSubscribeViewModel by viewModel()
    private val binding: ChatroomConversationFragmentBinding by FragmentViewBinding(ChatroomConversationFragmentBinding::class.java, this)

    private val mListAdapter by lazy {
        CustomConversationAdapter()
    }

    companion object {
        @JvmStatic
        fun newInstance(): ChatRoomConversationFragment {
            // Arguments are an empty Bundle; the fragment reads no arguments.
            val filterParams = Bundle()

            val fragment = ChatRoomConversationFragment()
            fragment.setArguments(filterParams)
            return fragment
        }
    }

    override fun resourceId(): Int {
        return R.layout.chatroom_conversation_fragment
    }

    override fun lazyLoadData() {}

    override fun setStateViewModel() = null

    override fun initView() {
        // Prepares the forward conversation source before the list is wired up and before initData
        // loads it.
        mViewModel.initConversationForward()
        binding.conversationList.layoutManager = LinearLayoutManager(binding.conversationList.context)
        binding.conversationList.adapter = mListAdapter
        IMUIKit.addIMEventListener(mListener)
    }

    override fun initEvent() {
        binding.refreshLayout.setOnRefreshListener {
            mViewModel.loadConversationList(0)
        }
        binding.refreshLayout.setOnLoadMoreListener {
            mViewModel.loadConversationList(mViewModel.nextSeq)
        }

        mListAdapter.setOnItemClickListener(object : ConversationListLayout.OnItemClickListener {
            //item点击事件
            override fun onItemClick(view: View?, position: Int, messageInfo: ConversationInfo?) {
                itemClickCallback(messageInfo)
            }
            //头像点击事件
            override fun onAvatarClick(view: View?, position: Int, messageInfo: ConversationInfo?) {
                // A null messageInfo also makes isInHid null and so counts as blank;
                // itemClickCallback then returns early without joining a hall.
                if (messageInfo?.isInHid.isNullOrBlank()) {
                    itemClickCallback(messageInfo)
                } else {
                    activity?.let {
                        // 跳转包厢
                        HallJoinManager.instance.intoHall(
                            it,
                            messageInfo?.isInHid,
                            "会话列表"
                        )
                    }
                }
            }
        })
        //长按事件
        mListAdapter.setOnItemLongClickListener { view, position, messageInfo ->
            startPopShow(view, position, messageInfo)
        }
        binding.emptyView.onAddFriendClick = {
            ContactListActivity.start(context = context, jumpType = 2)
        }
    }

    /**
     * Copies id, title and pin state into a new chat model; a group conversation produces a
     * GroupInfo with the group avatar and its non-null icon URLs.
     */
    private fun itemClickCallback(messageInfo: ConversationInfo?) {
        if (messageInfo == null) {
            return
        }
        val info: ChatInfo =
            (if (messageInfo.isGroup) GroupInfo() else ChatInfo())
        info.id = messageInfo.id
        info.chatName = messageInfo.title
        info.isTopChat = messageInfo.isTop
        if (messageInfo.isGroup) {
            info.avatar = messageInfo.groupAvatar
            info.iconUrlList = messageInfo.iconUrlList.filterNotNull()
        } else {
            // For a single chat, the first icon URL becomes the avatar; with no icon URLs the
            // avatar is left unset.
            if (messageInfo.iconUrlList.isNotEmpty()) {
                info.avatar = messageInfo.iconUrlList[0].toString()
            }
        }

        onConversationClick?.invoke(info)
    }

    fun getOffsetY(): Int {
        return offsetY
    }

    fun setOffsetY(offsetY: Int) {
        this.offsetY = offsetY
    }


    override fun initData() {
        mViewModel.loadConversationList(0)
        mContactListViewModel.getFriendList(1, true)
    }

    override fun initObserve() {
        super.initObserve()
        mViewModel.conversationForwardList.observe(this, Observer<ListModel<List<ConversationInfo>>> {

            LogUtils.d("ConversationFragment initObserve conversationList")
            // Both refresh and load-more indicators are stopped on every result, success or
            // failure, so neither spinner stays on.
            binding.refreshLayout.finishRefresh()
            binding.refreshLayout.finishLoadMore()
            if (it.isSuccess) {
                mListAdapter.setData(it.response)
                // Reapplies the last VIP list already held by the VIP view model, so freshly set
                // rows keep their VIP state until the new request below returns.
                mListAdapter.updateVipStatus(mVipSubscribeViewModel.getVipUserListLiveData.value?.response?.user_list)
                // The VIP batch request is skipped whenever ButtonUtils.isFastDoubleClick()
                // returns true.
                if (!ButtonUtils.isFastDoubleClick()) {
                    //调用批量获取Vip接口信息
                    mVipSubscribeViewModel.getVipUserList(mViewModel.singleChatUidListByForward)
                }

                // Evaluated after setData, so the empty view shows only when the new data leaves
                // the adapter with zero rows.
                binding.emptyView.visibility = if (mListAdapter.itemCount > 0){
                    View.GONE
                } else {
                    View.VISIBLE
                }
            } else {
                // Failures flagged with showEnd are not shown to the user; other failures show
                // showError in a snackbar.
                if (!it.showEnd){
                    ToastUtil.showSnackShortMessage(view, it.showError)
                }
            }
        })

        // A separate completion signal from the view model that also ends both loading indicators
        // and reports failures.
        mViewModel.finishLoading.observe(this, Observer<ListModel<String>> {
            binding.refreshLayout.finishRefresh()
            binding.refreshLayout.finishLoadMore()
            if (!it.isSuccess) {
                ToastUtil.showSnackShortMessage(view, it.showError)
            }
        })
        mVipSubscribeViewModel.getVipUserListLiveData.observe(this, {
            if (it.isSuccess) {
                mListAdapter.updateVipStatus(it.response?.user_list)
            }
        })
    }

    private fun startPopShow(view: View, position: Int, messageInfo: ConversationInfo) {
        val popup = ConversationLongClickPopup(requireContext(), messageInfo)
        popup.onChatTopCancelClick = {
            mViewModel.setConversationTop(it?.id ?: "", false)
        }
        popup.onChatTopClick = {
            mViewModel.setConversationTop(it?.id ?: "", true)
        }
        popup.onDeleteClick = {
            mViewModel.deleteConversation(position, it)
        }
        // The popup's y position adds offsetY, which the host supplies through setOffsetY, to the
        // row view's y.
        popup.show(view, view.x.toInt(), (view.y + offsetY).toInt())
    }

    /**
     * Row height used for scroll distances: it starts at 88dp and is replaced by the measured
     * height of the first visible row whenever that height is non-zero.
     */
    private var itemHeight = DisplayUtils.dp2px(88f)

    // 列表首个可见项是第一条或第二条时才滚动到新消息位置
    fun needScrollToUnreadPos() :Boolean{
        // Returns false when no layout manager is attached; only first-visible positions 0 and 1
        // return true.
        val layoutManager = binding.conversationList.layoutManager ?: return false
        val firstVisibleItemPosition = (layoutManager as LinearLayoutManager).findFirstVisibleItemPosition()
        return firstVisibleItemPosition == 0 || firstVisibleItemPosition == 1
    }

    /**
     * Finds the row whose last message id equals the message's id; if no row matches, pos stays 0
     * and the list scrolls toward the top.
     */
    fun scrollToSpecificUnreadMessage(v2TIMMessage: V2TIMMessage){
        val layoutManager = binding.conversationList.layoutManager ?: return
        val linearLayoutManager = layoutManager as LinearLayoutManager
        val itemCount = mListAdapter.itemCount
        var pos = 0
        for (i in 0 until itemCount){
            if(mListAdapter.getItem(i)?.lastMessage?.id == v2TIMMessage.msgID){
                pos = i
                break
            }
        }
        val firstVisibleItemPosition = linearLayoutManager.findFirstVisibleItemPosition()
        // Gives up when the first visible position has no laid-out view.
        val visibleItemView = linearLayoutManager.findViewByPosition(firstVisibleItemPosition) ?: return
        if(visibleItemView.height != 0){
            itemHeight = visibleItemView.height
        }
        val top = visibleItemView.top
        // Distance is the row difference times itemHeight, corrected by the first row's top
        // offset. Example: first visible 1, top -20, itemHeight 100, pos 3 gives 2*100-20 = 180;
        // pos 0 gives -(100+20) = -120; pos equal to first visible scrolls by top, -20, aligning
        // that row.
        if(pos > firstVisibleItemPosition){
            binding.conversationList.smoothScrollBy(0,(pos - firstVisibleItemPosition) * itemHeight + top)
        }else if(pos < firstVisibleItemPosition){
            binding.conversationList.smoothScrollBy(0,-((firstVisibleItemPosition - pos) * itemHeight - top))
        }else{
            binding.conversationList.smoothScrollBy(0,top)
        }
    }

    /**
     * Public so the same instance can be registered with IMUIKit in initView and unregistered in
     * onDestroy.
     */
    val mListener = object: IMEventListener() {
        override fun onRefreshConversation(conversations: MutableList<out V2TIMConversation>?) {
            super.onRefreshConversation(conversations)
            dismissProgressDialog()
            // Closes the progress dialog and shows a no-more-data toast when the refreshed
            // conversation list is null or empty.
            if (conversations == null || conversations.isEmpty()) {
                ToastUtil.toastShortMessage(R.string.no_more_data)
            }
        }
        override fun onNewMessage(msg: V2TIMMessage?) {
            super.onNewMessage(msg)
            mViewModel.loadConversationList(0)
            // The scroll check uses the list position at the moment the message arrives, and the
            // scroll runs 500 ms later, so the row lookup searches whatever the adapter holds at
            // that time.
            if(msg != null &&  needScrollToUnreadPos()){ // 滚动到刚收到消息的位置
                binding.conversationList.postDelayed({
                    scrollToSpecificUnreadMessage(msg)
                },500)
            }
        }
    }

    override fun onDestroy() {
        IMUIKit.removeIMEventListener(mListener)
        super.onDestroy()
    }
}
