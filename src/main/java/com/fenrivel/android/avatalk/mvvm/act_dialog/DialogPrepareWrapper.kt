/*
 * Parcelable pair of mutable flags, imageIsOk and timeIsOver, both false by default.
 */
package com.fenrivel.android.avatalk.mvvm.act_dialog

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class DialogPrepareWrapper(var imageIsOk: Boolean = false, var timeIsOver: Boolean = false): Parcelable
