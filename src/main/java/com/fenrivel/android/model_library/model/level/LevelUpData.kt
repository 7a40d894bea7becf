/*
 * Holds a non-null title and description for a level-up.
 */
package com.fenrivel.android.model_library.model.level

data class LevelUpData(val title:String,val desc: String)
