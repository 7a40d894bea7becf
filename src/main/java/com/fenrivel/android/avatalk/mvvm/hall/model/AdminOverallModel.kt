/*
 * Holds a maximum and a current count for super and for admin entries, and parcels the four ints
 * in a fixed order.
 */
package com.fenrivel.android.avatalk.mvvm.hall.model

import android.os.Parcel
import android.os.Parcelable

class AdminOverallModel : Parcelable {
    var super_max: Int = 0

    var super_cnt: Int = 0

    var admin_max: Int = 0

    var admin_cnt: Int = 0

    constructor(super_max: Int, super_cnt: Int, admin_max: Int, admin_cnt: Int) {
        this.super_max = super_max
        this.super_cnt = super_cnt
        this.admin_max = admin_max
        this.admin_cnt = admin_cnt
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * This order must match createFromParcel, which passes four readInt calls to the constructor
     * in the same sequence, relying on Kotlin evaluating arguments left to right.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.apply {
            writeInt(super_max)
            writeInt(super_cnt)
            writeInt(admin_max)
            writeInt(admin_cnt)
        }
    }

    companion object CREATOR : Parcelable.Creator<AdminOverallModel> {

        override fun createFromParcel(source: Parcel): AdminOverallModel {
            return AdminOverallModel(source.readInt(), source.readInt(), source.readInt(), source.readInt())
        }

        override fun newArray(size: Int): Array<AdminOverallModel?> {
            return arrayOfNulls(size)
        }

    }

}
