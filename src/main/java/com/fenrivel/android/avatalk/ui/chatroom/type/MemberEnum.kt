/*
 * Three channel member events: joined, left, and JOIN_CHANNEL.
 */
package com.fenrivel.android.avatalk.ui.chatroom.type

/**
 * 频道内用户信息的枚举类
 */
enum class MemberEnum {
    //加入频道
    MEMBER_JOINED,

    //退出频道
    MEMBER_LEFT,

    JOIN_CHANNEL

}
