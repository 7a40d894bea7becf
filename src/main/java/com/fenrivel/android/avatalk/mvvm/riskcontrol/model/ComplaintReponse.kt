/*
 * Carries the report_reason and report_type lists returned by the complaint-choice endpoint and
 * parcels them by hand, as a count followed by each item's fields. Reading must mirror writing
 * exactly, with the reason list first, because nothing in the parcel marks where one list ends.
 */
package com.fenrivel.android.avatalk.mvvm.riskcontrol.model

import android.os.Parcel
import android.os.Parcelable
import com.fenrivel.android.model_library.model.login.BaseLoginResponseData

data class ComplaintReponse(
    val report_reason: List<ComplaintItemData>,
    val report_type: List<ComplaintItemData>
) : BaseLoginResponseData(), Parcelable {

    companion object CREATOR : Parcelable.Creator<ComplaintReponse> {
        override fun createFromParcel(parcel: Parcel): ComplaintReponse {
            var list_choice = arrayListOf<ComplaintItemData>()
            val list_choice_size = parcel.readInt()
            for(index in 0 until list_choice_size) {
                val item = ComplaintItemData.createFromParcel(parcel)
                list_choice.add(item)
            }
            var list_type = arrayListOf<ComplaintItemData>()
            val list_type_size = parcel.readInt()
            for(index in 0 until list_type_size) {
                val item = ComplaintItemData.createFromParcel(parcel)
                list_type.add(item)
            }
            val data = ComplaintReponse(list_choice, list_type)
            return data
        }

        override fun newArray(size: Int): Array<ComplaintReponse?> {
            return arrayOfNulls(size)
        }
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // For example, two reasons and one type write 2, then the two items' fields, then 1 and
        // one item's fields.
        parcel.writeInt(report_reason.size)
        report_reason.forEach { item ->
            item.writeToParcel(parcel, flags)
        }
        parcel.writeInt(report_type.size)
        report_type.forEach { item ->
            item.writeToParcel(parcel, flags)
        }
    }
}
