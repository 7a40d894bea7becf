/*
 * Displays one avatar with an optional "+N" overlay and a border color, inflating its layout into
 * itself during construction. Every property setter writes straight into the binding, so init
 * inflates the binding before reassigning avatar; that assignment runs the setter, so a GlideUtil
 * load with the placeholder drawable is issued once at construction.
 */
package com.fenrivel.android.game_pk.widget

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import com.fenrivel.android.avatalk.base.utils.glide.GlideUtil
import com.fenrivel.android.game_pk.R
import com.fenrivel.android.game_pk.databinding.ViewAvatarBinding

class AvatarView @JvmOverloads constructor(context: Context, attr: AttributeSet? = null, defStyleAttr: Int = 0) :
    FrameLayout(context, attr, defStyleAttr) {
    private lateinit var binding: ViewAvatarBinding

    var avatar: String = ""
        set(value) {
            field = value
            GlideUtil.loadSmallImage(
                context, field, null, null,
                R.drawable.we_game_head_placehold, binding.avatar, null
            )
        }

    var moreText: Int? = null
        set(value) {
            field = value
            // Values of 6 or more show the overlay with one less than the value, so 8 reads "+7";
            // null or anything smaller hides the overlay group.
            if (value != null && (value ?: 0) >= 6) {
                binding.avatarShaderGroup.visibility = View.VISIBLE
                binding.moreText.text = "+" + (field!! - 1)
            } else {
                binding.avatarShaderGroup.visibility = View.GONE
            }
        }

    var avatarBorderColor: Int? = null
        set(value) {
            field = value
            // A null value leaves the current stroke color untouched; a non-null value is used as
            // a color resource id.
            value?.let {
                binding.avatar.setStrokeColorResource(value)
            }
        }

    init {
        binding = ViewAvatarBinding.inflate(LayoutInflater.from(context), this, true)
        avatar = ""
    }
}
