/*
 * Popup contract: show check, dismiss listener, weight, image URL and excluded page names.
 */
package com.fenrivel.android.avatalk.mvvm.act_dialog

interface IActDialog {
    fun showDialog(): Boolean
    fun setDismissInvoke(dismissInvoke: IDialogDismissListener)
    fun getWeight(): Int
    fun getImageLoadUrl(): String?
    fun getShieldPageList(): List<String>?
}
