/*
 * Renders one personal-center row with a label, an icon, a tip dot, and an SVGA animation that can
 * take the icon's place. The tip dot shows only for a logged-in user whose stored flag is not yet
 * true; the flag's key is built from itemTipKey and the uid. goneItemTip sets that flag, so the
 * dot stays hidden on later checks. showSvga records the asset path in mPath and loads it;
 * detaching clears the animation, and attaching loads mPath again. goneSvga empties mPath, so a
 * later attach loads nothing. The constructor reads the three styled attributes through the
 * property setters, and then initView applies them again.
 */
package com.fenrivel.android.avatalk.view.me

import android.content.Context
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.LinearLayout
import com.fenrivel.android.avatalk.R
import com.fenrivel.android.avatalk.base.binding.viewbind.ViewGroupViewBinding
import com.fenrivel.android.avatalk.base.manager.SvgaPlayManager
import com.fenrivel.android.avatalk.base.utils.LogUtils
import com.fenrivel.android.avatalk.base.utils.SPUtils
import com.fenrivel.android.avatalk.databinding.ViewMineItemLayoutBinding
import com.fenrivel.android.avatalk.user.UserInfoManager
import com.opensource.svgaplayer.SVGADrawable
import com.opensource.svgaplayer.SVGAParser
import com.opensource.svgaplayer.SVGAVideoEntity

/**
 * description： 个人中心 Item
 */

class MineItemView : LinearLayout {
    val TAG = "MineItemView"
    val binding: ViewMineItemLayoutBinding by ViewGroupViewBinding(ViewMineItemLayoutBinding::class.java, LayoutInflater.from(context))


    /**
     * The setter writes straight to the label, so assigning null shows no text.
     */
    var itemText: String? = ""
        set(value) {
            field = value
            binding.itemText.text = value
        }

    var itemIcon: Drawable? = null
        set(value) {
            field = value
            binding.itemIcon.setImageDrawable(value)
        }

    /**
     * The setter re-checks the tip dot at once; during construction this runs before initView
     * calls upTipKey a second time.
     */
    var itemTipKey: String? = ""
        set(value) {
            field = value
            upTipKey()
        }

    constructor(context: Context) : this(context, null)
    constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, 0)
    constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) : super(context, attrs, defStyleAttr) {
        LayoutInflater.from(context).inflate(R.layout.view_mine_item_layout, this, false)
        val typedArray = context.obtainStyledAttributes(attrs, R.styleable.MineItemView)
        itemText = typedArray.getString(R.styleable.MineItemView_itemText)
        itemIcon = typedArray.getDrawable(R.styleable.MineItemView_itemIcon)
        itemTipKey = typedArray.getString(R.styleable.MineItemView_itemTipKey)
        typedArray.recycle()
        initView()
    }

    fun initView() {
        binding.itemText.text = itemText ?: ""
        itemIcon?.let {
            binding.itemIcon.setImageDrawable(it)
        }
        upTipKey()
    }

    /**
     * A null or empty key hides the dot. With a key but no login, it returns early and leaves the
     * dot as it was. Otherwise the stored flag decides: true gives INVISIBLE, and false or absent
     * gives VISIBLE.
     */
    fun upTipKey() {
        if (itemTipKey.isNullOrEmpty()) {
            binding.itemTip.visibility = INVISIBLE
        } else {
            if (!UserInfoManager.getInstance().isLogin()) return
            val hasShow = SPUtils.getInstance().getBoolean(SPUtils.formatGuideKey(itemTipKey!!, UserInfoManager.getInstance().getUid()))
            binding.itemTip.visibility = if (hasShow) INVISIBLE else VISIBLE
        }
    }

    /**
     * ---------------------------------------------------------- SVGA --------------------------------------------------------------------------
     */
    var mPath: String = ""

    /**
     * Decodes path from assets, reusing SvgaPlayManager's parser when it has one and otherwise
     * creating a new SVGAParser. A null or empty path does nothing, so onAttachedToWindow can call
     * this on every attach.
     */
    private fun loadSvga(path: String?) {
        if (path.isNullOrEmpty()) return
        //脱离窗口时清除
        binding?.svgaIcon?.setClearsAfterDetached(true)
        (SvgaPlayManager.INSTANCE.svgaParser ?: SVGAParser(context)).decodeFromAssets(path, object : SVGAParser.ParseCompletion {
            // Sets the decoded drawable on svgaIcon and starts playback; a decode failure is only
            // logged and leaves svgaIcon unchanged.
            override fun onComplete(videoItem: SVGAVideoEntity) {
                var drawable = SVGADrawable(videoItem)
                binding?.svgaIcon?.setImageDrawable(drawable)
                binding?.svgaIcon?.startAnimation()
            }

            override fun onError() {
                LogUtils.e(TAG + " _loadSvgaError")
            }
        })
    }

    /**
     * 显示SVGA
     * @param path 路径
     */
    fun showSvga(path: String) {
        // The path is stored before loading so that onAttachedToWindow can reload the same
        // animation after a detach has cleared it.
        mPath = path
        binding?.itemIcon?.visibility = INVISIBLE
        binding?.svgaIcon?.visibility = VISIBLE
        loadSvga(path)
    }

    /**
     * 隐藏SVGA
     */
    fun goneSvga() {
        // Emptying the path makes the next attach skip loading.
        mPath = ""
        binding?.itemIcon?.visibility = VISIBLE
        binding?.svgaIcon?.visibility = INVISIBLE
        binding?.svgaIcon?.clear()

    }

    /**
     * 隐藏 itemTip
     */
    fun goneItemTip() {
        // When logged out nothing is written, and the dot's visibility is left unchanged.
        if (itemTipKey.isNullOrEmpty()) return
        if (UserInfoManager.getInstance().isLogin()) {
            SPUtils.getInstance().put(SPUtils.formatGuideKey(itemTipKey!!, UserInfoManager.getInstance().getUid()), true)
            binding.itemTip.visibility = INVISIBLE
        }
    }


    /**
     * ---------------------------------------------------------- 生命周期 --------------------------------------------------------------------------
     *
     */
    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        // Releases the playing animation; onAttachedToWindow rebuilds it from mPath.
        binding?.svgaIcon?.clear()
    }

    //附加到窗口时加载
    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        loadSvga(mPath)
    }


}
