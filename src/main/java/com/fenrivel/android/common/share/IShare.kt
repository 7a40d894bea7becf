/*
 * Declares one sharing contract for text, images, video, links, music, media and custom content.
 * shareVideo is the only method that takes no Context, and shareLink's text defaults to an empty
 * string.
 */
package com.fenrivel.android.common.share

import android.content.Context
import android.graphics.Bitmap

import java.io.File

interface IShare {

    /**
     * 分享文字
     */
    fun shareText(context: Context?, text: String?)

    /**
     * 分享图片
     */
    fun shareImage(context: Context?, bitmap: Bitmap?)

    /**
     * 分享视频
     */
    fun shareVideo(videoFile: File?)

    /**
     * 分享链接
     */
    fun shareLink(context: Context?, linkUrl: String?, text: String? = "")

    /**
     * 分享音乐
     */
    fun shareMusic()

    /**
     * 分享多媒体
     */
    fun shareMedia()

    /**
     * 分享自定义
     */
    fun shareCustomer()

}
