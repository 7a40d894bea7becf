/*
 * A top bar that inflates its layout into itself and, once initEvent has been called, jumps its
 * motion layout to the middle of its transition when the Active view is clicked.
 */
package com.fenrivel.android.avatalk.view.growsystem

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.LinearLayout
import com.fenrivel.android.avatalk.R
import com.fenrivel.android.avatalk.base.binding.viewbind.ViewGroupViewBinding
import com.fenrivel.android.avatalk.base.ext.clickWithTrigger
import com.fenrivel.android.avatalk.databinding.ViewGrowSystemTopbarBinding

//成长系统顶部菜单栏
class GrowSystemTopBar @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr) {


    private val binding: ViewGrowSystemTopbarBinding by ViewGroupViewBinding(
        ViewGrowSystemTopbarBinding::class.java, LayoutInflater.from(context)
    )

    init {
        // Attaches the inflated layout to this bar as its own children.
        LayoutInflater.from(context).inflate(R.layout.view_grow_system_topbar, this)
    }


    /**
     * The owner must call this after construction, because init does not register the click
     * handler.
     */
    fun initEvent() {
        binding.Active.clickWithTrigger {
            // Setting progress jumps straight to the halfway point of the transition instead of
            // animating there.
            binding.motionLayout.progress = 0.5f
        }

    }


}
