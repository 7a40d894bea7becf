/*
 * Holds the shared status codes and request settings for the networking layer. Codes from zero
 * down to -300 mark local outcomes: success, generic failure, JSON failure and network failure.
 * The larger positive codes are server results for captcha checks, bans, low balance and room
 * entry.
 */
package com.androidnetworking

/**
 * Desc: 常量
 */
object HttpConstants {

    /**
     * Zero is the only success state in this object; every other code marks some kind of failure.
     */
    const val STATE_SUCCESS = 0

    const val STATE_FAILED = -100

    const val STATE_JSON_ERROR = -200

    /**
     * HttpUtils keeps its own mutable copy with the same value, so changing one does not change
     * the other.
     */
    const val STATE_NET_ERROR = -300

    //需要进行图形验证码验证
    const val STATE_reCAPCHA_ERROR = 1027

    //湾播需要进行图形验证码验证
    const val STATE_reCAPCHA_ERROR_WEGAME = 20025

    //普通封禁
    const val STATE_BAN_ERROR = 1026

    //永久封禁
    const val STATE_BAN_FOREVER_ERROR = 1025

    //游戏余额不足
    const val STATE_GAME_INSUFFICIENT_ERROR = 30001

    //游戏余额不足2
    const val STATE_GAME_INSUFFICIENT_ERROR_2 = 61011

    //大厅游戏-余额不足
    const val STATE_HALL_GAME_INSUFFICIENT_ERROR = 70025

    //大厅游戏-错误
    const val STATE_HALL_GAME_ERROR = 70028

    const val STATE_ERROR_ENTER_HALL: Int = 4027

    //客户端强制升级
    const val STATE_ERROR_UPGRADE = 4020

    //创建房间异常
    const val STATE_ERROR_CREATE_HALL = 40009

    //黑名单用户无权进入
    const val STATE_ERROR_BLACK_USER_HALL = 40010

    //进入房间密码错误
    const val STATE_ERROR_ENTER_PASSWORD = 40014

    //被踢出房间不能进入
    const val STATE_ERROR_KICKOFF_HALL = 40018

    //不在房间,无法申请上下麦
    const val STATE_ERROR_NOT_IN_HALL = 40013

    //被封禁的主播需要申请解封
    const val STATE_ERROR_BAN_HALL = 40022


    const val CONNECT_TIME_OUT = 30

    const val CONTENT_TYPE_JSON = "application/json;charset=utf-8"


}
