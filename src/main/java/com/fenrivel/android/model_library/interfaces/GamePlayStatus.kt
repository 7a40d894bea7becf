/*
 * Int play modes numbered 0 to 2: Flash, online and download.
 */
package com.fenrivel.android.model_library.interfaces

object GamePlayStatus {
    const val PLAY_FLASH = 0    //Flash游戏
    const val PLAY_ONLINE = 1   //在线游戏
    const val DOWNLOAD_GAME = 2 //下载游戏
}
