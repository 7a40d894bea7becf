/*
 * Integer constants that select which LevelData assignment applies: first, last, each, or once.
 */
package com.fenrivel.android.model_library.model.level

object LevelDataIndexType {
    const val TYPE_FIRST = 1        /// 第一个赋值LevelData
    const val TYPE_LAST = 2        /// 最后一个赋值LevelData
    const val TYPE_DATA = 3          /// 每个赋值LevelData
    const val TYPE_ONCE = 4          /// 只赋值LevelData一次
}
