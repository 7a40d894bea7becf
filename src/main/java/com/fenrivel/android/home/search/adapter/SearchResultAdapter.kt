/*
 * Builds the search result list from recommended games. setRecommend turns a game list into either
 * no rows or two rows: a title row and one row that holds every game. getItemViewType maps each
 * row class to a view type, and onCreateViewHolder inflates the matching layout. The item row
 * feeds its games into a nested SearchResultGameListAdapter, whose taps reach onRecommend as a
 * Game.
 */
package com.fenrivel.android.home.search.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import com.fenrivel.android.home.databinding.LayoutSearchRecommendBinding
import com.fenrivel.android.home.databinding.LayoutSearchResultTitleItemBinding
import com.fenrivel.android.model_library.model.home.Game
import com.fenrivel.android.widget_library.adapter.BaseRecyclerAdapter
import com.fenrivel.android.widget_library.adapter.decoration.GamePaddingDecoration

/**
 * keyword is read only when a RecommendViewHolder is created, so changing it later affects only
 * holders made afterwards.
 */
class SearchResultAdapter(context: Context, var keyword: String) :
    BaseRecyclerAdapter<Any>(context) {

    /**
     * Set by the caller; it receives the Game tapped in the nested list, and nothing happens while
     * it is null.
     */
    var onRecommend: ((Game) -> Unit)? = null

    data class RecommendTitle(val title: String)
    data class Recommend(val recommend: List<Game>)

    companion object {
        const val TYPE_TITLE = 1
        const val TYPE_ITEM = 2
    }

    override fun getItemViewType(position: Int): Int {
        // Any item that is neither row class throws, so setData must only receive rows like those
        // setRecommend builds.
        return when (getData(position)) {
            is RecommendTitle -> TYPE_TITLE
            is Recommend -> TYPE_ITEM
            else -> throw IllegalStateException("Unknown type")
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BaseViewHolder<Any> {
        return when(viewType) {
            TYPE_TITLE -> {
                val inflater =
                    parent.context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
                val viewBinding = LayoutSearchResultTitleItemBinding.inflate(inflater, parent, false)
                RecommendTitleViewHolder(viewBinding)
            }
            TYPE_ITEM -> {
                val inflater =
                    parent.context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
                val viewBinding = LayoutSearchRecommendBinding.inflate(inflater, parent, false)
                RecommendViewHolder(viewBinding)
            }
            else -> throw IllegalStateException("Unknown type")
        }
    }

    inner class RecommendTitleViewHolder(private var viewBinding: LayoutSearchResultTitleItemBinding) :
        BaseViewHolder<Any>(viewBinding.root) {

        /**
         * Binds nothing, so the RecommendTitle's title string is never applied to the view.
         */
        override fun bind(data: Any, position: Int, payloads: MutableList<Any>) {
        }
    }

    inner class RecommendViewHolder(viewBinding: LayoutSearchRecommendBinding) :
        BaseViewHolder<Any>(viewBinding.root) {
        /**
         * Each holder owns its own nested adapter, so every recommend row keeps a separate game
         * list.
         */
        private val adapter = SearchResultGameListAdapter(context, keyword)

        init {
            viewBinding.root.adapter = adapter
            viewBinding.root.addItemDecoration(GamePaddingDecoration())
            // The cast to Game holds because bind fills this adapter only with
            // Recommend.recommend, a List<Game>.
            adapter.onClickItem = {
                onRecommend?.invoke(it as Game)
            }
        }

        override fun bind(data: Any, position: Int, payloads: MutableList<Any>) {
            val recommend = data as Recommend
            // Replaces the nested list with this row's games each time the holder is bound.
            adapter.setData(recommend.recommend)
        }
    }

    fun setRecommend(list: List<Game>) {
        // Example: an empty list gives zero rows; three games give two rows, position 0 as the
        // title (type 1) and position 1 holding all three games (type 2).
        if (list.isEmpty()) {
            setData(listOf())
        } else {
            setData(listOf(RecommendTitle("Result"), Recommend(list)))
        }
    }
}
