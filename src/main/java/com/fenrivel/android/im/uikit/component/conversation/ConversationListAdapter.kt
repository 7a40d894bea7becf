/*
 * Backs a RecyclerView of conversations kept in mDataSource. setData swaps in a new list and uses
 * DiffUtil with DiffCallBack, which matches rows by id and returns a Bundle naming the fields that
 * changed. onCreateViewHolder picks a custom or common holder by view type, and onBindViewHolder
 * attaches click handlers for non-custom rows before the holder lays itself out. The other
 * mutators edit mDataSource in place and then notify only the affected positions, so the list and
 * its notifications have to stay in step.
 */
package com.fenrivel.android.im.uikit.component.conversation

import android.os.Bundle
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import com.fenrivel.android.avatalk.base.ext.clickWithTrigger
import com.fenrivel.android.im.uikit.IMUIKit
import com.fenrivel.android.im.uikit.R
import com.fenrivel.android.im.uikit.component.conversation.holder.ConversationBaseHolder
import com.fenrivel.android.im.uikit.component.conversation.holder.ConversationCommonHolder
import com.fenrivel.android.im.uikit.component.conversation.holder.ConversationCustomHolder
import com.fenrivel.android.im.uikit.manager.ConversationManagerKit
import com.fenrivel.android.im.uikit.model.ConversationInfo
import com.fenrivel.android.im.uikit.util.ScreenUtil

/**
 * 会话列表面板的Adapter
 */
open class ConversationListAdapter : IConversationAdapter() {
    companion object {
        const val TAG = "ConversationListAdapter"
    }

    var mOnItemClickListener: ConversationListLayout.OnItemClickListener? = null
    private var mOnItemLongClickListener: ConversationListLayout.OnItemLongClickListener? = null
    /**
     * Reported through hasItemUnreadDot and set by disableItemUnreadDot. It starts as true, so
     * dots are shown by default.
     */
    private var mHasShowUnreadDot = true
    var mDataSource = arrayListOf<ConversationInfo>()
    /**
     * FooterViewHolder reads this to decide whether to show the loading footer or collapse it.
     */
    private var mIsLoading = false
    open var itemAvatarRadius = ScreenUtil.getPxByDp(5f)
    open var itemTopTextSize = 0
    open var itemBottomTextSize = 0
    open var itemDateTextSize = 0

    open fun setOnItemClickListener(l: ConversationListLayout.OnItemClickListener?) {
        mOnItemClickListener = l
    }

    open fun setOnItemLongClickListener(l: ConversationListLayout.OnItemLongClickListener?) {
        mOnItemLongClickListener = l
    }

    fun listIsEmpty(): Boolean = mDataSource.isEmpty()

    /**
     * A null list leaves the adapter untouched, while an empty list removes every row.
     */
    fun setData(list: List<ConversationInfo>?) {
        if (list == null) {
            return
        }

        // DiffCallBack keeps a reference to mDataSource itself, not a copy. The diff therefore has
        // to finish before mDataSource is cleared, or the old list would look empty. Passing true
        // also lets DiffUtil report moved items.
        val diffResult = DiffUtil.calculateDiff(DiffCallBack(mDataSource, list), true)
        mDataSource.clear()
        mDataSource.addAll(list)
        diffResult.dispatchUpdatesTo(this)
    }


    /**
     * Each row's isInHid becomes the map value for its id, or null if its id is not in the map. A
     * row is rebound only when that value changes. For example, with map {"a":"1"}, row a goes
     * from null to "1" and row b goes from "2" to null; both are rebound.
     */
    fun fillHallStatus(map: Map<String, String>? = null) {
        if (map == null) {
            return
        }

        mDataSource.forEachIndexed { index, conversationInfo ->
            if (conversationInfo.isInHid != map[conversationInfo.id]) {
                conversationInfo.isInHid = map[conversationInfo.id]
                notifyItemChanged(index)
            }
        }
    }

    /**
     * For each row whose id is in groupList, asks ConversationManagerKit to fill in its face URLs.
     * A null list does nothing, and no rows are notified here.
     */
    fun updateGroupFace(groupList: List<String>?) {
        mDataSource.forEachIndexed { index, conversationInfo ->
            groupList?.firstOrNull {
                it == conversationInfo.id
            }?.let {
                ConversationManagerKit.getInstance().fillFaceUrlList(it, conversationInfo)
            }
        }
    }

    /**
     * Rebinds the last position so that a holder reading mIsLoading can update.
     */
    fun setIsLoading(b: Boolean) {
        mIsLoading = b
        notifyItemChanged(itemCount - 1)
    }

    class DiffCallBack(private val oldList: List<ConversationInfo>, private val newList: List<ConversationInfo>) :
        DiffUtil.Callback() {

        override fun getOldListSize(): Int = oldList.size

        override fun getNewListSize(): Int = newList.size

        /**
         * Rows are treated as the same item when their ids match. An index out of range yields
         * false.
         */
        override fun areItemsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean =
            oldItemPosition < oldList.size && newItemPosition < newList.size
                    && oldList[oldItemPosition].id == newList[newItemPosition].id

        /**
         * Contents are compared with ConversationInfo equality.
         */
        override fun areContentsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean =
            oldItemPosition < oldList.size && newItemPosition < newList.size
                    && oldList[oldItemPosition] == newList[newItemPosition]

        /**
         * The Bundle holds only the keys whose values changed. "iconUrlList" is added only when
         * both lists are non-empty and their first entries differ. For example, if the title goes
         * from "A" to "B" and nothing else changes, the result is {title:"B"}. When nothing
         * differs, the Bundle is empty.
         */
        override fun getChangePayload(oldItemPosition: Int, newItemPosition: Int): Any {
            val diffBundle = Bundle()

            if (oldItemPosition < oldList.size && newItemPosition < newList.size) {
                val oldChatInfo = oldList[oldItemPosition]
                val newChatInfo = newList[newItemPosition]
                if (oldChatInfo.iconUrlList.isNotEmpty() && newChatInfo.iconUrlList.isNotEmpty() &&
                    oldChatInfo.iconUrlList[0] != newChatInfo.iconUrlList[0]
                ) {
                    diffBundle.putString("iconUrlList", newChatInfo.iconUrlList[0].toString())
                }

                if (oldChatInfo.title != newChatInfo.title) {
                    diffBundle.putString("title", newChatInfo.title)
                }

                if (oldChatInfo.isFriend != newChatInfo.isFriend) {
                    diffBundle.putBoolean("isFriend", newChatInfo.isFriend)
                }
            }
            return diffBundle
        }
    }

    inner class HeaderViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView)

    /**
     * When not loading, the footer shrinks to 0x0 and is set to GONE, so it takes up no space in
     * the list.
     */
    inner class FooterViewHolder(itemView: View) : ConversationBaseHolder(itemView) {
        override fun layoutViews(conversationInfo: ConversationInfo?, position: Int) {
            val layoutParams = rootView.layoutParams as RecyclerView.LayoutParams
            if (mIsLoading) {
                layoutParams.height = RecyclerView.LayoutParams.WRAP_CONTENT
                layoutParams.width = RecyclerView.LayoutParams.MATCH_PARENT
                rootView.visibility = View.VISIBLE
            } else {
                layoutParams.height = 0
                layoutParams.width = 0
                rootView.visibility = View.GONE
            }
            rootView.layoutParams = layoutParams
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val v: View
        val inflater = LayoutInflater.from(IMUIKit.appContext)
        val holder = when (viewType) {
            // View type 2 gets the custom layout. Every other type gets the common conversation
            // layout.
            2 -> {
                // 自定义会话view
                v = inflater.inflate(R.layout.weco_conversation_custom_adapter, parent, false)
                ConversationCustomHolder(v)
            }
            else -> {
                v = inflater.inflate(R.layout.weco_conversation_adapter, parent, false)
                ConversationCommonHolder(v)
            }
        }
        // Gives the holder a reference to this adapter.
        holder.setAdapter(this)
        return holder
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val conversationInfo = getItem(position)
        // baseHolder is null when there is no item at this position or the holder is not a
        // ConversationBaseHolder. In that case layoutViews is skipped.
        val baseHolder = if (conversationInfo != null && holder is ConversationBaseHolder) {
            holder
        } else null

        // Custom rows (type 2) get no click handlers. The lambdas capture the position as it was
        // at bind time.
        if (getItemViewType(position) != 2) {
            holder.itemView.clickWithTrigger {
                mOnItemClickListener?.onItemClick(it, position, conversationInfo)
            }
            (holder as? ConversationCommonHolder)?.conversationIconView?.clickWithTrigger {
                mOnItemClickListener?.onAvatarClick(it, position, conversationInfo)
            }

            // Always returns true, so the long press is consumed even when no callback runs, such
            // as for AI chats or when no listener is set.
            holder.itemView.setOnLongClickListener {
                if (mOnItemLongClickListener != null && conversationInfo != null && !conversationInfo.isAIChat) {
                    mOnItemLongClickListener?.OnItemLongClick(it, position, conversationInfo)
                }
                true
            }
        }

        baseHolder?.layoutViews(conversationInfo, position)
    }

    /**
     * Clears the avatar background so that a recycled holder does not carry it into the next row.
     */
    override fun onViewRecycled(holder: RecyclerView.ViewHolder) {
        if (holder is ConversationCommonHolder) {
            holder.conversationIconView?.background = null
        }
    }

    override fun getItem(position: Int): ConversationInfo? {
        // Returns null for any position outside 0..size-1. For example, with size 3, position 3
        // gives null.
        return if (mDataSource.size != 0 && position >= 0 && position <= itemCount - 1) mDataSource[position] else null
    }

    override fun getItemCount(): Int {
        return mDataSource.size
    }

    /**
     * A null info is ignored. position must be in 0..size, or ArrayList.add throws.
     */
    override fun addItem(position: Int, info: ConversationInfo?) {
        if (info == null) {
            return
        }
        mDataSource.add(position, info)
        notifyItemInserted(position)
    }

    /**
     * removeAt throws if position is out of range.
     */
    override fun removeItem(position: Int) {
        mDataSource.removeAt(position)
        notifyItemRemoved(position)
    }

    /**
     * Rebinds only the first row whose conversationId equals info. TextUtils.equals treats two
     * nulls as equal.
     */
    open fun notifyDataSourceChanged(info: String?) {
        for (pos in mDataSource.indices) {
            if (TextUtils.equals(info, mDataSource[pos].conversationId)) {
                notifyItemChanged(pos)
                break
            }
        }
    }

    /**
     * Passing true hides the dots. No rows are notified here, so visible rows change only when
     * they are next bound.
     */
    open fun disableItemUnreadDot(hide: Boolean) {
        mHasShowUnreadDot = !hide
    }

    open fun hasItemUnreadDot(): Boolean {
        return mHasShowUnreadDot
    }
}
