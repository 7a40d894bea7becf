/*
 * Bottom dialog with two language options and a cancel action. Tapping either language passes the
 * tapped view to mListener and then closes the dialog; cancel only closes it. The listener can be
 * set directly or through setOnClickListener.
 */
package com.fenrivel.android.avatalk.dialog

import android.content.Context
import android.view.View
import com.fenrivel.android.avatalk.R
import com.fenrivel.android.avatalk.base.BaseBottomDialog
import com.fenrivel.android.avatalk.base.binding.viewbind.DialogViewBinding
import com.fenrivel.android.avatalk.base.ext.clickWithTrigger
import com.fenrivel.android.avatalk.databinding.DialogLanguageChooseBinding

class LanguageChooseDialog(context: Context) : BaseBottomDialog(context) {

    private val binding by DialogViewBinding(DialogLanguageChooseBinding::class.java)
    var mListener: View.OnClickListener? = null

    /**
     * Both language rows share one listener, so the receiver must tell English from Arabic by the
     * clicked view, such as its id.
     */
    init {
        with(binding){
            en.clickWithTrigger {
                mListener?.onClick(it)
                dismiss()
            }
            ar.clickWithTrigger {
                mListener?.onClick(it)
                dismiss()
            }
            cancel.clickWithTrigger {
                dismiss()
            }
        }
    }

    override fun getLayoutResId(): Int {
        return R.layout.dialog_language_choose
    }
    fun setOnClickListener(listener: View.OnClickListener) {
        mListener = listener
    }
}
