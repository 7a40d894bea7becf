/*
 * Rebuilds the index list from the source strings, keeping each distinct string once, in the order
 * it first appears.
 */
package com.fenrivel.android.widget_library.letter.helper

class IndexDataHelper : IDataHelper {
    override fun getIndex(datas: List<String>?, indexDatas: MutableList<String>?) {
        // The target is cleared before the null checks, so a null source leaves an empty index
        // list.
        indexDatas?.clear()

        datas ?: return
        indexDatas ?: return

        datas.forEach {
            if (!indexDatas.contains(it)){
                if (it == "search"){
                    indexDatas.add(it)
                } else {
                    indexDatas.add(it)
                }
            }
        }
    }
}
