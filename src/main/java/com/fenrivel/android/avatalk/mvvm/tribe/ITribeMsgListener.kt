/*
 * Callbacks for guild membership events, which TribeRTMMessageHandle calls after it parses an
 * incoming guild message.
 */
package com.fenrivel.android.avatalk.mvvm.tribe

interface ITribeMsgListener {
    //有人申请加入工会
    fun apply()
    //成员被踢出工会
    fun kickOut(muid: String?)
    //成员主动退出工会
    fun quit(muid: String?)
    //成员的加入申请被同意
    fun accept(muid: String?)
    //用户角色改变，无论公会成员、管理员，会长
    fun roleChange(muid: String?, role: Int)
    //工会被解散
    fun disBand()
}
