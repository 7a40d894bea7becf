/*
 * Parcelable pairing a mutable list of ImageInfoItem with an Int index.
 */
package com.fenrivel.android.avatalk.mvvm.world.model

import android.os.Parcelable

import kotlinx.parcelize.Parcelize

@Parcelize
data class CheckImageExist(
    var image_list: MutableList<ImageInfoItem>,
    var index:Int
):Parcelable
