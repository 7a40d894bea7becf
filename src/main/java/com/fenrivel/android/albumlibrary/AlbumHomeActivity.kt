/*
 * Hosts the album picker screen and carries its launch options: static launchers in the companion
 * write intent extras, intentData and initEvent read them back into fields, and the hosted pages
 * read those fields through the getter methods. The flow ends in one of two result methods, which
 * put the chosen paths under different keys and finish. Every launcher goes through the same
 * private key constants, so each key written on the launch side matches the one read on this side.
 * Every finish, whether after a result or not, plays the bottom slide animation.
 */
package com.fenrivel.android.albumlibrary

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.fragment.app.Fragment
import com.fenrivel.android.avatalk.databinding.ActivityAlbumHomeBinding
import com.fenrivel.android.avatalk.base.binding.viewbind.ActivityViewBinding
import com.fenrivel.android.common.base.AvatalkBaseActivity
import java.util.ArrayList

/**
 * Uses Nothing as the view model type, so viewModelClass has no class to return and gives null.
 */
class AlbumHomeActivity : AvatalkBaseActivity<Nothing>() {
    /**
     * onCreate sets this binding's root as the content view.
     */
    private val binding: ActivityAlbumHomeBinding by ActivityViewBinding(ActivityAlbumHomeBinding::class.java, this)

    // 按什么场景进入的相册
    var fromScene: String? = ""
    var feedImgPath: String? = null
    var feedContent: String? = null

    var onActivityResumeListener: (() -> Unit)? = null

    /**
     * These three flags are nullable, so the Flag and Camera accessors below compare them with
     * true, and null reads as false.
     */
    var isSelectedPhoto: Boolean? = false
    var isShowAlbumCameraModel: Boolean? = false
    var isFromShared: Boolean? = false

    /**
     * Stays 9 unless the launch intent carries MAX_SELECT_COUNT; intentData also falls back to 9
     * when the extra is absent.
     */
    private var maxSelectCount = 9  //最大资源数目

    var needCrop = true

    var needCutRatio = "1:1"

    fun getMaxCount() = maxSelectCount

    fun getFromResourceScene() = fromScene


    override fun viewModelClass(): Nothing? = null

    override fun intentData() {
        super.intentData()
        // The raw KEY_FROM key is written only by navToAlbumHomePage, so launches from any other
        // launcher leave fromScene null.
        fromScene = intent.getStringExtra("KEY_FROM")
        isSelectedPhoto = intent.getBooleanExtra(IS_SELECTED_PHOTO, false)
        isShowAlbumCameraModel = intent.getBooleanExtra(IS_SELECTED_PHOTO_CAMERA, false)
        maxSelectCount = intent.getIntExtra(MAX_SELECT_COUNT, 9)
        // The constant's name differs from its stored value, CROP_FLAG; both the writing and
        // reading sides use the constant, so they match.
        needCrop = intent.getBooleanExtra(NEED_CROP_FLAG, true)
        // Only navToCoverAlbumHomePageForResult writes this extra; getStringExtra returns null
        // when it is missing, so the ratio falls back to 1:1.
        needCutRatio = intent.getStringExtra(NEED_CUT_RATIO) ?: "1:1"
    }

    override fun initEvent() {
        // The image path and text are read only when the shared flag is set; otherwise both stay
        // null.
        isFromShared = intent.getBooleanExtra(IS_SHARED, false)
        if (isFromShared == true) {
            feedImgPath = intent.getStringExtra(IMG_FLAG)
            feedContent = intent.getStringExtra(CONTENT_FLAG)
        }
    }


    override fun initView() {
    }

    override fun initData() {

    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)
    }

    fun isSelectedPhotoFlag(): Boolean {
        return isSelectedPhoto == true
    }

    fun isSelectedPhotoCamera(): Boolean {
        return isShowAlbumCameraModel == true
    }

    fun isFromSharedFlag(): Boolean {
        return isFromShared == true
    }

    fun sharedContent(): String? {
        return feedContent
    }

    fun sharedImagePath(): String? {
        return feedImgPath
    }

    override fun onResume() {
        super.onResume()
        // Runs each time the activity returns to the foreground, letting whatever set the listener
        // react; if no listener is set, nothing happens.
        onActivityResumeListener?.invoke()
    }

    /**
     * The gallery path returns its list under the key album_single_selected_cutpath. The camera
     * path uses its own key, so the caller can tell the two results apart.
     */
    fun singleSelectPhotoSetResult(pathList: ArrayList<CharSequence>) {
        val intent = Intent()
        intent.putCharSequenceArrayListExtra("album_single_selected_cutpath", pathList)
        setResult(RESULT_OK, intent)
        finish()
    }

    /**
     * Does the same as singleSelectPhotoSetResult, except that the paths go under the camera key.
     */
    fun singleSelectPhotoCameraSetResult(pathList: ArrayList<CharSequence>) {
        val intent = Intent()
        intent.putCharSequenceArrayListExtra("album_single_selected_camera_cutpath", pathList)
        setResult(RESULT_OK, intent)
        finish()
    }

    override fun finish() {
        super.finish()
        // Runs after super.finish, so the bottom slide animation also applies when one of the
        // result methods above ends the screen.
        overridePendingTransition(R.anim.activity_bottom_enter, R.anim.activity_bottom_exit)
    }

    companion object {
        private const val IS_SHARED = "IS_SHARED"
        private const val IMG_FLAG = "IMG_FLAG"
        private const val CONTENT_FLAG = "CONTENT_FLAG"
        private const val IS_SELECTED_PHOTO = "IS_SELECTED_PHOTO"
        private const val IS_SELECTED_PHOTO_CAMERA = "IS_SELECTED_PHOTO_CAMERA"

        private const val NEED_CUT_RATIO = "NEED_CUT_RATIO"

        private const val MAX_SELECT_COUNT = "MAX_SELECT_COUNT"

        private const val NEED_CROP_FLAG = "CROP_FLAG"

        /**
         * Sets no selection flags, so the screen opens with both modes off, a maximum of 9 and
         * cropping on.
         */
        fun navToAlbumHomePage(context: Context?, fromScene: String?) {
            context?.let {
                val intent = Intent(it, AlbumHomeActivity::class.java)
                intent.putExtra("KEY_FROM", fromScene)
                it.startActivity(intent)
            }
        }

        /**
         * 进入相册首页，多选照片
         *
         * @param context       android 执行上下文
         * @param maxCount      选择照片的总数
         * @param requestCode   startActivityForResult 请求码
         * @param needCrop      是否需要需要裁剪
         */
        @JvmOverloads
        fun navToAlbumHomePageForResult(
            context: Activity?,
            maxCount: Int,
            requestCode: Int,
            needCrop: Boolean = true,
        ) {
            // A null host means no launch, and no error is raised. @JvmOverloads lets Java callers
            // leave out needCrop.
            context?.let {
                val intent = Intent(it, AlbumHomeActivity::class.java)
                intent.putExtra(IS_SELECTED_PHOTO, true)
                intent.putExtra(MAX_SELECT_COUNT, maxCount)
                intent.putExtra(NEED_CROP_FLAG, needCrop)
                it.startActivityForResult(intent, requestCode)
            }
        }

        /*** 进入相册首页，多选照片
         *
         * @param context FM下，按钮执行上下文
         * @param maxCount 选择照片的总数
         * @param requestCode   startActivityForResult 请求码
         * @param needCrop      是否需要需要裁剪
         */

        fun navToAlbumHomePageForResult(
            context: Fragment?,
            maxCount: Int,
            requestCode: Int,
            needCrop: Boolean = true,
        ) {
            context?.let {
                // The launch is started from the fragment, so the result returns to that fragment
                // rather than to its activity.
                val intent = Intent(it.activity, AlbumHomeActivity::class.java)
                intent.putExtra(IS_SELECTED_PHOTO, true)
                intent.putExtra(MAX_SELECT_COUNT, maxCount)
                intent.putExtra(NEED_CROP_FLAG, needCrop)
                it.startActivityForResult(intent, requestCode)
            }
        }

        // 拍照 进入相册首页
        fun navToAlbumCameraHomePageForResult(
            context: Fragment?,
            maxCount: Int,
            requestCode: Int,
            needCrop: Boolean = true,
        ) {
            context?.let {
                val intent = Intent(it.activity, AlbumHomeActivity::class.java)
                // Sets the camera mode flag instead of IS_SELECTED_PHOTO, so isSelectedPhotoCamera
                // is true and isSelectedPhotoFlag is false.
                intent.putExtra(IS_SELECTED_PHOTO_CAMERA, true)
                intent.putExtra(MAX_SELECT_COUNT, maxCount)
                intent.putExtra(NEED_CROP_FLAG, needCrop)
                it.startActivityForResult(intent, requestCode)
            }
        }

        // 打开我们的相册首页，可以进行消息图片的分享。
        fun navToAlbumHomePageByMeetUShare(
            context: Context,
            path: String?,
            content: String?
        ) {
            // Opens the screen with startActivity and no request code, so no result is expected
            // back.
            val intent = Intent(context, AlbumHomeActivity::class.java)
            intent.putExtra(IS_SHARED, true)
            intent.putExtra(IMG_FLAG, path)
            intent.putExtra(CONTENT_FLAG, content)
            context.startActivity(intent)
        }

        // 拍照 进入相册首页 单选一张照片
        fun navToAlbumHomePageForResult(context: Fragment?, requestCode: Int) {
            // Fixes the maximum at 1 and cropping on. The parameter list differs from the other
            // Fragment overload, which requires a maxCount.
            context?.let {
                val intent = Intent(it.activity, AlbumHomeActivity::class.java)
                intent.putExtra(IS_SELECTED_PHOTO_CAMERA, true)
                intent.putExtra(MAX_SELECT_COUNT, 1)
                intent.putExtra(NEED_CROP_FLAG, true)
                it.startActivityForResult(intent, requestCode)
            }
        }

        /**
         * 进入相册首页，选择封面照片
         */
        fun navToCoverAlbumHomePageForResult(
            context: Fragment?,
            maxCount: Int,
            requestCode: Int,
            needCrop: Boolean = true,
            needCutRatio: String = "1:1"
        ) {
            // This is the only launcher that passes a crop ratio; the default of 1:1 matches what
            // intentData uses when the extra is absent.
            context?.let {
                val intent = Intent(it.activity, AlbumHomeActivity::class.java)
                intent.putExtra(IS_SELECTED_PHOTO, true)
                intent.putExtra(MAX_SELECT_COUNT, maxCount)
                intent.putExtra(NEED_CROP_FLAG, needCrop)
                intent.putExtra(NEED_CUT_RATIO, needCutRatio)
                it.startActivityForResult(intent, requestCode)
            }
        }
    }
}
