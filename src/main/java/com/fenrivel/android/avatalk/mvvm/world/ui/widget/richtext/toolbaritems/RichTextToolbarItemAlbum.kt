/*
 * Album toolbar button that asks for neither the function container nor the keyboard. It keeps no
 * state, so reset does nothing.
 */
package com.fenrivel.android.avatalk.mvvm.world.ui.widget.richtext.toolbaritems

import android.content.Context
import android.util.AttributeSet
import android.view.View

import com.fenrivel.android.avatalk.base.widget.IconfontTextView
import com.fenrivel.android.avatalk.mvvm.world.ui.widget.richtext.base.BaseFuntionButton

class RichTextToolbarItemAlbum @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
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
     * Wraps the callback in setOnClickListener, which replaces any earlier listener, and passes
     * the clicked view through unchanged.
     */
    override fun onClickListener(callback: (View) -> Unit) {
        setOnClickListener {
            callback.invoke(it)
        }
    }
}
