/*
 * Holds one nullable follow-status string that can be passed between Android components as a
 * Parcelable, and reduces it to a yes/no answer through isFollow.
 */
package com.fenrivel.android.avatalk.mvvm.rank.model

import android.os.Parcel
import android.os.Parcelable

class FollowRelationResponse : Parcelable {
    var follow_status:String? = null

    constructor(follow_status: String?) {
        this.follow_status = follow_status
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(follow_status)
    }

    /**
     * True only for the exact, case-sensitive values FOLLOW and ALLFOLLOW; null or any other text
     * gives false.
     */
    fun isFollow() : Boolean{
        return follow_status == "FOLLOW" || follow_status == "ALLFOLLOW"
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<FollowRelationResponse> {
        override fun createFromParcel(parcel: Parcel): FollowRelationResponse {
            return FollowRelationResponse(parcel.readString())
        }

        override fun newArray(size: Int): Array<FollowRelationResponse?> {
            return arrayOfNulls(size)
        }
    }
}
