// Replaces SVGAPlayer-Android's com.opensource.svgaplayer.SVGADynamicEntity (library not served):
// bitmaps and texts that replace the image of the sprite with the given key while a drawable plays.
package com.opensource.svgaplayer

import android.graphics.Bitmap
import android.text.TextPaint

class SVGADynamicEntity {
    internal val dynamicImages = HashMap<String, Bitmap>()
    internal val dynamicTexts = HashMap<String, Pair<String, TextPaint>>()

    fun setDynamicImage(bitmap: Bitmap, forKey: String) {
        dynamicImages[forKey] = bitmap
    }

    fun setDynamicText(text: String, textPaint: TextPaint, forKey: String) {
        dynamicTexts[forKey] = text to textPaint
    }

    fun clearDynamicObjects() {
        dynamicImages.clear()
        dynamicTexts.clear()
    }
}
