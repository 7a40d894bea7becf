/*
 * Undo toolbar button that requests neither the container nor the keyboard. Its reset is empty
 * because it tracks no selection.
 */
package com.fenrivel.android.avatalk.mvvm.world.ui.widget.richtext.toolbaritems

import android.content.Context
import android.util.AttributeSet
import android.view.View

import com.fenrivel.android.avatalk.base.widget.IconfontTextView
import com.fenrivel.android.avatalk.mvvm.world.ui.widget.richtext.base.BaseFuntionButton

class RichTextToolbarItemUndo @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null
) : IconfontTextView(context, attrs), BaseFuntionButton {

    override fun needShowContainer(): Boolean {
        return false
    }

    override fun needShowKeyboard(): Boolean {
        return false
    }

    override fun reset() {

    }

    /**
     * Only the most recent callback stays active, because setOnClickListener replaces the previous
     * listener. The clicked view is forwarded.
     */
    override fun onClickListener(callback: (View) -> Unit) {
        setOnClickListener {
            callback.invoke(it)
        }
    }

}
