/*
 * Reuses the game confirm dialog as a single-button notice: the confirm button is hidden and the
 * cancel button is relabelled with the confirm string.
 */
package com.fenrivel.android.widget_library.dialog

import android.os.Bundle
import android.view.View
import androidx.fragment.app.FragmentManager
import com.fenrivel.android.widget_library.GameConfirmDialog
import com.fenrivel.android.widget_library.R

class CommConfirmDialog : GameConfirmDialog() {
    override fun initView() {
        super.initView()
        // INVISIBLE keeps the hidden button's space in the layout, unlike GONE.
        viewBinding.tvConfirm.visibility = View.INVISIBLE
        viewBinding.tvCancel.text = getString(R.string.confirm)
    }

    companion object {
        fun show(fragmentManager: FragmentManager, context: String, tag: String = "LogoutConfirmDialog"): CommConfirmDialog {
            val dialog = CommConfirmDialog().apply {
                // The text passed as the parameter named context is stored under the content key.
                arguments = Bundle().apply {
                    putString("content", context)
                }
            }
            dialog.show(fragmentManager, tag)
            return dialog
        }
    }
}
