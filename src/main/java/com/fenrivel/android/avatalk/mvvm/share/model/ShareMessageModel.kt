/*
 * Carries a shared message's content (image, title, type, description, link, inviting user and a
 * banner jump) along with ObservableField holders that data-binding layouts read. It moves between
 * components as a Parcelable. writeToParcel flattens the fields in declaration order, and the
 * nested Creator rebuilds the model by passing the read values, in that same order, to the primary
 * constructor. Construction runs init, which replaces the binding holders read from a parcel with
 * new empty ones. So only the plain fields, invite_user, jump and showMeetingInvite survive a
 * round trip.
 */
package com.fenrivel.android.avatalk.mvvm.share.model

import android.os.Parcel
import android.os.Parcelable
import androidx.databinding.ObservableField
import com.fenrivel.android.avatalk.base.model.BannerModel
import com.fenrivel.android.avatalk.base.model.VipInfo
import com.fenrivel.android.avatalk.model.UserInfo

data class ShareMessageModel(
    var image: String = "",
    var title: String = "",
    var type: String = "",
    var desc: String = "",
    var link: String = "",
    var invite_user : UserInfo? = null,
    var jump: BannerModel? = null,
    var bindUserInfo: ObservableField<UserInfo> = ObservableField(),
    var bindTitle : ObservableField<String> = ObservableField(""),
    var bindIsWeb3: ObservableField<Boolean> = ObservableField(false),
    var bindVipInfo: ObservableField<VipInfo> = ObservableField(),
    var showMeetingInvite: ObservableField<Boolean> = ObservableField(false),
    var showUserIcon : ObservableField<Boolean> = ObservableField(false),
    var showNormalIcon : ObservableField<Boolean> = ObservableField(false),
    var cardBottomTitle : ObservableField<String> = ObservableField(),
    var showLinkCard : ObservableField<Boolean> = ObservableField(false),
    var bindImage : ObservableField<String> = ObservableField("")
):Parcelable{

    // Binding state always starts fresh, whatever values were passed in (showMeetingInvite excepted)
    init {
        bindUserInfo = ObservableField()
        bindTitle = ObservableField("")
        bindImage = ObservableField("")
        bindIsWeb3 = ObservableField(false)
        showLinkCard = ObservableField(false)
        showUserIcon = ObservableField(false)
        showNormalIcon = ObservableField(false)
        bindVipInfo = ObservableField()
        cardBottomTitle = ObservableField()
    }

    /**
     * Returning 0 declares that the parcel carries no file descriptors.
     */
    override fun describeContents(): Int {
        return 0
    }

    /**
     * The write order here must match the read order in createFromParcel. Adding, removing or
     * reordering a field in only one of them shifts every later read onto the wrong value and
     * makes a cast fail.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(image)
        parcel.writeString(title)
        parcel.writeString(type)
        parcel.writeString(desc)
        parcel.writeString(link)
        // invite_user may be null, and readParcelable with this class's loader gives back either
        // the object or null.
        parcel.writeParcelable(invite_user,flags)
        // jump and every holder go through Java serialization after the Parcelable fields and come
        // back through casts.
        parcel.writeSerializable(jump)
        parcel.writeSerializable(bindUserInfo)
        parcel.writeSerializable(bindTitle)
        parcel.writeSerializable(bindIsWeb3)
        parcel.writeSerializable(bindVipInfo)
        parcel.writeSerializable(showMeetingInvite)
        parcel.writeSerializable(showUserIcon)
        parcel.writeSerializable(showNormalIcon)
        parcel.writeSerializable(cardBottomTitle)
        parcel.writeSerializable(showLinkCard)
        parcel.writeSerializable(bindImage)
    }

    class Creator : Parcelable.Creator<ShareMessageModel> {
        override fun createFromParcel(parcel: Parcel): ShareMessageModel {
            return ShareMessageModel(
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readParcelable(ShareMessageModel::class.java.classLoader),
                parcel.readSerializable() as BannerModel?,
                parcel.readSerializable() as ObservableField<UserInfo>,
                parcel.readSerializable() as ObservableField<String>,
                parcel.readSerializable() as ObservableField<Boolean>,
                parcel.readSerializable() as ObservableField<VipInfo>,
                parcel.readSerializable() as ObservableField<Boolean>,
                parcel.readSerializable() as ObservableField<Boolean>,
                parcel.readSerializable() as ObservableField<Boolean>,
                parcel.readSerializable() as ObservableField<String>,
                parcel.readSerializable() as ObservableField<Boolean>,
                parcel.readSerializable() as ObservableField<String>,
            )
        }

        /**
         * Supplies the typed array of nulls that the framework fills when it unparcels arrays of
         * this model.
         */
        override fun newArray(size: Int): Array<ShareMessageModel?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<ShareMessageModel> = Creator()
    }

}
