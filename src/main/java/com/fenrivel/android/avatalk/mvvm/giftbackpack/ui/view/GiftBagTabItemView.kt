/*
 * Tab cell with a label and a red tip dot. The label comes from the tabText XML attribute or the
 * tabText property, and callers can recolor the label or toggle the dot.
 */
package com.fenrivel.android.avatalk.mvvm.giftbackpack.ui.view

import android.content.Context
import android.util.AttributeSet
import android.view.View
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout
import com.fenrivel.android.avatalk.R

class GiftBagTabItemView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : ConstraintLayout(context, attrs) {

    private var mTabText: AppCompatTextView? = null
    private var mTabTip: View? = null

    var tabText = ""
        set(value) {
            field = value
            mTabText?.text = value
        }

    init {
        View.inflate(context, R.layout.view_gift_bag_tab_item_layout, this)
        mTabText = findViewById(R.id.tabText)
        mTabTip = findViewById(R.id.redTip)
        // The TypedArray must be recycled once read; a missing tabText attribute yields an empty
        // label.
        val typedArray = context.obtainStyledAttributes(attrs, R.styleable.GiftBagTabItemView)
        tabText = typedArray.getString(R.styleable.GiftBagTabItemView_tabText) ?: ""
        typedArray.recycle()
        mTabText?.text = tabText
    }


    fun setTabTextColor(color: Int) {
        mTabText?.setTextColor(color)
    }

    fun setTabTipVisible(tip: Boolean) {
        // INVISIBLE keeps the dot's space in the layout when hidden.
        mTabTip?.visibility = if (tip) VISIBLE else INVISIBLE
    }
}
