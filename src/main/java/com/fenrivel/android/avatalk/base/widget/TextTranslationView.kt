package com.fenrivel.android.avatalk.base.widget

import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.animation.Animation
import android.view.animation.LinearInterpolator
import android.view.animation.RotateAnimation
import android.widget.FrameLayout
import com.fenrivel.android.avatalk.base.utils.ResourcesUtils
import com.fenrivel.android.avatalk.widget.R
import com.fenrivel.android.avatalk.widget.databinding.ViewTextTranslationBinding

/**
 * The translation shown under a message or comment. State 0: translating (a turning loading
 * icon and "Translating"); 1: the translated text; 2: translation failed.
 * Type 0 is a voice-room message, 1 a chat message and 2 a comment, which sets the text colour.
 */
class TextTranslationView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    private val binding = ViewTextTranslationBinding.inflate(LayoutInflater.from(context), this, true)

    fun updateTranslationState(state: Int, translation: String?, type: Int) {
        binding.msgTranslatingText.setTextColor(
            when (type) {
                TYPE_ROOM -> Color.WHITE
                TYPE_COMMENT -> Color.parseColor("#8A8F99")
                else -> Color.parseColor("#333333")
            }
        )
        when (state) {
            STATE_TRANSLATING -> {
                binding.msgTranslatingText.text = ResourcesUtils.getString(R.string.translating)
                binding.tranlationLoadImg.visibility = View.VISIBLE
                startLoading()
            }
            STATE_DONE -> {
                stopLoading()
                binding.tranlationLoadImg.visibility = View.GONE
                binding.msgTranslatingText.text = translation.orEmpty()
            }
            else -> {
                stopLoading()
                binding.tranlationLoadImg.visibility = View.GONE
                binding.msgTranslatingText.text = ResourcesUtils.getString(R.string.translation_failed)
            }
        }
    }

    private fun startLoading() {
        if (binding.tranlationLoadImg.animation != null) return
        binding.tranlationLoadImg.startAnimation(
            RotateAnimation(0f, 360f, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f).apply {
                duration = 1000
                repeatCount = Animation.INFINITE
                interpolator = LinearInterpolator()
            }
        )
    }

    private fun stopLoading() {
        binding.tranlationLoadImg.clearAnimation()
    }

    override fun onDetachedFromWindow() {
        stopLoading()
        super.onDetachedFromWindow()
    }

    companion object {
        const val STATE_TRANSLATING = 0
        const val STATE_DONE = 1
        const val STATE_FAILED = 2
        const val TYPE_ROOM = 0
        const val TYPE_CHAT = 1
        const val TYPE_COMMENT = 2
    }
}
