/*
 * A RelativeLayout that shows a feed post's text over a background image, with an optional SVGA
 * animation and a translate/restore toggle. The constructors inflate the layout and initView looks
 * up the children. bindData then applies the background, text color and highlighted text, installs
 * the translate callback and click handler, and sets the initial translate state from the item. A
 * single CopyTranslateManager serves every bind, and mStaleTranslateCount makes sure results for
 * earlier items are ignored. The adapter calls onViewRecycled to release the image and animation,
 * and onViewAttachedToWindow to forward the attach event.
 */
package com.fenrivel.android.avatalk.view.world

import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.core.widget.TextViewCompat
import com.fenrivel.android.avatalk.R
import com.fenrivel.android.avatalk.base.ext.clickWithTrigger
import com.fenrivel.android.avatalk.base.utils.DisplayUtils
import com.fenrivel.android.avatalk.base.utils.LogUtils
import com.fenrivel.android.avatalk.base.utils.ResourcesUtils
import com.fenrivel.android.avatalk.base.utils.glide.GlideUtil
import com.fenrivel.android.avatalk.db.data.FeedData
import com.fenrivel.android.avatalk.mvvm.world.LikeSvgaManager
import com.fenrivel.android.avatalk.utils.CopyTranslateManager
import com.fenrivel.android.avatalk.utils.ViewAdapterUtils
import com.opensource.svgaplayer.SVGAImageView

/**
 * 背景文本 view
 */
class WorldBackgroundTextView : RelativeLayout {

    companion object {
        /**
         * Background ids with a bundled drawable; any other id falls back to loading the
         * background URL through Glide.
         */
        val map = mutableMapOf<String, Int>().apply {
            this["01_cat"] = R.drawable.bg_publish_01_cat
            this["02_love"] = R.drawable.bg_publish_02_love
            this["03_technology_line"] = R.drawable.bg_publish_03_technology_line
            this["04_sky"] = R.drawable.bg_publish_04_sky
            this["05_jasmine_flower"] = R.drawable.bg_publish_05_jasmine_flower
            this["06_desert"] = R.drawable.bg_publish_06_desert
            this["07_loveing"] = R.drawable.bg_publish_07_loveing
            this["08_light"] = R.drawable.bg_publish_08_light
        }

        /**
         * Only these four ids have an SVGA animation; for every other id, bindData hides svgaBg.
         */
        val mapSvga = mutableMapOf<String, String>().apply {
            this["05_jasmine_flower"] = "svga_publish_5.svga"
            this["06_desert"] = "svga_publish_6.svga"
            this["07_loveing"] = "svga_publish_7.svga"
            this["08_light"] = "svga_publish_8.svga"
        }


        //最大文字
        val MAX_TEXT_SIZE: Int = DisplayUtils.dp2px(40f)

        //最小文字
        val MIN_TEXT_SIZE: Int = DisplayUtils.dp2px(1f)
    }

    /**
     * Created once per view and reused across binds, so each bind replaces its callback instead of
     * adding another.
     */
    val mCopyTranslateManager by lazy {
        CopyTranslateManager.newInstance()
    }

    var svgaBg: SVGAImageView? = null
    var tvContent: TextView? = null
    var ivBackground: ImageView? = null
    var tvTranslate: TextView? = null

    // 点赞svag动画
    var mLikeSvgaManager: LikeSvgaManager? = null
    /**
     * Its height is set to the window width in initView.
     */
    var layoutContainer: View? = null

    /**
     * Both listeners are invoked before the view changes its own text and state.
     */
    var onTranslateRestoreClickListener: (() -> Unit)? = null
    var onTranslateClickListener: (() -> Unit)? = null

    // Results still owed to items bound earlier; they are dropped when they arrive.
    private var mStaleTranslateCount = 0

    constructor(
        context: Context,
    ) : this(context, null)

    constructor(
        context: Context,
        attrs: AttributeSet?
    ) : this(context, attrs, 0)

    constructor(
        context: Context,
        attrs: AttributeSet?,
        defStyleAttr: Int
    ) : super(context, attrs, defStyleAttr) {
        // Attaching to this is what lets initView find the children by id, so initView must run
        // after this call.
        LayoutInflater.from(context)
            .inflate(R.layout.widget_world_textview_background, this, true)
        initView()
    }

    private fun initView() {
        svgaBg = findViewById(R.id.svgaBg)
        tvContent = findViewById(R.id.tvContent)
        layoutContainer = findViewById(R.id.layoutContainer)
        ivBackground = findViewById(R.id.ivBackground)
        tvTranslate = findViewById(R.id.tvTranslate)

        // The container's height equals the window width, so the background area matches the
        // screen width.
        layoutContainer?.layoutParams = LayoutParams(
            ViewGroup.LayoutParams.MATCH_PARENT,
            DisplayUtils.getWindowWidth()
        )
        mLikeSvgaManager = LikeSvgaManager(svgaBg, context)

        //支持文本自动调节
        tvContent?.let {
            // Text shrinks from 40dp down to 1dp in 2px steps; the unit is pixels because both
            // limits are already converted from dp.
            TextViewCompat.setAutoSizeTextTypeUniformWithConfiguration(
                it,
                MIN_TEXT_SIZE,
                MAX_TEXT_SIZE,
                2,
                TypedValue.COMPLEX_UNIT_PX
            )
        }
    }

    /**
     * Returns early on a null item or empty content, which leaves the previous item's text and
     * callback in place. Background, color and animation update only when the item has a
     * background; the text is always rewritten at the end.
     */
    fun bindData(item: FeedData?, keywordStr: String?) {
        if(item == null){
            return
        }
        if(item.content.isNullOrEmpty()){
            return
        }
        val b = item.background
        if (b != null) {
            //加载背景
            if (map.containsKey(b.id)) {
                val integer = map[b.id]
                integer?.let {
                    ivBackground?.setImageResource(it)
                }
            } else {
                GlideUtil.loadBigImage(ivBackground?.context, b.url, imageView = ivBackground)
            }

            // An unparseable or missing color is only logged, so the text keeps its previous
            // color.
            try {
                val color = Color.parseColor(b.font_color)
                tvContent?.setTextColor(color)
            } catch (e: Throwable) {
                LogUtils.printStackTrace(e)
            }
            tvContent?.text = ViewAdapterUtils.matcherSearchText(context, item.content, keywordStr)

            // onViewRecycled sets svgaBg to null, so it is looked up again here.
            if (svgaBg == null) svgaBg = findViewById(R.id.svgaBg)
            val svgaName = mapSvga[b.id]
            if (mapSvga.containsKey(b.id)) {
                svgaName?.let {
                    svgaBg?.visibility = View.VISIBLE
                    mLikeSvgaManager?.showSVGA(svgaName)
                }
            } else {
                svgaBg?.visibility = GONE
            }
        }


        // Each bind replaces the callback, so a result updates the item that was bound last.
        // A request still pending from the previous item is counted so its result is dropped.
        if (tvTranslate?.isEnabled == false) mStaleTranslateCount++
        mCopyTranslateManager.translateCallback = object : CopyTranslateManager.TranslateCallback {
            override fun translate(
                translateText: String?,
                translateFlag: CopyTranslateManager.TranslateFlag
            ) {
                // Example: item A is clicked and the button is disabled, then the view is rebound
                // to B. The count becomes 1, so A's result is dropped here and the count returns
                // to 0.
                if (mStaleTranslateCount > 0) {
                    mStaleTranslateCount--
                    return
                }
                // A status of 1 marks the item as translated, so later binds show
                // translation_content directly.
                item.translation_status = 1
                item.translation_content = translateText ?: ""
                tvTranslate?.text = ResourcesUtils.getString(R.string.view_original_text)
                tvContent?.text = ViewAdapterUtils.matcherSearchText(context, translateText, keywordStr)

                tvTranslate?.isEnabled = true
            }

            override fun translateFailed(
                error: String?,
                translateFlag: CopyTranslateManager.TranslateFlag
            ) {
                // A failure owed to an earlier item is dropped the same way as a late success.
                if (mStaleTranslateCount > 0) {
                    mStaleTranslateCount--
                    return
                }
                // Resets the status to 0 so the next click retries the translation.
                tvTranslate?.isEnabled = true
                item.translation_status = 0
                tvTranslate?.text = ResourcesUtils.getString(R.string.translate)
            }
        }
        // Captures this item; the handler toggles on translation_status, restoring the original
        // text without any request, or starting a new translation.
        tvTranslate?.clickWithTrigger {
            if (item.translation_status > 0) {
                //revert
                onTranslateRestoreClickListener?.invoke()

                item.translation_status = 0
                tvTranslate?.text = ResourcesUtils.getString(R.string.translate)
                tvContent?.text = ViewAdapterUtils.matcherSearchText(context, item.content, keywordStr)
            } else {
                //translate
                onTranslateClickListener?.invoke()

                // The button stays disabled while a request is pending; the next bind reads this
                // state to count a stale result.
                tvTranslate?.isEnabled = false
                tvTranslate?.text = ResourcesUtils.getString(R.string.translating)
                mCopyTranslateManager.translateText(item.content)
            }
        }

        // Sets the final state from the stored status and always re-enables the button, even if a
        // request is still pending.
        if (item.translation_status > 0) {
            //已经翻译
            tvTranslate?.isEnabled = true
            tvTranslate?.text = ResourcesUtils.getString(R.string.view_original_text)
            tvContent?.text = ViewAdapterUtils.matcherSearchText(context, item.translation_content, keywordStr)
        } else {
            tvTranslate?.isEnabled = true
            tvTranslate?.text = ResourcesUtils.getString(R.string.translate)
            tvContent?.text = ViewAdapterUtils.matcherSearchText(context, item.content, keywordStr)
        }
    }


    /**
     * Releases the Glide image and the SVGA animation; bindData looks up svgaBg again when the
     * view is reused.
     */
    fun onViewRecycled() {
        mLikeSvgaManager?.onViewRecycled()

        ivBackground?.let {
            GlideUtil.clear(it)
        }
        svgaBg?.clear()
        svgaBg = null
    }

    /**
     * Only forwards the attach event to the like animation manager.
     */
    fun onViewAttachedToWindow() {
        mLikeSvgaManager?.onViewAttachedToWindow()
    }
}
