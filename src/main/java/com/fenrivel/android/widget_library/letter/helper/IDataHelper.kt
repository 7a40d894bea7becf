/*
 * Declares how a list of strings is turned into an index list.
 */
package com.fenrivel.android.widget_library.letter.helper

/**
 * @desc    : 处理数据类
 */
interface IDataHelper {
    fun getIndex(datas: List<String>?, indexDatas: MutableList<String>?)
}
