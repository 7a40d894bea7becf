/*
 * Shows a charm score in one of two layouts: a top view whose background follows the level, or a
 * MotionLayout with a star icon. When the data flags a level-up, startUpgradeAnima stores the new
 * level, replays the MotionLayout transition after 100 ms and plays a one-shot SVGA animation from
 * assets. Once the transition passes its midpoint, the transition listener swaps the star to the
 * new level's drawable. The model's level-up flag is then cleared, so binding the same object
 * again shows the level without replaying the animation.
 */
package com.fenrivel.android.avatalk.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout

import androidx.constraintlayout.motion.widget.MotionLayout

import com.fenrivel.android.avatalk.R
import com.fenrivel.android.avatalk.base.binding.viewbind.ViewGroupViewBinding
import com.fenrivel.android.avatalk.base.manager.SvgaPlayManager
import com.fenrivel.android.avatalk.databinding.ViewCharmLayoutBinding
import com.fenrivel.android.avatalk.model.party.CharmCounterModel
import com.opensource.svgaplayer.SVGADrawable
import com.opensource.svgaplayer.SVGAParser
import com.opensource.svgaplayer.SVGAVideoEntity

class CharmView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr) {

    /**
     * Asset path that startSvgaAnima decodes.
     */
    val SVGA_PATH = "svga_charm_upgrade.svga"
    /**
     * Level counted from one; updateIcon subtracts one to index resList, so it must be 1 to 3.
     */
    var mCurrentLevel = 1

    val binding: ViewCharmLayoutBinding by ViewGroupViewBinding(
        ViewCharmLayoutBinding::class.java, LayoutInflater.from(context)
    )

    /**
     * Star drawables in level order: index 0 is level 1, index 2 is level 3.
     */
    var resList = arrayListOf(
        R.drawable.charm_blue_star,
        R.drawable.charm_red_star,
        R.drawable.charm_yellow_star,
    )

    /**
     * Taken from SvgaPlayManager when it holds a parser, otherwise a new parser for this context.
     */
    var mSvgaParse: SVGAParser?

    init {
        LayoutInflater.from(context).inflate(R.layout.view_charm_layout, this, false)
        // The view starts on the level 1 star until data is bound.
        binding.charmStar.setImageResource(resList[0])

        initMotionLayout()

        mSvgaParse = SvgaPlayManager.INSTANCE.svgaParser ?: SVGAParser(context)
    }

    private fun initMotionLayout() {
        binding.CharmMotionLayout.setTransitionListener(object : MotionLayout.TransitionListener {
            override fun onTransitionStarted(motionLayout: MotionLayout, startId: Int, endId: Int) {
            }

            override fun onTransitionChange(
                motionLayout: MotionLayout, startId: Int, endId: Int, progress: Float
            ) {
                // This runs on every progress callback from 0.5 on, so the old icon shows for the
                // first half of the transition and the new level's icon for the rest.
                if (progress >= 0.5f) {
                    binding.charmStar.setImageResource(updateIcon())
                }
            }

            override fun onTransitionCompleted(motionLayout: MotionLayout, currentId: Int) {
            }

            override fun onTransitionTrigger(
                motionLayout: MotionLayout, triggerId: Int, positive: Boolean, progress: Float
            ) {
            }
        })
    }

    private fun updateIcon(): Int {
        return resList[mCurrentLevel - 1]
    }

    private fun startUpgradeAnima(level: Int) {
        // The level is stored before the transition starts because the listener reads it to choose
        // the icon.
        mCurrentLevel = level

        binding.CharmMotionLayout?.postDelayed({
            // Progress is reset to 0 first, so the transition replays from its start even if an
            // earlier run left it at the end state.
            binding.CharmMotionLayout.setProgress(0f)
            binding.CharmMotionLayout.transitionToEnd()
        }, 100L)

        startSvgaAnima()
    }

    private fun startSvgaAnima() {
        // The SVGA animation plays once and is cleared when the view is detached.
        binding.charmShing.loops = 1
        binding.charmShing.clearsAfterDetached = true

        mSvgaParse?.decodeFromAssets(SVGA_PATH, object : SVGAParser.ParseCompletion {
            override fun onComplete(videoItem: SVGAVideoEntity) {
                binding.charmShing.setImageDrawable(SVGADrawable(videoItem))
                binding.charmShing.startAnimation()
            }

            // A decode failure is ignored, and only the motion transition runs.
            override fun onError() {
            }
        })
    }


    fun setCharmData(charmData: CharmCounterModel?) {
        if (charmData != null) {
            // An is_top of 1 selects the top layout, and any other value selects the normal one;
            // null data changes nothing.
            if (charmData.is_top == 1) {
                setTopOneView(charmData)
            } else {
                setNormalView(charmData)
            }
        }
    }

    private fun setTopOneView(charmData: CharmCounterModel?) {
        binding.CharmTopView.visibility = View.VISIBLE
        binding.CharmMotionLayout.visibility = View.GONE

        if (charmData != null) {
            binding.topValue.text = charmData.score.toString()
        }
        // A level outside 1 to 3 keeps whatever background was set before.
        when (charmData?.level) {
            1 -> {
                binding.CharmTopView.setBackgroundResource(R.drawable.charm_blue_top_bg)
            }
            2 -> {
                binding.CharmTopView.setBackgroundResource(R.drawable.charm_red_top_bg)
            }
            3 -> {
                binding.CharmTopView.setBackgroundResource(R.drawable.charm_yellow_top_bg)
            }
        }
    }

    private fun setNormalView(charmData: CharmCounterModel?) {
        binding.CharmTopView.visibility = View.GONE
        binding.CharmMotionLayout.visibility = View.VISIBLE

        if (charmData != null) {
            binding.charmValue.text = charmData.score.toString()

            if (charmData.is_level_up == 1) {
                startUpgradeAnima(charmData.level)
                // The flag is cleared on the model so a later bind of the same object calls
                // setLevel instead of animating again.
                charmData.is_level_up = 0
            } else {
                setLevel(charmData.level)
            }
        }


    }

    /**
     * A level outside 1 to 3 leaves the current star icon unchanged.
     */
    private fun setLevel(level: Int = 1) {
        when (level) {
            1 -> {
                binding.charmStar.setImageResource(resList[0])
            }
            2 -> {
                binding.charmStar.setImageResource(resList[1])
            }
            3 -> {
                binding.charmStar.setImageResource(resList[2])
            }
        }
    }
}
