package com.fenrivel.android.avatalk.view.message

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.RelativeLayout
import com.fenrivel.android.avatalk.R

/**
 * Only inflates voice_input_mask into itself and adds no behaviour.
 */
class VoiceInputMask
@JvmOverloads
constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : RelativeLayout(context, attrs, defStyleAttr) {
    init {
        LayoutInflater.from(context).inflate(R.layout.voice_input_mask, this, true)
    }
}
