/*
 * Font toolbar button whose selected state picks the panel. When selected it asks for the function
 * container, and when unselected it asks for the keyboard, so the two queries always return
 * opposite values.
 */
package com.fenrivel.android.avatalk.mvvm.world.ui.widget.richtext.toolbaritems

import android.content.Context
import android.util.AttributeSet
import android.view.View

import com.fenrivel.android.avatalk.base.utils.LogUtils
import com.fenrivel.android.avatalk.base.widget.IconfontTextView
import com.fenrivel.android.avatalk.mvvm.world.ui.widget.richtext.base.BaseFuntionButton

/**
 * 工具栏的字体按钮：选中时显示container，未选中时显示键盘
 */
class RichTextToolbarItemFont @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : IconfontTextView(context, attrs), BaseFuntionButton {
    override fun needShowKeyboard(): Boolean {
        return !isSelected
    }

    override fun needShowContainer(): Boolean {
        // Logs the current selection each time a host asks, before answering.
        LogUtils.d("RichTextToolbarItemFont", "isSelected:$isSelected")
        return isSelected
    }

    /**
     * Clears the selection, so afterwards the button asks for the keyboard again.
     */
    override fun reset() {
        isSelected = false
    }

    override fun onClickListener(callback: (View) -> Unit) {
        setOnClickListener {
            callback.invoke(it)
        }
    }
}
