/*
 * A floating game tile for a voice room that shows the current game's icon as its background and
 * an optional count badge. Assigning gameModel reloads the image, and setGameCount updates the
 * count text and badge. A click on the binding root passes the model held at that moment to
 * onExtendClickListener, so the listener and model may be set in any order after construction.
 */
package com.fenrivel.android.avatalk.view.game

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.RelativeLayout
import com.fenrivel.android.avatalk.R
import com.fenrivel.android.avatalk.base.binding.viewbind.ViewGroupViewBinding
import com.fenrivel.android.avatalk.base.ext.clickWithTrigger
import com.fenrivel.android.avatalk.base.utils.glide.GlideUtil
import com.fenrivel.android.avatalk.databinding.ViewRoomGameBinding
import com.fenrivel.android.avatalk.mvvm.gamecenter.data.GameData

/**
 * Description: 语音房游戏窗口
 */
class GameFloatView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : RelativeLayout(context, attrs, defStyleAttr) {

    val binding by ViewGroupViewBinding(ViewRoomGameBinding::class.java, LayoutInflater.from(context))

    var gameModel: GameData? = null
        set(value) {
            field = value
            updateUI()
        }

    var onExtendClickListener: ((GameData?) -> Unit)? = null

    init {
        LayoutInflater.from(context).inflate(R.layout.view_room_game, this, false)
        // At this point gameModel is still null, so nothing loads until a model is assigned
        // through the setter.
        updateUI()
        initEvent()
    }

    private fun initEvent() {
        binding.root.clickWithTrigger {
            onExtendClickListener?.invoke(gameModel)
        }
    }

    fun setGameCount(count: String) {
        binding.gameCount.text = count
        // The count must be decimal integer text; for example, "0" or "-3" hides the badge, while
        // "2" shows it with that text.
        if (count.toInt() <= 0) {
            binding.countItem.visibility = GONE
        } else {
            binding.countItem.visibility = VISIBLE
        }
    }

    private fun updateUI() {
        gameModel?.apply {
            GlideUtil.loadBigImage(context, icon, imageView = binding.ivRoomGameFloatBg)
        }
    }

}
