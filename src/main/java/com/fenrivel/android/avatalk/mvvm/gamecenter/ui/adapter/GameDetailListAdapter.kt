/*
 * Fills each game detail row from a GameInfoModel by loading its middle icon through GlideUtil,
 * setting the name, and tinting the name background from the model's colour string.
 */
package com.fenrivel.android.avatalk.mvvm.gamecenter.ui.adapter

import android.graphics.Color
import android.widget.ImageView
import android.widget.TextView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.google.android.material.imageview.ShapeableImageView
import com.fenrivel.android.avatalk.R
import com.fenrivel.android.avatalk.base.utils.LogUtils
import com.fenrivel.android.avatalk.base.utils.glide.GlideUtil
import com.fenrivel.android.avatalk.mvvm.gamecenter.model.GameInfoModel

class GameDetailListAdapter : BaseQuickAdapter<GameInfoModel, BaseViewHolder>(R.layout.item_game_detail_list) {
    override fun convert(holder: BaseViewHolder, item: GameInfoModel) {
        val gameImg = holder.getView<ImageView>(R.id.game_img)
        val gameName = holder.getView<TextView>(R.id.game_name)
        val gameBg = holder.getView<ShapeableImageView>(R.id.game_name_bg)

        GlideUtil.loadBigImage(context = context, url = item.middle_icon, imageView = gameImg)
        gameName.text = item.name
        // Color.parseColor throws on a string it cannot parse, so the failure is logged and the
        // row keeps its current background rather than failing to bind.
        this.runCatching {
            gameBg?.setBackgroundColor(Color.parseColor(item.button_background))
        }.onFailure {
            LogUtils.printStackTrace(it)
        }
    }
}
