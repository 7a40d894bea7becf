/*
 * Opens the album screen in one of several modes and hands the chosen image paths back to the
 * caller. The companion's launchers each build an Intent for this activity and encode the mode in
 * extras under private keys: plain browsing, picking photos for a result, camera plus album, quick
 * single pick, cover pick with a crop ratio, or sharing. The mutable fields hold defaults until
 * intentData and initEvent copy those extras into them, and the public getters expose the results.
 * The two result methods put the paths under their own keys, set RESULT_OK and finish. Every
 * finish plays the bottom slide animation.
 */
package com.fenrivel.android.avatalk.mvvm.album

import android.app.Activity
import android.content.Context
import android.content.Intent
import androidx.fragment.app.Fragment
import com.fenrivel.android.avatalk.R
import com.fenrivel.android.avatalk.base.AvatalkBaseActivity
import com.fenrivel.android.avatalk.mvvm.topic.model.TopicInfoModel

/**
 * The type argument Nothing and the null from viewModelClass mean this screen has no view model.
 */
class AlbumHomeActivity : AvatalkBaseActivity<Nothing>() {
    companion object {
        /**
         * These keys are shared by the launchers and by intentData and initEvent; if a key changes
         * on one side only, the reader quietly falls back to its default.
         */
        private const val IS_SELECTED_PHOTO = "IS_SELECTED_PHOTO"
        private const val IS_SELECTED_PHOTO_CAMERA = "IS_SELECTED_PHOTO_CAMERA"
        private const val MAX_SELECT_COUNT = "MAX_SELECT_COUNT"
        private const val IS_SHARED = "IS_SHARED"
        private const val IMG_FLAG = "IMG_FLAG"
        private const val CONTENT_FLAG = "CONTENT_FLAG"
        private const val NEED_CROP_FLAG = "CROP_FLAG"
        private const val NEED_CUT_RATIO = "NEED_CUT_RATIO"
        private const val IS_QUICK_SELECT = "is_quick_select"

        fun navToAlbumHomePage(
            context: Context?,
            topicInfo: TopicInfoModel?,
            fromScene: String?
        ) {
            // A null context makes this a no-op; no activity is started.
            if (context == null) return
            val intent = Intent(context, AlbumHomeActivity::class.java)
            // KEY_FROM is only attached when a topic is given, so a null topic also leaves
            // fromScene null after intentData.
            topicInfo?.let {
                intent.putExtra("topic_detail_key", it)
                intent.putExtra("KEY_FROM", fromScene)
            }
            context.startActivity(intent)
        }

        fun navToAlbumHomePage(
            context: Context?,
            fromScene: String?
        ) {
            if (context == null) return
            val intent = Intent(context, AlbumHomeActivity::class.java)
            intent.putExtra("KEY_FROM", fromScene)
            context.startActivity(intent)
        }

        fun navToAlbumHomePageForResult(
            context: Activity?,
            maxCount: Int,
            requestCode: Int,
        ) {
            // Delegates with cropping on, the same value intentData would assume if the flag were
            // absent.
            navToAlbumHomePageForResult(context, maxCount, requestCode, true)
        }

        fun navToAlbumHomePageForResult(
            context: Activity?,
            maxCount: Int,
            requestCode: Int,
            needCrop: Boolean,
        ) {
            // Only IS_SELECTED_PHOTO is set, never the camera flag, so isSelectedPhotoCamera stays
            // false for this launch.
            if (context == null) return
                val intent = Intent(context, AlbumHomeActivity::class.java)
                intent.putExtra(IS_SELECTED_PHOTO, true)
                intent.putExtra(MAX_SELECT_COUNT, maxCount)
                intent.putExtra(NEED_CROP_FLAG, needCrop)
                context.startActivityForResult(intent, requestCode)
        }

        /**
         * Quick select fixes the count at 1 and turns cropping off, whatever the caller wants.
         */
        fun navToQucikSelectAlbumPageForResult(
            context: Activity?,
            requestCode: Int,
        ) {
            if (context == null) return
            val intent = Intent(context, AlbumHomeActivity::class.java)
            intent.putExtra(IS_SELECTED_PHOTO, true)
            intent.putExtra(MAX_SELECT_COUNT, 1) // 快速选图只支持单选
            intent.putExtra(NEED_CROP_FLAG, false) // 快速选图不需要裁剪
            intent.putExtra(IS_QUICK_SELECT, true)
            context.startActivityForResult(intent, requestCode)
        }

        fun navToAlbumHomePageForResult(
            context: Fragment?,
            maxCount: Int,
            requestCode: Int,
            needCrop: Boolean = true,
        ) {
            if (context == null) return
            // The Intent is built from the fragment's host activity but started through the
            // fragment, so the result goes to the fragment's onActivityResult.
            val intent = Intent(context.activity, AlbumHomeActivity::class.java)
            intent.putExtra(IS_SELECTED_PHOTO, true)
            intent.putExtra(MAX_SELECT_COUNT, maxCount)
            intent.putExtra(NEED_CROP_FLAG, needCrop)
            context.startActivityForResult(intent, requestCode)
        }

        fun navToAlbumCameraHomePageForResult(
            context: Fragment?,
            maxCount: Int,
            requestCode: Int,
            needCrop: Boolean = true,
        ) {
            if (context == null) return
            val intent = Intent(context.activity, AlbumHomeActivity::class.java)
            // The camera flag replaces IS_SELECTED_PHOTO here, so isSelectedPhotoTrue reads false
            // in this mode.
            intent.putExtra(IS_SELECTED_PHOTO_CAMERA, true)
            intent.putExtra(MAX_SELECT_COUNT, maxCount)
            intent.putExtra(NEED_CROP_FLAG, needCrop)
            context.startActivityForResult(intent, requestCode)
        }

        fun navToAlbumHomePageByMeetUShare(
            context: Context,
            path: String?,
            content: String?,
        ) {
            // Unlike the other launchers this one takes a non-null context and sets no KEY_FROM.
            val intent = Intent(context, AlbumHomeActivity::class.java)
            intent.putExtra(IS_SHARED, true)
            intent.putExtra(IMG_FLAG, path)
            intent.putExtra(CONTENT_FLAG, content)
            context.startActivity(intent)
        }

        /**
         * 启动相机拍照
         */
        fun navToAlbumHomePageForResult(
            context: Fragment?,
            requestCode: Int,
        ) {
            // Camera single shot: the count is fixed at 1 and cropping is always on.
            if (context == null) return
            val intent = Intent(context.activity, AlbumHomeActivity::class.java)
            intent.putExtra(IS_SELECTED_PHOTO_CAMERA, true)
            intent.putExtra(MAX_SELECT_COUNT, 1)
            intent.putExtra(NEED_CROP_FLAG, true)
            context.startActivityForResult(intent, requestCode)
        }

        // 跳转到选择封面页面
        fun navToCoverAlbumHomePageForResult(
            context: Fragment?,
            maxCount: Int,
            requestCode: Int,
            needCrop: Boolean = true,
            needCutRatio: String = "1:1",
        ) {
            if (context == null) return
            val intent = Intent(context.activity, AlbumHomeActivity::class.java)
            intent.putExtra(IS_SELECTED_PHOTO, true)
            intent.putExtra(MAX_SELECT_COUNT, maxCount)
            intent.putExtra(NEED_CROP_FLAG, needCrop)
            // The ratio string is passed through unchanged; when the extra is absent, intentData
            // falls back to "1:1".
            intent.putExtra(NEED_CUT_RATIO, needCutRatio)
            context.startActivityForResult(intent, requestCode)
        }
    }

    /**
     * Read back from KEY_FROM; it stays null when a launcher did not put that extra.
     */
    var fromScene: String? = ""// 从哪个页面跳进的相册的。
    var isSelectedPhoto: Boolean? = false
    var isShowAlbumCameraModel: Boolean? = false // 是否显示相机+相册
    var isFromShared: Boolean? = false
    /**
     * feedImgPath and feedContent are filled only in share mode and stay null otherwise.
     */
    var feedImgPath: String? = null
    var feedContent: String? = null
    var topicInfo: TopicInfoModel? = null // 是否话题详情页
    var needCutRatio = "1:1"
    var needCrop = true// 是否需要裁剪
    var isQuickSelectMode = false // 是否快速选图
    /**
     * Set by outside code; onResume calls it on every resume.
     */
    var onActivityResumeListener: (() -> Unit)? = null


    override fun getDialogPageKey(): String {
        return "FEED_PUBLISH_PROCESS"
    }

    /**
     * The default of 9 matches the fallback in intentData, so a launch that sets no count still
     * allows nine selections.
     */
    private var maxSelectCount: Int = 9

    override fun resourceId() = R.layout.activity_album_home

    override fun viewModelClass(): Class<Nothing>? = null

    override fun intentData() {
        super.intentData()
        fromScene = intent.getStringExtra("KEY_FROM")
        isSelectedPhoto = intent.getBooleanExtra(IS_SELECTED_PHOTO, false)
        isShowAlbumCameraModel = intent.getBooleanExtra(IS_SELECTED_PHOTO_CAMERA, false)
        // Example: quick select puts 1, so this reads 1; navToAlbumHomePage puts nothing, so it
        // reads 9.
        maxSelectCount = intent.getIntExtra(MAX_SELECT_COUNT, 9)
        // Defaults to true, so the plain navigation launchers, which set no crop flag, read
        // cropping as on.
        needCrop = intent.getBooleanExtra(NEED_CROP_FLAG, true)
        // A null result here makes isFromTopicFlag false.
        topicInfo = intent.getParcelableExtra<TopicInfoModel?>("topic_detail_key")
        needCutRatio = intent.getStringExtra(NEED_CUT_RATIO) ?: "1:1"
        isQuickSelectMode = intent.getBooleanExtra(IS_QUICK_SELECT, false)
    }

    override fun initEvent() {
        // The share extras are read only when IS_SHARED is true, and this happens in initEvent
        // rather than intentData.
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

    fun isSelectedPhotoTrue(): Boolean {
        return isSelectedPhoto == true
    }

    fun isSelectedPhotoCamera(): Boolean {
        return isShowAlbumCameraModel == true
    }

    fun getMaxCount(): Int {
        return maxSelectCount
    }

    fun isFromSharedTrue() = isFromShared == true

    fun sharedContent() = feedContent

    fun sharedImagePath() = feedImgPath

    fun getTopicDetailInfo() = topicInfo

    fun getFromResourceScene() = fromScene

    /**
     * Topic mode depends only on whether a TopicInfoModel was passed in.
     */
    fun isFromTopicFlag(): Boolean {
        return getTopicDetailInfo() != null
    }

    override fun onResume() {
        super.onResume()
        // Runs after super.onResume, and again on every return to this screen.
        onActivityResumeListener?.invoke()
    }

    fun singleSelectPhotoSetResult(pathList: ArrayList<CharSequence>) {
        val intent = Intent()
        // The album result and the camera result use different keys, so a caller must read the key
        // that matches the launcher it used.
        intent.putCharSequenceArrayListExtra("album_single_selected_cutpath", pathList)
        // setResult comes before finish so the result is set by the time the caller receives it.
        setResult(Activity.RESULT_OK, intent)
        finish()
    }

    fun singleSelectPhotoCameraSetResult(pathList: ArrayList<CharSequence>) {
        val intent = Intent()
        intent.putCharSequenceArrayListExtra("album_single_selected_camera_cutpath", pathList)
        setResult(Activity.RESULT_OK, intent)
        finish()
    }

    override fun finish() {
        super.finish()
        // Because finish is overridden, the bottom slide animation plays on every close, including
        // after a result is set.
        overridePendingTransition(R.anim.activity_bottom_enter, R.anim.activity_bottom_exit)
    }

    fun getIsQuickSelectModel() = isQuickSelectMode
}
