/*
 * Contract for checking a page's dialogs, keyed by pageKey, through a FragmentManager.
 */
package com.fenrivel.android.avatalk.base.service.game

import androidx.fragment.app.FragmentManager

interface IActDialogManagerService {
    fun checkCurrentPageDialog(fm: FragmentManager, pageKey: String)
}
