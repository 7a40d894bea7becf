/*
 * Parcelable pair of a status flag and a callback object, both reassignable.
 */
package com.fenrivel.android.albumlibrary.model

import android.os.Parcelable

import kotlinx.parcelize.Parcelize

@Parcelize
data class FeedUpdateItemResp(
    var status: Boolean,
    var setFeedImgsCallback: SetFeedImgsCallback
) : Parcelable
