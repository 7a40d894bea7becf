package com.fenrivel.android.avatalk.mvvm.account.ui.view

import android.content.Context
import android.text.Editable
import android.text.InputFilter
import android.text.InputType
import android.text.TextWatcher
import android.util.AttributeSet
import android.view.Gravity
import androidx.appcompat.widget.AppCompatEditText

/**
 * Entry of the verification code on the account screens (VerificationCodeFragment): a digits-only
 * field of six characters the user types into; the listener gets the code typed so far on every
 * change and whether every digit has been entered.
 */
class VerificationView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
	AppCompatEditText(context, attrs) {

	private var listener: ((verifyCode: String, isComplete: Boolean) -> Unit)? = null

	init {
		inputType = InputType.TYPE_CLASS_NUMBER
		gravity = Gravity.CENTER
		filters = arrayOf(InputFilter.LengthFilter(CODE_LENGTH))
		addTextChangedListener(object : TextWatcher {
			override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
			override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
			override fun afterTextChanged(s: Editable?) {
				val code = s?.toString().orEmpty()
				listener?.invoke(code, code.length == CODE_LENGTH)
			}
		})
	}

	fun setListener(listener: (verifyCode: String, isComplete: Boolean) -> Unit) {
		this.listener = listener
	}

	companion object {
		/** Digits of a verification code (the server sends six). */
		private const val CODE_LENGTH = 6
	}
}
