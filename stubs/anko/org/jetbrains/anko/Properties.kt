// Replaces Anko (org.jetbrains.anko, anko-commons/anko-sdk27 0.10.8, not served): the view
// property helpers the app uses. Each one reads or writes the matching Android view attribute.
package org.jetbrains.anko

import android.graphics.drawable.ColorDrawable
import android.graphics.drawable.Drawable
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

/** The text colour of a TextView; reading gives the colour it draws with now. */
var TextView.textColor: Int
    get() = currentTextColor
    set(value) = setTextColor(value)

/** The hint colour of a TextView; reading gives the hint colour it draws with now. */
var TextView.hintTextColor: Int
    get() = currentHintTextColor
    set(value) = setHintTextColor(value)

/**
 * Lets `import org.jetbrains.anko.setTextColor` resolve, as two app files import it. A TextView's
 * own setTextColor(int) is a member and wins at every call site; this one calls it.
 */
@JvmName("textColorByImport")
fun TextView.setTextColor(color: Int) = setTextColor(color)

/** A solid background colour; reading gives the colour of a plain colour background, else 0. */
var View.backgroundColor: Int
    get() = (background as? ColorDrawable)?.color ?: 0
    set(value) = setBackgroundColor(value)

/** A background drawable resource. Android keeps no resource id, so reading gives 0. */
var View.backgroundResource: Int
    get() = 0
    set(value) = setBackgroundResource(value)

/** The background drawable itself. */
var View.backgroundDrawable: Drawable?
    get() = background
    set(value) {
        background = value
    }

/** An ImageView's drawable resource. Android keeps no resource id, so reading gives 0. */
var ImageView.imageResource: Int
    get() = 0
    set(value) = setImageResource(value)

/** Left padding, keeping the other three sides. */
var View.leftPadding: Int
    get() = paddingLeft
    set(value) = setPadding(value, paddingTop, paddingRight, paddingBottom)

/** Right padding, keeping the other three sides. */
var View.rightPadding: Int
    get() = paddingRight
    set(value) = setPadding(paddingLeft, paddingTop, value, paddingBottom)

/** All four margins at once; reading gives the left margin. */
var ViewGroup.MarginLayoutParams.margin: Int
    get() = leftMargin
    set(value) = setMargins(value, value, value, value)
