/*
 * Shows chat messages in a RecyclerView inside a pull-to-refresh layout, fed by the shared
 * ImGlobalViewModel live data for history, received, sent, status and revoke updates. History
 * batches go to the top of the list. New messages are appended and followed by a delayed scroll to
 * the bottom, while status and revoke updates replace rows in place. Long-pressing a row opens a
 * popup whose entries come from the subclass's createPopMenuFactory, and its delete entry removes
 * the row once the IM delete succeeds.
 */
package com.fenrivel.android.chat_ui_library

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.fenrivel.android.avatalk.base.binding.viewbind.FragmentViewBinding
import com.fenrivel.android.avatalk.base.thinkdata.ThinkDataManager
import com.fenrivel.android.avatalk.base.utils.LogUtils
import com.fenrivel.android.avatalk.base.viewmodel.EventViewModel
import com.fenrivel.android.avatalk.base.viewmodel.ImGlobalViewModel
import com.fenrivel.android.chat_input_library.ChatInputWidget
import com.fenrivel.android.chat_ui_library.adapter.ChatListAdapter
import com.fenrivel.android.chat_ui_library.databinding.ChatListLayoutBinding
import com.fenrivel.android.chat_ui_library.widget.popup.BaseMsgMenuStrategy
import com.fenrivel.android.chat_ui_library.widget.popup.ChatMsgItemPopup
import com.fenrivel.android.common.base.AvatalkBaseActivity
import com.fenrivel.android.common.base.AvatalkBaseFragment
import com.fenrivel.android.common.base.AvatalkBaseViewModel
import com.fenrivel.android.game_common.common.WeGameCommonViewModel
import com.fenrivel.android.im.uikit.util.ScreenUtil
import com.fenrivel.android.im_library.WeIMManager
import com.fenrivel.android.model_library.model.im.GameChatStyleManager
import com.fenrivel.android.model_library.model.im.PopMenuItemModel
import com.fenrivel.android.model_library.model.im.WeMessageModel
import com.scwang.smart.refresh.header.ClassicsHeader
import com.scwang.smart.refresh.layout.api.RefreshLayout
import kotlinx.coroutines.launch
import org.koin.androidx.viewmodel.ext.android.sharedViewModel

abstract class BaseChatUiFragment : AvatalkBaseFragment() {

    /**
     * Stays null until bindInputToChat is called, and while it is null, taps on empty chat areas
     * do nothing.
     */
    private var chatInputWidget: ChatInputWidget? = null
    private val viewBinding by FragmentViewBinding(ChatListLayoutBinding::class.java, this)
    private val commonViewModel by sharedViewModel<WeGameCommonViewModel>()
    private val mAdapter by lazy { ChatListAdapter() }

    /**
     * Called with the RefreshLayout on each pull-to-refresh. It must be set before initView runs,
     * because that is the only time refresh gets enabled.
     */
    var loadMoreMsgListener: ((refreshLayout: RefreshLayout) -> Unit)? = null

    // Always reports the oldest message currently in the list; the stored value is not read back.
    var lastMsg: WeMessageModel? = null
         get() {
            // History is inserted at index 0, so the first adapter item is the oldest message; an
            // empty list gives null.
            mAdapter.data.let {
                return when {
                    it.isNotEmpty() -> {
                        it.first()
                    }
                    else -> null
                }
            }
        }
        set(value) {
            field = value
        }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        return viewBinding.root
    }

    override fun onResume() {
        super.onResume()
        handleOnSpaceView()
    }

    override fun onPause() {
        super.onPause()
        // The global click handler is cleared while paused and set again on resume.
        (activity as? AvatalkBaseActivity<*>)?.onGlobalClick = null
    }

    override fun resourceId(): Int = -1

    override fun setStateViewModel(): AvatalkBaseViewModel? = null

    override fun initView() {
        viewBinding.apply {
            refreshLayout.setEnableLoadMore(false)
            // This is read only once, so assigning loadMoreMsgListener after initView leaves
            // refresh disabled.
            refreshLayout.setEnableRefresh(loadMoreMsgListener != null)
            refreshLayout.setRefreshHeader(ClassicsHeader(requireContext()))
            refreshLayout.setOnRefreshListener {
                loadMoreMsgListener?.invoke(it)
            }

            chatListLayout.apply {
                // The fading edge is turned on only by the game page style flag, with a 20 dp
                // length converted to pixels.
                if (GameChatStyleManager.forGamePage.otherStyle.enableFadingEdge) {
                    this.isVerticalFadingEdgeEnabled = true
                    this.setFadingEdgeLength(ScreenUtil.dip2px(20f))
                }

                layoutManager = LinearLayoutManager(context)
                adapter = mAdapter
                addItemDecoration(object : RecyclerView.ItemDecoration() {})
            }

        }

    }

    fun bindInputToChat(chatInputWidget: ChatInputWidget) {
        this.chatInputWidget = chatInputWidget
    }

    override fun initData() = Unit

    override fun lazyLoadData() = Unit

    override fun initEvent() {
        mAdapter.onNicknameClickEvent = {
            LogUtils.i("msgItem", "昵称点击")
            commonViewModel.getPlayerInfo(
                arrayListOf(it.sender?.uid ?: ""), EventViewModel.getInstance().currentGame?.id
            )
        }
        mAdapter.onAvatarClickEvent = {
            LogUtils.i("msgItem", "头像点击")
            commonViewModel.getPlayerInfo(
                arrayListOf(it.sender?.uid ?: ""), EventViewModel.getInstance().currentGame?.id
            )
        }
        // pos indexes mAdapter.data directly, so the adapter must pass a current position within
        // the list.
        mAdapter.onMsgItemLongClickEvent = { itemView, pos ->
            LogUtils.i("msgItem", "消息长按")
            val data = mAdapter.data[pos]
            handleLongClick(itemView, data, pos)
        }
    }

    // Taps on empty chat areas hide the keyboard of the bound input widget.
    private fun handleOnSpaceView() {
        requireActivity().let {
            if (it is AvatalkBaseActivity<*>) {
                it.onGlobalClick = { v, _ ->
                    chatInputWidget?.let {
                        val id = v?.id
                        // Only taps on the list background, template view, time label, revoke
                        // label or the message row containers lower the keyboard; taps on other
                        // views, such as avatars, do not.
                        if (id == R.id.chatListLayout || id == R.id.chatTemplateView || id == R.id.tvMsgTime
                            || id == R.id.tvRevokeMsg || id == R.id.msgLeftItemView || id == R.id.msgRightItemView
                        ) {
                            it.keyboardDownClick?.invoke()
                        }
                    }
                }
            }
        }
    }

    override fun initObserve() {
        super.initObserve()
        // Each history batch is prepended so older messages sit above newer ones. The list scrolls
        // only if it was empty before, for example an empty list receiving 20 messages jumps to
        // the latest, while a list of 20 receiving 20 more keeps the user's place.
        ImGlobalViewModel.getInstance().historyMsgReceiverLivaData.observe(this) {
            mAdapter.data.run {
                val isEmpty = isEmpty()
                mAdapter.addData(0, it)
                if (isEmpty)
                    scrollBottom()
            }
        }

        ImGlobalViewModel.getInstance().msgReceiverLivaData.observe(this) {
            // Messages from the game background notice sender are dropped and never shown in the
            // list.
            if (it.senderType == WeIMManager.InitManager.GAME_BACKGROUND_NOTICE_ID)
                return@observe
            mAdapter.addData(it)
            scrollBottom()
        }

        ImGlobalViewModel.getInstance().msgSendLivaData.observe(this) {
            mAdapter.addData(it)
            scrollBottom()
        }

        ImGlobalViewModel.getInstance().msgSendingStatusLivaData.observe(this) {
            if (it is WeMessageModel) {
                // getItemPosition gives a negative value when the message is not in the list, so
                // status updates for unknown messages are ignored.
                val itemPosition = mAdapter.getItemPosition(it)
                if (itemPosition >= 0) mAdapter.setData(itemPosition, it)
            }
        }

        ImGlobalViewModel.getInstance().msgRevokedLivaData.observe(this) {
            // The revoked message is matched by msgId, not by instance, and its isRevoke flag is
            // copied onto the existing item before the row is redrawn.
            mAdapter.data.firstOrNull { item -> item.msgId == it.msgId  }?.let { msg ->
                msg.isRevoke = it.isRevoke
                val itemPosition = mAdapter.getItemPosition(msg)
                mAdapter.setData(itemPosition, msg)
            }
        }
    }

    fun scrollBottom() {
        // Each add schedules its own scroll 200 ms later, so several quick adds each trigger a
        // scroll.
        viewBinding.chatListLayout.postDelayed({
            viewBinding.chatListLayout.smoothScrollToPosition(mAdapter.itemCount)
        }, 200)
    }

    /**
     * The factory is called twice per popup: once to build the menu and again on each click to
     * find the clicked entry's label.
     */
    abstract fun createPopMenuFactory(model: WeMessageModel): ArrayList<PopMenuItemModel>

    private fun handleLongClick(itemView: View, data: WeMessageModel, position: Int) {
        fun menuItemClickEvent(title: String, menuStatus: String) {
            ThinkDataManager.getInstance()
                .onEvent("translate_pop_window_click_event", mapOf("source" to menuStatus, "type" to title))
        }

        // The same label is sent as the analytics source and passed to the popup's show call.
        val menuStatus = "im消息"
        val popView = object : ChatMsgItemPopup(context, data) {
            override fun buildMenu(messageInfo: WeMessageModel?) = createPopMenuFactory(messageInfo ?: data)
        }
        // The clicked id is looked up in a freshly built menu list, and an id with no match is
        // logged with an empty type.
        popView.onMenuClickListener = { menuId ->
            menuItemClickEvent(createPopMenuFactory(data).firstOrNull { it.id == menuId }?.label ?: "", menuStatus)
            if (menuId == BaseMsgMenuStrategy.deleteMeunId) {
                // A null msgId turns into an empty list for deleteMsg.
                val msgId = data.msgId
                // The delete runs in lifecycleScope, so it is cancelled if the fragment's
                // lifecycle is destroyed first.
                lifecycleScope.launch {
                    WeIMManager.MsgManager.deleteMsg(listOfNotNull(msgId)) {
                        // The row is removed only when the delete reports success. Its position
                        // is looked up again at that time.
                        val currentPos = mAdapter.getItemPosition(data)
                        if (it && currentPos >= 0) mAdapter.removeAt(currentPos)
                    }
                }
            }
        }
        popView.show(itemView, 0, "im消息")
    }

}
