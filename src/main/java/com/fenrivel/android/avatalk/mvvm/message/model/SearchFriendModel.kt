/*
 * Extends the base user model with a relation string and an optional hall value, and parcels only
 * those two strings; the hall value is private and reached through its getter and setter.
 */
package com.fenrivel.android.avatalk.mvvm.message.model

import android.os.Parcel
import android.os.Parcelable
import com.fenrivel.android.avatalk.base.model.BaseUserModel

class SearchFriendModel(
    var relation: String,
    private var is_in_hall: String? = "") : BaseUserModel() {

    fun is_in_hall() = is_in_hall

    fun set_in_hall(is_in_hall: String?) {
        this.is_in_hall = is_in_hall
    }

    /**
     * Writes relation first and is_in_hall second, and createFromParcel reads them back in that
     * same order, so both must change together.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(relation)
        parcel.writeString(is_in_hall)
    }
    companion object CREATOR : Parcelable.Creator<SearchFriendModel> {
        override fun createFromParcel(parcel: Parcel): SearchFriendModel {
            // Throws if the relation read back is null, while is_in_hall may come back null.
            return SearchFriendModel(parcel.readString()!!, parcel.readString())
        }

        override fun newArray(size: Int): Array<SearchFriendModel?> {
            return arrayOfNulls(size)
        }
    }
}
