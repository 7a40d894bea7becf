package com.fenrivel.android.avatalk.location.widget.helper

/**
 * Implementations write into indexDatas instead of returning a list, so callers must pass a
 * mutable list they own.
 */
interface IDataHelper {
    /**
     * 筛选出index
     * @param datas
     * @param indexDatas
     */
    fun getIndex(
        datas: List<String>?,
        indexDatas: MutableList<String>?
    )
}
