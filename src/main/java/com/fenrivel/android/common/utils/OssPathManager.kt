/*
 * Holds object-storage path prefixes for uploads; most are getters that embed the current user's
 * uid, and two are fixed strings.
 */
package com.fenrivel.android.common.utils

import com.fenrivel.android.avatalk.base.service.game.userInfoManager

object OssPathManager {

    /**
     * Paths with the uid are built on each read, so they always use the current uid.
     */
    val OSS_USER_HOME_PATH: String get() = "weco/user/home/${userInfoManager().getUid()}/"
    val OSS_TRIBE_PATH: String get() = "weco/guild/cover/${userInfoManager().getUid()}/"
    val OSS_HALL_COVER: String get() = "weco/party/cover/${userInfoManager().getUid()}/"
    /**
     * The %1s placeholder is filled by the caller; String.format(OSS_TRIBE_HALL_COVER, "42") gives
     * "weco/party/cover/42/".
     */
    val OSS_TRIBE_HALL_COVER = "weco/party/cover/%1s/"
    val OSS_ANCHOR_AUDIO: String get() = "weco/anchor/audio/${userInfoManager().getUid()}/"
    val OSS_SHIELD: String get() = "shield/inform/${userInfoManager().getUid()}/"
    /**
     * A fixed prefix with no uid, unlike its neighbours.
     */
    val OSS_USER_PROFILE = "wegame/user/header/"
    val OSS_FEED: String get() = "weco/feed/${userInfoManager().getUid()}/"
    val DAO_CREATE: String get() = "weco/dao/${userInfoManager().getUid()}/"
}
