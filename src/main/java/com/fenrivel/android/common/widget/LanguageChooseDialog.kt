/*
 * Bottom dialog with two language buttons and a cancel button, built in the base constructor from
 * the layout a subclass supplies through getLayoutResId. The language buttons pass the tapped view
 * to the stored listener and then dismiss, while cancel only dismisses.
 */
package com.fenrivel.android.common.widget

import android.content.Context
import android.view.View
import com.fenrivel.android.avatalk.base.ext.clickWithTrigger
import com.fenrivel.android.common.R

abstract class LanguageChooseDialog(context: Context) : BaseBottomDialog(context) {
    var mListener: View.OnClickListener? = null
    abstract override fun getLayoutResId(): Int

    init {
        rootView.findViewById<View>(R.id.en).clickWithTrigger {
            // The listener is read at click time, so it can be set after construction, and with
            // none set the tap just dismisses.
            mListener?.onClick(it)
            dismiss()
        }
        rootView.findViewById<View>(R.id.ar).clickWithTrigger {
            mListener?.onClick(it)
            dismiss()
        }
        rootView.findViewById<View>(R.id.cancel).clickWithTrigger {
            dismiss()
        }
    }

    fun setOnClickListener(listener: View.OnClickListener) {
        mListener = listener
    }
}
