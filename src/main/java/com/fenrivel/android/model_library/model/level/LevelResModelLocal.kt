/*
 * Groups four non-null Int values for a level's background, level-number icon, star-number icon
 * and star icon.
 */
package com.fenrivel.android.model_library.model.level

data class LevelResModelLocal(val bg:Int,val levelNumIcon:Int, val starNumIcon:Int, val starIcon:Int)
