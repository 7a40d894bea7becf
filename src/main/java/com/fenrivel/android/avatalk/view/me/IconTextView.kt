/*
 * List row whose icon and title come from the itv_icon and itv_title XML attributes, plus an SVGA
 * view for a level-up animation. The layout is inflated into this RelativeLayout, and its three
 * children are looked up once at construction. showLevelSvga shows the SVGA view and decodes a
 * bundled asset with the shared parser, starting playback when decoding completes. hideLevelSvga
 * only hides the view.
 */
package com.fenrivel.android.avatalk.view.me

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView
import com.fenrivel.android.avatalk.R
import com.opensource.svgaplayer.SVGADrawable
import com.opensource.svgaplayer.SVGAImageView
import com.opensource.svgaplayer.SVGAParser
import com.opensource.svgaplayer.SVGAVideoEntity

/**
 * IconTextView
 *
 * 图标文字列表项
 *
 */
class IconTextView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : RelativeLayout(context, attrs, defStyleAttr) {

    private var iv_icon: ImageView? = null
    private var tv_title: TextView? = null
    private var iv_svga_view: SVGAImageView? = null
    /**
     * Fetched on first use, so rows that never animate never touch the shared parser.
     */
    private val mSVGAParser: SVGAParser by lazy { SVGAParser.shareParser() }

    init {
        LayoutInflater.from(context).inflate(R.layout.view_icon_text, this, true)
        iv_icon = findViewById(R.id.iv_icon)
        tv_title = findViewById(R.id.tv_title)
        iv_svga_view = findViewById(R.id.iv_svga_view)

        val typedArray = context.obtainStyledAttributes(attrs, R.styleable.IconTextView)

        iv_icon?.setImageDrawable(typedArray.getDrawable(R.styleable.IconTextView_itv_icon))
        tv_title?.text = typedArray.getString(R.styleable.IconTextView_itv_title)
        typedArray.recycle()
    }

    /**
     * 显示等级升级动画
     */
    fun showLevelSvga() {
        iv_svga_view?.visibility = VISIBLE
        mSVGAParser.decodeFromAssets(
            "upgrade/mine_tab_level.svga",
            object : SVGAParser.ParseCompletion {
                // Decoding completes asynchronously, and the drawable is set and started only
                // here; on error the view stays visible with whatever it held before.
                override fun onComplete(videoItem: SVGAVideoEntity) {
                    val drawable = SVGADrawable(videoItem)
                    iv_svga_view?.setImageDrawable(drawable)
                    iv_svga_view?.startAnimation()
                }

                override fun onError() {
                }

            })
    }

    /**
     * 隐藏等级升级动画
     */
    fun hideLevelSvga() {
        iv_svga_view?.visibility = GONE


    }
}
