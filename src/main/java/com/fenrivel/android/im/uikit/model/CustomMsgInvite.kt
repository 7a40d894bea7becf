/*
 * Holds a party invitation message that Gson reads from JSON, with party_id and invite_user mapped
 * to camelCase properties, and carries it across Android Parcels. writeToParcel and
 * CREATOR.createFromParcel must handle the fields in the same order, so adding or moving a field
 * means changing both. getContent chooses which text to display.
 */
package com.fenrivel.android.im.uikit.model

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import com.fenrivel.android.avatalk.base.model.BannerModel
import com.fenrivel.android.avatalk.base.model.BaseUserModel

class CustomMsgInvite(
  @SerializedName("party_id")
  var partyId: String? = null,
  var privacy: String? = null,
  var host_name: String? = null,
  var image: String? = null,
  var party_name: String? = null,
  var type: String? = null,
  @SerializedName("invite_user")
  var inviteUser: BaseUserModel? = null,
  var sender: BaseUserModel? = null,
  var title: String? = null,
  var text: String? = null,
  var desc: String? = null,
  var img_url: String? = null,
  var timestamp: Long? = 0L,
  var link: String? = null,
  var jump: BannerModel? = null
) : CustomMsgBase(), Parcelable {
    /**
     * Returns title unless it is null, empty or whitespace only, and otherwise falls back to text,
     * which may itself be null; for example, title "  " with text "Join" gives "Join".
     */
    fun getContent(): String? {
        return if (title.isNullOrBlank()) {
            text
        } else {
            title
        }
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(partyId)
        parcel.writeString(privacy)
        parcel.writeString(host_name)
        parcel.writeString(image)
        parcel.writeString(party_name)
        parcel.writeString(type)
        parcel.writeParcelable(inviteUser, flags)
        parcel.writeParcelable(sender, flags)
        parcel.writeString(title)
        parcel.writeString(text)
        parcel.writeString(desc)
        parcel.writeString(img_url)
        // The nullable property is copied into a local so that the smart cast to Long holds
        // between the null check and writeLong.
        val timestamp = this.timestamp
        // A 0 or 1 marker int goes before the long so that a null timestamp reads back as null
        // rather than 0; createFromParcel reads this marker first.
        if (timestamp == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeLong(timestamp)
        }
        parcel.writeString(link)
        // jump goes through Java serialization rather than as a Parcelable, so the reader has to
        // use readSerializable and cast it back to BannerModel.
        parcel.writeSerializable(jump)
    }

    companion object CREATOR : Parcelable.Creator<CustomMsgInvite> {
        override fun createFromParcel(parcel: Parcel): CustomMsgInvite {
            // The arguments follow constructor order, which matches the write order; both user
            // objects are loaded with this class's class loader and may come back null.
            return CustomMsgInvite(
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readParcelable(CustomMsgInvite::class.java.classLoader),
                parcel.readParcelable(CustomMsgInvite::class.java.classLoader),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                if (parcel.readInt() == 0) null else parcel.readLong(),
                parcel.readString(),
                parcel.readSerializable() as BannerModel?
            )
        }

        override fun newArray(size: Int): Array<CustomMsgInvite?> {
            return arrayOfNulls(size)
        }
    }
}
