/*
 * Pairs an image path with a GPUImage filter type, which is nullable and can be reassigned after
 * creation.
 */
package com.fenrivel.android.albumlibrary.model

import android.os.Parcelable

import jp.co.cyberagent.android.gpuimage.util.GPUImageFilterTools

import kotlinx.parcelize.Parcelize

@Parcelize
data class MultiFilterModel(
    val filePath: String,
    var filterType: GPUImageFilterTools.FilterType?

) : Parcelable
