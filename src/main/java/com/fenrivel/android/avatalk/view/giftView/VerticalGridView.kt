/*
 * A LinearLayout that inflates its grid layout into itself and binds it. It then gives the
 * giftlist view a four-column grid. mData starts empty and no adapter is set here, so callers must
 * supply both.
 */
package com.fenrivel.android.avatalk.view.giftView

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.LinearLayout
import androidx.recyclerview.widget.GridLayoutManager
import com.fenrivel.android.avatalk.R
import com.fenrivel.android.avatalk.base.model.GiftModel
import com.fenrivel.android.avatalk.databinding.ViewVerticalGridviewBinding

/**
 * Description:垂直GridView 视图
 */
class VerticalGridView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null
) : LinearLayout(context, attrs) {

    val mData = ArrayList<GiftModel>()
    var binding: ViewVerticalGridviewBinding? = null

    init {
        binding = ViewVerticalGridviewBinding.bind(LayoutInflater.from(context).inflate(R.layout.view_vertical_gridview, this, true))
        // Four columns match the quarter-width item size in GiftViewSizeManager.
        binding?.giftlist?.layoutManager = GridLayoutManager(context, 4)
    }
}
