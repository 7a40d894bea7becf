/*
 * Wires EditText fields to companion views: an eye toggle that masks or shows a password, a clear
 * button, and a validator that swaps the underline drawable and shows an error tip. Each bind
 * function attaches listeners and also sets the starting state. The clear-button and validator
 * binders both call setOnFocusChangeListener, which replaces any earlier focus listener, so
 * binding both to one field leaves only the later one reacting to focus. The preCheck functions
 * only test the length of nullable strings.
 */
package com.fenrivel.android.widget_library.utils

import android.text.Editable
import android.text.method.PasswordTransformationMethod
import android.view.View
import android.widget.EditText
import android.widget.TextView
import com.fenrivel.android.avatalk.base.ext.clickWithTrigger
import com.fenrivel.android.avatalk.base.utils.ResourcesUtils
import com.fenrivel.android.avatalk.base.widget.SimpleTextWatcher
import com.fenrivel.android.avatalk.base.widget.materialedittext.validation.METValidator
import com.fenrivel.android.avatalk.base.widget.materialedittext.validation.PasswordValidator
import com.fenrivel.android.common.R
import org.jetbrains.anko.textColor

object EditHelper {
  /**
   * 绑定隐藏密码的图标视图
   */
  fun bindHideEyeToEditText(eyeView: View, pswEdit: EditText) {
    eyeView.visibility = View.VISIBLE
    eyeView.clickWithTrigger {
      // Selected means masked: a selected eye puts PasswordTransformationMethod on the field, and
      // an unselected eye shows plain text.
      eyeView.isSelected = !eyeView.isSelected
      // The cursor end is read before the switch and restored after it, keeping the caret where
      // the user left it.
      val position = pswEdit.selectionEnd
      pswEdit.transformationMethod = if (eyeView.isSelected) PasswordTransformationMethod() else null
      pswEdit.setSelection(position)
    }
    // Starts masked, matching the selected state that the click handler toggles from.
    eyeView.isSelected = true
    pswEdit.transformationMethod = PasswordTransformationMethod()
  }

  /**
   * 绑定清除按钮
   */
  fun bindClearBtnToEditText(clearBtn: View, editText: EditText) {
    editText.addTextChangedListener(object : SimpleTextWatcher() {
      override fun afterTextChanged(s: Editable?) {
        // Shown only with focus and non-blank text, so input of only spaces keeps the button
        // hidden.
        clearBtn.visibility = if (editText.isFocused && s.toString().isNotBlank()) View.VISIBLE else View.GONE
      }
    })
    editText.setOnFocusChangeListener { _, hasFocus ->
      clearBtn.visibility = if (hasFocus && editText.text.toString().isNotBlank()) View.VISIBLE else View.GONE
    }
    clearBtn.visibility = if (editText.isFocused) View.VISIBLE else View.GONE
    clearBtn.clickWithTrigger { editText.setText("") }
  }

  /**
   * 根据验证结果刷新提示文字和输入框下划线
   */
  private fun bindInputVerifyRefreshState(validator: METValidator, text: EditText, tipView: TextView) {
    // The second argument tells the validator whether the field is empty.
    val isValid = validator.isValid(
        text.text.toString(),
        text.text.toString().isEmpty()
    )
    tipView.visibility = if (isValid) View.GONE else View.VISIBLE
    tipView.text = if (isValid) "" else validator.errorMessage
    // A focused field uses the muted tip color; the error color appears once focus leaves.
    tipView.textColor = ResourcesUtils.getColor(
        if (text.isFocused) R.color.font_color_white_alpha_40 else R.color.color_error_text
    )
    text.background = ResourcesUtils.getDrawable(if (isValid) R.drawable.input_edit_under_line_selector else R.drawable.input_edit_under_line_for_error_selector)
  }

  fun bindInputVerify(editText: EditText, validator: METValidator, tipTv: TextView) {
    var error = false
    // The initial check runs only for a focusable field or one that already holds text; otherwise
    // the field starts with no error.
    if ((editText.isFocusable || editText.text?.toString()?.isNotEmpty() ?: false) && !validator.isValid(
            editText.text.toString(),
            editText.text.toString().isEmpty()
        )) {
      error = true
    }
    if (!error) {
      tipTv.visibility = View.GONE
      editText.background = ResourcesUtils.getDrawable(R.drawable.input_edit_under_line_selector)
    } else {
      tipTv.visibility = View.VISIBLE
      editText.background = ResourcesUtils.getDrawable(R.drawable.input_edit_under_line_for_error_selector)
    }

    editText.addTextChangedListener(object : SimpleTextWatcher() {
      override fun afterTextChanged(s: Editable?) {
        bindInputVerifyRefreshState(validator, editText, tipTv)
      }
    })
    // Re-validates on both focus gain and loss, so the tip color updates when the user leaves the
    // field.
    editText.setOnFocusChangeListener { _, _ ->
      bindInputVerifyRefreshState(validator, editText, tipTv)
    }
  }

  /**
   * 预验证手机号
   */
  fun preCheckPhone(phoneNum: String?): Boolean {
    // Null counts as length 0; lengths 5 to 20 inclusive pass, so "1234" fails and "12345" passes.
    return (phoneNum?.length ?: 0) in 5..20
  }

  /**
   * 预验证验证码
   */
  fun preCheckVerifyCode(verifyCode: String?): Boolean {
    return (verifyCode?.length ?: 0) > 0
  }

  /**
   * 预验证密码
   */
  fun preCheckPassword(password: String?): Boolean {
    // Only the length is checked here, at least 6 characters; strictCheckPassword applies
    // PasswordValidator instead.
    return (password?.length ?: 0) >= 6
  }

  /**
   * 严格验证密码
   */
  fun strictCheckPassword(password: String?): Boolean {
    if (password == null) return false
    val v = PasswordValidator()
    return v.isValid(password, password.isEmpty())
  }

  /**
   * 预验证邮箱
   */
  fun preCheckEmail(email: String?): Boolean {
    return (email?.length ?: 0) > 0
  }
}
