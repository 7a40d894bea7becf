/*
 * Plays a one-shot combo celebration built from two SVGA animations decoded from assets: a large
 * one, and a small one whose image slot shows a bitmap the caller supplies. startSvga starts both
 * decodes, and each one starts its own view from its parser callback, so either animation may
 * begin first. When the large animation finishes, its callback stops the small one and clears the
 * shared dynamic entity and both drawables, so the large animation's length bounds the whole
 * effect. Every constructor initializes the shared parser with the view's context before inflating
 * the layout.
 */
package com.fenrivel.android.avatalk.view.combo

import android.content.Context
import android.graphics.Bitmap
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.constraintlayout.widget.ConstraintLayout
import com.fenrivel.android.avatalk.base.utils.LogUtils
import com.fenrivel.android.avatalk.databinding.ViewComboSvgaLayoutBinding
import com.opensource.svgaplayer.SVGACallback
import com.opensource.svgaplayer.SVGADrawable
import com.opensource.svgaplayer.SVGADynamicEntity
import com.opensource.svgaplayer.SVGAImageView
import com.opensource.svgaplayer.SVGAParser
import com.opensource.svgaplayer.SVGAVideoEntity
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class ComboSvgaView : ConstraintLayout {
    val binding: ViewComboSvgaLayoutBinding
    /**
     * Shared by every play; the small drawable is built with it, and it is emptied when the large
     * animation finishes.
     */
    val dyn = SVGADynamicEntity()
    /**
     * Both drawables are kept as fields only so the large animation's finish callback can clear
     * them.
     */
    var smallSVGADrawable: SVGADrawable? = null
    var bigSVGADrawable: SVGADrawable? = null

    constructor(context: Context) : super(context) {
        // The parser is initialized before any decode can be requested through startSvga.
        SVGAParser.shareParser().init(getContext())
        binding = ViewComboSvgaLayoutBinding.inflate(LayoutInflater.from(getContext()), this, true)
    }

    constructor(context: Context, attrs: AttributeSet) : super(context, attrs) {
        SVGAParser.shareParser().init(getContext())
        binding = ViewComboSvgaLayoutBinding.inflate(LayoutInflater.from(getContext()), this, true)
    }

    constructor(context: Context, attrs: AttributeSet, defStyleAttr: Int) : super(
        context,
        attrs,
        defStyleAttr
    ) {
        SVGAParser.shareParser().init(getContext())
        binding = ViewComboSvgaLayoutBinding.inflate(LayoutInflater.from(getContext()), this, true)
    }


    fun startSvga(bim: Bitmap) {

        // While the large animation is playing, further calls are dropped together with their
        // bitmap.
        if (binding.bigSVGAImageView.isAnimating) {
            return
        }

        loadBigSVGAImageView()
        loadSmallSVGAImageView(bim)
    }

    /**
     * 加载大烟花
     */
    private fun loadBigSVGAImageView() {
        SVGAParser.shareParser().decodeFromAssets("hall/combo/combo_big.svga",
            object : SVGAParser.ParseCompletion {
                override fun onComplete(videoItem: SVGAVideoEntity) {
                    bigSVGADrawable = SVGADrawable(
                        videoItem
                    )
                    binding.bigSVGAImageView.setImageDrawable(bigSVGADrawable)
                    // One loop, and Clear leaves the view empty at the end instead of holding the
                    // last frame.
                    binding.bigSVGAImageView.loops = 1
                    binding.bigSVGAImageView.fillMode = SVGAImageView.FillMode.Clear
                    binding.bigSVGAImageView.callback = object : SVGACallback {
                        override fun onPause() {

                        }

                        // Ends the small animation together with the large one and releases the
                        // bitmap binding and both drawables.
                        override fun onFinished() {
                            binding.smallSVGAImageView.stopAnimation(true)
                            dyn.clearDynamicObjects()
                            smallSVGADrawable?.clear()
                            bigSVGADrawable?.clear()
                        }

                        override fun onRepeat() {

                        }

                        override fun onStep(frame: Int, percentage: Double) {

                        }
                    }
                    binding.bigSVGAImageView.startAnimation()
                }

                override fun onError() {
                    LogUtils.e("loadBigSVGAImageView SVGAParser 错误")
                }
            })
    }


    /**
     * 加载小烟花
     */
    private fun loadSmallSVGAImageView(bim: Bitmap) {
        // Only exceptions thrown while starting the decode land here; parse failures arrive in
        // onError instead.
        try {
            SVGAParser.shareParser().decodeFromAssets("hall/combo/combo_small.svga",
                object : SVGAParser.ParseCompletion {
                    override fun onComplete(videoItem: SVGAVideoEntity) {

                        // Moves the view work onto the main dispatcher, whatever thread the
                        // completion callback runs on.
                        CoroutineScope(Dispatchers.Main).launch {
                            // The bitmap replaces the image under this key in the small animation,
                            // so the key has to match one inside combo_small.svga.
                            dyn.setDynamicImage(bim, "img_5364")
                            smallSVGADrawable = SVGADrawable(
                                videoItem, dyn
                            )
                            binding.smallSVGAImageView.setImageDrawable(smallSVGADrawable)
                            binding.smallSVGAImageView.loops = 1
                            binding.smallSVGAImageView.startAnimation()
                        }
                    }

                    override fun onError() {
                        LogUtils.e("loadSmallSVGAImageView SVGAParser 错误")
                    }
                })
        } catch (e: Exception) {

        }
    }
}
