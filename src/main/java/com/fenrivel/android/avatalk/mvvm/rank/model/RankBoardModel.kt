/*
 * One leaderboard entry with rank, type, id, diamond count and name as nullable strings. It acts
 * as a BaseUserModel whose user id is the entry id and is parcelled field by field.
 */
package com.fenrivel.android.avatalk.mvvm.rank.model

import android.os.Parcel
import android.os.Parcelable
import com.fenrivel.android.avatalk.base.model.BaseUserModel

/**
 * As a data class, its equals, hashCode and copy cover only the five constructor properties, not
 * anything inherited.
 */
data class RankBoardModel(
    var ranking: String?,
    var type: String?,
    var id: String?,
    var received_diamond: String?,
    var name: String?,
) : BaseUserModel(), Parcelable {
    /**
     * A null id becomes an empty string.
     */
    override fun getUserId(): String {
        return id ?: ""
    }

    companion object CREATOR : Parcelable.Creator<RankBoardModel> {
        override fun createFromParcel(parcel: Parcel): RankBoardModel {
            return RankBoardModel(
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString()
            )
        }

        override fun newArray(size: Int): Array<RankBoardModel?> {
            return arrayOfNulls(size)
        }
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(ranking)
        parcel.writeString(type)
        parcel.writeString(id)
        parcel.writeString(received_diamond)
        parcel.writeString(name)
    }

    /**
     * Copies the current name, including null, into the inherited nickname property.
     */
    fun updateName() {
        nickname = name
    }
}
