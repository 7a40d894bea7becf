/*
 * Parcelable response of getBindInfo. Each platform field defaults to empty, and
 * AccountEventHelper treats a non-empty one as bound.
 */
package com.fenrivel.android.avatalk.mvvm.account.model

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
class BindAccountInfoModel(
    var facebook_unicode: String = "",  //代表Facebook
    var twitter_unicode: String = "",  //代表 Twitter
    var google_unicode: String = "",  //代表Google
    var snapchat_unicode: String = "",  //代表Snapchat
    var huawei_unicode: String = "",
    var apple_unicode: String = "",
    var phone: String = "",
    var is_set_password: Boolean = false,

    ) : Parcelable
