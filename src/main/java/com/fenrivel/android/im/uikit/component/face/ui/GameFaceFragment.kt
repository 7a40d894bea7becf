/*
 * Shows a five-column grid of game emoji groups and sends a random face from the tapped group to
 * an outside listener. initData asks FaceManager for the game emoji list. When the callback brings
 * a non-empty list, it fills two things: faceGroupList, built by FaceManager from that list, and
 * the adapter rows, which are the raw EmojiGroup items. A tap on a row logs that group's
 * statistics event. It then looks up the FaceGroup at the same index in faceGroupList and picks
 * one face from it at random. initView must run before initData, since initData stops early when
 * faceRecyclerView is null.
 */
package com.fenrivel.android.im.uikit.component.face.ui

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.ProgressBar
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.fenrivel.android.avatalk.base.fragment.KotlinBaseFragment
import com.fenrivel.android.avatalk.base.umeng.StatisticsUtil
import com.fenrivel.android.avatalk.base.utils.glide.GlideUtil
import com.fenrivel.android.im.uikit.R
import com.fenrivel.android.im.uikit.component.face.FaceManager
import com.fenrivel.android.im.uikit.component.face.data.EmojiGroup
import com.fenrivel.android.im.uikit.component.face.data.FaceGroup
import com.fenrivel.android.im.uikit.interfaces.OnEmojiClickListener

class GameFaceFragment : KotlinBaseFragment() {

    var faceRecyclerView: RecyclerView? = null
    var progress: ProgressBar? = null
    var emojiClickListener: OnEmojiClickListener? = null
    /**
     * Built on first access, which is in initView when it is attached to the RecyclerView. It is
     * an inner class, so rows can reach onItemClickListener.
     */
    val mAdapter by lazy {
        MyAdapter()
    }
    /**
     * Replaced on each non-empty callback. The click handler reads it by the adapter position of
     * the tapped row.
     */
    var faceGroupList: ArrayList<FaceGroup> = arrayListOf()

    companion object {
        const val EMOJI_ASSETS_BASE = "game_emoji"
        const val EMOJI_CONFIG = "$EMOJI_ASSETS_BASE/emoji_config.json"
    }

    override fun resourceId(): Int {
        return R.layout.chat_new_custom_face_fragment
    }

    override fun initView() {
        faceRecyclerView = view?.findViewById(R.id.faceRecyclerView)
        progress = view?.findViewById(R.id.loading_progress)


        faceRecyclerView?.let {
            it.layoutManager = GridLayoutManager(it.context, 5)
            // FaceItemDecoration sets the spacing between grid cells.
            it.addItemDecoration(FaceItemDecoration())
            it.adapter = mAdapter
        }

    }

    override fun initEvent() {

    }

    override fun initData() {

        if (faceRecyclerView == null) return
        // An empty list shows the progress bar and leaves the adapter and faceGroupList as they
        // were.
        FaceManager.getInstance().getGameEmojiList { emojiList ->
            if (emojiList.isNotEmpty()) {
                progress?.run {
                    visibility = View.GONE
                }
                // Null groups from initFaceGroupList are dropped before the result is stored.
                faceGroupList = ArrayList(FaceManager.getInstance().initFaceGroupList(emojiList).filterNotNull())

                mAdapter.setData(emojiList)

                // Returns the grid to its first cell after new data arrives.
                faceRecyclerView?.layoutManager?.scrollToPosition(0)
            } else {
                progress?.run {
                    visibility = View.VISIBLE
                }
            }
        }
    }

    override fun initObserve() {

    }

    override fun lazyLoadData() {

    }

    override fun showProgressDialog(message: String) {

    }

    override fun dismissProgressDialog() {}

    val onItemClickListener = object : OnItemClickListener {
        override fun onItemClick(position: Int) {
            // Taps on positions at or beyond the group count are ignored. So is a group with null
            // or no faces.
            if (faceGroupList.isNotEmpty() && position < faceGroupList.size) {
                val faceGroup = faceGroupList[position]
                faceGroup.faces.run {
                    if (this != null && this.isNotEmpty()) {
                        // A uniform random index in the group's faces. For example, a group of 4
                        // faces gives index 0, 1, 2 or 3.
                        val emoji = this[(0 until this.size).random()]
                        // The emoji is reported through onCustomFaceClick with 0 as its first
                        // argument.
                        emojiClickListener?.onCustomFaceClick(0, emoji)
                    }
                }
            }
        }
    }


    interface OnItemClickListener {
        /**
         * 点击position位置的表情分组时回调
         * @param position 分组位置
         */
        fun onItemClick(position: Int)
    }

    inner class MyAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

        val mData = ArrayList<EmojiGroup>()

        override fun onCreateViewHolder(
            parent: ViewGroup,
            viewType: Int
        ): RecyclerView.ViewHolder {
            return MyViewHolder(
                LayoutInflater.from(parent.context)
                    .inflate(R.layout.chat_adapter_custom_face_item, parent, false)
            )
        }

        override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
            if (holder is MyViewHolder) {
                val data = mData[position]
                holder.bindData(data)
                holder.itemView.let {
                    // The listener captures the position passed at bind time. The tap uses that
                    // index for the statistics event and the group lookup.
                    it.setOnClickListener {
                        StatisticsUtil.onEvent(mData[position].event)
                        onItemClickListener.onItemClick(position)
                    }
                }
            }
        }

        override fun getItemCount(): Int {
            return mData.size
        }

        fun setData(list: List<EmojiGroup>?) {
            // Null or empty input returns early, so existing rows stay. Otherwise the rows are
            // fully replaced and the whole list is redrawn.
            if (list.isNullOrEmpty()) return
            mData.clear()
            mData.addAll(list)
            this.notifyDataSetChanged()
        }


        inner class MyViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {

            var faceIcon: ImageView? = null

            init {
                // faceIcon is looked up once per holder, not on every bind.
                faceIcon = itemView.findViewById(R.id.faceIcon)
            }

            fun bindData(emojiGroup: EmojiGroup) {
                faceIcon?.let {
                    // The group's icon_url is loaded into faceIcon. Nothing loads if the layout
                    // lacks that view.
                    GlideUtil.loadSmallImage(
                        itemView.context, emojiGroup.icon_url,
                        imageView = it
                    )
                }
            }
        }
    }
}
