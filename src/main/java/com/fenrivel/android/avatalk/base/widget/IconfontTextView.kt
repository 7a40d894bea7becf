package com.fenrivel.android.avatalk.base.widget

import android.content.Context
import android.graphics.Typeface
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatTextView

/**
 * Text view that draws its text (the "iconf_*" strings) with the app's icon font, so each glyph
 * shows as an icon. Without the font in assets the text is drawn with the default typeface.
 */
open class IconfontTextView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = android.R.attr.textViewStyle
) : AppCompatTextView(context, attrs, defStyleAttr) {

    init {
        iconTypeface(context)?.let { typeface = it }
        includeFontPadding = false
    }

    /** Draws the text with the icon font file [fileName] in assets instead (the default one when null or absent). */
    fun setIconFrontFile(fileName: String?) {
        if (fileName.isNullOrEmpty()) return
        runCatching { Typeface.createFromAsset(context.assets, fileName) }.getOrNull()?.let { typeface = it }
    }

    companion object {
        /** Font file of the icon glyphs in assets. */
        const val ICON_FONT_PATH = "iconfont/iconfont.ttf"

        @Volatile
        private var cached: Typeface? = null
        @Volatile
        private var looked = false

        @JvmStatic
        fun iconTypeface(context: Context): Typeface? {
            if (!looked) {
                synchronized(this) {
                    if (!looked) {
                        cached = runCatching {
                            context.applicationContext.assets.open(ICON_FONT_PATH).close()
                            Typeface.createFromAsset(context.applicationContext.assets, ICON_FONT_PATH)
                        }.getOrNull()
                        looked = true
                    }
                }
            }
            return cached
        }
    }
}
