/*
 * Holds the state of the album flow, covering selected media, crop results, filtered copies and
 * the posting of a feed. Crop results build up through updateUcropItem. getSaveUcropImages puts
 * them in selection order and copies each crop into a new file for the filter step, and
 * sendDataToFilter then rebuilds filterCutList from those copies. The posting methods except
 * postShareFeed first read this user's failed-publish history on the IO dispatcher and stop at
 * three or more entries; then each builds PostFeedRequestParams and hands it to PublishRepository,
 * with results landing on feedPost. Two path maps record the crop and filter files written to disk
 * so they can be deleted later, and clearData recycles view bitmaps and empties the lists.
 */
package com.fenrivel.android.avatalk.mvvm.album.viewmodel

import android.os.Environment
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.androidnetworking.retrofit.ListModel
import com.kunminx.architecture.ui.callback.UnPeekLiveData
import com.luck.picture.lib.entity.LocalMedia
import com.fenrivel.android.avatalk.app.WecoModule
import com.fenrivel.android.avatalk.base.AvatalkBaseViewModel
import com.fenrivel.android.avatalk.base.utils.LogUtils
import com.fenrivel.android.avatalk.db.data.ImageUploadState
import com.fenrivel.android.avatalk.model.UpdateFeedItem
import com.fenrivel.android.avatalk.model.UpdateFeedRequest
import com.fenrivel.android.avatalk.model.album.TagModel
import com.fenrivel.android.avatalk.model.camera.MultiFilterModel
import com.fenrivel.android.avatalk.mvvm.album.data.PostFeedResponseModel
import com.fenrivel.android.avatalk.mvvm.album.data.request.PostFeedRequestParams
import com.fenrivel.android.avatalk.mvvm.album.domain.PublishRepository
import com.fenrivel.android.albumlibrary.model.AlbumCutInfo
import com.fenrivel.android.avatalk.mvvm.album.widget.XUCropView
import com.fenrivel.android.avatalk.mvvm.world.domain.LongImageTextUrlConstant
import com.fenrivel.android.avatalk.mvvm.world.model.FeedUpdateItemResp
import com.fenrivel.android.avatalk.mvvm.world.model.ImageInfoItem
import com.fenrivel.android.avatalk.mvvm.world.model.SetFeedImgsCallback
import com.fenrivel.android.avatalk.user.UserInfoManager
import com.fenrivel.android.avatalk.utils.FileUtils
import com.fenrivel.android.avatalk.utils.MD5Utils
import com.yalantis.ucrop.util.FastBitmapDrawable
import com.yalantis.ucrop.util.MimeType
import java.io.File
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class AlbumViewModel(private val repository: PublishRepository) : AvatalkBaseViewModel() {
    /**
     * Upper bound on selectable media; isSingleSelectedModel() reads this value rather than the
     * flag set by setSingleSelectedModel.
     */
    var mMaxSelectCount = 9
    var content = MutableLiveData<String>()

    //是否经过滤镜
    var isFiltered = false

    //是否quick select
    private var isQuickSelectMode = false

    private var isSingleSelectedModel = false

    fun isQuickSelectMode(): Boolean {
        return isQuickSelectMode
    }

    fun setQuickSelectMode(bool: Boolean) {
        isQuickSelectMode = bool

    }

    fun setSingleSelectedModel(isSingle: Boolean) {
        this.isSingleSelectedModel = isSingle

    }

    /**
     * True only when mMaxSelectCount is 1, so the default of 9 gives false whatever
     * setSingleSelectedModel received.
     */
    fun isSingleSelectedModel(): Boolean {
        return mMaxSelectCount == 1
    }


    val localMediaIsEmpty = UnPeekLiveData<Boolean>()
    val isShowProgress = UnPeekLiveData<Boolean>()

    val isFinish = UnPeekLiveData<Boolean>()


    //判断图片来源
    val uCropType = UnPeekLiveData<Int>()

    // 滤镜来源 multiFilter = 1, camera = 2
    val filterFromMultiFilter = 1
    /**
     * getSaveUcropImages compares filterFromType against this value to pick its single-camera-crop
     * case.
     */
    val filterFromCamera = 2
    val filterFromType = UnPeekLiveData<Int>()

    /**
     * Keyed by Long; clearData recycles the bitmap of every view in this map before replacing it
     * with an empty map.
     */
    val viewMap = UnPeekLiveData<HashMap<Long, XUCropView>>()

    val ucropResult = UnPeekLiveData<Boolean>()
    val quickSelectResult = UnPeekLiveData<Boolean>()

    //单个剪裁
    val operaLocalMedia = UnPeekLiveData<LocalMedia>()

    //裁剪比例
    val ucropUcropRatio = UnPeekLiveData<String>()

    //filter们要用到的cutlist
    val filterCutList = arrayListOf<AlbumCutInfo>()

    /**
     * The posting methods set this to true, and post nothing, when the failure history has three
     * or more entries.
     */
    val releaseFailureCount = UnPeekLiveData<Boolean>()

    /**
     * Receives the result of the repository call made by setFeedNobleImg.
     */
    val setFeedImgsLiveData = UnPeekLiveData<ListModel<FeedUpdateItemResp>>()
    var momentType = ""
    //选择的图片集合
    private val _selectedListData = UnPeekLiveData<MutableList<LocalMedia>>()
    /**
     * getSaveUcropImages sorts this list by each item's num and keeps only crops whose id matches
     * an entry here.
     */
    val localSelectedListData: UnPeekLiveData<MutableList<LocalMedia>>
        get() = _selectedListData

    private val _defaultInfo = UnPeekLiveData<LocalMedia>()
    val defaultInfo: UnPeekLiveData<LocalMedia>
        get() = _defaultInfo

    //当前剪裁的数据
    private val _currentCutInfo = UnPeekLiveData<AlbumCutInfo>()
    val perviewUcropPhotoInfo: UnPeekLiveData<AlbumCutInfo>
        get() = _currentCutInfo

    //剪裁的数据集合
    private val _ucropResultListData = UnPeekLiveData<MutableList<AlbumCutInfo>>()


    //滤镜图片集合
    private val _filterPathInfo = MutableLiveData<MutableList<MultiFilterModel>>()

    private val _currentMuiterFilterInfo = UnPeekLiveData<AlbumCutInfo>()
    val muiteFilterImgInfo: UnPeekLiveData<AlbumCutInfo>
        get() = _currentMuiterFilterInfo

    //通知底部bottomlayout 重置为为filter 模式
    private val _filterSingleBottomReset = MutableLiveData<Boolean>()
    val filterSingleBottomReset: LiveData<Boolean>
        get() = _filterSingleBottomReset

    //获取打标签
    private val _getTags = UnPeekLiveData<ListModel<TagModel>>()
    val getTags: UnPeekLiveData<ListModel<TagModel>>
        get() = _getTags

    //发布 绑定这个集合发布
    private val _releaseAlbumList = MutableLiveData<MutableList<String>>()
    /**
     * Exposes the mutable backing object itself, so callers can assign to it; clearData resets it
     * to an empty list.
     */
    val releaseListData: MutableLiveData<MutableList<String>>
        get() = _releaseAlbumList

    /*获取feed返回的livedata*/
    internal val _feedPost = UnPeekLiveData<ListModel<PostFeedResponseModel>>()
    /**
     * The same object as _feedPost; postFeedAlbum passes _feedPost and the other posting methods
     * pass this, so every post result arrives on one live data.
     */
    val feedPost: UnPeekLiveData<ListModel<PostFeedResponseModel>>
        get() = _feedPost

    //获取保存的数据
    fun getSaveUcropImages(): ArrayList<AlbumCutInfo> {
        // Stays empty when no crop list exists. A single crop whose filter source is the camera is
        // taken as is. Otherwise crops are matched by id in selection order, so media without a
        // crop are dropped, and so are crops no longer selected. Example: selected id 7 with num 2
        // and id 4 with num 1, crops for 4, 7 and 9, gives [4, 7].
        val saveImages: ArrayList<AlbumCutInfo> = arrayListOf()
        _ucropResultListData.value?.let { cutList ->
            //单张裁剪并且来自camera  只取0个
            if (cutList.size == 1 && filterFromType.value == filterFromCamera) {
                saveImages.add(cutList[0])
            } else {
                var mediaList: List<LocalMedia>? = _selectedListData.value
                if (!mediaList.isNullOrEmpty() && mediaList.size > 0) {
                    // 始终维持选择的顺序
                    mediaList = mediaList.sortedBy { it.num }
                }
                if (!mediaList.isNullOrEmpty() && mediaList.size > 0) {
                    // 筛选已选中的数据
                    mediaList.forEachIndexed { _, albumFile ->
                        cutList.firstOrNull { it.id == albumFile.id }
                            ?.let {
                                saveImages.add(it)
                            }
                    }
                }
            }
        }


        // These are the same instances held in _ucropResultListData, so clearing filterType and
        // setting filterPath also changes that list. Every call writes a new file copy for each
        // image.
        for (cutInfo in saveImages) {
            cutInfo.filterType = null
            val path =
                getFilterFilePath(id = cutInfo.id, cutPath = cutInfo.cutPath)
            cutInfo.filterPath = path
        }
        return saveImages
    }

    /**
     * Chooses the app's external pictures directory when external storage is mounted, otherwise
     * the cache directory. The name is IMG_FILTER_ + current millis + id + the suffix
     * MimeType.getLastImgType gives for cutPath, so millis 1000 and id 42 give IMG_FILTER_100042
     * plus that suffix. The path is returned whatever the copy does.
     */
    fun getFilterFilePath(id: Long, cutPath: String?): String {
        val postfix = MimeType.getLastImgType(cutPath)
        val filesDir = if (Environment.MEDIA_MOUNTED == Environment.getExternalStorageState()) {
            WecoModule.instance.getExternalFilesDir(Environment.DIRECTORY_PICTURES)
        } else {
            WecoModule.instance?.cacheDir
        }
        val newFile = File(filesDir, "IMG_FILTER_${System.currentTimeMillis()}${id}$postfix")
        FileUtils.copyFile(cutPath, newFile.path)
        return newFile.path
    }


    /**
     * Inserts cutInfo or replaces the entry with the same id, keeping one entry per id.
     */
    fun updateUcropItem(cutInfo: AlbumCutInfo) {
        val cutList =
            if (_ucropResultListData.value == null) arrayListOf(cutInfo)
            else _ucropResultListData.value

        // A list just created here already holds cutInfo, so it falls into the replace branch and
        // ends with that single element.
        if (cutList !!.none { it.id == cutInfo.id }) {
            // 判断原图理否在列表，如果不在存进去
            cutList.add(cutInfo)
        } else {
            //已经经过剪切 就替换为新值
            cutList.forEachIndexed { index, data ->
                if (data.id == cutInfo.id) {
                    cutList[index] = cutInfo
                }
            }
        }
        // Reassigning the value notifies observers even when the list was mutated in place.
        _ucropResultListData.value = cutList
    }

    //拿到数据并抛出
    fun sendDataToFilter(): ArrayList<AlbumCutInfo> {
        // getSaveUcropImages clears filterType, so each image's earlier filter choice is restored
        // from filterCutList by realPath. This has to happen before filterCutList is cleared
        // below.
        val saveImages = getSaveUcropImages()
        // Replaces the whole path to filterPath map with this batch.
        cacheAddFilterFileBy(saveImages)
        //恢复图片的filtertype
        for (image in saveImages) {
            val targetCutInfo = filterCutList.firstOrNull {
                it.realPath == image.realPath
            }
            if (targetCutInfo != null) {
                image.filterType = targetCutInfo.filterType
            }
        }

        filterCutList.clear()
        // Copies the fields into new AlbumCutInfo objects, so filterCutList entries are separate
        // from the crop list instances. The caller gets filterCutList itself, which the next call
        // clears.
        for (image in saveImages) {
            val cutInfo = AlbumCutInfo()
            cutInfo.let {
                it.filterPath = image.filterPath
                it.cutPath = image.cutPath
                it.isCut = image.isCut
                it.realPath = image.realPath
                it.androidQToPath = image.androidQToPath
                it.path = image.path
                it.mimeType = image.mimeType
                it.duration = image.duration
                it.filterType = image.filterType
            }
            filterCutList.add(cutInfo)
        }
        return filterCutList
    }

    fun clearFilterData() {
        _filterPathInfo.value = arrayListOf()
    }

    fun resetFilterBottom() {
        _filterSingleBottomReset.value = true
    }

    fun doGetTags() {
        // The result arrives asynchronously on _getTags through the repository.
        getReleaseTags()
    }

    fun getReleaseTags() {
        repository.getAlbumTags(this, _getTags)
    }


    fun postFeedAlbum(showType: String, feedImageList: List<String>, tags: MutableList<Int>?) {
        launchOnUI {
            // The history is read off the main thread; a null result lets the post go ahead.
            withContext(Dispatchers.IO) {
                repository.getFailureToPublishHistory(UserInfoManager.getInstance().intUid)
            }.let {
                if (it != null) {
                    if (it.size >= 3) {
                        releaseFailureCount.value = true
                        return@launchOnUI
                    }
                }
            }
            // has_image is 1 when any path is given and 0 otherwise, and the analytics event
            // follows the same choice.
            var type = 0
            if (feedImageList.isNotEmpty()) {
                // 有图片
                type = 1
                onEvent("feed_picture_moment_event")

            } else {
                // 没有图片
                type = 0
                onEvent("feed_word_moment_event")

            }
            // images_md5 hashes only files that exist, and a null content becomes an empty string.
            val params = PostFeedRequestParams(
                has_image = type, //0文本 1图片
                images_md5 = imageMd5List(feedImageList),
                content = content.value ?: "",
                feed_type = "ordinary",  //feed类型
                show_type = showType, //feed可见性
                topic_ids = tags, //标签

            )
            // A post with images also stores and uploads them; a text-only post is sent as it is.
            if (feedImageList.isNotEmpty()) {
                // The md5-to-path map lets the repository pair each hash with its file. Each image
                // is hashed once for the list and once again for this map.
                repository.postFeed(
                    this@AlbumViewModel,
                    params,
                    _feedPost,
                    feedImageList,
                    imageMd5Maps(feedImageList)
                )
            } else {
                repository.postFeed(this@AlbumViewModel, params, _feedPost)
            }
        }
    }

    /**
     * Images here already carry md5 and OSS paths, so nothing is hashed locally. Items with a null
     * md5 are left out of images_md5, but the full imageList is still passed on.
     */
    fun postFeedNoble(
        showType: String,
        imageList: MutableList<ImageInfoItem>?,
        tags: MutableList<Int>?
    ) {
        launchOnUI {
            withContext(Dispatchers.IO) {
                repository.getFailureToPublishHistory(UserInfoManager.getInstance().intUid)
            }.let {
                if (it != null) {
                    if (it.size >= 3) {
                        releaseFailureCount.value = true
                        return@launchOnUI
                    }
                }
            }
            val type: Int
            if (!imageList.isNullOrEmpty()) {
                // 有图片
                type = 1
                onEvent("feed_picture_moment_event")

            } else {
                // 没有图片
                type = 0
                onEvent("feed_word_moment_event")

            }
            val md5List = arrayListOf<String>()
            imageList?.run {
                this.forEach {
                    it.md5?.let { md5 ->
                        md5List.add(md5)
                    }
                }
            }
            val params = PostFeedRequestParams(
                has_image = type, //0文本 1图片
                images_md5 = md5List,
                content = content.value ?: "",
                feed_type = "ordinary",  //feed类型
                show_type = showType, //feed可见性
                topic_ids = tags //标签

            )

            repository.postNobleShareFeed(
                this@AlbumViewModel,
                params,
                imageList,
                feedPost
            )
        }
    }

    /*
     * 更新feed的图片信息
     */
    fun setFeedNobleImg(fid: String, imageList: MutableList<ImageInfoItem>?, tags: MutableList<Int>?) {
        // has_image is always 1 here, even for an empty or null imageList.
        val updateFeedRequest = UpdateFeedRequest().apply {
            this.fid = fid
            this.has_image = 1
        }
        // Each image becomes an ImageUploadState built from its md5 and ossPath. getUpdateImages
        // then turns these into md5 and path pairs.
        val files = arrayListOf<ImageUploadState>().apply {
            imageList?.forEach {
                add(ImageUploadState(0, fid, null, it.md5, it.ossPath, null, it.ossPath))
            }
        }
        // image_files is set only when at least one image was given.
        getUpdateImages(files).let { imageList ->
            if (imageList.isNotEmpty()) {
                updateFeedRequest.image_files = imageList
            }
        }

        // A null imageList yields no callback, so no update request is sent.
        val callback = imageList?.let {
            SetFeedImgsCallback(
                it,
                arrayListOf(),
                false,
            )
        }
        callback?.let {
            repository.setFeedUpdate(updateFeedRequest, this, it, setFeedImgsLiveData)
        }
    }

    //获取md5集合
    fun imageMd5List(imageList: List<String>?): MutableList<String> {
        // Paths whose file doesn't exist are skipped, so the result can be shorter than the input
        // and no longer index-aligned with it.
        val md5List = mutableListOf<String>()
        if (imageList != null && imageList.size > 0) {
            imageList.forEachIndexed { index, path ->
                path?.let {
                    val file = File(it)
                    if (file.exists()) {
                        val fileMD5 = MD5Utils.getFileMD5(file)
                        md5List.add(fileMD5)
                    }
                }
            }
        }
        return md5List
    }

    //获取md5与path键值对
    fun imageMd5Maps(imageList: List<String>): HashMap<String, String> {
        // Files with identical content share one md5 key, so only the last such path is kept.
        // Files that don't exist are skipped.
        val maps = hashMapOf<String, String>()
        if (imageList.size > 0) {
            imageList.forEachIndexed { index, path ->
                path?.let {
                    val file = File(it)
                    if (file.exists()) {

                        maps.put(MD5Utils.getFileMD5(file), it)
                    }
                }
            }
        }
        return maps
    }

    fun isWoman(): Boolean {
        return UserInfoManager.getInstance().gender == 2
    }

    /**
     * 清空之前资源的引用
     */
    fun clearData() {
        // Bitmaps are recycled before the map is dropped, because replacing it removes the only
        // references this model keeps.
        if (viewMap.value != null && viewMap.value!!.size > 0) {
            for ((key, value) in viewMap.value!!) {
                releaseViewResouce(value)
            }
        }
        viewMap.value = hashMapOf()
        _selectedListData.value = arrayListOf()
        _ucropResultListData.value = arrayListOf()
        _filterPathInfo.value = arrayListOf()
        _releaseAlbumList.value = arrayListOf()
    }

    /**
     * Cancels running animations before recycling so nothing draws a recycled bitmap. Only
     * FastBitmapDrawable bitmaps not yet recycled are freed, and a null view does nothing.
     */
    fun releaseViewResouce(xuCropView: XUCropView?) {
        xuCropView?.run {
            val cropImageView = xuCropView.cropImageView
            cropImageView.cancelAllAnimations()
            val drawable = cropImageView.drawable
            if (drawable is FastBitmapDrawable) {
                val bitmap = drawable.bitmap
                if (bitmap != null && ! bitmap.isRecycled) {
                    LogUtils.i("releaseViewResouce", "AlbumViewModel.kt")
                    bitmap.recycle()
                }
            }
        }
    }

    //record key is path value is ucroppath
    val cacheManageUcropFilePath = UnPeekLiveData<HashMap<String, String>>()

    /**
     * Maps an original path to its latest crop file. When a path is cropped again, the previous
     * crop file is deleted from disk before the new one is recorded. A null argument does nothing.
     */
    fun cacheAddUcropFileBy(path: String?, ucropPath: String?) {
        if (path == null || ucropPath == null) {
            return
        }
        var tempMaps = cacheManageUcropFilePath.value
        if (tempMaps == null) {
            tempMaps = hashMapOf()
        }
        if (tempMaps.containsKey(path)) {
            val oldPath = tempMaps.get(path)
            FileUtils.deleteFile(File(oldPath!!))
            // 移除就值
            tempMaps.remove(path)
        }
        //替换新的
        tempMaps.put(path, ucropPath)
        cacheManageUcropFilePath.value = tempMaps
    }

    /**
     * Deletes the tracked crop file for path and removes its entry.
     */
    fun cacheUcropDeleteFileBy(path: String?) {
        if (path == null) {
            return
        }
        var tempMaps = cacheManageUcropFilePath.value
        if (tempMaps == null) {
            tempMaps = hashMapOf()
        }
        if (tempMaps.containsKey(path)) {
            val oldPath = tempMaps.get(path)
            FileUtils.deleteFile(File(oldPath!!))
            // 移除就值
            tempMaps.remove(path)
        }
        // Written back even when nothing was removed, so a missing map becomes an empty one.
        cacheManageUcropFilePath.value = tempMaps
    }

    // 缓存filter图片
    val cacheManageFilterFilePath = UnPeekLiveData<HashMap<String, String>>()
    /**
     * An empty list leaves the previous map untouched. Otherwise the map is rebuilt from path to
     * filterPath, and files from earlier batches are no longer tracked by it.
     */
    fun cacheAddFilterFileBy(filterImageList: ArrayList<AlbumCutInfo>) {
        if (filterImageList.size > 0) {
            val tempMaps = hashMapOf<String, String>()
            tempMaps.clear()
            for (info in filterImageList) {
                tempMaps.put(info.path, info.filterPath)
            }
            cacheManageFilterFilePath.value = tempMaps
        }
    }

    /**
     * Deletes every tracked filter file from disk, then resets the map to empty.
     */
    fun cacheFilterDeleteAllFile() {
        var tempMaps = cacheManageFilterFilePath.value
        //图片遍历删除
        if (tempMaps != null && tempMaps.size > 0) {
            tempMaps.forEach { (_, value) -> FileUtils.deleteFile(File(value)) }
        }
        //清空键值
        cacheManageFilterFilePath.value = hashMapOf()
    }

    /**
     * Posts a rich-text feed: the title goes into content, and the draft and post-action fields
     * are forwarded as given.
     */
    fun postFeedLongTextAlbum(
        showType: String,
        feedImageMd5List: List<ImageInfoItem>? = null,
        tags: MutableList<Int>?,
        draft_fid: String? = null,
        post_action: LongImageTextUrlConstant.PostAction? = null,
        rich_content: String? = null,
        title: String? = null,
        draft: Boolean = false,
        image_stint: Int = 0,
    ) {
        launchOnUI {
            val pair = withContext(Dispatchers.IO) {
                repository.getFailureToPublishHistory(UserInfoManager.getInstance().intUid)
            }
            // Unlike the other posting methods, the history result is used without a null check.
            if (pair.size >= 3) {
                releaseFailureCount.value = true
                return@launchOnUI
            }
            val type: Int
            if (!feedImageMd5List.isNullOrEmpty()) {
                // 有图片
                type = 1
            } else {
                // 没有图片
                type = 0
            }
            // A null md5 becomes an empty string, so this list stays the same length and order as
            // feedImageMd5List.
            val md5List = feedImageMd5List?.map { item ->
                item.md5 ?: ""
            } ?: arrayListOf()

            val params = PostFeedRequestParams(
                has_image = type,
                images_md5 = md5List.toMutableList(),
                content = title ?: "",
                feed_type = "ordinary",
                show_type = showType,
                topic_ids = tags,
                category = LongImageTextUrlConstant.Category.richtext.value,
                draft_fid = draft_fid,
                post_action = post_action?.value,
                rich_content = rich_content,
                image_stint = image_stint,
            )
            repository.postRichFeed(
                this@AlbumViewModel,
                params,
                feedPost,
                feedImageMd5List,
                draft
            )
        }
    }


    /**
     * Runs on the IO launcher without the failure-history check, and sends no image fields, only
     * share_content.
     */
    fun postShareFeed(showType: String, tags: MutableList<Int>?, content: String, shareContent: String) {

        launchOnIO{
            val params = PostFeedRequestParams(
                content = content,
                feed_type = "ordinary",
                show_type = showType,
                topic_ids = tags,
                share_content = shareContent
            )
            repository.postRichFeed(
                this@AlbumViewModel,
                params,
                feedPost,
            )
        }
    }

    /**
     * Uses oss_name when it isn't blank and falls back to path otherwise; an empty input gives an
     * empty list.
     */
    private fun getUpdateImages(imageFiles: List<ImageUploadState>): MutableList<UpdateFeedItem> {
        val files = mutableListOf<UpdateFeedItem>()
        if (imageFiles.isNotEmpty()) {
            imageFiles.forEach {
                val path = if (!it.oss_name.isNullOrBlank()) it.oss_name else it.path
                files.add(UpdateFeedItem(it.image_md5, path))
            }
        }
        return files
    }
}
