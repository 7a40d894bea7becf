/*
 * Binds each game in the chat room game list to a card, picking the localized name and reporting
 * taps on the card to the item click listener passed to the adapter.
 */
package com.fenrivel.android.avatalk.mvvm.chatroom.ui.adapter

import androidx.databinding.ObservableArrayList
import com.fenrivel.android.avatalk.R
import com.fenrivel.android.avatalk.base.AvatalkBaseAdapter
import com.fenrivel.android.avatalk.base.ext.clickWithTrigger
import com.fenrivel.android.avatalk.base.utils.language.LanguageUtil
import com.fenrivel.android.avatalk.databinding.ItemChatroomGameViewBinding
import com.fenrivel.android.avatalk.mvvm.gamecenter.data.GameData

class GameListAdapter(
    items: ObservableArrayList<GameData>,
    itemClickListener: AvatalkBaseAdapter.OnItemClickListener<GameData>?
) : AvatalkBaseAdapter<GameData, ItemChatroomGameViewBinding>(items, itemClickListener) {
    override fun getLayoutResId(): Int {
        return R.layout.item_chatroom_game_view
    }

    override fun onBindItem(
        binding: ItemChatroomGameViewBinding?,
        bean: GameData,
        position: Int,
        itemClickListener: OnItemClickListener<GameData>?
    ) {
        binding?.setData(bean)
        // An English UI shows name, and any other language shows name_ar.
        binding?.gameName?.text =
            if (LanguageUtil.getInstance().isEnglish) bean.name else bean.name_ar
        // The whole card is the tap target, and a tap passes the bound GameData.
        binding?.root?.clickWithTrigger{
            itemClickListener?.onItemClick(bean)
        }
    }
}
