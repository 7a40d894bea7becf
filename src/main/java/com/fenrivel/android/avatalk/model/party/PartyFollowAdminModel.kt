/*
 * Carries a follower and an anchor UserInfo through Android Parcels: writeToParcel stores both,
 * and the CREATOR companion reads them back in the same order to rebuild the model.
 */
package com.fenrivel.android.avatalk.model.party

import android.os.Parcel
import android.os.Parcelable
import com.fenrivel.android.avatalk.model.UserInfo

data class PartyFollowAdminModel(
    var follower: UserInfo?=null,
    var anchor: UserInfo?=null

): Parcelable{

    override fun writeToParcel(parcel: Parcel, flags: Int) {
         // Follower is written first and anchor second; createFromParcel reads in this same order,
         // so changing either side swaps the two users.
         parcel.writeParcelable(follower,flags)
         parcel.writeParcelable(anchor,flags)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<PartyFollowAdminModel> {
        override fun createFromParcel(parcel: Parcel): PartyFollowAdminModel {
            return PartyFollowAdminModel(
                parcel.readParcelable(PartyFollowAdminModel::class.java.classLoader),
                parcel.readParcelable(PartyFollowAdminModel::class.java.classLoader)
            )
        }

        override fun newArray(size: Int): Array<PartyFollowAdminModel?> {
            return arrayOfNulls(size)
        }
    }
}
