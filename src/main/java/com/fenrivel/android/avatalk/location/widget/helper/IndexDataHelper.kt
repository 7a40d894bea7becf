/*
 * Fills the caller's output list with the distinct entries of the input list, in first-seen order,
 * after clearing it.
 */
package com.fenrivel.android.avatalk.location.widget.helper

class IndexDataHelper : IDataHelper {
    override fun getIndex(datas: List<String>?, indexDatas: MutableList<String>?) {
        // Clearing comes first, so a null input still leaves the output empty; a null output makes
        // the call do nothing.
        indexDatas?.clear()
        if (datas == null) {
            return
        }
        if (indexDatas == null) {
            return
        }
        for (data in datas) {
            if (!indexDatas.contains(data)) {
                if ("search" == data) {
                    indexDatas.add(data)
                } else {
                    indexDatas.add(data)
                }
            }
        }
    }
}
