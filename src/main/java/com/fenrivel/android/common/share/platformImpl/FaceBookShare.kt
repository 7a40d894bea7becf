/*
 * Shares to Facebook. Plain text goes through the base class's intent path restricted to the
 * Facebook app. Links, photos and local videos are wrapped in Facebook SDK content objects and
 * shown through one ShareDialog built from the constructor's context. The per-call context is used
 * only by shareLink, to find a callback manager, while the dialog stays tied to the Activity found
 * at construction. Of the shares here, only link shares can report back, through
 * onShareSuccessCallback.
 */
package com.fenrivel.android.common.share.platformImpl

import android.content.Context
import android.graphics.Bitmap
import android.net.Uri
import android.text.TextUtils
import com.facebook.FacebookCallback
import com.facebook.FacebookException
import com.facebook.share.Sharer
import com.facebook.share.model.ShareLinkContent
import com.facebook.share.model.SharePhoto
import com.facebook.share.model.SharePhotoContent
import com.facebook.share.model.ShareVideo
import com.facebook.share.model.ShareVideoContent
import com.facebook.share.widget.ShareDialog
import com.fenrivel.android.avatalk.base.utils.LogUtils
import com.fenrivel.android.common.base.AvatalkBaseActivity
import java.io.File

class FaceBookShare(context: Context?):BasePlatformShare() {
    private var faceBookShareDialog:ShareDialog?=null

    init {
        // A wrapped context is unwrapped to its Activity; without one the dialog stays null and every
        // dialog-based share does nothing.
        faceBookShareDialog=getActivityFromContext(context)?.let { ShareDialog(it) }
    }

    override fun packageName(): String {
        return "com.facebook.katana"
    }

    override fun shareCustomer() {

    }

    override fun shareMedia() {

    }

    override fun shareMusic() {

    }

    override fun shareText(context: Context?, shareContent: String?) {
        super.shareText(context, shareContent,packageName())
    }

    override fun shareLink(context: Context?, linkUrl: String?, shareContent: String?) {
        // An empty or null link shows nothing.
        if (!TextUtils.isEmpty(linkUrl)) {
            val shareLinkContent: ShareLinkContent = ShareLinkContent.Builder()
                .setContentUrl(Uri.parse(linkUrl))
                .setQuote(shareContent)
                .build()
            if (faceBookShareDialog!=null){
                // Only a context that is itself an AvatalkBaseActivity supplies the callback
                // manager; it is not unwrapped here. Without one the dialog is still shown, but no
                // result reaches onShareSuccessCallback.
                val mCallbackManager=if (context is AvatalkBaseActivity<*>) context.mCallbackManager else null
                if (mCallbackManager!=null){
                    // Registration happens before show() so that the result of this share reaches
                    // the listener through the Activity's callback manager.
                    faceBookShareDialog?.registerCallback(mCallbackManager,object : FacebookCallback<Sharer.Result> {
                        override fun onSuccess(result: Sharer.Result) {
                            LogUtils.d(TAG, "onSuccess result=$result")
                            onShareSuccessCallback?.invoke()
                        }


                        override fun onCancel() {
                            LogUtils.d(TAG, "onCancel")
                        }

                        override fun onError(error: FacebookException) {
                            LogUtils.e(TAG, "onError $error")
                        }

                    })
                }

                // AUTOMATIC leaves the SDK to pick how the dialog is presented.
                faceBookShareDialog?.show(shareLinkContent, ShareDialog.Mode.AUTOMATIC)
            }
        }
    }

    override fun shareImage(context: Context?, bitmap: Bitmap?) {
        // Nothing is shown for a null bitmap or when no dialog was created, and this path
        // registers no result callback.
        if (bitmap==null) return
        val sharePhoto = SharePhoto.Builder().setBitmap(bitmap).build()
        val sharePhotoContent: SharePhotoContent = SharePhotoContent.Builder()
            .addPhoto(sharePhoto)
            .build()
        if (faceBookShareDialog!=null)
            if (faceBookShareDialog!=null)faceBookShareDialog?.show(sharePhotoContent, ShareDialog.Mode.AUTOMATIC)
    }

    override fun shareVideo(videoFile: File?) {
        if (videoFile==null) return
        val shareVideo = ShareVideo.Builder()
            .setLocalUrl(Uri.fromFile(videoFile))
            .build()
        val videoContent: ShareVideoContent =  ShareVideoContent.Builder()
            .setVideo(shareVideo)
            .build()
        if (faceBookShareDialog!=null)
            if (faceBookShareDialog!=null) faceBookShareDialog!!.show(videoContent, ShareDialog.Mode.AUTOMATIC)
    }

    companion object{
        /**
         * Prefix for the log lines written by the link-share callback.
         */
        const val TAG="FaceBookShare="
    }
}
