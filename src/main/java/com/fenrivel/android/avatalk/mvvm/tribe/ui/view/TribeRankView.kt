/*
 * Shows a tribe rank badge by inflating its layout once and letting callers push an already
 * formatted rank string into the rankNum text view.
 */
package com.fenrivel.android.avatalk.mvvm.tribe.ui.view

import android.content.Context
import android.util.AttributeSet
import android.view.View
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout
import com.fenrivel.android.avatalk.R

/**
 * 房族排名
 */
class TribeRankView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : ConstraintLayout(context, attrs) {

    private var mRankText: AppCompatTextView? = null

    init {
        View.inflate(context, R.layout.view_tribe_rank_layout, this)
        mRankText = findViewById(R.id.rankNum)
    }

    /**
     * The string is shown exactly as given; if the layout has no rankNum view, the call does
     * nothing.
     */
    fun setRankText(rank: String) {
        mRankText?.text = rank
    }
}
