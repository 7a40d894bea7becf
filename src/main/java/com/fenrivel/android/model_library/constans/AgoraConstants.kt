/*
 * Holds screen-sharing state codes and a screen-projection request code.
 */
package com.fenrivel.android.model_library.constans

class AgoraConstants {
    companion object {
        val START_SCREEN_SHARING = 1
        val ENDED_SCREEN_SHARING = 2
        val PROJECTION_REQ_CODE = 10001
    }

}
