/*
 * Holds a guide action (type, action, optional payload) and moves it across Android Parcels.
 * ChatroomGuideAction writes its two strings, then a 0/1 flag and, when the flag is 1, the nested
 * GuideDataInfo. GuideDataInfo writes five parcelables, then flagged ShareInfoBean and
 * PartyAdModel blocks. Each secondary constructor must read fields in exactly the order its
 * writeToParcel writes them, or every later field is misread.
 */
package com.fenrivel.android.avatalk.model.config

import android.os.Parcel
import android.os.Parcelable
import com.fenrivel.android.avatalk.base.model.BaseLangModel
import com.fenrivel.android.avatalk.base.model.BaseUserModel
import com.fenrivel.android.avatalk.model.party.PartyAdModel

data class ChatroomGuideAction(
        var type: String? = "",
        var action: String? = "",
        var data: GuideDataInfo? = null
) : Parcelable {
    /**
     * Reads type, then action, then the presence flag. Both strings come back null if null was
     * written, despite their empty-string defaults.
     */
    constructor(parcel: Parcel) : this(
            parcel.readString(),
            parcel.readString(),
            if (parcel.readInt() == 0) null else GuideDataInfo.CREATOR.createFromParcel(parcel)
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(type)
        parcel.writeString(action)
        // With data null the parcel holds just type, action and 0.
        if (data == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            // The nested fields are written inline rather than via writeParcelable, so no class
            // name is stored and the reader calls GuideDataInfo.CREATOR directly.
            data?.writeToParcel(parcel, flags)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    data class GuideDataInfo(
            var receiver: BaseUserModel? = null,
            var anchor: BaseUserModel? = null,
            var follower: BaseUserModel? = null,
            var title: BaseLangModel? = null,
            var button: BaseLangModel? = null,
            var share: ShareInfoBean? = null,
            var extra: PartyAdModel? = null
    ) : Parcelable {
        /**
         * writeParcelable stored each value's class name or a null marker, so these five reads
         * resolve classes through this loader and return null for absent values.
         */
        constructor(parcel: Parcel) : this(
                parcel.readParcelable(GuideDataInfo::class.java.classLoader),
                parcel.readParcelable(GuideDataInfo::class.java.classLoader),
                parcel.readParcelable(GuideDataInfo::class.java.classLoader),
                parcel.readParcelable(GuideDataInfo::class.java.classLoader),
                parcel.readParcelable(GuideDataInfo::class.java.classLoader),
                if (parcel.readInt() == 0) null else ShareInfoBean.CREATOR.createFromParcel(parcel),
                if (parcel.readInt() == 0) null else PartyAdModel.CREATOR.createFromParcel(parcel)
        )

        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeParcelable(receiver, flags)
            parcel.writeParcelable(anchor, flags)
            parcel.writeParcelable(follower, flags)
            parcel.writeParcelable(title, flags)
            parcel.writeParcelable(button, flags)
            // share and extra use the same 0/1 flag scheme as the outer class, after the five
            // parcelables and in this order.
            if (share == null) {
                parcel.writeInt(0)
            } else {
                parcel.writeInt(1)
                share?.writeToParcel(parcel, flags)
            }
            if (extra == null) {
                parcel.writeInt(0)
            } else {
                parcel.writeInt(1)
                extra?.writeToParcel(parcel, flags)
            }
        }

        override fun describeContents(): Int {
            return 0
        }


        companion object CREATOR : Parcelable.Creator<GuideDataInfo> {
            override fun createFromParcel(parcel: Parcel): GuideDataInfo {
                return GuideDataInfo(parcel)
            }

            override fun newArray(size: Int): Array<GuideDataInfo?> {
                return arrayOfNulls(size)
            }
        }
    }

    data class ShareInfoBean(
            var text: BaseLangModel? = null,
            var partyId: String? = ""
    ) : Parcelable {
        /**
         * text must be read before partyId, matching writeToParcel.
         */
        constructor(parcel: Parcel) : this(
                parcel.readParcelable(ShareInfoBean::class.java.classLoader),
                parcel.readString()
        )

        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeParcelable(text, flags)
            parcel.writeString(partyId)
        }

        override fun describeContents(): Int {
            return 0
        }

        companion object CREATOR : Parcelable.Creator<ShareInfoBean> {
            override fun createFromParcel(parcel: Parcel): ShareInfoBean {
                return ShareInfoBean(parcel)
            }

            override fun newArray(size: Int): Array<ShareInfoBean?> {
                return arrayOfNulls(size)
            }
        }
    }

    companion object CREATOR : Parcelable.Creator<ChatroomGuideAction> {
        override fun createFromParcel(parcel: Parcel): ChatroomGuideAction {
            return ChatroomGuideAction(parcel)
        }

        override fun newArray(size: Int): Array<ChatroomGuideAction?> {
            return arrayOfNulls(size)
        }
    }
}
