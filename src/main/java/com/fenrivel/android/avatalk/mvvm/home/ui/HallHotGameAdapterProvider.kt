/*
 * Supplies a new HallHotGameAdapter on each invoke, acting as a factory function.
 */
package com.fenrivel.android.avatalk.mvvm.home.ui

import com.fenrivel.android.avatalk.ui.home.adapter.HallHotGameAdapter

object HallHotGameAdapterProvider : Function0<HallHotGameAdapter> {
    override fun invoke(): HallHotGameAdapter = HallHotGameAdapter()
}
