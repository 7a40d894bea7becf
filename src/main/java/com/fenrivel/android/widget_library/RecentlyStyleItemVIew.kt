package com.fenrivel.android.widget_library

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.fenrivel.android.avatalk.base.ext.clickWithTrigger
import com.fenrivel.android.model_library.model.home.Game
import com.fenrivel.android.widget_library.databinding.ViewRecentlyMoreStyleBinding
import com.fenrivel.android.widget_library.databinding.ViewRecentlyStyleBinding

/**
 * The "recently played" strip: a title bar with a "more" link over a horizontal row of games
 * (icon above name). When the user has played more games than the row holds ([setMoreCount]),
 * the row ends with a "more" tile with covers and the count of games not shown.
 */
class RecentlyStyleItemVIew @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    private val binding = ViewRecentlyStyleBinding.inflate(LayoutInflater.from(context), this, true)
    private var moreCount = 0
    private var onItemClick: ((Game) -> Unit)? = null
    private var onClickMore: (() -> Unit)? = null
    private val adapter = RecentlyAdapter()

    /** The games shown, in order. */
    var dataList: MutableSet<Game>? = null
        @JvmName("assignDataList")
        set(value) {
            field = value
            adapter.notifyDataSetChanged()
        }

    init {
        binding.recentlyRecyclerView.layoutManager = LinearLayoutManager(context, RecyclerView.HORIZONTAL, false)
        binding.recentlyRecyclerView.adapter = adapter
        binding.itemBar.more.clickWithTrigger { onClickMore?.invoke() }
    }

    /** Takes the games of a list that may hold gaps; the gaps are dropped. */
    fun setDataList(list: Set<Game?>?) {
        dataList = list?.filterNotNull()?.toMutableSet()
    }

    fun setTitleName(name: String?) {
        binding.itemBar.titleName.text = name
    }

    /** How many games the user has played in all. */
    fun setMoreCount(count: Int?) {
        moreCount = count ?: 0
        adapter.notifyDataSetChanged()
    }

    fun setOnItemClickListener(listener: (Game) -> Unit) {
        onItemClick = listener
    }

    fun setOnClickMoreGame(listener: () -> Unit) {
        onClickMore = listener
    }

    private inner class RecentlyAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
        private val typeGame = 0
        private val typeMore = 1

        private fun games(): List<Game> = dataList?.toList() ?: emptyList()

        private fun hasMore(): Boolean = moreCount > games().size

        override fun getItemCount(): Int = games().size + if (hasMore()) 1 else 0

        override fun getItemViewType(position: Int): Int = if (position < games().size) typeGame else typeMore

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
            val view: View = if (viewType == typeGame) {
                GameUpImageDownTextItemView(parent.context)
            } else {
                ViewRecentlyMoreStyleBinding.inflate(LayoutInflater.from(parent.context), parent, false).root
            }
            view.layoutParams = RecyclerView.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT
            )
            return object : RecyclerView.ViewHolder(view) {}
        }

        override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
            val view = holder.itemView
            if (view is GameUpImageDownTextItemView) {
                val game = games()[position]
                view.setImages(game.icon)
                view.setText(game.name)
                view.clickWithTrigger { onItemClick?.invoke(game) }
            } else if (view is GameMoreView) {
                view.setImages(games().map { it.icon })
                view.setText("+${moreCount - games().size}")
                view.clickWithTrigger { onClickMore?.invoke() }
            }
        }
    }
}
