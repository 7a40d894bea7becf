/*
 * Shows one feed entry followed by its comments in a RecyclerView, using one list of
 * WorldDetailListInfo entries. getItemViewType picks a layout for each entry, onCreateViewHolder
 * inflates the matching holder, and onBindViewHolder binds the entry's data and hands the holder
 * the adapter's click callbacks. A detail entry holding FeedData gets one of four feed layouts,
 * and every other entry gets a comment row. The caller sets fragmentInDetail and the public
 * listener properties, and the mutation methods change mData and send the matching RecyclerView
 * notification. The update methods expect the detail entry to be at position 0.
 */
package com.fenrivel.android.avatalk.mvvm.world.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.core.view.ViewCompat
import androidx.recyclerview.widget.RecyclerView

import com.fenrivel.android.avatalk.R
import com.fenrivel.android.avatalk.base.umeng.StatisticsUtil
import com.fenrivel.android.avatalk.base.utils.ResourcesUtils
import com.fenrivel.android.avatalk.db.data.FeedData
import com.fenrivel.android.avatalk.mvvm.world.model.FeedTopicTag
import com.fenrivel.android.avatalk.mvvm.world.model.WorldCommentData
import com.fenrivel.android.avatalk.mvvm.world.model.WorldDetailListInfo
import com.fenrivel.android.avatalk.mvvm.world.viewholder.WorldDetailCommentViewHolder
import com.fenrivel.android.avatalk.mvvm.world.viewholder.WorldOnlyTextViewHolder
import com.fenrivel.android.avatalk.mvvm.world.viewholder.WorldRichTextDetailViewHolder
import com.fenrivel.android.avatalk.mvvm.world.viewholder.WorldTextImageViewHolder
import com.fenrivel.android.avatalk.mvvm.world.viewholder.WorldTextWithBackgroundHolder

/**
 * Click callbacks are kept as public nullable properties and reach holders through private
 * wrappers, so a caller can assign or replace a listener after items are already bound.
 */
class WorldDetailAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
  companion object {
    /** Items type */
    const val ONLY_TEXT = 0
    const val TEXT_AND_IMAGE = 1
    const val TEXT_WITH_BACKGROUND = 2
    const val RICHTEXT_DETAIL = 3
    const val ITEM_COMMENT = 4

    /**数据类型*/
    const val ITEM_TYPE_COMMENT = "comment"
    const val ITEM_TYPE_DETAIL = "detail"

  }

  /**
   * Backing list for every row, in display order. Every mutation method below changes it and then
   * sends a notification, so a change made without notifying leaves the adapter out of step with
   * the list.
   */
  private val mData = ArrayList<WorldDetailListInfo>()
  /**
   * Selects which statistics events the comment, like-list and tag wrappers record, and is passed
   * to every feed holder's bindData.
   */
  var fragmentInDetail: Boolean = false
  var onAvatarClickListener: ((FeedData) -> Unit)? = null
  var onSetNoTransitionNameListener: (() -> Unit)? = null
  var onSetTransitionNameListener: ((View) -> Unit)? = null
  /**
   * The wrapper reads onAvatarClickListener when the click happens rather than when the holder is
   * bound, so a listener set or replaced later still reaches holders that are already on screen.
   */
  private val mOnAvatarClickListener: (FeedData) -> Unit = { feedInfo ->
    onAvatarClickListener?.invoke(feedInfo)
  }

  var onFollowClickListener: ((FeedData, Boolean) -> Unit)? = null
  private val mOnFollowClickListener: (FeedData, Boolean) -> Unit = { feedInfo, isFollow ->
    onFollowClickListener?.invoke(feedInfo, isFollow)
  }

  var onBlockClickListener: ((FeedData) -> Unit)? = null
  private val mOnBlockClickListener: (FeedData) -> Unit = { feed ->
    onBlockClickListener?.invoke(feed)
  }

  var onLiveTagClickListener: ((String?) -> Unit)? = null

  var onLikeClickListener: ((FeedData) -> Unit)? = null
  private val mOnLikeClickListener: (FeedData) -> Unit = { feedData ->
    onLikeClickListener?.invoke(feedData)
  }

  var onCommentClickListener: ((FeedData) -> Unit)? = null
  /**
   * Records one of two statistics events, depending on fragmentInDetail, before it forwards the
   * click to the caller.
   */
  private val mOnCommentClickListener: (FeedData) -> Unit = { feedData ->
    if (fragmentInDetail) {
      StatisticsUtil.onEvent("world_feed_comment_click_event")
    } else {
      StatisticsUtil.onEvent("feed_comment_click_event")
    }
    onCommentClickListener?.invoke(feedData)
  }

  var onLikeTagClickListener: ((FeedData) -> Unit)? = null
  private val mOnLikeTagClickListener: (FeedData) -> Unit = { feedData ->
    if (fragmentInDetail) {
      StatisticsUtil.onEvent("world_feed_who_like_click_event")
    }
    onLikeTagClickListener?.invoke(feedData)
  }

  var onLikeNumClickListener: ((FeedData) -> Unit)? = null
  private val mOnLikeNumClickListener: (FeedData) -> Unit = { feedData ->
    if (fragmentInDetail) {
      StatisticsUtil.onEvent("world_feed_who_like_click_event")
    }
    onLikeNumClickListener?.invoke(feedData)
  }

  var onTagClickListener: ((FeedTopicTag) -> Unit)? = null
  private val mOnTopicTagClickListener: (FeedTopicTag) -> Unit = { feedTag ->
    if (fragmentInDetail) {
      StatisticsUtil.onEvent("world_feed_tag_click_event")
    }
    onTagClickListener?.invoke(feedTag)
  }

  var deleteSuccess: ((FeedData?) -> Unit)? = null

  var onShareClickListener: ((FeedData) -> Unit)? = null

  var onCommentItemClickListener: ((WorldCommentData.WorldCommentInfo) -> Unit)? = null

  /**
   * View types not handled below fall back to the plain-text feed layout. ITEM_COMMENT is the only
   * type that produces a comment row.
   */
  override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
    val inflater = LayoutInflater.from(parent.context)
    return when (viewType) {
      TEXT_AND_IMAGE -> {
        val v = inflater.inflate(R.layout.adapter_world_text_image, parent, false)
        WorldTextImageViewHolder(v, null)
      }
      TEXT_WITH_BACKGROUND -> {
        val v = inflater.inflate(R.layout.adapter_world_text_background, parent, false)
        WorldTextWithBackgroundHolder(v, null)
      }
      RICHTEXT_DETAIL -> {
        val v = inflater.inflate(R.layout.adapter_world_richtext_detail, parent, false)
        WorldRichTextDetailViewHolder(v, null)
      }

      ITEM_COMMENT -> {
        val v = inflater.inflate(R.layout.adapter_dialog_comment_item, parent, false)
        WorldDetailCommentViewHolder(v)
      }
      else -> {
        val v = inflater.inflate(R.layout.adapter_world_only_text, parent, false)
        WorldOnlyTextViewHolder(v, null)
      }
    }
  }

  override fun onBindViewHolder(
    holder: RecyclerView.ViewHolder,
    position: Int
  ) {
    // The cast in each branch relies on getItemViewType: a comment holder only exists for entries
    // that are not detail entries, and the feed holders for detail entries.
    val info = mData[position]
    when (holder) {
      is WorldOnlyTextViewHolder -> {
        // A detail entry whose data is not FeedData is given ONLY_TEXT by getItemViewType, and
        // this cast would then throw a ClassCastException.
        holder.bindData(info.data as FeedData, fragmentInDetail, null)
        holder.onBlockClickListener = mOnBlockClickListener
        holder.onFollowClickListener = mOnFollowClickListener
        holder.onLikeClickListener = mOnLikeClickListener
        holder.onCommentClickListener = mOnCommentClickListener
        holder.onLikeTagClickListener = mOnLikeTagClickListener
        holder.onLikeNumClickListener = mOnLikeNumClickListener
        holder.onAvatarClickListener = mOnAvatarClickListener
        holder.onTopicTagClickListener = mOnTopicTagClickListener
        // deleteSuccess, onLiveTagClickListener and onShareClickListener are handed over as their
        // current values, not through wrappers. A reassignment reaches an on-screen holder only
        // after it is bound again.
        holder.deleteSuccess = deleteSuccess
        holder.onLiveTagClickListener = onLiveTagClickListener
        holder.onShareClickListener = onShareClickListener
        // Runs after the listeners are set, and it runs again on every bind because recycled item
        // views may be reused for other entries.
        setTransitionName(holder)
      }
      is WorldTextImageViewHolder -> {
        holder.bindData(info.data as FeedData, fragmentInDetail, null)
        holder.onBlockClickListener = mOnBlockClickListener
        holder.onFollowClickListener = mOnFollowClickListener
        holder.onLikeClickListener = mOnLikeClickListener
        holder.onCommentClickListener = mOnCommentClickListener
        holder.onLikeTagClickListener = mOnLikeTagClickListener
        holder.onLikeNumClickListener = mOnLikeNumClickListener
        holder.onAvatarClickListener = mOnAvatarClickListener
        holder.onTopicTagClickListener = mOnTopicTagClickListener
        holder.deleteSuccess = deleteSuccess
        holder.onLiveTagClickListener = onLiveTagClickListener
        holder.onShareClickListener = onShareClickListener
        setTransitionName(holder)
      }
      is WorldTextWithBackgroundHolder -> {
        holder.bindData(info.data as FeedData, fragmentInDetail, null)
        holder.onBlockClickListener = mOnBlockClickListener
        holder.onFollowClickListener = mOnFollowClickListener
        holder.onLikeClickListener = mOnLikeClickListener
        holder.onCommentClickListener = mOnCommentClickListener
        holder.onLikeTagClickListener = mOnLikeTagClickListener
        holder.onLikeNumClickListener = mOnLikeNumClickListener
        holder.onAvatarClickListener = mOnAvatarClickListener
        holder.onTopicTagClickListener = mOnTopicTagClickListener
        holder.deleteSuccess = deleteSuccess
        holder.onLiveTagClickListener = onLiveTagClickListener
        holder.onShareClickListener = onShareClickListener
        setTransitionName(holder)
      }
      is WorldRichTextDetailViewHolder -> {
        holder.bindData(info.data as FeedData, fragmentInDetail, null)
        holder.onBlockClickListener = mOnBlockClickListener
        holder.onFollowClickListener = mOnFollowClickListener
        holder.onLikeClickListener = mOnLikeClickListener
        holder.onCommentClickListener = mOnCommentClickListener
        holder.onLikeTagClickListener = mOnLikeTagClickListener
        holder.onLikeNumClickListener = mOnLikeNumClickListener
        holder.onAvatarClickListener = mOnAvatarClickListener
        holder.onTopicTagClickListener = mOnTopicTagClickListener
        holder.onLiveTagClickListener = onLiveTagClickListener
        holder.onShareClickListener = onShareClickListener
        setTransitionName(holder)
      }

      is WorldDetailCommentViewHolder -> {
        holder.bindData(info.data as WorldCommentData.WorldCommentInfo)
        // The lambda reads onCommentItemClickListener when clicked, so the caller can set or
        // replace it later.
        holder.onCommentItemClickListener = { onCommentItemClickListener?.invoke(it) }
      }
    }
  }

  /**
   * Gives the banner image and the background text view, when the layout has them, the same
   * shared-element transition name. It reports each view found to onSetTransitionNameListener, so
   * a layout that has both views triggers two calls.
   */
  private fun setTransitionName(holder: RecyclerView.ViewHolder) {
    val image = holder.itemView.findViewById<View>(R.id.worldImageBanner)
    val background = holder.itemView.findViewById<View>(R.id.worldBackgroundTextView)
    if (image != null) {
      ViewCompat.setTransitionName(
        image,
        ResourcesUtils.getStr(R.string.transition_world_feed_icon)
      )
      onSetTransitionNameListener?.invoke(image)
    }
    if (background != null) {
      ViewCompat.setTransitionName(
        background,
        ResourcesUtils.getStr(R.string.transition_world_feed_icon)
      )
      onSetTransitionNameListener?.invoke(background)
    }
    // Only when neither view is in the layout, for example the plain-text layout if it has neither
    // ID, does the caller learn that there is no shared element.
    if (image == null && background == null) {
      onSetNoTransitionNameListener?.invoke()
    }
  }

  /**
   * Only the four feed holders get the recycle callback. Comment holders have nothing forwarded.
   */
  override fun onViewRecycled(holder: RecyclerView.ViewHolder) {
    super.onViewRecycled(holder)
    when (holder) {
      is WorldOnlyTextViewHolder -> {
        holder.onViewRecycled(holder)
      }
      is WorldTextImageViewHolder -> {
        holder.onViewRecycled(holder)
      }
      is WorldTextWithBackgroundHolder -> {
        holder.onViewRecycled(holder)
      }
      is WorldRichTextDetailViewHolder -> {
        holder.onViewRecycled(holder)
      }
    }
  }

  /**
   * As with recycling, only the feed holders get the attach event, passed to them as the holder
   * itself.
   */
  override fun onViewAttachedToWindow(holder: RecyclerView.ViewHolder) {
    super.onViewAttachedToWindow(holder)
    when (holder) {
      is WorldOnlyTextViewHolder -> {
        holder.onViewAttachedToWindow(holder)
      }
      is WorldTextImageViewHolder -> {
        holder.onViewAttachedToWindow(holder)
      }
      is WorldTextWithBackgroundHolder -> {
        holder.onViewAttachedToWindow(holder)
      }
      is WorldRichTextDetailViewHolder -> {
        holder.onViewAttachedToWindow(holder)
      }
    }
  }

  override fun getItemCount(): Int {
    return mData.size
  }

  /**
   * Detail items: feed_type "card" shows as text with background,
   * category "richtext" as rich text detail, non-empty images as text with images,
   * anything else as plain text. Every non-detail item is a comment.
   */
  override fun getItemViewType(position: Int): Int {
    // The kdoc's order matters. For example, a FeedData with feed_type "card" and category
    // "richtext" gets TEXT_WITH_BACKGROUND because the card check runs first.
    val info = mData[position]
    return when {
      info.itemType == ITEM_TYPE_DETAIL -> {
        return if (info.data is FeedData) {
          val data = info.data as FeedData
          when {
            data.feed_type == "card" -> TEXT_WITH_BACKGROUND
            data.category == "richtext" -> RICHTEXT_DETAIL
            // A null image list and an empty one both count as having no images and give
            // ONLY_TEXT.
            data.images == null || data.images!!.isEmpty() -> ONLY_TEXT
            else -> TEXT_AND_IMAGE
          }
        } else {
          ONLY_TEXT
        }
      }
      // This branch and else give the same type, so an unrecognised itemType is shown as a
      // comment.
      info.itemType == ITEM_TYPE_COMMENT -> ITEM_COMMENT
      else -> ITEM_COMMENT
    }
  }

  /**
   * Prepends the entries. An empty list is still inserted and notified, with a range of zero.
   */
  fun insertFirst(newData: List<WorldDetailListInfo>?) {
    if (newData != null) {
      mData.addAll(0, newData)
      notifyItemRangeInserted(0, newData.size)
      compatibilityDataSizeChanged(newData.size)
    }
  }

  /**
   * Null and empty both leave the adapter with no rows. A full refresh is sent because the old
   * positions no longer mean anything.
   */
  fun setList(newData: List<WorldDetailListInfo>?) {
    mData.clear()
    if (newData != null && newData.isNotEmpty()) {
      mData.addAll(newData)
    }
    notifyDataSetChanged()
  }

  /**
   * update 第一条 的详情数据的 comments_count
   *
   */
  fun updateTotalComment(commentCount: Int?) {
    // Each update method below changes only mData[0], and only when that entry holds FeedData. The
    // FeedData is changed in place, so anyone sharing that object sees the new value.
    if (commentCount == null) return
    if (mData.isNotEmpty()) {
      val info = mData[0]
      if (info.data is FeedData) {
        (info.data as FeedData).comments_count = commentCount
        // Sends the entry as the change payload, so a holder's partial bind can receive it.
        // Holders that have no payload bind run a full rebind.
        notifyItemChanged(0, info)
      }
    }
  }

  /**
   * update 第一条 的详情数据的 richtext
   *
   */
  fun updateRichText(richtext: String?) {
    if (richtext == null) return
    if (mData.isNotEmpty()) {
      val info = mData[0]
      if (info.data is FeedData) {
        (info.data as FeedData).rich_content = richtext
        notifyItemChanged(0, info)
      }
    }
  }

  /**
   * update 第一条 详情数据的 Follow
   *
   */
  fun updateFollowStatus(followStatus: String?) {
    if (followStatus == null) return
    if (mData.isNotEmpty()) {
      val info = mData[0]
      if (info.data is FeedData) {
        (info.data as FeedData).userinfo?.follow_status = followStatus
        notifyItemChanged(0, info)
      }
    }
  }

  /**
   * update 第一条 详情数据的 ThumbsUp
   */
  fun updateThumbsCount(thumbsCount: Int?, isThumbs: Int?) {
    if (thumbsCount == null || isThumbs == null) return
    if (mData.isNotEmpty()) {
      val info = mData[0]
      if (info.data is FeedData) {
        (info.data as FeedData).thumbs_count = thumbsCount
        (info.data as FeedData).is_thumbs = isThumbs
        notifyItemChanged(0, info)
      }
    }
  }

  /**
   * index must be in 0..mData.size. A value outside that range makes ArrayList.add throw before
   * any notification is sent.
   */
  fun add(
    index: Int,
    newData: WorldDetailListInfo?
  ) {
    if (newData != null) {
      mData.add(index, newData)
      notifyItemInserted(index)
      compatibilityDataSizeChanged(1)
    }
  }

  fun appendList(newData: List<WorldDetailListInfo>?) {
    if (newData != null && newData.isNotEmpty()) {
      mData.addAll(newData)
      // The start position is the old size. For example, 10 rows plus 4 new ones gives
      // notifyItemRangeInserted(10, 4).
      notifyItemRangeInserted(mData.size - newData.size, newData.size)
      compatibilityDataSizeChanged(newData.size)
    }
  }

  /**
   * True only when the list was empty before the insert. For example, appending 5 entries to an
   * empty list gives size 5 == 5, so the range notification is followed by a full refresh.
   */
  private fun compatibilityDataSizeChanged(size: Int) {
    if (mData.size == size) {
      @Suppress("NotifyDataSetChanged")
      notifyDataSetChanged()
    }
  }

  /**
   * Returns the adapter's own backing list rather than a copy, so the caller sees later changes
   * made by the adapter.
   */
  fun getData(): List<WorldDetailListInfo> {
    return mData
  }

  fun removeData(mFeedData: WorldDetailListInfo?) {
    if (mFeedData == null) return
    // The index is read before removal because the removed entry's position is needed to notify.
    // Both calls match by equals, so the first equal entry is both the one removed and the one
    // reported.
    val indexOf = mData.indexOf(mFeedData)
    if (mData.remove(mFeedData)) {
      notifyItemRemoved(indexOf)
    }
  }

  fun removeDatas(mFeedDatas: List<WorldDetailListInfo>?) {
    if (mFeedDatas == null) return
    // Removes every entry equal to any in the given list. The removed positions may be scattered,
    // so the whole list is refreshed rather than notified item by item.
    mData.removeAll(mFeedDatas)
    notifyDataSetChanged()
  }

  /**
   * Looks only at comment entries and removes the first one whose cid equals the response's cid.
   * If none matches, nothing changes.
   */
  fun deleteComment(response: WorldCommentData.WorldCommentInfo) {
    mData.filter { listInfo ->
      listInfo.itemType == ITEM_TYPE_COMMENT
    }.firstOrNull { listInfo ->
      listInfo.data is WorldCommentData.WorldCommentInfo && (listInfo.data as WorldCommentData.WorldCommentInfo).cid == response.cid
    }?.let {
      // The position is taken from the full mData, not from the filtered list, so that
      // notifyItemRemoved gets the correct adapter position.
      val index = mData.indexOf(it)
      if (mData.remove(it)) {
        notifyItemRemoved(index)
      }
    }
  }
}
