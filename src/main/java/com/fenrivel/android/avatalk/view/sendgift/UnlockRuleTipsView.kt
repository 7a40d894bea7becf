package com.fenrivel.android.avatalk.view.sendgift

import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import androidx.appcompat.widget.AppCompatTextView
import com.fenrivel.android.avatalk.R

/**
 * Tip in the gift panel's bottom bar, in place of the send button, for a gift that the user's
 * level does not unlock yet; the panel opens the level rules when it is tapped.
 */
class UnlockRuleTipsView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = android.R.attr.textViewStyle
) : AppCompatTextView(context, attrs, defStyleAttr) {

    init {
        gravity = Gravity.CENTER
        if (text.isNullOrEmpty()) {
            setText(R.string.gift_unlock_rule_tips)
        }
    }
}
