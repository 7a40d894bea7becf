/*
 * Holder, both Parcelable and Serializable, for one string, is_pdp. Its parcel constructor reads
 * nothing and writeToParcel writes nothing, so is_pdp is always null after the object is rebuilt
 * from a parcel.
 */
package com.fenrivel.android.avatalk.model

import android.os.Parcel
import android.os.Parcelable
import java.io.Serializable

class TestModel() : Parcelable, Serializable {
    var is_pdp: String? = null

    constructor(parcel: Parcel) : this() {
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {

    }

    companion object CREATOR : Parcelable.Creator<TestModel> {
        override fun createFromParcel(parcel: Parcel): TestModel {
            return TestModel(parcel)
        }

        override fun newArray(size: Int): Array<TestModel?> {
            return arrayOfNulls(size)
        }
    }
}
