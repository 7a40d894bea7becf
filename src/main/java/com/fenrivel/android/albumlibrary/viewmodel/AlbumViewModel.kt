/*
 * Holds the state of an album pick, crop and filter flow and exposes it as LiveData holders. Crop
 * results build up through updateUcropItem. getSaveUcropImages orders them by pick sequence and
 * copies each crop to a fresh filter file. sendDataToFilter then carries earlier filter choices
 * into a rebuilt filterCutList. Two path maps track crop files and filter files on disk so they
 * can be deleted later, and clearData recycles cached crop view bitmaps and empties the lists.
 */
package com.fenrivel.android.albumlibrary.viewmodel

import android.graphics.drawable.Drawable
import android.os.Environment
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.androidnetworking.retrofit.ListModel
import com.kunminx.architecture.ui.callback.UnPeekLiveData
import com.luck.picture.lib.entity.LocalMedia
import com.fenrivel.android.albumlibrary.data.PostFeedResponseModel
import com.fenrivel.android.albumlibrary.model.AlbumCutInfo
import com.fenrivel.android.albumlibrary.model.FeedUpdateItemResp
import com.fenrivel.android.albumlibrary.model.MultiFilterModel
import com.fenrivel.android.albumlibrary.widget.XUCropView
import com.fenrivel.android.avatalk.base.app.BaseApp
import com.fenrivel.android.avatalk.base.utils.FileUtil
import com.fenrivel.android.avatalk.base.utils.LogUtils
import com.fenrivel.android.avatalk.base.utils.MD5Utils
import com.fenrivel.android.common.base.AvatalkBaseViewModel
import com.fenrivel.android.common.db.data.ImageUploadStateData
import com.fenrivel.android.model_library.model.UpdateFeedItem
import com.yalantis.ucrop.util.FastBitmapDrawable
import com.yalantis.ucrop.util.MimeType
import java.io.File
import java.util.ArrayList
import java.util.HashMap

/**
 * @program: AlbumViewModel
 * @description: 传递手机中所需要显示的图片数据
 **/
class AlbumViewModel : AvatalkBaseViewModel() {

    var isFiltered = false

    var content: MutableLiveData<String> = MutableLiveData()

    // autoCrop 第一次裁图的方式类型
    val filterFromMultiFilter = 1
    /**
     * Compared with filterFromType in getSaveUcropImages: this value together with exactly one
     * crop result is the only case that skips ordering by the pick list.
     */
    val filterFromCamera = 2

    //本地本本来的选图
    val localMediaIsEmpty = UnPeekLiveData<Boolean?>()
    val isShowProgress = UnPeekLiveData<Boolean>()
    val isFinish = UnPeekLiveData<Boolean?>()
    val uCropType = UnPeekLiveData<Int?>()
    val filterFromType = UnPeekLiveData<Int?>()
    /**
     * Keyed by media id; clearData recycles each view's bitmap before replacing the map.
     */
    val viewMap = UnPeekLiveData<HashMap<Long?, XUCropView?>?>()
    val ucropResult = UnPeekLiveData<Boolean?>()
    val operaLocalMedia = UnPeekLiveData<LocalMedia?>()
    val ucropUcropRatio = UnPeekLiveData<String?>()

    // 传递由filter转发按钮提交的信息 对裁切要完成的信息进行填充
    val filterCutList = ArrayList<AlbumCutInfo>()

    //合集类型
    var momentType: String = ""

    //选图数据
    private val _selectedListData = UnPeekLiveData<List<LocalMedia?>?>()

    //默认选择的图片信息
    private val _defaultInfo = UnPeekLiveData<LocalMedia?>()

    //当期预览图对象信息
    private val _currentCutInfo = UnPeekLiveData<AlbumCutInfo?>()

    //裁剪后的数据
    private val _ucropResultListData = UnPeekLiveData<MutableList<AlbumCutInfo>?>()

    //滤镜view集合
    private val _filterPathInfo = MutableLiveData<List<MultiFilterModel?>?>()

    //多图滤镜
    private val _currentMuiterFilterInfo = UnPeekLiveData<AlbumCutInfo?>()

    //单次滤镜底部菜单重置
    private val _filterSingleBottomReset = MutableLiveData<Boolean?>()

    //列表数据
    private val _releaseAlbumList = MutableLiveData<List<String>>()

    //年龄检测失败个数
    val releaseFailureCount = UnPeekLiveData<Boolean?>()

    //发布失败->任务完成
    val setFeedImgsLiveData = UnPeekLiveData<ListModel<FeedUpdateItemResp>?>()


    private var _feedPost = UnPeekLiveData<ListModel<PostFeedResponseModel>>()

    //最大选择数 9 1 2 是以上选择的类型 不是最大贴图数  false   ===>>  1 ===>> 单选模式
    private var isSingleSelectedModel = false

    var mMaxSelectCount = 9

    fun setSingleSelectedModel(mode: Boolean) {
        this.isSingleSelectedModel = mode
    }

    /**
     * Derives its answer from mMaxSelectCount and returns true only when that count is 1.
     */
    fun isSingleSelectedModel(): Boolean {
        return mMaxSelectCount == 1
    }

    val muiteFilterImgInfo: UnPeekLiveData<AlbumCutInfo?>
        get() = _currentMuiterFilterInfo

    //获取选择列表数据
    val localSelectedListData: UnPeekLiveData<List<LocalMedia?>?>
        get() = _selectedListData

    // 第一次默认获取的图片的值  只初始获取一次国
    val defaultInfo: UnPeekLiveData<LocalMedia?>
        get() = _defaultInfo

    //预览切图后的数据
    val perviewUcropPhotoInfo: UnPeekLiveData<AlbumCutInfo?>
        get() = _currentCutInfo

    //预览滤镜数据
    val filterSingleBottomReset: LiveData<Boolean?>
        get() = _filterSingleBottomReset

    val releaseListData: MutableLiveData<List<String>>
        get() = _releaseAlbumList

    //提交上传图片数据
    val feedPost: UnPeekLiveData<ListModel<PostFeedResponseModel>>
        get() = _feedPost

    //----------------------获取经过裁切后的图片数据--------------//
    //获取经过裁切后的图片数据
    fun getSaveUcropImages(): ArrayList<AlbumCutInfo> {
        val imgs: ArrayList<AlbumCutInfo> = ArrayList()
        // Null when nothing has been cropped yet, in which case an empty list is returned.
        val ucropResultList: MutableList<AlbumCutInfo>? = _ucropResultListData.value
        if (ucropResultList != null) {
            // 对裁切后的单图数据进行筛选 根据不同选择的方式 将对应的数据填充到新的list列表
            if (ucropResultList.size == 1 && filterFromType.value == filterFromCamera) {
                // A single camera crop is taken as is, since there is no pick list to order it by.
                imgs.add(ucropResultList[0])
            } else {
                // 进行排序 如果list集合中的size大于0
                var geResultList: List<LocalMedia?>? = null
                // Crops are ordered by the pick list's num, so picks with num 2 and 1 put the
                // num-1 crop first. A pick with no crop of the same id is skipped, and crops whose
                // id is not in the pick list are left out. Every pick entry must be non-null for
                // the sort.
                if (_selectedListData.value != null && _selectedListData.value!!.size > 0) {
                    geResultList = _selectedListData.value
                    // 按选图序号 num 排序
                    geResultList = geResultList?.sortedBy { it!!.num }
                }
                // 对id相同的图片关联起来 添加同一个
                if (geResultList != null && geResultList.size > 0) {
                    for (localMedia in geResultList) {
                        val albumCutInfo: AlbumCutInfo? =
                            ucropResultList.find { it.id == localMedia?.id }

                        if (albumCutInfo != null) {
                            imgs.add(albumCutInfo)
                        }
                    }
                }
            }
        }
        // Each returned item has its filter type cleared and gets a new filter path pointing at a
        // fresh copy of its crop, so every call writes new files.
        for (info in imgs) {
            info.setFilterType(null)
            //对一些需要的数据进行填充
            info.setFilterPath(getFilterFilePath(info.getId(), info.cutPath))
        }
        return imgs
    }

    /**
     * The file name joins the current time in milliseconds, the id and the crop's extension, so
     * time 1000, id 42 and .png give IMG_FILTER_100042.png. It goes in the app's external pictures
     * directory when storage is mounted, otherwise in the cache directory.
     */
    fun getFilterFilePath(id: Long, cutPath: String?): String {

        //根据相对路径获取扩展名 格式 【.png】【jpg】
        val lastImgType: String = MimeType.getLastImgType(cutPath)
        //获取外部私有目录 如果不存在的话 则返回内部存储下新建一个
        val externalFilesDir: File? = if (Environment.getExternalStorageState() == Environment.MEDIA_MOUNTED) {
            BaseApp.context.getExternalFilesDir(Environment.DIRECTORY_PICTURES)
        } else {//获取内部私有目录
            BaseApp.context.getCacheDir()
        }

        //给文件追加后缀--》得到对应的image文件
        val imgPathFile: File =
            File(externalFilesDir, "IMG_FILTER_" + System.currentTimeMillis() + id + lastImgType)
        val imgPath: String = imgPathFile.path
        // The copy, not the crop file, becomes the filter path, so changes written to the filter
        // file leave the crop file untouched.
        FileUtil.copyFile(cutPath, imgPath)
        return imgPath
    }

    /**
     * 更新裁剪之后的数据
     */
    fun updateUcropItem(albumCutInfo: AlbumCutInfo) {
        // Replaces every entry with the same id, or appends when none exists, so adding only
        // through here keeps ids unique. The same list object is then assigned back to the holder,
        // and a new list is created on first use.
        var ucropResultList: MutableList<AlbumCutInfo>? =
            _ucropResultListData.value
        if (ucropResultList != null) {
            val existItem: AlbumCutInfo? = ucropResultList.find { it.id == albumCutInfo.id }
            if (existItem == null) {
                ucropResultList.add(albumCutInfo)
            } else {
                for (i in ucropResultList.indices) {
                    if (ucropResultList[i].id == albumCutInfo.id) {
                        ucropResultList[i] = albumCutInfo
                    }
                }
            }
        } else {
            ucropResultList = ArrayList()
            ucropResultList.add(albumCutInfo)
        }
        _ucropResultListData.value = ucropResultList
    }

    /**
     * 填充通过
     */
    fun sendDataToFilter(): ArrayList<AlbumCutInfo> {
        // Records each image's filter path, keyed by its path, for later deletion by
        // cacheFilterDeleteAllFile.
        val saveUcropImages: ArrayList<AlbumCutInfo> = getSaveUcropImages()
        cacheAddFilterFileBy(saveUcropImages)
        // Filter types chosen in an earlier pass are carried over by matching realPath. Images
        // without a match keep the null type set by getSaveUcropImages.
        if (filterCutList.size > 0) {
            for (albumCutInfo in saveUcropImages) {
                val info: AlbumCutInfo? =
                    filterCutList.find { it.realPath == albumCutInfo.realPath }
                if (info != null) {
                    albumCutInfo.setFilterType(info.getFilterType())
                }
            }
        }

        //切断关联列表数据  防止污染
        filterCutList.clear()
        // filterCutList is rebuilt from new AlbumCutInfo objects that copy only the listed fields,
        // so later edits to it do not reach the crop result list. The returned list is this shared
        // field, which the next call clears.
        for (cutInfo in saveUcropImages) {
            val album: AlbumCutInfo = AlbumCutInfo()
            album.setFilterPath(cutInfo.getFilterPath())
            album.setCutPath(cutInfo.getCutPath())
            album.setCut(cutInfo.isCut())
            album.setRealPath(cutInfo.getRealPath())
            album.setAndroidQToPath(cutInfo.getAndroidQToPath())
            album.setPath(cutInfo.getPath())
            album.setMimeType(cutInfo.getMimeType())
            album.setDuration(cutInfo.getDuration())
            album.setFilterType(cutInfo.getFilterType())
            filterCutList.add(album)
        }
        return filterCutList
    }

    /**
     * 清除滤镜数据
     */
    fun clearFilterData() {
        _filterPathInfo.value = ArrayList()
    }

    /**
     * 重置底部菜单选图
     */
    fun resetFilterBottom() {
        _filterSingleBottomReset.value = true
    }

    /**
     * 图片MD5列表
     * @param imageList List<String?>?
     * @return List<String>
     */
    fun imageMd5List(imageList: List<String?>?): List<String> {

        // Null paths and paths missing on disk are skipped, so the result can be shorter than the
        // input and its positions may not line up with it.
        val imageMd5 = mutableListOf<String>()
        if (!imageList.isNullOrEmpty()) {
            for (image_path in imageList) {
                if (image_path != null) {
                    val file = File(image_path)
                    if (file.exists()) {
                        imageMd5.add(MD5Utils.getFileMD5(file))
                    }
                }
            }
        }
        return imageMd5
    }

    /**
     * 图片MD5地址绑定
     * @param imageList List<String?>
     * @return HashMap<String, String?>
     */
    fun imageMd5Maps(imageList: List<String?>): HashMap<String, String?> {
        // Keyed by file MD5, so two paths with identical content share one key and the later path
        // wins.
        val imageMd5 = HashMap<String, String?>()
        if (imageList.isNotEmpty()) {
            for (image_path in imageList) {
                if (image_path != null) {
                    val file = File(image_path)
                    if (file.exists()) {
                        imageMd5[MD5Utils.getFileMD5(file)] = image_path
                    }
                }
            }
        }
        return imageMd5
    }

    /**
     * 清除 viewMap 缓存
     */
    fun clearData() {
        // 清理缓存
        val value = viewMap.value
        // Bitmaps of cached views are recycled before the map and every list are replaced with
        // empty ones.
        if (value != null && value.size > 0) {
            for ((_, value1) in value)
                releaseViewResouce(value1)
        }
        viewMap.value = hashMapOf()
        _selectedListData.value = java.util.ArrayList()
        _ucropResultListData.value = java.util.ArrayList()
        _filterPathInfo.value = java.util.ArrayList()
        _releaseAlbumList.value = java.util.ArrayList()
    }

    /**
     * 释放 xuCropView 内 bitmap 资源
     * @param xuCropView XUCropView
     */
    fun releaseViewResouce(xuCropView: XUCropView?) {

        if (xuCropView == null) return
        xuCropView.cropImageView.cancelAllAnimations()
        val drawable: Drawable? = xuCropView.cropImageView.drawable
        // Only a FastBitmapDrawable's bitmap is recycled; other drawables are left alone, and a
        // bitmap that is already recycled is not recycled again.
        if (drawable is FastBitmapDrawable) {
            val bitmap = drawable.bitmap
            if (bitmap != null && bitmap.isRecycled.not()) {
                LogUtils.i("releaseViewResouce", "AlbumViewModel.kt")
                bitmap.recycle()
            }
        }
    }

    /**
     * 裁图缓存路径
     */
    val cacheManageUcropFilePath: UnPeekLiveData<HashMap<String, String?>?> =
        UnPeekLiveData<HashMap<String, String?>?>()

    /**
     * 滤镜缓存路径
     */
    val cacheManageFilterFilePath: UnPeekLiveData<HashMap<String, String?>?> =
        UnPeekLiveData<HashMap<String, String?>?>()

    //缓存1：当前列表中裁切的存储地址
    /**
     * 缓存裁剪路径
     * @param path String?
     * @param ucropPath String?
     */
    fun cacheAddUcropFileBy(path: String?, ucropPath: String?) {
        // Keyed by source path. Cropping the same path again deletes the previous crop file before
        // the new one is stored, so at most one crop file per path is tracked.
        if (path == null || ucropPath == null) return
        var fileMutableMap = cacheManageUcropFilePath.value
        if (fileMutableMap == null) fileMutableMap = hashMapOf()
        if (fileMutableMap.containsKey(path)) {
            val filePath = fileMutableMap[path]
            FileUtil.deleteFile(File(filePath))
            fileMutableMap.remove(path)
        }
        fileMutableMap[path] = ucropPath
        cacheManageUcropFilePath.value = fileMutableMap
    }

    //删除单一裁图
    /**
     * 单一删除裁图文件
     * @param path String?
     */
    fun cacheUcropDeleteFileBy(path: String?) {
        if (path == null) return

        // An unknown path leaves the entries unchanged, but the map is still assigned back, and an
        // empty map is created when none existed.
        var fileMutableMap = cacheManageUcropFilePath.value
        if (fileMutableMap == null) fileMutableMap = hashMapOf()
        if (fileMutableMap.containsKey(path)) {
            val filePath = fileMutableMap[path]
            FileUtil.deleteFile(File(filePath))
            fileMutableMap.remove(path)
        }
        cacheManageUcropFilePath.value = fileMutableMap
    }

    /**
     * 批量设置滤镜缓存
     * @param filterImageList java.util.ArrayList<AlbumCutInfo>
     */
    fun cacheAddFilterFileBy(filterImageList: java.util.ArrayList<AlbumCutInfo>) {

        // An empty list keeps the previous map. Otherwise the map is replaced rather than merged,
        // so files listed only in the old map are no longer reached by cacheFilterDeleteAllFile.
        if (filterImageList.size > 0) {
            val fileMutableMap = hashMapOf<String, String?>()
            fileMutableMap.clear()
            for (filename in filterImageList) {
                fileMutableMap[filename.getPath()] = filename.getFilterPath()
            }
            cacheManageFilterFilePath.value = fileMutableMap
        }
    }

    //销毁所有滤镜文件
    /**
     * 删除所有的滤镜缓存
     */
    fun cacheFilterDeleteAllFile() {
        // Deletes every tracked filter file, then resets the holder to an empty map.
        var fileMutableMap = cacheManageFilterFilePath.value
        if (fileMutableMap != null && fileMutableMap.size > 0) {
            for ((_, value) in fileMutableMap) {
                FileUtil.deleteFile(File(value))
            }
        }
        cacheManageFilterFilePath.value = hashMapOf()
    }

    //过滤出要上传的数据
    private fun getUpdateImages(imageFiles: List<ImageUploadStateData>): List<UpdateFeedItem> {

        val imageList = mutableListOf<UpdateFeedItem>()
        if (imageFiles.isNotEmpty()) {
            for (item in imageFiles) {
                // Prefers oss_name as the upload path and falls back to the local path when
                // oss_name is null or blank; the MD5 is passed through unchanged.
                val path = if (item.oss_name.isNullOrBlank()) item.path else item.oss_name
                imageList.add(UpdateFeedItem(item.image_md5, path))
            }
        }
        return imageList
    }
}
