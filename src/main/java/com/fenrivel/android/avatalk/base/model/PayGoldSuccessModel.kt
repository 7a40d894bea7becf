/*
 * Holds an optional gold_coin amount and an optional noble_info, and parcels them with an int
 * presence flag before each value. writeToParcel and createFromParcel must handle the flags and
 * values in the same sequence.
 */
package com.fenrivel.android.avatalk.base.model

import android.os.Parcel
import android.os.Parcelable

data class PayGoldSuccessModel(
    val gold_coin: Long?,
    val noble_info: NobleInfo?
) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        if (gold_coin == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeLong(gold_coin)
        }
        if (noble_info == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            // NobleInfo is written inline rather than through writeParcelable, so the reader must
            // call NobleInfo's creator directly, with no class name to read first.
            noble_info.writeToParcel(parcel, flags)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<PayGoldSuccessModel> {
        override fun createFromParcel(parcel: Parcel): PayGoldSuccessModel {
            // Each nullable field is preceded by a presence flag
            return PayGoldSuccessModel(
                if (parcel.readInt() == 0) null else parcel.readLong(),
                if (parcel.readInt() != 0) kotlinx.parcelize.parcelableCreator<NobleInfo>().createFromParcel(parcel) else null
            )
        }

        override fun newArray(size: Int): Array<PayGoldSuccessModel?> {
            return arrayOfNulls(size)
        }
    }
}
