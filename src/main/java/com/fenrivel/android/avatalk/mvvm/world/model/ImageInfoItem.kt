/*
 * Tracks one image through upload: the local path in url, the returned path in ossPath, a status
 * whose value 1 means success, an optional file digest and a nested ProgressStatus. It is
 * Parcelable with fields written in constructor order, the nested status preceded by a presence
 * flag. It supplies imagePath to IUpload from url.
 */
package com.fenrivel.android.avatalk.mvvm.world.model

import android.os.Parcel
import android.os.Parcelable

import com.fenrivel.android.avatalk.base.utils.MD5Utils
import com.fenrivel.android.avatalk.utils.upload.IUpload

import java.io.File

data class ImageInfoItem(
        var status:Int = 0,// 状态 1 上传成功
        var md5:String? = "",//文件md5
        var url:String? = "", // 原始图片地址
        var ossPath:String? = "", // OSS返回图片地址
        var progressStatus: ProgressStatus? = null,//进度信息
        var index:Int = 0
): Parcelable, IUpload {
    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<ImageInfoItem> = object : Parcelable.Creator<ImageInfoItem> {
            override fun createFromParcel(parcel: Parcel): ImageInfoItem {
                return ImageInfoItem(
                    parcel.readInt(),
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString(),
                    if(parcel.readInt() == 0) null else ProgressStatus.CREATOR.createFromParcel(
                        parcel
                    ),
                    parcel.readInt()
                )
            }

            override fun newArray(size: Int): Array<ImageInfoItem?> {
                return arrayOfNulls(size)
            }
        }
    }

    /**
     * Only status 1 counts as uploaded; the default 0 and any other value do not.
     */
    fun isSuccessUpload() = status == 1

    /**
     * Fills md5 from the file at url when that file exists and otherwise leaves the old md5 in
     * place. It returns this so it can be chained after construction.
     */
    fun makeMd5() : ImageInfoItem {
        val imagePath = url
        if (imagePath != null) {
            val file = File(imagePath)
            if (file.exists()) {
                md5 = MD5Utils.getFileMD5(file)
            }
        }
        return this
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(status)
        parcel.writeString(md5)
        parcel.writeString(url)
        parcel.writeString(ossPath)
        // A 0 flag stands for no progress. Otherwise the nested fields are written inline, and
        // createFromParcel reads them back through ProgressStatus.CREATOR.
        if (progressStatus == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            progressStatus!!.writeToParcel(parcel, flags)
        }
        parcel.writeInt(index)
    }



    /**
     * Progress of one upload, defaulting to 0 of 100 with status 2 and no error text; its four
     * fields are parcelled in declaration order.
     */
    data class ProgressStatus(var status: Int = 2,
                              var progress: Int = 0,
                              var maxProgress: Int = 100,
                              var errorInfo: String = ""): Parcelable {
        override fun describeContents(): Int {
            return 0
        }

        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeInt(status)
            parcel.writeInt(progress)
            parcel.writeInt(maxProgress)
            parcel.writeString(errorInfo)
        }

        companion object {
            @JvmField
            val CREATOR = object : Parcelable.Creator<ProgressStatus> {
                override fun createFromParcel(parcel: Parcel): ProgressStatus {
                    return ProgressStatus(
                        parcel.readInt(),
                        parcel.readInt(),
                        parcel.readInt(),
                        parcel.readString()!!
                    )
                }

                override fun newArray(size: Int): Array<ProgressStatus?> {
                    return arrayOfNulls(size)
                }
            }
        }

    }

    /**
     * A null url is reported as an empty path.
     */
    override val imagePath: String
        get() = url ?: ""
}
