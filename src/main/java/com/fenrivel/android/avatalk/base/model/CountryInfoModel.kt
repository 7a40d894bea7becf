package com.fenrivel.android.avatalk.base.model

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * The country a room or user is shown with: names, dialling code and flag picture.
 */
@Parcelize
data class CountryInfoModel(
    var name: String? = null,
    var name_ar: String? = null,
    var code: String? = null,
    var icon: String? = null
) : Parcelable
