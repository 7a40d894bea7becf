/*
 * A row with a name, a value, and a tips icon, configured from XML attributes for the text and
 * background colour. In init, the layout is inflated and bound, the tips click is wired, the
 * attributes are read, and the result is applied through initView. The name and value setters
 * update the views straight away. The background colour only takes effect when initView runs.
 */
package com.fenrivel.android.avatalk.mvvm.anchor.ui.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.RelativeLayout
import com.fenrivel.android.avatalk.R
import com.fenrivel.android.avatalk.base.ext.clickWithTrigger
import com.fenrivel.android.avatalk.databinding.ViewMonthItemLayoutBinding
import com.fenrivel.android.avatalk.utils.ResourcesUtils

class MonthItemView  @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    RelativeLayout(context, attrs) {
    /**
     * This is null until init binds it, which is why every setter uses safe calls.
     */
    private var binding: ViewMonthItemLayoutBinding ?= null
    var itemNameText: String = ""
        set(value) {
            field = value
            binding?.itemName?.text = value
        }
    var itemValueText: String = ""
        set(value) {
            field = value
            binding?.itemValue?.text = value
        }
    /**
     * This field has no setter logic, so changing it after construction changes nothing until
     * initView is called again.
     */
    var itemBackColor: Int = ResourcesUtils.getColor(R.color.transparent)
    var tipClick :(()->Unit)? = null
    init {
        LayoutInflater.from(context).inflate(R.layout.view_month_item_layout, this, true)
        // Binding to this works because the layout was inflated with attachToRoot true, so its
        // views are children of this view.
        binding = ViewMonthItemLayoutBinding.bind(this)
        // tipClick is read at tap time, so a handler assigned after construction is still used.
        binding?.itemTips?.clickWithTrigger {
            tipClick?.invoke()
        }
        context.obtainStyledAttributes(attrs, R.styleable.MonthItemView).apply {
            // If the attribute is missing, the name falls back to an empty string.
            itemNameText = getString(R.styleable.MonthItemView_MonthItemView_itemText)?:""
            itemBackColor = getColor(R.styleable.MonthItemView_MonthItemView_itemBackColor,ResourcesUtils.getColor(R.color.transparent))
            // The styled attributes must be recycled once they have been read.
            recycle()
        }
        initView()
    }
    fun initView(){
        binding?.apply {
            itemName.text = itemNameText
        }
        setBackgroundColor(itemBackColor)
    }
    /**
     * Returns the tips icon when it is bound. Otherwise it falls back to the row itself, so
     * callers always get a non-null view.
     */
    fun getTipView():View{
        return binding?.itemTips?:this
    }
}
