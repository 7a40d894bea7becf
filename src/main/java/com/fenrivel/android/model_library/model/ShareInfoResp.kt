/*
 * Carries share details from a response as an Android Parcelable: optional creation data with a
 * nested sponsor, optional banner extension data and an optional jump target. Each nullable
 * parcelable field is written as an int flag, 0 for null or 1 followed by the object's own fields.
 * The Parcel constructor reads the fields back in the same order, so writes and reads must stay
 * aligned field by field.
 */
package com.fenrivel.android.model_library.model

import android.os.Parcel
import android.os.Parcelable
import java.io.Serializable

data class ShareInfoResp(
    val create_data: CreateData?,
    val extend_data: BannerDataModel?,
    val jump: BannerModel?
) : Parcelable {

    /**
     * Arguments are evaluated left to right, matching the write order create_data, extend_data,
     * jump; reordering them would read one field's bytes as another's.
     */
    constructor(parcel: Parcel) : this(
        parcel.readInt().let {
            if (it == 0) null else CreateData.createFromParcel(parcel)
        },
        parcel.readInt().let {
            // Tests it != 0 rather than it == 0, which gives the same result for the 0 or 1 flags
            // that writeToParcel produces.
            if (it != 0) BannerDataModel.CREATOR.createFromParcel(parcel) else null
        },
        parcel.readSerializable() as BannerModel?
    ) {

    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        create_data.let {
            if (it == null) {
                parcel.writeInt(0)
            } else {
                parcel.writeInt(1)
                it.writeToParcel(parcel, flags)
            }
        }
        extend_data.let {
            if (it == null) {
                parcel.writeInt(0)
            } else {
                parcel.writeInt(1)
                it.writeToParcel(parcel, flags)
            }
        }
        // jump goes through Java serialization instead of the flag scheme; writeSerializable
        // stores a null marker itself, so readSerializable returns null for a null jump.
        parcel.writeSerializable(jump as Serializable?)
    }

    override fun describeContents(): Int {
        return 0
    }


    companion object CREATOR : Parcelable.Creator<ShareInfoResp> {
        override fun createFromParcel(parcel: Parcel): ShareInfoResp {
            return ShareInfoResp(parcel)
        }

        override fun newArray(size: Int): Array<ShareInfoResp?> {
            return arrayOfNulls(size)
        }
    }

    /**
     * Creation details nested in the share, parcelled as the action string, then the sponsor flag
     * and data, then the type string.
     */
    data class CreateData(
        val action: String?,
        val sponsor: Sponsor?,
        val type: String?
    ) :
        Parcelable {

        constructor(parcel: Parcel) : this(
            parcel.readString(),
            parcel.readInt().let {
                if (it == 0) null else Sponsor.createFromParcel(parcel)
            },
            parcel.readString()
        ) {

        }

        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeString(action)
            sponsor.let {
                if (it == null) {
                    parcel.writeInt(0)
                } else {
                    parcel.writeInt(1)
                    it.writeToParcel(parcel, flags)
                }
            }
            parcel.writeString(type)
        }

        override fun describeContents(): Int {
            return 0
        }


        companion object CREATOR : Parcelable.Creator<CreateData> {
            override fun createFromParcel(parcel: Parcel): CreateData {
                return CreateData(parcel)
            }

            override fun newArray(size: Int): Array<CreateData?> {
                return arrayOfNulls(size)
            }
        }

        /**
         * Sponsor identity as three nullable strings; writeString accepts null and readString
         * returns it, so no presence flags are needed here.
         */
        data class Sponsor(
            val nickname: String?,
            val original_head_url: String?,
            val uid: String?
        ) : Parcelable {
            constructor(parcel: Parcel) : this(
                parcel.readString(),
                parcel.readString(),
                parcel.readString()
            ) {

            }

            override fun writeToParcel(parcel: Parcel, flags: Int) {
                parcel.writeString(nickname)
                parcel.writeString(original_head_url)
                parcel.writeString(uid)
            }

            override fun describeContents(): Int {
                return 0
            }

            companion object CREATOR : Parcelable.Creator<Sponsor> {
                override fun createFromParcel(parcel: Parcel): Sponsor {
                    return Sponsor(parcel)
                }

                override fun newArray(size: Int): Array<Sponsor?> {
                    return arrayOfNulls(size)
                }
            }

        }

    }


}
