/*
 * Open Parcelable response of sendVerifyCode, holding a numeric code and phone.
 */
package com.fenrivel.android.avatalk.mvvm.account.model

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
open class PhoneBaseModel(
    var code: Int = 0,
    var phone: String = "",

) : Parcelable
