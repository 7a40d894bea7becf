/*
 * Holds a download's id, progress and name in ObservableField wrappers for data binding.
 * visibility, progressString and progressState are computed from progress on every read, so their
 * backing fields and any values assigned to them are ignored. For parcelling, the three fields are
 * written as Serializable objects and read back in the same order with casts.
 */
package com.fenrivel.android.model_library.model.game.sud

import android.os.Parcel
import android.os.Parcelable
import android.view.View
import androidx.databinding.ObservableField
import java.io.Serializable

data class DownloadStateModel(
    var id: ObservableField<String> = ObservableField<String>(""),
    var progress: ObservableField<Int> = ObservableField<Int>(0),
    var name: ObservableField<String> = ObservableField<String>("")
) : Parcelable, Serializable {
    var visibility = View.INVISIBLE
        get() {
            // Progress strictly between 0 and 100 gives INVISIBLE; 0, 100 or anything outside that
            // range gives VISIBLE. A null progress throws here.
            return if (progress.get()!! > 0 && progress.get()!! < 100) View.INVISIBLE else View.VISIBLE
        }

    var progressString = ""
        get() {
            // For example, a progress of 42 gives "42%", and a null progress gives "null%".
            return "${progress.get()}%"
        }

    /**
     * 1 while progress is between 1 and 99 inclusive, otherwise 0; for example, 0 and 100 both
     * give 0, and a null progress throws.
     */
    var progressState = 0
        get() {
            return if (progress.get()!! in 1..99) 1 else 0
        }

    /**
     * Reads id, progress and name in the order writeToParcel wrote them; the casts are unchecked,
     * and the derived properties need no parcel data because they are recomputed from progress.
     */
    constructor(parcel: Parcel) : this(
        parcel.readSerializable() as ObservableField<String>,
        parcel.readSerializable() as ObservableField<Int>,
        parcel.readSerializable() as ObservableField<String>
    ) {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeSerializable(id)
        parcel.writeSerializable(progress)
        parcel.writeSerializable(name)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<DownloadStateModel> {
        override fun createFromParcel(parcel: Parcel): DownloadStateModel {
            return DownloadStateModel(parcel)
        }

        override fun newArray(size: Int): Array<DownloadStateModel?> {
            return arrayOfNulls(size)
        }
    }
}
