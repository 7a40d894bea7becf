/*
 * Creates a new HomeAudioBookAdapter on every call, for use as a lazy adapter initializer.
 */
package com.fenrivel.android.avatalk.mvvm.home.ui

import com.fenrivel.android.avatalk.mvvm.audio.adapter.HomeAudioBookAdapter

internal object AudioAdapterFactory : () -> HomeAudioBookAdapter {
    override fun invoke(): HomeAudioBookAdapter = HomeAudioBookAdapter()
}
