/*
 * Shows the emoji images of one emoji group in a five-column grid and passes taps and long presses
 * on them to a listener. Setting faceGroup and the initData callback both lead to loadEmojiList,
 * which asks FaceManager for the group's emojis and fills MyAdapter. A group set before initView
 * has found the grid loads nothing then, so initData is the path that fills the list on first
 * show. The download check's boolean result either hides the progress bar and loads the list, or
 * shows the progress bar.
 */
package com.fenrivel.android.im.uikit.component.face.ui

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.ProgressBar
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.fenrivel.android.avatalk.base.ext.clickWithTrigger
import com.fenrivel.android.avatalk.base.fragment.KotlinBaseFragment
import com.fenrivel.android.im.uikit.R
import com.fenrivel.android.im.uikit.component.face.FaceConfigManager
import com.fenrivel.android.im.uikit.component.face.FaceManager
import com.fenrivel.android.im.uikit.component.face.data.Emoji
import com.fenrivel.android.im.uikit.component.face.data.EmojiGroup
import com.fenrivel.android.im.uikit.interfaces.OnEmojiClickListener
import java.io.File

class CustomFaceFragment : KotlinBaseFragment() {

    var faceRecyclerView: RecyclerView? = null
    var progress: ProgressBar? = null

    /**
     * Every assignment reloads the list for the new group, but only once the grid view exists.
     */
    var faceGroup: EmojiGroup? = null
        set(value) {
            field = value
            loadEmojiList()
        }

    val mAdapter: MyAdapter by lazy {
        MyAdapter()
    }

    var emojiClickListener: OnEmojiClickListener? = null

    override fun resourceId(): Int {
        return R.layout.chat_new_custom_face_fragment
    }

    override fun initView() {
        faceRecyclerView = view?.findViewById(R.id.faceRecyclerView)
        progress = view?.findViewById(R.id.loading_progress)
        faceRecyclerView?.apply {
            layoutManager = GridLayoutManager(context, 5)
            addItemDecoration(FaceItemDecoration())
            adapter = mAdapter
        }
    }

    override fun initEvent() {

    }

    override fun initData() {
        // The callback gets a boolean: true hides the progress bar and loads the group's emojis,
        // false leaves the progress bar visible.
        FaceConfigManager.getInstance().checkDownloadEmojiZipFile(faceGroup,
            {
                if (it) {
                    progress?.visibility = View.GONE
                    loadEmojiList()
                } else {
                    progress?.visibility = View.VISIBLE
                }
            })
    }

    override fun initObserve() {

    }

    /**
     * Without this guard a group set before the view exists would load data with no grid to
     * scroll; the list is loaded later through initData instead.
     */
    private fun loadEmojiList() {
        if(faceRecyclerView == null){
            return
        }
        // After the adapter is refilled the grid jumps back to the first item, so switching groups
        // never keeps the old scroll offset.
        FaceManager.getInstance().loadEmojiList(faceGroup, {
            mAdapter.setData(it)
            faceRecyclerView?.layoutManager?.scrollToPosition(0)
        })
    }

    override fun lazyLoadData() {

    }

    override fun showProgressDialog(message: String) {

    }

    override fun dismissProgressDialog() {

    }

    inner class MyAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

        val mData = ArrayList<Emoji>()

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
            val itemView = LayoutInflater.from(parent.context)
                .inflate(R.layout.chat_adapter_custom_face_item, parent, false)
            return MyViewHolder(itemView)
        }

        override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
            if (holder is MyViewHolder) {
                val emoji = mData[position]
                holder.bindData(emoji)
                // The click passes a fixed 0 as the first argument, whatever the item's position.
                holder.itemView.clickWithTrigger {
                    emojiClickListener?.onCustomFaceClick(0, emoji)
                }
                // Returning true consumes the long press, so it is not also handled as a click.
                holder.itemView.setOnLongClickListener {
                    emojiClickListener?.onEmojiLongClick(it, emoji)
                    true
                }
            }
        }

        override fun getItemCount(): Int {
            return mData.size
        }

        /**
         * A null or empty list is ignored and the previous emojis stay on screen; only a non-empty
         * list replaces the whole contents.
         */
        fun setData(emojiList: List<Emoji>?) {
            emojiList?.apply {
                if (isNotEmpty()) {
                    mData.clear()
                    mData.addAll(this)
                    notifyDataSetChanged()
                }
            }
        }

        inner class MyViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {

            var faceIcon: ImageView? = itemView.findViewById(R.id.faceIcon)

            fun bindData(emoji: Emoji) {
                faceIcon?.apply {
                    // Glide loads the image from the local file at icon_path, not from the
                    // network.
                    Glide.with(itemView.context).load(File(emoji.icon_path)).into(this)
                }
            }
        }
    }
}
