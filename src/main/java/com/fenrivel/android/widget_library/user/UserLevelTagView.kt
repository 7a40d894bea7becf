/*
 * A small level badge that loads the user's level background image, shows "Lv.N" text, and hides
 * itself entirely when given no user. The property setter does the work. setUserInfo routes to the
 * same setter, and the @JvmName rename keeps the property setter's JVM name from clashing with
 * that method.
 */
package com.fenrivel.android.widget_library.user

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import com.fenrivel.android.avatalk.base.utils.glide.GlideUtil
import com.fenrivel.android.model_library.model.login.UserInfo
import com.fenrivel.android.widget_library.databinding.ViewUserLevelTagBinding

class UserLevelTagView @JvmOverloads constructor(
    context: Context,
    attr: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(
    context,
    attr,
    defStyleAttr
) {
    /**
     * Inflated straight into this frame with attachToRoot true, so no addView call is needed.
     */
    private val viewBinding = ViewUserLevelTagBinding.inflate(LayoutInflater.from(context), this, true)

    var userInfo: UserInfo? = null
        @JvmName("assignUserInfo")
        set(value) {
            field = value
            value?.run {
                // Each non-null assignment makes the view visible again, undoing an earlier GONE.
                this@UserLevelTagView.visibility = View.VISIBLE
                GlideUtil.loadSmallImage(
                    context,
                    this.getLevelBgUrl(),
                    0,
                    false,
                    0,
                    viewBinding.ivLevel
                )
                // Inside this run, this is the level value, so a level of 7 shows as "Lv.7".
                user_level?.run {
                    viewBinding.tvLevel.text = "Lv.$this"
                }
            } ?: run {
                visibility = View.GONE
            }
        }

    fun setUserInfo(value: UserInfo?) {
        userInfo = value
    }
}
