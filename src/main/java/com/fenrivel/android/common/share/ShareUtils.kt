/*
 * Helpers that start Android share intents or the Facebook ShareDialog for text, links, images and
 * video, plus an installed-app check. Intent helpers either let the user pick an app through a
 * chooser or target one app by setting its package. File-based helpers convert a File into a
 * content URI through this app's FileProvider on Android 7.0 and above.
 */
package com.fenrivel.android.common.share

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.content.pm.PackageInfo
import android.content.pm.PackageManager
import android.graphics.Bitmap
import android.net.Uri
import android.os.Build
import android.provider.MediaStore
import android.text.TextUtils

import androidx.core.app.ShareCompat
import androidx.core.content.FileProvider

import com.facebook.share.model.ShareLinkContent
import com.facebook.share.model.SharePhoto
import com.facebook.share.model.SharePhotoContent
import com.facebook.share.model.ShareVideo
import com.facebook.share.model.ShareVideoContent
import com.facebook.share.widget.ShareDialog
import com.fenrivel.android.avatalk.base.app.BaseApp

import java.io.File

object ShareUtils {

    /**
     * Request codes are declared here, but no method in this object reads them.
     */
    const val GOOGLE_REQUEST_SHARE = 0x12d
    const val SNAPE_REQUEST_SHARE = 0x12e
    const val INS_REQUEST_SHARE = 0x12f
    const val Twitter_REQUEST_SHARE = 0x130

    /**
     * Package names to pass as pakage to shareSystemImg or shareSystemText, or to
     * appInstalledOrNot.
     */
    const val FACEBOOK = "com.facebook.katana"
    const val INSTAGRAM = "com.instagram.android"
    const val TWITTER = "com.twitter.android"
    const val SNAPCHAT = "com.snapchat.android"
    const val WHATSAPP = "com.whatsapp"

    @JvmStatic
    fun shareSystemUrl(content: String?, url: String?) {
        val sendIntent = Intent()
        sendIntent.action = Intent.ACTION_SEND
        sendIntent.type = "text/plain"
        sendIntent.putExtra(Intent.EXTRA_TEXT, url)
        val shareIntent = Intent.createChooser(sendIntent, content)
        // The chooser starts from the application context rather than an Activity, so it needs
        // FLAG_ACTIVITY_NEW_TASK.
        shareIntent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
        BaseApp.context.startActivity(shareIntent)
    }

    /**
     * 分享图片
     *
     * @param bitmap
     */
    fun shareFaceBookImage(sharedialog: ShareDialog, bitmap: Bitmap?) {
        // The bitmap goes into the photo content directly, with no file or URI.
        val sharePhoto = SharePhoto.Builder().setBitmap(bitmap).build()
        sharedialog.show(
            SharePhotoContent.Builder().addPhoto(sharePhoto).build(),
            ShareDialog.Mode.AUTOMATIC
        )
    }

    /**
     * The uri must already be readable by Facebook, because it is passed on unchanged.
     */
    fun shareFaceBookImage(sharedialog: ShareDialog, uri: Uri) {
        val photo = SharePhoto.Builder().setImageUrl(uri).build()
        sharedialog.show(
            SharePhotoContent.Builder().addPhoto(photo).build(),
            ShareDialog.Mode.AUTOMATIC
        )
    }

    @JvmStatic
    fun shareFaceBookImage(activity: Activity, sharedialog: ShareDialog, img: File?) {
        var uriForFile: Uri? = null
        uriForFile = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            FileProvider.getUriForFile(
                activity, activity.packageName + ".provider",
                img!!
            )
        } else {
            Uri.fromFile(img)
        }

        val photo: SharePhoto = SharePhoto.Builder().setImageUrl(uriForFile).build()
        sharedialog.show(
            SharePhotoContent.Builder().addPhoto(photo).build(),
            ShareDialog.Mode.AUTOMATIC
        )
    }

    /**
     * 分享链接
     *
     * @param url
     */
    @JvmStatic
    fun shareFaceBookLink(sharedialog: ShareDialog, url: String?) {
        // Uri.parse needs a non-null url.
        sharedialog.show(
            ShareLinkContent.Builder().setContentUrl(Uri.parse(url)).build(),
            ShareDialog.Mode.AUTOMATIC
        )
    }

    fun shareFaceBookVideo(sharedialog: ShareDialog, videoFileUri: Uri?) {
        // The video is referenced by a local URI, so the caller must supply one that Facebook can
        // read.
        val shareVideo = ShareVideo.Builder()
            .setLocalUrl(videoFileUri)
            .build()
        sharedialog.show(
            ShareVideoContent.Builder()
                .setVideo(shareVideo)
                .build(), ShareDialog.Mode.AUTOMATIC
        )
    }

    @JvmStatic
    fun shareSystemImg(activity: Activity, imageFile: File?, pakage: String?) {

        var uriForFile: Uri? = null
        // Builds the URI the same way as shareFaceBookImage(activity, ...), with the same
        // authority rule.
        uriForFile = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            FileProvider.getUriForFile(
                activity, activity.packageName + ".provider",
                imageFile!!
            )
        } else {
            Uri.fromFile(imageFile)
        }

        val shareIntent = ShareCompat.IntentBuilder.from(activity)
            .setText("your Text")
            .setType("image/*")
            .getIntent()
            .putExtra(Intent.EXTRA_TITLE, "YOUR TEXT HERE")
            .putExtra(Intent.EXTRA_STREAM, uriForFile)
            .setPackage(pakage)

        activity.startActivity(shareIntent)
    }

    @JvmStatic
    fun shareSystemText(activity: Activity, text: String?, pakage: String?): Boolean {
        val shareIntent = ShareCompat.IntentBuilder.from(activity)
            .setText(text)
            .setType("text/plain")
            .getIntent()
            .putExtra(Intent.EXTRA_TEXT, text)
            .setPackage(pakage)
        val manager = activity.packageManager
        // Matching activities are counted before starting. For example, if WHATSAPP is passed and
        // WhatsApp is not installed, the list is empty, nothing starts and false is returned.
        val list = manager.queryIntentActivities(shareIntent, 0)
        if (list.size > 0) {
            activity.startActivity(shareIntent)
            return true
        }
        return false
    }

    //分享文字
    @JvmStatic
    fun shareText(context: Context, content: String?) {
        // Null or empty text returns without opening anything.
        if (TextUtils.isEmpty(content)) return
        val share = Intent(Intent.ACTION_SEND)
        share.type = "text/plain"
        share.putExtra(Intent.EXTRA_TEXT, content)
        context.startActivity(Intent.createChooser(share, "Share"))
    }

    @JvmStatic
    fun shareImage(context: Context, bitmap: Bitmap?) {
        if (bitmap == null) return
        val share = Intent(Intent.ACTION_SEND)
        share.type = "image/jpeg"
        // insertImage writes the bitmap into the device's shared image store and returns its URI
        // string, so each share adds a gallery entry. A null result exits before any chooser
        // appears.
        val uri = Uri.parse(
            MediaStore.Images.Media.insertImage(
                context.contentResolver,
                bitmap, null, null
            ) ?: return
        )
        share.putExtra(Intent.EXTRA_STREAM, uri)
        context.startActivity(Intent.createChooser(share, "Share"))
    }

    /**
     * getPackageInfo throws when the package is missing, and that exception is caught and reported
     * as false.
     */
    fun appInstalledOrNot(packageName: String, context: Context): Boolean {
        val packageManager: PackageManager = context.getPackageManager()
        return try {
            val packageInfo: PackageInfo? = packageManager.getPackageInfo(packageName, 0)
            packageInfo != null
        } catch (e: Exception) {
            false
        }
    }

}
