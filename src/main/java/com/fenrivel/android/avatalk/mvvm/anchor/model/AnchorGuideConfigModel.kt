/*
 * Pairs a version string with a nested guide model for passing through an Android Parcel. The
 * version is written first and the guide's fields follow inline, so the secondary constructor
 * reads them back in that order.
 */
package com.fenrivel.android.avatalk.mvvm.anchor.model

import android.os.Parcel
import android.os.Parcelable

data class AnchorGuideConfigModel(
    var version: String = "",
    var content: AnchorGuideModel = AnchorGuideModel()
) : Parcelable {
    /**
     * A null string from the parcel becomes empty, so version is never null after unparceling.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString().orEmpty(),
        AnchorGuideModel.CREATOR.createFromParcel(parcel)
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(version)
        content.writeToParcel(parcel, flags)
    }

    override fun describeContents(): Int = 0

    companion object CREATOR : Parcelable.Creator<AnchorGuideConfigModel> {
        override fun createFromParcel(parcel: Parcel): AnchorGuideConfigModel =
            AnchorGuideConfigModel(parcel)

        override fun newArray(size: Int): Array<AnchorGuideConfigModel?> = arrayOfNulls(size)
    }
}
