/*
 * Holds one page's popups in descending weight order together with the flag the manager uses to
 * keep one popup visible at a time; the manager adds dialogs and removes each one once it is
 * shown.
 */
package com.fenrivel.android.avatalk.mvvm.act_dialog

/**
 * 弹窗的封装
 * 暂时 一个页面可以有多个弹窗，根据权重依次消耗弹出
 */
class ActDialogWrapper {
    /**
     * 对话框是否显示中，只允许一次显示一个
     */
    var mDialogShowing: Boolean = false

    /**
     * 一个页面出现多个弹窗,弹窗列表
     * 已经进行过权重排序了
     */
    val pageDialogList: ArrayList<IActDialog> = arrayListOf()

    fun addDialog(dialog: IActDialog) {
        pageDialogList.add(dialog)
        // The list is re-sorted on every add, e.g. weights 2 then 7 give [7, 2].
        if (pageDialogList.size > 1) {
            pageDialogList.sortBy { -it.getWeight() }
        }
    }

    fun removeDialog(dialog: IActDialog?) {
        dialog?.let {
            pageDialogList.remove(dialog)
        }
    }

    fun containDialog(dialog: IActDialog?): Boolean {
        return if (dialog != null) pageDialogList.contains(dialog) else false
    }
}
