package com.fenrivel.android.webview

import com.fenrivel.android.avatalk.base.viewmodel.EventViewModel
import kotlinx.coroutines.delay

/**
 * After a one-second delay, posts an empty-string load-complete event, but only if game data is
 * set at that moment.
 */
suspend fun notifyGameLoaded(activity: BaseGameWebViewActivity) {
    delay(1000)
    if (activity.mH5GameViewModel.mGameData != null) {
        EventViewModel.getInstance().gameLoadCompleteEvent.postValue("")
    }
}
