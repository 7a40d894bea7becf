/*
 * Pairs an ActModel with an ExpModel for the pre-user-exp reply. act goes through writeParcelable,
 * while exp is written inline as a presence int followed by ExpModel's own fields. So
 * createFromParcel must read act first, then call ExpModel.CREATOR directly rather than
 * readParcelable.
 */
package com.fenrivel.android.avatalk.mvvm.medal.model

import android.os.Parcel
import android.os.Parcelable

import com.fenrivel.android.avatalk.base.model.ActModel

data class MedalPreUserExpResponse(
    var act: ActModel? = null,
    var exp: ExpModel? = null
) : Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeParcelable(act, flags)
        if (exp == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            exp!!.writeToParcel(dest, flags)
        }
    }

    companion object CREATOR : Parcelable.Creator<MedalPreUserExpResponse> {
        override fun createFromParcel(parcel: Parcel): MedalPreUserExpResponse? {
            return MedalPreUserExpResponse(
                parcel.readParcelable(MedalPreUserExpResponse::class.java.classLoader),
                if (parcel.readInt() == 0) null else ExpModel.CREATOR.createFromParcel(parcel),
            )
        }

        override fun newArray(size: Int): Array<MedalPreUserExpResponse?> {
            return arrayOfNulls(size)
        }
    }

}
