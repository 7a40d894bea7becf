/*
 * Carries a hall message across a Parcel as a type string, the sending user and a nested
 * MessageModel holding two strings. Writes and reads follow the same order of type, sender and
 * then message, so writeToParcel and the private constructor must change together.
 */
package com.fenrivel.android.avatalk.mvvm.hall.model

import android.os.Parcel
import android.os.Parcelable
import com.fenrivel.android.avatalk.base.model.BaseUserModel

class HallNewMessageAction(
    var msg_type: String?,
    var sender: BaseUserModel?,
    var message: MessageModel
) : Parcelable {
    /**
     * The message has no presence flag because it is never null, so MessageModel.CREATOR is called
     * directly.
     */
    private constructor(parcel: Parcel) : this(
        parcel.readString(),
        parcel.readParcelable(HallNewMessageAction::class.java.classLoader),
        MessageModel.CREATOR.createFromParcel(parcel)
    ) {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(msg_type)
        // writeParcelable records the sender's class name or a null marker, so a missing sender
        // needs no separate flag.
        parcel.writeParcelable(sender, flags)
        message.writeToParcel(parcel, flags)
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * A companion object named CREATOR becomes a static CREATOR field on the outer class, which is
     * what Parcel looks up.
     */
    companion object CREATOR : Parcelable.Creator<HallNewMessageAction> {
        override fun createFromParcel(parcel: Parcel): HallNewMessageAction {
            return HallNewMessageAction(parcel)
        }

        override fun newArray(size: Int): Array<HallNewMessageAction?> {
            return arrayOfNulls(size)
        }
    }

    data class MessageModel(
        val en: String? = null,
        val ar: String? = null
    ): Parcelable {
        private constructor(parcel: Parcel) : this(
            parcel.readString(),
            parcel.readString()
        )

        /**
         * Writes en and then ar, and since writeString accepts null, both fields stay nullable
         * through the round trip.
         */
        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeString(en)
            parcel.writeString(ar)
        }

        override fun describeContents(): Int {
            return 0
        }

        companion object  CREATOR : Parcelable.Creator<MessageModel> {
            override fun createFromParcel(parcel: Parcel): MessageModel {
                return MessageModel(parcel)
            }

            override fun newArray(size: Int): Array<MessageModel?> {
                return arrayOfNulls(size)
            }
        }
    }

}
