/*
 * Defines the Parcelable payloads for socket messages and the codes used for channel requests.
 * Each class writes its fields to a Parcel in a fixed order, and its private Parcel constructor,
 * reached through the CREATOR companion, reads them back in that same order. A field that is added
 * must therefore be written and read at the same position.
 */
package com.androidnetworking.http

import android.os.Parcel
import android.os.Parcelable

import java.io.Serializable

object WebSocketModels {
    /**
     * Sent as the data of the auth message; both fields are nullable, and writeString and
     * readString carry null through the Parcel.
     */
    class UserAuthModel(var access_token:String?=null,var uid:String?=null):
        Parcelable {
        override fun describeContents(): Int {
            return 0
        }

        override fun writeToParcel(dest: Parcel, flags: Int) {
            dest.writeString(access_token)
            dest.writeString(uid)
        }

        companion object CREATOR : Parcelable.Creator<UserAuthModel> {
            override fun createFromParcel(parcel: Parcel): UserAuthModel {
                return UserAuthModel(parcel)
            }

            override fun newArray(size: Int): Array<UserAuthModel?> {
                return arrayOfNulls(size)
            }
        }

        private constructor(parcel: Parcel) : this(parcel.readString(),parcel.readString() ) {

        }


    }

    //前台更新用户所在的消息推送交互频道
    class UpdateSocketChannelData(var in_out_type:Number,var dao_id:Number?,
                                  var lobby_id:Number?,var hall_id:String?):Parcelable {
        override fun describeContents(): Int {
            return 0
        }

        override fun writeToParcel(dest: Parcel, flags: Int) {
            // The numbers go through writeSerializable, so their concrete Number subclass comes
            // back unchanged, and dao_id and lobby_id may be null.
            dest.writeSerializable(in_out_type as Serializable?)
            dest.writeSerializable(dao_id as Serializable?)
            dest.writeSerializable(lobby_id as Serializable?)
            dest.writeString(hall_id)
        }

        companion object CREATOR :Parcelable.Creator<UpdateSocketChannelData>{
            override fun createFromParcel(parcel: Parcel): UpdateSocketChannelData {
                return UpdateSocketChannelData(parcel)
            }

            override fun newArray(size: Int): Array<UpdateSocketChannelData?> {
                return arrayOfNulls(size)
            }
        }

        /**
         * The first read is cast to a non-null Number, which matches in_out_type because it is
         * always written non-null.
         */
        private constructor(parcel: Parcel) : this(parcel.readSerializable() as Number,
            parcel.readSerializable() as Number?,
            parcel.readSerializable() as Number?,
            parcel.readString()) {
        }
    }

    /**
     * value is the integer that WebSocketManager's channel methods put in in_out_type.
     */
    enum class UpdateSocketChannelType(val value:Int){
        //JOIN = 1 , QUIT = 2 , RESET = 3
        JOIN(1),
        QUIT(2),
        RESET(3),
    }
}
