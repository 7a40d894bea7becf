/*
 * Shows the banner position as one-based "current/total" text. Setting either property refreshes
 * the label at once, so callers never call updateUI themselves.
 */
package com.fenrivel.android.avatalk.view.world

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.RelativeLayout
import android.widget.TextView
import com.fenrivel.android.avatalk.R

class WorldBannerPageTips @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : RelativeLayout(context, attrs, defStyleAttr) {
    var currentIndex = 0
        set(value) {
            field = value
            updateUI()
        }

    var pageSize = 0
        set(value) {
            field = value
            updateUI()
        }

    var tvPageTips: TextView? = null
    /**
     * Property initializers write the backing fields without calling the setters, so the label is
     * filled in here after inflation.
     */
    init {
        LayoutInflater.from(context).inflate(R.layout.widget_banner_page_tips, this, true);
        tvPageTips  = findViewById(R.id.tvPageTips)
        updateUI()
    }

    fun updateUI() {
        // currentIndex is zero-based: index 0 with pageSize 5 shows "1/5".
        tvPageTips?.text = "${currentIndex + 1}/${pageSize}";
    }

}
