/*
 * Paged chapter playlist response carrying the chapters' total price and cumulative play count.
 */
package com.fenrivel.android.avatalk.base.model.audio

/**
 * 播放列表
 */
data class AudioBookPlayListResp(
    val count:Long?=null,
    val total_price:Long?=null,//tos 数字 章节总售价（0是免费，大于 0 是收费）
    val play_count:String? = null,//累计播放
    val list:List<AudioBookPlayInfo>?=null,
    val page:Int? = null,
    val is_more:Boolean =false
){
    /**
     * A null price counts as free, and any positive price means locked.
     */
    fun isLocked(): Boolean = (total_price ?: 0) > 0
}
