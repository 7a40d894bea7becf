package com.fenrivel.android.avatalk.base.utils

import android.content.Context
import android.widget.TextView
import androidx.annotation.FontRes
import androidx.core.content.res.ResourcesCompat

/**
 * Puts the app's font on text views, keeping their bold/italic style.
 */
object FontChangeUtil {

    @JvmStatic
    fun changeDefaultFont(context: Context, view: TextView, @FontRes fontRes: Int) {
        val font = try {
            ResourcesCompat.getFont(context, fontRes)
        } catch (e: Exception) {
            null
        } ?: return
        view.setTypeface(font, view.typeface?.style ?: 0)
    }
}
