package com.fenrivel.android.im.uikit.component

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import com.fenrivel.android.im.uikit.databinding.WecoLineControllerViewNewBinding

/**
 * A settings row: a name (the layout's android:text), a content text or a switch, and an arrow.
 */
class LineControllerView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : LinearLayout(context, attrs) {

    val binding: WecoLineControllerViewNewBinding =
        WecoLineControllerViewNewBinding.inflate(LayoutInflater.from(context), this, true)

    init {
        // The row's name as the layout gives it (android:text).
        val a = context.obtainStyledAttributes(attrs, intArrayOf(android.R.attr.text))
        binding.name.text = a.getText(0)
        a.recycle()
    }

    /** The row's name as shown. */
    val mName: String?
        get() = binding.name.text?.toString()

    fun setName(name: String?) {
        binding.name.text = name
    }

    fun setTitleColor(color: Int) {
        binding.name.setTextColor(color)
    }

    fun setContent(content: String?) {
        binding.content.text = content
    }

    fun getContent(): String = binding.content.text.toString()

    /** Shows the switch (instead of the content) in the given state. */
    fun setChecked(checked: Boolean) {
        binding.btnSwitch.visibility = View.VISIBLE
        binding.btnSwitch.setToggleStatus(checked)
    }

    fun isChecked(): Boolean = binding.btnSwitch.getToggleStatus()

    /** Told the switch's new state when the user flips it. */
    fun setCheckListener(listener: ((View, Boolean) -> Unit)?) {
        binding.btnSwitch.setOnToggleChangeListener { checked -> listener?.invoke(this, checked) }
    }

    fun setCanNav(canNav: Boolean) {
        binding.rightArrow.visibility = if (canNav) View.VISIBLE else View.GONE
    }
}
