/*
 * Targets the WhatsApp app package through the base class's intents: text and images open a
 * chooser restricted to that package. A null bitmap returns before reaching the base.
 */
package com.fenrivel.android.common.share.platformImpl

import android.content.Context
import android.graphics.Bitmap
import java.io.File

class WhatsAppShare:BasePlatformShare() {

    override fun packageName(): String {
        return "com.whatsapp"
    }

    override fun shareCustomer() {

    }

    override fun shareMedia() {

    }

    override fun shareMusic() {

    }

    override fun shareText(context: Context?, shareContent: String?) {
        super.shareText(context,shareContent,packageName())
    }

    override fun shareImage(context: Context?, bitmap: Bitmap?) {
        if (bitmap==null) return
        super.shareImage(context,bitmap,packageName())
    }

    override fun shareVideo(videoFile: File?) {

    }

    /**
     * Only the URL is sent, as plain text; shareContent is dropped.
     */
    override fun shareLink( context: Context?,linkUrl: String?, shareContent: String?) {
        super.shareText(context,linkUrl,packageName())
    }

}
