package com.fenrivel.android.common.download.gamecenter.download

/**
 * Where a downloaded game package stands; H5Manager reports a State with each progress step.
 */
class DownloadResultState {

    enum class State {
        Prepare,
        Downloading,
        Unziping,
        Complete,
        Fail
    }
}
