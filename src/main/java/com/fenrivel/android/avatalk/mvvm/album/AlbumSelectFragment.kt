/*
 * Shows the device's local images in a four-column grid and reports what the user previews or
 * selects to an AlbumViewModel that this fragment shares through Koin. The base fragment hooks run
 * setup: initView configures the click mask and the picker helper, initEvent builds the grid and
 * its adapter, and initData loads media folders on an IO thread, then fills the adapter from the
 * first folder and publishes a default photo. Adapter callbacks then write the tapped or selected
 * item and the selected list into view model LiveData. All picker settings come from one
 * PictureSelectionConfig instance that getSelectionConfig rewrites on each call.
 */
package com.fenrivel.android.avatalk.mvvm.album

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
import com.fenrivel.android.avatalk.R
import com.fenrivel.android.avatalk.base.AvatalkBaseFragment
import com.fenrivel.android.avatalk.base.AvatalkBaseViewModel
import com.fenrivel.android.avatalk.base.binding.databind.FragmentDataBinding
import com.fenrivel.android.avatalk.base.utils.DisplayUtils
import com.fenrivel.android.avatalk.base.utils.LogUtils
import com.fenrivel.android.avatalk.databinding.FragmentLayoutAlbumSelectBinding
import com.fenrivel.android.albumlibrary.adapter.AlbumImageGridAdapter
import com.fenrivel.android.albumlibrary.adapter.OnPhotoSelectChangedListener
import com.fenrivel.android.albumlibrary.loadAllMedia
import com.fenrivel.android.albumlibrary.setUCrop
import com.fenrivel.android.avatalk.mvvm.album.viewmodel.AlbumViewModel
import com.fenrivel.android.avatalk.utils.takephoto.TakePhotoActivityUtils
import org.koin.androidx.viewmodel.ext.android.sharedViewModel
import java.io.File

class AlbumSelectFragment : AvatalkBaseFragment(), OnPhotoSelectChangedListener<LocalMedia> {

    companion object {
        fun newInstance(): AlbumSelectFragment {
            val bundle = Bundle()
            val fragment = AlbumSelectFragment()
            fragment.arguments = bundle
            return fragment
        }
    }

    /**
     * sharedViewModel takes the instance from the host activity's scope, so other fragments of
     * that activity read the same LiveData this fragment writes.
     */
    private val albumViewModel by sharedViewModel<AlbumViewModel>()
    private val binding by FragmentDataBinding(FragmentLayoutAlbumSelectBinding::class.java, this)

    var mAdapter: AlbumImageGridAdapter? = null
    /**
     * Running total of the adapter sizes seen across calls to initStandardModel; it is compared
     * with the first folder's item count to choose between binding and merging.
     */
    private var oldCurrentListSize = 0
    private val localMediaList: MutableList<LocalMedia> = ArrayList()

    /**
     * Used for both the spacing decoration and the GridLayoutManager, so the gaps line up with the
     * columns.
     */
    val imageSpanCount = 4;

    override fun setStateViewModel(): AvatalkBaseViewModel {
        return albumViewModel
    }

    override fun resourceId(): Int {
        return R.layout.fragment_layout_album_select
    }

    override fun initView() {
        binding.vm = albumViewModel

        //快速选择模式下隐藏蒙版，否则由蒙版拦截点击
        if (albumViewModel.isQuickSelectMode()) {
            binding.maskView.visibility = View.GONE
        } else {
            // The empty listener makes the mask consume taps so they do not reach the grid
            // underneath while it is visible.
            binding.maskView.setOnClickListener { }
        }

        //将选中的最大图片数量设置为变量
        var maxSelectedCount = if (albumViewModel.isSingleSelectedModel()) 2 else albumViewModel.mMaxSelectCount;
        //初始化相册选择器
        TakePhotoActivityUtils.initTakePhoto(
            activity, PictureMimeType.ofImage(),
            albumViewModel.isSingleSelectedModel(), false, localMediaList, maxSelectedCount, false
        )
    }

    override fun initObserve() {
        // Uses the fragment as lifecycle owner. This observer shows or hides the mask on progress
        // changes, so it can later override the visibility that initView chose.
        albumViewModel?.isShowProgress?.observe(this){
            if (it) {
                binding.maskView.visibility = View.VISIBLE
            } else {
                binding.maskView.visibility = View.GONE
            }
        }
    }

    override fun initEvent() {
        binding.pictureRecycler.addItemDecoration(
            GridSpacingItemDecoration(imageSpanCount, DisplayUtils.dip2px(context, 2f), false)
        )
        binding.pictureRecycler.layoutManager = GridLayoutManager(context, imageSpanCount)
        // Tells the RecyclerView that its own size does not change when the adapter's content
        // changes.
        binding.pictureRecycler.setHasFixedSize(true)
        val adapter = AlbumImageGridAdapter(context, getSelectionConfig(), albumViewModel.isSingleSelectedModel())
        mAdapter =  adapter
        adapter.setOnPhotoSelectChangedListener(this)
        binding.pictureRecycler.adapter = adapter
    }

    fun getSelectionConfig():PictureSelectionConfig{
        // 初始化配置
        val selectorStyle = TakePhotoActivityUtils.getWeChatStyle(activity)

        // Each call writes the style and flags again on the object from getInstance. It is called
        // from initEvent, from the background load and from updateMediaFolder. Quick select is not
        // read from the config: onPhotoChange asks the view model.
        val config = PictureSelectionConfig.getInstance()
        // style is set on the class, not on the config instance, so it applies wherever the
        // library reads it.
        PictureSelectionConfig.style = selectorStyle
        config.checkNumMode = true
        return config;
    }

    override fun initData() {
        // 获取本地图像数据
        PictureThreadUtils.executeByIo(object : PictureThreadUtils.SimpleTask<List<LocalMediaFolder?>>() {
            override fun doInBackground(): List<LocalMediaFolder?> {
                // Runs off the main thread because scanning the media store can be slow. The
                // result may contain null folders, which later code unwraps with !!.
                return LocalMediaLoader(context, getSelectionConfig()).loadAllMedia()
            }

            // The order matters: initStandardModel must fill the adapter before
            // onDefaultSelectedFirstPhoto reads adapter.data.
            override fun onSuccess(folders: List<LocalMediaFolder?>) {
                for (folder in folders) {
                    LogUtils.i("Album_Kai","目录列表：${folder?.name}")
                }
                // 刷新列表数据
                initStandardModel(folders)
                //判断是否加载第一张图片
                onDefaultSelectedFirstPhoto()
            }
        })
    }

    /**
     * Only the first folder is shown. A null or empty folder list sets localMediaIsEmpty to true,
     * and if mAdapter is null nothing is bound or flagged.
     */
    private fun initStandardModel(folders: List<LocalMediaFolder?>?) {
        if (null != folders) {
            if (!folders.isEmpty()) {
                //展示第一个目录，所以将第一个目录设置为选中状态
                val folder = folders[0]!!
                folder.isChecked = true
                val data = folder.data
                mAdapter?.let { adapter ->
                    val size = adapter.size
                    // On the first load the adapter is empty, so size is 0 and the total stays 0.
                    // With 30 folder items, 30 >= 0 and size > 0 is false, so bindData(data) runs.
                    oldCurrentListSize += size
                    // When the folder has fewer items than the adapter, nothing is bound and only
                    // the empty flag below is updated.
                    if (data.size >= size) {
                        // Merge path. Example: the adapter holds 1 item, the folder holds 30 and
                        // the total is 1. The folder items are added to adapter.data, that list's
                        // first item is placed at the front of the folder, and the folder's counts
                        // are raised.
                        if (size > 0 && size < data.size && oldCurrentListSize != data.size) {
                            val result = adapter.data
                            result.addAll(data)
                            val firstMedia: LocalMedia = adapter.data[0]
                            folder.firstImagePath = firstMedia.path
                            folder.data.add(0, firstMedia)
                            folder.checkedNum = 1
                            folder.imageNum = folder.imageNum + 1
                            updateMediaFolder(folders, firstMedia)
                        } else {
                            adapter.bindData(data)
                        }
                    }
                    // The empty flag follows the adapter's state after binding, not the folder's
                    // item count.
                    if (adapter.isDataEmpty) {
                        LogUtils.i("Album_Kai","数据为空01")
                        albumViewModel.localMediaIsEmpty.value = true
                    } else {
                        albumViewModel.localMediaIsEmpty.value = false
                    }
                }
            } else {
                LogUtils.i("Album_Kai","数据为空02")
                albumViewModel.localMediaIsEmpty.value = true
            }
        } else {
            LogUtils.i("Album_Kai","数据为空03")
            albumViewModel.localMediaIsEmpty.value = true
        }
    }

    private fun updateMediaFolder(imageFolders: List<LocalMediaFolder?>, media: LocalMedia) {
        // 更新数据源
        val folderFile = File(media.realPath).parentFile ?: return
        var i = 0
        val size = imageFolders.size
        while (i < size) {
            val folder = imageFolders[i]!!
            val name = folder.name
            // Folders with an empty name are skipped. Only the first folder whose name matches is
            // updated, because the loop then breaks.
            if (TextUtils.isEmpty(name)) {
                i++
                continue
            }
            if (name == folderFile.name) {
                folder.firstImagePath = getSelectionConfig().cameraPath
                folder.imageNum = folder.imageNum + 1
                folder.checkedNum = 1
                folder.data.add(0, media)
                break
            }
            i++
        }
    }

    private fun onDefaultSelectedFirstPhoto() {
        // Publishes the adapter's current selection before choosing a default photo, so observers
        // get both values.
        albumViewModel.localSelectedListData.value = mAdapter?.selectedData
        // The default photo is published only if the adapter holds at least one item. A null
        // adapter fails this check, and defaultInfo is left unchanged.
        if (mAdapter?.data != null && mAdapter?.data?.size!! > 0) {
            var item: LocalMedia? = null
            item = mAdapter?.data?.get(0)
            item?.setUCrop(false)
            albumViewModel.defaultInfo.value = item
        }
    }

    /**
     * A preview tap marks the photo with setUCrop(true), while the default first photo uses false.
     */
    override fun onPhotoPerview(photo: LocalMedia?) {
        if (photo != null) {
            photo.setUCrop(true)
            albumViewModel.defaultInfo.value = photo
        }
    }

    /**
     * A null photo is ignored. Both modes publish the adapter's list cast to a MutableList. Quick
     * select always passes false to setUCrop, whatever isSelected is, and raises
     * quickSelectResult. The normal mode passes isSelected through to setUCrop.
     */
    override fun onPhotoChange(photoList: List<LocalMedia>?, photo: LocalMedia?, isSelected: Boolean) {
        if (photo != null) {
            if (albumViewModel.isQuickSelectMode()) {
                albumViewModel.localSelectedListData.value = photoList as MutableList<LocalMedia>?
                photo.let {
                    it.setUCrop(false)
                    albumViewModel.operaLocalMedia.value = it
                    albumViewModel.quickSelectResult.value = true
                }
            } else {
                albumViewModel.localSelectedListData.value = photoList as MutableList<LocalMedia>?
                photo.setUCrop(isSelected)
                albumViewModel.operaLocalMedia.value = photo
            }
        }
    }

    override fun lazyLoadData() {

    }

}
