/*
 * Shows one feed entry by choosing a layout provider from the entry's fields and placing that
 * provider's view inside this frame. Each bindData call builds a new provider, wires its title and
 * click callbacks to this view's own listeners, swaps the child view and then binds the data. The
 * last provider is kept so that lifecycle, recycle and attach calls can be forwarded to it. Before
 * the first successful bind, those calls do nothing.
 */
package com.fenrivel.android.avatalk.mvvm.world.ui.view.feedview

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout

import androidx.lifecycle.LifecycleOwner

import com.fenrivel.android.avatalk.base.utils.LogUtils
import com.fenrivel.android.avatalk.db.data.FeedData

class FeedView @JvmOverloads constructor(context: Context, attrs : AttributeSet? = null) :FrameLayout(context, attrs) {
    val TAG = "FeedView";
    private var viewProvider : FeedItemViewProvider? = null

    /**
     * Receives the bound FeedData whenever the provider reports a title change.
     */
    var onTitleChangeListener : ((FeedData) -> Unit)? = null
    var onViewClickListener : ((Int, FeedData?) -> Unit)? = null

    companion object {
        const val ONLY_TEXT = 0;
        const val TEXT_AND_IMAGE = 1;
        const val TEXT_WITH_BACKGROUND = 2;
        const val RICH_TEXT = 3;
        const val WORLD_SHARE = 4;
    }

    /**
     * A null entry leaves the current child view and provider unchanged.
     */
    fun bindData(feedData: FeedData?, keywordStr : String?) {
        if (feedData == null) return;

        val itemView = getItemView(feedData)
        viewProvider = itemView;
        // The bound feed is reported, not the listener's argument
        itemView.onTitleChangeListener = fun(data : FeedData?) {
           onTitleChangeListener?.invoke(feedData)
        }
        itemView.onViewClickListener = fun(viewResId : Int, data : FeedData?){
            onViewClickListener?.invoke(viewResId, data)
        }

        // The old child is removed first so only one provider view is shown, and data is bound
        // after the view is attached.
        removeAllViews()
        addView(itemView.mItemView)
        itemView.bindData(feedData, keywordStr)
    }

    private fun getItemViewType(feedData: FeedData?): Int {
        var viewType = ONLY_TEXT;
        // The checks run in order. A card with images still becomes TEXT_WITH_BACKGROUND, and a
        // richtext entry with a non-blank share_content becomes WORLD_SHARE.
        when {
            feedData?.feed_type == "card" -> {
                viewType = TEXT_WITH_BACKGROUND
            }
            !feedData?.share_content.isNullOrBlank() -> {
                viewType = WORLD_SHARE
            }
            feedData?.category == "richtext" -> {
                viewType = RICH_TEXT
            }
            feedData?.images?.isNotEmpty() == true -> {
                viewType = TEXT_AND_IMAGE;
            }
            else -> {
                viewType = ONLY_TEXT;
            }
        }

        return viewType;
    }

    fun getItemView(feedData: FeedData?): FeedItemViewProvider {
        var viewType = this.getItemViewType(feedData);

        LogUtils.d(TAG, "当前View的Type = $viewType");
        // Any unmatched type falls back to the plain text provider.
        val viewProvider = when(viewType){
            ONLY_TEXT -> FeedTextViewProvider(context)
            TEXT_AND_IMAGE -> FeedTextWithImgViewProvider(context);
            TEXT_WITH_BACKGROUND -> FeedTextWithBackGroundProvider(context)
            RICH_TEXT -> RichTextViewProvider(context)
            WORLD_SHARE -> FeedShareViewProvider(context)
            else -> FeedTextViewProvider(context);
        }

        return viewProvider;
    }

    fun bindLifeCycle(block: () -> LifecycleOwner) {
        viewProvider?.bindLifeCycle(block)
    }

    fun onViewRecycled() {
        viewProvider?.onViewRecycled()
    }

    fun onViewAttachedToWindow() {
        viewProvider?.onViewAttachedToWindow()
    }
}
