/*
 * Describes a level range; name() shows a missing bound as 0, so low 5 with high null gives "Lv.5
 * - 0".
 */
package com.fenrivel.android.model_library.model.level

data class LevelRegions(val id:String?,val mark:String?,val low:Long?,val high:Long?,val background_url:String?){
    fun name():String{
        return "Lv.${low?:0} - ${high?:0}"
    }
}
