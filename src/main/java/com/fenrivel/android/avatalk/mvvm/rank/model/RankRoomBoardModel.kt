/*
 * Represents one room leaderboard entry with an optional name-color config, and the class is open
 * for subclassing. It paints a nickname through NickNameColorUtils and compares entries by their
 * display fields. It parcels nine values in an order that CREATOR reads back identically.
 */
package com.fenrivel.android.avatalk.mvvm.rank.model

import android.os.Parcel
import android.os.Parcelable
import android.widget.TextView
import com.fenrivel.android.avatalk.base.model.ColorNameConf
import com.fenrivel.android.avatalk.base.utils.NickNameColorUtils

open class RankRoomBoardModel(
    var ranking: String?,
    var type: String?,
    var id: String?,
    var received_diamond: String?,
    var name: String?,
    var cover: String?,
    var data_type: String?,
    var `private`: Boolean,
    var color_name_conf: ColorNameConf? = null,
) : Parcelable {

    fun setNickNameColor(view: TextView, no_vip_color: Int? = null) {
        NickNameColorUtils.setNickNameColor(view, null, color_name_conf, no_vip_color)
    }

    /**
     * Sums the id and ranking hashes, with null counting as 0; both fields take part in equals, so
     * equal entries hash alike. Example: id A with ranking 1 and id 1 with ranking A give the same
     * sum.
     */
    override fun hashCode(): Int {
        var result = id?.hashCode() ?: 0
        result += ranking?.hashCode() ?: 0
        return result
    }

    /**
     * Compares ranking, type, id, received_diamond, name, cover and color_name_conf. Entries that
     * differ only in data_type or private count as equal. Because the type check accepts
     * subclasses, a subclass instance can equal a base instance.
     */
    override fun equals(other: Any?): Boolean {
        if (other !is RankRoomBoardModel) return false
        if (this === other) return true
        if (this.ranking == other.ranking && this.type == other.type
            && this.id == other.id && this.received_diamond == other.received_diamond
            && this.name == other.name && this.cover == other.cover
            && this.color_name_conf == other.color_name_conf
        ) return true
        return false
    }

    companion object CREATOR : Parcelable.Creator<RankRoomBoardModel> {
        override fun createFromParcel(parcel: Parcel): RankRoomBoardModel {
            return RankRoomBoardModel(
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readInt() != 0,
                parcel.readParcelable(RankRoomBoardModel::class.java.classLoader)
            )
        }

        override fun newArray(size: Int): Array<RankRoomBoardModel?> {
            return arrayOfNulls(size)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Writes nine values in the same sequence as the constructor parameters; private is written as
     * the int 1 or 0.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(ranking)
        parcel.writeString(type)
        parcel.writeString(id)
        parcel.writeString(received_diamond)
        parcel.writeString(name)
        parcel.writeString(cover)
        parcel.writeString(data_type)
        parcel.writeInt(if (`private`) 1 else 0)
        parcel.writeParcelable(color_name_conf, flags)
    }
}
