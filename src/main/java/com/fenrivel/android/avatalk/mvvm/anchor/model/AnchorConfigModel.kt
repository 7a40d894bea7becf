/*
 * Holds the configuration for applying to become an anchor: two ConfigModel sections, an
 * AnchorGuideConfigModel, and the result and errMsg fields. Parceling works by nesting.
 * writeToParcel has each child write itself into the same parcel in turn, and CREATOR reads them
 * back through each child's own CREATOR in the same order. Adding, removing or reordering a field
 * must be done on both sides.
 */
package com.fenrivel.android.avatalk.mvvm.anchor.model

import android.os.Parcel
import android.os.Parcelable

/**
 * 配置model
 * @property requireDesc ConfigModel ：申请成为__主播说明
 * @property recordGuide ConfigModel ：__主播指导
 * @property h5Guide AnchorGuideConfigModel ：__主播申请条件（包含普通主播及达人主播，无则不显示）
 * @property result Int
 * @property errMsg String
 */
data class AnchorConfigModel(
    var requireDesc: ConfigModel = ConfigModel(),   // 申请成为__主播说明
    var recordGuide: ConfigModel = ConfigModel(),   // __主播指导
    var h5Guide: AnchorGuideConfigModel = AnchorGuideConfigModel(),   //   申请成为 __主播、__达人主播H5
    var result: Int = 0 ,   //标志位
    var errMsg: String = ""
): Parcelable{

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<AnchorConfigModel> {
            // Children are read straight through their CREATORs with no class name or null marker,
            // matching the direct writeToParcel calls below.
            override fun createFromParcel(parcel: Parcel) = AnchorConfigModel(
                ConfigModel.CREATOR.createFromParcel(parcel),
                ConfigModel.CREATOR.createFromParcel(parcel),
                AnchorGuideConfigModel.CREATOR.createFromParcel(parcel),
                parcel.readInt(),
                parcel.readString()!!
            )
            override fun newArray(size: Int) = arrayOfNulls<AnchorConfigModel>(size)
        }
    }



    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // Calling the child's writeToParcel directly writes no type header, so each child field
        // must be non-null here.
        requireDesc.writeToParcel(parcel, flags)
        recordGuide.writeToParcel(parcel, flags)
        h5Guide.writeToParcel(parcel, flags)
        parcel.writeInt(result)
        parcel.writeString(errMsg)
    }
}
