/*
 * Parcelable pop-up ad record: image, position, expiry, target audience and an optional jump
 * target, with user_range matched against the companion constants.
 */
package com.fenrivel.android.avatalk.mvvm.act_dialog

import android.os.Parcelable
import com.fenrivel.android.avatalk.base.model.BannerModel
import kotlinx.parcelize.Parcelize

@Parcelize
data class PopDialogModel(

    var id: Int = 0,
    //广告图url
    var img_url: String = "",

    var position: String = "",
    //过期此刻
    var end_time: Long = 0L,
    //专属用户0 全部用户 1 新用户 2 老用户
    var user_range: Int = 0,
    //跳转详情
    var jump: BannerModel? = null,

    var shielding_postion: MutableList<String>? = null


): Parcelable {

    companion object {

        const val USER_NO_LIMIT = 0

        const val USER_NEW = 1

        const val USER_OLD = 2
    }
}
