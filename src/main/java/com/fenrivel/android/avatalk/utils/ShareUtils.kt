/*
 * Sends text, links, images and videos to other apps, through Android ACTION_SEND intents or the
 * Facebook ShareDialog. For Facebook, each method builds one content object (photo, link or video)
 * and shows it with ShareDialog.Mode.AUTOMATIC. Local files are turned into content URIs through a
 * FileProvider on Android N and later, and into file URIs on older versions. The package-name
 * constants can be passed as the pakage argument to target a single app.
 */
package com.fenrivel.android.avatalk.utils

import android.app.Activity
import android.content.Context
import android.content.Intent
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
import com.fenrivel.android.avatalk.app.WecoModule

import java.io.File

import kotlin.jvm.JvmStatic

object ShareUtils {

    const val FACEBOOK = "com.facebook.katana"
    const val WHATSAPP = "com.whatsapp"
    const val TWITTER = "com.twitter.android"
    const val INSTAGRAM = "com.instagram.android"
    const val SNAPCHAT = "com.snapchat.android"

    const val GOOGLE_REQUEST_SHARE = 301
    const val SNAPE_REQUEST_SHARE = 302
    const val INS_REQUEST_SHARE = 303
    const val Twitter_REQUEST_SHARE = 304


    @JvmStatic
    fun shareSystemUrl(content: String?, url: String?) {
        val intent = Intent()
        intent.action = Intent.ACTION_SEND//表示执行分享的动作。
        intent.type = "text/plain"//表示分享的数据是文本数据。
        intent.putExtra(Intent.EXTRA_TEXT, url)
        val title: String? = content//设置分享弹出框的标题
        val intent2 = Intent.createChooser(intent, title)
        // The chooser is started from WecoModule.context rather than an Activity, so it is given a
        // new task.
        intent2.flags = Intent.FLAG_ACTIVITY_NEW_TASK
        WecoModule.context.startActivity(intent2)

    }

    fun shareFaceBookImage(sharedialog: ShareDialog, bitmap: Bitmap?) {
        // 创建一个SharePhoto对象，并使用setBitmap设置要分享的图片
        val photo: SharePhoto = SharePhoto.Builder()
            .setBitmap(bitmap)
            .build()
        sharedialog.show(
            SharePhotoContent.Builder()
                .addPhoto(photo)
                .build(), ShareDialog.Mode.AUTOMATIC
        )
    }

    fun shareFaceBookImage(sharedialog: ShareDialog, uri: Uri?) {
        val photo: SharePhoto = SharePhoto.Builder().setImageUrl(uri).build()
        sharedialog.show(
            SharePhotoContent.Builder()
                .addPhoto(photo)
                .build(), ShareDialog.Mode.AUTOMATIC
        )
    }

    /**
     * 分享图片文件到Facebook
     * @param img 文件
     */
    @JvmStatic
    fun shareFaceBookImage(activity: Activity, sharedialog: ShareDialog, img: File?) {
        val fileUri: Uri = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            FileProvider.getUriForFile(
                activity,
                activity.packageName + ".provider",
                img!!
            )
        } else {
            Uri.fromFile(img)
        }
        val photo: SharePhoto = SharePhoto.Builder()
            .setImageUrl(fileUri)
            .build()
        sharedialog.show(
            SharePhotoContent.Builder()
                .addPhoto(photo)
                .build(), ShareDialog.Mode.AUTOMATIC
        )
    }

    @JvmStatic
    fun shareFaceBookLink(sharedialog: ShareDialog, url: String?) {
        sharedialog.show(
            ShareLinkContent.Builder()
                .setContentUrl(Uri.parse(url)).build(), ShareDialog.Mode.AUTOMATIC
        )
    }

    fun shareFaceBookVideo(sharedialog: ShareDialog, videoFileUri: Uri?) {
        // 创建一个ShareVideo对象
        val videoFile: ShareVideo = ShareVideo.Builder().setLocalUrl(videoFileUri).build()
        sharedialog.show(
            ShareVideoContent.Builder().setVideo(videoFile).build(),
            ShareDialog.Mode.AUTOMATIC
        )
    }

    /**
     * 分享图片文件到指定应用
     * @param imageFile 文件
     */
    @JvmStatic
    fun shareSystemImg(
        activity: Activity,
        imageFile: File?,
        pakage: String?
    ) {
        val uri: Uri = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            FileProvider.getUriForFile(
                activity,
                activity.packageName + ".provider",
                imageFile!!
            )
        } else {
            Uri.fromFile(imageFile)
        }
        // Setting the package sends the intent straight to that app without a chooser. Unlike
        // shareSystemText, nothing checks first that the app can handle it.
        val shareIntent: Intent = ShareCompat.IntentBuilder.from(activity)
            .setText("your Text")
            .setType("image/*")
            .intent
            .putExtra(Intent.EXTRA_TITLE, "YOUR TEXT HERE")
            .putExtra(Intent.EXTRA_STREAM, uri)
            .setPackage(pakage)
        activity.startActivity(shareIntent)
    }

    /**
     * 分享指定文字到指定应用
     * @param text 文字
     */
    @JvmStatic
    fun shareSystemText(
        activity: Activity,
        text: String?,
        pakage: String?
    ): Boolean {
        val shareIntent: Intent = ShareCompat.IntentBuilder.from(activity)
            .setText(text)
            .setType("text/plain")
            .intent
            .putExtra(Intent.EXTRA_TEXT, text)
            .setPackage(pakage)
        // Checks whether any activity in the target package handles plain-text ACTION_SEND. The
        // method returns false without starting anything when none does, for example when the app
        // is not installed.
        val resInfo =
            activity.packageManager.queryIntentActivities(shareIntent, 0)
        if (!resInfo.isEmpty()) {
            activity.startActivity(shareIntent)
            return true
        }
        return false
    }

    /**
     * 分享文本
     *
     * @param context
     * @param content
     */
    @JvmStatic
    fun shareText(context: Context, content: String?) {
        // Null and empty text are both ignored.
        if (TextUtils.isEmpty(content)) return
        val intent = Intent(Intent.ACTION_SEND)
        intent.type = "text/plain"
        intent.putExtra(Intent.EXTRA_TEXT, content)
        context.startActivity(Intent.createChooser(intent, "Share"))
    }

    /**
     * 分享图片
     */
    @JvmStatic
    fun shareImage(context: Context, bitmap: Bitmap?) {
        if (bitmap == null) return
        val intent = Intent(Intent.ACTION_SEND)
        intent.type = "image/jpeg"
        intent.putExtra(
            Intent.EXTRA_STREAM,
            Uri.parse(
                MediaStore.Images.Media.insertImage(
                    context.contentResolver, bitmap, null, null
                ) ?: return
            )
        )
        context.startActivity(Intent.createChooser(intent, "Share"))


    }

}
