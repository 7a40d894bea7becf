/*
 * Receives show and dismiss events from dialogs given this listener.
 */
package com.fenrivel.android.avatalk.base.dialog

interface IDialogActionListener {

    fun onDialogShow(pageKey: String, dialog: IActDialog)

    fun onDialogDismiss(pageKey: String, nextDelay: Long)
}
