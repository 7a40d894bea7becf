/*
 * Represents a gift message sent to a list of recipients, with a hand-written Parcel layout that
 * CREATOR reads back. The stream holds the recipient count, each OwnInfo as a Parcelable, an int
 * flag with the UserInfo sender, then the GiftModel, num and box_translation. createFromParcel
 * must read them in this order.
 */
package com.fenrivel.android.im.uikit.model

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName
import com.fenrivel.android.avatalk.base.model.GiftModel

data class CustomMsgGift(
    @SerializedName("to_users")
    var toUsers: List<OwnInfo> = mutableListOf(),
    var sender: UserInfo? = null,
    var gift: GiftModel? = null,
    var num: Int = 0,
    var box_translation:String? = ""

) : CustomMsgBase(), Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // The size goes first so the reader knows how many entries follow, and for two recipients
        // this writes 2 and then two Parcelables.
        parcel.writeInt(toUsers.size)
        toUsers.forEach {
            parcel.writeParcelable(it, flags)
        }

        // Presence flag followed by the sender itself
        val userInfo = sender
        if (userInfo == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            userInfo.writeToParcel(parcel, flags)
        }
        parcel.writeParcelable(gift, flags)
        parcel.writeInt(num)
        parcel.writeString(box_translation)

    }

    companion object CREATOR : Parcelable.Creator<CustomMsgGift> {
        override fun createFromParcel(parcel: Parcel): CustomMsgGift {

            val toUsersSize = parcel.readInt()
            val toUsers = mutableListOf<OwnInfo>().apply {
                for (i in 0 until toUsersSize){
                    // Each entry is cast to non-null OwnInfo, so a null or a different type in
                    // that slot makes the read fail.
                    this.add(parcel.readParcelable(CustomMsgGift::class.java.classLoader) as OwnInfo)
                }
            }
            val sender = if (parcel.readInt() == 0) null else UserInfo.CREATOR.createFromParcel(parcel)
            // The nullable cast accepts a gift that was written as null.
            val gift = parcel.readParcelable(CustomMsgGift::class.java.classLoader) as GiftModel?
            val num =  parcel.readInt()
            val boxTranslation = parcel.readString()


            return CustomMsgGift(toUsers, sender, gift, num, boxTranslation)
        }

        override fun newArray(size: Int): Array<CustomMsgGift?> {
            return arrayOfNulls(size)
        }
    }
}
