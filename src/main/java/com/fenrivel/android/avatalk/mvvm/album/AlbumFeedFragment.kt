/*
 * Runs the compose step of an album feed post: it shows the photos chosen in earlier steps in a
 * horizontal row that can be reordered by dragging, lets the user pick topic tags and an audience,
 * and submits the post through the `AlbumViewModel` it shares with the host activity. `initView`
 * builds the three lists and their adapters, `initData` fills the photo row and requests the tags,
 * and `initObserve` reacts to the tag response, the post result and the release-failure flag. The
 * click handlers share the `selectedTags` list and the two audience flags, which the publish
 * button reads when it builds the request. Several handlers cast the host to `AlbumHomeActivity`
 * to read its topic, scene and shared-entry state.
 */
package com.fenrivel.android.avatalk.mvvm.album

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.text.Editable
import android.text.InputFilter
import android.text.TextUtils
import android.text.TextWatcher
import android.view.View

import androidx.recyclerview.widget.ItemTouchHelper
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.gyf.immersionbar.ImmersionBar
import com.fenrivel.android.avatalk.R
import com.fenrivel.android.avatalk.base.AvatalkBaseFragment
import com.fenrivel.android.avatalk.base.AvatalkBaseViewModel
import com.fenrivel.android.avatalk.base.binding.viewbind.FragmentViewBinding
import com.fenrivel.android.avatalk.base.ext.clickWithTrigger
import com.fenrivel.android.avatalk.base.thinkdata.ThinkDataManager
import com.fenrivel.android.avatalk.base.utils.DisplayUtils
import com.fenrivel.android.avatalk.base.utils.SPUtils
import com.fenrivel.android.avatalk.base.utils.ToastUtil
import com.fenrivel.android.avatalk.base.widget.divider.GridDividerItemDecoration
import com.fenrivel.android.avatalk.app.WecoModule
import com.fenrivel.android.avatalk.databinding.ActivityAlbumFeedBinding
import com.fenrivel.android.avatalk.ext.runCatchingNavigateUp
import com.fenrivel.android.avatalk.model.album.AlbumReleaseModel
import com.fenrivel.android.avatalk.model.album.AlbumTagModel
import com.fenrivel.android.avatalk.mvvm.album.adapter.AlbumReleaseAdapter
import com.fenrivel.android.avatalk.mvvm.album.adapter.AlbumTagAdapter
import com.fenrivel.android.avatalk.mvvm.album.adapter.AlbumTagSelectedAdapter
import com.fenrivel.android.avatalk.mvvm.album.adapter.SpaceItemDecoration
import com.fenrivel.android.avatalk.mvvm.album.data.PublishTagsModel
import com.fenrivel.android.avatalk.mvvm.album.viewmodel.AlbumViewModel
import com.fenrivel.android.avatalk.mvvm.album.widget.recyevent.OnRecyclerItemClickListener
import com.fenrivel.android.avatalk.mvvm.album.widget.recyevent.RecyItemTouchHelperCallback
import com.fenrivel.android.avatalk.user.UserInfoManager
import com.fenrivel.android.avatalk.base.utils.DeviceUtils
import com.fenrivel.android.avatalk.utils.ResourcesUtils
import org.koin.androidx.viewmodel.ext.android.sharedViewModel

class AlbumFeedFragment : AvatalkBaseFragment() {

    override fun resourceId(): Int {
        return R.layout.activity_album_feed
    }

    /**
     * Koin's `sharedViewModel` scopes this ViewModel to the host activity, so the photo list in
     * `releaseListData` set by earlier steps is visible here.
     */
    private val albumViewModel : AlbumViewModel by sharedViewModel()
    private val binding: ActivityAlbumFeedBinding by FragmentViewBinding(ActivityAlbumFeedBinding::class.java, this)
    /**
     * The three adapters are assigned in `initView`, which must run before `initData` and
     * `initObserve` touch them.
     */
    lateinit var albumAdapter: AlbumReleaseAdapter
    lateinit var selectedTagsAdapter: AlbumTagSelectedAdapter
    lateinit var tagsAdapter: AlbumTagAdapter

    //标签列表
    private var selectedTags = arrayListOf<AlbumTagModel>()
    /**
     * Both audiences start selected, and the two toggles in `initEvent` never let both become
     * false at once.
     */
    private var theZoneSelected: Boolean = true
    private var squareSelected: Boolean = true
    override fun setStateViewModel(): AvatalkBaseViewModel? {
        return albumViewModel
    }

    companion object{
        /**
         * A null context does nothing.
         */
        fun startActivity(context: Context?){
            context?.let {
                // This page is a step of AlbumHomeActivity, which is what gets started.
                context.startActivity(Intent(context, AlbumHomeActivity::class.java))
            }
        }
    }

    /**
     * Sets a white status bar with dark icons and pushes the title bar below the status bar.
     */
    private fun setImmersionBar(){
        ImmersionBar.with(this)
            .statusBarColor(R.color.colorWhite)
            .titleBarMarginTop(binding.titleBar)
            .statusBarDarkFont(true)
            .init()
    }

    /**
     * Re-applied every time the page resumes, so this page's bar settings are restored.
     */
    override fun onResume() {
        super.onResume()
        setImmersionBar()
    }

    override fun onHiddenChanged(hidden: Boolean) {
        super.onHiddenChanged(hidden)
        // The bar is set again only when the fragment becomes visible, not when it is hidden.
        if (!hidden) {
            setImmersionBar()
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Hands the ViewModel to the layout so its binding expressions can read it.
        binding?.vm = albumViewModel
    }

    override fun initView() {
        // The drag tip and the text length limit are set before the lists are built.
        setDragSortTipState()
        checkIsLongFeed()
        //照片列表
        val spaceDecoration = GridDividerItemDecoration(
            6,
            ResourcesUtils.getColor(R.color.transparent)
        )
        // A transparent divider spaces the photo items without drawing a line.
        binding.photoGridView.addItemDecoration(spaceDecoration)
        binding.photoGridView.layoutManager = LinearLayoutManager(context, RecyclerView.HORIZONTAL, false)
        albumAdapter = AlbumReleaseAdapter()

        albumAdapter.onClickListener = {
            this@AlbumFeedFragment.hideSoftInput()
        }

        // The callback wraps the photo adapter, so dragging reorders the adapter's data.
        val dragChange = RecyItemTouchHelperCallback(albumAdapter)
        val itemTouchHelper = ItemTouchHelper(dragChange)
        itemTouchHelper.attachToRecyclerView(binding.photoGridView)

        // A long press starts a drag by hand, but never for the item at position 0; plain taps are
        // ignored.
        binding.photoGridView.addOnItemTouchListener(object : OnRecyclerItemClickListener(binding.photoGridView) {
            override fun onLongClick(viewHolder: RecyclerView.ViewHolder?) {
                // Assumes the listener always passes a non-null holder.
                if (viewHolder!!.layoutPosition != 0) {
                    itemTouchHelper.startDrag(viewHolder)
                }
            }

            override fun onItemClick(viewHolder: RecyclerView.ViewHolder?) {}
        })
        binding.photoGridView.adapter = albumAdapter

        //已选标签列表
        binding.selectedTags.layoutManager = LinearLayoutManager(context, RecyclerView.HORIZONTAL, false)
        selectedTagsAdapter = AlbumTagSelectedAdapter()
        // Tapping a chip in the selected row removes the tag from both rows and logs a cancel
        // event.
        selectedTagsAdapter.onClickListener = {
            this@AlbumFeedFragment.hideSoftInput()
            removeSelectedTagList(it)
            onEvent("feed_cancel_label_click_event")
        }
        binding.selectedTags.addItemDecoration(
            SpaceItemDecoration(
                DisplayUtils.dp2px(5f), RecyclerView.HORIZONTAL, false))
        binding.selectedTags.adapter = selectedTagsAdapter

        //主题列表
        binding.tagList.addItemDecoration(
            SpaceItemDecoration(
                DisplayUtils.dp2px(5f), RecyclerView.HORIZONTAL, false))
        binding.tagList.layoutManager = LinearLayoutManager(context, RecyclerView.HORIZONTAL, false)
        tagsAdapter = AlbumTagAdapter()
        // The event name depends on the tag's `isSelected` flag at the moment the callback runs:
        // true logs a cancel, and anything else logs a select.
        tagsAdapter.onClickListener = {
            this@AlbumFeedFragment.hideSoftInput()
            updateSelectedTagList(it)
            if (it.isSelected.get() == true) {
                onEvent("feed_cancel_label_click_event")
            } else {
                onEvent("feed_select_label_click_event")
            }
        }
        // Shown when the tag adapter refuses another pick; the message is formatted with the
        // number 3.
        tagsAdapter.onNoChooseListener = {
            ToastUtil.showSnackLongMessage(binding.root, ResourcesUtils.getString(R.string.album_tag_max_select_count, 3))
        }
        binding.tagList.adapter = tagsAdapter
        // The audience picker is shown only when `isWoman()` is true; for other users, publishing
        // forces the "square" audience anyway.
        binding.showArea.visibility = if (albumViewModel.isWoman()) View.VISIBLE else View.GONE
    }

    /**
     * 检测当前用户是否是长帖用户
     */
    fun checkIsLongFeed(){
        // A role list with `longfeed == true` allows 2000 characters; a null role list or any
        // other value gives 400, and the counter suffix matches the limit.
        val roleInfo = UserInfoManager.getInstance().getUserRoleListInfo()
        if (roleInfo != null && roleInfo.longfeed == true){
            binding.edPublish.filters = arrayOf<InputFilter>(
                InputFilter.LengthFilter(2000))
            binding.feedCountText.text = "/2000"
        }else{
            binding.edPublish.filters = arrayOf<InputFilter>(
                InputFilter.LengthFilter(400))
            binding.feedCountText.text = "/400"
        }
    }

    private fun setDragSortTipState() {
        // The tip shows only while the stored flag is false. The flag is then written as true on
        // every call, so on the first visit false shows the tip, and on later visits true hides
        // it.
        val isClosed = SPUtils.getInstance().getBoolean("DragSort", false)
        if (!isClosed) binding.dragSortText.visibility = View.VISIBLE else binding.dragSortText.visibility = View.GONE
        SPUtils.getInstance().put("DragSort", true)
    }


    /**
     * 移除已选列表
     */
    private fun removeSelectedTagList(selectedTag: AlbumTagModel?) {
        // A null tag is ignored. Matching is by `tag_id`, not by object identity, and the tag row
        // is told to unselect the tag even if it was not in the selected list.
        selectedTag?.let {
            val tag = selectedTags.find {
                item -> item.tag_id == selectedTag.tag_id
            }
            tag?.let {
                selectedTags.remove(tag)
                selectedTagsAdapter.setData(selectedTags)
            }
            tagsAdapter.removeSelectedItem(selectedTag)
        }
    }

    /**
     * 预设已选列表
     */
    private fun defaultSelectedTagList(selectedTag: AlbumTagModel?) {
        // Adds the tag only if no tag with the same `tag_id` is already selected, so a repeated
        // preset is a no-op.
        selectedTag?.let {
            val tag = selectedTags.find {
                item -> item.tag_id == selectedTag.tag_id
            }
            tag?: kotlin.run {
                selectedTags.add(selectedTag)
                selectedTagsAdapter.setData(selectedTags)
            }
        }
    }
    /**
     * 更新已选列表
     */
    private fun updateSelectedTagList(selectedTag: AlbumTagModel?) {
        // Toggles the tag by `tag_id`. Because `tag` is looked up before either block runs,
        // exactly one block takes effect: for example, with [5] selected, tapping 7 finds null and
        // gives [5, 7], and tapping 5 again finds it and gives [7].
        selectedTag?.let {
            val tag = selectedTags.find {
                    item -> item.tag_id == selectedTag.tag_id
            }
            tag?: kotlin.run {
                selectedTags.add(selectedTag)
                selectedTagsAdapter.setData(selectedTags)
            }
            tag?.let {
                selectedTags.remove(tag)
                selectedTagsAdapter.setData(selectedTags)
            }

        }
    }

    override fun initEvent() {
        binding.headerLeft.clickWithTrigger {
            onEvent("feed_return_click_event")
            // When isFromSharedTrue() is set, the whole activity finishes instead of navigating up.
            if ((activity as AlbumHomeActivity).isFromSharedTrue()){
                activity?.finish()
            }else{
                nav()?.runCatchingNavigateUp()
            }
        }
        // The counter shows the current character count; the `InputFilter` from `checkIsLongFeed`
        // caps the text itself.
        binding.edPublish.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(str: Editable?) {
                if (!TextUtils.isEmpty(str)) {
                    binding.textLengthDesc.setText(str.toString().length.toString())
                } else {
                    binding.textLengthDesc.setText("0")
                }
            }

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {

            }
        })
        // A tap turns the zone on when it is off. It turns the zone off only while square is still
        // on; otherwise a snackbar asks for at least one audience. For example, if square is off,
        // tapping an active zone leaves it selected. The event is logged on every tap, including a
        // refused one.
        binding.theZoneLayout.clickWithTrigger {
            if (!theZoneSelected) {
                theZoneSelected = true
                binding.theZoneState.setText(R.string.iconf_selected)
                binding.theZoneState.setTextColor(ResourcesUtils.getColor(R.color.colorPrimary))
            } else {
                if (squareSelected) {
                    theZoneSelected = false
                    binding.theZoneState.setText(R.string.iconf_select)
                    binding.theZoneState.setTextColor(ResourcesUtils.getColor(R.color.color_ced2d9))
                } else {
                    ToastUtil.showSnackLongMessage(binding.root, ResourcesUtils.getString(R.string.album_pick_least_one))
                }
            }
            onEvent("feed_post_to_ladies_click_event")
        }

        // Mirrors the zone toggle: square can be turned off only while the zone is still on.
        binding.squareLayout.clickWithTrigger {
            if (!squareSelected) {
                squareSelected = true
                binding.squareState.setText(R.string.iconf_selected)
                binding.squareState.setTextColor(ResourcesUtils.getColor(R.color.colorPrimary))
            } else {
                if (theZoneSelected) {
                    squareSelected = false
                    binding.squareState.setText(R.string.iconf_select)
                    binding.squareState.setTextColor(ResourcesUtils.getColor(R.color.color_ced2d9))
                } else {
                    ToastUtil.showSnackLongMessage(binding.root, ResourcesUtils.getString(R.string.album_pick_least_one)) }
            }
            onEvent("feed_post_to_world_click_event")
        }

        // Both audiences on gives "all", zone only gives "woman", and square only gives "square".
        // Since the toggles keep at least one on, `visibility` never stays empty; non-woman users
        // are then overridden to "square".
        binding.tvPublish.clickWithTrigger {
            var visibility = ""
            if (theZoneSelected && squareSelected) {
                onEvent("feed_publish_all_event")
                visibility = "all"
            } else {
                if (theZoneSelected) {
                    onEvent("feed_publish_lady_event")
                    visibility = "woman"
                }
                if (squareSelected) {
                    onEvent("feed_publish_world_event")
                    visibility = "square"
                }
            }
            if (!albumViewModel.isWoman()) {
                visibility = "square"
            }

            // Tag ids are sent in the order the tags were selected.
            val topicLists = ArrayList<Int>()
            selectedTags.forEach {
                topicLists.add(it.tag_id)
            }
            // Paths are read in the adapter's current order, so drag reordering is kept. Null
            // entries and null paths are skipped, and a null list becomes empty.
            val filePaths = albumAdapter.dataList?.mapNotNull {
                it?.filePath
            } ?: emptyList()

            albumViewModel.postFeedAlbum(
                showType = visibility,
                feedImageList = filePaths,
                tags = topicLists
            )

            onEvent("feed_publish_click_event")
        }
        binding.rootView.clickWithTrigger {
            hideSoftInput()
        }
    }

    fun hideSoftInput() {
        // Returns quietly when the fragment has no context, for example after it is detached.
        DeviceUtils.hideSoftInput(context ?: return, binding.edPublish);
    }

    override fun initData() {
        // Wraps each non-null entry of `releaseListData` in an `AlbumReleaseModel` and appends it
        // to `imageData` before handing that list to the photo adapter; the tag request follows.
        albumViewModel.releaseListData.value?.let {
            it.forEach {
                // `return@forEach` skips only the current null entry, so it acts as a continue.
                it ?: kotlin.run { return@forEach}
                imageData.add(AlbumReleaseModel(it))

            }
        }
        albumAdapter.setData(imageData)
        albumViewModel.doGetTags()

    }

    override fun initObserve() {
        albumViewModel.getTags?.observe(this) { response ->
            if (response.isSuccess) {
                // The preset topic comes from the host's topic detail; it stays 0 when the host is
                // not `AlbumHomeActivity` or has no topic.
                var topicId: Int  = 0
                if (activity is AlbumHomeActivity){
                    topicId = (activity as AlbumHomeActivity).getTopicDetailInfo()?.topic_id ?: 0
                }

                val list = response.response?.topic_list
                // A null or empty topic list leaves the tag row unchanged.
                if (response != null && list != null && list.size > 0) {
                    //数据源转换
                    val publishTagsModels = converTagList(list)

                    tagsAdapter.setData(publishTagsModels)

                    // The tag whose id equals `topicId` is marked as selected in both rows; with
                    // `topicId` 0 this matches only a tag with id 0.
                    val defaultTagModel = publishTagsModels.find { it.tag_id == topicId }

                    defaultTagModel?.run {
                        //预设已选标签
                        defaultSelectedTagList(defaultTagModel)
                        //设置预设标签的选中状态
                        tagsAdapter.setSelectedState(defaultTagModel)
                    }
                }
            }
        }

        // Both outcomes log "world_publish_feed" with `is_success` set. Success shows a toast and
        // finishes the whole activity; failure shows the server's error and keeps the page open.
        albumViewModel.feedPost.observe(this) { response ->
            if (response.isSuccess) {
                /* 埋点：发表条目曝光事件 */
                ThinkDataManager.getInstance().also {
                    val paramsMap = mapOf<String, Any?>(
                        "type" to albumViewModel.momentType,  // 条目内容类型
                        "is_success" to true,"is_me" to (activity as AlbumHomeActivity).isFromTopicFlag() ,  // 是否通过主题发表
                        "source" to (activity as AlbumHomeActivity).fromScene,  // 进入相册的来源
                        "is_filter" to albumViewModel.isFiltered  // 动态是否经过滤
                    )
                    it.onEvent("world_publish_feed",paramsMap) }
                activity?.let {
                    ToastUtil.showTop(it, ResourcesUtils.getString(R.string.album_post_success))
                }
                activity?.finish()
            } else {
                /* 埋点：发表条目曝光事件 */
                ThinkDataManager.getInstance().also {
                    val paramsMap = mapOf<String, Any?>(
                        "type" to albumViewModel.momentType,  // 条目内容类型
                        "is_success" to false,"is_me" to (activity as AlbumHomeActivity).isFromTopicFlag() ,  // 是否通过主题发表
                        "source" to (activity as AlbumHomeActivity).fromScene,  // 进入相册的来源
                        "is_filter" to albumViewModel.isFiltered  // 动态是否经过滤
                    )
                    it.onEvent("world_publish_feed",paramsMap) }
                ToastUtil.showSnackLongMessage(binding.root, response.showError)

            }
        }

        // When the ViewModel reports that the failure count is exceeded, a toast asks the user to
        // wait; the application context is used so the toast does not depend on this fragment.
        albumViewModel!!.releaseFailureCount.observe(this,{
            isExceeded -> run {
            if (isExceeded==true) ToastUtil.showTop(WecoModule.context,
                ResourcesUtils.getString(R.string.album_post_wait_dialog_content))
        }})

    }

    //标签数据源转换
    private fun converTagList(netListData: List<PublishTagsModel>): List<AlbumTagModel> {
        //数据源转化
        val publishTagsModels = arrayListOf<AlbumTagModel>()
        // Entries with a null `topic_name` are dropped; `topic_id` becomes the tag id unchanged.
        netListData.let {
            it.forEach { item ->
                item?.let {
                    val tagId = item.topic_id
                    val tagName = item?.topic_name
                    tagName?.let {
                        val publishTagsModel = AlbumTagModel(tagId, tagName)
                        publishTagsModels.add(publishTagsModel)
                    }
                }
            }
        }
        return publishTagsModels
    }

    /**
     * The backing list for the photo adapter, filled by `initData`.
     */
    private var imageData = mutableListOf<AlbumReleaseModel>()

    override fun lazyLoadData() {

    }

}
