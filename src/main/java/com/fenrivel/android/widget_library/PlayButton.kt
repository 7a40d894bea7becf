/*
 * Draws a play button in one of three styles and wires it to its own lifecycle so its SVGA
 * animation follows the view's window. Callers pass a Game to setPlayState. covertPlayStateValue
 * maps that game to a style number, and setStyle only rebuilds the look when the number changes.
 * Attach, detach and window-visibility callbacks move the LifecycleRegistry between CREATED,
 * RESUMED, STOPPED and DESTROYED, and start, pause or stop the animation at the same time. The
 * ViewModelStore is cleared whenever the view is detached.
 */
package com.fenrivel.android.widget_library

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout

import androidx.core.content.res.ResourcesCompat
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LifecycleRegistry
import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.ViewModelStoreOwner

import com.fenrivel.android.avatalk.base.app.BaseApp
import com.fenrivel.android.avatalk.base.utils.LogUtils
import com.fenrivel.android.common.widget.SvgaPlayUtils
import com.fenrivel.android.model_library.model.home.Game
import com.fenrivel.android.widget_library.databinding.PlayButtonBinding
import com.fenrivel.android.widget_library.drawable.GradientClipDrawable

// 按钮样式: 0 = 闪光动效 Play, 1 = 普通 Play, 2 = 下载
class PlayButton : FrameLayout, LifecycleOwner, ViewModelStoreOwner {

    val TAG = "PlayButtonView="

    private val mViewModelStore = ViewModelStore()

    private val mRegistry = LifecycleRegistry(this)
    /**
     * This holds the style in use, with 1 as the default. initStyle reads it to decide whether an
     * animation is running and must be torn down.
     */
    private var mStyle = 1
    /**
     * Property initializers run before the secondary constructor bodies, so the binding's views
     * already exist when the constructors call initStyle.
     */
    private val viewBinding = PlayButtonBinding.inflate(context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater,this,true)
    private var mGame : Game? = null

    companion object {
        /**
         * The check is case-sensitive and is done first. If operate_type is exactly "URLDOWN", the
         * result is 2 whatever button_dynamic holds. A null game gives null.equals(...) == false
         * and then returns 1. A game with operate_type "APP" and button_dynamic true gives 0,
         * while the same game with button_dynamic null or false gives 1.
         */
        fun covertPlayStateValue(data : Game?): Int {
            return if (data?.operate_type.equals("URLDOWN", false)) {
                2
            } else {
                //动态按钮显示闪光样式, 非动态按钮都统一显示普通 Play
                if (data == null || data.button_dynamic != true) 1 else 0
            }
        }
    }

    constructor(context : Context) : super(context, null) {
        initStyle(mStyle)
    }

    constructor(context : Context, attrs : AttributeSet?) : super(context, attrs) {
        // The text and btnStyle XML attributes are read here. btnStyle falls back to 1 when it is
        // absent, and the typed array is recycled once both values are used.
        val appCompatTypedArray = context.obtainStyledAttributes(attrs, R.styleable.PlayButton);
        val text: String? = appCompatTypedArray.getString(R.styleable.PlayButton_text)
        mStyle = appCompatTypedArray.getInt(R.styleable.PlayButton_btnStyle, 1)
        setText(text)
        initStyle(mStyle)
        appCompatTypedArray.recycle()
    }

    override val lifecycle: Lifecycle
        get() = mRegistry

    override val viewModelStore: ViewModelStore
        get() = mViewModelStore

    fun setPlayState(game : Game?) {
        mGame = game
        setStyle(covertPlayStateValue(game))
    }

    override fun setOnClickListener(l: OnClickListener?) {
        // Both overloads end in the two-argument version below, so one listener is registered both
        // on this view and on the inner btnLayout.
        setOnClickListener(null, l)
    }

    fun setOnClickListener(gameId: String?, l: OnClickListener?) {
        // A null listener is skipped, so listeners set earlier stay in place rather than being
        // cleared.
        l?.let {
            super.setOnClickListener(it)
            viewBinding.btnLayout.setOnClickListener { view ->
                it.onClick(view)
            }
        }
    }

    fun setText(charSequence: CharSequence?) {
        viewBinding.btnText.text = charSequence
    }

    private fun setStyle(gamePlayStatus: Int) {
        // If the style is the same, nothing is rebuilt, so repeated setPlayState calls with games
        // that map to the same style keep the running animation. mStyle is updated only after
        // initStyle, so that initStyle still sees the old style.
        if (mStyle != gamePlayStatus) {
            initStyle(gamePlayStatus)
            mStyle = gamePlayStatus
        }
    }

    private fun initStyle(gamePlayStatus: Int) {
        // This tests the old style, not the new one. When the flash style 0 is being replaced, its
        // SVGA animation is stopped and cleared before another background is set.
        if (mStyle == 0) {
            viewBinding.button.stopAnimation()
            viewBinding.button.clear()
        }
        when (gamePlayStatus) {
            1 -> {
                setText(getResources().getString(R.string.wegame_play))
                viewBinding.button.setScaleX(1f)
                // The two dimension arguments are 6 and 4 dp converted with density plus 0.5 and
                // kept as floats. At density 2.0 this gives 12.5f and 8.5f.
                viewBinding.button.setBackground(
                    GradientClipDrawable(
                        intArrayOf(
                            ResourcesCompat.getColor(getResources(), R.color.wegame_gradient_button_primary_start, null),
                            ResourcesCompat.getColor(getResources(), R.color.wegame_gradient_button_primary_end, null)
                        ),
                        (6.0 * BaseApp.context.getResources()
                            .getDisplayMetrics().density + 0.5).toFloat(),
                        (4.0 * BaseApp.context.getResources()
                            .getDisplayMetrics().density + 0.5).toFloat(),
                        0f
                    )
                )
                viewBinding.smallFlashIcon.setVisibility(GONE)
                viewBinding.downLoadIcon.setVisibility(GONE)
                viewBinding.btnText.setVisibility(VISIBLE)
            }
            0 -> {
                setText(getResources().getString(R.string.wegame_play))
                viewBinding.button.autoRTL()
                // Setting the background resource to 0 removes the gradient, so the SVGA animation
                // loaded next is the only visual.
                viewBinding.button.setBackgroundResource(0)
                SvgaPlayUtils.showSVGA(viewBinding.button, -1, "button/play_button_flash.svga")
                viewBinding.smallFlashIcon.setVisibility(VISIBLE)
                viewBinding.downLoadIcon.setVisibility(GONE)
                viewBinding.btnText.setVisibility(VISIBLE)
            }
            2 -> {
                // The download style hides the text and shows the download icon instead.
                setText("")
                viewBinding.button.setScaleX(1f)
                viewBinding.button.setBackground(
                    GradientClipDrawable(
                        intArrayOf(
                            ResourcesCompat.getColor(getResources(), R.color.wegame_gradient_button_primary_start, null),
                            ResourcesCompat.getColor(getResources(), R.color.wegame_gradient_button_primary_end, null)
                        ),
                        (6.0 * BaseApp.context.getResources()
                            .getDisplayMetrics().density + 0.5).toFloat(),
                        (4.0 * BaseApp.context.getResources()
                            .getDisplayMetrics().density + 0.5).toFloat(),
                        0f
                    )
                )
                viewBinding.smallFlashIcon.setVisibility(GONE)
                // The icon takes this button's own visibility rather than being forced to VISIBLE.
                viewBinding.downLoadIcon.setVisibility(getVisibility())
                viewBinding.btnText.setVisibility(GONE)
            }
            else -> {
            }
        }
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        // Attaching only reaches CREATED. STARTED and RESUMED come from onWindowVisibilityChanged
        // when the window becomes visible.
        mRegistry.currentState = Lifecycle.State.CREATED
        LogUtils.d(TAG, "view created")
        viewBinding.button.startAnimation()
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        // Clearing the store on detach means ViewModels scoped to this view last only while it is
        // attached to a window.
        mViewModelStore.clear()
        mRegistry.currentState = Lifecycle.State.DESTROYED
        LogUtils.d(TAG, "view destroyed")
        viewBinding.button.stopAnimation()
    }

    override fun onWindowVisibilityChanged(visibility: Int) {
        super.onWindowVisibilityChanged(visibility)
        when (visibility) {
            View.VISIBLE -> {
                LogUtils.d(TAG, "view show")
                // START must come before RESUME, and on hide PAUSE must come before STOP, so the
                // registry moves through each state in order.
                mRegistry.handleLifecycleEvent(Lifecycle.Event.ON_START)
                mRegistry.handleLifecycleEvent(Lifecycle.Event.ON_RESUME)
                viewBinding.button.startAnimation()
            }
            View.INVISIBLE, View.GONE -> {
                LogUtils.d(TAG, "view hide")
                mRegistry.handleLifecycleEvent(Lifecycle.Event.ON_PAUSE)
                mRegistry.handleLifecycleEvent(Lifecycle.Event.ON_STOP)
                // A hidden window pauses the animation, which is different from the stop done on
                // detach.
                viewBinding.button.pauseAnimation()
            }
        }
    }
}
