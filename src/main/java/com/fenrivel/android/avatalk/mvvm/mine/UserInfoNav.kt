/*
 * Gathers the entry points that open a user's profile page, with a chosen tab or edit state, or
 * the profile edit page. Every one of them delegates to UserInfoPage. Each defaults the
 * source-scene label to "其他" when the caller leaves it out.
 */
package com.fenrivel.android.avatalk.mvvm.mine

import android.content.Context

import com.fenrivel.android.avatalk.mvvm.mine.ui.UserInfoPage

object UserInfoNav {

    fun navToUserInfoPage(context: Context?, uid: String?, from_scene: String? = "其他") {
        UserInfoPage.navToUserInfoPage(context, uid, from_scene = from_scene)
    }

    /**
     * Being private, this overload lets a tab be chosen only through wrappers in this object, such
     * as the moment one below.
     */
    private fun navToUserInfoPage(context: Context?, uid: String?, tabSelect: String?, from_scene: String? = "其他") {
        UserInfoPage.navToUserInfoPage(context, uid, tabSelect = tabSelect, from_scene = from_scene)
    }

    /**
     * 跳转个人页并选中动态
     */
    fun navToUserInfoPageWithMomentSelect(context: Context?, uid: String?, from_scene: String? = "其他") {
        navToUserInfoPage(context, uid, "moment", from_scene)
    }

    /**
     * 跳转我的资料页选中顶部编辑按钮
     */
    fun navToMineInfoPageWithEdit(context: Context?, uid: String?, from_scene: String? = "其他") {
        // Unlike the other calls, this one passes true as UserInfoPage's third positional
        // argument.
        UserInfoPage.navToUserInfoPage(context, uid, true, from_scene = from_scene)
    }

    /**
     * 跳转编辑个人页
     */
    fun navToEditMineInfoPage(context: Context?, from_scene: String? = "其他") {
        UserInfoPage.navToUserInfoEditPage(context, from_scene)
    }

}
