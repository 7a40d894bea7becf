/*
 * Holds an optional id and a level that defaults to 0, and can travel through either Parcel or
 * Java serialization.
 */
package com.fenrivel.android.model_library.model.login

import android.os.Parcelable
import androidx.annotation.Keep
import kotlinx.parcelize.Parcelize

import java.io.Serializable

@Keep
@Parcelize
data class SmartIdInfo(
    var id: String? = null,
    var level: Int? = 0
) : Parcelable, Serializable
