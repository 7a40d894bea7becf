/*
 * A tab bar view that inflates a layout holding a MotionLayout and five tab item views, and keeps
 * one tab shown in white while the others are light gray. Each tap clears all five colors, colors
 * the tapped tab white, moves the MotionLayout to that tab's state, and then passes the tab's
 * constant to onTabClickListener. setCurrentTab selects a tab by simulating a click, so it follows
 * the same path, including the listener callback. Tip dots and visibility are set for each tab
 * through the same index constants.
 */
package com.fenrivel.android.avatalk.view.giftbag

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.RelativeLayout
import androidx.constraintlayout.motion.widget.MotionLayout
import com.fenrivel.android.avatalk.R
import com.fenrivel.android.avatalk.base.ext.clickWithTrigger
import com.fenrivel.android.avatalk.base.utils.ResourcesUtils
import com.fenrivel.android.avatalk.mvvm.giftbackpack.ui.view.GiftBagTabItemView

class GiftBagTab : RelativeLayout {

    companion object {
        /**
         * The values 0 to 4 are the indexes that setCurrentTab, setTabTipVisible and setTabVisible
         * accept and that are passed to onTabClickListener. Any other value, including
         * FAST_OPERATOR, matches no branch and is ignored.
         */
        const val TAB_GIFT = 0
        const val TAB_PRIVILEGE_GIFT = 1
        const val TAB_BLIND_BOX = 2
        const val TAB_GIFT_BAG = 3
        const val TAB_GIFT_MALL = 4
        //快捷赠送
        const val FAST_OPERATOR = 5

        //1-基础标签tab栏
        const val singleType = 1

        //2-带盲盒独立tab栏
        const val multipleType = 2
    }
    /**
     * tab样式：默认：1 基础标签：singleType   多样式：2 盲盒独立：multipleType
     */
    var tabType: Int = singleType
    /**
     * These stay null until initView runs in the constructor. They are looked up by id in the
     * inflated layout, and every use goes through a null-safe call, so a missing view makes that
     * tab a silent no-op.
     */
    var mMotionLayout: MotionLayout? = null
    var tagGift: GiftBagTabItemView? = null
    var tagPrivilegeGift: GiftBagTabItemView? = null
    var tagBlindbox: GiftBagTabItemView? = null
    var tagGiftBag: GiftBagTabItemView? = null
    var tagGiftMall: GiftBagTabItemView? = null

    /**
     * Invoked last in each tab handler with a TAB_ constant, after the colors and transition have
     * been applied. When it is null, taps only update the view.
     */
    var onTabClickListener: ((Int) -> Unit)? = null

    constructor(context: Context) : this(context, null)

    constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, 0)

    /**
     * Reads tabType from the GiftBagTab styleable, falling back to singleType, and recycles the
     * TypedArray before building views. initView must run before initEvent because the listeners
     * attach to the views it finds.
     */
    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr) {
        val typedArray = context.obtainStyledAttributes(attrs, R.styleable.GiftBagTab)
        tabType = typedArray.getInt(R.styleable.GiftBagTab_tabType, singleType)
        typedArray.recycle()
        initView(context)
        initEvent()
    }


    private fun initView(context: Context) {
        // With attachToRoot set to true, the layout becomes a child of this RelativeLayout and the
        // call returns this view, so findViewById searches the new children.
        val view = LayoutInflater.from(context).inflate(R.layout.widget_gift_bag_tab, this, true)
        mMotionLayout = view.findViewById(R.id.giftTabMotionLayout)
        tagGift = view.findViewById(R.id.tagGift)
        tagPrivilegeGift = view.findViewById(R.id.tagPrivilegeGift)
        tagBlindbox = view.findViewById(R.id.tagBlindbox)
        tagGiftBag = view.findViewById(R.id.tagGiftBag)
        tagGiftMall = view.findViewById(R.id.tagGiftMall)
    }

    private fun initEvent() {
        // Every handler runs in the same order: reset all colors, select the tapped tab, animate,
        // then notify. The listener therefore sees the new selection already drawn.
        tagGift?.setOnClickListener {
            resetStatus()
            setSelectedStatus(tagGift)
            mMotionLayout?.transitionToState(R.id.motionTabGift)
            onTabClickListener?.invoke(TAB_GIFT)
        }
        tagPrivilegeGift?.setOnClickListener {
            resetStatus()
            setSelectedStatus(tagPrivilegeGift)
            mMotionLayout?.transitionToState(R.id.motionTabPrivilegeGift)
            onTabClickListener?.invoke(TAB_PRIVILEGE_GIFT)
        }
        tagBlindbox?.setOnClickListener {
            resetStatus()
            setSelectedStatus(tagBlindbox)
            mMotionLayout?.transitionToState(R.id.motionTabBlindbox)
            onTabClickListener?.invoke(TAB_BLIND_BOX)
        }

        // The last two tabs are wired with clickWithTrigger rather than setOnClickListener, and
        // setCurrentTab reaches them through performClick.
        tagGiftBag?.clickWithTrigger {
            resetStatus()
            setSelectedStatus(tagGiftBag)
            mMotionLayout?.transitionToState(R.id.motionTagGiftBag)
            onTabClickListener?.invoke(TAB_GIFT_BAG)
        }

        tagGiftMall?.clickWithTrigger {
            resetStatus()
            setSelectedStatus(tagGiftMall)
            mMotionLayout?.transitionToState(R.id.motionTagGiftMall)
            onTabClickListener?.invoke(TAB_GIFT_MALL)
        }
    }

    /**
     * Calls performClick instead of setting state directly. For example, index 2 colors the blind
     * box tab, transitions to motionTabBlindbox and calls onTabClickListener with 2, just like a
     * user tap.
     */
    fun setCurrentTab(tabIndex: Int) {
        when (tabIndex) {
            TAB_GIFT -> {
                tagGift?.performClick()
            }
            TAB_PRIVILEGE_GIFT -> {
                tagPrivilegeGift?.performClick()
            }
            TAB_BLIND_BOX -> {
                tagBlindbox?.performClick()
            }
            TAB_GIFT_BAG -> {
                tagGiftBag?.performClick()
            }
            TAB_GIFT_MALL -> {
                tagGiftMall?.performClick()
            }
        }
    }

    /**
     * All five tabs are unselected rather than only the previous one, so the view never needs to
     * track which tab is current.
     */
    private fun resetStatus() {
        setUnselectedStatus(tagGift)
        setUnselectedStatus(tagPrivilegeGift)
        setUnselectedStatus(tagBlindbox)
        setUnselectedStatus(tagGiftBag)
        setUnselectedStatus(tagGiftMall)
    }

    private fun setUnselectedStatus(tabView: GiftBagTabItemView?) {
        tabView?.setTabTextColor(ResourcesUtils.getColor(R.color.base_color_light_gray))
    }

    private fun setSelectedStatus(tabView: GiftBagTabItemView?) {
        tabView?.setTabTextColor(ResourcesUtils.getColor(R.color.white))
    }

    /**
     * 显示隐藏对应tab的红点
     */
    fun setTabTipVisible(tabIndex: Int, tipVisible: Boolean) {
        when (tabIndex) {
            TAB_GIFT -> {
                tagGift?.setTabTipVisible(tipVisible)
            }
            TAB_PRIVILEGE_GIFT -> {
                tagPrivilegeGift?.setTabTipVisible(tipVisible)
            }
            TAB_BLIND_BOX -> {
                tagBlindbox?.setTabTipVisible(tipVisible)
            }
            TAB_GIFT_BAG -> {
                tagGiftBag?.setTabTipVisible(tipVisible)
            }
            TAB_GIFT_MALL -> {
                tagGiftMall?.setTabTipVisible(tipVisible)
            }
        }
    }

    /**
     * 显示隐藏对应tab标签
     */
    fun setTabVisible(tabIndex: Int, visible: Boolean) {
        // Hidden tabs use INVISIBLE rather than GONE, so they keep their space and the other tabs
        // do not shift. A hidden tab can still be selected through setCurrentTab.
        when (tabIndex) {
            TAB_GIFT -> {
                tagGift?.visibility = if (!visible) View.INVISIBLE else View.VISIBLE
            }
            TAB_PRIVILEGE_GIFT -> {
                tagPrivilegeGift?.visibility = if (!visible) View.INVISIBLE else View.VISIBLE
            }
            TAB_BLIND_BOX -> {
                tagBlindbox?.visibility = if (!visible) View.INVISIBLE else View.VISIBLE
            }
            TAB_GIFT_BAG -> {
                tagGiftBag?.visibility = if (!visible) View.INVISIBLE else View.VISIBLE
            }
            TAB_GIFT_MALL -> {
                tagGiftMall?.visibility = if (!visible) View.INVISIBLE else View.VISIBLE
            }
        }
    }
}
