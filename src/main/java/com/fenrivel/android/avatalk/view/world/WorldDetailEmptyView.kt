/*
 * Shows the empty state for a detail page, with the photo area set as tall as the window is wide.
 */
package com.fenrivel.android.avatalk.view.world

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.RelativeLayout
import com.fenrivel.android.avatalk.R
import com.fenrivel.android.avatalk.base.utils.DisplayUtils

class WorldDetailEmptyView  @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : RelativeLayout(context, attrs, defStyleAttr) {
    var photo_empty: View? = null;
    init{
        LayoutInflater.from(context).inflate(R.layout.world_detail_emptyview, this, true)
        photo_empty = findViewById(R.id.photo_empty)
        adjustEmptyPhoto()
    }

    private fun adjustEmptyPhoto(){
        val layoutParams = photo_empty?.layoutParams
        if(layoutParams != null){
            // The height uses the window width, so the photo area scales with the screen instead
            // of a fixed dp value.
            layoutParams.height = DisplayUtils.getWindowWidth()
        }
        photo_empty?.layoutParams = layoutParams
    }
}
