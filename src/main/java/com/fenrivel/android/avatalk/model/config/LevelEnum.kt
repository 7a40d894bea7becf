/*
 * Maps device tier names to numbers, with a smaller levelNum for higher tiers.
 */
package com.fenrivel.android.avatalk.model.config

enum class LevelEnum(val value:String, val levelNum:Int){
    HIGH("high", 1),
    /**安卓中端机器*/
    MIDDLE("middle", 2),
    /**不支持立体全景的设备以及老设备、配置低的机器*/
    LOWER ("lower", 3)
}
