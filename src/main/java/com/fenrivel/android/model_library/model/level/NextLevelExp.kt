/*
 * Holds a level and two score values; levelName() writes a null level as "Lv.null".
 */
package com.fenrivel.android.model_library.model.level

data class NextLevelExp(val level:Long?,val lowest_score:Long?,val start_score:Long?){
    fun levelName():String{
        return "Lv.${level}"
    }
}
