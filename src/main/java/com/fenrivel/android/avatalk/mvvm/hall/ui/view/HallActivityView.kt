/*
 * Shows an activity icon with a tip label in a constraint layout that is inflated once in init.
 * Callers set the icon from either a drawable resource or an image URL. setMsgTip shows or hides
 * the label depending on whether its text is empty.
 */
package com.fenrivel.android.avatalk.mvvm.hall.ui.view

import android.content.Context
import android.util.AttributeSet
import android.view.View
import androidx.annotation.DrawableRes
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout

import com.fenrivel.android.avatalk.R
import com.fenrivel.android.avatalk.base.utils.glide.GlideUtil

/**
 * 消息数量tip标记
 */
class HallActivityView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : ConstraintLayout(context, attrs) {

    private var msgTip: AppCompatTextView? = null
    private var mActivityIcon:AppCompatImageView?=null
    init {
        inflate(context, R.layout.view_hall_activity_layout, this)
        // Both views are looked up only here. If the layout lacks either id, the field stays null
        // and the setters silently do nothing.
        msgTip = findViewById(R.id.activityNum)
        mActivityIcon = findViewById(R.id.activityIcon)
    }

    /**
     * 设置消息数量
     */
    fun setMsgTip(tip: String?) {
        if (tip.isNullOrEmpty().not()) {
            msgTip?.visibility = View.VISIBLE
            msgTip?.text = tip
        } else {
            // INVISIBLE keeps the label's space, unlike GONE, so the layout does not shift when
            // the tip empties.
            msgTip?.visibility = View.INVISIBLE

        }
    }

    fun setImageRes(@DrawableRes resID:Int){
        mActivityIcon?.setImageResource(resID)
    }

    fun setImageUrl(url:String?){
        // A null or empty URL leaves the current icon as it is.
        if (url.isNullOrEmpty().not()){
            GlideUtil.loadSmallImage(context, url,imageView = mActivityIcon)
        }
    }
}
