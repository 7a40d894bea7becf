/*
 * Shows a like icon with its count, and update switches the image and the count colour between a
 * liked look and an unliked look.
 */
package com.fenrivel.android.avatalk.mvvm.world.ui.view

import android.content.Context
import android.util.AttributeSet
import android.view.View
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout
import com.fenrivel.android.avatalk.R
import com.fenrivel.android.avatalk.utils.ResourcesUtils

class PraiseCommentView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    ConstraintLayout(context, attrs) {
    var mPraiseIcon: AppCompatImageView? = null
    var mPraiseCount: AppCompatTextView? = null
    /**
     * Inflating with this as the root attaches the layout and returns this, so the lookups search
     * the inflated children. If an id is absent, its field stays null and update skips that view.
     */
    init {
        View.inflate(context, R.layout.view_praise_comment_layout, this).apply {
            mPraiseIcon = findViewById(R.id.praiseIcon)
            mPraiseCount = findViewById(R.id.praiseCount)
        }
    }

    /**
     * thumbsCount is shown exactly as given. When thumbs is true, the view shows the like image
     * with theme_color_red text; when false, the gray image with color_585C66 text.
     */
    fun update(thumbs: Boolean, thumbsCount: String) {
        mPraiseCount?.text = thumbsCount
        if (thumbs) {
            mPraiseIcon?.setImageResource(R.mipmap.world_ic_like)
            mPraiseCount?.setTextColor(ResourcesUtils.getColor(R.color.theme_color_red))
        } else {
            mPraiseIcon?.setImageResource(R.mipmap.world_ic_like_gray)
            mPraiseCount?.setTextColor(ResourcesUtils.getColor(R.color.color_585C66))
        }
    }
}
