/*
 * Sends text, images and links to packageName() through the base class's send intents, with a link
 * going out as plain text and no caption. Media, video, music and custom shares do nothing.
 */
package com.fenrivel.android.avatalk.share.platformImpl

import android.content.Context
import android.graphics.Bitmap
import java.io.File

class InstagramShare : BasePlatformShare() {
    override fun shareText(context: Context?, content: String?) {
        super.shareText(context, content, packageName())
    }

    override fun shareImage(context: Context?, bitmap: Bitmap?) {
        super.shareImage(context, bitmap,packageName())
    }

    override fun shareMedia() {

    }

    override fun shareVideo(videoFile: File?) {

    }

    override fun shareMusic() {

    }

    override fun shareLink(context: Context?, linkUrl: String?,text: String?) {
        super.shareText(context, linkUrl, packageName())
    }

    override fun shareCustomer() {

    }

    override fun packageName(): String {
        return "com.instagram.android"
    }
}
