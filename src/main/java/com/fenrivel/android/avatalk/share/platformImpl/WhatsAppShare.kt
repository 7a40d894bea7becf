/*
 * Sends text, images and links to packageName() through the base class's send intents, sharing a
 * link as its URL string alone. A null bitmap returns before the base call. Media, video, music
 * and custom types do nothing.
 */
package com.fenrivel.android.avatalk.share.platformImpl

import android.content.Context
import android.graphics.Bitmap
import java.io.File

class WhatsAppShare : BasePlatformShare() {
    override fun shareText(context: Context?, content: String?) {
        super.shareText(context, content, packageName())
    }

    override fun shareImage(context: Context?, bitmap: Bitmap?) {
        bitmap ?: return
        super.shareImage(context, bitmap, packageName())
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

    override fun packageName():String{
        return "com.whatsapp"
    }

}
