/*
 * Hosts a header, a pull-to-refresh layout and a conversation list, and loads conversations page
 * by page from the ConversationManagerKit singleton into a CustomConversationAdapter. initDefault
 * must run first, because it stores the callback, installs the adapter and starts the first load.
 * Pull-down resets the nextPage cursor to 0 and reloads, while load-more reuses the nextSeq
 * returned by the previous success. Each result is handed to the adapter and forwarded to the
 * callback. The top, delete and clear operations go straight to the manager singleton.
 */
package com.fenrivel.android.avatalk.im.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.RelativeLayout

import com.fenrivel.android.avatalk.R
import com.fenrivel.android.avatalk.base.binding.viewbind.ViewGroupViewBinding
import com.fenrivel.android.avatalk.base.utils.ToastUtil
import com.fenrivel.android.avatalk.databinding.CustomConversationLayoutBinding
import com.fenrivel.android.avatalk.im.adapter.CustomConversationAdapter
import com.fenrivel.android.avatalk.widget.databinding.IncludeHeaderBgWhiteBinding
import com.fenrivel.android.im.uikit.base.ConversationProvider
import com.fenrivel.android.im.uikit.base.IUIKitCallBack
import com.fenrivel.android.im.uikit.component.conversation.ConversationListLayout
import com.fenrivel.android.im.uikit.interfaces.ILoadConversationCallback
import com.fenrivel.android.im.uikit.manager.ConversationManagerKit
import com.fenrivel.android.im.uikit.model.ConversationInfo

class CustomConversationLayout @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) :
    RelativeLayout(context, attrs, defStyleAttr) {
    private val binding: CustomConversationLayoutBinding by ViewGroupViewBinding(CustomConversationLayoutBinding::class.java,
        LayoutInflater.from(context))
    private var callBack: IUIKitCallBack? = null
    private var adapter: CustomConversationAdapter? = null
    /**
     * Paging cursor passed to loadConversation. 0 requests the first page, and only a successful
     * load made while an adapter is present moves it.
     */
    private var nextPage: Long = 0


    /**
     * The listeners are wired at construction, before initDefault. A refresh before then still
     * loads, but with adapter null it neither shows data nor advances nextPage.
     */
    init {
        initRefreshLayout()
    }

    fun initDefault(callBack: IUIKitCallBack?) {
        this.callBack = callBack
        // INVISIBLE hides the left header control but keeps its space in the header layout.
        binding.header.headerLeft.visibility = INVISIBLE
        adapter = CustomConversationAdapter()
        binding.conversationList.adapter = adapter
        loadConversation()
    }

    private fun initRefreshLayout() {
        // 添加下拉刷新监听
        binding.refreshLayout.setEnableRefresh(true)
        binding.refreshLayout.setOnRefreshListener {
            nextPage = 0
            loadConversation()
        }
        // 添加加载更多监听
        binding.refreshLayout.setEnableLoadMore(true)
        binding.refreshLayout.setOnLoadMoreListener {
            loadConversation()
        }
    }

    fun loadConversation() {
        // Both callbacks stop the refresh indicator and the load-more indicator, because either
        // gesture may have started this load.
        ConversationManagerKit.getInstance().loadConversation(nextPage, object : ILoadConversationCallback {
            override fun onSuccess(data: ConversationProvider?, isFinished: Boolean, nextSeq: Long) {
                // 完成加载
                binding.refreshLayout.finishRefresh()
                binding.refreshLayout.finishLoadMore()

                if (adapter != null) {
                    adapter?.setData(data?.dataSource)
                    // For example, a success that returns nextSeq 20 makes the next load-more
                    // request start from 20, until a pull-down resets it to 0.
                    nextPage = nextSeq
                }
                if (callBack != null) {
                    callBack?.onSuccess(data)
                }
            }

            override fun onError(module: String?, errCode: Int, errMsg: String?) {
                // nextPage is left unchanged on failure, so the next load-more retries the same
                // cursor.
                ToastUtil.toastLongMessage(resources.getString(R.string.failed_to_load_message))
                binding.refreshLayout.finishRefresh()
                binding.refreshLayout.finishLoadMore()
                if (callBack != null) {
                    callBack?.onError(module, errCode, errMsg)
                }
            }
        })
    }

    fun setParentLayout(parent: Any?) {
    }

    val titleBar: IncludeHeaderBgWhiteBinding
        get() =  binding.header

    val conversationList: ConversationListLayout
        get() =  binding.conversationList

    fun addConversationInfo(position: Int, info: ConversationInfo?) {
        // Uses the list's own adapter rather than the field, so nothing happens if no adapter is
        // attached yet.
        val adapter = binding.conversationList.adapter
        if (adapter != null) {
            adapter.addItem(position, info)
        }
    }

    /**
     * 删除会话列表中某项
     *
     * @param position 会话位置
     */
    fun removeConversationInfo(position: Int) {
        val adapter = binding.conversationList.adapter
        if (adapter != null) {
            adapter.removeItem(position)
        }
    }

    /**
     * 设置会话置顶
     *
     * @param conversation 目标会话
     * @param callBack     回调
     */
    fun setConversationTop(conversation: ConversationInfo, callBack: IUIKitCallBack) {
        ConversationManagerKit.getInstance().setConversationTop(conversation, callBack)
    }

    /**
     * 删除会话
     *
     * @param position     会话位置
     * @param conversation 目标会话
     */
    fun deleteConversation(position: Int, conversation: ConversationInfo) {
        // Only the manager is called; unlike removeConversationInfo, this method does not itself
        // remove the row from the adapter.
        ConversationManagerKit.getInstance().deleteConversation(position, conversation)
    }

    /**
     * 清空会话信息
     *
     * @param position     会话位置
     * @param conversation 目标会话
     */
    fun clearConversationMessage(position: Int, conversation: ConversationInfo) {
        ConversationManagerKit.getInstance().clearConversationMessage(position, conversation)
    }

    /**
     * 滑动至未读消息
     */
    fun scrollToUnreadMessage() {
        binding.conversationList.scrollToUnreadMessage()
    }

}
