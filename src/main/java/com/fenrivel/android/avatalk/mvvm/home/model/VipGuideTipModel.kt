/*
 * Bundles up to three optional guide models (index, feeds and profile) and parcels each one behind
 * a 0/1 presence int. The contents are handled by the nested model's own writeToParcel and
 * CREATOR.
 */
package com.fenrivel.android.avatalk.mvvm.home.model

import android.os.Parcel
import android.os.Parcelable

class VipGuideTipModel(
    var index_guide: IndexGuideModel?,
    var feeds_guide: FeedsGuideModel?,
    var profile_guide: ProfileGuideModel?
): Parcelable {
    /**
     * Each readInt() consumes a presence flag, and on 1 the nested CREATOR reads that model's
     * fields from the same parcel. The order index, feeds, profile must therefore match
     * writeToParcel.
     */
    constructor(parcel: Parcel) : this(
        if (parcel.readInt() == 0) null else IndexGuideModel.CREATOR.createFromParcel(parcel),
        if (parcel.readInt() == 0) null else FeedsGuideModel.CREATOR.createFromParcel(parcel),
        if (parcel.readInt() == 0) null else ProfileGuideModel.CREATOR.createFromParcel(parcel)
    ) {
    }

    /**
     * Example: with only profile_guide set, this writes 0, 0, 1 and then the profile guide's
     * fields.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        if (index_guide == null) parcel.writeInt(0) else {
            parcel.writeInt(1)
            index_guide!!.writeToParcel(parcel, flags)
        }
        if (feeds_guide == null) parcel.writeInt(0) else {
            parcel.writeInt(1)
            feeds_guide!!.writeToParcel(parcel, flags)
        }
        if (profile_guide == null) parcel.writeInt(0) else {
            parcel.writeInt(1)
            profile_guide!!.writeToParcel(parcel, flags)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<VipGuideTipModel> {
        override fun createFromParcel(parcel: Parcel): VipGuideTipModel {
            return VipGuideTipModel(parcel)
        }

        override fun newArray(size: Int): Array<VipGuideTipModel?> {
            return arrayOfNulls(size)
        }
    }
}
