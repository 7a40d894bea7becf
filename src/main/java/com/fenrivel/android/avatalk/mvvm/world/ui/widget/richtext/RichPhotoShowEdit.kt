/*
 * A photo widget that edits or displays either one cover image or a list of up to three images for
 * a feed item. Mode decides sizing, spacing and whether delete buttons show, and editMode decides
 * which of the two containers is visible. Data comes in through bindData, bindEditData or the
 * singlePhotoPath setter, and the list items are held by PhotoEditAdapter. Taps and deletes are
 * passed on through three optional callbacks, while the status and progress methods change the
 * list items' progressStatus by position and refresh the adapter. getSelectImagePaths and
 * hasGreenImage read the current state back out.
 */
package com.fenrivel.android.avatalk.mvvm.world.ui.widget.richtext

import android.content.Context
import android.graphics.Rect
import android.util.AttributeSet
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.ItemTouchHelper
import androidx.recyclerview.widget.RecyclerView
import com.fenrivel.android.avatalk.R
import com.fenrivel.android.avatalk.base.ext.clickWithTrigger
import com.fenrivel.android.avatalk.base.utils.DisplayUtils
import com.fenrivel.android.avatalk.base.utils.LogUtils
import com.fenrivel.android.avatalk.base.utils.glide.GlideUtil
import com.fenrivel.android.avatalk.databinding.WidgetRichPhotoShowEditBinding
import com.fenrivel.android.avatalk.db.data.FeedData
import com.fenrivel.android.avatalk.mvvm.world.adapter.PhotoEditAdapter
import com.fenrivel.android.avatalk.mvvm.world.listener.DragTouchHelper
import com.fenrivel.android.avatalk.mvvm.world.model.ImageInfoItem

/**
 * 富文本视图编辑组件
 *
 */
class RichPhotoShowEdit @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null
) : ConstraintLayout(context, attrs) {

    /**
     * EDIT and DISPLAY differ in the width used for sizing, in whether the single delete button
     * can show, and in the first list item's left gap; the value is also copied into the adapter.
     */
    enum class Mode {
        EDIT, //编辑模式
        DISPLAY //展示模式
    }

    /**
     * SINGLE shows coverSingle and TRIPLE shows coverTripleContainer; the value also decides
     * whether getSelectImagePaths and hasGreenImage read the single photo or the adapter.
     */
    enum class EditMode { //编辑模式
        SINGLE, TRIPLE
    }

    /**
     * Setting this only switches container visibility; it moves no data between the single photo
     * and the list.
     */
    var editMode: EditMode = EditMode.TRIPLE
        set(mode) {
            field = mode
            updatePhotoModeUI()
        }

    /**
     * Both setter calls do nothing until binding exists, because they go through binding?.
     */
    var mode: Mode = Mode.EDIT
        set(value) {
            field = value
            updatePhotoModeUI()
            updateModeSizes()
        }

    // Sizes the list and the single image for the current mode; init runs it once the binding
    // exists, and the mode setter runs it again.
    private fun updateModeSizes() {
        binding?.apply {
            //两边各15dp
            val tripleCoverList = tripleCoverList
            val ivPhotoSingle = ivPhotoSingle
            // Both views get the same height, so the single image and each list row line up.
            val list: ArrayList<View> = arrayListOf<View>(tripleCoverList, ivPhotoSingle)
            // The XML mode is read in init before the binding exists, so its setter cannot
            // update the views then. Example: a 1080px window at density 3 gives 1080 - 90 - 36 =
            // 954px in EDIT and 1080 - 36 = 1044px in DISPLAY.
            val viewWidth: Int = if (mode == Mode.EDIT) {
                DisplayUtils.getWindowWidth() - DisplayUtils.dp2px(30f) - DisplayUtils.dp2px(12f)
            } else {
                DisplayUtils.getWindowWidth() - DisplayUtils.dp2px(12f)
            }
            // The height is a third of the width: in the 954px EDIT case each item is 318px tall.
            val singleSize = viewWidth / 3f
            list.forEach {
                val lp = it.layoutParams
                lp.height = singleSize.toInt()
                // The adapter is given the item size and mode here, at construction and whenever
                // mode changes later.
                mPhotoEditAdapter.eachItemSize = lp.height
                mPhotoEditAdapter.mode = mode
                it.layoutParams = lp
            }
            // A full refresh is needed so items already bound pick up the new size and mode.
            mPhotoEditAdapter.notifyDataSetChanged()
        }
    }

    private val mPhotoEditAdapter: PhotoEditAdapter by lazy {
        PhotoEditAdapter()
    }

    //单图控件
    private var onSingleCoverCallback: ((view: View) -> Unit)? = null

    //三图控件
    private var onTripleCoverCallback: ((imageInfoItem: ImageInfoItem, pos: Int) -> Unit)? = null

    //删除回调
    private var onRemoveItemCallback: ((imageInfoItem: ImageInfoItem?) -> Unit)? = null

    var binding: WidgetRichPhotoShowEditBinding? = null

    var singlePhotoPath: ImageInfoItem? = null
        set(value) {
            field = value
            updateSingleCoverPhoto(value)
        }

    init {
        // Inflating with this as parent attaches the layout to this view and returns this view,
        // which bind then uses, so binding must be created after this line.
        val root = View.inflate(context, R.layout.widget_rich_photo_show_edit, this)
        attrs?.let {
            val a = context.obtainStyledAttributes(attrs, R.styleable.RichPhotoShowEdit)
            // 0 selects EDIT and 1 selects DISPLAY; any other value leaves the default EDIT.
            val indexType = a.getInteger(R.styleable.RichPhotoShowEdit_rich_photo_mode, 0)
            when (indexType) {
                0 -> mode = Mode.EDIT
                1 -> mode = Mode.DISPLAY
            }
            a.recycle()
        }

        binding = WidgetRichPhotoShowEditBinding.bind(root)
        binding?.apply {
            LogUtils.d(
                "RichPhotoShowEdit",
                "${this.root.width}, ${DisplayUtils.getWindowWidth()}"
            )
            updateModeSizes()
            //自定义的
            val itemGap = DisplayUtils.dp2px(6f)
            // The gap is 6dp, for example 18px at density 3; MyItemDecoration decides which items
            // get it.
            tripleCoverList.addItemDecoration(MyItemDecoration(itemGap))
            tripleCoverList.adapter = mPhotoEditAdapter

            //单图
            coverSingle.clickWithTrigger {
                onSingleCoverCallback?.invoke(coverSingle)
            }

            deleteSingle.clickWithTrigger { //删除
                // The callback runs before the photo is cleared, so the listener receives the item
                // being removed rather than null.
                onRemoveItemCallback?.invoke(singlePhotoPath)
                deleteSinglePhoto()
            }

            // 接口回调
            //三图
            mPhotoEditAdapter.onItemClickListener = { imageInfoItem: ImageInfoItem, pos: Int ->
                onTripleCoverCallback?.invoke(imageInfoItem, pos)
            }

            // Removes every item whose md5 equals the deleted one. If that md5 is null, only the
            // deleted item goes.
            mPhotoEditAdapter.onItemDeleteListener = { //只是ui上删除
                onRemoveItemCallback?.invoke(it)
                deleteTriplePhoto(it)
            }

            // The touch helper wraps the same adapter that holds the list data, so it acts on the
            // items the list shows.
            ItemTouchHelper(DragTouchHelper(mPhotoEditAdapter)).attachToRecyclerView(
                binding?.tripleCoverList
            )

        }

    }

    //从三图列表中移除相同md5的图片
    private fun deleteTriplePhoto(imageInfoItem: ImageInfoItem) {
        val mData = mPhotoEditAdapter.mData
        val list: MutableList<ImageInfoItem> = mutableListOf()
        // A new list is built and handed to setData, so the adapter's data is replaced rather than
        // edited in place. Example: with md5 values a, b, a, deleting either a leaves only b.
        mData.forEach { it ->
            if (if (imageInfoItem.md5 == null) it !== imageInfoItem else it.md5 != imageInfoItem.md5) {
                list.add(it)
            }
        }
        mPhotoEditAdapter.setData(list)
    }

    fun setSingleProgressUpdateStatus(status: Int = 1, errorInfo: String = "") {
        // Status 3 shows the tip with errorInfo; any other value hides it but keeps the old text.
        // hasGreenImage reads this visibility in SINGLE mode.
        if (status == 3) {
            binding?.imgIllegalSingleTip?.let {
                it.visibility = View.VISIBLE
                it.text = errorInfo
            }
        } else {
            binding?.imgIllegalSingleTip?.visibility = View.GONE
        }
    }

    fun setSingleProgressUpdateProgress(progress: Int, maxProgress: Int) {
    }

    fun setTripleProgress1UpdateStatus(status: Int = 1, errorInfo: String = "") {
        // Targets the first list item and does nothing when the list is empty. An existing
        // ProgressStatus is updated in place, otherwise a new one is created with the status and
        // errorInfo.
        if (mPhotoEditAdapter.mData.size > 0) {
            val item = mPhotoEditAdapter.mData[0]
            item.progressStatus?.let {
                it.status = status
                it.errorInfo = errorInfo
            } ?: run {
                item.progressStatus = ImageInfoItem.ProgressStatus(status, errorInfo = errorInfo);
            }
            // notifyDataSetChanged rebinds every item, not just the changed one.
            mPhotoEditAdapter.notifyDataSetChanged()
        }
    }

    fun setTripleProgress2UpdateStatus(status: Int = 1, errorInfo: String = "") {
        // Same as the first-item version but for index 1, so it needs at least two items.
        if (mPhotoEditAdapter.mData.size > 1) {
            val item = mPhotoEditAdapter.mData[1]
            item.progressStatus?.let {
                it.status = status
                it.errorInfo = errorInfo
            } ?: run {
                item.progressStatus = ImageInfoItem.ProgressStatus(status, errorInfo = errorInfo);
            }
            mPhotoEditAdapter.notifyDataSetChanged()
        }
    }

    fun setTripleProgress3UpdateStatus(status: Int = 1, errorInfo: String = "") {
        // Same again for index 2, so it needs all three items.
        if (mPhotoEditAdapter.mData.size > 2) {
            val item = mPhotoEditAdapter.mData[2]
            item.progressStatus?.let {
                it.status = status
                it.errorInfo = errorInfo
            } ?: run {
                item.progressStatus = ImageInfoItem.ProgressStatus(status, errorInfo = errorInfo);
            }
            mPhotoEditAdapter.notifyDataSetChanged()
        }

    }

    fun setTripleProgress1UpdateProgress(progress: Int, maxProgress: Int) {
        // Progress updates always set status 2 along with progress and maxProgress; a new
        // ProgressStatus receives those three values by position.
        if (mPhotoEditAdapter.mData.size > 0) {
            val item = mPhotoEditAdapter.mData[0]
            item.progressStatus?.let {
                it.status = 2
                it.progress = progress
                it.maxProgress = maxProgress
            } ?: run {
                item.progressStatus = ImageInfoItem.ProgressStatus(2, progress, maxProgress)
            }
            mPhotoEditAdapter.notifyDataSetChanged()
        }

    }

    fun setTripleProgress2UpdateProgress(progress: Int, maxProgress: Int) {
        // Index 1 version; nothing happens with fewer than two items.
        if (mPhotoEditAdapter.mData.size > 1) {
            val item = mPhotoEditAdapter.mData[1]
            item.progressStatus?.let {
                it.status = 2
                it.progress = progress
                it.maxProgress = maxProgress
            } ?: run {
                item.progressStatus = ImageInfoItem.ProgressStatus(2, progress, maxProgress);
            }
            mPhotoEditAdapter.notifyDataSetChanged()
        }
    }

    fun setTripleProgress3UpdateProgress(progress: Int, maxProgress: Int) {
        // Index 2 version; nothing happens with fewer than three items.
        if (mPhotoEditAdapter.mData.size > 2) {
            val item = mPhotoEditAdapter.mData[2]
            item.progressStatus?.let {
                it.status = 2
                it.progress = progress
                it.maxProgress = maxProgress
            } ?: run {
                item.progressStatus = ImageInfoItem.ProgressStatus(2, progress, maxProgress);
            }
            mPhotoEditAdapter.notifyDataSetChanged()
        }
    }

    /**
     * 根据单图/三图切换显示的容器
     *
     */
    fun updatePhotoModeUI() {
        // Each branch hides the other container, so exactly one of the two is visible after a
        // call.
        if (editMode == EditMode.SINGLE) {
            binding?.let {
                it.coverTripleContainer.visibility = View.GONE
                it.coverSingle.visibility = View.VISIBLE
            }
        } else if (editMode == EditMode.TRIPLE) {
            binding?.let {
                it.coverTripleContainer.visibility = View.VISIBLE
                it.coverSingle.visibility = View.GONE
            }
        }
    }

    /**
     * 单图更新事件
     *
     */
    private fun updateSingleCoverPhoto(imageInfoItem: ImageInfoItem?) {
        binding?.apply {
            // This forces the single container visible whatever editMode is, which is how bindData
            // can show one image while editMode stays TRIPLE.
            coverSingle.visibility = View.VISIBLE
            coverTripleContainer.visibility = View.GONE
            val ivPhotoSingle = ivPhotoSingle
            val iconAddsingle = iconAddsingle
            val deleteSingle = deleteSingle
            // A blank url falls back to ossPath; when both are blank, or the item is null, the add
            // icon is shown and the delete button hidden.
            val url = if (imageInfoItem?.url.isNullOrBlank()) imageInfoItem?.ossPath else
                imageInfoItem?.url
            if (url.isNullOrBlank()) { //url为空时显示加号
                ivPhotoSingle.setImageDrawable(null)
                iconAddsingle.visibility = View.VISIBLE
                deleteSingle.visibility = View.GONE
            } else {
                GlideUtil.loadBigImage(ivPhotoSingle.context, url, imageView = ivPhotoSingle)
                iconAddsingle.visibility = View.GONE
                deleteSingle.visibility = View.VISIBLE
            }

            // In DISPLAY the delete button stays hidden even when an image is loaded.
            if (mode == Mode.DISPLAY)
                deleteSingle.visibility = View.GONE
        }
    }

    //重置到显示加号
    private fun deleteSinglePhoto() {
        // Assigning null goes through the setter, which clears the image and brings back the add
        // icon.
        singlePhotoPath = null
    }

    /**
     * 返回单张或者三张图的path
     *
     */
    fun getSelectImagePaths(): List<ImageInfoItem> {
        val paths = ArrayList<ImageInfoItem>()
        // SINGLE returns singlePhotoPath with no md5 check. Otherwise only items with a non-blank
        // md5 are returned, so three items with one missing md5 give two.
        if (editMode == EditMode.SINGLE) {
            singlePhotoPath?.let {
                paths.add(it)
            }
        } else {
            mPhotoEditAdapter.mData.forEach {
                if (!it.md5.isNullOrBlank()) {
                    paths.add(it)
                }
            }
        }
        return paths
    }

    /**
     * 是否有带违规提示的图片
     */
    fun hasGreenImage(): Boolean {
        // In SINGLE mode the answer is whether the tip set by setSingleProgressUpdateStatus(3) is
        // still showing; otherwise the adapter decides.
        return if (editMode == EditMode.SINGLE) {
            binding?.imgIllegalSingleTip?.visibility == View.VISIBLE
        } else {
            mPhotoEditAdapter.hasGreenImage()
        }
    }

    /**
     * These accessor pairs are the only way outside code reads or sets the three private
     * callbacks.
     */
    fun getOnSingleCoverCallback(): ((view: View) -> Unit)? {
        return onSingleCoverCallback
    }

    fun setOnSingleCoverCallback(onSingleCoverCallback: ((view: View) -> Unit)?) {
        this.onSingleCoverCallback = onSingleCoverCallback
    }

    fun getOnTripleCoverCallback(): ((imageInfoItem: ImageInfoItem, pos: Int) -> Unit)? {
        return onTripleCoverCallback
    }

    fun setOnTripleCoverCallback(onTripleCoverCallback: ((imageInfoItem: ImageInfoItem, pos: Int) -> Unit)?) {
        this.onTripleCoverCallback = onTripleCoverCallback
    }

    fun getOnRemoveItemCallback(): ((itemIndex: ImageInfoItem?) -> Unit)? {
        return onRemoveItemCallback
    }

    fun setOnRemoveItemCallback(onRemoveItemCallback: ((itemIndex: ImageInfoItem?) -> Unit)?) {
        this.onRemoveItemCallback = onRemoveItemCallback
    }

    /**
     * The last FeedData passed to either bind method.
     */
    private var item: FeedData? = null

    fun bindData(item: FeedData) {
        this.item = item

        // Making the view visible first means each call undoes a hide left by an earlier call.
        visibility = VISIBLE
        updateEditMode(item)
        if (item.image_infos.isNullOrEmpty()) {
            visibility = GONE
        } else {
            // Exactly one image uses the single photo even when editMode is TRIPLE.
            if (editMode == EditMode.SINGLE || item.image_infos?.size == 1) {
                singlePhotoPath = item.image_infos!![0]
            } else {
                val tempList = mutableListOf<ImageInfoItem>()
                // At least three images shows the first three, so five images show indexes 0 to 2;
                // in this branch a list of two images hides the whole view.
                if (item.image_infos?.size ?: 0 >= 3) {
                    tempList.add(item.image_infos!![0]);
                    tempList.add(item.image_infos!![1]);
                    tempList.add(item.image_infos!![2]);
                    mPhotoEditAdapter.setData(tempList);
                } else {
                    visibility = GONE
                }
            }
        }
    }

    /**
     * Unlike bindData, this never hides the view and passes the whole image list to the adapter in
     * TRIPLE mode without taking only three.
     */
    fun bindEditData(item: FeedData?) {
        this.item = item

        visibility = VISIBLE
        item?.let {
            updateEditMode(it)
            if (it.image_infos.isNullOrEmpty()) {
                // An empty image list clears the adapter but leaves singlePhotoPath as it was.
                mPhotoEditAdapter.setData(null)
            } else {
                if (editMode == EditMode.SINGLE) {
                    singlePhotoPath = it.image_infos!![0]
                    mPhotoEditAdapter.setData(null)
                } else {
                    mPhotoEditAdapter.setData(it.image_infos)
                }
            }
        } ?: run {
            // A null item clears the list and keeps the current editMode.
            mPhotoEditAdapter.setData(null)
        }
    }


    private fun updateEditMode(item: FeedData?) {
        // With a null item editMode stays unchanged; image_stint of 1 means SINGLE, and any other
        // value, null included, means TRIPLE.
        item ?: return
        //1是单图，其余为三图
        editMode = if (item.image_stint == 1) EditMode.SINGLE else EditMode.TRIPLE
    }


    /**
     * Declared inner so each offset pass reads the current outer mode.
     */
    inner class MyItemDecoration(val gap: Int) : RecyclerView.ItemDecoration() {

        override fun getItemOffsets(
            outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State
        ) {
            super.getItemOffsets(outRect, view, parent, state)
            // Only the left offset is set. In EDIT every item, the first included, gets the gap;
            // in DISPLAY the first gets 0, so with an 18px gap the offsets are 0, 18, 18.
            val itemPosition = parent.getChildLayoutPosition(view)
            if (mode == Mode.DISPLAY)
                if (itemPosition == 0) {
                    outRect.left = 0
                } else {
                    outRect.left = gap
                }
            else outRect.left = gap

        }
    }
}
