/*
 * Shares links through the Snapchat Creative Kit SDK as a photo snap that carries the link and a
 * caption, while text and images use the base class's send intent pinned to packageName(). The SDK
 * factory and API objects are created once from the constructor context. Without a context, both
 * stay null and link shares do nothing. The other share types are empty.
 */
package com.fenrivel.android.avatalk.share.platformImpl

import android.content.Context
import android.graphics.Bitmap
import com.fenrivel.android.avatalk.R
import com.fenrivel.android.avatalk.base.utils.FileUtil
import com.snapchat.kit.sdk.SnapCreative
import com.snapchat.kit.sdk.creative.api.SnapCreativeKitApi
import com.snapchat.kit.sdk.creative.api.SnapCreativeKitCompletionCallback
import com.snapchat.kit.sdk.creative.api.SnapCreativeKitSendError
import com.snapchat.kit.sdk.creative.media.SnapMediaFactory
import com.snapchat.kit.sdk.creative.models.SnapPhotoContent
import java.io.File

class SnapChatShare(context: Context?) : BasePlatformShare() {

    var snapMediaFactory: SnapMediaFactory? = null
    var snapCreativeKitApi: SnapCreativeKitApi? = null
    init {
        // 只实例化 snapMediaFactory、snapCreativeKitApi
        snapMediaFactory = if (context!= null) SnapCreative.getMediaFactory(context) else null
        snapCreativeKitApi = if (context!=null) SnapCreative.getApi(context) else null
    }

    override fun shareText(context: Context?, text: String?) {
        super.shareText(context, text, packageName())
    }

    override fun shareImage(context: Context?, bitmap: Bitmap?) {
        super.shareImage(context, bitmap, packageName())
    }

    override fun shareMedia() {

    }

    override fun shareVideo(videoFile: File?) {

    }

    override fun shareMusic() {

    }

    override fun shareLink(context: Context?, linkUrl: String?,text: String?) {
        // The factory gates the whole link share. If the API alone is null, the content is built
        // but never sent.
        snapMediaFactory?.let {
            // photo：以应用图标作为分享图片
            val drawable = FileUtil.drawableToFile(
                context, R.mipmap.ic_launcher, File("snapshare.png"))
            // The launcher icon resource and a File named snapshare.png go to
            // FileUtil.drawableToFile, and its result becomes the snap's photo.
            val photo = it.getSnapPhotoFromFile(drawable)

            // content
            val snapContent = SnapPhotoContent(photo)
            // The link becomes the snap's attachment and the text becomes its caption.
            snapContent.attachmentUrl = linkUrl
            snapContent.captionText = text
            snapCreativeKitApi?.sendWithCompletionHandler(snapContent,object :SnapCreativeKitCompletionCallback{
                // A failed send is not passed on to the caller; only success fires
                // onShareSuccessCallback.
                override fun onSendFailed(mSnapCreativeKitSendError: SnapCreativeKitSendError?) {

                }

                override fun onSendSuccess() {
                    onShareSuccessCallback?.invoke()
                }
            })


        }
    }

    override fun shareCustomer() {

    }

    override fun packageName(): String {
        return "com.snapchat.android"
    }
}
