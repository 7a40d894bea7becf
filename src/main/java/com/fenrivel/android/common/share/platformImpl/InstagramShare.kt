/*
 * Targets the Instagram app package through the base class's intents: text and images open a
 * chooser restricted to that package.
 */
package com.fenrivel.android.common.share.platformImpl

import android.content.Context
import android.graphics.Bitmap
import java.io.File

class InstagramShare:BasePlatformShare() {
    override fun packageName(): String {
        return "com.instagram.android"
    }

    override fun shareCustomer() {

    }

    override fun shareMedia() {

    }

    override fun shareMusic() {

    }


    override fun shareVideo(videoFile: File?) {

    }

    override fun shareText(context: Context?, shareContent: String?) {
        super.shareText(context,shareContent,packageName())
    }

    override fun shareImage(context: Context?, bitmap: Bitmap?) {
        super.shareImage(context,bitmap,packageName())
    }


    /**
     * Only the URL is sent, as plain text; shareContent is not included.
     */
    override fun shareLink( context: Context?,linkUrl: String?, shareContent: String?) {
        super.shareText(context,linkUrl,packageName())
    }
}
