/*
 * Parcelable holder for a level, its grow type, and flags for big or small level-up animations and
 * modification.
 */
package com.fenrivel.android.avatalk.agora.model

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * Parcel code is generated from the constructor properties.
 */
@Parcelize
data class GrowUpLevelBean(var level:Int = -1, var grow_type:String?="", var showBigLevelUpAnim:Boolean=false,
                           var showSmallLevelUpAnim:Boolean=false, var modify:Boolean = false): Parcelable
