/*
 * Shares images, videos and links through the Facebook SDK's ShareDialog, and sends text through
 * the base class's send intent pinned to packageName(). The dialog is built once in init from the
 * Activity behind the given context and is reused by every later call. Only link shares register a
 * result callback, which logs the outcome and fires onShareSuccessCallback on success. Image and
 * video shares show the dialog without a callback.
 */
package com.fenrivel.android.avatalk.share.platformImpl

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
import com.fenrivel.android.avatalk.base.AvatalkBaseActivity
import com.fenrivel.android.avatalk.base.BaseActivity
import com.fenrivel.android.avatalk.base.utils.LogUtils
import java.io.File

class FaceBookShare(context: Context?) : BasePlatformShare() {
    companion object{
        const val TAG = "FaceBookShare="
    }
    private var faceBookShareDialog: ShareDialog? = null

    /**
     * A wrapped context is unwrapped to its Activity.
     * When no Activity is found the dialog stays null, and image, video and link shares silently do nothing.
     */
    init {
        val activity = getActivityFromContext(context)
        faceBookShareDialog = if (activity != null) ShareDialog(activity) else null
    }

    override fun shareText(context: Context?, text: String?) {
        // Text bypasses the dialog, so it is still sent when no Activity was found and the dialog
        // is null.
        super.shareText(context, text, packageName())
    }

    override fun shareImage(context: Context?, bitmap: Bitmap?) {
        bitmap?:return
        val photo = SharePhoto.Builder()
            .setBitmap(bitmap)
            .build()
        val content = SharePhotoContent.Builder()
            .addPhoto(photo)
            .build()
        // AUTOMATIC lets the SDK choose how the dialog is presented; with a null dialog the call
        // is skipped.
        faceBookShareDialog?.show(content,ShareDialog.Mode.AUTOMATIC)
    }

    override fun shareMedia() {
    }

    override fun shareVideo(videoFile: File?) {
        videoFile?:return
        val uri = Uri.fromFile(videoFile)
        val video = ShareVideo.Builder()
            .setLocalUrl(uri)
            .build()
        val content = ShareVideoContent.Builder()
            .setVideo(video)
            .build()
        faceBookShareDialog?.show(content,ShareDialog.Mode.AUTOMATIC)
    }

    override fun shareMusic() {
    }

    override fun shareLink(context: Context?, linkUrl: String?,text: String?) {
        // 链接不能为空
        linkUrl?.takeIf { !TextUtils.isEmpty(linkUrl)  } ?: return
        val linkContent = ShareLinkContent.Builder()
            .setContentUrl(Uri.parse(linkUrl))
            .setQuote(text)
            .build()
        faceBookShareDialog?.let {
            // Only the two app activity base classes supply a callback manager. Any other context,
            // including null, still shows the dialog, but with no result callback.
            val mCallbackManager = when(context){
                is AvatalkBaseActivity<*> -> context.mCallbackManager
                is BaseActivity-> context.callbackManager
                else -> null
            }
            mCallbackManager?.let { manager->
                faceBookShareDialog?.registerCallback(manager,object :FacebookCallback<Sharer.Result>{
                    override fun onCancel() {
                        LogUtils.d(TAG,"onCancel")
                    }

                    override fun onError(error: FacebookException) {
                        LogUtils.e(TAG,"onError $error")
                    }

                    override fun onSuccess(result: Sharer.Result) {
                        LogUtils.d(TAG,"onSuccess result=$result")
                        // Only this success path, not cancel or error, notifies the caller.
                        onShareSuccessCallback?.invoke()
                    }
                })
            }
            faceBookShareDialog?.show(linkContent,ShareDialog.Mode.AUTOMATIC)
        }
    }

    override fun shareCustomer() {

    }

    override fun packageName(): String {
        return "com.facebook.katana"
    }
}
