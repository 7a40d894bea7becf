/*
 * A frame layout that hosts the user info layout pinned to its bottom centre. Assigning userInfo
 * redraws the avatar, level badge, name, sex/age tag and VIP tag in one pass. Avatar taps reach
 * onAvatarClick only while a user with a non-null uid is set.
 */
package com.fenrivel.android.widget_library.user

import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.view.LayoutInflater
import android.widget.FrameLayout
import androidx.core.view.isVisible
import com.fenrivel.android.avatalk.base.ext.clickWithTrigger
import com.fenrivel.android.avatalk.base.utils.TimeUtils
import com.fenrivel.android.avatalk.base.utils.glide.GlideUtil
import com.fenrivel.android.model_library.model.login.UserInfo
import com.fenrivel.android.widget_library.R
import com.fenrivel.android.widget_library.databinding.ViewUserInfoBinding

class UserInfoView(context: Context, attr: AttributeSet?) : FrameLayout(context, attr) {

    /**
     * Holds the binding whose root is added as this frame's child in init.
     */
    var viewBinding: ViewUserInfoBinding

    init {
        viewBinding = ViewUserInfoBinding.inflate(LayoutInflater.from(context))
        // With attachToRoot false the inflated root is not yet attached; the addView call below
        // attaches it with wrap-content params.
        viewBinding =
            ViewUserInfoBinding.bind(
                LayoutInflater
                    .from(context)
                    .inflate(R.layout.view_user_info, this, false)
            )

        addView(
            viewBinding.root,
            LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT).apply {
                gravity = Gravity.CENTER_HORIZONTAL or Gravity.BOTTOM
            }
        )

        viewBinding.ivAvatar.clickWithTrigger {
            // The callback takes no arguments, so a listener must read userInfo itself; with no
            // listener set the tap does nothing.
            if (userInfo != null && userInfo?.uid != null) {
                onAvatarClick?.invoke()
            }
        }
    }

    var onAvatarClick: (() -> Unit)? = null
    /**
     * A non-null user fills every field at once, while null only stores null and leaves the shown
     * content as it was.
     */
    var userInfo: UserInfo? = null
        set(value) {
            field = value
            value?.let {
                viewBinding.ivAvatar.setUserInfo(it)
                GlideUtil.loadSmallImage(context, it.getLevelBgUrl(), 0, false, 0, viewBinding.ivLevel)
                viewBinding.tvUserName.text = it.nickname
                it.user_level?.let {
                    viewBinding.tvLevel.text = "Lv.$it"
                }
                // Prefer the stored age, otherwise derive it from the birthday; -1 means unknown
                val age = it.age.takeIf { it > 0 } ?: it.birthday?.let {
                    TimeUtils.getAge(TimeUtils.parseString(it, TimeUtils.DATE_FORMAT_YYYY_MM_DD))
                } ?: -1
                // For example, age 0 with a birthday uses the age parsed from the birthday, while
                // age 0 with no birthday gives -1 and hides the sex tag even when the gender is
                // known.
                viewBinding.sexTag.isVisible = it.hasGender && age >= 0
                viewBinding.sexTag.setSexAndAge(it.isMan(), age)
                // The VIP tag shows only when vip_info exists and reports VIP; a null vip_info
                // hides it.
                viewBinding.vipTag.isVisible = it.vip_info?.isVip() == true
            }
        }
}
