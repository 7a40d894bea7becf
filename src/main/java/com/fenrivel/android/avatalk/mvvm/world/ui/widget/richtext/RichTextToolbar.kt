/*
 * Hosts a font-style fragment inside this toolbar's fragment container and passes that fragment's
 * style, size and alignment taps out through the toolbar's own listener properties. Editor state
 * flows the other way: updateCurrentStyle turns a list of RichEditor.TextStyle into selection
 * flags, and each flag's setter pushes the value into the fragment. mFragmentManager must be set
 * before showFontFragment, or the fragment is never shown.
 */
package com.fenrivel.android.avatalk.mvvm.world.ui.widget.richtext

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout

import androidx.fragment.app.FragmentManager

import com.fenrivel.android.avatalk.R
import com.fenrivel.android.avatalk.base.utils.LogUtils
import com.fenrivel.android.avatalk.databinding.WidgetRichtextToolbarBinding
import com.fenrivel.android.avatalk.mvvm.world.ui.widget.richtext.base.BaseInputLayout
import com.fenrivel.android.avatalk.mvvm.world.ui.widget.subfragment.ToolbarFontFragment

import jp.wasabeef.richeditor.RichEditor

/**
 * 富文本工具栏，转发[ToolbarFontFragment]中的字体样式和对齐方式事件
 */
class RichTextToolbar @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : LinearLayout(context, attrs), BaseInputLayout {
    /**
     * Assigned in init, so it is non-null once construction finishes; getFunctionContainer relies
     * on that.
     */
    var binding: WidgetRichtextToolbarBinding? = null

    /**
     * A single lazy instance, so the setters, initEvent and showFontFragment all use the same
     * fragment. initEvent runs in init, so the instance is created during construction.
     */
    private val mToolbarFontFragment by lazy { ToolbarFontFragment() }

    /**
     * The Boolean is the new on/off state reported by the fragment.
     */
    var onBoldListener: ((Boolean) -> Unit)? = null
    var onItalicListener: ((Boolean) -> Unit)? = null
    var onUnderlineListener: ((Boolean) -> Unit)? = null
    var onDeletelineListener: ((Boolean) -> Unit)? = null
    /**
     * Size and alignment callbacks carry no argument; the choice is implied by which listener
     * fires.
     */
    var onSmallListener: (() -> Unit)? = null
    var onStandardListener: (() -> Unit)? = null
    var onLargeListener: (() -> Unit)? = null
    var onExtraListener: (() -> Unit)? = null

    var onAlignmentDefaultListener: (() -> Unit)? = null
    var onAlignmentLeftListener: (() -> Unit)? = null
    var onAlignmentMiddleListener: (() -> Unit)? = null
    var onAlignmentRightListener: (() -> Unit)? = null

    /**
     * Each selection setter stores the value and copies it into the fragment, so the fragment
     * shows the editor's current style.
     */
    var boldSelected: Boolean = false
        set(value) {
            field = value
            mToolbarFontFragment.boldSelected = value
        }

    var italicSelected: Boolean = false
        set(value) {
            field = value
            mToolbarFontFragment.italicSelected = value
        }

    var underlineSelected: Boolean = false
        set(value) {
            field = value
            mToolbarFontFragment.underlineSelected = value
        }

    var deletelineSelected: Boolean = false
        set(value) {
            field = value
            mToolbarFontFragment.deletelineSelected = value
        }

    var smallSelected: Boolean = false
        set(value) {
            field = value
            mToolbarFontFragment.smallSelected = value
        }

    var standardSelected: Boolean = false
        set(value) {
            field = value
            mToolbarFontFragment.standardSelected = value
        }

    var largeSelected: Boolean = false
        set(value) {
            field = value
            mToolbarFontFragment.largeSelected = value
        }

    var extraSelected: Boolean = false
        set(value) {
            field = value
            mToolbarFontFragment.extraSelected = value
        }

    /**
     * Default alignment starts selected while the other three start cleared.
     */
    var alignDefault: Boolean = true
        set(value) {
            field = value
            mToolbarFontFragment.alignDefault = value
        }

    var alignLeft: Boolean = false
        set(value) {
            field = value
            mToolbarFontFragment.alignLeft = value
        }

    var alignRight: Boolean = false
        set(value) {
            field = value
            mToolbarFontFragment.alignRight = value
        }

    var alignMiddle: Boolean = false
        set(value) {
            field = value
            mToolbarFontFragment.alignMiddle = value
        }

    /**
     * Must be assigned by the owner before showFontFragment is called.
     */
    var mFragmentManager: FragmentManager? = null

    init {
        // attachToRoot is true, so the inflated layout becomes this LinearLayout's child.
        binding = WidgetRichtextToolbarBinding.bind(LayoutInflater.from(context).inflate(R.layout.widget_richtext_toolbar, this, true))

        // The forwarding lambdas read the toolbar's listener properties when an event fires, so
        // listeners assigned after construction still receive events.
        initEvent()
    }

    private fun initEvent() {
        // The safe-call invoke drops the event when no listener is set.
        mToolbarFontFragment.onBoldListener = {
            onBoldListener?.invoke(it)
        }
        mToolbarFontFragment.onItalicListener = {
            onItalicListener?.invoke(it)
        }
        mToolbarFontFragment.onUnderlineListener = {
            onUnderlineListener?.invoke(it)
        }
        mToolbarFontFragment.onDeletelineListener = {
            onDeletelineListener?.invoke(it)
        }

        mToolbarFontFragment.onSmallListener = {
            onSmallListener?.invoke()
        }
        mToolbarFontFragment.onStandardListener = {
            onStandardListener?.invoke()
        }
        mToolbarFontFragment.onLargeListener = {
            onLargeListener?.invoke()
        }
        mToolbarFontFragment.onExtraListener = {
            onExtraListener?.invoke()
        }

        mToolbarFontFragment.onAlignmentDefaultListener = {
            onAlignmentDefaultListener?.invoke()
        }
        mToolbarFontFragment.onAlignmentLeftListener = {
            onAlignmentLeftListener?.invoke()
        }
        mToolbarFontFragment.onAlignmentMiddleListener = {
            onAlignmentMiddleListener?.invoke()
        }
        mToolbarFontFragment.onAlignmentRightListener = {
            onAlignmentRightListener?.invoke()
        }
    }

    /**
     * 重置选中
     */
    fun resetSelect() {
        // The list holds only the font icon, so resetting clears just that icon's selected state.
        val iconList = arrayListOf(
            binding?.iconfFont
        )
        iconList.forEach { it?.isSelected = false }
    }

    /**
     * 显示[ToolbarFontFragment]
     */
    fun showFontFragment() {
        // Returns silently when no manager has been given.
        mFragmentManager ?: return
        // replace swaps in the same fragment instance each time; commitAllowingStateLoss lets the
        // commit go through even after state has been saved.
        mFragmentManager?.beginTransaction()?.replace(R.id.fragment_container, mToolbarFontFragment)?.commitAllowingStateLoss()
    }

    /**
     * Throws if binding is null.
     */
    override fun getFunctionContainer(): View = binding?.fragmentContainer!!

    fun updateCurrentStyle(styleList: List<RichEditor.TextStyle>) {
        LogUtils.d("RichTextToolbar", "updateCurrentStyle $styleList")
        // Bold is detected only by the B label, while italic, underline and strike-through also
        // match attribute values.
        boldSelected = styleList.firstOrNull { it.LABEL == "B" } != null
        italicSelected = hasItalic(styleList)
        underlineSelected = hasUnderline(styleList)
        deletelineSelected = hasDeleteline(styleList)
        // Example: a FONT style whose first attribute value is "6" makes only largeSelected true;
        // with no FONT style getFontSize returns "4", so standardSelected is true.
        smallSelected = getFontSize(styleList) == "3"
        standardSelected = getFontSize(styleList) == "4"
        largeSelected = getFontSize(styleList) == "6"
        extraSelected = getFontSize(styleList) == "7"
        // The four alignment flags are computed independently by substring search, so more than
        // one can be true, or none.
        alignDefault = hasJustify(styleList)
        alignLeft = hasLeft(styleList)
        alignRight = hasRight(styleList)
        alignMiddle = hasCenter(styleList)
    }

    private fun hasItalic(styleList: List<RichEditor.TextStyle>): Boolean {
        return styleList.any { it.LABEL == "I" } || hasAttrContains(styleList, "ITALIC")
    }

    private fun hasUnderline(styleList: List<RichEditor.TextStyle>): Boolean {
        return styleList.any { it.LABEL == "U" } || hasAttrContains(styleList, "UNDERLINE")
    }

    private fun hasDeleteline(styleList: List<RichEditor.TextStyle>): Boolean {
        return styleList.any { it.LABEL == "STRIKE" } || hasAttrContains(styleList, "LINE-THROUGH")
    }

    /**
     * Scans every attribute value of every style and returns on the first substring match; an
     * empty list gives false.
     */
    private fun hasAttrContains(styleList: List<RichEditor.TextStyle>, key: String): Boolean {
        styleList.forEach { style ->
            if (style.ATTR.isNotEmpty()) {
                if (style.ATTR.any { it.VALUE.contains(key) }) {
                    return true
                }
            }
        }
        return false
    }

    private fun getFontSize(styleList: List<RichEditor.TextStyle>): String {
        val sizeStyle = styleList.firstOrNull { it.LABEL == "FONT" }
        if (sizeStyle != null && sizeStyle.ATTR.isNotEmpty()) {
            // Uses the first attribute's value whatever that attribute is, so the FONT tag's size
            // is assumed to come first.
            return sizeStyle.ATTR[0].VALUE
        }
        // Without a usable FONT style the size counts as standard, "4".
        return STANDARD_SIZE.toString()
    }

    private fun hasJustify(styleList: List<RichEditor.TextStyle>): Boolean {
        return hasAttrContains(styleList, "JUSTIFY")
    }

    private fun hasLeft(styleList: List<RichEditor.TextStyle>): Boolean {
        return hasAttrContains(styleList, "LEFT")
    }

    private fun hasRight(styleList: List<RichEditor.TextStyle>): Boolean {
        return hasAttrContains(styleList, "RIGHT")
    }

    private fun hasCenter(styleList: List<RichEditor.TextStyle>): Boolean {
        return hasAttrContains(styleList, "CENTER")
    }

    companion object {
        /**
         * Within this class only STANDARD_SIZE is read; updateCurrentStyle compares against string
         * literals that equal these values.
         */
        const val SMALL_SIZE = 3
        const val STANDARD_SIZE = 4
        const val LARGE_SIZE = 6
        const val LARGER_SIZE = 7
    }
}
