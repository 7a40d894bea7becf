package com.fenrivel.android.im.uikit.component

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.LinearLayout
import com.fenrivel.android.im.uikit.databinding.WecoTitleBarLayoutBinding

/**
 * A page title bar: a title in the middle, a back group on the left, an action group on the right.
 * The left group finishes its activity unless a click listener is set.
 */
class TitleBarLayout @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : LinearLayout(context, attrs) {

    val binding: WecoTitleBarLayoutBinding = WecoTitleBarLayoutBinding.inflate(LayoutInflater.from(context), this, true)

    init {
        binding.pageTitleLeftGroup.setOnClickListener { (context as? android.app.Activity)?.finish() }
    }

    fun setTitle(title: CharSequence?) {
        binding.pageTitle.text = title
    }

    fun setOnLeftClickListener(listener: OnClickListener?) {
        binding.pageTitleLeftGroup.setOnClickListener(listener)
    }

    fun setOnRightClickListener(listener: OnClickListener?) {
        binding.pageTitleRightGroup.setOnClickListener(listener)
    }
}
