/*
 * Card view that shows a banner cover above an optional title and summary, drawn over a
 * gradient-clip background. The background drawable is created lazily and first used in `init`.
 * The setters update the child views directly. The property initializers do not run the setters,
 * so until a value is assigned, the children keep their layout defaults.
 */
package com.fenrivel.android.activity.ui.widget

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import com.fenrivel.android.activity.databinding.ViewCoverBinding
import com.fenrivel.android.avatalk.base.app.BaseApp
import com.fenrivel.android.avatalk.base.utils.ResourcesUtils
import com.fenrivel.android.model_library.model.BannerModel
import com.fenrivel.android.widget_library.R
import com.fenrivel.android.widget_library.drawable.GradientClipDrawable

class CoverView  @JvmOverloads constructor(context: Context, attr: AttributeSet? = null, defStyleAttr: Int = 0) : FrameLayout(context, attr, defStyleAttr) {

    private var binding: ViewCoverBinding
    /**
     * Two dp values become pixels as dp × density + 0.5; at a density of 3, 12 gives 36.5 and 4
     * gives 12.5. The app context's density is used, not this view's.
     */
    private val db2 by lazy {
        GradientClipDrawable(
            intArrayOf(
                ResourcesUtils.getColor(R.color.page_layer_color_card_bg)
            ),
            (12.0 * BaseApp.context.resources.displayMetrics.density + 0.5).toFloat(),
            (4.0 * BaseApp.context.resources.displayMetrics.density + 0.5).toFloat(),
            0F, intArrayOf()
        )
    }

    init {
        binding = ViewCoverBinding.inflate(LayoutInflater.from(context), this, true)
        // This is the first access to `db2`, so the lazy drawable is built here during
        // construction.
        binding.root.background = db2
    }

    var data: List<BannerModel> = emptyList()
        set(value) {
            field = value
            // `showPlaceIcon` is set before the list is given, so the placeholder setting applies
            // when the list is handed to the cover.
            binding.ivCover.showPlaceIcon = true
            binding.ivCover.dataList = data
        }

    var title: String? = ""
        set(value) {
            field = value
            // A null or empty title hides the text view without clearing its old text; a later
            // non-empty title shows it again.
            if (field.isNullOrEmpty()) {
                binding.tvTitle.visibility = View.GONE
            } else {
                binding.tvTitle.visibility = View.VISIBLE
                binding.tvTitle.text = field
            }
        }

    var summary: String? = ""
        set(value) {
            field = value
            // The summary follows the same rule as the title: null or empty hides it, and any
            // other text shows it.
            if (field.isNullOrEmpty()) {
                binding.tvSummary.visibility = View.GONE
            } else {
                binding.tvSummary.visibility = View.VISIBLE
                binding.tvSummary.text = field
            }
        }
}
