/*
 * Builds and shows two in-app dialogs, one with cancel and confirm buttons and one with a single
 * confirm button, through the same steps. Each rejects a missing or closing Activity, creates a
 * Dialog with a transparent, undimmed window and inflates a layout. It fills only the texts that
 * were given and wires each button to dismiss before calling its listener. Both builders then pass
 * the dialog to showDialog, which shows it only for a foreground Activity and sizes its window
 * after showing; the dialog is returned even when showDialog skipped showing it.
 */
package com.fenrivel.android.avatalk.base.widget.dialog

import android.app.Activity
import android.app.Dialog
import android.content.Context
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.widget.TextView
import androidx.appcompat.widget.AppCompatButton
import com.fenrivel.android.avatalk.base.utils.AppUtils
import com.fenrivel.android.avatalk.base.utils.DisplayUtils
import com.fenrivel.android.avatalk.base.widget.button.Web3CommonButton
import com.fenrivel.android.avatalk.widget.R

object LobbyDialogUtil {

    fun showCommonDialog(
        context: Context?,
        content: String?,
        cancelButton: String?,
        confirmButton: String?,
        cancelable: Boolean = true,
        title: String? = "",
        cancelListener: View.OnClickListener? = null,
        confirmListener: View.OnClickListener? = null
    ): Dialog? {
        // A null context, or an Activity that is finishing or destroyed, yields null, so callers
        // must handle a null dialog.
        if (context == null) return null
        if (context is Activity) {
            if (context.isFinishing || context.isDestroyed) return null
        }

        val dialog = Dialog(context, R.style.DialogTheme)

        dialog.window?.run {
            // The transparent background leaves only the inflated layout drawn, without the
            // theme's window background.
            setBackgroundDrawableResource(android.R.color.transparent)

            attributes.run {
                // 背景灰色消失
                dimAmount = 0f
                // Reassigning attributes makes the window apply the changed dimAmount.
                attributes = this
            }
        }

        val layout =
            LayoutInflater.from(context).inflate(R.layout.common_dialog_reverse_layout_web3, null)
        dialog.setContentView(layout)

        layout.findViewById<TextView>(R.id.tv_title)?.apply {
            // A null or empty title hides the title view instead of leaving an empty row.
            if (TextUtils.isEmpty(title)) {
                this.visibility = View.GONE
            } else {
                this.text = title
                this.visibility = View.VISIBLE
            }
        }

        // Empty or null content keeps whatever text the layout already holds.
        if (!TextUtils.isEmpty(content)) {
            layout.findViewById<TextView?>(R.id.tv_common_content)?.apply {
                text = content
            }
        }

        layout.findViewById<AppCompatButton>(R.id.tv_common_cancel)?.apply {
            // Button labels follow the same rule: an empty or null label keeps the layout's
            // default text.
            if (!TextUtils.isEmpty(cancelButton)) {
                this.text = cancelButton ?: ""
            }
            // The dialog is dismissed before the listener runs, so the listener sees it already
            // closing.
            this.setOnClickListener {
                dialog.dismiss()
                cancelListener?.onClick(it)
            }
        }

        layout.findViewById<Web3CommonButton>(R.id.tv_common_confirm)?.apply {
            if (!TextUtils.isEmpty(confirmButton)) {
                this.text = confirmButton
            }
            this.setOnClickListener {
                dialog.dismiss()
                confirmListener?.onClick(it)
            }
        }
        // cancelable sets both back-key cancelling and outside-touch cancelling at this point.
        dialog.setCancelable(cancelable)
        dialog.setCanceledOnTouchOutside(cancelable)
        showDialog(context, dialog)
        return dialog
    }

    fun showOneButtonDialog(
        context: Context?,
        content: String?,
        buttonStr: String?,
        confirmListener: View.OnClickListener?
    ): Dialog? {
        if (context == null) return null
        if (context is Activity) {
            if (context.isFinishing || context.isDestroyed) return null
        }

        val dialog = Dialog(context, R.style.DialogTheme)

        dialog.window?.run {
            setBackgroundDrawableResource(android.R.color.transparent)

            attributes.run {
                // 背景灰色消失
                dimAmount = 0f
                attributes = this
            }
        }

        val layout =
            LayoutInflater.from(context).inflate(R.layout.common_dialog_onebtn_layout_web3, null)
        dialog.setContentView(layout)

        if (!TextUtils.isEmpty(content)) {
            layout.findViewById<TextView?>(R.id.tv_common_content)?.apply {
                text = content
            }
        }

        layout.findViewById<Web3CommonButton>(R.id.tv_common_confirm)?.apply {
            if (!TextUtils.isEmpty(buttonStr)) {
                this.text = buttonStr
            }
            this.setOnClickListener {
                dialog.dismiss()
                confirmListener?.onClick(it)
            }
        }
        showDialog(context, dialog)
        return dialog
    }

    private fun showDialog(context: Context?, dialog: Dialog?) {
        if (context == null || dialog == null) return
        // For an Activity that is finishing or not in the foreground, the dialog is built but
        // never shown; a non-Activity context skips this check.
        if (context is Activity) {
            if (context.isFinishing || !AppUtils.isForeground(context)
            ) return
        }
        dialog.show()
        // This runs after show for both builders, turning outside-touch cancelling off.
        dialog.setCanceledOnTouchOutside(false)
        dialog.window?.apply {
            val lp: android.view.WindowManager.LayoutParams? = this.attributes
            // Width is the window width minus 40dp, 20dp per side; for example 1080px at density 3
            // gives 1080 - 120 = 960px, while height wraps the content.
            lp?.width = DisplayUtils.getWindowWidth() - DisplayUtils.dp2px(40f) // 20f dp边距
            lp?.height = android.view.WindowManager.LayoutParams.WRAP_CONTENT
            // Reassigning the attributes applies the new size to the shown window.
            this.attributes = lp
        }
    }
}
