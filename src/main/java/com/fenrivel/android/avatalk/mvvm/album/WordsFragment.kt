/*
 * Runs a text-post composer where the user types over a chosen background (a bundled drawable, a
 * remote image or an SVGA animation) and publishes it. Two Koin view models are shared with the
 * host activity. The words view model holds the text, the length label, the selected background
 * and the post result. The album view model supplies tags and server backgrounds through
 * getReleaseTags. initData sets length limits and requests tags, and the getTags observer fills
 * tagsData and bgImagesData before convertBgModel selects index 1, which fires the selectedBg
 * observer that draws the background and picks one of the two edit fields. A post with filter
 * status 0 posts a success UploadProgressEvent on EventBus and finishes the activity.
 */
package com.fenrivel.android.avatalk.mvvm.album

import android.graphics.Color
import android.os.Bundle
import android.text.InputFilter
import android.text.Spannable
import android.text.SpannableString
import android.text.SpannedString
import android.text.style.AbsoluteSizeSpan
import android.view.Gravity
import android.view.View
import android.widget.EditText
import androidx.annotation.ColorRes

import com.gyf.immersionbar.ImmersionBar
import com.fenrivel.android.avatalk.R
import com.fenrivel.android.avatalk.base.AvatalkBaseFragment
import com.fenrivel.android.avatalk.base.AvatalkBaseViewModel
import com.fenrivel.android.avatalk.base.binding.databind.FragmentDataBinding
import com.fenrivel.android.avatalk.base.ext.clickWithTrigger
import com.fenrivel.android.avatalk.base.manager.SvgaPlayManager
import com.fenrivel.android.avatalk.base.thinkdata.ThinkDataManager
import com.fenrivel.android.avatalk.base.utils.DisplayUtils
import com.fenrivel.android.avatalk.base.utils.LogUtils
import com.fenrivel.android.avatalk.base.utils.ResourcesUtils
import com.fenrivel.android.avatalk.base.utils.ToastUtil
import com.fenrivel.android.avatalk.base.utils.glide.GlideUtil
import com.fenrivel.android.avatalk.databinding.FragmentLayoutWordsBinding
import com.fenrivel.android.avatalk.mvvm.album.data.BackGroundItem
import com.fenrivel.android.avatalk.mvvm.album.data.PublishWordsBgModel
import com.fenrivel.android.avatalk.mvvm.album.model.UploadProgressEvent
import com.fenrivel.android.avatalk.mvvm.album.model.UploadState
import com.fenrivel.android.avatalk.mvvm.album.viewmodel.AlbumViewModel
import com.fenrivel.android.avatalk.mvvm.album.viewmodel.WordsViewModel
import com.fenrivel.android.avatalk.user.UserInfoManager
import com.fenrivel.android.avatalk.utils.SvgaHelper
import com.opensource.svgaplayer.SVGADrawable
import com.opensource.svgaplayer.SVGAParser
import com.opensource.svgaplayer.SVGAVideoEntity

import org.greenrobot.eventbus.EventBus
import org.jetbrains.anko.backgroundDrawable
import org.jetbrains.anko.backgroundResource
import org.jetbrains.anko.hintTextColor
import org.jetbrains.anko.textColor
import org.jetbrains.anko.sdk27.coroutines.onFocusChange
import org.koin.androidx.viewmodel.ext.android.sharedViewModel

class WordsFragment : AvatalkBaseFragment(){
    companion object {
        /**
         * Attaches an empty Bundle as arguments, so the fragment takes no parameters from its
         * creator.
         */
        fun newInstance(): WordsFragment {
            val args = Bundle()

            val fragment = WordsFragment()
            fragment.arguments = args
            return fragment
        }
    }

    /**
     * Decodes SVGA backgrounds from URLs or assets. It stays null if initView runs without a
     * context, and then every SVGA branch in the selectedBg observer is skipped through
     * mSVGAParser?.let.
     */
    var mSVGAParser: SVGAParser? = null

    /**
     * sharedViewModel scopes both view models to the host activity, so other fragments of that
     * activity see the same instances and LiveData.
     */
    private val wordsViewModel: WordsViewModel by sharedViewModel()
    private val albumViewModel: AlbumViewModel by sharedViewModel()

    private val binding by FragmentDataBinding(FragmentLayoutWordsBinding::class.java, this)

    override fun setStateViewModel(): AvatalkBaseViewModel {
        return wordsViewModel
    }

    override fun resourceId(): Int {
        return R.layout.fragment_layout_words
    }

    /**
     * Applies a white status bar with dark icons, but only while the fragment is attached to an
     * activity.
     */
    fun setImmersionBar() {
        activity?.let {
            ImmersionBar.with(this).statusBarColor(R.color.white)
                .statusBarDarkFont(true).init()
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Gives the layout's data-binding expressions their view model; this must happen before
        // the bound views read vm.
        binding.vm = wordsViewModel
    }

    override fun initView() {
        context?.let {
            // Reuses the parser held by SvgaPlayManager when there is one, and builds a new one
            // bound to this context only when it is null.
            mSVGAParser = SvgaPlayManager.INSTANCE.svgaParser
            if (mSVGAParser == null) {
                mSVGAParser = SVGAParser(it)
            }
        }

        //清空视图
        binding.svgaBg.setClearsAfterDetached(true)

        // The status bar is white, and ImmersionBar picks the icon shade automatically.
        ImmersionBar.with(this).statusBarColor(R.color.white)
            .autoStatusBarDarkModeEnable(true).init()

        // Makes the background view square by setting its height to the window width; for example,
        // a 1080 px wide window gives a 1080 px tall background.
        val layoutParams = binding.svgaBg.layoutParams
        layoutParams.height = DisplayUtils.getWindowWidth()
        binding.svgaBg.layoutParams = layoutParams

        // Caps the auto-size editor at the background's height so typed text cannot grow past it.
        binding.etContent.maxHeight = layoutParams.height
        // Both editors start with the same hint text at 14 dp.
        initHintText(false, binding.etContent)
        initHintText(true, binding.etContentMax)

        // The women zone, square and divider are shown only when isWoman is true, and are removed
        // from layout (GONE) otherwise.
        if (wordsViewModel.isWoman()) {
            binding.womenZone.visibility = View.VISIBLE
            binding.square.visibility = View.VISIBLE
            binding.divideBlock.visibility = View.VISIBLE
        } else {
            binding.womenZone.visibility = View.GONE
            binding.square.visibility = View.GONE
            binding.divideBlock.visibility = View.GONE
        }
    }

    override fun initObserve() {
        // Recomputes the length label on every text change. Long-feed users get
        // feed_limit_big_tip, and once the text reaches 400 characters the view model is switched
        // to the normal-mode background. For example, 450 characters gives a label formatted with
        // 450 plus a setNomalModeBg call. Other users get feed_limit_tip; initData caps their
        // input at 400 characters.
        wordsViewModel.content.observe(this) {
            val userRoleListInfo = UserInfoManager.getInstance().userRoleListInfo
            if (userRoleListInfo?.longfeed == true) {
                wordsViewModel.contentLength.value = ResourcesUtils.getString(R.string.feed_limit_big_tip, it.length)
                if (it.length >= 400) {
                    wordsViewModel.setNomalModeBg()
                }
            } else {
                wordsViewModel.contentLength.value = ResourcesUtils.getString(R.string.feed_limit_tip, it.length)
            }
        }

        // true shows the auto-size editor etContent, and false shows the full-size editor
        // etContentMax.
        wordsViewModel.autoSizeMode.observe(this) {
            if (it) {
                autoSizeMode()
            } else {
                nomalMode()
            }
        }

        // Renders each selected background. A running animation is stopped first so the previous
        // SVGA does not keep playing over the new choice.
        wordsViewModel.selectedBg.observe(this) { model ->
            //取消动画和清空视图
            if (binding.svgaBg.isAnimating) {
                binding.svgaBg.stopAnimation(true)
            }

            // A blank entry gets the white rounded drawable and the normal editor. Any other entry
            // switches to the auto-size editor and prefers a bundled drawable. An imageResId of -1
            // means there is none, so the remote image is loaded with Glide after a 50 ms delay,
            // and a null drawable from the callback leaves the background unchanged.
            if (model.isBlank) {
                binding.svgaBg.backgroundResource = R.drawable.bg_round_rectangle_white
                nomalMode()
            } else {
                autoSizeMode()
                if (model.imageResId != -1) {
                    binding.svgaBg.backgroundResource = model.imageResId
                } else {
                    binding.svgaBg.postDelayed({
                        context?.let {
                            GlideUtil.loadBigImage(
                                it,
                                model.imageUrl,
                                loadCallback = { drawable ->
                                    drawable?.run {
                                        binding.svgaBg.backgroundDrawable = drawable
                                    }
                                })
                        }
                    }, 50)
                }
            }

            //字体颜色
            model.font_color.let { fontColor ->
                if (fontColor.isNullOrEmpty()) {
                    // A null or empty font_color falls back to black for the text, the hint and
                    // the limit tip. Otherwise Color.parseColor is used, and it throws
                    // IllegalArgumentException for a string it cannot parse.
                    binding.etContent.textColor = Color.parseColor("#000000")
                    binding.etContent.hintTextColor = Color.parseColor("#000000")
                    binding.inputLimitTip.textColor = Color.parseColor("#000000")
                } else {
                    binding.etContent.textColor = Color.parseColor(fontColor)
                    binding.inputLimitTip.textColor = Color.parseColor(fontColor)
                    binding.etContent.hintTextColor = Color.parseColor(fontColor)
                }
            }

            // A bundled asset animation (svgaResId) takes priority. The remote svgaUrl is decoded
            // only when svgaResId is null or empty. Decoding is asynchronous: on completion the
            // animation is set as the image drawable over the static background and started.
            if (model.svgaResId.isNullOrEmpty()) {
                model.svgaUrl?.let { svgaUrl ->
                    if (svgaUrl.isNotEmpty()) {
                        mSVGAParser?.let {
                            // The URL is passed through SvgaHelper.parseSvgaUrl before decoding,
                            // so the parser gets that form and not the raw server value.
                            val parseSvgaUrl = SvgaHelper.parseSvgaUrl(svgaUrl)
                            it.decodeFromURL(parseSvgaUrl,  object : SVGAParser.ParseCompletion {
                                override fun onComplete(videoItem: SVGAVideoEntity) {
                                    val drawable = SVGADrawable(videoItem)
                                    binding.svgaBg?.setImageDrawable(drawable)
                                    binding.svgaBg?.startAnimation()
                                }

                                // A decode error is ignored, so the static background set above
                                // stays on screen.
                                override fun onError() {

                                }
                            })
                        }
                    }
                }
            } else if (model.svgaResId!!.isNotEmpty()) {
                // Decodes the named file from the app's assets, for example svga_publish_5.svga
                // for the 05_jasmine_flower entry.
                mSVGAParser?.let {
                    it.decodeFromAssets(model.svgaResId!!, object : SVGAParser.ParseCompletion {
                        override fun onComplete(videoItem: SVGAVideoEntity) {
                            val drawable = SVGADrawable(videoItem)
                            binding.svgaBg?.setImageDrawable(drawable)
                            binding.svgaBg?.startAnimation()
                        }

                        override fun onError() {

                        }
                    })
                }
            }
        }

        // Each emission shows a snackbar; the message is formatted with a limit of 3 tags.
        wordsViewModel.selectTagLimit.observe(this) {
            ToastUtil.showSnackLongMessage(binding.root, ResourcesUtils.getString(R.string.album_tag_max_select_count, 3))
        }

        // Shown when the view model reports that no publish type was picked.
        wordsViewModel.publishTypeError.observe(this) {
            ToastUtil.showSnackLongMessage(binding.root, ResourcesUtils.getStr(R.string.album_pick_least_one))
        }

        // Both branches report world_publish_feed with the moment type, success flag, filter flag
        // and source. Both cast the host to AlbumHomeActivity, so one must be hosting the fragment
        // when a result arrives.
        wordsViewModel.feedPost.observe(this) {
            if (it.isSuccess) {
                ThinkDataManager.getInstance().onEvent("world_publish_feed",
                    mapOf("type" to albumViewModel.momentType,
                        "is_success" to true,
                        "is_filter" to albumViewModel.isFiltered,
                        "is_me" to (activity as AlbumHomeActivity).isFromTopicFlag(),
                        "source" to (activity as AlbumHomeActivity).getFromResourceScene()))

                // A successful call with a null response sends only the analytics event.
                it.response?.run {
                    val content = wordsViewModel.content.value
                    val backgroundThumb = wordsViewModel.selectedBg.value?.background_thumb
                    // filter_status 0 posts a success event carrying fid, text and thumbnail, then
                    // closes the screen. Any other status posts a failure event and shows
                    // filter_tips, and the screen stays open so the user can edit the text.
                    if (this.filter_status == 0) {
                        EventBus.getDefault().post(UploadProgressEvent(this.fid, content, backgroundThumb, UploadState.TEXT_FEED_SUCCESS))
                        activity?.finish()
                    } else {
                        EventBus.getDefault().post(UploadProgressEvent(this.fid, content, backgroundThumb, UploadState.TEXT_FEED_FAILURE))
                        ToastUtil.showSnackLongMessage(binding.root, it.response?.filter_tips)
                    }
                }
            } else {
                ThinkDataManager.getInstance().onEvent("world_publish_feed",
                    mapOf("type" to albumViewModel.momentType, "is_success" to false,
                        "is_me" to (activity as AlbumHomeActivity).isFromTopicFlag(),
                        "source" to (activity as AlbumHomeActivity).getFromResourceScene(),
                        "is_filter" to albumViewModel.isFiltered))

                // showError is shown as the snackbar text for a failed post.
                ToastUtil.showSnackLongMessage(binding.root, it.showError)
            }
        }

        // Fills tags and backgrounds from the release-tags response. The topic id comes from the
        // host's topic detail, or is 0 when the host is not an AlbumHomeActivity or has no topic.
        albumViewModel.getTags.observe(this) {
            if (it.isSuccess) {
                val topicId = if (activity is AlbumHomeActivity) {
                    (activity as AlbumHomeActivity).getTopicDetailInfo()?.topic_id ?: 0
                } else {
                    0
                }

                // tagsData is replaced, not appended to. The first tag whose topic_id equals
                // topicId is selected through tagsItemClick, so a composer opened from a topic
                // starts with that tag chosen. When no tag matches, nothing is selected.
                it?.response?.topic_list?.let { value1 ->
                    wordsViewModel.tagsData?.clear()
                    wordsViewModel.tagsData?.addAll(value1)

                    //有选中数据
                    value1.firstOrNull {
                        it.topic_id == topicId
                    }?.run {
                        wordsViewModel.tagsItemClick(this)
                    }
                }

                // With no server backgrounds the list is hidden and convertBgModel is never
                // called, so no background is selected on this path.
                if (it.response?.backgrounds.isNullOrEmpty()) {
                    binding.rvBgList.visibility = View.GONE
                } else {
                    convertBgModel(it.response?.backgrounds)
                    if (it.response?.backgrounds.isNullOrEmpty()) {
                        binding.rvBgList.visibility = View.GONE
                        val layoutParams = binding.svgaBg.layoutParams
                        // Sets the height to two thirds of the window width; for example, a 1080
                        // px window gives 720 px.
                        layoutParams.height = DisplayUtils.getWindowWidth() * 2 / 3
                        binding.svgaBg.layoutParams = layoutParams
                    } else {
                        binding.rvBgList.visibility = View.VISIBLE
                    }
                }
            }
        }
    }

    override fun initEvent() {
        // The line-count listener only logs the line count, visibility and length.
        binding.etContent.setLinesChangeListener {
            LogUtils.d(
                "lineCount: ${binding.etContent.lineCount}/${it}  visibility:${binding.etContent.visibility} length:${binding.etContent.length()}"
            )
        }

        // Clears the hint while the editor has focus and rebuilds it when focus leaves. Because
        // the hint is rebuilt and not saved, it always returns to the default text and size.
        binding.etContent.onFocusChange { view, hasFocus ->
            if (hasFocus && view is EditText) {
                view.hint = ""
            } else {
                if (view is EditText) {
                    initHintText(false, view)
                }
            }
        }

        // Does the same for the full-size editor.
        binding.etContentMax.onFocusChange { view, hasFocus ->
            if (hasFocus && view is EditText) {
                view.hint = ""
            } else {
                if (view is EditText) {
                    initHintText(true, view)
                }
            }
        }

        // clickWithTrigger wraps the handler. The post result comes back through the feedPost
        // observer, not from this call.
        binding.btnPost.clickWithTrigger {
            wordsViewModel.postFeed()
            onEvent("feed_publish_click_event")
        }

        // Reports the close click before finishing the activity.
        binding.btnClose.clickWithTrigger {
            onEvent("feed_word_close_click_event")
            activity?.finish()
        }
    }

    /**
     * Switches to the full-size editor only when the auto-size one is visible, so repeated calls
     * do nothing. etContent becomes INVISIBLE and keeps its layout space. Text is anchored at the
     * top start corner.
     */
    private fun nomalMode() {
        if (binding.etContent.visibility == View.VISIBLE) {
            binding.etContent.visibility = View.INVISIBLE
            binding.etContentMax.visibility = View.VISIBLE

            binding.etContentMax.gravity = Gravity.START or Gravity.TOP
            // With existing text, the editor takes focus and after 100 ms the cursor goes to the
            // end. For 12 characters, setSelection(12) runs once the newly shown view has been
            // posted to.
            if (wordsViewModel.content.value?.length?:0 > 0) {
                binding.etContentMax.requestFocus()

                binding.etContentMax.postDelayed({
                    binding.etContentMax.setSelection(wordsViewModel.content.value?.length?:0)
                }, 100)
            }
        }
    }

    /**
     * This mirrors nomalMode. It acts only when etContent is not visible, and hides etContentMax
     * with GONE so it takes no space.
     */
    private fun autoSizeMode() {
        if (binding.etContent.visibility != View.VISIBLE) {
            binding.etContent.visibility = View.VISIBLE
            binding.etContentMax.visibility = View.GONE

            if (wordsViewModel.content.value?.length?:0 > 0) {
                binding.etContent.requestFocus()

                binding.etContent.postDelayed({
                    binding.etContent.setSelection(wordsViewModel.content.value?.length?:0)
                }, 100)
            }
        }
    }

    /**
     * Builds the hint from hint_feed_post_words with an AbsoluteSizeSpan of 14 in dip units over
     * the whole string. It is wrapped in an immutable SpannedString before being set.
     */
    private fun initHintText(isDefaultEdit: Boolean, view: EditText, @ColorRes colorRes: Int = R.color.white) {
        val str = ResourcesUtils.getStr(R.string.hint_feed_post_words)
        val ss = SpannableString(str)

        if (isDefaultEdit) {
            ss.setSpan(AbsoluteSizeSpan(14, true), 0, ss.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        } else {
            ss.setSpan(AbsoluteSizeSpan(14, true), 0, ss.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        }

        view.hint = SpannedString(ss)
    }

    /**
     * A null longfeed flag counts as false. Both editors get the same length filter: 2000
     * characters for long-feed users and 400 otherwise. Extra characters typed or pasted are cut
     * by InputFilter.LengthFilter.
     */
    override fun initData() {
        UserInfoManager.getInstance().userRoleListInfo?.longfeed.let {
            wordsViewModel.checkIsLongFeed(it?:false)
            if (it == true) {
                binding.etContent.filters = arrayOf(InputFilter.LengthFilter(2000))
                binding.etContentMax.filters = arrayOf(InputFilter.LengthFilter(2000))
            } else {
                binding.etContent.filters = arrayOf(InputFilter.LengthFilter(400))
                binding.etContentMax.filters = arrayOf(InputFilter.LengthFilter(400))
            }
        }

        // Starts the request whose result arrives at the getTags observer, which in turn selects
        // the first background.
        albumViewModel.getReleaseTags()
    }

    override fun lazyLoadData() {

    }

    /**
     * Rebuilds the background list. Index 0 is always the blank entry with black text, and each
     * server item follows in server order.
     */
    private fun convertBgModel(bgItems: List<BackGroundItem>?) {
        wordsViewModel.bgImagesData?.clear()

        //默认选择:空白想发首次填充数据
        wordsViewModel.bgImagesData.add(
            PublishWordsBgModel(
                imageResId = R.drawable.bg_publish_blank,
                font_color = "#000000",
                isBlank = true
            )
        )

        // Known ids get a bundled drawable, so the selectedBg observer shows it in place of
        // imageUrl. Ids 05 to 08 also get an asset SVGA name that takes priority over svgaUrl. An
        // unknown id keeps the remote url and svga. For example, [01_cat, 99_x] becomes [blank,
        // cat drawable, 99_x from url], and index 1 (cat) is selected.
        bgItems?.forEach {
            when (it.id) {
                "02_love" -> {
                    wordsViewModel.bgImagesData.add(
                        PublishWordsBgModel(
                            it.id,
                            imageResId = R.drawable.bg_publish_02_love,
                            imageUrl = it.url,
                            svgaUrl = it.svga,
                            font_color = it.font_color,
                            background_thumb = it.thumb
                        )
                    )
                }
                "01_cat" -> {
                    wordsViewModel.bgImagesData.add(
                        PublishWordsBgModel(
                            it.id,
                            imageResId = R.drawable.bg_publish_01_cat,
                            imageUrl = it.url,
                            svgaUrl = it.svga,
                            font_color = it.font_color,
                            background_thumb = it.thumb
                        )
                    )
                }
                "04_sky" -> {
                    wordsViewModel.bgImagesData.add(
                        PublishWordsBgModel(
                            it.id,
                            imageResId = R.drawable.bg_publish_04_sky,
                            imageUrl = it.url,
                            svgaUrl = it.svga,
                            font_color = it.font_color,
                            background_thumb = it.thumb
                        )
                    )
                }
                "03_technology_line" -> {
                    wordsViewModel.bgImagesData.add(
                        PublishWordsBgModel(
                            it.id,
                            imageResId = R.drawable.bg_publish_03_technology_line,
                            imageUrl = it.url,
                            svgaUrl = it.svga,
                            font_color = it.font_color,
                            background_thumb = it.thumb
                        )
                    )
                }
                "05_jasmine_flower" -> {
                    wordsViewModel.bgImagesData.add(
                        PublishWordsBgModel(
                            it.id,
                            imageResId = R.drawable.bg_publish_05_jasmine_flower,
                            imageUrl = it.url,
                            svgaResId = "svga_publish_5.svga",
                            svgaUrl = it.svga,
                            font_color = it.font_color,
                            background_thumb = it.thumb
                        )
                    )
                }
                "06_desert" -> {
                    wordsViewModel.bgImagesData.add(
                        PublishWordsBgModel(
                            it.id,
                            imageResId = R.drawable.bg_publish_06_desert,
                            imageUrl = it.url,
                            svgaUrl = it.svga,
                            svgaResId = "svga_publish_6.svga",
                            font_color = it.font_color,
                            background_thumb = it.thumb
                        )
                    )
                }
                "07_loveing" -> {
                    wordsViewModel.bgImagesData.add(
                        PublishWordsBgModel(
                            it.id,
                            imageResId = R.drawable.bg_publish_07_loveing,
                            imageUrl = it.url,
                            svgaUrl = it.svga,
                            svgaResId = "svga_publish_7.svga",
                            font_color = it.font_color,
                            background_thumb = it.thumb
                        )
                    )
                }
                "08_light" -> {
                    wordsViewModel.bgImagesData.add(
                        PublishWordsBgModel(
                            it.id,
                            imageResId = R.drawable.bg_publish_08_light,
                            imageUrl = it.url,
                            svgaUrl = it.svga,
                            svgaResId = "svga_publish_8.svga",
                            font_color = it.font_color,
                            background_thumb = it.thumb
                        )
                    )
                }
                else -> wordsViewModel.bgImagesData.add(
                    PublishWordsBgModel(
                        it.id,
                        imageUrl = it.url,
                        svgaUrl = it.svga,
                        font_color = it.font_color,
                        background_thumb = it.thumb
                    )
                )
            }
        }

        //默认选中索引1(首个非空白背景)
        setSelectIndex(1)
    }

    //默认选中一个索引项
    private fun setSelectIndex(index: Int) {
        // This needs more than index entries. With index 1, the blank entry plus one server
        // background gives size 2, and since 2 > 1 is true the first server background is
        // selected.
        if (wordsViewModel.bgImagesData.size > index) {
            // Passes the entry to selectBg; the selectedBg observer renders whatever the view
            // model then publishes.
            wordsViewModel.bgImagesData[index].run {
                wordsViewModel.selectBg(this)
            }
        }
    }
}
