/*
 * Drives a search screen list that mixes a search-history section with recommended games, all held
 * as one flat list of marker objects whose runtime class picks the view type. setHistory keeps the
 * history pair, a title and then a tag block, at positions 0 and 1, adding, updating or removing
 * it without touching later items. History tags render in a nested wrapping flex list, and each
 * Game renders as its own row. Taps go out through the nullable callbacks onDeleteHistory,
 * onSearchHistory and onRecommend, which do nothing until the host sets them.
 */
package com.fenrivel.android.home.search.adapter

import android.content.Context
import android.graphics.Rect
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.google.android.flexbox.FlexDirection
import com.google.android.flexbox.FlexWrap
import com.fenrivel.android.avatalk.base.app.BaseApp
import com.fenrivel.android.avatalk.base.ext.clickWithTrigger
import com.fenrivel.android.avatalk.base.utils.glide.GlideUtil
import com.fenrivel.android.home.R
import com.fenrivel.android.home.databinding.LayoutSearchHeaderBinding
import com.fenrivel.android.home.databinding.LayoutSearchHistoryTitleItemBinding
import com.fenrivel.android.home.databinding.LayoutSearchRecommendBinding
import com.fenrivel.android.home.databinding.LayoutSearchRecommendTitleItemBinding
import com.fenrivel.android.model_library.model.home.Game
import com.fenrivel.android.widget_library.adapter.BaseRecyclerAdapter
import com.fenrivel.android.widget_library.adapter.GameListAdapter
import com.fenrivel.android.widget_library.adapter.decoration.GamePaddingDecoration
import com.fenrivel.android.widget_library.databinding.LayoutWidgetLeftImgRightTextGameItemBinding
import com.fenrivel.android.widget_library.layoutmanager.LinesFlexBoxLayoutManager

class SearchHistoryAndRecommendAdapter(context: Context) :
    BaseRecyclerAdapter<Any>(context) {
    /**
     * View type ids; getItemViewType and onCreateViewHolder must map the same ids to the same item
     * classes.
     */
    companion object {
        const val TYPE_HISTORY_TITLE = 1
        const val TYPE_RECOMMEND_TITLE = 2
        const val TYPE_HISTORY = 3
        const val TYPE_RECOMMEND = 4
    }

    override fun getItemViewType(position: Int): Int {
        // The type comes from the item's class: HistoryTitle gives 1, RecommendTitle 2, History 3
        // and Game 4. Any other object throws IllegalStateException, so data added to this adapter
        // must be one of those four classes.
        return when (getData(position)) {
            is HistoryTitle -> TYPE_HISTORY_TITLE
            is RecommendTitle -> TYPE_RECOMMEND_TITLE
            is History -> TYPE_HISTORY
            is Game -> TYPE_RECOMMEND
            else -> throw java.lang.IllegalStateException("Unknown type")
        }
    }

    override fun onCreateViewHolder(
        parent: ViewGroup, viewType: Int
    ): BaseViewHolder<Any> {
        // Each branch inflates its own binding with attachToRoot false, because RecyclerView
        // attaches the row itself.
        return when(viewType){
            TYPE_HISTORY_TITLE -> {
                val viewBinding = LayoutSearchHistoryTitleItemBinding.inflate(parent.context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater, parent, false)
                HistoryTitleViewHolder(viewBinding)
            }

            TYPE_RECOMMEND_TITLE -> {
                val viewBinding = LayoutSearchRecommendTitleItemBinding.inflate(parent.context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater, parent, false)
                RecommendTitleViewHolder(viewBinding)
            }

            TYPE_HISTORY -> {
                val viewBinding = LayoutSearchHeaderBinding.inflate(parent.context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater, parent, false)
                HistoryViewHolder(viewBinding)
            }

            TYPE_RECOMMEND -> {
                val viewBinding = LayoutWidgetLeftImgRightTextGameItemBinding.inflate(parent.context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater, parent, false)
                MoreGameViewHolder(viewBinding)
            }
            else -> throw java.lang.IllegalStateException("Unknown type")
        }
    }

    /**
     * With an empty adapter and ["a"], the title and History are appended as items 0 and 1. If a
     * HistoryTitle is already at 0, a non-empty list replaces History.history in place and an
     * empty one removes both items. Otherwise, for example when only recommendations are shown, a
     * non-empty list is inserted at the front and an empty one changes nothing. The cast below
     * assumes a History always follows the title.
     */
    fun setHistory(list: List<String>) {
        if (itemCount == 0) {
            if (list.isNotEmpty()) {
                addData(listOf(HistoryTitle(context.getString(R.string.history)), History(list)))
            }
            return
        }
        if (getData(0) is HistoryTitle) {
            if (list.isNotEmpty()) {
                (getData(1) as History).history = list
                // The list was swapped in place, so this rebind is what makes
                // HistoryViewHolder.bind push the new tags into its nested adapter.
                notifyItemChanged(1)
            } else {
                removeData(0, arrayListOf(getData(0), getData(1)))
            }
        }else{
            if (list.isNotEmpty()) {
                addData(0,  listOf(HistoryTitle(context.getString(R.string.history)), History(list)))
            }
        }
    }

    /**
     * The adapter does not drop the history on its own when this fires; the section disappears
     * only when setHistory gets an empty list.
     */
    var onDeleteHistory: (() -> Unit)? = null

    inner class HistoryTitleViewHolder(private var viewBinding: LayoutSearchHistoryTitleItemBinding) :
        BaseViewHolder<Any>(viewBinding.root) {
        init {
            // The listener is set once per holder and reads onDeleteHistory at tap time, so a
            // callback assigned after the rows exist still works.
            viewBinding.ivDelete.clickWithTrigger {
                onDeleteHistory?.invoke()
            }
        }

        override fun bind(data: Any, position: Int, payloads: MutableList<Any>) {
            data as HistoryTitle
            viewBinding.tvTitleHistory.text = data.title
        }
    }

    inner class HistoryViewHolder(val viewBinding: LayoutSearchHeaderBinding) :
        BaseViewHolder<Any>(viewBinding.root) {
        /**
         * Each history holder owns one nested adapter, built once and refilled on every bind.
         */
        private val adapter = SearchHistoryAdapter(context)

        init {
            viewBinding.rvHistory.adapter = adapter
            // 4dp spacing on every side of each history tag
            viewBinding.rvHistory.addItemDecoration(object : RecyclerView.ItemDecoration() {
                override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
                    super.getItemOffsets(outRect, view, parent, state)
                    // Converts 4dp to pixels, rounding to nearest; at density 2.75, 4*2.75+0.5 =
                    // 11.5, which truncates to 11 px.
                    outRect.top = (4*BaseApp.context.resources.displayMetrics.density+0.5).toInt()
                    outRect.bottom = (4*BaseApp.context.resources.displayMetrics.density+0.5).toInt()
                    outRect.right = (4*BaseApp.context.resources.displayMetrics.density+0.5).toInt()
                    outRect.left = (4*BaseApp.context.resources.displayMetrics.density+0.5).toInt()
                }
            })
            // The cast requires rvHistory's layout to declare a LinesFlexBoxLayoutManager,
            // otherwise holder creation throws ClassCastException; it is set to wrap rows left to
            // right with a limit of 2 lines.
            val layoutBinder = viewBinding.rvHistory.layoutManager as LinesFlexBoxLayoutManager
            layoutBinder.setMaxLines(2)
            layoutBinder.setFlexWrap(FlexWrap.WRAP)
            layoutBinder.setFlexDirection(FlexDirection.ROW)
            // Tapping a tag hands that tag's value to onSearchHistory.
            adapter.setOnClickItem { onSearchHistory?.invoke(it) }
        }

        override fun bind(data: Any, position: Int, payloads: MutableList<Any>) {
            data as History
            adapter.setData(data.history)
        }
    }

    inner class MoreGameViewHolder(private var viewBinding: LayoutWidgetLeftImgRightTextGameItemBinding) :
        BaseViewHolder<Any>(viewBinding.root) {
        init {
            viewBinding.root.clickWithTrigger {
                // The position is read when the tap happens rather than captured in bind, so it
                // stays correct after setHistory inserts the history pair above this row.
                onRecommend?.invoke(getData(bindingAdapterPosition) as Game)
            }
        }

        override fun bind(data: Any, position: Int, payloads: MutableList<Any>) {
            data as Game
            // Missing name, intro or players_online show as empty text, and the details view is
            // hidden whenever intro is null or empty.
            GlideUtil.loadMiddleImage(context, data.icon, 0, false, R.drawable.placehold_game, viewBinding.ivCover)
            upTitle(data.name ?: "")
            upIntro(data.intro ?: "")
            viewBinding.tvHot.text = data.players_online ?: ""
            viewBinding.tvDetails.visibility = if (data.intro.isNullOrEmpty()) View.GONE else View.VISIBLE
            viewBinding.tvPlay.setPlayState(data)
        }

        protected fun upTitle(title: String) {
            viewBinding.tvTitle.text = title
        }

        protected fun upIntro(intro: String) {
            viewBinding.tvDetails.text = intro
        }
    }

    inner class RecommendTitleViewHolder(private var viewBinding: LayoutSearchRecommendTitleItemBinding) :
        BaseViewHolder<Any>(viewBinding.root) {
        override fun bind(data: Any, position: Int, payloads: MutableList<Any>) {
            data as RecommendTitle
            viewBinding.root.text = data.title
        }
    }

    /**
     * Shows a whole Recommend list inside one row through a nested GameListAdapter, forwarding
     * taps as Game to onRecommend.
     */
    inner class RecommendViewHolder(val viewBinding: LayoutSearchRecommendBinding) :
        BaseViewHolder<Any>(viewBinding.root) {

        private val adapter = GameListAdapter(context)

        init {
            viewBinding.root.adapter =adapter
            viewBinding.root.addItemDecoration(GamePaddingDecoration())
            adapter.setOnClickItem { onRecommend?.invoke(it as Game) }
        }

        override fun bind(data: Any, position: Int, payloads: MutableList<Any>) {
            data as Recommend
            adapter.setData(data.recommend)
        }
    }

    /**
     * Receives the tapped history tag.
     */
    var onSearchHistory: ((String)->Unit)?=null

    /**
     * Receives the tapped recommended game.
     */
    var onRecommend: ((Game)->Unit)?=null


    /**
     * Marker item types; their fields are var so setHistory can replace History.history without
     * swapping the item.
     */
    data class HistoryTitle(var title : String)
    data class RecommendTitle(var title : String)
    data class History(var history: List<String>)
    data class Recommend(var recommend: List<Game>)
}
