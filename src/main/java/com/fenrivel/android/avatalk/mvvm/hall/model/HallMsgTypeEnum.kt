/*
 * Names hall message kinds, and each constant carries a string value identical to its own name.
 */
package com.fenrivel.android.avatalk.mvvm.hall.model

enum class HallMsgTypeEnum(val value: String) {

    No1Changed("No1Changed"),   //新的房主
    BossTaken("BossTaken"),     //房主反拆
    BecomeBoss("BecomeBoss"),   //新的超管
    BossRankChanged("BossRankChanged"), //普通房管变成超管
    Dialog("Dialog"),       //传递需要变成弹窗的字符
    Toast("Toast"),         //传递需要变成Toast的字符
}
