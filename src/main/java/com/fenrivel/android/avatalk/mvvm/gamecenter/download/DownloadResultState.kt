package com.fenrivel.android.avatalk.mvvm.gamecenter.download

/**
 * Where the download (and unpacking) of the game under tag stands, with its progress in percent.
 */
data class DownloadResultState(
    val tag: String,
    val progress: Int,
    val state: State
) {
    enum class State {
        Prepare,
        Downloading,
        Pause,
        Unziping,
        Complete,
        Fail
    }
}
