/*
 * Shows a member's entry bar: assigning userInfo redraws the nickname, avatar and frame, and, when
 * the user has noble info, loads a background chosen by noble level. The layout is inflated and
 * attached once in init, so the binding exists before any assignment triggers a redraw.
 */
package com.fenrivel.android.avatalk.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.constraintlayout.widget.ConstraintLayout
import com.fenrivel.android.avatalk.R
import com.fenrivel.android.avatalk.base.model.NobleInfo
import com.fenrivel.android.avatalk.base.utils.glide.GlideUtil
import com.fenrivel.android.avatalk.databinding.ViewMemberNobleEntryBarBinding
import com.fenrivel.android.avatalk.model.UserInfo

/**
 * Description:会员进场条
 */
class MemberNobleEntryBar @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : ConstraintLayout(context, attrs) {

    var userInfo: UserInfo? = null
        set(value) {
            field = value
            // Every assignment redraws, but assigning null leaves whatever was shown before in
            // place, because updateUI returns early.
            updateUI()
        }
    var binding: ViewMemberNobleEntryBarBinding? = null

    init {
        binding = ViewMemberNobleEntryBarBinding.inflate(LayoutInflater.from(context), this, true)
    }

    private fun updateUI() {
        if (userInfo == null) return
        binding?.apply {
            userInfo?.noble_info?.let { nobleInfo ->
                val nobleLevel = nobleInfo.noble_level.coerceIn(
                    1,
                    5
                )
                // The level is clamped to 1..5 first, so a level of 7 looks up key 5 and 0 looks
                // up key 1. The pair's first item is the image URL and its second the placeholder,
                // which falls back to bg_member_noble_entry_bar_1 when the map has no entry.
                val bgRes = NobleInfo.nobleEntryBarBgRes[nobleLevel]

                layoutBg?.let {
                    GlideUtil.loadBigImage(
                        context = context,
                        url = bgRes?.first,
                        placeIcon = bgRes?.second ?: R.drawable.bg_member_noble_entry_bar_1,
                        imageView = it
                    )
                }
            }
            userName.text = userInfo?.nickname
            userIcon.setHeadImage(userInfo!!.originalHeadUrl, userInfo!!.thumbnailHeadUrl)
            userInfo?.avatar_frame?.let { userIcon.setHeadFrame(it) }
                ?: binding?.userIcon?.setHeadFrame(userInfo!!.avatar_frame)
        }
    }
}
