/*
 * Shows the device's images in a four-column grid and pushes the user's choices into an
 * AlbumViewModel shared with the host activity. initEvent builds the grid and adapter and
 * registers this fragment as the adapter's selection listener. initData loads the media folders on
 * an IO thread; on success it binds the first folder to the adapter and publishes its first photo
 * as the default preview. The preview and selection callbacks set a crop flag on the touched
 * LocalMedia and write it into the view model's LiveData fields. A mask view covers the grid while
 * the view model reports progress.
 */
package com.fenrivel.android.albumlibrary

import android.os.Bundle
import android.text.TextUtils
import android.view.View
import androidx.recyclerview.widget.GridLayoutManager
import com.luck.picture.lib.config.PictureMimeType
import com.luck.picture.lib.config.PictureSelectionConfig
import com.luck.picture.lib.decoration.GridSpacingItemDecoration
import com.luck.picture.lib.entity.LocalMedia
import com.luck.picture.lib.entity.LocalMediaFolder
import com.luck.picture.lib.model.LocalMediaLoader
import com.luck.picture.lib.thread.PictureThreadUtils
import com.fenrivel.android.albumlibrary.adapter.AlbumImageGridAdapter
import com.fenrivel.android.albumlibrary.adapter.OnPhotoSelectChangedListener
import com.fenrivel.android.avatalk.databinding.FragmentLayoutAlbumSelectBinding
import com.fenrivel.android.avatalk.utils.takephoto.TakePhotoActivityUtils
import com.fenrivel.android.albumlibrary.viewmodel.AlbumViewModel
import com.fenrivel.android.avatalk.base.binding.databind.FragmentDataBinding
import com.fenrivel.android.avatalk.base.utils.DisplayUtils
import com.fenrivel.android.avatalk.base.utils.LogUtils
import com.fenrivel.android.common.base.AvatalkBaseFragment
import com.fenrivel.android.common.base.AvatalkBaseViewModel
import org.koin.androidx.viewmodel.ext.android.sharedViewModel
import java.io.File

class AlbumSelectFragment : AvatalkBaseFragment(), OnPhotoSelectChangedListener<LocalMedia> {

    private val binding: FragmentLayoutAlbumSelectBinding by FragmentDataBinding(
        FragmentLayoutAlbumSelectBinding::class.java, this
    )

    /**
     * Koin's sharedViewModel scopes the instance to the host activity, so other screens of that
     * activity read and write the same LiveData.
     */
    private val albumViewModel by sharedViewModel<AlbumViewModel>()

    override fun setStateViewModel(): AvatalkBaseViewModel = albumViewModel

    override fun resourceId(): Int = R.layout.fragment_layout_album_select

    var mAdapter: AlbumImageGridAdapter? = null
    private val localMediaList: MutableList<LocalMedia> = ArrayList()
    val imageSpanCount: Int = 4
    /**
     * Adds the adapter's size on each initStandardModel call and is never reset, so it is a
     * running total across loads, not the current size.
     */
    private var oldCurrentListSize = 0

    override fun initView() {
        // The empty listener makes the mask consume taps, so the grid underneath ignores touches
        // while a load is in progress.
        binding.maskView.setOnClickListener { }
        // Single-select mode passes a fixed 2 as the limit; otherwise the view model's
        // mMaxSelectCount is used.
        val selectCount = if (albumViewModel.isSingleSelectedModel()) {
            2
        } else {
            albumViewModel.mMaxSelectCount
        }
        TakePhotoActivityUtils.initTakePhoto(
            activity,
            PictureMimeType.ofImage(),
            albumViewModel.isSingleSelectedModel(),
            false,
            localMediaList,
            selectCount,
            false
        )
    }

    override fun initObserve() {
        albumViewModel?.isShowProgress?.observe(this) {
            if (it) {
                binding.maskView.visibility = View.VISIBLE
            } else {
                binding.maskView.visibility = View.GONE
            }
        }
    }

    override fun initEvent() {
        // The 2dp gap is converted to pixels for the current screen density before it is handed to
        // the decoration.
        binding.pictureRecycler.addItemDecoration(
            GridSpacingItemDecoration(
                imageSpanCount,
                DisplayUtils.dip2px(context, 2f),
                false
            )
        )
        binding.pictureRecycler.layoutManager = GridLayoutManager(context, imageSpanCount)
        binding.pictureRecycler.setHasFixedSize(true)
        mAdapter =
            AlbumImageGridAdapter(
                context,
                getSelectionConfig(),
                albumViewModel.isSingleSelectedModel()
            )
        mAdapter?.setOnPhotoSelectChangedListener(this)
        binding.pictureRecycler.adapter = mAdapter
    }


    /**
     * Every call rewrites the shared picker style (a static of PictureSelectionConfig) and
     * checkNumMode on the object returned by getInstance() before handing it out.
     */
    fun getSelectionConfig(): PictureSelectionConfig {
        val instance: PictureSelectionConfig = PictureSelectionConfig.getInstance()
        PictureSelectionConfig.style = TakePhotoActivityUtils.getWeChatStyle(activity)
        instance.checkNumMode = true
        return instance
    }

    /**
     * A null photo is ignored; otherwise it is flagged for cropping and becomes the preview.
     */
    override fun onPhotoPerview(photo: LocalMedia?) {
        if (photo != null) {
            photo.setUCrop( true)
            albumViewModel.defaultInfo.value = photo
        }
    }

    override fun onPhotoChange(photoList: List<LocalMedia>?, photo: LocalMedia?, isSelected: Boolean) {
        if (photo != null) {
            // The list is published before operaLocalMedia, so observers of the single photo
            // already see the updated selection.
            albumViewModel.localSelectedListData.value = photoList
            photo.setUCrop( isSelected)
            albumViewModel.operaLocalMedia.value = photo
        }
    }

    override fun lazyLoadData() {
    }

    override fun initData() {
        // Only the folder scan runs off the main thread; onSuccess sets LiveData through .value,
        // which must happen on the main thread.
        PictureThreadUtils.executeByIo(object :
            PictureThreadUtils.SimpleTask<List<LocalMediaFolder>>() {
            override fun doInBackground(): List<LocalMediaFolder> {
                val allImageFolder: List<LocalMediaFolder> =
                    LocalMediaLoader(context, getSelectionConfig()).loadAllMedia()
                return allImageFolder
            }

            override fun onSuccess(folders: List<LocalMediaFolder>) {
                folders.forEach {
                    LogUtils.i("Album_Nolan", "目录列表：" + it.name)
                }
                initStandardModel(folders)
                // Must run after initStandardModel, because it reads the data just bound to the
                // adapter.
                onDefaultSelectedFirstPhoto()
            }
        })
    }

    /**
     * 设置图片数据
     * @param folders LocalMediaFolder
     */
    private fun initStandardModel(folders: List<LocalMediaFolder>?) {
        if (folders != null) {
            if (folders.isNotEmpty()) {
                // Only the first folder is shown and marked as checked.
                val folder: LocalMediaFolder = folders[0]
                folder.setChecked(true)
                val data = folder.getData()
                // With no adapter yet, the whole block is skipped and localMediaIsEmpty is left
                // unset.
                if (mAdapter != null) {
                    val imageNum: Int = mAdapter!!.getSize()
                    val allImageNum = data.size
                    oldCurrentListSize += imageNum
                    // For example, an adapter holding 10 items and a folder with 8 takes this
                    // branch, and the adapter is left as it is.
                    if (allImageNum < imageNum) {
                        // 删除图片了
                    } else {
                        // On the first load imageNum is 0, so the folder is bound. If a later load
                        // finds 10 items against 12, with a running total of 10, none of the three
                        // tests holds and the append branch runs.
                        if (imageNum <= 0 || imageNum >= allImageNum || oldCurrentListSize == allImageNum) {
                            // 更新数据源
                            mAdapter!!.bindData(data)
                        } else {
                            // 追加数据，并把第一张图片补入当前目录
                            mAdapter!!.getData().addAll(data)
                            // addAll adds the new items at the end, so index 0 is still the item
                            // that was first before the append. It is pushed to the front of the
                            // folder, and the folder's counts are raised by one.
                            val image = mAdapter!!.getData()[0]
                            folder.setFirstImagePath(image.path)
                            folder.getData().add(0, image)
                            folder.setCheckedNum(1)
                            folder.setImageNum(folder.imageNum + 1)

                            updateMediaFolder(folders, image)
                        }

                    }

                    // This flag is set after every branch, including the one that leaves the
                    // adapter unchanged.
                    if (mAdapter!!.isDataEmpty) {
                        LogUtils.i("Album_Nolan", "数据为空01")
                        albumViewModel.localMediaIsEmpty.value = true
                    } else {
                        albumViewModel.localMediaIsEmpty.value = false
                    }
                }
            } else {
                LogUtils.i("Album_Nolan", "数据为空02")
                albumViewModel.localMediaIsEmpty.value = true
            }
        } else {
            LogUtils.i("Album_Nolan", "数据为空03")
            albumViewModel.localMediaIsEmpty.value = true
        }
    }

    /**
     * 更新folder
     *
     * @param imageFolders
     * @param image
     */
    private fun updateMediaFolder(imageFolders: List<LocalMediaFolder>, image: LocalMedia) {
        // The folder is found by the name of the image's parent directory. An image with no parent
        // returns early, folders with empty names are skipped, and only the first name match is
        // changed.
        val imageFile: File = File(image.realPath)
        val folderFile: File = imageFile.parentFile ?: return
        for (folder in imageFolders) {
            val folderName: String? = folder.name
            if (TextUtils.isEmpty(folderName)) {
                continue
            }
            if (folderName == folderFile.name) {
                // The folder's cover is set to the configured camera path, not to the image's own
                // path.
                folder.setFirstImagePath(getSelectionConfig().cameraPath)
                folder.setImageNum(folder.imageNum + 1)
                folder.setCheckedNum(1)
                folder.getData().add(0, image)
                break
            }
        }
    }

    private fun onDefaultSelectedFirstPhoto() {
        // If the adapter is missing, null is published as the selection.
        albumViewModel.localSelectedListData.value = mAdapter?.selectedData

        val integer = mAdapter?.data?.size ?: 0
        if (integer > 0) {
            val defaultPhoto = mAdapter?.data?.get(0)

            // The default photo is published with cropping off, while onPhotoPerview turns it on.
            defaultPhoto?.setUCrop( false)
            albumViewModel.defaultInfo.value = defaultPhoto
        }
    }

    companion object {
        /**
         * The arguments bundle is attached empty.
         */
        fun newInstance() = AlbumSelectFragment().apply {
            arguments = Bundle().apply {
            }
        }
    }
}
