/*
 * Shows the winning side's result screen after a PK. It sizes a wing animation, a stage and a
 * diamond band from the screen width, fills a horizontal row of winner heads and colours the stage
 * by the winning side. It also starts a ten-second countdown that closes the screen by itself.
 * initView binds the layout into binding, which initEvent and initData read only through null-safe
 * calls, so before that binding they change nothing. The host sets onStartClickListener and
 * onCloseClickListener; the close listener runs both from the close button and when the countdown
 * ends.
 */
package com.fenrivel.android.avatalk.mvvm.hall.ui.dialog.pkresult.fragment

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.view.ViewGroup
import android.view.animation.AnimationUtils
import android.widget.RelativeLayout
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.gyf.immersionbar.ImmersionBar
import com.luck.picture.lib.tools.ScreenUtils
import com.fenrivel.android.avatalk.R
import com.fenrivel.android.avatalk.base.AvatalkBaseViewModel
import com.fenrivel.android.avatalk.base.AvatalkBaseFragment
import com.fenrivel.android.avatalk.base.ext.clickWithTrigger
import com.fenrivel.android.avatalk.base.utils.DisplayUtils
import com.fenrivel.android.avatalk.base.utils.ResourcesUtils
import com.fenrivel.android.avatalk.databinding.FragmentPkWinBinding
import com.fenrivel.android.avatalk.mvvm.hall.manager.TimeCountDown
import com.fenrivel.android.avatalk.mvvm.hall.model.PkUserInfo
import com.fenrivel.android.avatalk.mvvm.hall.ui.adapter.PKHeadAdapter
import com.fenrivel.android.avatalk.mvvm.hall.utils.PKHeadWinSpaceItemDecoration
import com.fenrivel.android.avatalk.utils.ViewAdapterUtils
import com.opensource.svgaplayer.SVGADrawable
import com.opensource.svgaplayer.SVGAImageView
import com.opensource.svgaplayer.SVGAParser
import com.opensource.svgaplayer.SVGAVideoEntity

/**
 * pkType picks the icon and adapter mode, resultType picks the stage colours, teamFire is shown as
 * the team's count and winListData fills the heads row.
 */
class PKWinFragment(
    var pkType: Int,//1、好感度、2、鑽石
    var isAdmin: Boolean,
    var resultType: String,
    var teamFire: Int,
    var winListData: List<PkUserInfo>?
) :
    AvatalkBaseFragment() {
    /**
     * Stays null until initView binds the fragment's view; every later use goes through it.
     */
    var binding: FragmentPkWinBinding? = null
    private var mSVGAParser: SVGAParser? = null
    private var mTimer: TimeCountDown? = null
    /**
     * Built on first use with the constructor's pkType.
     */
    val mAdapter: PKHeadAdapter by lazy { PKHeadAdapter(pkType) }

    override fun resourceId(): Int {
        return R.layout.fragment_pk_win
    }

    override fun setStateViewModel(): AvatalkBaseViewModel? {
        return null
    }

    override fun initView() {
        mSVGAParser = SVGAParser.shareParser()
        // If the fragment has no view yet, binding stays null and the layout work below is
        // skipped.
        binding = this.view?.let { FragmentPkWinBinding.bind(it) }
        binding?.wingSvga?.apply {
            // Plays once and keeps its last frame after stopping.
            clearsAfterStop = false
            loops = 1
        }
        ImmersionBar.with(this)
            .statusBarDarkFont(false)
            .statusBarColor(R.color.black_40)
            .init()
        // Stage height is about 69.4% of screen width, e.g. 1080 px wide gives 749 px.
        val statgeHeight = (ScreenUtils.getScreenWidth(context) * 0.6944444f).toInt()
        binding?.wingSvga?.let {
            val layoutParams = it.layoutParams
            layoutParams?.height = statgeHeight
            binding!!.wingSvga.layoutParams = layoutParams
        }
        binding?.tvTopTips?.let {
            val layoutParams = it.layoutParams
            if (layoutParams is RelativeLayout.LayoutParams) {
                // The tips sit 48.4% down the stage, e.g. 749 px gives a 362 px top margin.
                layoutParams.topMargin = (statgeHeight * 0.484f).toInt()
                binding!!.tvTopTips.layoutParams = layoutParams
            }
        }


        ViewAdapterUtils.setSizeWithScale(binding?.pkResultStageLayout, DisplayUtils.getWindowWidth(), whScale = 0.8866995f)
        // The diamond band is 30% of screen width, e.g. 1080 px gives 324 px.
        val diamondHeight = (ScreenUtils.getScreenWidth(context) * 0.3f).toInt()
        binding?.pkResultDiamondLayout?.let {
            val layoutParams = it.layoutParams
            layoutParams?.height = diamondHeight
            binding!!.pkResultDiamondLayout.layoutParams = layoutParams
        }
        binding?.pkResultStageLayout?.let {
            val layoutParams = it.layoutParams
            layoutParams?.let { it1 ->
                val stageTopMargin = (DisplayUtils.getWindowHeight() - it1.height) / 2 -
                        DisplayUtils.dp2px(50f)
                // Centres the stage vertically by the height set just above, then lifts it by 50
                // dp.
                val stageLayoutParams = binding!!.pkResultStageLayout.layoutParams
                stageLayoutParams as RelativeLayout.LayoutParams
                stageLayoutParams.topMargin = stageTopMargin
                binding!!.pkResultStageLayout.layoutParams = stageLayoutParams
            }

        }
        binding?.resultLayout?.let {
            val layoutParams = it.layoutParams
            if (layoutParams is RelativeLayout.LayoutParams) {
                // Bottom margin is about 6.2% of the band height, e.g. 324 px gives 20 px.
                val numLayoutHeight = (diamondHeight * 0.061728396f).toInt()
                layoutParams.bottomMargin = numLayoutHeight
                binding!!.resultLayout.layoutParams = layoutParams
            }
        }

        // Only types 1 and 2 set an icon; any other value keeps the layout's own image.
        if (pkType == 1) {
            binding?.typeIcon?.setImageResource(R.drawable.icon_sentiment)
            binding?.typeIcon?.setImageResource(R.drawable.icon_sentiment)
        } else if (pkType == 2) {
            binding?.typeIcon?.setImageResource(R.mipmap.icon_diamond)
            binding?.typeIcon?.setImageResource(R.mipmap.icon_diamond)
        }
        // Each winner's row is as wide as what it shows (the row's layout fills a tie's grid cell),
        // so the winners stand side by side.
        val gridLayoutManager = object : LinearLayoutManager(context) {
            override fun generateLayoutParams(c: Context, attrs: AttributeSet) =
                super.generateLayoutParams(c, attrs).apply { width = ViewGroup.LayoutParams.WRAP_CONTENT }
        }
        // Horizontal, so the wrap-content rows line up left to right.
        gridLayoutManager.orientation = RecyclerView.HORIZONTAL
        binding?.grid?.layoutManager = gridLayoutManager
        binding?.grid?.addItemDecoration(PKHeadWinSpaceItemDecoration())
        binding?.grid?.adapter = mAdapter
        // The countdown starts as soon as the layout is set up, not when the data arrives.
        startCountTime(10)

    }


    override fun initEvent() {
        // INVISIBLE rather than GONE keeps the start area's space, so the layout doesn't shift for
        // non-admins.
        if (isAdmin) {
            binding?.pkStartLayout?.visibility = View.VISIBLE
        } else {
            binding?.pkStartLayout?.visibility = View.INVISIBLE
        }
        binding?.tvTopTips?.text = ResourcesUtils.getStr(R.string.pk_winner)
        binding?.tvPkStart?.clickWithTrigger {
            // With no listener set, the tap does nothing.
            onStartClickListener?.let { it1 -> it1() }
        }
        binding?.icClose?.clickWithTrigger {
            onCloseClickListener?.let { it1 -> it1() }
        }
        binding?.diamondCount?.text = teamFire.toString()
    }

    override fun initData() {
        // Only these two exact strings change the backgrounds; anything else leaves the layout's
        // defaults.
        if (resultType == "RESULT_WIN_BLUE") {
            binding?.pkResultStageLayout?.setBackgroundResource(R.drawable.pk_result_blue_win)
            binding?.pkResultDiamondLayout?.setBackgroundResource(R.drawable.pk_result_daimond_win_blue_bg)
        } else if (resultType == "RESULT_WIN_RED") {
            binding?.pkResultStageLayout?.setBackgroundResource(R.drawable.pk_result_red_win)
            binding?.pkResultDiamondLayout?.setBackgroundResource(R.drawable.pk_result_daimond_win_red_bg)
        }
        mAdapter.setList(winListData)
        showSVGA(binding?.wingSvga, "hall/pk/pk_result_wing.svga")
        binding?.tvTopTips?.startAnimation(AnimationUtils.loadAnimation(context, R.anim.pk_top_tips))
    }

    /**
     * Decodes the asset and, in the completion callback, sets the drawable and starts playback; on
     * error the wing just stays empty.
     */
    private fun showSVGA(svgaImageView: SVGAImageView?, svgaPath: String) {
        mSVGAParser?.decodeFromAssets(svgaPath,
            object : SVGAParser.ParseCompletion {
                override fun onComplete(videoItem: SVGAVideoEntity) {
                    val drawable = SVGADrawable(videoItem)
                    svgaImageView?.setImageDrawable(drawable)
                    svgaImageView?.startAnimation()
                }

                override fun onError() {}
            }
        )
    }

    private fun startCountTime(second: Int) {
        // Cancels any earlier timer first, so at most one countdown runs.
        canelCountTime()
        mTimer = TimeCountDown(
            second.toLong(),
            object : TimeCountDown.OnTimeListener {
                override fun onFinish() {
                    // Reaching zero acts like pressing the close button.
                    onCloseClickListener?.let { it() }
                }

                override fun onTime(timeStr: String, second: Int) {
                    // Shows second + 1, so a callback that reports 9 shows 10.
                    binding?.tvBottomTips?.text =
                        ResourcesUtils.getStr(R.string.auto_close_tips, second + 1)
                }
            },
        ).apply {
            start()
        }
    }

    private fun canelCountTime() {
        // Clearing the field after cancelling means a second call finds nothing to cancel.
        if (mTimer != null) {
            mTimer!!.cancel()
            mTimer = null
        }
    }

    /**
     * Set by the host; these are read only when a tap or timeout happens, so they can be set after
     * creation.
     */
    var onStartClickListener: (() -> Unit)? = null
    var onCloseClickListener: (() -> Unit)? = null

    override fun onDestroyView() {
        super.onDestroyView()
        // Stops the countdown so it no longer fires the close listener or writes the tips text
        // after the view is gone.
        canelCountTime()
    }

    override fun lazyLoadData() {

    }
}
