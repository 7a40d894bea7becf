/*
 * Wraps two child views in a FrameLayout, flips between them with a two-stage Y-rotation
 * animation, and passes player-card data to the front view. Subclasses supply both children
 * through frontView() and backView(), which the constructor calls once and adds as children. Each
 * data property stores its value and then hands it to the front view after checking the front
 * view's runtime type against four known front card classes; any other type receives nothing.
 * Assigning showEmptyView starts a flip: false turns the front toward the viewer, and true turns
 * the back toward the viewer.
 */
package com.fenrivel.android.game_pk.widget.base

import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import com.fenrivel.android.game_pk.widget.BottomMatchingCardFrontView
import com.fenrivel.android.game_pk.widget.TopMatchingCardFrontView
import com.fenrivel.android.game_pk.widget.small.BottomMatchingCardFrontSmallView
import com.fenrivel.android.game_pk.widget.small.TopMatchingCardFrontSmallView
import com.fenrivel.android.model_library.model.level.GameRankLevelModel

abstract class BaseMatchingCardItemView : FrameLayout {

    /**
     * Length of each stage in milliseconds. AnimatorSet.setDuration applies it to every child
     * animator, so a full flip of two sequential stages takes about 400 ms.
     */
    private val duration = 200L
    private var frontView: View
    private var backView: View
    /**
     * Holds the most recently started flip so the next flip can cancel it, which keeps one flip
     * running at a time per view.
     */
    private var flipAnimatorSet: AnimatorSet? = null
    /**
     * The setter does not compare against the old value, so assigning the same value again replays
     * the flip. The setter is not run at construction, so the default true leaves both children
     * unrotated, with the back child on top.
     */
    var showEmptyView: Boolean = true
        set(value) {
            field = value
            if (!value) {
                flipCard()
            } else {
                flipCardToBack()
            }
        }

    /**
     * 头像边框
     */
    var avatarBorderColor: Int? = null
        set(value) {
            field = value
            // frontView is a mutable property, so Kotlin will not smart-cast it inside the
            // branches and each branch casts explicitly. The setters below repeat this pattern.
            when (frontView) {
                is BottomMatchingCardFrontView -> {
                    (frontView as BottomMatchingCardFrontView).avatarBorderColor = field
                }
                is TopMatchingCardFrontView -> {
                    (frontView as TopMatchingCardFrontView).avatarBorderColor = field
                }
                is BottomMatchingCardFrontSmallView -> {
                    (frontView as BottomMatchingCardFrontSmallView).avatarBorderColor = field
                }
                is TopMatchingCardFrontSmallView -> {
                    (frontView as TopMatchingCardFrontSmallView).avatarBorderColor = field
                }
            }
        }

    /**
     * 背景色
     */
    var bgColor: Int? = null
        set(value) {
            field = value
            when (frontView) {
                is BottomMatchingCardFrontView -> {
                    (frontView as BottomMatchingCardFrontView).bgColor = field
                }
                is TopMatchingCardFrontView -> {
                    (frontView as TopMatchingCardFrontView).bgColor = field
                }
                is BottomMatchingCardFrontSmallView -> {
                    (frontView as BottomMatchingCardFrontSmallView).bgColor = field
                }
                is TopMatchingCardFrontSmallView -> {
                    (frontView as TopMatchingCardFrontSmallView).bgColor = field
                }
            }
        }

    /**
     * 娃娃图片id
     */
    var doll: Int? = null
        set(value) {
            field = value
            // Only the two full-size front classes take a doll. On the small variants the value is
            // stored here but not passed on.
            when (frontView) {
                is BottomMatchingCardFrontView -> {
                    (frontView as BottomMatchingCardFrontView).doll = field
                }
                is TopMatchingCardFrontView -> {
                    (frontView as TopMatchingCardFrontView).doll = field
                }
            }
        }

    fun setAvatarFrame(avatarUrl: String?, frameUrl: String?, frameImgType: String?) {
        // All four front classes are handled through the shared BaseMatchingCardFrontView type.
        // Any other front view yields null, and the call then does nothing.
        val view: BaseMatchingCardFrontView<*>? = when (frontView) {
            is BottomMatchingCardFrontView -> {
                frontView as BottomMatchingCardFrontView
            }
            is TopMatchingCardFrontView -> {
                frontView as TopMatchingCardFrontView
            }
            is BottomMatchingCardFrontSmallView -> {
                frontView as BottomMatchingCardFrontSmallView
            }
            is TopMatchingCardFrontSmallView -> {
                frontView as TopMatchingCardFrontSmallView
            }
            else -> {
                null
            }
        }

        view?.setAvatarFrame(avatarUrl, frameUrl, frameImgType)
    }

    /**
     * 段位
     */
    var gameLevel: GameRankLevelModel? = null
        set(value) {
            field = value
            // A null level is stored but not passed on, so the front view keeps the last level it
            // received.
            if (value != null) {
                when (frontView) {
                    is BottomMatchingCardFrontView -> {
                        (frontView as BottomMatchingCardFrontView).gameLevel = field
                    }
                    is TopMatchingCardFrontView -> {
                        (frontView as TopMatchingCardFrontView).gameLevel = field
                    }
                    is BottomMatchingCardFrontSmallView -> {
                        (frontView as BottomMatchingCardFrontSmallView).gameLevel = field
                    }
                    is TopMatchingCardFrontSmallView -> {
                        (frontView as TopMatchingCardFrontSmallView).gameLevel = field
                    }
                }
            }
        }

    var nickName: String? = ""
        set(value) {
            field = value
            when (frontView) {
                is BottomMatchingCardFrontView -> {
                    (frontView as BottomMatchingCardFrontView).nickName = field
                }
                is TopMatchingCardFrontView -> {
                    (frontView as TopMatchingCardFrontView).nickName = field
                }
                is BottomMatchingCardFrontSmallView -> {
                    (frontView as BottomMatchingCardFrontSmallView).nickName = field
                }
                is TopMatchingCardFrontSmallView -> {
                    (frontView as TopMatchingCardFrontSmallView).nickName = field
                }
            }
        }

    /**
     * 头像遮罩
     */
    var size: Int? = null
        set(value) {
            field = value
            // The value goes to showAvatarShader, not to a size property on the front view.
            when (frontView) {
                is BottomMatchingCardFrontView -> {
                    (frontView as BottomMatchingCardFrontView).showAvatarShader(field)
                }
                is TopMatchingCardFrontView -> {
                    (frontView as TopMatchingCardFrontView).showAvatarShader(field)
                }
                is BottomMatchingCardFrontSmallView -> {
                    (frontView as BottomMatchingCardFrontSmallView).showAvatarShader(field)
                }
                is TopMatchingCardFrontSmallView -> {
                    (frontView as TopMatchingCardFrontSmallView).showAvatarShader(field)
                }
            }
        }


    constructor(context: Context) : this(context, null)
    constructor(context: Context, attr: AttributeSet?) : this(context, attr, 0)
    /**
     * frontView() and backView() run here, inside the base constructor, before the subclass's own
     * property initializers have run. Both children share one params object: full width, with the
     * height of their content.
     */
    constructor(context: Context, attr: AttributeSet?, defStyleAttr: Int) : super(context, attr, defStyleAttr) {
        val layoutParams = ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        frontView = frontView()
        frontView.layoutParams = layoutParams
        backView = backView()
        backView.layoutParams = layoutParams
        // FrameLayout draws later children above earlier ones, so the back view starts out
        // covering the front view.
        addView(frontView)
        addView(backView)
    }

    /**
     * Turns the back away and then the front in. The back rotates from 0 to -90 degrees, then the
     * front rotates from 90 to 0.
     */
    private fun flipCard() {

        // Cancelling stops the previous set wherever it is, and the new animators start from fixed
        // angles, so an interrupted flip jumps to those angles. Presetting the front to 90 degrees
        // keeps it edge-on and invisible while the back turns in the first stage.
        flipAnimatorSet?.cancel()
        // 设置卡片翻转前的初始状态
        frontView.rotationY = 90f

        // 创建卡片反面的翻转动画
        val backViewAnimator = ObjectAnimator.ofFloat(backView, View.ROTATION_Y, 0f, -90f)

        // 创建卡片正面的翻转动画
        val frontViewAnimator = ObjectAnimator.ofFloat(frontView, View.ROTATION_Y, 90f, 0f)

        // 创建动画集合
        val animatorSet = AnimatorSet()
        flipAnimatorSet = animatorSet
        // Camera distance scales with screen density; for example, density 3.0 gives 30000. A
        // large distance reduces perspective distortion, so the card does not seem to bulge toward
        // the viewer mid-turn.
        val density = resources.displayMetrics.density
        val distance = 10000 * density
        frontView.cameraDistance = distance
        backView.cameraDistance = distance
        // after() delays the front's turn until the back's turn ends, so at the midpoint both
        // children are edge-on at their 90-degree marks.
        animatorSet.play(frontViewAnimator).after(backViewAnimator)
        // 设置动画时长
        animatorSet.duration = duration
        animatorSet.start()
    }

    /**
     * Mirror of flipCard. The front rotates from 0 to -90 degrees first, then the back, preset to
     * 90, rotates to 0.
     */
    private fun flipCardToBack() {

        flipAnimatorSet?.cancel()
        // 设置卡片翻转前的初始状态
        backView.rotationY = 90f

        // 创建卡片反面的翻转动画
        val backViewAnimator = ObjectAnimator.ofFloat(backView, View.ROTATION_Y, 90f, 0f)

        // 创建卡片正面的翻转动画
        val frontViewAnimator = ObjectAnimator.ofFloat(frontView, View.ROTATION_Y, 0f, -90f)

        // 创建动画集合
        val animatorSet = AnimatorSet()
        flipAnimatorSet = animatorSet
        val density = resources.displayMetrics.density
        val distance = 10000 * density
        frontView.cameraDistance = distance
        backView.cameraDistance = distance
        // Here the back's stage waits for the front's stage, the reverse of the order in flipCard.
        animatorSet.play(backViewAnimator).after(frontViewAnimator)
        // 设置动画时长
        animatorSet.duration = duration
        animatorSet.start()
    }


    /**
     * Called once from the base constructor. The returned view gets the data properties only if it
     * is one of the four front card classes checked above.
     */
    abstract fun frontView(): View

    /**
     * Called once from the base constructor. This class passes no data to the back view; it only
     * rotates it.
     */
    abstract fun backView(): View

}
