/*
 * A row of three text tabs inflated from a layout. Clicking one, directly or through
 * setCurrentTab, clears the highlight on all three, marks the clicked tab with a bottom drawable
 * and white text, and reports its index 0, 1 or 2 to onTabClickListener. tabType is read from XML
 * attributes when the view is built, falling back to singleType.
 */
package com.fenrivel.android.avatalk.view.giftbag

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.RelativeLayout
import android.widget.TextView

import com.fenrivel.android.avatalk.R
import com.fenrivel.android.avatalk.base.utils.ResourcesUtils

class GiftBagAuthorityTab @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int =
        0) : RelativeLayout(context, attrs, defStyleAttr) {

    var tagGift: TextView? = null
    var tagPrivilegeGift: TextView? = null
    var tagBlindbox: TextView? = null

    var tabType = singleType
    var onTabClickListener: ((Type: Int) -> Unit)? = null

    companion object {
        const val singleType = 1
        const val multipleType = 2
    }

    init {
        // The styled attributes are read and recycled before anything is inflated. initEvent must
        // run after initView, because the listeners attach to the views it finds, and a tab that
        // was not found gets no listener.
        val ta = context.obtainStyledAttributes(attrs,
                R.styleable.GiftBagAuthorityTab)
        tabType = ta.getInt(R.styleable.GiftBagAuthorityTab_tabType, singleType)
        ta.recycle()
        initView(context)
        initEvent()
    }

    /**
     * Selection goes through performClick, so a programmatic choice also fires onTabClickListener,
     * just like a tap. An index outside 0–2 does nothing.
     */
    fun setCurrentTab(tabIndex : Int) {
        when(tabIndex) {
            0 -> {
                tagGift?.performClick()
            }
            1 -> {
                tagPrivilegeGift?.performClick()
            }
            2 -> {
                tagBlindbox?.performClick()
            }
        }
    }

    private fun initView(context: Context) {
        val view = LayoutInflater.from(context).inflate(R.layout.widget_gift_bag_tab, this, true)
        tagGift = view.findViewById(R.id.tagGift)
        tagPrivilegeGift = view.findViewById(R.id.tagPrivilegeGift)
        tagBlindbox = view.findViewById(R.id.tagBlindbox)
    }

    private fun initEvent() {
        tagGift?.setOnClickListener {
            // Clearing every tab before highlighting the clicked one leaves exactly one tab
            // highlighted.
            resetStatus()
            setSelectedStatus(tagGift)
            onTabClickListener?.invoke(0)
        }
        tagPrivilegeGift?.setOnClickListener {
            resetStatus()
            setSelectedStatus(tagPrivilegeGift)
            onTabClickListener?.invoke(1)
        }
        tagBlindbox?.setOnClickListener {
            resetStatus()
            setSelectedStatus(tagBlindbox)
            onTabClickListener?.invoke(2)
        }
    }


    private fun resetStatus() {
        setUnselectedStatus(tagGift)
        setUnselectedStatus(tagPrivilegeGift)
        setUnselectedStatus(tagBlindbox)
    }

    private fun setUnselectedStatus(textView: TextView?) {
        textView?.setCompoundDrawables(null,null, null, null)
        textView?.setTextColor(ResourcesUtils.getColor(R.color.base_color_light_gray))
    }

    private fun setSelectedStatus(textView: TextView?) {
        val bottomBg = ResourcesUtils.getDrawable(R.drawable.bg_btn_bottom_white)
        // setCompoundDrawables draws using the drawable's current bounds, so the bounds are set
        // here to its minimum size. With empty bounds the underline would not show.
        bottomBg.setBounds(0, 0, bottomBg.minimumWidth, bottomBg.minimumHeight);
        textView?.setCompoundDrawables(null,null, null, bottomBg)
        textView?.setTextColor(ResourcesUtils.getColor(R.color.white))
    }
}
