/*
 * Home section that shows up to four hot games in a grid, plus a "more" control. The init block
 * binds the layout and sends clicks on the more container to onMoreClickListener. It also sets up
 * a GridLayoutManager with spanCount columns, a transparent divider decoration and the shared
 * HotGameAdapter, whose item clicks go to onItemClickListener. bindData cuts the list to four
 * entries, and HotGameAdapter sizes each image and draws a hot or new tag.
 */
package com.fenrivel.android.avatalk.mvvm.home.viewholder

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.fenrivel.android.avatalk.R
import com.fenrivel.android.avatalk.base.ext.clickWithTrigger
import com.fenrivel.android.avatalk.base.utils.DisplayUtils
import com.fenrivel.android.avatalk.base.utils.glide.GlideUtil
import com.fenrivel.android.avatalk.base.widget.divider.GridDividerItemCustomDecoration
import com.fenrivel.android.avatalk.databinding.HomeHallHotGameBinding
import com.fenrivel.android.avatalk.mvvm.gamecenter.model.GameInfoModel
import com.fenrivel.android.avatalk.utils.ResourcesUtils
import com.fenrivel.android.widget_library.autoRTL

/**
 * 首页热门游戏组件
 */
class HomeHotGameViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
    companion object {
        /**
         * Shared by every instance. The grid reads it once when a holder is created, and
         * HotGameAdapter reads it on every bind to work out image height.
         */
        var spanCount = 2
    }

    var onItemClickListener: ((data: GameInfoModel) -> Unit)? = null
    var onMoreClickListener: (() -> Unit)? = null


    /**
     * Each holder creates its own adapter on first use; the same instance is used by init and
     * bindData.
     */
    val mAdapter by lazy { HotGameAdapter()}
    var binding: HomeHallHotGameBinding? = null

    init {
        binding = HomeHallHotGameBinding.bind(itemView)
        binding?.moreContainer?.clickWithTrigger {
            onMoreClickListener?.invoke()
        }
        val gameHostList = binding?.homeGameHostList

        val gridLayoutManager = GridLayoutManager(itemView.context, spanCount)
        gameHostList?.apply {
            this.layoutManager = gridLayoutManager

            addItemDecoration(
                GridDividerItemCustomDecoration(
                    DisplayUtils.dp2px(12f),
                    DisplayUtils.dp2px(5f),
                    ResourcesUtils.getColor(R.color.transparent)
                )
            )
            // Looks up the item at the clicked position and passes it to onItemClickListener when
            // one is set.
            mAdapter.setOnItemClickListener { adapter, view, position ->
                val item = adapter.getItem(position) as GameInfoModel
                onItemClickListener?.invoke(item)
            }
            adapter = mAdapter
        }


    }

    fun bindData(data: List<GameInfoModel>? = null) {
        // Lists longer than four are cut to their first four entries; subList returns a view
        // backed by data, not a copy. Null, empty and short lists pass through unchanged.
        if (data != null && data.isNotEmpty() && data.size > 4) {
            mAdapter.setList(data.subList(0, 4))
        } else {
            mAdapter.setList(data)
        }
    }


    class HotGameAdapter
        : BaseQuickAdapter<GameInfoModel, BaseViewHolder>(R.layout.adapter_home_hot_game_item) {
        override fun convert(holder: BaseViewHolder, item: GameInfoModel) {
            val image = holder.getView<ImageView>(R.id.game_img)
            val gameName = holder.getView<TextView>(R.id.game_name)
            val tag = holder.getView<TextView>(R.id.game_tag)

            // Image height is the window width minus 42 dp, scaled by 66/159 and then divided by
            // spanCount. For example, a 1080 px window at density 3 gives 1080 - 90 - 36 = 954,
            // and 954 * 66 / 159 = 396, so the height is 198 px with two columns.
            val w = (DisplayUtils.getWindowWidth() - DisplayUtils.dp2px(30f) - DisplayUtils.dp2px(12f)) * 66f / 159f
            val param = image.layoutParams
            param.height = (w / spanCount).toInt()
            image.layoutParams = param

            autoRTL(image)

            GlideUtil.loadMiddleImage(context, item.small_icon, imageView = image)
            gameName.text = item.name
            // Recycled views may have hidden the tag for a previous item
            tag.visibility = View.VISIBLE
            // Hot takes precedence over new. Both flags are nullable and count only when true;
            // when neither is true, the tag is hidden.
            if (item.hot == true) {
                tag.background.setTint(ResourcesUtils.getColor(R.color.hot_game_color))
                tag.text = ResourcesUtils.getString(R.string.game_hot)
            } else if (item.new == true) {
                tag.background.setTint(ResourcesUtils.getColor(R.color.new_game_color))
                tag.text = ResourcesUtils.getString(R.string.game_new)
            } else {
                tag.visibility = View.GONE
            }
        }
    }
}
