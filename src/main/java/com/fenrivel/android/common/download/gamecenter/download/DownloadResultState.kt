package com.fenrivel.android.common.download.gamecenter.download

/**
 * Where a downloaded package stands, with the download progress (0..100).
 */
data class DownloadResultState(val progress: Int, val state: State) {

    enum class State {
        Prepare,
        Downloading,
        Unziping,
        Complete,
        Fail
    }
}
