/*
 * Holds one image's upload state and local path, passes it between Android components through a
 * Parcel, and gives upload code that path through IUpload's imagePath. makeMd5 fills md5 from the
 * file at url when that file exists, and isSuccessUpload treats status 1 as uploaded.
 * writeToParcel and CREATOR must keep the same order: status, md5, url, ossPath, a 0/1 presence
 * flag followed by the nested ProgressStatus fields, then index.
 */
package com.fenrivel.android.avatalk.base.model

import android.os.Parcel
import android.os.Parcelable
import com.fenrivel.android.avatalk.base.utils.MD5Utils
import com.fenrivel.android.model_library.model.file.IUpload
import java.io.File

data class ImageInfoItem(
    var status: Int = 0,//状态
    var md5: String? = "",
    var url: String? = "",
    var ossPath: String? = "",
    var progressStatus: ProgressStatus? = null, var index: Int = 0,
) : Parcelable, IUpload {

    /**
     * Only status 1 counts as uploaded, so any other value, including the default 0, returns
     * false.
     */
    fun isSuccessUpload(): Boolean {
        return status == 1
    }

    /**
     * Returns the same instance so calls can be chained; if url is null or names no existing file,
     * md5 keeps its previous value, which is empty by default.
     */
    fun makeMd5(): ImageInfoItem {
        url?.let {
            val file = File(it)
            if (file.exists()) {
                md5 = MD5Utils.getFileMD5(file)
            }
        }
        return this
    }

    /**
     * A null url is returned as an empty string because imagePath is non-null.
     */
    override val imagePath: String get() = url ?: ""


    /**
     * Progress of one upload; with the defaults it means status 2 at 0 out of 100 with no error
     * text.
     */
    data class ProgressStatus(
        var status: Int = 2,
        var progress: Int = 0,//进度
        var maxProgress: Int = 100,//最大进度
        var errorInfo: String = "",//错误信息
    ) : Parcelable {
        companion object {
            @JvmField
            val CREATOR: Parcelable.Creator<ProgressStatus> =
                object : Parcelable.Creator<ProgressStatus> {
                    override fun createFromParcel(parcel: Parcel): ProgressStatus {
                        // Reads the four fields in the order writeToParcel writes them;
                        // writeToParcel always writes a non-null errorInfo, so the !! holds for
                        // parcels it produced.
                        return ProgressStatus(
                            parcel.readInt(),
                            parcel.readInt(),
                            parcel.readInt(),
                            parcel.readString()!!,
                        )
                    }

                    override fun newArray(size: Int): Array<ProgressStatus?> {
                        return arrayOfNulls(size)
                    }
                }
        }

        override fun describeContents(): Int {
            return 0
        }

        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeInt(status)
            parcel.writeInt(progress)
            parcel.writeInt(maxProgress)
            parcel.writeString(errorInfo)
        }
    }


    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<ImageInfoItem> =
            object : Parcelable.Creator<ImageInfoItem> {
                override fun createFromParcel(parcel: Parcel): ImageInfoItem {
                    // The int read before the nested fields is the presence flag: 0 gives null,
                    // otherwise ProgressStatus reads its own four fields from the same parcel, and
                    // index is read only after them.
                    return ImageInfoItem(
                        parcel.readInt(),
                        parcel.readString(),
                        parcel.readString(),
                        parcel.readString(),
                        if (parcel.readInt() == 0) null else (ProgressStatus.CREATOR.createFromParcel(
                            parcel
                        )),
                        index = parcel.readInt()
                    )
                }

                override fun newArray(size: Int): Array<ImageInfoItem?> {
                    return arrayOfNulls(size)
                }
            }
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(status)
        parcel.writeString(md5)
        parcel.writeString(url)
        parcel.writeString(ossPath)
        // The flag lets the reader tell a null progressStatus apart, and writing the nested fields
        // right after it puts them where CREATOR expects them.
        if (progressStatus == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            progressStatus?.writeToParcel(parcel, flags)
        }
        parcel.writeInt(index)
    }

}
