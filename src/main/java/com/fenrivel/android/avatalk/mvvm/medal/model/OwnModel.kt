/*
 * Describes one medal ranking entry: a rank string, a score, the user and give stats, each
 * parcelled in turn. MedalRankingResponse embeds it by calling writeToParcel and CREATOR directly,
 * so this class's write order is also part of that parent's parcel layout.
 */
package com.fenrivel.android.avatalk.mvvm.medal.model

import android.os.Parcel
import android.os.Parcelable
import com.fenrivel.android.avatalk.base.model.GiveStatModel
import com.fenrivel.android.avatalk.model.UserInfo

data class OwnModel(
    var rang_king: String?,
    var score: Int?,
    var user: UserInfo?,
    var give_stat: GiveStatModel? = null
):Parcelable {

    override fun describeContents() = 0

    override fun writeToParcel(dest: Parcel, flags: Int) = with(dest) {
        writeString(rang_king)
        // The score uses a presence int: 0 for null, otherwise 1 followed by the value.
        if (score == null) {
            writeInt(0)
        } else {
            writeInt(1)
            writeInt(score!!)
        }
        // user and give_stat go through writeParcelable, which records their class so
        // readParcelable can rebuild them with OwnModel's class loader; either may be null.
        writeParcelable(user, flags)
        writeParcelable(give_stat, flags)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<OwnModel> = object : Parcelable.Creator<OwnModel> {
            override fun createFromParcel(source: Parcel): OwnModel = with(source) {
                OwnModel(
                    readString(),
                    if (readInt() == 0) null else readInt(),
                    readParcelable(OwnModel::class.java.classLoader),
                    readParcelable(OwnModel::class.java.classLoader)
                )
            }

            override fun newArray(size: Int): Array<OwnModel?> = arrayOfNulls(size)
        }
    }
}
