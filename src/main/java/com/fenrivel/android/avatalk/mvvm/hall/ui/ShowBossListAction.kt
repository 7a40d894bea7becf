/*
 * Action that opens the hall's boss list dialog through the fragment when invoked.
 */
package com.fenrivel.android.avatalk.mvvm.hall.ui

/** 显示厅 Boss 列表弹窗 */
class ShowBossListAction(
    private val fragment: HallFragment,
) : () -> Unit {
    override fun invoke() {
        fragment.showHallBossListDialog()
    }
}
