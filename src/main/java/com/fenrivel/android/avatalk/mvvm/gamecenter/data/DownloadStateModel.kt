/*
 * Holds a download's id, progress and name as ObservableField values for data binding, and moves
 * them between components as a Parcelable. Each field is written to the parcel as a Serializable
 * object, and the Parcel constructor reads them back in the same order. progressState, visibility
 * and progressString recompute from progress on every read, so they follow its current value and
 * not their initializers.
 */
package com.fenrivel.android.avatalk.mvvm.gamecenter.data

import android.os.Parcel
import android.os.Parcelable
import android.view.View
import androidx.databinding.ObservableField
import java.io.Serializable

data class DownloadStateModel(
    var id: ObservableField<String> = ObservableField(""),
    var progress: ObservableField<Int> = ObservableField(0),
    var name: ObservableField<String> = ObservableField(""),
):Parcelable, Serializable{
    /**
     * The casts are unchecked, so they rely on writeToParcel having written these three fields in
     * this order.
     */
    constructor(parcel: Parcel) : this(
        parcel.readSerializable() as ObservableField<String>,
        parcel.readSerializable() as ObservableField<Int>,
        parcel.readSerializable() as ObservableField<String>
    )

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

    /**进度条显示*/
    var progressState: Int = 0
        get() {
            // For example, 45 gives 1, while 0 or 100 gives 0. The !! throws if progress holds
            // null.
            return if (progress.get()!! in 1..99){
                1
            }else{
                0
            }
        }

    /*进度显示条件*/
    var visibility: Int = View.INVISIBLE
        get() {
            // This is the opposite of progressState: 45 gives INVISIBLE, while 0, 100 or a
            // negative value gives VISIBLE.
            return if (progress.get()!! > 0 && progress.get()!! < 100){
                View.INVISIBLE
            }else{
                View.VISIBLE
            }
        }

    var progressString: String = ""
        get() {
            // For example, 45 becomes "45%", and a null progress becomes "null%".
            return "${progress.get()}%"
        }
}
