/*
 * Binds game entries to item_hall_option_menu rows through LobbyBaseAdapter, which gets a null
 * click listener. Row taps go through the onItemClick lambda instead. The "playing" badge is
 * worked out from HallBaseViewModel state read at bind time, so a change to playTogetherGameId or
 * the play-together status shows only after the rows rebind.
 */
package com.fenrivel.android.avatalk.mvvm.hall.ui.adapter

import android.view.View

import androidx.databinding.ObservableArrayList

import com.fenrivel.android.avatalk.R
import com.fenrivel.android.avatalk.base.ext.clickWithTrigger
import com.fenrivel.android.avatalk.base.utils.glide.GlideUtil
import com.fenrivel.android.avatalk.databinding.ItemHallOptionMenuBinding
import com.fenrivel.android.avatalk.mvvm.dao.ui.adapter.base.LobbyBaseAdapter
import com.fenrivel.android.avatalk.mvvm.gamecenter.data.GameData
import com.fenrivel.android.avatalk.mvvm.hall.viewmodel.HallBaseViewModel

class GameOptionListAdapter(
    items: ObservableArrayList<GameData>,
    val viewModel: HallBaseViewModel
) :
    LobbyBaseAdapter<GameData, ItemHallOptionMenuBinding>(items, null) {
    /**
     * Read when the row is tapped, not when it is bound, so it can be set after the list is shown;
     * while it is null, taps do nothing.
     */
    var onItemClick: ((data: GameData) -> Unit)? = null
    override fun getLayoutResId(): Int {
        return R.layout.item_hall_option_menu
    }

    override fun onBindItem(
        binding: ItemHallOptionMenuBinding,
        bean: GameData,
        position: Int,
        itemClickListener: OnItemClickListener<GameData>?
    ) {
        binding?.root?.clickWithTrigger {
            onItemClick?.invoke(bean)
        }

        // Shown only for the game being played together while play-together is active (status set and not 0)
        binding?.playing?.visibility =
            if (viewModel.playTogetherGameId == bean.gameid &&
                viewModel.getHallModel()?.play_together_status != null &&
                viewModel.getHallModel()?.play_together_status != 0
            ) View.VISIBLE else View.GONE

        // The name, the "new" tag and the icon are set on every bind, so a recycled row never
        // keeps another game's values.
        binding?.gameName?.text = bean.name
        binding?.tvNew?.visibility = if (bean.isNew) View.VISIBLE else View.GONE
        GlideUtil.loadSmallImage(binding?.root?.context, bean.icon, imageView = binding?.gameIcon)

    }
}
