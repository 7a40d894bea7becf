package com.fenrivel.android.widget_library.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.fenrivel.android.avatalk.base.ext.clickWithTrigger
import com.fenrivel.android.avatalk.base.utils.glide.GlideUtil
import com.fenrivel.android.model_library.model.home.Game
import com.fenrivel.android.widget_library.R
import com.fenrivel.android.widget_library.databinding.LayoutGameTitleItemBinding
import com.fenrivel.android.widget_library.databinding.LayoutWidgetLeftImgRightTextGameItemBinding

/**
 * A vertical game list: each Game is a row with cover, title, intro, players online and a play
 * button; a String item is a title row (e.g. a date) above the games that follow it. Tapping a game
 * row hands its Game to onClickItem.
 */
open class GameListAdapter(context: Context) : BaseRecyclerAdapter<Any>(context) {

    companion object {
        const val TYPE_TITLE = 1
        const val TYPE_GAME = 2
    }

    override fun getItemViewType(position: Int): Int =
        if (getData(position) is Game) TYPE_GAME else TYPE_TITLE

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BaseViewHolder<Any> {
        val inflater = LayoutInflater.from(parent.context)
        return when (viewType) {
            TYPE_GAME -> MoreGameViewHolder(LayoutWidgetLeftImgRightTextGameItemBinding.inflate(inflater, parent, false))
            else -> TitleViewHolder(LayoutGameTitleItemBinding.inflate(inflater, parent, false))
        }
    }

    class TitleViewHolder(private val viewBinding: LayoutGameTitleItemBinding) :
        BaseViewHolder<Any>(viewBinding.root) {
        override fun bind(data: Any, position: Int, payloads: MutableList<Any>) {
            viewBinding.root.text = data.toString()
        }
    }

    open inner class MoreGameViewHolder(private val viewBinding: LayoutWidgetLeftImgRightTextGameItemBinding) :
        BaseViewHolder<Any>(viewBinding.root) {
        init {
            viewBinding.root.clickWithTrigger {
                val position = bindingAdapterPosition
                if (position >= 0) onClickItem?.invoke(getData(position))
            }
        }

        override fun bind(data: Any, position: Int, payloads: MutableList<Any>) {
            val game = data as Game
            GlideUtil.loadMiddleImage(context, game.icon, 0, false, R.drawable.placehold_game, viewBinding.ivCover)
            upTitle(game.name ?: "")
            upIntro(game.intro ?: "")
            viewBinding.tvHot.text = game.players_online ?: ""
            viewBinding.tvDetails.visibility = if (game.intro.isNullOrEmpty()) View.GONE else View.VISIBLE
            viewBinding.tvPlay.setPlayState(game)
        }

        open fun upTitle(title: String) {
            viewBinding.tvTitle.text = title
        }

        open fun upIntro(intro: String) {
            viewBinding.tvDetails.text = intro
        }
    }
}
