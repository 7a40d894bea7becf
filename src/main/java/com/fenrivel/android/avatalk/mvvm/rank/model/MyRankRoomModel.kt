/*
 * Describes the viewer's own room-ranking entry: ranking text, identifiers, cover, two flags and
 * an optional name-color config. It paints a nickname TextView by handing that config to
 * NickNameColorUtils. It parcels every field in a fixed sequence that CREATOR reads back in the
 * same sequence.
 */
package com.fenrivel.android.avatalk.mvvm.rank.model

import android.os.Parcel
import android.os.Parcelable
import android.widget.TextView
import com.fenrivel.android.avatalk.base.model.ColorNameConf
import com.fenrivel.android.avatalk.base.utils.NickNameColorUtils

class MyRankRoomModel(
    var ranking: String?,
    var type: String?,
    var id: String?,
    var received_diamond: String?,
    var name: String?,
    var cover : String?,
    var is_in_rank: Boolean,
    var need: String?,
    var data_type: String?,
    var `private`: Boolean,
    var color_name_conf: ColorNameConf? = null,
    ) :
    Parcelable {

    /**
     * Passes null as the second argument, and hands no_vip_color to the utility unchanged,
     * including when it is null.
     */
    fun setNickNameColor(view: TextView, no_vip_color:Int? = null) {
        NickNameColorUtils.setNickNameColor(view, null, color_name_conf, no_vip_color)
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(ranking)
        parcel.writeString(type)
        parcel.writeString(id)
        parcel.writeString(received_diamond)
        parcel.writeString(name)
        parcel.writeString(cover)
        // Booleans travel as ints, 1 for true and 0 for false; reading treats any non-zero value
        // as true.
        parcel.writeInt(if (is_in_rank) 1 else 0)
        parcel.writeString(need)
        parcel.writeString(data_type)
        parcel.writeInt(if (`private`) 1 else 0)
        // The nested config is written last and may be null; CREATOR reads it back with this
        // class's class loader.
        parcel.writeParcelable(color_name_conf, flags)
    }

    companion object CREATOR : Parcelable.Creator<MyRankRoomModel> {
        override fun createFromParcel(parcel: Parcel): MyRankRoomModel {
            return MyRankRoomModel(
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readInt() != 0 ,
                parcel.readString(),
                parcel.readString(),
                parcel.readInt() != 0,
                parcel.readParcelable(MyRankRoomModel::class.java.classLoader),
            )
        }

        override fun newArray(size: Int): Array<MyRankRoomModel?> {
            return arrayOfNulls(size)
        }
    }
}
