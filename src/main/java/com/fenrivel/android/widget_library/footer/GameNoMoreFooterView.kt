/*
 * Inflates a footer layout into this RelativeLayout and applies autoRTL to its textBg child. The
 * nested Helper switches between two footers: a fixed view outside the list and an in-list footer
 * built by a factory. It hides the in-list footer when constructed. After registerDataChange, each
 * adapter onChanged shows the in-list footer when the last item is not completely visible and the
 * fixed footer otherwise. registerDataChange needs the RecyclerView's LinearLayoutManager and
 * adapter to be set first.
 */
package com.fenrivel.android.widget_library.footer

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.RelativeLayout
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.fenrivel.android.avatalk.base.utils.LogUtils
import com.fenrivel.android.widget_library.R
import com.fenrivel.android.widget_library.autoRTL

class GameNoMoreFooterView : RelativeLayout {
    constructor(context: Context) : this(context, null)

    constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, 0)

    /**
     * The other constructors delegate here, so each path inflates the layout and attaches it to
     * this view.
     */
    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr) {
        LayoutInflater.from(context).inflate(R.layout.layout_view_no_more_footer, this, true)
        this.findViewById<View>(R.id.textBg).autoRTL()
    }

    /**
     * 根据列表内容是否超过一屏，切换固定底部视图与列表底部视图显示的辅助类
     */
    class Helper(val recyclerView: RecyclerView, val stickFootView: View, addNoMoreFootView: () -> GameNoMoreFooterView?) {
        private val TAG = "NoMoreViewHelper"
        private var noMoreFooterView: GameNoMoreFooterView? = null

        init {
            // The factory is called once, at construction. If it returns null, only stickFootView
            // is toggled later.
            noMoreFooterView = addNoMoreFootView()
            // INVISIBLE keeps the footer's space in the layout, where GONE would collapse it.
            noMoreFooterView?.visibility = View.INVISIBLE
        }

        /**
         * 监听数据变化，内容超过一屏时显示列表底部视图，否则显示固定底部视图
         */
        fun registerDataChange() {
            // The cast runs before the adapter check, so a missing or non-linear layout manager
            // throws ClassCastException. A null adapter returns without registering anything.
            val layoutManager = recyclerView.layoutManager as LinearLayoutManager
            val adapter = recyclerView.adapter ?: return
            adapter.registerAdapterDataObserver(object : RecyclerView.AdapterDataObserver() {

                // Only whole-data-set changes are handled here; item-range notifications do not
                // toggle the footers.
                override fun onChanged() {
                    super.onChanged()
                    layoutManager.findLastVisibleItemPosition()
                    val lastCompletelyVisibleItemPosition = layoutManager.findLastCompletelyVisibleItemPosition()
                    LogUtils.i(TAG, "lastCompletelyVisibleItemPosition is : "
                            + lastCompletelyVisibleItemPosition + " ;totalItemCount is : " + adapter.itemCount + " ;")
                    // Example: 20 items with the last completely visible at 9 gives 9 < 19, so the
                    // list overflows. With an empty adapter, -1 < -1 is false and the fixed footer
                    // shows.
                    if (lastCompletelyVisibleItemPosition < adapter.itemCount - 1) {
                        LogUtils.i(TAG, "超过一屏幕")
                        stickFootView.visibility = View.GONE
                        noMoreFooterView?.visibility = View.VISIBLE
                    } else {
                        LogUtils.i(TAG, "没有超出超过一屏幕")
                        stickFootView.visibility = View.VISIBLE
                        noMoreFooterView?.visibility = View.INVISIBLE
                    }
                }
            })
        }

    }

}
