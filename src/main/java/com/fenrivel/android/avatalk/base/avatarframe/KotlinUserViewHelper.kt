/*
 * Fills user-profile views: avatar images loaded through GlideUtil with a default avatar, a
 * constellation icon found by resource name, and a gender badge with the age. Each method returns
 * early when a view it needs is null.
 */
package com.fenrivel.android.avatalk.base.avatarframe

import android.text.TextUtils
import android.view.View
import android.widget.ImageView
import android.widget.TextView

import com.fenrivel.android.avatalk.base.app.BaseApp
import com.fenrivel.android.avatalk.base.utils.ResourcesUtils
import com.fenrivel.android.avatalk.base.utils.glide.GlideUtil
import com.fenrivel.android.avatalk.base.widget.IconfontTextView
import com.fenrivel.android.avatalk.widget.R

object KotlinUserViewHelper {
    /**
     * 设置头像
     *
     */
    fun setUserIcon(userIcon: ImageView?, headerUrl: String?, isMan: Boolean) {
        if (userIcon == null) {
            return
        }

        // An empty URL loads the bundled default avatar instead of a network image.
        if (TextUtils.isEmpty(headerUrl)) {
            GlideUtil.loadSmallImage(BaseApp.context, R.mipmap.ic_default_avatar, imageView = userIcon)
            return
        }
        // Passes the default avatar resource together with the URL.
        GlideUtil.loadSmallImage(BaseApp.context, headerUrl, 0, false, R.mipmap.ic_default_avatar, userIcon, null)
    }

    fun setUserIcon(userIcon: ImageView?, originalUrl: String?, thumbnailUrl: String?) {

       // Unlike the other overload, an empty originalUrl leaves the view's current image
       // untouched.
       if (userIcon != null  && !TextUtils.isEmpty(originalUrl)) {
       GlideUtil.loadSmallImage(BaseApp.context, originalUrl, 0, false, R.mipmap.ic_default_avatar, userIcon, null)

        }
    }


    /**
     * 设置用户星座图标
     */
    fun setConstellation(textView: IconfontTextView?, constellation: String) {
        if (textView == null) {
            return
        }
        // Made visible even when no icon is found, keeping whatever text it had before.
        textView.visibility = View.VISIBLE

        //设置星座图标
        val resId = ResourcesUtils.getResId("iconf_" + constellation, "string")
        if (resId > 0) {
            textView.setText(resId)
        }
    }

    /**
     * 设置年龄和性别
     */
    fun setAgeGander(
        ganderView: View?, ganderTv: IconfontTextView?, isMan: Boolean, ageTv: TextView?,
        age: Int
    ) {
        if (ganderView == null || ganderTv == null || ageTv == null) {
            return
        }
        // Gender picks both the badge background and the icon glyph.
        ganderView.visibility = View.VISIBLE
        //性别赋值
        if (isMan) {
            ganderView.setBackgroundResource(R.drawable.bg_gander_male)
            ganderTv.setText(R.string.iconf_male)
        } else {
            ganderView.setBackgroundResource(R.drawable.bg_gander_female)
            ganderTv.setText(R.string.iconf_female)
        }
        // Shown as a plain number with no range check, so age 0 displays "0".
        ageTv.text = age.toString()
    }
}
