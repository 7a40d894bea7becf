/*
 * Shares content by launching Android ACTION_SEND intents, with hooks that each platform subclass
 * fills in. share() reads the ShareModel's type and calls the matching hook. The two-argument
 * shareText and shareImage open an unrestricted chooser, and subclass overrides that pass
 * packageName() to the three-argument forms aim it at one app. onShareSuccessCallback is the only
 * shared state, and it is read when an asynchronous platform callback fires.
 */
package com.fenrivel.android.common.share.platformImpl

import android.app.Activity
import android.app.Application
import android.app.Service
import android.content.Context
import android.content.ContextWrapper
import android.content.Intent
import android.content.pm.PackageManager
import android.graphics.Bitmap
import android.net.Uri
import android.provider.MediaStore
import android.text.TextUtils
import com.fenrivel.android.common.share.IShare
import com.fenrivel.android.model_library.model.share.ShareModel
import com.fenrivel.android.model_library.model.share.ShareType

abstract class BasePlatformShare : IShare {
    /**
     * The intent paths here cannot learn the outcome, so this is called by SDK completion handlers
     * such as those in FaceBookShare and SnapChatShare. Because it is read at call time, it can be
     * set on the instance that share() returns.
     */
    var onShareSuccessCallback: (() -> Unit)? = null

    abstract fun packageName(): String

    /**
     * An empty package skips setPackage, so any app that accepts text/plain is offered.
     */
    override fun shareText(context: Context?, shareContent: String?) {
        if (context != null)
            shareText(context, shareContent, "")
    }

    fun shareText(context: Context?, shareContent: String?, packageName: String?) {
        if (context == null) return
        // Null or empty text starts nothing.
        if (TextUtils.isEmpty(shareContent)) {
            return
        }
        val intent = Intent(Intent.ACTION_SEND)
        if (!TextUtils.isEmpty(packageName)) {
            intent.setPackage(packageName)
        }
        intent.type = "text/plain"
        intent.putExtra(Intent.EXTRA_TEXT, shareContent)
        context.startActivity(Intent.createChooser(intent, "Share"))
    }

    override fun shareImage(context: Context?, bitmap: Bitmap?) {
        if (context != null)
            shareImage(context, bitmap, "")
    }

    fun shareImage(context: Context?, bitmap: Bitmap?, packageName: String?) {
        if (context == null) return
        if (bitmap == null) {
            return
        }
        val intent = Intent(Intent.ACTION_SEND)
        if (!TextUtils.isEmpty(packageName)) {
            intent.setPackage(packageName)
        }
        intent.type = "image/jpeg"
        // EXTRA_STREAM needs a URI, so the bitmap is first inserted into the shared image store. A
        // null result from insertImage returns without starting anything.
        val uri: Uri =
            Uri.parse(
                MediaStore.Images.Media.insertImage(
                    context.contentResolver,
                    bitmap,
                    null,
                    null
                ) ?: return
            )
        intent.putExtra(Intent.EXTRA_STREAM, uri)
        context.startActivity(Intent.createChooser(intent, "Share"))
    }

    private fun appInstalledOrNot(platformName: String, context: Context): Boolean {
        val pm: PackageManager = context.packageManager
        return try {
            pm.getPackageInfo(platformName, 0) != null
        } catch (exception: Exception) {
            return false
        }
    }

    /**
     * A null model does nothing, and any type not listed, including a null type, goes to
     * shareCustomer(). Returns this for chaining.
     */
    fun share(context: Context, shareModel: ShareModel?): BasePlatformShare {
        if (shareModel == null) {
            return this
        }
        if (ShareType.TEXT == shareModel.type) {
            shareText(context, shareModel.shareText)
        } else if (ShareType.IMAGE == shareModel.type) {
            shareImage(context, shareModel.bitmap)
        } else if (ShareType.MEDIA == shareModel.type) {
            shareMedia()
        } else if (ShareType.VIDEO == shareModel.type) {
            shareVideo(shareModel.video)
        } else if (ShareType.MUSIC == shareModel.type) {
            shareMusic()
        } else if (ShareType.LINK == shareModel.type) {
            shareLink(context, shareModel.linkUrl, shareModel.shareText)
        } else {
            shareCustomer()
        }
        return this
    }

    companion object {

        // Walks the ContextWrapper chain to find the hosting Activity, if any.
        @JvmStatic
        fun getActivityFromContext(context: Context?): Activity? {
            if (context == null) return null
            if (context is Activity) {
                return context
            }
            // Application and Service get null at once instead of being unwrapped.
            if (context is Application || context is Service) {
                return null
            } else {
                var baseContext = context
                // For example, a ContextThemeWrapper around an Activity yields the Activity on the
                // first pass. Once the base is no longer a ContextWrapper, the loop ends and null
                // is returned.
                while (baseContext != null && baseContext is ContextWrapper) {
                    baseContext = baseContext.baseContext
                    if (baseContext is Activity) {
                        return baseContext
                    }
                }
            }
            return null
        }
    }
}
