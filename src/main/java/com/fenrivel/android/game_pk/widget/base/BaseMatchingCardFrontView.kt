/*
 * An abstract FrameLayout base for the front face of a matching card, where each subclass supplies
 * the view binding. Every property setter and method first checks the binding at runtime against
 * one of four known layouts (large or small, top or bottom) and then writes into that layout's
 * views. A binding of any other type stores values but updates nothing. The binding is created
 * once during base construction. Property defaults bypass the custom setters, so the views keep
 * their layout defaults until something is assigned.
 */
package com.fenrivel.android.game_pk.widget.base

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout
import androidx.viewbinding.ViewBinding
import com.fenrivel.android.avatalk.base.utils.glide.GlideUtil
import com.fenrivel.android.game_pk.databinding.ViewBottomMatchingCardBinding
import com.fenrivel.android.game_pk.databinding.ViewBottomMatchingCardSmallBinding
import com.fenrivel.android.game_pk.databinding.ViewTopMatchingCardBinding
import com.fenrivel.android.game_pk.databinding.ViewTopMatchingCardSmallBinding
import com.fenrivel.android.model_library.model.level.GameRankLevelModel

abstract class BaseMatchingCardFrontView<VB: ViewBinding> : FrameLayout {

    /**
     * A non-null value goes to GlideUtil.loadMiddleImage for the large layouts only. With a small
     * binding the value is stored but no image is loaded, and null leaves the current image in
     * place.
     */
    var doll: Int? = null                               // 头像动态挂件
        set(value) {
            field = value
            value?.let {
                // only the large card layouts have a doll image
                when(binding) {
                    is ViewBottomMatchingCardBinding -> {
                        GlideUtil.loadMiddleImage(context, it, placeIcon = -1, imageView = binding.doll)
                    }
                    is ViewTopMatchingCardBinding -> {
                        GlideUtil.loadMiddleImage(context, it, placeIcon = -1, imageView = binding.doll)
                    }
                }
            }
        }

    /**
     * This is initialized by a virtual call while the base constructor runs, before any subclass
     * property initializer. An implementation that reads its own fields would see them unset.
     */
    private val binding: VB = frontViewBinding()

    constructor(context: Context) : this(context, null)

    constructor(context: Context, attr: AttributeSet?) : this(context, attr, 0)

    constructor(context: Context, attr: AttributeSet?, defStyleAttr: Int) : super(
        context,
        attr,
        defStyleAttr
    )

    /**
     * Called exactly once, from base construction. It should build the binding from the view's
     * context alone, because subclass state does not exist yet.
     */
    abstract fun frontViewBinding(): VB


    /**
     * The value is treated as a drawable resource id and passed to setImageResource on the bgColor
     * view, not used as a color integer. Null is ignored.
     */
    var bgColor: Int? = null                            // 背景
        set(value) {
            field = value
            value?.let {
                when(binding) {
                    is ViewBottomMatchingCardBinding -> {
                        binding.bgColor.setImageResource(it)
                    }
                    is ViewTopMatchingCardBinding -> {
                        binding.bgColor.setImageResource(it)
                    }
                    is ViewBottomMatchingCardSmallBinding -> {
                        binding.bgColor.setImageResource(it)
                    }
                    is ViewTopMatchingCardSmallBinding -> {
                        binding.bgColor.setImageResource(it)
                    }
                }
            }
        }

    /**
     * Unlike the other setters, this one writes even when the value is null. The initial empty
     * string is never pushed to the views.
     */
    var nickName: String? = ""                          // 昵称
        set(value) {
            field = value
            when(binding) {
                is ViewBottomMatchingCardBinding -> {
                    binding.nickName.setText(nickName)
                }
                is ViewTopMatchingCardBinding -> {
                    binding.nickName.setText(nickName)
                }
                is ViewBottomMatchingCardSmallBinding -> {
                    binding.nickName.setText(nickName)
                }
                is ViewTopMatchingCardSmallBinding -> {
                    binding.nickName.setText(nickName)
                }
            }
        }

    /**
     * The when expression maps each known binding to its avatarView and yields null otherwise, so
     * the safe call skips unknown layouts. All three arguments are forwarded unchanged.
     */
    fun setAvatarFrame(avatarUrl: String?, frameUrl: String?, frameImgType: String?) {
        when (binding) {
            is ViewBottomMatchingCardBinding -> binding.avatarView
            is ViewTopMatchingCardBinding -> binding.avatarView
            is ViewBottomMatchingCardSmallBinding -> binding.avatarView
            is ViewTopMatchingCardSmallBinding -> binding.avatarView
            else -> null
        }?.setAvatarFrame(avatarUrl, frameUrl, frameImgType)
    }

    /**
     * A non-null value is assigned to the avatar view's own avatarBorderColor property. Null keeps
     * whatever border the avatar view already has.
     */
    var avatarBorderColor: Int? = null                  // 头像光环
        set(value) {
            field = value
            value?.let {
                when(binding) {
                    is ViewBottomMatchingCardBinding -> {
                        binding.avatarView.avatarBorderColor = it
                    }
                    is ViewTopMatchingCardBinding -> {
                        binding.avatarView.avatarBorderColor = it
                    }
                    is ViewBottomMatchingCardSmallBinding -> {
                        binding.avatarView.avatarBorderColor = it
                    }
                    is ViewTopMatchingCardSmallBinding -> {
                        binding.avatarView.avatarBorderColor = it
                    }
                }
            }
        }

    /**
     * This reads the backing field just written, so the level tag receives the same object as
     * value. A null model leaves the tag showing its previous level.
     */
    var gameLevel: GameRankLevelModel? = null           // 游戏等级
        set(value) {
            field = value
            value?.let {
                when(binding) {
                    is ViewBottomMatchingCardBinding -> {
                        binding.levelTag.level = gameLevel
                    }
                    is ViewTopMatchingCardBinding -> {
                        binding.levelTag.level = gameLevel
                    }
                    is ViewBottomMatchingCardSmallBinding -> {
                        binding.levelTag.level = gameLevel
                    }
                    is ViewTopMatchingCardSmallBinding -> {
                        binding.levelTag.level = gameLevel
                    }
                }
            }
        }

    /**
     * A null size is forwarded rather than skipped. For example, showAvatarShader(3) sets
     * moreText.moreNum to 3, and showAvatarShader(null) sets it to null.
     */
    fun showAvatarShader(size: Int?) {
        when(binding) {
            is ViewBottomMatchingCardBinding -> {
                binding.moreText
            }
            is ViewTopMatchingCardBinding -> {
                binding.moreText
            }
            is ViewBottomMatchingCardSmallBinding -> {
                binding.moreText
            }
            is ViewTopMatchingCardSmallBinding -> {
                binding.moreText
            }
            else -> null
        }?.moreNum = size
    }


}
