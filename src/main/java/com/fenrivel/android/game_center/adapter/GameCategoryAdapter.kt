/*
 * Binds each game category to a tab row: the category name becomes the tab label, and its check
 * flag drives the indicator, the star and the label colour together, so one flag decides whether
 * the tab looks selected.
 */
package com.fenrivel.android.game_center.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.fenrivel.android.game_center.R
import com.fenrivel.android.game_center.databinding.ViewGameCategoryBinding
import com.fenrivel.android.model_library.model.home.GameCategoryModel.GameCategory
import com.fenrivel.android.widget_library.setMIsVisible

class GameCategoryAdapter :
    BaseQuickAdapter<GameCategory?, BaseViewHolder>(R.layout.view_game_category) {
    override fun convert(holder: BaseViewHolder, item: GameCategory?) {
        val binding = ViewGameCategoryBinding.bind(holder.itemView)
        // A null item or null check flag is treated as unchecked, so the label is empty,
        // setMIsVisible gets false, there is no star and the 50-alpha colour is used.
        binding.barTab.tabName = item?.cate ?: ""
        binding.barTab.tabNameSize = 14
        binding.tabIndicator.setMIsVisible(item?.check ?: false)
        binding.barTab.showStar = item?.check ?: false
        binding.barTab.setTabNameColor(
            if (item?.check == true) R.color.font_color_white_alpha_80 else R.color.font_color_white_alpha_50
        )
    }
}
