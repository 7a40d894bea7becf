/*
 * Maps an IJK player info or error code to its readable description by scanning every
 * IJKErrorCodeType entry, falling back to "Unknown info".
 */
package com.cyrodor.sdk_video_player

/**
 *@Description:错误返回码
 */
object ErrorCode {
    fun findErrorDescOnIJK(code:Int) :String{
        var errorCodeType : IJKErrorCodeType?= null
        IJKErrorCodeType.values().forEach {
            if(it.code == code){
                errorCodeType = it
                return@forEach
            }
        }
        return errorCodeType?.desc ?: "Unknown info"
    }
}
