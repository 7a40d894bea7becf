/*
 * Supplies a pull-to-refresh header on the SmartRefreshLayout classic header base, drawn from its
 * own layout. The init block inflates that layout into this view and hands its progress and arrow
 * views to the inherited fields, so the base class drives them during a refresh.
 */
package com.fenrivel.android.avatalk.view.home

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater

import com.fenrivel.android.avatalk.R
import com.scwang.smart.refresh.classics.ClassicsAbstract
import com.scwang.smart.refresh.header.ClassicsHeader

class EmptyHeader @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ClassicsAbstract<ClassicsHeader>(context, attrs, defStyleAttr) {

    init {
        val view = LayoutInflater.from(context).inflate(R.layout.view_home_refresh_header, this, true)
        mProgressView = view?.findViewById(R.id.mProgressView)
        mArrowView = view?.findViewById(R.id.mArrowView)
    }
}
