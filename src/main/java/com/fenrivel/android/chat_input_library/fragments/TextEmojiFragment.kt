/*
 * Shows the default emoji set in a seven-column grid and reports taps to the host through
 * callbacks. lazyLoadData asks WeEmojiManager for the default list and puts it into EmojiAdapter.
 * initEvent forwards an emoji tap to onEmojiClick and the delete button to onEmojiDelete.
 * MyItemDecoration spaces the cells and mirrors the horizontal spacing for Arabic.
 */
package com.fenrivel.android.chat_input_library.fragments

import android.graphics.Rect
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.fenrivel.android.avatalk.base.binding.viewbind.FragmentViewBinding
import com.fenrivel.android.avatalk.base.utils.DisplayUtils
import com.fenrivel.android.avatalk.base.utils.language.LanguageUtil
import com.fenrivel.android.chat_input_library.adapters.EmojiAdapter
import com.fenrivel.android.chat_input_library.databinding.ViewEmojiListLayoutBinding
import com.fenrivel.android.chat_input_library.managers.WeEmojiManager
import com.fenrivel.android.common.base.AvatalkBaseFragment
import com.fenrivel.android.common.base.AvatalkBaseViewModel
import com.fenrivel.android.im.uikit.util.ScreenUtil
import com.fenrivel.android.model_library.model.im.EmojiGroupConfig

class TextEmojiFragment : AvatalkBaseFragment() {
    private val binding: ViewEmojiListLayoutBinding by FragmentViewBinding(
        ViewEmojiListLayoutBinding::class.java,
        this
    )

    private val mAdapter: EmojiAdapter by lazy {
        EmojiAdapter()
    }

    /**
     * Callbacks set by the host; onEmojiClick and onEmojiDelete are called through ?.invoke, so
     * leaving one null ignores that event.
     */
    var onEmojiClick: ((emoji: EmojiGroupConfig.EmojiGroup.Emoji) -> Unit)? = null
    var onEmojiDelete: (() -> Unit)? = null
    var onEmojiSent: (() -> Unit)? = null
    override fun initView() {
        binding.emojiRecyclerView.apply {
            layoutManager = GridLayoutManager(context,7)
            adapter = mAdapter
            val itemDecoration = MyItemDecoration()
            addItemDecoration(itemDecoration)
        }
    }

    override fun initEvent() {
        // The emoji is looked up in the adapter's current data by position and handed to the host
        // unchanged.
        mAdapter.setOnItemClickListener { adapter, view, position ->
            val _emoji = mAdapter.data[position]
            onEmojiClick?.invoke(_emoji)
        }

        binding.emojiDelete.setOnClickListener {
            onEmojiDelete?.invoke()
        }
    }

    override fun lazyLoadData(){
        // The list arrives through a callback and replaces the adapter's contents through setList,
        // so a later callback overwrites an earlier list.
        WeEmojiManager.getInstance().getDefaultEmojiList {
            mAdapter.setList(it)
        }
    }

    override fun initData() {
    }

    override fun setStateViewModel(): AvatalkBaseViewModel? {
        return null
    }

    override fun resourceId(): Int = -1

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        return binding.root
    }

    /**
     * Adds offsets to each cell only when the RecyclerView uses a GridLayoutManager; other layout
     * managers keep the default offsets from super.
     */
    class MyItemDecoration: RecyclerView.ItemDecoration(){
        override fun getItemOffsets(
            outRect: Rect,
            view: View,
            parent: RecyclerView,
            state: RecyclerView.State
        ) {
            super.getItemOffsets(outRect, view, parent, state)
            if(parent.layoutManager is GridLayoutManager){
                val _layoutManager = parent.layoutManager as GridLayoutManager
                //获取每行多少个
                val spanCount = _layoutManager.spanCount
                //获取itemView的位置
                val itemPosition = parent.getChildLayoutPosition(view)
                //获取当前所在列（从1开始）
                val column = itemPosition % spanCount + 1
                //获取当前所在行数
                val rowRemainder = itemPosition/spanCount
                //获取最后一行的行号
                var lastRow = _layoutManager.itemCount / spanCount - 1
                // Rounds up for a partial final row. With 30 items and 7 spans, 30/7-1 = 3, and
                // the remainder of 2 raises lastRow to 4, the row holding positions 28 and 29.
                // With 28 items, lastRow stays 3.
                if (_layoutManager.itemCount % spanCount > 0) {
                    lastRow ++
                }

                // The first-row check runs first, so a grid with a single row gets the 20dp bottom
                // gap instead of the 70dp given to the last row.
                if (rowRemainder == 0) {
                    //第一行
                    outRect.bottom = DisplayUtils.dp2px(20F)
                }//最后一行
                else if (rowRemainder == lastRow) {
                    outRect.bottom = DisplayUtils.dp2px(70F)
                } else{
                    outRect.bottom = DisplayUtils.dp2px(20F)
                }

                // Puts a gap of itemMargin2 between neighbouring cells and no inset at the outer
                // edges. Column c gets (c-1)/spanCount of the gap on its leading side and
                // (spanCount-c)/spanCount on its trailing side. With 7 columns, column 3 has a
                // trailing 4/7, and column 4 has a leading 3/7, which adds up to one full gap.
                // Integer division can drop a pixel.
                val itemMargin2 = ScreenUtil.dip2px(13.5f)
                // For Arabic, left and right are swapped so the spacing follows the mirrored
                // column order.
                if (LanguageUtil.getInstance().isAr) {
                    outRect.left = (spanCount - column) * itemMargin2 / spanCount
                    outRect.right = (column - 1) * itemMargin2 / spanCount
                } else {
                    outRect.left = (column - 1) * itemMargin2 / spanCount
                    outRect.right = (spanCount - column) * itemMargin2 / spanCount
                }

            }
        }
    }
}
