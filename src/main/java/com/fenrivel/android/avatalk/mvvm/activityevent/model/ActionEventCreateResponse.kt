/*
 * Parcelable body of the create and create-check calls; conf defaults to null.
 */
package com.fenrivel.android.avatalk.mvvm.activityevent.model

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class ActionEventCreateResponse(
    var conf: Conf? = null
) : Parcelable
