/*
 * Groups the payload types for socket messages: the auth data sent after a socket opens, the join,
 * quit and reset codes used as in_out_type, and a Parcelable record of a channel change.
 */
package com.fenrivel.android.avatalk.http

import android.os.Parcel
import android.os.Parcelable
import java.io.Serializable

object WebSocketModels {
    /**
     * Serialized to JSON by sendLoginAuth; as a Parcelable it writes two strings in field order
     * and createFromParcel reads them back in that same order.
     */
    class UserAuthModel(
        var access_token: String? = null,
        var uid: String? = null
    ) : Parcelable {

        override fun describeContents(): Int {
            return 0
        }

        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeString(access_token)
            parcel.writeString(uid)
        }

        companion object CREATOR : Parcelable.Creator<UserAuthModel> {
            override fun createFromParcel(parcel: Parcel): UserAuthModel {
                return UserAuthModel(parcel.readString(), parcel.readString())
            }

            override fun newArray(size: Int): Array<UserAuthModel?> {
                return arrayOfNulls(size)
            }
        }
    }

    /**
     * value is the number the updateSocketChannel methods put under in_out_type.
     */
    enum class UpdateSocketChannelType(val value: Int) {
        JOIN(1),//1=加入频道
        QUIT(2),//2=退出频道
        RESET(3)//3=重置加入退出频道状态
    }

    class UpdateSocketChannelData(
        var in_out_type: Number,  //1=加入频道，2=退出频道，3=重置加入退出频道状态
        var dao_id: Number? = null,//组织ID
        var lobby_id: Number? = null,//频道ID
        var hall_id: String? = null,//大厅id
    ) : Parcelable {
        override fun describeContents(): Int {
            return 0
        }

        /**
         * writeSerializable needs each Number to be Serializable at runtime, as boxed Int or Long
         * are, and returns the same boxed type; the four reads must stay in this write order.
         */
        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeSerializable(in_out_type as Serializable)
            parcel.writeSerializable(dao_id as Serializable?)
            parcel.writeSerializable(lobby_id as Serializable?)
            parcel.writeString(hall_id)
        }

        companion object CREATOR : Parcelable.Creator<UpdateSocketChannelData> {
            override fun createFromParcel(parcel: Parcel): UpdateSocketChannelData {
                return UpdateSocketChannelData(
                    parcel.readSerializable() as Number,
                    parcel.readSerializable() as Number?,
                    parcel.readSerializable() as Number?,
                    parcel.readString()
                )
            }

            override fun newArray(size: Int): Array<UpdateSocketChannelData?> {
                return arrayOfNulls(size)
            }
        }
    }
}
