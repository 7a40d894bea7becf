/*
 * Holds one reward's icon, name and display text, and can be passed between Android components as
 * a Parcelable.
 */
package com.fenrivel.android.avatalk.mvvm.dailytask.model

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class AwardModel (
    var icon:String = "",
    var name:String = "",
    var reward_text:String = ""
):Parcelable
