/*
 * Supplies a fresh ActionEventAdapter on each invoke, acting as a factory function.
 */
package com.fenrivel.android.avatalk.mvvm.home.ui

import com.fenrivel.android.avatalk.mvvm.activityevent.adapter.ActionEventAdapter

object ActionEventAdapterProvider : Function0<ActionEventAdapter> {
    override fun invoke(): ActionEventAdapter = ActionEventAdapter()
}
