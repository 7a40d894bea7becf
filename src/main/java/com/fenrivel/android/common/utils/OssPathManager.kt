package com.fenrivel.android.common.utils

import com.fenrivel.android.avatalk.base.service.game.userInfoManager

object OssPathManager {

    /**
     * Paths with the uid are built once, when this object is first used; a later change of uid
     * does not update them.
     */
    val OSS_USER_HOME_PATH = "weco/user/home/${userInfoManager().uid}/"
    val OSS_TRIBE_PATH = "weco/guild/cover/${userInfoManager().uid}/"
    val OSS_HALL_COVER = "weco/party/cover/${userInfoManager().uid}/"
    val OSS_TRIBE_HALL_COVER = "weco/party/cover/%1s/"
    val OSS_ANCHOR_AUDIO = "weco/anchor/audio/${userInfoManager().uid}/"
    val OSS_SHIELD = "shield/inform/${userInfoManager().uid}/"
    val OSS_USER_PROFILE = "wegame/user/header/"
    val OSS_FEED = "weco/feed/${userInfoManager().uid}/"
    val DAO_CREATE = "weco/dao/${userInfoManager().uid}/"
}
