/*
 * Redo toolbar button that requests neither the container nor the keyboard. Its reset is empty
 * because it keeps no selection state.
 */
package com.fenrivel.android.avatalk.mvvm.world.ui.widget.richtext.toolbaritems

import android.content.Context
import android.util.AttributeSet
import android.view.View

import com.fenrivel.android.avatalk.base.widget.IconfontTextView
import com.fenrivel.android.avatalk.mvvm.world.ui.widget.richtext.base.BaseFuntionButton

class RichTextToolbarItemRedo @JvmOverloads constructor(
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
     * Setting a listener again drops the earlier one, and the callback is handed the view that was
     * clicked.
     */
    override fun onClickListener(callback: (View) -> Unit) {
        setOnClickListener {
            callback.invoke(it)
        }
    }
}
