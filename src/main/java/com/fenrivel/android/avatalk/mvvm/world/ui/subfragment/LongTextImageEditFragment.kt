/*
 * A long post editor with a plain title field and a rich HTML body, which autosaves drafts and
 * hands the draft to the next step. initData reads the feed and event params from the arguments
 * and fills the title. If the feed has a rich-text URL, it fetches that HTML through
 * LongImageTextViewModel, and requestingHtml blocks autosave until the getHtmlContentLiveData
 * observer puts the HTML in the editor. Each title or body edit copies the text into the shared
 * feed, updates the next button and reschedules a delayed save; the save result returns through
 * albumViewModel.feedPost, which keeps the returned fid. An image picked from the album is
 * uploaded, and the upload event inserts its path into the body.
 */
package com.fenrivel.android.avatalk.mvvm.world.ui.subfragment

import android.content.Intent
import android.os.Bundle
import android.text.Editable
import android.text.InputFilter
import android.text.TextWatcher
import android.view.View
import androidx.core.view.isVisible
import com.gyf.immersionbar.ImmersionBar
import com.fenrivel.android.avatalk.R
import com.fenrivel.android.avatalk.base.AvatalkBaseFragment
import com.fenrivel.android.avatalk.base.binding.viewbind.FragmentViewBinding
import com.fenrivel.android.avatalk.base.ext.clickWithTrigger
import com.fenrivel.android.avatalk.base.utils.LogUtils
import com.fenrivel.android.avatalk.base.utils.ResourcesUtils
import com.fenrivel.android.avatalk.base.utils.ToastUtil
import com.fenrivel.android.avatalk.base.utils.UrlUtils
import com.fenrivel.android.avatalk.databinding.FragmentLongTextimageEditBinding
import com.fenrivel.android.avatalk.db.data.FeedData
import com.fenrivel.android.avatalk.ext.navigateRunCatching
import com.fenrivel.android.avatalk.mvvm.album.AlbumHomeActivity
import com.fenrivel.android.avatalk.mvvm.album.viewmodel.AlbumViewModel
import com.fenrivel.android.avatalk.mvvm.event.WecoEventViewModel
import com.fenrivel.android.avatalk.mvvm.world.WorldEventHelper
import com.fenrivel.android.avatalk.mvvm.world.domain.LongImageTextUrlConstant
import com.fenrivel.android.avatalk.mvvm.world.model.ImageInfoItem
import com.fenrivel.android.avatalk.mvvm.world.ui.dialog.LinkEditDialog
import com.fenrivel.android.avatalk.mvvm.world.ui.widget.richtext.EmotionInputDetector
import com.fenrivel.android.avatalk.mvvm.world.viewmodel.LongImageTextViewModel
import com.fenrivel.android.avatalk.mvvm.world.viewmodel.WorldViewModel
import com.fenrivel.android.avatalk.base.utils.DeviceUtils
import com.fenrivel.android.avatalk.utils.upload.UpdateState
import jp.wasabeef.richeditor.RichEditor
import org.jetbrains.anko.sdk27.coroutines.onFocusChange
import org.koin.androidx.viewmodel.ext.android.sharedViewModel

class LongTextImageEditFragment : AvatalkBaseFragment() {
    private val binding by FragmentViewBinding(FragmentLongTextimageEditBinding::class.java, this)

    /**
     * The three view models come from the activity scope through Koin's sharedViewModel, so other
     * fragments of the same activity see the same feed object that this fragment edits.
     */
    private val mPostDraftViewModel: LongImageTextViewModel by sharedViewModel()
    private val albumViewModel: AlbumViewModel by sharedViewModel()
    private val worldViewModel: WorldViewModel by sharedViewModel()

    /**
     * One item is reused for every album pick. The upload observer writes the uploaded path and
     * status into it, and the body insertion reads the path back from it.
     */
    private var mImageInfoItem: ImageInfoItem? = null
    var mEmotionInputDetector: EmotionInputDetector? = null

    //Event params passed from the previous page
    var mEventParams: WorldEventHelper.EventParams? = null

    //is in requesting html content;
    private var requestingHtml: Boolean = false
    /**
     * Set to true only in onActivityResult once an upload starts, and cleared on success or error.
     * The global upload event therefore inserts an image only for an upload this fragment started.
     */
    private var uploadPhotoRichText: Boolean = false

    companion object {
        const val MIN_TITLE_LENGTH: Int = 1
        /**
         * Applied as an InputFilter on the title in initView, so input past 60 characters is cut
         * off.
         */
        const val MAX_TITLE_LENGTH = 60
        private const val REQUEST_ALBUM_CODE = 200 //pick from album
        /**
         * Debounce window for autosave. Each edit pushes the pending save back by this many
         * milliseconds.
         */
        private const val MAX_DELAY_AUTO_SAVE_DURATION = 3_000L
    }

    override fun lazyLoadData() {

    }

    override fun setStateViewModel(): Nothing? {
        return null
    }

    override fun resourceId(): Int {
        return R.layout.fragment_long_textimage_edit
    }

    override fun initView() {
        ImmersionBar.with(this)
            .statusBarDarkFont(true)
            .titleBarMarginTop(binding.header.titleBar)
            .keyboardEnable(true)
            .setOnKeyboardListener { isPopup: Boolean, keyboardHeight: Int ->
                if (!isPopup) {
                    // When the keyboard closes, the emotion layout is hidden as well, unless the
                    // detector itself asked for the hide through setOnHideSoftCallback in
                    // initEvent.
                    if (!callFromEmotionInputDetector) {
                        mEmotionInputDetector?.hideEmotionLayout(false)
                    }
                    mEmotionInputDetector?.supportSoftInputHeight = 0
                } else {
                    binding.longImageTextToolbar.binding?.iconfFont?.isSelected = false
                    // The keyboard height is passed to the detector so it knows the current soft
                    // input height. The font icon is deselected because the keyboard is now in
                    // front.
                    mEmotionInputDetector?.supportSoftInputHeight = keyboardHeight
                }
                // Cleared after every keyboard event, so a detector-requested hide suppresses only
                // the next close.
                callFromEmotionInputDetector = false
            }
            .init()

        binding.header.headerLeftTv.setText(ResourcesUtils.getString(R.string.cancel))
        binding.header.titleRightText.setText(ResourcesUtils.getString(R.string.world_next_step))
        binding.header.titleRightText.setTextColor(ResourcesUtils.getColorStateList(R.color.edit_long_image_edit_color))
        binding.editTitle.filters = arrayOf(InputFilter.LengthFilter(MAX_TITLE_LENGTH))
        binding.editContent.setPlaceholder(ResourcesUtils.getString(R.string.world_add_text_placeholder))
        binding.longImageTextToolbar.mFragmentManager = childFragmentManager
    }

    override fun initEvent() {

        binding.header.headerLeftTv.clickWithTrigger {
            activity?.finish()
        }

        // Logs the continue event if a source was passed in, then forwards the shared feed and the
        // event params. It uses the same "data" and "data_event" keys that initData reads.
        binding.header.titleRightText.clickWithTrigger {
            mEventParams?.source?.let { it ->
                WorldEventHelper.worldWriteContinueEvent(
                    it //eventSource
                )
            }
            hideSoftKeyboard()
            val args = Bundle()
            args.putParcelable("data", mPostDraftViewModel.feed)
            args.putParcelable("data_event", mEventParams)

            nav()?.navigateRunCatching(R.id.long_textimage_edit_to_cover_edit, args)
        }

        // The detector is built only while the fragment is attached to an activity. Each !! throws
        // if the toolbar binding is null. Every bound icon runs its lambda on click, and all but
        // the font icon first clear the toolbar selection.
        activity?.run {
            mEmotionInputDetector = EmotionInputDetector.with(this)
                .setEmotionView(binding.longImageTextToolbar.getFunctionContainer())
                .setOnHideSoftCallback { callFromEmotionInputDetector = true }
                .bindToContent(binding.editContent)
                .bindToEditText(binding.editContent)
                .bindToEmotionButton(binding.longImageTextToolbar.binding?.iconfFont!!) {
                    // Toggles the font icon's selected state, treating a null state as unselected,
                    // then shows the font panel.
                    binding.longImageTextToolbar.binding?.iconfFont?.setSelected(
                        !(binding.longImageTextToolbar.binding?.iconfFont?.isSelected ?: false)
                    )
                    binding.longImageTextToolbar.showFontFragment()
                    LogUtils.d("EmotionInputDetector","bindToEmotionButton ${binding.longImageTextToolbar.getFunctionContainer().isVisible}")
                }
                .bindToEmotionButton(binding.longImageTextToolbar.binding?.iconfAlbum!!
                ) {
                    binding.longImageTextToolbar.resetSelect()
                    // The picked path comes back in onActivityResult under REQUEST_ALBUM_CODE.
                    AlbumHomeActivity.navToAlbumHomePageForResult(
                        this@LongTextImageEditFragment,
                        1,
                        REQUEST_ALBUM_CODE,
                        false
                    )
                }
                .bindToEmotionButton(binding.longImageTextToolbar.binding?.iconfLink!!) {
                    binding.longImageTextToolbar.resetSelect()
                    showLinkEdit()
                }
                .bindToEmotionButton(binding.longImageTextToolbar.binding?.iconfRedo!!) {
                    binding.longImageTextToolbar.resetSelect()
                    binding.editContent.redo()
                }
                .bindToEmotionButton(binding.longImageTextToolbar.binding?.iconfUndo!!) {
                    binding.longImageTextToolbar.resetSelect()
                    binding.editContent.undo()
                }

                .build()

        }

        // Runs after the builder. If the activity was null above, the detector stays null and this
        // assignment is skipped.
        mEmotionInputDetector?.softButtonsBarHeight = ImmersionBar.getNavigationBarHeight(this);

        binding.longImageTextToolbar.onBoldListener = { binding.editContent.setBold() }
        binding.longImageTextToolbar.onItalicListener = { binding.editContent.setItalic() }
        binding.longImageTextToolbar.onUnderlineListener = { binding.editContent.setUnderline() }
        binding.longImageTextToolbar.onDeletelineListener = { binding.editContent.setStrikeThrough() }

        // RichEditor font sizes are the HTML levels 1 to 7. Small, standard, large and extra map
        // to 3, 4, 6 and 7.
        binding.longImageTextToolbar.onSmallListener = { binding.editContent.setFontSize(3) }
        binding.longImageTextToolbar.onStandardListener = { binding.editContent.setFontSize(4) }
        binding.longImageTextToolbar.onLargeListener = { binding.editContent.setFontSize(6) }
        binding.longImageTextToolbar.onExtraListener = { binding.editContent.setFontSize(7) }

        //Alignment
        binding.longImageTextToolbar.onAlignmentDefaultListener = { binding.editContent.setAlignFull() }
        binding.longImageTextToolbar.onAlignmentLeftListener = { binding.editContent.setAlignLeft() }
        binding.longImageTextToolbar.onAlignmentRightListener = { binding.editContent.setAlignRight() }
        binding.longImageTextToolbar.onAlignmentMiddleListener = { binding.editContent.setAlignCenter() }
        binding.editTitle.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            }

            override fun afterTextChanged(s: Editable?) {
                // The title text is stored in feed.content. initData reads the same field back
                // into the title.
                mPostDraftViewModel.feed?.content = s.toString()
                updateTitleRightStatus() //update the state of the next step button
                postDelaySavedDraft()
            }

        })

        // The body callback gives the whole document as HTML. It is stored in rich_content, which
        // isTitleAndRichTextEmpty and the next step can then see.
        binding.editContent.setOnTextChangeListener(object : RichEditor.OnTextChangeListener {
            override fun onTextChange(text: String?) {
                // The content in html format
                mPostDraftViewModel.feed?.rich_content = text
                updateTitleRightStatus()//update the state of the next step button
                postDelaySavedDraft()
            }
        })


        // Reports the styles at the cursor so the toolbar buttons show the current bold, italic
        // and similar state.
        binding.editContent.setOnDecorationChangeListener(object : RichEditor.OnDecorationStateListener {
            override fun onStateChangeListener(text: String?, types: MutableList<RichEditor.TextStyle>) {
                LogUtils.d("onStateChangeListener $text")
                binding.longImageTextToolbar.updateCurrentStyle(types)
            }

        })

        /**
         * set focus change event
         */
        binding.editTitle.onFocusChange { view, hasFocus ->
            if (hasFocus) binding.longImageTextToolbar.visibility = View.GONE
        }

        // The toolbar is hidden while the title has focus and shown while the body has focus.
        // Losing focus does not change it.
        binding.editContent.onFocusChange { view, hasFocus ->
            if (hasFocus) binding.longImageTextToolbar.visibility = View.VISIBLE
        }
    }

    /**
     * showNow attaches the dialog immediately. The callback passes the link and the title to
     * insertLink in that order.
     */
    private fun showLinkEdit() {
        LinkEditDialog().also {
            it.onLinkConfirmCallback = { title, link ->
                binding.editContent.insertLink(link, title)
            }
        }.showNow(childFragmentManager, "LinkEditDialog")
    }

    /**
     * The save does nothing if there is no feed, or if the title and the editor HTML are both
     * blank. It shows a saving label and collects the topic ids, dropping null ones. It posts with
     * show_type defaulting to "square" and the edit action. A new draft may have a null fid; the
     * feedPost observer stores the fid the server returns, so later saves send it.
     */
    private val delaySavedDraft = Runnable {
        mPostDraftViewModel.feed?.let { feed ->
            if (binding.editTitle.text.isNullOrBlank() && binding.editContent.html.isNullOrBlank()) return@Runnable
            binding.header.headerMiddleTitle.text = ResourcesUtils.getString(R.string.world_saving_draft)

            val topicIds = arrayListOf<Int>()
            feed.topic_list?.forEach {
                it.topic_id?.let {
                    topicIds.add(it)
                }
            }

            albumViewModel.postFeedLongTextAlbum(
                feed.show_type ?: "square",
                feed.image_infos,
                topicIds,
                feed.fid,
                LongImageTextUrlConstant.PostAction.edit,
                binding.editContent.html,
                binding.editTitle.text.toString(),
                true
            )
        }
    }

    /**
     * Nothing is scheduled while the view model reports both parts empty, or while the initial
     * HTML is still loading. Removing the callback and posting it again makes this a debounce:
     * edits at 0 s, 1 s and 2 s produce a single save at 5 s. The runnable is posted on the title
     * view, so it runs on the main thread.
     */
    private fun postDelaySavedDraft() {
        if (mPostDraftViewModel.isTitleAndRichTextEmpty()) return
        if (requestingHtml) return
        binding.editTitle.removeCallbacks(delaySavedDraft)
        binding.editTitle.postDelayed(delaySavedDraft, MAX_DELAY_AUTO_SAVE_DURATION)
    }

    private var callFromEmotionInputDetector = false
    private fun hideSoftKeyboard() {
        DeviceUtils.hideSoftInput(requireContext(), binding.editTitle)
        DeviceUtils.hideSoftInput(requireContext(), binding.editContent)
    }

    private fun updateTitleRightStatus() {
        // The next button is enabled unless the title and the rich text are both empty.
        binding.header.titleRightText.isEnabled = !mPostDraftViewModel.isTitleAndRichTextEmpty()
    }

    override fun initData() {
        mEventParams = arguments?.getParcelable("data_event")
        // With no "data" argument, a new empty FeedData is used, so the feed is non-null after
        // this line.
        mPostDraftViewModel.feed = arguments?.getParcelable("data") ?: FeedData()
        // Feed details are requested only when an existing feed id is present.
        if (!mPostDraftViewModel.feed?.fid.isNullOrBlank()) {
            worldViewModel.getFeedDetail(mPostDraftViewModel.feed?.fid!!)
        }

        // The button state is set before the title is filled. The title watcher then updates it
        // again when setText changes the text.
        updateTitleRightStatus()
        binding.editTitle.setText(mPostDraftViewModel.feed?.content ?: "")

        requestRichHtml()
    }

    override fun initObserve() {
        super.initObserve()

        // The upload event is shared across the app. The formatted ossPath is written into the
        // current item for every event, whatever its state.
        WecoEventViewModel.getInstance().imageUploadEvent.observe(this) {
            mImageInfoItem?.ossPath = UrlUtils.formatPath(it.ossPath)

            LogUtils.d("imageUploadEvent", it.ossPath + " -> " + (mImageInfoItem?.ossPath))
            when (it.state) {
                UpdateState.ERROR -> {
                    ToastUtil.showSnackShortMessage(view, it.errorInfo)
                    uploadPhotoRichText = false
                }
                UpdateState.SUCCESS -> {
                    // Status 1 is set on any successful upload. The image goes into the body only
                    // when uploadPhotoRichText shows the upload came from this fragment's album
                    // pick.
                    mImageInfoItem?.status = 1//update image status
                    if (uploadPhotoRichText) {
                        binding.editContent.insertImage(mImageInfoItem?.ossPath ?: "", "")
                        uploadPhotoRichText = false
                    }
                }
                else -> {

                }
            }
        }


        // The progress dialog is dismissed whether the save succeeds or fails. On success, the
        // returned fid and draft info are kept and the header shows that the draft was saved.
        albumViewModel.feedPost.observe(this) {
            dismissProgressDialog()
            if (it.isSuccess) {
                it.response?.fid?.let { feedID ->
                    mPostDraftViewModel.feed?.fid = feedID
                }
                WecoEventViewModel.getInstance().getDraftInfoUpdateLiveData.postValue(it.response)
                binding.header.headerMiddleTitle.text = ResourcesUtils.getString(R.string.world_draft_saved)
            }
        }

        mPostDraftViewModel.getHtmlContentLiveData.observe(this) {
            dismissProgressDialog()
            // Clearing the flag lets autosave run again. The fetched HTML becomes both the editor
            // content and the feed's rich_content, so both match the loaded draft.
            requestingHtml = false
            binding.editContent.html = it
            mPostDraftViewModel.feed?.let { feed ->
                feed.rich_content = it
            }

            updateTitleRightStatus()
        }

        worldViewModel.listModeFeedDetail.observe(this) {

        }
    }

    private fun requestRichHtml() {
        // With no rich-text URL there is nothing to load, and autosave stays enabled. Otherwise a
        // progress dialog covers the fetch until the observer in initObserve dismisses it.
        if (mPostDraftViewModel.feed?.getRichTextUrl().isNullOrBlank()) { //no rich text to load
            requestingHtml = false
        } else {
            requestingHtml = true
            showProgressDialog()
            mPostDraftViewModel.getHtmlContent(mPostDraftViewModel.feed?.getRichTextUrl()!!)
        }
    }

    /**
     * Only the album request is handled. A missing or empty path list leaves all state unchanged,
     * and only the first path is used.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        when (requestCode) {
            REQUEST_ALBUM_CODE-> {
                val list = data?.getCharSequenceArrayListExtra("album_single_selected_cutpath")
                if (!list.isNullOrEmpty()) {
                    val url = list[0].toString()
                    uploadPhotoRichText = true
                    // The first pick creates the item. Later picks overwrite its url and call
                    // makeMd5 again on the same item instead of creating a new one.
                    if (mImageInfoItem == null) {
                        mImageInfoItem = ImageInfoItem(url = url).makeMd5()
                    } else {
                        mImageInfoItem?.url = url
                        mImageInfoItem?.makeMd5()
                    }
                    mImageInfoItem?.let { item ->
                        val arrayList = arrayListOf(item)
                        // The item is uploaded as a one-element list with the feed id, or "" for a
                        // draft that has no id yet. The result arrives through the
                        // imageUploadEvent observer in initObserve.
                        mPostDraftViewModel.uploadCoverImageToOss(arrayList, mPostDraftViewModel.feed?.fid ?: "")
                    }
                }
            }
        }
    }
}
