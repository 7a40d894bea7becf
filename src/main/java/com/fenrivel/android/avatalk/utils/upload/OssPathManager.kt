package com.fenrivel.android.avatalk.utils.upload

import com.fenrivel.android.avatalk.user.UserInfoManager

/**
 * oss存储路径配置类
 */
object OssPathManager {

    //用户主页上传路径
    val OSS_USER_HOME_PATH get() = "weco/user/home/${UserInfoManager.getInstance().uid}/"

    //公会OSS 存储路径
    val OSS_TRIBE_PATH get() = "weco/guild/cover/${UserInfoManager.getInstance().uid}/"

    //大厅OSS存储路径
    val OSS_HALL_COVER get() = "weco/party/cover/${UserInfoManager.getInstance().uid}/"

    //大厅OSS存储路径
    val OSS_TRIBE_HALL_COVER = "weco/party/cover/%1s/"

    //主播音频上传录音路径
    val OSS_ANCHOR_AUDIO get() = "weco/anchor/audio/${UserInfoManager.getInstance().uid}/"

    //用户反馈上传图片路径
    val OSS_SHIELD get() = "shield/inform/${UserInfoManager.getInstance().uid}/"

    //用户资料编辑上传图片路径
    val OSS_USER_PROFILE get() = "weco/user/profile/${UserInfoManager.getInstance().uid}/"

    //首页瀑布流
    val OSS_FEED get() = "weco/feed/${UserInfoManager.getInstance().uid}/"

    //创建DAO
    val DAO_CREATE get() = "weco/dao/${UserInfoManager.getInstance().uid}/"
}
