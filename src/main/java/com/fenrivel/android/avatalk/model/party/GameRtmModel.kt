/*
 * Carries an optional GameInfoModel together with an optional list of ChatRoomMember for Parcel or
 * Java-serialization transport. Each field is written behind its own 0/1 presence flag, and
 * createFromParcel reads the fields back in the same order: game first, then members.
 */
package com.fenrivel.android.avatalk.model.party

import android.os.Parcel
import android.os.Parcelable
import java.io.Serializable

data class GameRtmModel(
    var game: GameInfoModel? = null,
    var members: List<ChatRoomMember>? = null
) : Parcelable, Serializable {


    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.apply {
            // Each presence flag must be written even when the value is absent. Otherwise the
            // reader would treat the members flag as the game flag and misread everything after
            // it.
            if (game == null) {
                writeInt(0)
            } else {
                writeInt(1)
                game?.writeToParcel(dest, flags)
            }
            if (members == null) {
                writeInt(0)
            } else {
                writeInt(1)
                // Each member is written with writeSerializable, so this layout needs
                // ChatRoomMember to be Serializable. The count comes first so the reader knows how
                // many objects to read.
                writeInt(members!!.size)
                for (chatRoomMember in members!!) {
                    writeSerializable(chatRoomMember)
                }
            }
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<GameRtmModel> {
        override fun createFromParcel(parcel: Parcel): GameRtmModel {
            var game: GameInfoModel? = null
            if (parcel.readInt() != 0) {
                game = GameInfoModel.createFromParcel(parcel)
            }
            var members: MutableList<ChatRoomMember>? = null
            if (parcel.readInt() != 0) {
                val size = parcel.readInt()
                members = ArrayList(size)
                for (number in 0 until size) {
                    // readSerializable returns a general Serializable, so each element is cast
                    // back to ChatRoomMember.
                    members.add(parcel.readSerializable() as ChatRoomMember)
                }
            }
            return GameRtmModel(
                game,
                members
            )
        }

        override fun newArray(size: Int): Array<GameRtmModel?> {
            return arrayOfNulls(size)
        }
    }
}
