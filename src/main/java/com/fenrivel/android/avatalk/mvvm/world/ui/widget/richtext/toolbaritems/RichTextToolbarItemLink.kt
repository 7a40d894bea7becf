/*
 * Link toolbar button that needs neither the function container nor the keyboard. It holds no
 * state for reset to clear.
 */
package com.fenrivel.android.avatalk.mvvm.world.ui.widget.richtext.toolbaritems

import android.content.Context
import android.util.AttributeSet
import android.view.View

import com.fenrivel.android.avatalk.base.widget.IconfontTextView
import com.fenrivel.android.avatalk.mvvm.world.ui.widget.richtext.base.BaseFuntionButton

class RichTextToolbarItemLink @JvmOverloads constructor(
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
     * Each call replaces the view's previous click listener, and the callback receives the clicked
     * view itself.
     */
    override fun onClickListener(callback: (View) -> Unit) {
        setOnClickListener {
            callback.invoke(it)
        }
    }

}
