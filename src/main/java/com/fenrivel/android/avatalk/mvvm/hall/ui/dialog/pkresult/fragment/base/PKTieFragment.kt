/*
 * Shows the result screen for a tied PK round. It sizes the wing animation, tips text, stage,
 * diamond panel and VS column from the screen width, and fills two head grids with one adapter
 * each. It starts a ten-second countdown that ends by calling the close listener. initEvent and
 * initData rely on the binding and parser that initView sets; if either is null, their calls do
 * nothing.
 */
package com.fenrivel.android.avatalk.mvvm.hall.ui.dialog.pkresult.fragment.base

import android.view.View
import android.view.animation.AnimationUtils
import android.widget.LinearLayout
import android.widget.RelativeLayout
import androidx.recyclerview.widget.GridLayoutManager
import com.gyf.immersionbar.ImmersionBar
import com.luck.picture.lib.tools.ScreenUtils
import com.fenrivel.android.avatalk.R
import com.fenrivel.android.avatalk.base.AvatalkBaseFragment
import com.fenrivel.android.avatalk.base.ext.clickWithTrigger
import com.fenrivel.android.avatalk.base.utils.DisplayUtils
import com.fenrivel.android.avatalk.base.utils.ResourcesUtils
import com.fenrivel.android.avatalk.base.widget.divider.GridDividerItemDecoration
import com.fenrivel.android.avatalk.databinding.FragmentPkTieBinding
import com.fenrivel.android.avatalk.mvvm.hall.manager.TimeCountDown
import com.fenrivel.android.avatalk.mvvm.hall.ui.adapter.PKHeadAdapter
import com.fenrivel.android.avatalk.utils.ViewAdapterUtils
import com.opensource.svgaplayer.SVGADrawable
import com.opensource.svgaplayer.SVGAImageView
import com.opensource.svgaplayer.SVGAParser
import com.opensource.svgaplayer.SVGAVideoEntity

/**
 * pkType picks the score icon and is passed to both head adapters, and pkModel sets the grid
 * columns. redTeamFire and blueTeamFire are shown as plain numbers.
 */
abstract class PKTieFragment(
    var pkType: Int,
    var isAdmin: Boolean,
    var pkModel: String,
    var redTeamFire: Int,
    var blueTeamFire: Int,
) : AvatalkBaseFragment() {
    /**
     * This stays null until initView binds it to the root view, and every use goes through ?. so
     * earlier calls are skipped.
     */
    var binding: FragmentPkTieBinding? = null

    var onStartClickListener: (() -> Unit)? = null

    /**
     * The countdown's onFinish also calls this listener, so one handler serves both the close icon
     * and the auto-close.
     */
    var onCloseClickListener: (() -> Unit)? = null

    private var mSVGAParser: SVGAParser? = null

    private var mTimer: TimeCountDown? = null

    /**
     * Both adapters are built on first access in initView with the pkType at that moment, so later
     * changes to pkType don't reach them.
     */
    val mAdapterLeft by lazy {
        PKHeadAdapter(pkType)
    }

    val mAdapterRight by lazy {
        PKHeadAdapter(pkType)
    }

    override fun resourceId(): Int {
        return R.layout.fragment_pk_tie
    }

    override fun setStateViewModel(): Nothing? {
        return null
    }

    override fun lazyLoadData() {
    }

    override fun initView() {
        mSVGAParser = SVGAParser.shareParser()
        binding = view?.let { FragmentPkTieBinding.bind(it) }
        binding?.wingSvga?.let {
            // Keeps the last frame on screen after the single loop ends instead of clearing the
            // view.
            it.clearsAfterStop = false
            it.loops = 1
        }
        ImmersionBar.with(this).statusBarDarkFont(false).statusBarColor(R.color.black_40).init()

        val wingParams = binding?.wingSvga?.layoutParams
        // The height follows the width, e.g. a width of 1080 px gives (1080 × 0.6944444).toInt() =
        // 750 px.
        val wingHeight = (ScreenUtils.getScreenWidth(context) * 0.6944444F).toInt()
        wingParams?.height = wingHeight
        binding?.wingSvga?.layoutParams = wingParams

        val tipsParams = binding?.tvTopTips?.layoutParams
        if (tipsParams is RelativeLayout.LayoutParams) {
            // The tips sit at a fraction of the wing height, e.g. a 750 px wing gives a top margin
            // of 363 px.
            tipsParams.topMargin = (wingHeight * 0.484F).toInt()
            binding?.tvTopTips?.layoutParams = tipsParams
        }

        ViewAdapterUtils.setSizeWithScale(binding?.pkResultStageLayout, DisplayUtils.getWindowWidth(), null, 1.8556701F)
        binding?.pkResultStageLayout?.layoutParams?.height?.let {
            // Center the stage vertically, shifted up by 50dp
            val topMargin = (DisplayUtils.getWindowHeight() - it) / 2 - DisplayUtils.dp2px(50F)
            val params = binding?.pkResultStageLayout?.layoutParams as RelativeLayout.LayoutParams
            params.topMargin = topMargin
            binding?.pkResultStageLayout?.layoutParams = params
        }

        val diamondParams = binding?.pkResultDiamondLayout?.layoutParams
        // With a width of 1080 px this gives a panel height of 346 px.
        val diamondHeight = (ScreenUtils.getScreenWidth(context) * 0.32122904F).toInt()
        diamondParams?.height = diamondHeight
        binding?.pkResultDiamondLayout?.layoutParams = diamondParams

        val centerParams = binding?.centerVsView?.layoutParams
        val centerWidth = (ScreenUtils.getScreenWidth(context) * 0.17318435F).toInt()
        centerParams?.width = centerWidth
        binding?.centerVsView?.layoutParams = centerParams

        val resultBlueParams = binding?.resultBlueLayout?.layoutParams
        if (resultBlueParams is LinearLayout.LayoutParams) {
            // A diamond height of 346 px gives a bottom margin of (346 × 0.10144927).toInt() = 35
            // px.
            resultBlueParams.bottomMargin = (diamondHeight * 0.10144927F).toInt()
            binding?.resultBlueLayout?.layoutParams = resultBlueParams
            // The same LayoutParams object goes to both result columns, so the red side takes the
            // blue side's margin and size.
            binding?.resultRedLayout?.layoutParams = resultBlueParams
        }

        // Any pkType other than 1 or 2 leaves the icons from the layout unchanged.
        if (pkType == 1) {
            binding?.blueTypeIcon?.setImageResource(R.drawable.icon_sentiment)
            binding?.redTypeIcon?.setImageResource(R.drawable.icon_sentiment)
        } else if (pkType == 2) {
            binding?.blueTypeIcon?.setImageResource(R.mipmap.icon_diamond)
            binding?.redTypeIcon?.setImageResource(R.mipmap.icon_diamond)
        }

        // Only the exact string "1v1" gives one column; any other value, including an empty one,
        // gives two.
        val spanCount = if (pkModel == "1v1") 1 else 2
        // One decoration instance is added to both grids.
        val decoration = GridDividerItemDecoration(10, ResourcesUtils.getColor(R.color.transparent))
        binding?.gridLeft?.let {
            it.layoutManager = GridLayoutManager(it.context, spanCount)
            it.addItemDecoration(decoration)
            it.adapter = mAdapterLeft
        }
        binding?.gridRight?.let {
            it.layoutManager = GridLayoutManager(it.context, spanCount)
            it.addItemDecoration(decoration)
            it.adapter = mAdapterRight
        }

        startCountTime(10)
    }

    override fun initEvent() {
        // INVISIBLE hides the start button but keeps its space, so the layout looks the same for
        // admins and others.
        if (isAdmin) {
            binding?.pkStartLayout?.visibility = View.VISIBLE
        } else {
            binding?.pkStartLayout?.visibility = View.INVISIBLE
        }
        binding?.tvTopTips?.text = ResourcesUtils.getStr(R.string.pk_equal)

        binding?.tvPkStart?.clickWithTrigger {
            onStartClickListener?.invoke()
        }

        binding?.icClose?.clickWithTrigger {
            onCloseClickListener?.invoke()
        }

        binding?.blueDiamondCount?.text = blueTeamFire.toString()
        binding?.redDiamondCount?.text =  redTeamFire.toString()
    }

    override fun initData() {
        showSVGA(binding?.wingSvga, "hall/pk/pk_result_wing.svga")
        binding?.tvTopTips?.let {
            val amTips = AnimationUtils.loadAnimation(context, R.anim.pk_top_tips)
            it.startAnimation(amTips)
        }
    }

    private fun showSVGA(imageView: SVGAImageView?, path: String) {
        // Decoding runs through the shared parser with a callback; on error nothing happens and
        // the wing view stays empty.
        mSVGAParser?.decodeFromAssets(path, object : SVGAParser.ParseCompletion {
            override fun onComplete(videoItem: SVGAVideoEntity) {
                val drawable = SVGADrawable(videoItem)
                imageView?.setImageDrawable(drawable)
                imageView?.startAnimation()
            }

            override fun onError() {

            }
        })
    }

    private fun startCountTime(secondTime: Int) {
        // Cancelling first means a repeated start never leaves two timers running that would both
        // call the close listener.
        canelCountTime()

        mTimer = TimeCountDown(secondTime.toLong(), object : TimeCountDown.OnTimeListener {
            override fun onTime(timeStr: String, second: Int) {
                // The text shows second plus one, so a callback with 0 displays 1.
                binding?.tvBottomTips?.text = ResourcesUtils.getStr(R.string.auto_close_tips, second + 1)
            }

            override fun onFinish() {
                onCloseClickListener?.invoke()
            }

        })
        mTimer?.start()
    }

    private fun canelCountTime() {
        mTimer?.cancel()
        mTimer = null
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Cancelling here stops onFinish from calling the close listener after the view is gone;
        // binding itself is not cleared.
        canelCountTime()
    }
}
