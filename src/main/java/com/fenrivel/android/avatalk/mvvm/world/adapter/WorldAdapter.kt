/*
 * Drives a RecyclerView feed of FeedData rows. getItemViewType picks a row type from feed_type,
 * share_content, category and images, and onCreateViewHolder inflates the matching layout and
 * holder. onBindViewHolder fills the holder and connects its callbacks. Header rows are FeedData
 * entries that carry only feed_type. setList(newData, type) puts one at index 0 unless
 * fromUserPage is set, and the header's content comes from adapter fields whose setters redraw the
 * whole list. Holder clicks pass through private wrappers that log statistics events or open the
 * item, and then reach the public listeners. insertFirst and getFirstFid expect the header to sit
 * at index 0.
 */
package com.fenrivel.android.avatalk.mvvm.world.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.LifecycleOwner
import androidx.recyclerview.widget.RecyclerView
import com.fenrivel.android.avatalk.R
import com.fenrivel.android.avatalk.base.ext.click
import com.fenrivel.android.avatalk.base.ext.clickWithTrigger
import com.fenrivel.android.avatalk.base.model.BannerModel
import com.fenrivel.android.avatalk.base.umeng.StatisticsUtil
import com.fenrivel.android.avatalk.db.data.FeedData
import com.fenrivel.android.avatalk.model.UserInfo
import com.fenrivel.android.avatalk.mvvm.topic.model.LuckyModel
import com.fenrivel.android.avatalk.mvvm.topic.model.TopicInfoModel
import com.fenrivel.android.avatalk.mvvm.world.model.FeedTopicTag
import com.fenrivel.android.avatalk.mvvm.world.ui.widget.richtext.RichPhotoShowEdit
import com.fenrivel.android.avatalk.mvvm.world.viewholder.TopicDetailHeadViewHolder
import com.fenrivel.android.avatalk.mvvm.world.viewholder.WorldHeadTopicViewHolder
import com.fenrivel.android.avatalk.mvvm.world.viewholder.WorldOnlyTextViewHolder
import com.fenrivel.android.avatalk.mvvm.world.viewholder.WorldRichTextViewHolder
import com.fenrivel.android.avatalk.mvvm.world.viewholder.WorldShareViewHolder
import com.fenrivel.android.avatalk.mvvm.world.viewholder.WorldTextImageViewHolder
import com.fenrivel.android.avatalk.mvvm.world.viewholder.WorldTextWithBackgroundHolder
import com.fenrivel.android.avatalk.view.world.WorldImageBanner

class WorldAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    /**
     * Backing list whose index equals the adapter position; when a header was added by
     * setList(newData, type), index 0 is that header and feeds start at 1.
     */
    private val mData: ArrayList<FeedData> = ArrayList()
    /**
     * Given to the feed holders' constructors when they are created and again to bindData on every
     * bind, so a change reaches existing rows on their next bind.
     */
    private var keywordStr: String? = null
    /**
     * When true, setList(newData, type) adds no header and getFirstFid reads index 0 instead of
     * index 1.
     */
    var fromUserPage = false
    /**
     * Passed to each feed holder's bindData, and selects which statistics events the click
     * wrappers log.
     */
    var fragmentInDetail = false

    // 一见钟情的头
    private var worldHeadBannerList: MutableList<BannerModel> = ArrayList()

    // 天选之人
    private var worldLuckyList: MutableList<LuckyModel> = ArrayList()

    // Meet U Follows用户列表
    private var meetUFollowUsers: List<UserInfo> = ArrayList()

    // 话题列表
    private var hotTopicList: MutableList<TopicInfoModel> = ArrayList()

    // 话题详情
    private var topicDetail: TopicInfoModel? = null

    /**
     * Passed with topicDetail to TopicDetailHeadViewHolder each time that header binds.
     */
    private var topicDetailFeedEmpty = false

    /**
     * Receives a feed id. The row, cover and root-view click paths drop null or empty ids, but the
     * comment, like-tag, like-number and image-banner paths pass data.fid as it is, which may be
     * null.
     */
    var onItemClickListener: ((fid: String?) -> Unit)? = null

    var onBannerItemClick: ((topic: BannerModel) -> Unit)? = null

    var onLuckyBannerItemClick: ((LuckyModel) -> Unit)? = null
    var onTopicItemClickListener: ((TopicInfoModel) -> Unit)? = null
    var onMoreShowListener: ((showMore: Boolean) -> Unit)? = null
    // 请求翻译的回调
    var onTranslateClickListener: (() -> Unit)? = null
    // 对翻译恢复的回调
    var onTranslateRestoreClickListener: (() -> Unit)? = null
    var onLiveTagClickListener: ((username: String?) -> Unit)? = null
    var onShareClickListener: ((FeedData) -> Unit)? = null
    var onShareViewClickListener: ((FeedData) -> Unit)? = null
    // for 列表
    var onAvatarClickListener: ((FeedData) -> Unit)? = null
    // for 列表
    var onNameClickListener: ((FeedData) -> Unit)? = null
    // for 列表
    var onFollowClickListener: ((FeedData, Boolean) -> Unit)? = null
    // for 列表
    var onBlockClickListener: ((FeedData) -> Unit)? = null
    // for 列表
    var onLikeClickListener: ((FeedData) -> Unit)? = null
    // for 列表
    var onCommentClickListener: ((FeedData) -> Unit)? = null
    // for 列表
    var onLikeTagClickListener: ((FeedData) -> Unit)? = null
    // for 列表
    var onLikeNumClickListener: ((FeedData) -> Unit)? = null
    var onTagClickListener: ((FeedTopicTag) -> Unit)? = null
    /**
     * Only the text-and-image holder uses this, through a wrapper that is evaluated when the
     * holder calls it.
     */
    var onLifecycleOwner: (() -> LifecycleOwner)? = null
    /**
     * Handed directly to every feed holder except the rich-text one.
     */
    var deleteSuccess: ((FeedData?) -> Unit)? = null

    /**
     * The holders get these wrappers, not the public fields. Each wrapper reads its listener at
     * click time, so a listener assigned after binding still takes effect. Listeners handed over
     * directly, such as the translate callbacks, keep the value they had when the row was bound.
     */
    private val mOnAvatarClickListener: (FeedData) -> Unit = { feedInfo: FeedData ->
        this.onAvatarClickListener?.let {
            it.invoke(feedInfo)
        }
    }

    private val mOnNameClickListener: (FeedData) -> Unit = { feedInfo: FeedData ->
        this.onNameClickListener?.let {
            it.invoke(feedInfo)
        }
    }

    /**
     * The Boolean comes from the holder and is forwarded unchanged with the feed.
     */
    private val mOnFollowClickListener: (FeedData, Boolean) -> Unit = { feedInfo: FeedData, add: Boolean ->
        this.onFollowClickListener?.let {
            it.invoke(feedInfo, add)
        }
    }

    private val mOnBlockClickListener: (FeedData) -> Unit = { feedInfo: FeedData ->
        this.onBlockClickListener?.let {
            it.invoke(feedInfo)
        }
    }

    private val mOnLikeClickListener: (FeedData) -> Unit = { feedInfo: FeedData ->
        this.onLikeClickListener?.let {
            it.invoke(feedInfo)
        }
    }

    /**
     * Logs a statistics event whose name depends on fragmentInDetail, then opens the feed through
     * onItemClickListener instead of calling onCommentClickListener.
     */
    private val mOnCommentClickListener: (FeedData) -> Unit = { feedInfo: FeedData ->
        if(fragmentInDetail){
            StatisticsUtil.onEvent("world_feed_comment_click_event")
        }else {
            StatisticsUtil.onEvent("feed_comment_click_event")
        }
        this.onItemClickListener?.invoke(feedInfo.fid)
    }

    /**
     * Logs only inside the detail fragment, then opens the feed in the same way as the comment
     * wrapper.
     */
    private val mOnLikeTagClickListener: (FeedData) -> Unit = { feedInfo: FeedData ->
        if(fragmentInDetail){
            StatisticsUtil.onEvent("world_feed_who_like_click_event")
        }
        this.onItemClickListener?.invoke(feedInfo.fid)
    }

    /**
     * Same behaviour as the like-tag wrapper, and it logs the same event name.
     */
    private val mOnLikeNumClickListener: (FeedData) -> Unit = { feedInfo: FeedData ->
        if(fragmentInDetail){
            StatisticsUtil.onEvent("world_feed_who_like_click_event")
        }
        this.onItemClickListener?.invoke(feedInfo.fid)
    }

    /**
     * Logs only inside the detail fragment, then forwards the tag to onTagClickListener.
     */
    private val mOnTopicTagClickListener: (FeedTopicTag) -> Unit = { feedTag: FeedTopicTag ->
        if(fragmentInDetail){
            StatisticsUtil.onEvent("world_feed_tag_click_event")
        }
        this.onTagClickListener?.invoke(feedTag)
    }

    /**
     * Does not redraw. Rows pick up the new value when they are next created or bound.
     */
    fun setKeywordStr(str: String?) {
        keywordStr = str
    }

    /**
     * Each view-type constant maps to one layout and holder class. Any unknown value falls back to
     * the text-only layout and holder, so every type returned by getItemViewType gets a holder.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val holder: RecyclerView.ViewHolder
        when (viewType) {
            HEAD_BANNER_TOPIC -> {
                val view: View = LayoutInflater.from(parent.context).inflate(R.layout.include_header_word_meetu, parent, false)
                holder = WorldHeadTopicViewHolder(view)
            }
            HEAD_BANNER_TOPIC_DETAIL -> {
                val view: View = LayoutInflater.from(parent.context).inflate(R.layout.include_header_topic_detail, parent, false)
                holder = TopicDetailHeadViewHolder(view)
            }
            TEXT_WITH_BACKGROUND -> {
                val view1: View = LayoutInflater.from(parent.context).inflate(R.layout.adapter_world_text_background, parent, false)
                holder = WorldTextWithBackgroundHolder(view1, keywordStr)
            }
            RICHTEXT_DETAIL -> {
                val view2: View = LayoutInflater.from(parent.context).inflate(R.layout.adapter_world_richtext, parent, false)
                holder = WorldRichTextViewHolder(view2, keywordStr)
            }
            WORLD_SHARE -> {
                val view3: View = LayoutInflater.from(parent.context).inflate(R.layout.adapter_world_share_item, parent, false)
                holder = WorldShareViewHolder(view3, keywordStr)
            }
            TEXT_AND_IMAGE -> {
                val view4: View = LayoutInflater.from(parent.context).inflate(R.layout.adapter_world_text_image, parent, false)
                holder = WorldTextImageViewHolder(view4, keywordStr)
            }
            ONLY_TEXT -> {
                val view5: View = LayoutInflater.from(parent.context).inflate(R.layout.adapter_world_only_text, parent, false)
                holder = WorldOnlyTextViewHolder(view5, keywordStr)
            }
            else -> {
                val view6: View = LayoutInflater.from(parent.context).inflate(R.layout.adapter_world_only_text, parent, false)
                holder = WorldOnlyTextViewHolder(view6, keywordStr)
            }
        }
        return holder
    }

    /**
     * Runs on every bind, including reuse of a recycled holder. Click handlers are replaced each
     * time, so they always refer to the feed currently at this position.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val data = mData.get(position)
        // Tapping the row opens the feed only when its fid is neither null nor empty.
        holder.itemView.click {
            data.fid?.takeIf { it.isNotEmpty() }?.let {
                onItemClickListener?.invoke(it)
            }
        }

        // Feed holders bind the row's FeedData. The two header holders ignore it and bind from the
        // adapter's own fields.
        when (holder) {
            is WorldOnlyTextViewHolder -> {
                holder.bindData(data, fragmentInDetail, keywordStr)
                holder.onBlockClickListener = mOnBlockClickListener
                holder.onFollowClickListener = mOnFollowClickListener
                holder.onLikeClickListener = mOnLikeClickListener
                holder.onCommentClickListener = mOnCommentClickListener
                holder.onLikeTagClickListener = mOnLikeTagClickListener
                holder.onLikeNumClickListener = mOnLikeNumClickListener
                holder.onAvatarClickListener = mOnAvatarClickListener
                holder.onNameClickListener = mOnNameClickListener
                holder.onTopicTagClickListener = mOnTopicTagClickListener
                holder.onTranslateClickListener = onTranslateClickListener
                holder.onTranslateRestoreClickListener = onTranslateRestoreClickListener
                holder.onLiveTagClickListener = onLiveTagClickListener
                holder.onShareClickListener = onShareClickListener
                holder.deleteSuccess = deleteSuccess
            }

            is WorldShareViewHolder -> {
                holder.bindData(data, fragmentInDetail, keywordStr)
                holder.onBlockClickListener = mOnBlockClickListener
                holder.onFollowClickListener = mOnFollowClickListener
                holder.onLikeClickListener = mOnLikeClickListener
                holder.onCommentClickListener = mOnCommentClickListener
                holder.onLikeTagClickListener = mOnLikeTagClickListener
                holder.onLikeNumClickListener = mOnLikeNumClickListener
                holder.onAvatarClickListener = mOnAvatarClickListener
                holder.onNameClickListener = mOnNameClickListener
                holder.onTopicTagClickListener = mOnTopicTagClickListener
                holder.onTranslateClickListener = onTranslateClickListener
                holder.onTranslateRestoreClickListener = onTranslateRestoreClickListener
                holder.onLiveTagClickListener = onLiveTagClickListener
                holder.onShareClickListener = onShareClickListener
                holder.deleteSuccess = deleteSuccess
                holder.onShareViewClickListener = onShareViewClickListener
            }

            is WorldTextImageViewHolder -> {
                holder.bindData(data,fragmentInDetail, keywordStr)
                holder.onBlockClickListener = mOnBlockClickListener
                holder.onFollowClickListener = mOnFollowClickListener
                holder.onLikeClickListener = mOnLikeClickListener
                holder.onCommentClickListener = mOnCommentClickListener
                holder.onLikeTagClickListener = mOnLikeTagClickListener
                holder.onLikeNumClickListener = mOnLikeNumClickListener
                holder.onAvatarClickListener = mOnAvatarClickListener
                holder.onNameClickListener = mOnNameClickListener
                holder.onTopicTagClickListener = mOnTopicTagClickListener
                holder.onTranslateClickListener = onTranslateClickListener
                holder.onTranslateRestoreClickListener = onTranslateRestoreClickListener
                // The lambda looks up onLifecycleOwner only when the holder calls it; the `!!`
                // throws NullPointerException if the listener is still null at that moment.
                holder.onLifecycleOwner = setOnLifecycleOwner@{
                    return@setOnLifecycleOwner onLifecycleOwner!!.invoke()
                }
                // A banner tap opens the feed with data.fid without the empty check used
                // elsewhere.
                holder.worldImageBanner?.onBannerClickListener = {
                    this.onItemClickListener?.invoke(data.fid)
                }
                holder.onLiveTagClickListener = onLiveTagClickListener
                holder.onShareClickListener = onShareClickListener
                holder.deleteSuccess = deleteSuccess
            }

            is WorldTextWithBackgroundHolder -> {
                holder.bindData(data,fragmentInDetail, keywordStr)
                holder.onBlockClickListener = mOnBlockClickListener
                holder.onFollowClickListener = mOnFollowClickListener
                holder.onLikeClickListener = mOnLikeClickListener
                holder.onCommentClickListener = mOnCommentClickListener
                holder.onLikeTagClickListener = mOnLikeTagClickListener
                holder.onLikeNumClickListener = mOnLikeNumClickListener
                holder.onAvatarClickListener = mOnAvatarClickListener
                holder.onNameClickListener = mOnNameClickListener
                holder.onTopicTagClickListener = mOnTopicTagClickListener
                holder.onTranslateClickListener = onTranslateClickListener
                holder.onTranslateRestoreClickListener = onTranslateRestoreClickListener
                holder.onLiveTagClickListener = onLiveTagClickListener
                holder.onShareClickListener = onShareClickListener
                holder.deleteSuccess = deleteSuccess
            }

            is WorldHeadTopicViewHolder -> {
                // Binds the stored banner, lucky and hot-topic lists. After a setter replaces a
                // list, the header only shows it after the notifyDataSetChanged that the setter
                // triggers.
                holder.bindBannerListData(this.worldHeadBannerList)
                holder.bindLuckyBannerListData(this.worldLuckyList)
                holder.bindTopicListData(this.hotTopicList)
                holder.onTopicItemClickListener = onTopicItemClickListener
                holder.onLuckyBannerItemClick = onLuckyBannerItemClick
                holder.onBannerItemClick = onBannerItemClick
            }

            is TopicDetailHeadViewHolder -> {
                // The more-listener is assigned before bindTopicDetailData runs, so it is already
                // set when the header is bound.
                holder.onMoreShowListener = onMoreShowListener
                holder.bindTopicDetailData(topicDetailFeedEmpty, topicDetail)
            }

            is WorldRichTextViewHolder -> {
                // The rich-text holder gets no like-tag or delete callback from the adapter.
                holder.bindData(data, fragmentInDetail, keywordStr)
                holder.onBlockClickListener = mOnBlockClickListener
                holder.onFollowClickListener = mOnFollowClickListener
                holder.onLikeClickListener = mOnLikeClickListener
                holder.onCommentClickListener = mOnCommentClickListener
                holder.onLikeNumClickListener = mOnLikeNumClickListener
                holder.onAvatarClickListener = mOnAvatarClickListener
                holder.onNameClickListener = mOnNameClickListener
                holder.onTopicTagClickListener = mOnTopicTagClickListener
                holder.onTranslateClickListener = onTranslateClickListener
                holder.onTranslateRestoreClickListener = onTranslateRestoreClickListener
                holder.onLiveTagClickListener = onLiveTagClickListener
                holder.onShareClickListener = onShareClickListener
            }

        }

        // findViewById on rootView searches the whole hierarchy the item belongs to; before the
        // item is attached, that root is the item view itself. Layouts without this id return null
        // and are skipped.
        holder.itemView.rootView.findViewById<WorldImageBanner?>(R.id.worldImageBanner)?.onBannerListener = {
            data.fid?.takeIf {
                it.isNotEmpty()
            }?.let {
                this.onItemClickListener?.invoke(it)
            }
        }

        // Single-cover and triple-cover taps both open the feed, and the triple callback's two
        // arguments are ignored.
        holder.itemView.rootView.findViewById<RichPhotoShowEdit?>(R.id.cover_container)?.apply {
            setOnSingleCoverCallback {
                data.fid?.takeIf {
                    it.isNotEmpty()
                }?.let {
                    this@WorldAdapter.onItemClickListener?.invoke(it)
                }
            }
            setOnTripleCoverCallback { _, _ ->
                data.fid?.takeIf {
                    it.isNotEmpty()
                }?.let {
                    this@WorldAdapter.onItemClickListener?.invoke(it)
                }
            }
        }

        // Sets the same fid-filtered open action on the root view through the clickWithTrigger
        // extension.
        holder.itemView.rootView.clickWithTrigger {
            data.fid?.takeIf { it.isNotEmpty() }?.let {
                this@WorldAdapter.onItemClickListener?.invoke(it)
            }
        }
    }

    /**
     * Forwards recycling to the five feed holder types; the header holders receive no recycle
     * call.
     */
    override fun onViewRecycled(holder: RecyclerView.ViewHolder) {
        super.onViewRecycled(holder)
        when(holder) {
            is WorldOnlyTextViewHolder -> {
                holder.onViewRecycled(holder)
            }
            is WorldTextImageViewHolder -> {
                holder.onViewRecycled(holder)
            }
            is WorldTextWithBackgroundHolder -> {
                holder.onViewRecycled(holder)
            }
            is WorldRichTextViewHolder -> {
                holder.onViewRecycled(holder)
            }
            is WorldShareViewHolder -> {
                holder.onViewRecycled(holder)
            }
        }
    }

    /**
     * Forwards attach events to the same five feed holder types as onViewRecycled, and the headers
     * get none.
     */
    override fun onViewAttachedToWindow(holder: RecyclerView.ViewHolder) {
        super.onViewAttachedToWindow(holder)
        when(holder) {
            is WorldOnlyTextViewHolder -> {
                holder.onViewAttachedToWindow(holder)
            }
            is WorldTextImageViewHolder -> {
                holder.onViewAttachedToWindow(holder)
            }
            is WorldTextWithBackgroundHolder -> {
                holder.onViewAttachedToWindow(holder)
            }
            is WorldRichTextViewHolder -> {
                holder.onViewAttachedToWindow(holder)
            }
            is WorldShareViewHolder -> {
                holder.onViewAttachedToWindow(holder)
            }
        }
    }

    /**
     * The checks run in order and the first match wins. For example, a feed with non-blank
     * share_content and images becomes WORLD_SHARE. A "richtext" feed with images becomes
     * RICHTEXT_DETAIL. A feed with share_content of only spaces falls through to the later checks.
     */
    override fun getItemViewType(position: Int): Int {
        val feedData: FeedData = mData[position]
        return when (feedData.feed_type) {
            "banner_topic" -> HEAD_BANNER_TOPIC
            "banner_topic_detail" -> HEAD_BANNER_TOPIC_DETAIL
            "card" -> TEXT_WITH_BACKGROUND
            else -> {
                return if(!feedData.share_content.isNullOrBlank()) {
                    WORLD_SHARE
                }else if (feedData.category == "richtext") {
                    RICHTEXT_DETAIL
                } else if (!feedData.images.isNullOrEmpty()) {
                    TEXT_AND_IMAGE
                } else ONLY_TEXT

            }
        }
    }

    /**
     * A null list is ignored and the previous list stays. A non-null list is stored by reference,
     * so later changes to it show up on the next bind.
     */
    fun setWorldLuckyBannerList(list: MutableList<LuckyModel>?) {
        if (list != null) {
            worldLuckyList = list
            notifyDataSetChanged()
        }
    }

    /**
     * Same null handling as the lucky list: null keeps the previous banners and skips the redraw.
     */
    fun setWorldHeadBannerList(list: MutableList<BannerModel>?) {
        if (list != null) {
            worldHeadBannerList = list
            notifyDataSetChanged()
        }
    }

    /**
     * Stored and followed by a full redraw.
     */
    fun setMeetUFollowsUserList(list: List<UserInfo>) {
        this.meetUFollowUsers = list
        notifyDataSetChanged()
    }

    /**
     * Always replaces the hot-topic list with the rebuilt, reordered copy, even when the input is
     * null.
     */
    fun setWorldHotTopicList(list: MutableList<TopicInfoModel>?) {
        hotTopicList = buildTopicListData(list)
        notifyDataSetChanged()
    }

    // 构造话题和更多
    private fun buildTopicListData(list: MutableList<TopicInfoModel>?): MutableList<TopicInfoModel> {
        val filterList: MutableList<TopicInfoModel> = ArrayList()
        if (list.isNullOrEmpty()) {
            // 空类
            filterList.add(TopicInfoModel(-1))
            return filterList
        }
        // 前五个话题
        val count = if (list.size > 5) {
            3
        } else {
            if (list.size % 2 == 0) {
                list.size / 2
            } else {
                (list.size / 2) + 1
            }
        }
        val firstList: MutableList<TopicInfoModel> = ArrayList()
        val secondList: MutableList<TopicInfoModel> = ArrayList()
        for (i in 0 until minOf(list.size, 5)) {
            if (i < count) {
                firstList.add(list[i])
            } else {
                secondList.add(list[i])
            }
        }

        // Alternates between the columns; the second column is at most as long as the first, so it
        // just stops first when n is odd.
        for (i in 0 until count) {
            if (i < firstList.size) {
                filterList.add(firstList[i])
            }
            if (i < secondList.size) {
                filterList.add(secondList[i])
            }
        }

        // 更多
        filterList.add(TopicInfoModel(-1))
        return filterList
    }

    /**
     * Null is ignored and the previous detail stays shown.
     */
    fun setTopicDetailInfo(topicDetailInfo: TopicInfoModel?) {
        if (topicDetailInfo == null) {
            return
        }
        this.topicDetail = topicDetailInfo
        notifyDataSetChanged()
    }

    /**
     * Redraws even when the flag has not changed.
     */
    fun setTopicDetailFeedIsEmpty(empty: Boolean) {
        topicDetailFeedEmpty = empty
        notifyDataSetChanged()
    }

    /**
     * Inserts at index 1 so new feeds go below a header at index 0. mData must already hold at
     * least one item, otherwise addAll(1, …) throws IndexOutOfBoundsException.
     */
    fun insertFirst(newData: MutableList<FeedData>?) {
        if (newData != null) {
            val startPosition = 1
            mData.addAll(1, newData)
            notifyItemRangeInserted(startPosition, newData.size)
            compatibilityDataSizeChanged(newData.size)
        }
    }

    /**
     * Replaces all rows without a header; null leaves the list empty.
     */
    fun setList(newData: MutableList<FeedData>?) {
        mData.clear()
        newData?.let {
            mData.addAll(it)
        }
        notifyDataSetChanged()
    }

    /**
     * 添加列表头
     */
    fun setList(newData: MutableList<FeedData>?, type: String) {
        // The header is a FeedData whose only set field is feed_type = type. getItemViewType turns
        // "banner_topic" and "banner_topic_detail" into header rows, while any other string falls
        // through to the content checks. The header is added even when newData is null.
        mData.clear()
        if (!fromUserPage) {
            val headerData = FeedData(feed_type = type)

            newData?.let {
                val list = arrayListOf<FeedData>(headerData)
                list.addAll(it)
                mData.addAll(list)
                notifyDataSetChanged()
            } ?: run {
                mData.add(headerData)
                notifyDataSetChanged()
            }
        } else {
            // From the user page the feeds are shown as they are, with no header row.
            newData?.let {
                mData.addAll(it)
            }
            notifyDataSetChanged()
        }
    }

    /**
     * The range starts at the old size. For example, 20 rows plus 10 new ones notify an insertion
     * at positions 20 to 29.
     */
    fun appendList(newData: MutableList<FeedData>?) {
        if (newData != null) {
            mData.addAll(newData)
            notifyItemRangeInserted(mData.size - newData.size, newData.size)
            compatibilityDataSizeChanged(newData.size)
        }
    }

    /**
     * Refreshes the whole list when the added items make up all of the data.
     */
    private fun compatibilityDataSizeChanged(size: Int) {
        // True only when the list was empty before the addition. For example, appending 10 items
        // to an empty list follows the range insertion with a full redraw.
        if (mData.size == size) {
            notifyDataSetChanged()
        }
    }

    /**
     * Exposes the backing list itself; changes made through it do not notify the adapter.
     */
    val data: MutableList<FeedData>
        get() = mData

    /**
     * Matches by FeedData equality. The index is read before removal, and because remove drops the
     * first equal element, the same index is the one notified.
     */
    fun removeData(mFeedData: FeedData?) {
        if (mFeedData == null) return
        val index = mData.indexOf(mFeedData)
        if (mData.remove(mFeedData)) notifyItemRemoved(index)
    }

    /**
     * removeAll drops every element equal to any given feed, so positions are not tracked and the
     * whole list is redrawn.
     */
    fun removeDatas(mFeedDatas: MutableList<FeedData>?) {
        mFeedDatas?.let {
            mData.removeAll(it)
            notifyDataSetChanged()
        }
    }

    override fun getItemCount(): Int {
        return mData.size
    }

    /**
     * Returns the id of the first real feed: index 1 when a header is expected, index 0 from the
     * user page, and "" when there is none or its fid is null. For example, [header, feed "a1"]
     * gives "a1", and [header] alone gives "".
     */
    fun getFirstFid(): String {
        return if (mData.isNotEmpty()) {
            return if (!fromUserPage) {
                if (mData.size > 1) {
                    mData[1].fid ?: ""
                } else {
                    ""
                }
            } else {
                if (mData.size > 0) {
                    mData[0].fid ?: ""
                } else {
                    ""
                }
            }
        } else {
            ""
        }
    }

    /**
     * Reads the last row without skipping headers, so a list holding only the header returns that
     * header's fid, or "" if it is null.
     */
    fun getEndFid(): String {
        return if (mData.isNotEmpty()) {
            mData[mData.size - 1].fid ?: ""
        } else {
            ""
        }
    }

    /**
     * Row types shared by getItemViewType and onCreateViewHolder; each value must stay distinct
     * for the two to pair up.
     */
    companion object {
        const val ONLY_TEXT: Int = 0
        const val TEXT_AND_IMAGE: Int = 1
        const val TEXT_WITH_BACKGROUND: Int = 2
        const val HEAD_BANNER_TOPIC: Int = 3
        const val HEAD_BANNER_TOPIC_DETAIL: Int = 4
        const val RICHTEXT_DETAIL: Int = 5
        const val WORLD_SHARE: Int = 6
    }
}
