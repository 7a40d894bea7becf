package com.fenrivel.android.im.uikit.component.gatherimage

import android.content.Context
import android.util.AttributeSet

/**
 * A round avatar made for a profile or group.
 */
class SynthesizedImageView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : CircleImageView(context, attrs)
