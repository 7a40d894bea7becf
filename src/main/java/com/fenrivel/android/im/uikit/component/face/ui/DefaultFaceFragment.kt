/*
 * Shows the built-in emoji set in a seven-column grid, with a delete button and item spacing
 * computed per row. initView wires the grid, adapter and MyItemDecoration, mirrors the delete icon
 * in right-to-left layouts and applies an optional background colour. initData asks FaceManager
 * for the default emoji list and hands it to MyAdapter. Taps on an emoji go to the listener's
 * onEmojiClick, and taps on the delete button go to its onEmojiDelete.
 */
package com.fenrivel.android.im.uikit.component.face.ui

import android.graphics.Rect
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.RecyclerView.ItemDecoration
import androidx.recyclerview.widget.RecyclerView.ViewHolder
import com.fenrivel.android.avatalk.base.ext.isRtl
import com.fenrivel.android.avatalk.base.fragment.KotlinBaseFragment
import com.fenrivel.android.avatalk.base.utils.DisplayUtils
import com.fenrivel.android.avatalk.base.utils.ResourcesUtils
import com.fenrivel.android.im.uikit.R
import com.fenrivel.android.im.uikit.component.face.FaceManager
import com.fenrivel.android.im.uikit.component.face.data.Emoji
import com.fenrivel.android.im.uikit.component.face.data.EmojiUiConfig
import com.fenrivel.android.im.uikit.interfaces.OnEmojiClickListener

class DefaultFaceFragment : KotlinBaseFragment() {

    var faceRecyclerView: RecyclerView? = null
    var cvDelete: View? = null
    var iconDelete: View? = null

    val mAdapter: MyAdapter by lazy {
        MyAdapter()
    }

    var emojiClickListener: OnEmojiClickListener? = null

    override fun resourceId(): Int {
        return R.layout.chat_new_face_fragment
    }

    override fun initView() {
        cvDelete = view?.findViewById(R.id.cv_delete)
        iconDelete = view?.findViewById(R.id.delete_ic)
        faceRecyclerView = view?.findViewById(R.id.faceRecyclerView)
        faceRecyclerView?.apply {
            layoutManager = GridLayoutManager(context, 7)
            adapter = mAdapter
            addItemDecoration(MyItemDecoration())
        }

        // In a right-to-left layout the delete icon is turned 180 degrees so it points the
        // mirrored way.
        if (iconDelete?.isRtl() == true) {
            iconDelete?.rotation = 180f
        }
        // The colour is applied only when the config holds one; it is resolved through
        // ResourcesUtils.getColor before use.
        EmojiUiConfig.dialogBackGroundColor?.let {
            faceRecyclerView?.setBackgroundColor(ResourcesUtils.getColor(it))
        }
    }

    override fun initEvent() {
        cvDelete?.setOnClickListener {
            emojiClickListener?.onEmojiDelete()
        }
    }

    override fun initData() {
        FaceManager.getInstance().getDefaultEmojiList {
            mAdapter.setData(it)
        }
    }

    override fun initObserve() {

    }

    override fun lazyLoadData() {

    }

    override fun showProgressDialog(message: String) {

    }

    override fun dismissProgressDialog() {

    }

    /**
     * Scrolls the grid to its first item; does nothing if the view has not been set up yet.
     */
    fun scrollToTop() {
        faceRecyclerView?.layoutManager?.scrollToPosition(0)
    }

    inner class MyAdapter : RecyclerView.Adapter<ViewHolder>() {

        val mData = ArrayList<Emoji>()

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
            val itemView = LayoutInflater.from(parent.context)
                .inflate(R.layout.chat_adapter_face_item, parent, false)
            return MyViewHolder(itemView)
        }

        override fun onBindViewHolder(holder: ViewHolder, position: Int) {
            if (holder is MyViewHolder) {
                val emoji = mData[position]
                holder.bindData(emoji)
                holder.itemView.setOnClickListener {
                    emojiClickListener?.onEmojiClick(emoji)
                }
            }
        }

        override fun getItemCount(): Int {
            return mData.size
        }

        /**
         * A null or empty list leaves the current emojis as they are; only a non-empty list
         * replaces them all and refreshes the grid.
         */
        fun setData(emojiList: ArrayList<Emoji>?) {
            emojiList?.apply {
                if (isNotEmpty()) {
                    mData.clear()
                    mData.addAll(this)
                    notifyDataSetChanged()
                }
            }
        }

        inner class MyViewHolder(itemView: View) : ViewHolder(itemView) {

            var faceIcon: ImageView? = itemView.findViewById(R.id.faceIcon)

            fun bindData(emoji: Emoji) {
                faceIcon?.apply {
                    // The image comes from the bitmap already held on the emoji, so nothing is
                    // loaded from disk here.
                    setImageBitmap(emoji.icon)
                }
            }
        }
    }

    /**
     * Gives grid rows vertical spacing: the first row gets 20dp above and below, the last row 70dp
     * below, and every other row 20dp below.
     */
    class MyItemDecoration : ItemDecoration() {
        override fun getItemOffsets(
            outRect: Rect,
            view: View,
            parent: RecyclerView,
            state: RecyclerView.State
        ) {
            super.getItemOffsets(outRect, view, parent, state)
            if (parent.layoutManager is GridLayoutManager) {
                val layoutManager = parent.layoutManager as GridLayoutManager
                val spanCount = layoutManager.spanCount
                // Index of the last row: 30 items with 7 spans gives 30/7 - 1 = 3, plus 1 for the
                // 2 leftover items, so maxRow is 4; 14 items gives 14/7 - 1 + 0 = 1.
                val maxRow =
                    layoutManager.itemCount / spanCount - 1 + if (layoutManager.itemCount % spanCount > 0) 1 else 0
                // The row is the layout position divided by spanCount. The first-row test comes
                // first, so with a single row (5 items gives maxRow 0) the row gets 20dp top and
                // bottom, not the 70dp bottom.
                if (parent.getChildLayoutPosition(view) / spanCount == 0) {
                    outRect.top = DisplayUtils.dp2px(20f)
                    outRect.bottom = DisplayUtils.dp2px(20f)
                } else if (parent.getChildLayoutPosition(view) / spanCount == maxRow) {
                    outRect.bottom = DisplayUtils.dp2px(70f)
                } else {
                    outRect.bottom = DisplayUtils.dp2px(20f)
                }
            }
        }
    }
}
