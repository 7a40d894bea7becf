/*
 * Runs the cover and publishing step of a long image-text post, working on a feed draft held by
 * the shared LongImageTextViewModel. The user picks one or three cover images, topic tags and
 * where the post is shown; picked images are uploaded, and upload events update per-slot progress
 * and ossPath values. Posting or saving first sends the cover images through setFeedImgs, and that
 * LiveData's observer then calls finalPost, whose feedPost result either finishes the activity or
 * opens the draft screen. lastSaveDraft carries the post-or-draft choice across these asynchronous
 * steps, so postFeed must set it before the calls begin.
 */
package com.fenrivel.android.avatalk.mvvm.world.ui.subfragment

import android.content.Intent
import android.view.View
import androidx.activity.OnBackPressedCallback
import androidx.databinding.ObservableField
import androidx.recyclerview.widget.LinearLayoutManager
import com.gyf.immersionbar.ImmersionBar
import com.fenrivel.android.avatalk.R
import com.fenrivel.android.avatalk.base.AvatalkBaseFragment
import com.fenrivel.android.avatalk.base.binding.viewbind.FragmentViewBinding
import com.fenrivel.android.avatalk.base.ext.clickWithTrigger
import com.fenrivel.android.avatalk.base.utils.DisplayUtils
import com.fenrivel.android.avatalk.base.utils.LogUtils
import com.fenrivel.android.avatalk.base.utils.ToastUtil
import com.fenrivel.android.avatalk.databinding.FragmentCoverEditBinding
import com.fenrivel.android.avatalk.db.data.ImageUploadState
import com.fenrivel.android.avatalk.ext.runCatchingNavigateUp
import com.fenrivel.android.avatalk.model.album.AlbumTagModel
import com.fenrivel.android.avatalk.mvvm.album.AlbumHomeActivity
import com.fenrivel.android.avatalk.mvvm.album.adapter.AlbumTagAdapter
import com.fenrivel.android.avatalk.mvvm.album.adapter.AlbumTagSelectedAdapter
import com.fenrivel.android.avatalk.mvvm.album.adapter.SpaceItemDecoration
import com.fenrivel.android.avatalk.mvvm.album.data.PublishTagsModel
import com.fenrivel.android.avatalk.mvvm.album.viewmodel.AlbumViewModel
import com.fenrivel.android.avatalk.mvvm.event.WecoEventViewModel
import com.fenrivel.android.avatalk.mvvm.world.WorldEventHelper
import com.fenrivel.android.avatalk.mvvm.world.domain.LongImageTextUrlConstant
import com.fenrivel.android.avatalk.mvvm.world.model.FeedTopicTag
import com.fenrivel.android.avatalk.mvvm.world.model.ImageInfoItem
import com.fenrivel.android.avatalk.mvvm.world.model.SetFeedImgsCallback
import com.fenrivel.android.avatalk.mvvm.world.ui.PostDraftActivity
import com.fenrivel.android.avatalk.mvvm.world.ui.widget.richtext.RichPhotoShowEdit
import com.fenrivel.android.avatalk.mvvm.world.viewmodel.LongImageTextViewModel
import com.fenrivel.android.avatalk.utils.ResourcesUtils
import com.fenrivel.android.avatalk.utils.upload.ImageUploadEventModel
import com.fenrivel.android.avatalk.utils.upload.UpdateState
import org.koin.androidx.viewmodel.ext.android.sharedViewModel

class CoverEditFragment : AvatalkBaseFragment() {
    /**
     * Shared with the host activity, so tag lists, the isWoman check and the feedPost result come
     * from the same instance other screens use.
     */
    private val albumViewModel: AlbumViewModel by sharedViewModel()
    /**
     * Holds the feed being edited; this fragment writes image_infos, topic_list, image_stint and
     * show_type into it rather than keeping its own copies.
     */
    private val mPostDraftViewModel: LongImageTextViewModel by sharedViewModel()
    override fun setStateViewModel() = null
    var mEventParams: WorldEventHelper.EventParams? = null

    val binding: FragmentCoverEditBinding by FragmentViewBinding(FragmentCoverEditBinding::class.java, this)
    val selectedTagsAdapter: AlbumTagSelectedAdapter by lazy { AlbumTagSelectedAdapter() }
    val tagsAdapter: AlbumTagAdapter by lazy { AlbumTagAdapter() }
    /**
     * Working list of chosen tags, keyed by tag_id; selectedTagsAdapter is re-fed from it after
     * each change and syncSelectedTopicList copies it into the feed.
     */
    private val selectedTags = ArrayList<AlbumTagModel>()
    private var coverIndex = 0 // 0: 单图模式 1-3 三图模式
    /**
     * Set in postFeed and read later by the feedPost and setFeedImgs observers to tell a draft
     * save from a publish.
     */
    private var lastSaveDraft = false
    /**
     * theZoneSelected and squareSelected are the two visibility toggles; the click handlers keep
     * at least one of them true, and postFeed maps them to show_type.
     */
    private var theZoneSelected = true
    private var squareSelected = true

    companion object {
        private const val REQUEST_ALBUM_CODE = 200
        private const val INDEX_SINGLE_PHOTO = 0
        private const val INDEX_TRIPLE1_PHOTO = 1
        private const val INDEX_TRIPLE2_PHOTO = 2
        private const val INDEX_TRIPLE3_PHOTO = 3
    }

    override fun resourceId(): Int = R.layout.fragment_cover_edit

    override fun lazyLoadData() {
    }

    override fun initView() {
        ImmersionBar.with(this)
            .statusBarDarkFont(true)
            .titleBarMarginTop(binding.header.titleBar)
            .init()
        // Both tag rows are horizontal lists with the same 5dp spacing decoration.
        binding.selectedTags.layoutManager = LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)
        binding.selectedTags.addItemDecoration(SpaceItemDecoration(DisplayUtils.dp2px(5f), 0, false))
        binding.selectedTags.adapter = selectedTagsAdapter

        binding.tagList.addItemDecoration(SpaceItemDecoration(DisplayUtils.dp2px(5f), 0, false))
        binding.tagList.layoutManager = LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)
        binding.tagList.adapter = tagsAdapter
        // Triple cover starts selected; initData later sets the real choice from the feed's
        // image_stint.
        binding.tripleCoverLbl.isSelected = true
        // The visibility-area picker is shown only when isWoman() is true; postFeed also forces
        // show_type to "square" otherwise.
        binding.showArea.visibility = if (albumViewModel.isWoman()) {
            View.VISIBLE
        } else {
            View.GONE
        }
    }

    override fun initEvent() {
        binding.header.headerLeft.clickWithTrigger {
            onBackPressed()
        }
        // Saving a draft and publishing share postFeed; only publishing checks the title length.
        binding.btSaveDraft.clickWithTrigger {
            WorldEventHelper.worldLongGraphicEvent("存草稿箱")
            showProgressDialog()
            postFeed(true)
        }
        binding.btPost.clickWithTrigger {
            WorldEventHelper.worldLongGraphicEvent("发布")
            postFeed(false)
        }
        // Switching to triple sets image_stint to 3 and the container to TRIPLE mode, then
        // re-checks whether the post button may be enabled.
        binding.tripleCoverLbl.clickWithTrigger {
            resetPhotoSelect()
            it.isSelected = true
            mPostDraftViewModel.feed?.image_stint = 3
            updatePhotoModeUI()
            updateConfirmStatus()
        }
        binding.singleCoverLbl.clickWithTrigger {
            resetPhotoSelect()
            it.isSelected = true
            mPostDraftViewModel.feed?.image_stint = 1
            updatePhotoModeUI()
            updateConfirmStatus()
        }

        // Toggle that refuses to turn off when the square toggle is already off, showing a
        // snackbar instead, so at least one visibility target stays selected.
        binding.theZoneLayout.clickWithTrigger {
            if (!theZoneSelected) {
                theZoneSelected = true
                binding.theZoneState.setText(R.string.iconf_selected)
                binding.theZoneState.setTextColor(ResourcesUtils.getColor(R.color.colorPrimary))
            } else {
                if (!squareSelected) {
                    ToastUtil.showSnackLongMessage(
                        binding.root,
                        ResourcesUtils.getString(R.string.album_pick_least_one)
                    )
                    return@clickWithTrigger
                }
                theZoneSelected = false
                binding.theZoneState.setText(R.string.iconf_select)
                binding.theZoneState.setTextColor(ResourcesUtils.getColor(R.color.color_ced2d9))
            }
        }
        // Mirror of the zone toggle: deselecting is blocked while the zone toggle is off.
        binding.squareLayout.clickWithTrigger {
            if (!squareSelected) {
                squareSelected = true
                binding.squareState.setText(R.string.iconf_selected)
                binding.squareState.setTextColor(ResourcesUtils.getColor(R.color.colorPrimary))
            } else {
                if (!theZoneSelected) {
                    ToastUtil.showSnackLongMessage(
                        binding.root,
                        ResourcesUtils.getString(R.string.album_pick_least_one)
                    )
                    return@clickWithTrigger
                }
                squareSelected = false
                binding.squareState.setText(R.string.iconf_select)
                binding.squareState.setTextColor(ResourcesUtils.getColor(R.color.color_ced2d9))
            }
        }
        binding.coverContainer.setOnSingleCoverCallback {
            coverIndex = INDEX_SINGLE_PHOTO
            launchAlbum(1)
        }
        // Maps the tapped triple slot (0-based) to coverIndex 1 to 3 and asks for as many images
        // as slots are still empty; e.g. 1 image selected gives needCount 2, while a full set of 3
        // gives 0 and falls back to 1.
        binding.coverContainer.setOnTripleCoverCallback { _, index ->
            coverIndex = index + 1
            val needCount = 3 - binding.coverContainer.getSelectImagePaths().size
            launchAlbum(needCount.takeIf { it != 0 } ?: 1, false)
        }
        binding.coverContainer.setOnRemoveItemCallback {
            // Drops every feed image whose md5 matches the removed item, so duplicates with the
            // same md5 are all removed.
            val images = mPostDraftViewModel.feed?.image_infos?.filter { album -> album.md5 != it?.md5 }
            mPostDraftViewModel.feed?.image_infos = images
            updateConfirmStatus()
        }
        // Tapping a chip in the selected row removes it from both lists and rewrites the feed's
        // topic_list.
        selectedTagsAdapter.onClickListener = {
            removeSelectedTagList(it)
            syncSelectedTopicList()
            onEvent("feed_cancel_label_click_event")
        }
        // Toggles the tag in selectedTags by tag_id, then syncs the feed; the event name is chosen
        // from the tag's isSelected value.
        tagsAdapter.onClickListener = {
            updateSelectedTagList(it)
            syncSelectedTopicList()
            if (it.isSelected.get() == true) {
                onEvent("feed_cancel_label_click_event")
            } else {
                onEvent("feed_select_label_click_event")
            }
        }
        // Called by the tag adapter when a further tag cannot be chosen; the message is built with
        // a count of 3.
        tagsAdapter.onNoChooseListener = {
            ToastUtil.showSnackLongMessage(
                binding.root,
                ResourcesUtils.getString(R.string.album_tag_max_select_count, 3)
            )
        }
        // Registered with this fragment as lifecycle owner, so system back goes through the same
        // onBackPressed as the header button only while the fragment is active.
        requireActivity().onBackPressedDispatcher.addCallback(this, object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() {
                onBackPressed()
            }
        })
    }

    /**
     * SINGLE needs at least one image and TRIPLE at least three; both also need no hasGreenImage()
     * result and a valid title length. Any other mode leaves the button state unchanged.
     */
    private fun updateConfirmStatus() {
        when (binding.coverContainer.editMode) {
            RichPhotoShowEdit.EditMode.SINGLE -> {
                binding.btPost.isEnabled = binding.coverContainer.getSelectImagePaths()
                    .isNotEmpty() && binding.coverContainer.hasGreenImage().not() && mPostDraftViewModel.isTitleLengthValid()
            }
            RichPhotoShowEdit.EditMode.TRIPLE -> {
                binding.btPost.isEnabled = binding.coverContainer.getSelectImagePaths().size >= 3 &&
                    binding.coverContainer.hasGreenImage().not() && mPostDraftViewModel.isTitleLengthValid()
            }
            else -> {
            }
        }
    }

    /**
     * Both album pages return to onActivityResult under REQUEST_ALBUM_CODE; the single-cover page
     * also receives the "3:1" argument.
     */
    private fun launchAlbum(maxCount: Int, isSingleCover: Boolean = true) {
        if (isSingleCover) {
            AlbumHomeActivity.navToCoverAlbumHomePageForResult(
                this,
                maxCount,
                REQUEST_ALBUM_CODE,
                true,
                "3:1"
            )
        } else {
            AlbumHomeActivity.navToAlbumHomePageForResult(
                this,
                maxCount,
                REQUEST_ALBUM_CODE,
                true
            )
        }
    }

    /**
     * Sets show_type, gathers tag ids and the container's current images, validates the title when
     * publishing, then starts the image-setting request whose observer performs the actual post.
     */
    private fun postFeed(saveDraft: Boolean = true) {
        // With both toggles on the value is "all"; otherwise only one can be on, so exactly one of
        // the two branches below runs.
        if (theZoneSelected && squareSelected) {
            mPostDraftViewModel.feed?.show_type = "all"
        } else {
            if (theZoneSelected) {
                mPostDraftViewModel.feed?.show_type = "woman"
            }
            if (squareSelected) {
                mPostDraftViewModel.feed?.show_type = "square"
            }
        }

        // Overrides any toggle choice for users where isWoman() is false.
        if (!albumViewModel.isWoman()) {
            mPostDraftViewModel.feed?.show_type = "square"
        }

        val selectedTagsId = ArrayList<Int>()
        if (selectedTags.size > 0) {
            selectedTags.forEach {
                selectedTagsId.add(it.tag_id)
            }
        }

        // Taken from the container, not the feed, so it reflects what is shown on screen,
        // including ossPath values written by upload events.
        val feedImageList = binding.coverContainer.getSelectImagePaths()

        // 如果是提交，需要校验标题长度 标题1~60字
        if (!saveDraft) {
            // A null content skips the check; otherwise publishing needs 1 to 60 characters, e.g.
            // 0 or 61 shows the placeholder message and stops before any request or progress
            // dialog.
            val contentLength = mPostDraftViewModel.feed?.content?.length
            if (contentLength != null && (contentLength < 1 || contentLength > 60)) {
                ToastUtil.showSnackShortMessage(
                    view,
                    ResourcesUtils.getString(R.string.world_add_title_placeholder)
                )
                return
            }
        }

        // Recorded before the asynchronous calls because both result observers read it.
        lastSaveDraft = saveDraft
        showProgressDialog()
        val setFeedImgsParams: ArrayList<ImageUploadState> = ArrayList<ImageUploadState>()
        // One ImageUploadState per on-screen image, carrying the feed id, md5, url and ossPath.
        feedImageList.forEach {
            setFeedImgsParams.add(
                ImageUploadState(
                    0,
                    mPostDraftViewModel.feed?.fid,
                    null,
                    it.md5,
                    it.url,
                    null,
                    it.ossPath
                )
            )
        }

        worldPublishFeed(saveDraft, feedImageList, selectedTagsId)

        // The callback object carries the images, tag ids and draft flag through the request so
        // the setFeedImgsLiveData observer can pass them to finalPost.
        mPostDraftViewModel.setFeedImgs(
            mPostDraftViewModel.feed?.fid ?: "",
            setFeedImgsParams,
            SetFeedImgsCallback(feedImageList, selectedTagsId, saveDraft)
        )
    }

    /**
     * Analytics only: reports the publish event with a content type from the image count (3 gives
     * the triple label, every other count the single label) and whether any topic was chosen, and
     * only when parent_source is present.
     */
    private fun worldPublishFeed(
        saveDraft: Boolean,
        feedImageList: List<ImageInfoItem>,
        selectedTagsId: ArrayList<Int>
    ) {
        // 如果发布就采集点
        if (!saveDraft) {
            val hasTitle = false

            val contentType = when (feedImageList.size) {
                3 -> "三图长图文"
                1 -> "单图长图文"
                else -> "单图长图文"
            }

            val hasTopic = selectedTagsId.isNotEmpty()
            mEventParams?.parent_source?.let {
                WorldEventHelper.worldPublishFeed(
                    contentType,
                    hasTitle,
                    hasTopic,
                    it
                )
            }
        }
    }

    /**
     * Keeps the container's edit mode in step with whichever cover label is selected; with neither
     * selected the mode is left as it was.
     */
    private fun updatePhotoModeUI() {
        if (binding.singleCoverLbl.isSelected) {
            binding.coverContainer.editMode = RichPhotoShowEdit.EditMode.SINGLE
        } else if (binding.tripleCoverLbl.isSelected) {
            binding.coverContainer.editMode = RichPhotoShowEdit.EditMode.TRIPLE
        }
    }

    override fun initObserve() {
        super.initObserve()
        // When tags arrive, each one already in the selected adapter is marked selected before the
        // list is shown, so draft tags appear checked.
        albumViewModel.getTags.observe(this) {
            if (it.isSuccess) {
                if (!it.response?.topic_list.isNullOrEmpty()) {
                    val tagModels = converTagList(it.response!!.topic_list!!)
                    selectedTagsAdapter.getData().forEach { selectedTag ->
                        tagModels.firstOrNull { item -> item.tag_id == selectedTag.tag_id }
                            ?.isSelected = ObservableField(true)
                    }
                    tagsAdapter.setData(tagModels)
                }
            }
        }

        // Handles the final post result. A draft save confirmed by the response shows a toast and
        // opens the draft screen after 500 ms; a non-draft response broadcasts success and
        // finishes the activity. Failures show the server error text.
        albumViewModel.feedPost.observe(this) {
            dismissProgressDialog()
            if (it.isSuccess) {
                WecoEventViewModel.getInstance().getDraftInfoUpdateLiveData.postValue(it.response)
                if (it.response != null && it.response!!.draft && lastSaveDraft) {
                    ToastUtil.showSnackShortMessage(
                        view,
                        com.fenrivel.android.avatalk.base.utils.ResourcesUtils.getStr(R.string.saved_successfully)
                    )
                    binding.coverContainer.postDelayed({
                        PostDraftActivity.start(context, mEventParams)
                    }, 500)
                }
                if (it.response != null && !it.response!!.draft) {
                    WecoEventViewModel.getInstance().richTextPostSuccessCallback
                        .postValue(true)
                    activity?.finish()
                }
            } else {
                ToastUtil.showSnackShortMessage(view, it.showError)
            }
        }

        // Upload progress for each slot: UPLOADING is passed on as status 2 with a progress bar
        // update, SUCCESS as 1 and ERROR as 3, the last two re-checking the post button.
        WecoEventViewModel.getInstance().imageUploadEvent.observe(this) {
            LogUtils.d("imageUploadEvent", it.toString())
            when (it.state) {
                UpdateState.UPLOADING -> {
                    updateProgressStatus(it.index, 2, it)
                    updateProgress(it.index, it)
                }
                UpdateState.SUCCESS -> {
                    updateProgressStatus(it.index, 1, it)
                    updateConfirmStatus()
                }
                UpdateState.ERROR -> {
                    updateProgressStatus(it.index, 3, it)
                    updateConfirmStatus()
                }
                else -> {
                }
            }
        }

        // Success forwards the carried images, tags and draft flag to finalPost.
        mPostDraftViewModel.setFeedImgsLiveData.observe(this) {
            dismissProgressDialog()
            if (it.isSuccess) {
                val data: SetFeedImgsCallback? = it.response?.setFeedImgsCallback
                if (data != null) {
                    finalPost(data.feedImageList, data.tags, data.saveDraft)
                }
            } else {
                // A failed image step stops a publish with a message, but a draft save still
                // proceeds using the feed's own image_infos and topic ids.
                if (!lastSaveDraft) {
                    ToastUtil.showSnackShortMessage(
                        view,
                        com.fenrivel.android.avatalk.base.utils.ResourcesUtils.getStr(R.string.add_friend_fail)
                    )
                } else {
                    val selectedTagsId = ArrayList<Int>()
                    mPostDraftViewModel.feed?.topic_list?.forEach { t ->
                        t.topic_id?.let {
                            selectedTagsId.add(it)
                        }
                    }
                    finalPost(mPostDraftViewModel.feed?.image_infos, selectedTagsId, lastSaveDraft)
                }
            }
        }
    }

    // Posts the feed, or saves it as a draft, with the given cover images and tags
    private fun finalPost(
        feedImageList: List<ImageInfoItem>? = null,
        selectedTagsId: List<Int>,
        saveDraft: Boolean = false
    ) {
        // Draft saves use the edit action and publishes the post action; show_type defaults to
        // "square" and image_stint to 1 when the feed lacks them.
        albumViewModel.postFeedLongTextAlbum(
            mPostDraftViewModel.feed?.show_type ?: "square",
            feedImageList,
            selectedTagsId.toMutableList(),
            mPostDraftViewModel.feed?.fid,
            if (saveDraft) LongImageTextUrlConstant.PostAction.edit else LongImageTextUrlConstant.PostAction.post,
            mPostDraftViewModel.feed?.rich_content,
            mPostDraftViewModel.feed?.content,
            saveDraft,
            mPostDraftViewModel.feed?.image_stint ?: 1
        )
    }

    /**
     * Index 0 is the single cover and 1 to 3 are the triple slots; sizes are converted to Int
     * before reaching the progress views. Other indexes are ignored.
     */
    private fun updateProgress(index: Int, mImageUploadEventModel: ImageUploadEventModel) {
        when (index) {
            0 -> {
                binding.coverContainer.setSingleProgressUpdateProgress(
                    mImageUploadEventModel.currentSize.toInt(),
                    mImageUploadEventModel.totalSize.toInt()
                )
            }
            1 -> {
                binding.coverContainer.setTripleProgress1UpdateProgress(
                    mImageUploadEventModel.currentSize.toInt(),
                    mImageUploadEventModel.totalSize.toInt()
                )
            }
            2 -> {
                binding.coverContainer.setTripleProgress2UpdateProgress(
                    mImageUploadEventModel.currentSize.toInt(),
                    mImageUploadEventModel.totalSize.toInt()
                )
            }
            3 -> {
                binding.coverContainer.setTripleProgress3UpdateProgress(
                    mImageUploadEventModel.currentSize.toInt(),
                    mImageUploadEventModel.totalSize.toInt()
                )
            }
        }
    }

    /**
     * Writes the uploaded ossPath where later requests will read it, then updates the slot's
     * status view. For triple slot n it sets position n-1 in both the feed's image_infos and the
     * container's selected list, each only when that list is long enough.
     */
    private fun updateProgressStatus(
        index: Int,
        state: Int,
        mImageUploadEventModel: ImageUploadEventModel? = null
    ) {
        // A missing event gives an empty error text and a null ossPath.
        val errorInfo = mImageUploadEventModel?.errorInfo ?: ""
        val ossPath = mImageUploadEventModel?.ossPath
        when (index) {
            0 -> {
                binding.coverContainer.singlePhotoPath?.ossPath = ossPath
                binding.coverContainer.setSingleProgressUpdateStatus(state, errorInfo)
            }
            1 -> {
                if ((mPostDraftViewModel.feed?.image_infos?.size ?: 0) > 0) {
                    mPostDraftViewModel.feed?.image_infos?.get(0)?.ossPath = ossPath
                }
                if (binding.coverContainer.getSelectImagePaths().isNotEmpty()) {
                    binding.coverContainer.getSelectImagePaths()[0].ossPath = ossPath
                }
                binding.coverContainer.setTripleProgress1UpdateStatus(state, errorInfo)
            }
            2 -> {
                if ((mPostDraftViewModel.feed?.image_infos?.size ?: 0) > 1) {
                    mPostDraftViewModel.feed?.image_infos?.get(1)?.ossPath = ossPath
                }
                if (binding.coverContainer.getSelectImagePaths().size > 1) {
                    binding.coverContainer.getSelectImagePaths()[1].ossPath = ossPath
                }
                binding.coverContainer.setTripleProgress2UpdateStatus(state, errorInfo)
            }
            3 -> {
                if ((mPostDraftViewModel.feed?.image_infos?.size ?: 0) > 2) {
                    mPostDraftViewModel.feed?.image_infos?.get(2)?.ossPath = ossPath
                }
                if (binding.coverContainer.getSelectImagePaths().size > 2) {
                    binding.coverContainer.getSelectImagePaths()[2].ossPath = ossPath
                }
                binding.coverContainer.setTripleProgress3UpdateStatus(state, errorInfo)
            }
        }
    }

    override fun initData() {
        // Reads the event parameters passed in the "data_event" argument; they are later used for
        // analytics and when opening the draft screen.
        mEventParams = arguments?.getParcelable("data_event")
        binding.tvTitle.setText(mPostDraftViewModel.feed?.content)
        albumViewModel.doGetTags()
        // Rebuilds the selected tags from the draft, skipping topics with a null id or a blank
        // name.
        mPostDraftViewModel.feed?.topic_list?.forEach {
            if (it.topic_id != null && !it.topic_name.isNullOrBlank()) {
                selectedTags.add(AlbumTagModel(it.topic_id!!, it.topic_name!!, ObservableField(true)))
            }
        }
        selectedTagsAdapter.setData(selectedTags) // 将草稿箱已选的topic显示到selectedview中
        // Shows the draft's existing covers before the cover labels are set below.
        binding.coverContainer.bindEditData(mPostDraftViewModel.feed)
        if (mPostDraftViewModel.feed?.image_infos.isNullOrEmpty().not()) {
            resetPhotoSelect()
        }
        val feedImageStint = mPostDraftViewModel.feed?.image_stint

        // image_stint 1 selects single cover; any other value, including null, selects triple.
        if (feedImageStint == 1) {
            binding.singleCoverLbl.isSelected = true
            binding.tripleCoverLbl.isSelected = false
        } else {
            binding.singleCoverLbl.isSelected = false
            binding.tripleCoverLbl.isSelected = true
        }
        updateConfirmStatus()
    }

    override fun onBackPressed() {
        nav()?.runCatchingNavigateUp()
    }

    /**
     * Clears both cover labels; callers then select one.
     */
    fun resetPhotoSelect() {
        val arrayPhoto = arrayListOf(binding.singleCoverLbl, binding.tripleCoverLbl)
        arrayPhoto.forEach {
            it.isSelected = false
        }
    }

    /**
     * Update selected album tag list
     *
     * @param selectedTag
     */
    private fun updateSelectedTagList(selectedTag: AlbumTagModel) {
        // Toggle by tag_id: adds the tag when absent and removes the stored entry when present.
        selectedTags.firstOrNull { it.tag_id == selectedTag.tag_id }.let {
            if (it == null) {
                selectedTags.add(selectedTag)
                selectedTagsAdapter.setData(selectedTags)
            } else {
                selectedTags.remove(it)
                selectedTagsAdapter.setData(selectedTags)
            }
        }
    }

    /**
     * Removes by tag_id from the chosen list and also tells the full tag list to drop its
     * selection.
     */
    private fun removeSelectedTagList(selectedTag: AlbumTagModel) {
        selectedTags.firstOrNull { it.tag_id == selectedTag.tag_id }.let {
            if (it != null) {
                selectedTags.remove(it)
                selectedTagsAdapter.setData(selectedTags)
            }
        }
        tagsAdapter.removeSelectedItem(selectedTag)
    }

    /**
     * Replaces the feed's topic_list with the current selectedTags, so finalPost and the draft
     * failure path see the latest choice.
     */
    private fun syncSelectedTopicList() {
        val topicTags = ArrayList<FeedTopicTag>()
        selectedTags.forEach {
            topicTags.add(FeedTopicTag(it.tag_id, it.tag_name))
        }
        mPostDraftViewModel.feed?.topic_list = topicTags
    }

    /**
     * Builds AlbumTagModel entries from topic id and name only; selection is applied afterwards by
     * the getTags observer.
     */
    private fun converTagList(netListData: List<PublishTagsModel>): List<AlbumTagModel> {
        return ArrayList<AlbumTagModel>().apply {
            netListData.forEach {
                add(
                    AlbumTagModel(
                        it.topic_id,
                        it.topic_name
                    )
                )
            }
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (requestCode == REQUEST_ALBUM_CODE) {
            // Reads the cropped image paths from the picker result; an empty or missing list does
            // nothing.
            data?.getCharSequenceArrayListExtra("album_single_selected_cutpath")
                ?.let {
                    if (it.isNotEmpty()) {
                        val imageInfoItemList = arrayListOf<ImageInfoItem>()
                        // For triple mode, paths fill consecutive slots from coverIndex; e.g.
                        // coverIndex 2 with two paths fills slots 2 and 3.
                        var index = coverIndex
                        it.forEach { path ->
                            if (coverIndex == INDEX_SINGLE_PHOTO) {
                                val imageInfoItem = ImageInfoItem(0, null, "${path}", null, null, 0).makeMd5()
                                imageInfoItemList.add(imageInfoItem)
                                setSinglePhoto(imageInfoItem)
                            } else {
                                val imageInfoItem = ImageInfoItem(0, null, "${path}", null, null, index).makeMd5()
                                setTriplePhoto(imageInfoItem, index)
                                index++
                                imageInfoItemList.add(imageInfoItem)
                            }
                            // After each path the feed's image_infos is replaced with the
                            // container's current selection.
                            syncUploadPhoto()
                        }
                        // All picked images are uploaded in one call under the feed id, with an
                        // empty id when the feed is null; progress then returns through
                        // imageUploadEvent.
                        mPostDraftViewModel.uploadCoverImageToOss(
                            imageInfoItemList,
                            mPostDraftViewModel.feed?.fid ?: ""
                        )
                    }
                }
        }
    }

    /**
     * Replaces url, md5 and ossPath of the first existing image in place, or creates a one-item
     * list, then rebinds the container. Does nothing when there is no feed.
     */
    private fun setSinglePhoto(mImageInfoItem: ImageInfoItem) {
        val feed = mPostDraftViewModel.feed ?: return
        if (feed.image_infos.isNullOrEmpty()) {
            feed.image_infos = arrayListOf(mImageInfoItem)
        } else {
            if ((feed.image_infos?.size ?: 0) > 0) {
                val imageInfoItem = feed.image_infos!![0]
                imageInfoItem.url = mImageInfoItem.url
                imageInfoItem.md5 = mImageInfoItem.md5
                imageInfoItem.ossPath = mImageInfoItem.ossPath
            } else {
                feed.image_infos = arrayListOf(mImageInfoItem)
            }
        }
        binding.coverContainer.bindEditData(feed)
    }

    /**
     * index is 1-based: when the list holds at least index items, item index-1 is overwritten;
     * otherwise the image is appended. E.g. two images and index 3 appends a third.
     */
    private fun setTriplePhoto(mImageInfoItem: ImageInfoItem, index: Int) {
        val feed = mPostDraftViewModel.feed ?: return
        if (feed.image_infos.isNullOrEmpty()) {
            feed.image_infos = arrayListOf(mImageInfoItem)
        } else {
            if ((feed.image_infos?.size ?: 0) >= index) {
                val imageInfoItem = feed.image_infos!![index - 1]
                imageInfoItem.url = mImageInfoItem.url
                imageInfoItem.md5 = mImageInfoItem.md5
                imageInfoItem.ossPath = mImageInfoItem.ossPath
            } else {
                val array = ArrayList(feed.image_infos ?: arrayListOf())
                array.add(mImageInfoItem)
                feed.image_infos = array
            }
        }
        binding.coverContainer.bindEditData(feed)
    }

    /**
     * Makes the container's selection the source of the feed's image list.
     */
    private fun syncUploadPhoto() {
        mPostDraftViewModel.feed?.image_infos = binding.coverContainer.getSelectImagePaths()
    }
}
