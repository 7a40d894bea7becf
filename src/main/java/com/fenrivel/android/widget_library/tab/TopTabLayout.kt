/*
 * Two-tab switcher that styles the selected tab with a side-specific background, the dark text
 * colour and bold type, and the other tab with a transparent background and normal type. The
 * constructor inflates the layout and applies autoRTL to both tabs and the container. It then
 * makes bold and normal typefaces from tab1 and selects index 0. onTabClick connects taps to a
 * caller callback followed by changeState. Calling changeState on its own restyles the tabs
 * without notifying anyone.
 */
package com.fenrivel.android.widget_library.tab

import android.content.Context
import android.graphics.Color
import android.graphics.Typeface
import android.util.AttributeSet
import android.view.LayoutInflater

import androidx.constraintlayout.widget.ConstraintLayout

import com.fenrivel.android.avatalk.base.ext.clickWithTrigger
import com.fenrivel.android.widget_library.R
import com.fenrivel.android.widget_library.autoRTL
import com.fenrivel.android.widget_library.databinding.LayoutWidgetTopTabBinding

class TopTabLayout : ConstraintLayout {

    internal lateinit var binding: LayoutWidgetTopTabBinding

    /**
     * Stays -1 only until the constructor calls changeState(0); a tap on the tab at this index is
     * ignored.
     */
    private var currentSelectedIndex = -1
    /**
     * Lazy because binding is assigned in the constructor; each tab's position in the array is the
     * index passed to callbacks and to changeState.
     */
    private val tabs by lazy { arrayOf(binding.tab1, binding.tab2) }

    private val sceneids = arrayOf(R.id.start, R.id.end)

    constructor(context: Context) : this(context, null)

    constructor(context: Context, attr: AttributeSet?) : this(context, attr, 0)
    constructor(context: Context, attr: AttributeSet?, defStyleAttr: Int) : super(
        context,
        attr,
        defStyleAttr
    ) {
        binding = LayoutWidgetTopTabBinding.inflate(LayoutInflater.from(context), this, true)
        autoRTL(binding.tab1)
        autoRTL(binding.tab2)
        autoRTL(binding.rootContainer)

        // Both typefaces must be set before changeState(0) below, which reads both lateinit
        // fields.
        val tf = binding.tab1.typeface
        // 以 tab1 的字体为基础创建粗体/常规字体
        typeFace_Bold = Typeface.create(tf, Typeface.BOLD)
        typeFace_NORMAL = Typeface.create(tf, Typeface.NORMAL)
        changeState(0)


    }

    private lateinit var typeFace_Bold: Typeface
    private lateinit var typeFace_NORMAL: Typeface

    /**
     * The callback runs before changeState, so while it runs, currentSelectedIndex still holds the
     * previous tab.
     */
    fun onTabClick(onTabSelectedEvent: (index: Int) -> Unit) {
        tabs.forEachIndexed { index, textView ->
            textView.clickWithTrigger {
                if (currentSelectedIndex != index) {
                    onTabSelectedEvent(index)
                    changeState(index)
                }
            }
        }
    }

    fun changeState(index: Int) {
        currentSelectedIndex = index
        // Any index other than 0 or 1 is stored but leaves the styling of both tabs unchanged.
        when (index) {
            0 -> {
                binding.tab1.setBackgroundResource(R.drawable.top_tab_bg_left)
                binding.tab2.setBackgroundResource(R.drawable.transparent_bg)
                binding.tab1.setTextColor(Color.parseColor("#333333"))
                binding.tab2.setTextColor(Color.parseColor("#66FFFFFF"))
                binding.tab1.typeface =typeFace_Bold
                binding.tab2.typeface =typeFace_NORMAL

            }
            1 -> {
                binding.tab1.setBackgroundResource(R.drawable.transparent_bg)
                binding.tab2.setBackgroundResource(R.drawable.top_tab_bg_right)
                binding.tab1.setTextColor(Color.parseColor("#66FFFFFF"))
                binding.tab2.setTextColor(Color.parseColor("#333333"))
                binding.tab1.typeface = typeFace_NORMAL
                binding.tab2.typeface = typeFace_Bold
            }
        }
    }
}
