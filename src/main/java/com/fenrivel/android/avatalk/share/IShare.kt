/*
 * Declares one share operation for each kind of content, from plain text and links to images,
 * video and other media.
 */
package com.fenrivel.android.avatalk.share

import android.content.Context
import android.graphics.Bitmap

import java.io.File

interface IShare {


    fun shareCustomer()

    fun shareMusic()

    fun shareMedia()

    fun shareVideo(videoFile : File?)

    fun shareImage(context: Context?, bitmap: Bitmap?)

    fun shareText(context: Context?, text: String?)

    /**
     * text defaults to an empty string when the caller leaves it out.
     */
    fun shareLink(context: Context?, linkUrl:String?,text:String? = "")


}
