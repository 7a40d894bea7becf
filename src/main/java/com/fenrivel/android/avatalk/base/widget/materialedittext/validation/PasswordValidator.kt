/*
 * Accepts passwords of 6 to 20 characters that are not made only of digits or only of letters. The
 * whole text must match, and isEmpty is ignored.
 */
package com.fenrivel.android.avatalk.base.widget.materialedittext.validation

import com.fenrivel.android.avatalk.base.utils.ResourcesUtils
import com.fenrivel.android.avatalk.widget.R

import java.util.regex.Pattern

open class PasswordValidator : METValidator {
  var pattern: Pattern = Pattern.compile("^(?![0-9]+$)(?![a-zA-Z]+$)(?![^[0-9]a-zA-Z]+$).{6,20}$")

  constructor(
    errorMessage: String = ResourcesUtils.getStringResource(R.string.password_error_tip)
  ) : super(
      errorMessage
  )

  open override fun isValid(
    text: CharSequence, isEmpty: Boolean
  ): Boolean {
    val matcher = pattern.matcher(text)
    return matcher.matches()
  }

}
