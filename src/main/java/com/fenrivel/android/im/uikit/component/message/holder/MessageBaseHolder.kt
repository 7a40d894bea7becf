/*
 * Creates view holders for message rows. Each holder is a RecyclerView holder that carries a
 * long-click listener, layout properties and an optional message adapter, and subclasses lay out
 * one message through layoutViews. The nested factory inflates a row layout, maps the view type to
 * a holder class and asks the registered chat listeners about types it does not map. If nothing
 * matches, it falls back to a text holder, so it never returns null. One factory method serves the
 * normal message list; the other serves a chatroom list with its own layout and extra text-holder
 * arguments.
 */
package com.fenrivel.android.im.uikit.component.message.holder

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.fenrivel.android.im.uikit.R
import com.fenrivel.android.im.uikit.base.IBaseViewHolder
import com.fenrivel.android.im.uikit.component.message.MessageLayout
import com.fenrivel.android.im.uikit.component.message.MessageLayoutUI
import com.fenrivel.android.im.uikit.component.message.MessageListAdapter
import com.fenrivel.android.im.uikit.manager.TUIKitListenerManager
import com.fenrivel.android.im.uikit.model.MessageInfo

import kotlin.jvm.JvmStatic

abstract class MessageBaseHolder(rootView: View) :
    RecyclerView.ViewHolder(rootView), IBaseViewHolder {
    var onItemLongClickListener: MessageLayout.OnItemLongClickListener? = null
    /**
     * Starts with whatever MessageLayoutUI.Properties.getInstance() returns when the holder is
     * built; callers may replace it per holder.
     */
    var properties: MessageLayoutUI.Properties = MessageLayoutUI.Properties.getInstance()
    protected var rootView: View = rootView
    var mAdapter: MessageListAdapter? = null
    /**
     * The argument must be null or a MessageListAdapter; any other adapter type makes the cast
     * throw ClassCastException.
     */
    fun setAdapter(adapter: RecyclerView.Adapter<*>?) {
        mAdapter = adapter as MessageListAdapter?
    }

    // 用于布局消息内容的方法
    abstract fun layoutViews(msg: MessageInfo?, position: Int)

    object Factory {
        @JvmStatic
        fun getInstanceMessageLayout(
            parent: ViewGroup,
            messageAdapter: RecyclerView.Adapter<out RecyclerView.ViewHolder>?,
            viewType: Int,
        ): RecyclerView.ViewHolder? {
            var holder: RecyclerView.ViewHolder? = null
            val inflater = LayoutInflater.from(parent.context)

            // Type -99 returns early with the loading layout and a MessageHeaderHolder, so it
            // skips the adapter hand-off below.
            if (viewType == -99) {
                val view = inflater.inflate(R.layout.weco_loading_progress_bar, parent, false)
                holder = MessageHeaderHolder(view)
                return holder
            }
            // Every other type shares one content layout, inflated before dispatch so the fallback
            // below can reuse it.
            val view = inflater.inflate(R.layout.im_message_adapter_item_content, parent, false)
            when (viewType) {
                0 -> holder = MessageTextHolder(view)
                32 -> holder = MessageImageHolder(view)
                48 -> holder = MessageAudioHolder(view)
                64 -> holder = MessageImageHolder(view)
                // Type 80 leaves holder null, so it ends up as a MessageTextHolder from the
                // fallback below.
                80 -> {}
                112 -> holder = MessageImageHolder(view)
                128 -> holder = MessageCustomHolder(view)
                129 -> {
                    holder = MessageMergeHolder(view)
                }

                144 -> holder = MessageAudioCallHolder(view)
                else -> {
                    // 其他自定义或未知消息，尝试从 TUIChatListeners 获取
                    for (chatListener in TUIKitListenerManager.getInstance().tuiChatListeners) {
                        val commonHolder = chatListener.createCommonViewHolder(parent, viewType)
                        if (commonHolder is RecyclerView.ViewHolder) {
                            holder = commonHolder
                            break
                        }
                    }
                }
            }
            // For example, an unknown type that no listener handles, or type 80, gets a
            // MessageTextHolder on the already inflated content view.
            if (holder == null) {
                // 确保生成有效holder
                holder = MessageTextHolder(view)
            }
            // Only MessageEmptyHolder instances receive the adapter here; other holders are
            // returned without one.
            if (holder is MessageEmptyHolder) {
                holder.setAdapter(messageAdapter)
            }
            return holder
        }


        @JvmStatic
        fun getInstanceChatroomLayout(
            parent: ViewGroup,
            chatRoomMessageAdapter: RecyclerView.Adapter<out RecyclerView.ViewHolder?>?,
            viewType: Int,
            hallName: String?,
            currentUid: String?,
            onMoreClickListener: ((CharSequence) -> Unit)?
        ): RecyclerView.ViewHolder? {
            var holder: RecyclerView.ViewHolder? = null
            val inflater = LayoutInflater.from(parent.context)

            if (viewType == -99) {
                val view = inflater.inflate(R.layout.weco_loading_progress_bar, parent, false)
                holder = MessageHeaderHolder(view)
                return holder
            }
            // Type 275 uses the regular content layout rather than the chatroom one and skips the
            // dispatch below.
            if (viewType == 275) {
                val view = inflater.inflate(R.layout.im_message_adapter_item_content, parent, false)
                holder = MessageTextHolder(view)
                return holder
            }
            val view = inflater.inflate(R.layout.im_message_adapter_item_content_chatroom, parent, false)
            when (viewType) {
                // Types 48, 80, 144 and 129 map to null here, so each falls back to a
                // MessageTextHolder on the chatroom layout.
                48 -> holder = null
                32 -> holder = MessageImageHolder(view)
                80 -> holder = null
                64 -> holder = MessageImageHolder(view)
                112 -> holder = MessageImageHolder(view)
                144 -> holder = null
                129 -> holder = null
                128 -> holder = MessageCustomHolder(view)
                // Only this holder receives the hall name, the current uid and the more-click
                // callback passed to the factory.
                0 -> holder = MessageRoomTextHolder(view, hallName, currentUid, onMoreClickListener)

                else -> {
                    // 其他自定义或未知消息，尝试从 TUIChatListeners 获取
                    for (chatListener in TUIKitListenerManager.getInstance().tuiChatListeners) {
                        val commonHolder = chatListener.createCommonViewHolder(parent, viewType)
                        if (commonHolder is RecyclerView.ViewHolder) {
                            holder = commonHolder
                            break
                        }
                    }
                }
            }

            // This fallback uses the chatroom layout, unlike the type 275 case, which uses the
            // regular one.
            if (holder == null) {
                holder = MessageTextHolder(view)
            }
            if (holder is MessageEmptyHolder) {
                holder.setAdapter(chatRoomMessageAdapter)
            }
            return holder
        }
    }
}
