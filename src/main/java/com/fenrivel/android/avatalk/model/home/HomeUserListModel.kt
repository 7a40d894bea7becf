/*
 * Holds a page of user entries with an Int flag that defaults to 0, all Serializable so the whole
 * model can be passed in one piece. Each entry carries text profile fields plus optional wealth,
 * frame and name-colour configs. It styles a nickname TextView by handing its colour config to
 * NickNameColorUtils.
 */
package com.fenrivel.android.avatalk.model.home

import android.widget.TextView

import com.fenrivel.android.avatalk.base.model.AvatarFrame
import com.fenrivel.android.avatalk.base.model.ColorNameConf
import com.fenrivel.android.avatalk.base.utils.NickNameColorUtils
import com.fenrivel.android.avatalk.model.WealthInfo

import java.io.Serializable

data class HomeUserListModel(
    var is_more: Int = 0,
    var list: List<UserListModel>? = null
) : Serializable{
    data class UserListModel(
        var uid: String = "",
        var avatar_url: String = "",
        var nickname: String = "",
        var gender: String = "",
        var random_word: String = "",
        var profile: String = "",
        var wealthinfo: WealthInfo? = null,
        var frameinfo: AvatarFrame? =null,
        var color_name_conf: ColorNameConf? = null
    ): Serializable{
        /**
         * Forwards the TextView, null, this entry's color_name_conf and no_vip_color unchanged;
         * both the TextView and no_vip_color may be null.
         */
        fun setNickNameColor(textview: TextView?,no_vip_color: Int? = null){
            NickNameColorUtils.setNickNameColor(textview, null, color_name_conf, no_vip_color)
        }
    }
}
