/*
 * Bottom popup for editing text, prefilled from text, with a live counter capped at 50 and a clear
 * button. A TextWatcher set up in onCreate drives the clear button's visibility and the counter,
 * and it cuts input back when it runs over the limit. Confirm hands the current text to
 * onConfirmClick and then dismisses, while close only dismisses.
 */
package com.fenrivel.android.avatalk.mvvm.hall.ui.redbox

import android.annotation.SuppressLint
import android.content.Context
import android.text.Editable
import android.text.TextWatcher
import android.view.View

import androidx.appcompat.widget.AppCompatEditText
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView

import com.lxj.xpopup.core.BottomPopupView
import com.fenrivel.android.avatalk.R
import com.fenrivel.android.avatalk.base.utils.StringUtils

@SuppressLint("ViewConstructor")
class InputBottomDialog(c: Context, val text: String?, private val onConfirmClick: (String)->Unit) : BottomPopupView(c) {

    /**
     * Bound in onCreate and null before that, which is why every use goes through a safe call.
     */
    private var dialogEdit: AppCompatEditText? = null

    private val maxLength = 50

    override fun getImplLayoutId(): Int {
        return R.layout.dialog_input_layout
    }

    override fun onCreate() {
        val dialogClose = findViewById<AppCompatTextView>(R.id.dialogClose)
        val dialogBtnConfirm = findViewById<AppCompatTextView>(R.id.dialogBtnConfirm)
        val dialogBtnClear = findViewById<AppCompatImageView>(R.id.dialogBtnClear)
        val textCount = findViewById<AppCompatTextView>(R.id.dialogTextCount)

        // The counter starts at 0. The prefill just below runs before the watcher is attached, so
        // the prefill changes neither this count nor the clear button.
        textCount.text = "0/$maxLength"

        dialogEdit = findViewById(R.id.dialogEdit)
        setEditText(text ?: "")

        dialogEdit?.addTextChangedListener(object: TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                dialogBtnClear.visibility = if(s.isNullOrEmpty()) View.GONE else View.VISIBLE

                // Over the limit, the text is cut back to maxLength
                val textLength = StringUtils.getTextLength(s.toString())
                if(textLength <= maxLength) {
                    textCount.text = "$textLength/$maxLength"
                }else{
                    // setEditText fires this watcher again with the shortened text, so that nested
                    // call updates the counter. It also moves the cursor to the end.
                    val str = StringUtils.getTextLength(s.toString(), maxLength)
                    setEditText(str)
                }

            }

            override fun afterTextChanged(s: Editable?) {}
        })

        dialogClose.setOnClickListener {
            hideKeyBoard()
            dismiss()
        }

        dialogBtnConfirm.setOnClickListener {
            hideKeyBoard()

            // If the field or its text is null, the callback gets an empty string. The dialog is
            // dismissed only after the callback returns.
            onConfirmClick(dialogEdit?.text?.toString() ?: "")
            dismiss()
        }

        dialogBtnClear.setOnClickListener {
            // Setting empty text fires the watcher, which hides this button again.
            dialogEdit?.setText("")
        }
    }

    /**
     * Replaces the text and places the cursor after the last character. It does nothing if
     * dialogEdit is not bound yet.
     */
    private fun setEditText(s: String) {
        dialogEdit?.setText(s)
        dialogEdit?.setSelection(s.length)
    }

    override fun onDismiss() {
        hideKeyBoard()
        super.onDismiss()
    }

    private fun hideKeyBoard() {
    }
}
