package com.fenrivel.android.common.utils

import com.fenrivel.android.avatalk.base.service.game.userInfoManager

object OssPathManager {

    /**
     * Paths with the uid are built once, when this object is first used; a later change of uid
     * does not update them.
     */
    val OSS_USER_HOME_PATH = "weco/user/home/${userInfoManager().getUid()}/"
    val OSS_TRIBE_PATH = "weco/guild/cover/${userInfoManager().getUid()}/"
    val OSS_HALL_COVER = "weco/party/cover/${userInfoManager().getUid()}/"
    val OSS_TRIBE_HALL_COVER = "weco/party/cover/%1s/"
    val OSS_ANCHOR_AUDIO = "weco/anchor/audio/${userInfoManager().getUid()}/"
    val OSS_SHIELD = "shield/inform/${userInfoManager().getUid()}/"
    val OSS_USER_PROFILE = "wegame/user/header/"
    val OSS_FEED = "weco/feed/${userInfoManager().getUid()}/"
    val DAO_CREATE = "weco/dao/${userInfoManager().getUid()}/"
}
