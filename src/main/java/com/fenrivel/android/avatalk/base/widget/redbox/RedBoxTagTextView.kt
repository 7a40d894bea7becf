/*
 * A text view that shows one of three preset tag styles chosen by an integer. Assigning bindData
 * 1, 2 or 3 replaces the text, the text color, the background drawable and the background tint
 * together.
 */
package com.fenrivel.android.avatalk.base.widget.redbox

import android.content.Context
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatTextView
import com.fenrivel.android.avatalk.base.utils.ResourcesUtils
import com.fenrivel.android.avatalk.widget.R

class RedBoxTagTextView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : AppCompatTextView(context, attrs, defStyleAttr) {

    private val TAG = "RedBoxTagTextView"

    /**
     * Any other value, including null, is only stored and leaves the previous text, colors and
     * background unchanged, because the when has no else branch.
     */
    var bindData: Int? = null
        set(value) {
            field = value
            when (value) {
                1 -> {
                    text = ResourcesUtils.getStr(R.string.follow_sender_redbox)
                    setTextColor(ResourcesUtils.getColor(R.color.textColorPrimary))
                    setBackgroundResource(R.drawable.bg_redbox_tag)
                    // The tint goes on the drawable set on the line above, so these two calls must
                    // stay in this order.
                    background.setTint(ResourcesUtils.getColor(R.color.color_bg_chat))
                }

                2 -> {
                    text = ResourcesUtils.getStr(R.string.follow_hall_redbox)
                    setTextColor(ResourcesUtils.getColor(R.color.color_text_gift))
                    setBackgroundResource(R.drawable.bg_redbox_tag)
                    background.setTint(ResourcesUtils.getColor(R.color.color_D8E7FF))
                }

                3 -> {
                    text = ResourcesUtils.getStr(R.string.message)
                    setTextColor(ResourcesUtils.getColor(R.color.color_ff9627))
                    setBackgroundResource(R.drawable.bg_redbox_tag)
                    background.setTint(ResourcesUtils.getColor(R.color.color_bg_chatroom))
                }
            }
        }
}
