/*
 * Renders one hot-game tile: both constructors inflate the same layout into this frame, and
 * setData then fills the name, the hot label and the icon in one call.
 */
package com.fenrivel.android.widget_library

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout

import com.fenrivel.android.avatalk.base.utils.glide.GlideUtil
import com.fenrivel.android.widget_library.databinding.LayoutWidgetHotGlideItemBinding

class GameHotGlideItemView : FrameLayout {
    private val viewBinding: LayoutWidgetHotGlideItemBinding

    constructor(context: Context) : super(context) {
        val inflater =
            context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
        viewBinding = LayoutWidgetHotGlideItemBinding.inflate(inflater, this, true)
    }

    constructor(context: Context, attrs: AttributeSet) : super(context, attrs) {
        val inflater =
            context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
        viewBinding = LayoutWidgetHotGlideItemBinding.inflate(inflater, this, true)
    }

    /**
     * A null gameName shows as empty text, while hotText is assigned as given; the icon is loaded
     * from gameImgUrl with placehold_game as its placeholder drawable.
     */
    fun setData(gameName:String?,gameImgUrl:String?,hotText:String?){
        viewBinding.bgIv.autoRTL()
        viewBinding.gameNameTv.text = gameName?:""
        viewBinding.hotTv.text = hotText
        GlideUtil.loadSmallImage(context,gameImgUrl,placeIcon = R.drawable.placehold_game,imageView = viewBinding.gameIconIv)
    }
}
