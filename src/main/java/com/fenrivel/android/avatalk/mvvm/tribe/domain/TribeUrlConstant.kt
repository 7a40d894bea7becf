package com.fenrivel.android.avatalk.mvvm.tribe.domain

/**
 * 部落相关接口url
 */
object TribeUrlConstant {
    /**
     * 获取部落规则
     */
    const val TRIBE_RULE = "guild/rule"

    /**
     * 获取部落详情
     */
    const val TRIBE_DETAIL = "guild/my"

    /**
     * 创建部落
     */
    const val TRIBE_CREATE = "guild/add"

    /**
     * 修改部落信息
     */
    const val TRIBE_INFO_UPDATE = "guild/update"

    /**
     * 申请加入部落
     */
     const val APPLY_JOIN_TRIBE = "guild/join/apply"

    /**
     * 退出部落
     */
     const val QUIT_TRIBE = "guild/user/quit"

    /**
     * 同意、拒绝申请加入部落
     */
     const val TRIBE_APPROVE = "guild/join/approve"

    /**
     * 获取部落列表
     */
     const val TRIBE_LIST = "guild/search"

    /**
     * 获取部落大厅列表
     */
     const val TRIBE_HALL_LIST = "guild/hall/list"

    /**
     * 获取申加入请求列表
     */
     const val TRIBE_APPLY_LIST = "guild/user/applylist"

    /**
     * 获取部落成员列表
     */
     const val TRIBE_MEMBER_LIST = "guild/user/list"

    /**
     * 获取分配主播列表
     */
     const val TRIBE_ANCHOR_LIST = "guild/anchor/list"

    /**
     * 加入部落大厅
     */
     const val TRIBE_ASSIGN_ANCHOR = "guild/anchor/assign"

    /**
     * 创建部落大厅
     */
     const val TRIBE_CREATE_HALL = "guild/hall/create"

    /**
     * LIVE CENTER
     */
     const val TRIBE_LIVE_DATA = "guild/anchor/liveList"

    /**
     * 剔除成员
     */
     const val KICK_MEMBER = "guild/kick"

    /**
     * 设置管理角色
     */
     const val TRIBE_SET_ROLE = "guild/admin"

    /**
     * 获取部落大厅名称
     */
     const val TRIBE_HALL_NAME = "hall/name"

    /**
     * 获取部落排行榜
     */
     const val TRIBE_RANK_LIST = "guild/rankingList"

}
