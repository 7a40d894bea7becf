/*
 * A wrapper view around a VIP tag. The wrapper's visibility follows whether a user is set, and the
 * inner tag follows that user's VIP state. As in the level tag view, setUserInfo and the renamed
 * property setter lead to the same logic.
 */
package com.fenrivel.android.widget_library.user

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import androidx.core.view.isVisible
import com.fenrivel.android.model_library.model.login.UserInfo
import com.fenrivel.android.widget_library.databinding.ViewUserVipTagBinding

class UserVipTagView @JvmOverloads constructor(
    context: Context,
    attr: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(
    context,
    attr,
    defStyleAttr
) {
    private val viewBinding = ViewUserVipTagBinding.inflate(LayoutInflater.from(context), this, true)

    var userInfo: UserInfo? = null
        @JvmName("assignUserInfo")
        set(value) {
            // Null hides this whole view, while a user shows it again and toggles the inner tag.
            field = value
            value?.run {
                this@UserVipTagView.visibility = View.VISIBLE
                // A user without vip_info keeps this wrapper visible but hides the inner tag.
                viewBinding.vipTag.isVisible = vip_info?.isVip() == true
            } ?: run {
                visibility = View.GONE
            }
        }

    /**
     * Delegates to the property so both entry points share the show/hide logic.
     */
    fun setUserInfo(value: UserInfo?) {
        userInfo = value
    }
}
