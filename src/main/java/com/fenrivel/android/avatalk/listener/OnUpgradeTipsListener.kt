/*
 * Callback to show an upgrade dialog for a given type and level.
 */
package com.fenrivel.android.avatalk.listener

interface OnUpgradeTipsListener {
    fun onShowUpgradeDialog(type: String, level: Int)
}
