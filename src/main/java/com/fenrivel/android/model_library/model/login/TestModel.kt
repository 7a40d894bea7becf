/*
 * Carries one nullable string field and implements Parcelable by hand, with the companion object
 * serving as the creator that rebuilds single instances and arrays from a Parcel.
 */
package com.fenrivel.android.model_library.model.login

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep

import java.io.Serializable

@Keep
class TestModel() : Parcelable, Serializable {
    var is_pdp: String? = null

    constructor(parcel: Parcel) : this() {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
    }

    /**
     * Zero signals that the parcel contents include no file descriptors.
     */
    override fun describeContents(): Int {
        return 0
    }

    /**
     * Parcelable looks up a static field named CREATOR, which this named companion object
     * supplies.
     */
    companion object CREATOR : Parcelable.Creator<TestModel> {
        override fun createFromParcel(parcel: Parcel): TestModel {
            return TestModel(parcel)
        }

        /**
         * Returns an all-null array of the requested size, which the framework then fills.
         */
        override fun newArray(size: Int): Array<TestModel?> {
            return arrayOfNulls(size)
        }
    }
}
