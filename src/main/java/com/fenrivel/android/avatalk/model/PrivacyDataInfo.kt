/*
 * Packs two optional PrivacyInfo entries, each holding three optional BaseLangModel texts, into an
 * Android Parcel. The outer writeToParcel puts a presence int before each entry and then calls
 * PrivacyInfo's own writer. The outer CREATOR reads that flag and calls
 * PrivacyInfo.createFromParcel directly. The inner type stores its fields with writeParcelable,
 * which also handles null.
 */
package com.fenrivel.android.avatalk.model

import android.os.Parcel
import android.os.Parcelable
import com.fenrivel.android.avatalk.base.model.BaseLangModel

data class PrivacyDataInfo(
    val privacy1: PrivacyInfo? = null,
    val privacy2: PrivacyInfo? = null
) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // The flag 1 or 0 tells createFromParcel whether a nested PrivacyInfo body follows.
        if (privacy1 != null) {
            parcel.writeInt(1)
            privacy1.writeToParcel(parcel, flags)
        } else {
            parcel.writeInt(0)
        }
        if (privacy2 != null) {
            parcel.writeInt(1)
            privacy2.writeToParcel(parcel, flags)
        } else {
            parcel.writeInt(0)
        }
    }

    override fun describeContents(): Int = 0

    data class PrivacyInfo(
        val content: BaseLangModel? = null,
        val terms_of_service: BaseLangModel? = null,
        val privacy_policy: BaseLangModel? = null
    ) : Parcelable {
        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeParcelable(content, flags)
            parcel.writeParcelable(terms_of_service, flags)
            parcel.writeParcelable(privacy_policy, flags)
        }

        override fun describeContents(): Int {
            return 0
        }

        companion object CREATOR : Parcelable.Creator<PrivacyInfo> {
            /**
             * Each readParcelable uses PrivacyInfo's class loader to resolve the class written by
             * writeParcelable, and the order must match writeToParcel.
             */
            override fun createFromParcel(parcel: Parcel): PrivacyInfo {
                return PrivacyInfo(
                    parcel.readParcelable(PrivacyInfo::class.java.classLoader),
                    parcel.readParcelable(PrivacyInfo::class.java.classLoader),
                    parcel.readParcelable(PrivacyInfo::class.java.classLoader)
                )
            }

            override fun newArray(size: Int): Array<PrivacyInfo?> {
                return arrayOfNulls(size)
            }
        }
    }

    companion object CREATOR : Parcelable.Creator<PrivacyDataInfo> {
        override fun createFromParcel(parcel: Parcel): PrivacyDataInfo {
            return PrivacyDataInfo(
                parcel.readInt().let {
                    if (it == 0) null else PrivacyInfo.createFromParcel(parcel)
                },
                parcel.readInt().let {
                    if (it == 0) null else PrivacyInfo.createFromParcel(parcel)
                }
            )
        }

        override fun newArray(size: Int): Array<PrivacyDataInfo?> {
            return arrayOfNulls(size)
        }
    }

}
