/*
 * Shares to Snapchat in two ways. Text and images use the base class's intents restricted to the
 * Snapchat package, while links go through the Snap Creative Kit SDK as a photo with the URL
 * attached. The constructor builds the SDK's media factory and API from the given context. With a
 * null context both stay null, and shareLink does nothing. Only a successful Creative Kit send
 * calls onShareSuccessCallback.
 */
package com.fenrivel.android.common.share.platformImpl

import android.content.Context
import android.graphics.Bitmap
import com.fenrivel.android.avatalk.base.utils.FileUtil
import com.fenrivel.android.common.R
import com.snapchat.kit.sdk.SnapCreative
import com.snapchat.kit.sdk.creative.api.SnapCreativeKitApi
import com.snapchat.kit.sdk.creative.api.SnapCreativeKitCompletionCallback
import com.snapchat.kit.sdk.creative.api.SnapCreativeKitSendError
import com.snapchat.kit.sdk.creative.media.SnapMediaFactory
import com.snapchat.kit.sdk.creative.media.SnapPhotoFile
import com.snapchat.kit.sdk.creative.models.SnapContent
import com.snapchat.kit.sdk.creative.models.SnapPhotoContent
import java.io.File

class SnapChatShare(context: Context?)  : BasePlatformShare() {
    /**
     * Turns a local image file into an SDK photo; shareLink checks it before doing any work.
     */
    var snapMediaFactory:SnapMediaFactory?=null
    var snapCreativeKitApi:SnapCreativeKitApi?=null

    init {
        snapMediaFactory=if (context!=null) SnapCreative.getMediaFactory(context) else null
        snapCreativeKitApi=if (context!=null) SnapCreative.getApi(context) else null
    }

    override fun packageName(): String {
        return "com.snapchat.android"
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

    override fun shareLink(context: Context?, linkUrl: String?, shareContent: String?) {
        if (snapMediaFactory!=null) {
            // The app launcher icon is used as the photo carrying the link.
            val snapPhotoFile: File =
                FileUtil.drawableToFile(context, R.mipmap.ic_launcher, File("snapshare.png"))
            val snapPhoto: SnapPhotoFile = snapMediaFactory!!.getSnapPhotoFromFile(snapPhotoFile)
            val snapContent: SnapContent = SnapPhotoContent(snapPhoto)
            // The link becomes the snap's attachment URL and shareContent its caption, so both are
            // sent, unlike the text-only link shares of the intent-based platforms.
            snapContent.setAttachmentUrl(linkUrl)
            snapContent.setCaptionText(shareContent)
            // If the API is null, the prepared content is dropped and nothing is sent. A failed
            // send is ignored, so the success callback fires only from onSendSuccess.
            snapCreativeKitApi?.sendWithCompletionHandler(
                snapContent,
                object : SnapCreativeKitCompletionCallback {
                    override fun onSendFailed(mSnapCreativeKitSendError: SnapCreativeKitSendError) {}
                    override fun onSendSuccess() {
                        onShareSuccessCallback?.invoke()
                    }
                })
        }
    }

}
