/*
 * Has the same four slots as the local resource model, but each is a nullable String.
 */
package com.fenrivel.android.model_library.model.level

data class LevelResRomoteModel(val bg:String?,val levelNumIcon:String?,val starNumIcon:String?,val starIcon:String?)
