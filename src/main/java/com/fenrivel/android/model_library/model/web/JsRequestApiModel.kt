/*
 * Carries a JS interface request as an api name plus loosely typed parameters, and writes them to
 * a Parcel through a custom Parceler that puts the name first and the parameters second.
 */
package com.fenrivel.android.model_library.model.web

import android.os.Parcel
import android.os.Parcelable
import kotlinx.parcelize.Parceler
import kotlinx.parcelize.Parcelize
import kotlinx.parcelize.RawValue

/**
 * JsInterface请求model
 */
@Parcelize
data class JsRequestApiModel(
    var api: String? = null,
    var parameters: @RawValue Any? = null
) : Parcelable {

    // Only writing is supported; reading back from a Parcel is not implemented.
    companion object : Parceler<JsRequestApiModel> {
        override fun JsRequestApiModel.write(parcel: Parcel, flags: Int) {
            parcel.writeString(api)
            // Parcel.writeValue stores a type tag with the value, so parameters must be a type it
            // can marshal; other types make it throw at runtime.
            parcel.writeValue(parameters)
        }

        override fun create(parcel: Parcel): JsRequestApiModel {
            TODO()
        }
    }
}
