/*
 * Shares text and images through Android's send intent, optionally pinned to one app's package,
 * and routes a ShareModel to the matching share method by its type. The share method calls the
 * overridable share methods, so each platform subclass decides whether a type goes through the
 * intent helpers here, through an SDK, or nowhere. The helpers return early on a missing context
 * or an empty payload, and otherwise open a chooser titled Share. Subclasses report completion
 * through onShareSuccessCallback, which the intent helpers here never call.
 */
package com.fenrivel.android.avatalk.share.platformImpl

import android.app.Activity
import android.app.Application
import android.app.Service
import android.content.Context
import android.content.ContextWrapper
import android.content.Intent
import android.graphics.Bitmap
import android.net.Uri
import android.provider.MediaStore
import android.text.TextUtils
import com.fenrivel.android.avatalk.share.IShare
import com.fenrivel.android.avatalk.share.ShareType
import com.fenrivel.android.avatalk.share.model.ShareModel

/**
 * 平台分享抽象类
 * 包含：
 * 1.基础分享方法；
 * 2.判断应用是否已安装
 */
abstract class BasePlatformShare : IShare {

    /**
     * Set by the caller and invoked only from subclass SDK callbacks when a share succeeds.
     */
    var onShareSuccessCallback: (()->Unit)? = null

    override fun shareText(context: Context?, content: String?) {
        context ?: return
        // An empty package leaves the intent unpinned, so every app that accepts text/plain can
        // appear in the chooser.
        shareText(context,content,"")
    }

    fun shareText(context: Context?, content: String?, packageName:String?){
        context ?: return
        // Null and "" content both stop here, before any intent is built.
        if(TextUtils.isEmpty(content)){
            return
        }
        val intent = Intent(Intent.ACTION_SEND)
        if (!TextUtils.isEmpty(packageName)){
            intent.`package`= packageName
        }
        intent.type = "text/plain"
        intent.putExtra(Intent.EXTRA_TEXT, content)
        context.startActivity(Intent.createChooser(intent, "Share"))
    }

    override fun shareImage(context: Context?, bitmap: Bitmap?) {
        context ?: return
        shareImage(context,bitmap,"")
    }

    fun shareImage(context: Context?, bitmap: Bitmap?, packageName: String?) {
        context ?: return
        if(bitmap == null){
            return
        }
        val intent = Intent(Intent.ACTION_SEND)
        if (!TextUtils.isEmpty(packageName)){
            intent.`package`= packageName
        }
        intent.type = "image/jpeg"
        // Writes the bitmap into the shared image store and gets back a content URI string; a null
        // result means the insert failed, so no chooser is shown.
        val path = MediaStore.Images.Media.insertImage(
            context.contentResolver,
            bitmap, null, null
        ) ?: return
        intent.putExtra(
            Intent.EXTRA_STREAM,
            Uri.parse(path)
        )
        context.startActivity(Intent.createChooser(intent, "Share"))
    }

    //是否已安装
    private fun appInstalledOrNot(packageName: String,context: Context):Boolean{
        val pm = context.packageManager
        var app_installed = false
        try {
            // getPackageInfo throws when the package is not installed, and the catch turns that
            // into false.
            val info = pm.getPackageInfo(packageName,0)
            if (info != null){
                app_installed = true
            }
        }catch (e:Exception){
        }
        return app_installed
    }

    fun share(context: Context,shareModel: ShareModel?) : BasePlatformShare {
        // A null model shares nothing; returning this in both cases lets calls be chained.
        val model = shareModel ?: return this
        when {
            ShareType.TEXT == model.type -> shareText(context, model.shareText)
            ShareType.IMAGE == model.type -> shareImage(context, model.bitmap)
            ShareType.MEDIA == model.type -> shareMedia()
            ShareType.VIDEO == model.type -> shareVideo(model.video)
            ShareType.MUSIC == model.type -> shareMusic()
            ShareType.LINK == model.type -> shareLink(context, model.linkUrl,model.shareText)
            else -> shareCustomer()
        }
        return this
    }

    /**
     * 返回的包名
     */
    abstract fun packageName():String

    companion object{
        @JvmStatic
        fun getActivityFromContext(context: Context?): Activity? {
            context ?: return null
            //1.上下文为Activity 则返回
            if (context is Activity) return context
            //2.上下文为Application or Service 返回null
            if (context is Application || context is Service) return null
            //3.循环ContextWrapper取得Activiy
            var c: Context? = context
            // Each pass unwraps one layer. A ContextThemeWrapper around an Activity returns after
            // one step, while a chain that ends in a context that is not a ContextWrapper leaves
            // the loop and returns null.
            while (c != null && c is ContextWrapper) {
                c = c.baseContext
                if (c is Activity) return c
            }
            return null
        }
    }
}
