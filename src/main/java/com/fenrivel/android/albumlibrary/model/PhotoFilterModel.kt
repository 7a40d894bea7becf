/*
 * One filter option: its name, image resource id and GPUImage filter type, which may be null.
 */
package com.fenrivel.android.albumlibrary.model

import android.os.Parcelable

import jp.co.cyberagent.android.gpuimage.util.GPUImageFilterTools

import kotlinx.parcelize.Parcelize

@Parcelize
data class PhotoFilterModel(
    val name: String,
    val imgResId: Int,
    /**
     * 滤镜类型
     */
    val filterType: GPUImageFilterTools.FilterType?
) : Parcelable
