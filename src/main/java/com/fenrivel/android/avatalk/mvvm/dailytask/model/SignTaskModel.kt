/*
 * Holds one sign-in entry and copies it through an Android Parcel. writeToParcel writes the six
 * fields in declaration order, and the Parcel constructor (reached through CREATOR) reads them
 * back in that same order, so the two must always change together.
 */
package com.fenrivel.android.avatalk.mvvm.dailytask.model

import android.os.Parcel
import android.os.Parcelable

data class SignTaskModel(
    var day:String? = "",
    var corner:String="",
    var icon:String? = "",
    var name:String? = "",
    var status:String? = "",
    var is_can_signin:Boolean = false):Parcelable{

    /**
     * True only when status equals the GOT constant; a null status, or either of the other two
     * status strings, gives false.
     */
    fun isGot():Boolean{
        return status == GOT
    }

    companion object{
        const val UNCLAIMED = "UNCLAIMED"
        const val SIGNABLE = "SIGNABLE"
        const val GOT = "GOT"

        @JvmField val CREATOR: Parcelable.Creator<SignTaskModel> = object : Parcelable.Creator<SignTaskModel> {
            override fun createFromParcel(source: Parcel?): SignTaskModel {
                return SignTaskModel(source!!)
            }

            override fun newArray(size: Int): Array<SignTaskModel?> {
                return arrayOfNulls(size)
            }
        }
    }

    /**
     * Reads must mirror writeToParcel one for one; the final Int becomes the flag, with any
     * non-zero value counting as true.
     */
    constructor(source:Parcel) : this(
        source.readString(),
        source.readString()!!,
        source.readString(),
        source.readString(),
        source.readString(),
        source.readInt() != 0)

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel?, flags: Int) {
        dest!!.writeString(day)
        dest.writeString(corner)
        dest.writeString(icon)
        dest.writeString(name)
        dest.writeString(status)
        dest.writeInt(if (is_can_signin) 1 else 0)
    }
}
