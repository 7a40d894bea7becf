package com.androidnetworking.http

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * Parcelize generates the Parcelable code from both constructor properties.
 */
@Parcelize
class UserAuthModel(
    var access_token: String? = null,
    var uid: String? = null
) : Parcelable
