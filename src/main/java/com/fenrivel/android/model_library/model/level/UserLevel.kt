/*
 * Carries a user's level record and flattens it into an Android Parcel and back. Each nullable
 * Long is written as an int flag, 0 for null and 1 otherwise, followed by the value only when it
 * is present. The Parcel constructor reads the fields in exactly the order writeToParcel writes
 * them, so the two must always change together.
 */
package com.fenrivel.android.model_library.model.level

import android.os.Parcel
import android.os.Parcelable

data class UserLevel(
    val uid: String?,
    val nickname: String?,
    val t: Long?,
    val original_head_url: String?,
    val user_level: Long?,
    val user_score: Long?,
) : Parcelable {
    /**
     * Reads the fields in write order; a 0 flag yields null and skips the long read, which keeps
     * later fields aligned.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString(),
        parcel.readString(),
        if (parcel.readInt() == 0) null else parcel.readLong(),
        parcel.readString(),
        if (parcel.readInt() == 0) null else parcel.readLong(),
        if (parcel.readInt() == 0) null else parcel.readLong()
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(uid)
        parcel.writeString(nickname)
        if (t == null){
            parcel.writeInt(0)
        }else{
            parcel.writeInt(1)
            parcel.writeLong(t!!)
        }
        parcel.writeString(original_head_url)
        if (user_level == null){
            parcel.writeInt(0)
        }else{
            parcel.writeInt(1)
            parcel.writeLong(user_level!!)
        }
        if (user_score == null){
            parcel.writeInt(0)
        }else{
            parcel.writeInt(1)
            parcel.writeLong(user_score!!)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Named CREATOR so the Android framework can find it when unparcelling; each call builds the
     * object through the Parcel constructor.
     */
    companion object CREATOR : Parcelable.Creator<UserLevel> {
        override fun createFromParcel(parcel: Parcel): UserLevel {
            return UserLevel(parcel)
        }

        override fun newArray(size: Int): Array<UserLevel?> {
            return arrayOfNulls(size)
        }
    }

}
