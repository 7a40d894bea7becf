/*
 * Parcelable wrapper around a nullable list of popup models, null by default.
 */
package com.fenrivel.android.avatalk.mvvm.act_dialog

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class PopDialogBaseModel(var list: List<PopDialogModel>? = null) : Parcelable
