/*
 * Adapts a list of MessageInfo to a RecyclerView whose row 0 is always a loading header and whose
 * rows 1..n map to list indices 0..n-1, so every notify call and every DiffUtil callback shifts
 * positions by one. Holders are created per adapter type, then bound in full or, when a payload is
 * present, only their multi-select checkbox is refreshed. Data comes from setDataSource, which
 * shares the provider's list by reference, or from setData, which copies into the held list and
 * dispatches a DiffUtil result. Selection state is a map keyed by message id, while the
 * checkbox-visibility flag is one companion value shared by all instances.
 */
package com.fenrivel.android.im.uikit.component.message

import android.os.Handler
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import com.fenrivel.android.avatalk.base.utils.LogUtils
import com.fenrivel.android.im.uikit.IMUIKit
import com.fenrivel.android.im.uikit.R
import com.fenrivel.android.im.uikit.base.IBaseViewHolder
import com.fenrivel.android.im.uikit.component.message.holder.IAudioPlayStatusListener
import com.fenrivel.android.im.uikit.component.message.holder.ICustomMessageViewGroup
import com.fenrivel.android.im.uikit.component.message.holder.IOnCustomMessageDrawListener
import com.fenrivel.android.im.uikit.component.message.holder.MessageBaseHolder
import com.fenrivel.android.im.uikit.component.message.holder.MessageContentHolder
import com.fenrivel.android.im.uikit.component.message.holder.MessageCustomHolder
import com.fenrivel.android.im.uikit.component.message.holder.MessageEmptyHolder
import com.fenrivel.android.im.uikit.component.message.holder.MessageHeaderHolder
import com.fenrivel.android.im.uikit.component.message.holder.MessageRoomTextHolder
import com.fenrivel.android.im.uikit.config.MessageListAdapterType
import com.fenrivel.android.im.uikit.interfaces.IChatProvider
import com.fenrivel.android.im.uikit.manager.TUIKitListenerManager
import com.fenrivel.android.im.uikit.model.MessageInfo
import com.tencent.imsdk.v2.V2TIMMessage
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/**
 * The RecyclerView this adapter attaches to must be a MessageLayout, because
 * onAttachedToRecyclerView casts to it.
 */
open class MessageListAdapter(val mMessageListAdapterType: MessageListAdapterType, showLoadingFirst: Boolean = true) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {


    companion object {
        private const val TAG = "MessageListAdapter"
        /**
         * View type of adapter position 0; getItemViewType returns it only for that position.
         */
        const val MSG_TYPE_HEADER_VIEW = -99
        /**
         * Payload that routes a rebind to the checkbox-only branch of onBindViewHolder.
         */
        const val updateCheckPayLoad = "updateCheckPayLoad"
        /**
         * Lives in the companion object, so toggling it on one adapter changes what every other
         * instance shows when it next binds.
         */
        var isShowMutiSelectCheckBox = false
    }

    var lastFirstMessage: MessageInfo? = null
    var lastLastMessage: MessageInfo? = null
    var lastMessageSize = 0
    private var mRecycleView: MessageLayout? = null
    private var mOnCustomMessageDrawListener: IOnCustomMessageDrawListener? = null
    private var mAudioPlayListener: IAudioPlayStatusListener? = null
    /**
     * Adapter position whose content flashes once on bind; after the flash it is set to -100 so
     * later rebinds of that row do not repeat it.
     */
    private var mHighShowPosition = 0
    /**
     * Once true, setData skips diffing and replaces the whole list with a full refresh on every
     * later call.
     */
    var needDataSetChanged = false
    /**
     * Read only when the header is bound; every data-change path sets it false before notifying.
     */
    var mLoading = showLoadingFirst

    var onItemClickListener: MessageLayout.OnItemLongClickListener? = null
    var onCheckboxStatusClickListener: (() -> Unit)? = null

    var onMoreClickListener: ((CharSequence) -> Unit)? = null

    var hallName: String? = null
    var currentUid: String? = null

    /**
     * Maps message id to checked state; unchecking stores false instead of removing the key, so
     * the map can be non-empty with nothing checked.
     */
    private val mSelectedPositions: MutableMap<String, Boolean> = mutableMapOf()


    /**
     * Returns null only when the map has no keys at all; if every stored value is false, the
     * result is an empty list rather than null.
     */
    val selectedItem: ArrayList<MessageInfo>? get() {

        if (mSelectedPositions.isEmpty()) {

            return null
        }

        val selectedList = arrayListOf<MessageInfo>()

        // pos becomes itemCount - 1, which equals the list size, so the loop visits every list
        // index exactly once.
        var pos = 0
        mDataSource?.let { list ->
            pos = itemCount - 1

            for (i in 0 until pos) {
                if (isItemChecked(list[i].id)) {
                    selectedList.add(list[i])
                }
            }
        }
        return selectedList

    }

    private var mDataSource: MutableList<MessageInfo>? = mutableListOf()

    val dataSource: List<MessageInfo>?
        get() = mDataSource

    /**
     * The setter does not rebind any row, so visible checkboxes keep their state until the rows
     * are bound again.
     */
    var showMutiSelectCheckBox: Boolean
        get() =  isShowMutiSelectCheckBox
        set(show) {
            isShowMutiSelectCheckBox = show
            // Hiding clears only this instance's selection, and the listener runs so observers can
            // update a selected count.
            if (!show) {
                //关闭复选功能需要清空已经选中的位置
                mSelectedPositions.clear()


                onCheckboxStatusClickListener?.invoke()

            }
        }

    /**
     * The listener fires on every call, even when the stored value does not change.
     */
    fun setItemChecked(msgID: String, isChecked: Boolean) {
        if (isChecked) {
            mSelectedPositions[msgID] = true
        } else {
            mSelectedPositions[msgID] = false
        }
        onCheckboxStatusClickListener?.invoke()
    }

    fun isItemChecked(id: String): Boolean {
        return if (mSelectedPositions.isEmpty()) {
            false
        } else if (mSelectedPositions.containsKey(id)) {
            mSelectedPositions[id] ?: false
        } else {
            false
        }
    }

    fun addLocalMessage(message: MessageInfo) {
        mDataSource?.add(message)
        // The appended message is the last row, past the header.
        notifyItemInserted(itemCount - 1)
        // A no-op once clearAllListener has dropped the view or before the adapter is attached.
        mRecycleView?.scrollToEnd()
    }

    fun setOnCustomMessageDrawListener(listener: IOnCustomMessageDrawListener?) {
        mOnCustomMessageDrawListener = listener
    }

    fun setHighShowPosition(position: Int) {
        mHighShowPosition = position
    }

    fun setAudioPlayListener(listener: IAudioPlayStatusListener?) {
        mAudioPlayListener = listener
    }

    /**
     * Derives the id from the message id's hash, so two rows can share an id if their hashes
     * collide; position 0 and rows without a message get 0.
     */
    override fun getItemId(position: Int): Long {
        if (position >= itemCount) return System.currentTimeMillis()
        val info = getItem(position)
        val hashCode = info?.id?.hashCode()?.toLong()
        return hashCode ?: 0L
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val holder = when (mMessageListAdapterType) {
            MessageListAdapterType.CHATROOM_LAYOUT -> {
                // hallName, currentUid and onMoreClickListener are passed when each holder is
                // created, so holders built earlier keep the values given then.
                MessageBaseHolder.Factory.getInstanceChatroomLayout(parent, this, viewType, hallName,

                    currentUid, onMoreClickListener
                )
            }

            MessageListAdapterType.MESSAGE_LAYOUT -> {
                MessageBaseHolder.Factory.getInstanceMessageLayout(parent, this, viewType)
            }

            else -> {
                MessageBaseHolder.Factory.getInstanceMessageLayout(parent, this, viewType)
            }

        }

        // Throws if the factory returns no holder for the view type.
        return holder!!
    }

    /**
     * 直接刷新多选框
     */

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int, payloads: MutableList<Any>) {
        // An empty payload list means a full bind; any payload, such as updateCheckPayLoad, only
        // refreshes checkbox state and skips layoutViews.
        if (payloads.isEmpty()) {
            onBindViewHolder(holder, position)
        } else {
            //直接处理复选框状态即可


            //获取的其实是MessageInfo类型
            val messageInfo = getItem(position)
            if (holder is MessageBaseHolder) {
                val baseHolder = holder
                val msgID = messageInfo?.id ?: ""

                //展示复选框
                setCheckBoxStatus(position, msgID, messageInfo, baseHolder)
            }


            if (holder is IBaseViewHolder) {
                if (holder is MessageCustomHolder) {
                    holder.setShowMutiSelect(isShowMutiSelectCheckBox)
                }

            }
        }
    }

    /**
     * Binds in this order: long-click listener, header loading state or highlight flash, content
     * layout, checkbox, then custom-holder hooks and external chat listeners.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {

        //获取的其实是MessageInfo类型
        val messageInfo = getItem(position)
        if (holder is MessageBaseHolder) {
            val baseHolder = holder
            baseHolder.onItemLongClickListener = onItemClickListener
            val msgID = messageInfo?.id ?: ""
            // For position 0 the type is the header type, so the header holder receives the
            // current loading flag.
            when (getItemViewType(position)) {
                MSG_TYPE_HEADER_VIEW -> {
                    (holder as MessageHeaderHolder).setLoadingStatus(mLoading)
                }

                0, 32, 48, 64, 80, 112, 128, 129 -> {
                    if (position == mHighShowPosition) {
                        // Waits 200 ms, paints the content layout with the highlight colour, then
                        // restores the grey background 1000 ms later; both steps run on the main
                        // looper.
                        val handler = Handler(Looper.getMainLooper())
                        handler.postDelayed({
                            val messageEmptyHolder = holder as MessageEmptyHolder
                            messageEmptyHolder.mContentLayout?.setBackgroundColor(IMUIKit.appContext.resources.getColor(R.color.audio_voice_progress_color))
                            handler.postDelayed({
                                val messageEmptyHolder1 = holder
                                messageEmptyHolder1.mContentLayout?.setBackgroundColor(IMUIKit.appContext.resources.getColor(R.color.comm_bg_color_gray))
                                // Clearing the target here stops the flash from replaying when the
                                // row is rebound.
                                mHighShowPosition = -100
                            }, 1000L)
                        }, 200L)
                    }
                }
                else -> {}
            }
            // Runs for every MessageBaseHolder, including the header, with a null message at
            // position 0.
            baseHolder.layoutViews(messageInfo, position)


            setCheckBoxStatus(position, msgID, messageInfo, baseHolder)

        }
        if (holder is IBaseViewHolder) {
            if (holder is MessageCustomHolder) {
                holder.setShowMutiSelect(isShowMutiSelectCheckBox)
                // The draw listener is given the holder as an ICustomMessageViewGroup together
                // with the message and its adapter position.
                if (mOnCustomMessageDrawListener != null) {
                    val viewGroup = holder as ICustomMessageViewGroup
                    mOnCustomMessageDrawListener?.onDraw(viewGroup, messageInfo, position)
                }
            }
            // Runs for every IBaseViewHolder, not only custom ones.
            bindCustomHolder(position, messageInfo, holder)
        }
    }

    /*
     * 在bindCustomHolder中把需要绑定的控件id的view 的holder交给第三方绑定数据，供第三方回传
     */
    private fun bindCustomHolder(position: Int, msg: MessageInfo?, customHolder: IBaseViewHolder) {
        val iChatListeners = TUIKitListenerManager.getInstance().tuiChatListeners
        for (iListener in iChatListeners) {
            // The first listener that returns true claims the holder, and the remaining listeners
            // are not asked.
            if (iListener.bindCommonViewHolder(customHolder, msg, position)) {
                break
            }
        }
    }

    /**
     * Only MessageEmptyHolder rows that have a checkbox are handled; every other holder is left
     * unchanged.
     */
    private fun setCheckBoxStatus(
        position: Int,
        msgID: String,
        msgInfo: MessageInfo?,
        baseHolder: MessageBaseHolder
    ) {


        if (baseHolder is MessageEmptyHolder) {
            val messageEmptyHolder = baseHolder
            if (messageEmptyHolder.mMutiSelectCheckBox == null) {
                return
            }

            // When hiding, only visibility changes; click listeners set on an earlier bind remain
            // attached to the views.
            if (!isShowMutiSelectCheckBox) {

                messageEmptyHolder.mMutiSelectCheckBox?.visibility = View.GONE

            } else {


                //显示复选框
                messageEmptyHolder.mMutiSelectCheckBox?.visibility = View.VISIBLE
                //设置状态
                messageEmptyHolder.mMutiSelectCheckBox?.isChecked = isItemChecked(msgID)

                //复选框点击事件

                messageEmptyHolder.mMutiSelectCheckBox?.setOnClickListener { view ->
                    if (isItemChecked(msgID)) {
                        // Both click lambdas capture msgID from this bind, so they toggle the
                        // message that was shown when the row was bound.
                        setItemChecked(msgID, false)
                    } else {
                        setItemChecked(msgID, true)
                    }
                }


                // A tap anywhere on the row also toggles selection, replacing any earlier click
                // listener on itemView.
                baseHolder.itemView.setOnClickListener { view ->
                    if (isItemChecked(msgID)) {
                        setItemChecked(msgID, false)
                    } else {
                        setItemChecked(msgID, true)
                    }
                    // A checkbox tap updates its own view, but a row tap does not, so the row is
                    // rebound with the checkbox payload.
                    notifyItemChanged(baseHolder.bindingAdapterPosition, updateCheckPayLoad)
                }


            }
        }
    }

    override fun onAttachedToRecyclerView(recyclerView: RecyclerView) {
        super.onAttachedToRecyclerView(recyclerView)
        // Keeps the MessageLayout so the data paths can scroll it to the end or report appended
        // messages.
        mRecycleView = recyclerView as MessageLayout
        mRecycleView?.apply { setItemViewCacheSize(5) }
    }

    /**
     * Returns early if already loading, so repeated calls rebind the header only once.
     */
    open fun showLoading() {
        if (mLoading) {
            return
        }
        mLoading = true
        notifyItemChanged(0)
    }

    /**
     * Drops the content frame's background so a reused holder does not show the previous row's
     * bubble.
     */
    override fun onViewRecycled(holder: RecyclerView.ViewHolder) {
        if (holder is MessageContentHolder) {
            holder.msgContentFrame?.background = null
        }
        if (holder is MessageRoomTextHolder) {
            holder.onViewRecycled()
        }
    }

    open fun notifyDataSourceItem(position: Int) {
        CoroutineScope(Dispatchers.Main).runCatching {
            notifyItemChanged(position)
        }
    }

    /**
     * Type selects the notification; value is a count for add and load, a list index for update
     * and delete, and is ignored for refresh.
     */
    open fun notifyDataSourceChanged(type: Int, value: Int, needScrollEnd: Boolean = true) {
        // Main.immediate runs the block inline when already on the main thread and posts it
        // otherwise; runCatching discards any failure.
        CoroutineScope(Dispatchers.Main.immediate).launch { runCatching {
            mLoading = false
            when (type) {
                MessageLayout.DATA_CHANGE_TYPE_REFRESH -> {
                    // Rebinds all current rows but does not announce inserts or removals.
                    notifyItemRangeChanged(0, itemCount)
                    if (needScrollEnd) mRecycleView?.apply { scrollToEnd() }
                }
                // Example: 10 messages after 3 were appended gives start 10 - 3 + 1 = 8, so rows
                // 8, 9 and 10 are inserted.
                MessageLayout.DATA_CHANGE_TYPE_ADD_BACK -> {
                    // The value messages are already appended; positions are shifted by one for
                    // the header.
                    notifyItemRangeInserted((mDataSource?.size ?: 0) - value + 1, value)
                    mRecycleView?.apply { onMsgAddBack() }
                }
                MessageLayout.DATA_CHANGE_TYPE_UPDATE -> {
                    // Value is a list index, so index 4 rebinds adapter position 5.
                    notifyItemChanged(value + 1)
                }
                MessageLayout.DATA_CHANGE_TYPE_LOAD, MessageLayout.DATA_CHANGE_TYPE_ADD_FRONT -> {
                    // The header is rebound, so its loading state clears; loaded messages go in
                    // below it, from position 1.
                    if (value == 0) {
                        // With nothing loaded, only the header is rebound, to clear its loading
                        // state.
                        notifyItemChanged(0)
                    } else if (itemCount > value) {
                        notifyItemChanged(0)
                        notifyItemRangeInserted(1, value)
                    } else {
                        notifyItemChanged(0)
                        notifyItemRangeInserted(1, value)
                    }
                }
                MessageLayout.DATA_CHANGE_TYPE_DELETE -> {
                    // The removal is announced first and then followed by a full data-set refresh.
                    notifyItemRemoved(value + 1)
                    reshreshData()
                }
                MessageLayout.DATA_CHANGE_SCROLL_TO_POSITION -> {
                }
                else -> {
                    // Any unrecognised type falls back to a full refresh and an optional scroll to
                    // the end.
                    reshreshData()
                    if (needScrollEnd) mRecycleView?.apply { scrollToEnd() }
                }
            }
        } }
    }

    private fun reshreshData() {
        notifyDataSetChanged()
    }

    override fun getItemCount(): Int {

        // The + 1 is the header row, so an empty or missing list still yields one row.
        return (if (mDataSource != null) mDataSource!!.size else 0) + 1
    }

    override fun getItemViewType(position: Int): Int {
        if (position == 0) {
            return MSG_TYPE_HEADER_VIEW
        }
        val item = getItem(position)
        // Rows without a message map to view type 0.
        return item?.msgType ?: 0
    }

    /**
     * A null argument changes nothing except the loading flag, and no notification is sent.
     */
    fun setData(data: List<MessageInfo>?) {
        mLoading = false
        if (mDataSource == null) {
            mDataSource = mutableListOf()
        }
        mDataSource?.apply {
            runCatching {
                data?.let {
                    // The return is non-local through the inline lambdas, so it leaves setData
                    // after the full refresh.
                    if (needDataSetChanged) {
                        clear()
                        addAll(data)
                        reshreshData()
                        return
                    }
                    // DiffCallBack holds this same mutable list, so the diff must be computed
                    // before clear(); computing it afterwards would compare against an empty list.
                    val diffCallback = DiffCallBack(this, data)
                    val diffResult = DiffUtil.calculateDiff(diffCallback, true)
                    clear()
                    addAll(data)
                    diffResult.dispatchUpdatesTo(this@MessageListAdapter)
                    if (isNotEmpty()) {
                        val info = get(this.size - 1)
                        LogUtils.d("setData last read:" + info.read + " status:" + info.status + " peerRead:" + info.peerRead)
                        // A last message with status 1 latches needDataSetChanged, and every later
                        // setData then does a full refresh.
                        if (info.status == 1)
                            needDataSetChanged = true
                    }
                }

            }.onFailure {
                LogUtils.printStackTrace(it)
            }
        }
    }

    fun setDataSource(provider: IChatProvider?) {
        if (provider == null) return
        // Shares the provider's list instance rather than copying it, so the provider's edits
        // become visible as soon as it calls a notify method.
        mDataSource = provider.dataSource as MutableList<MessageInfo>?
        provider.setAdapter(this@MessageListAdapter)
        // On the main thread this runs immediately, before the selection is cleared on the next
        // line.
        notifyDataSourceChanged(MessageLayout.DATA_CHANGE_TYPE_REFRESH, itemCount)
        mSelectedPositions.clear()
    }

    /**
     * Returns a list index, not an adapter position, and uses the last match; with no match it
     * returns 0, the same as a match on the first message.
     */
    fun getLastMessagePosition(lastMessage: V2TIMMessage): Int {
        var position = 0
        mDataSource?.let {
            if (it.isNotEmpty()) {
                it.indices.forEach { index ->
                    if (it[index].timMessage?.msgID == lastMessage.msgID) {
                        position = index
                    }
                }
            }
        }
        return position
    }

    /**
     * Position 0 and positions beyond the list size return null; positions 1..size map to list
     * index position - 1.
     */
    open fun getItem(position: Int): MessageInfo? {
        if (position == 0) return null
        if (mDataSource == null || mDataSource!!.isEmpty() || position > (mDataSource?.size ?: 0)) {
            return null
        }
        return mDataSource!![position - 1]
    }

    /**
     * Clearing the view reference turns the later scrollToEnd and onMsgAddBack calls into no-ops.
     */
    fun clearAllListener() {
        mOnCustomMessageDrawListener = null
        mAudioPlayListener = null
        mRecycleView = null
        onItemClickListener = null
    }

    /**
     * Mirrors the adapter layout, with one extra header slot in each list, so the positions it
     * dispatches already include the header offset.
     */
    class DiffCallBack(val oldList: List<MessageInfo>, val newList: List<MessageInfo>) :
        DiffUtil.Callback() {
        override fun getOldListSize(): Int {
            return oldList.size + 1
        }

        override fun getNewListSize(): Int {
            return newList.size + 1
        }

        override fun areItemsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean {
            // The header never matches itself, so the diff reports it as a removal and an
            // insertion, which rebinds it on every setData.
            if (oldItemPosition == 0 || newItemPosition == 0) return false
            return oldList[oldItemPosition - 1].id == newList[newItemPosition - 1].id
        }

        override fun areContentsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean {
            if (oldItemPosition == 0 || newItemPosition == 0) return false
            // Compares contents with MessageInfo's equals on the same list index.
            return oldList[oldItemPosition - 1] == newList[newItemPosition - 1]
        }
    }
}
