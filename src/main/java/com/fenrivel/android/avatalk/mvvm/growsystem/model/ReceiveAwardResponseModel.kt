/*
 * Pairs an optional AwardModel with an optional GrowSystemRewardModel and makes the pair
 * Parcelable. Each field goes into the Parcel as a presence flag followed, if set, by the object's
 * own fields. Creator reads it back field by field in that same order.
 */
package com.fenrivel.android.avatalk.mvvm.growsystem.model

import kotlinx.parcelize.parcelableCreator
import android.os.Parcel
import android.os.Parcelable
import com.fenrivel.android.avatalk.mvvm.dailytask.model.AwardModel

data class ReceiveAwardResponseModel(
        var award : AwardModel? = null,
        var awardItem : GrowSystemRewardModel? = null
) : Parcelable {

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<ReceiveAwardResponseModel> = ReceiveAwardResponseModel.Creator()
    }

    class Creator : Parcelable.Creator<ReceiveAwardResponseModel> {
        override fun createFromParcel(parcel: Parcel): ReceiveAwardResponseModel {
            return ReceiveAwardResponseModel(
                    if (parcel.readInt() == 0) null else parcelableCreator<AwardModel>().createFromParcel(parcel),
                    if (parcel.readInt() == 0) null else GrowSystemRewardModel.CREATOR.createFromParcel(parcel)
            )
        }

        override fun newArray(size: Int): Array<ReceiveAwardResponseModel?> {
            return arrayOfNulls(size)
        }
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // Each nullable field is preceded by a presence flag: 0 = null, 1 = present
        if (award == null)
            parcel.writeInt(0)
        else
        {
            parcel.writeInt(1)
            // The nested object is written inline, with no class name, so createFromParcel must
            // name the exact type to read it back.
            award?.writeToParcel(parcel, flags)
        }
        if (awardItem == null)
            parcel.writeInt(0)
        else
        {
            parcel.writeInt(1)
            awardItem?.writeToParcel(parcel, flags)
        }
    }

    override fun describeContents(): Int {
        return 0
    }


}
