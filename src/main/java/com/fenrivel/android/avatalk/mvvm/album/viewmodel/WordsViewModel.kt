/*
 * Backs a text-post composer screen: it holds the typed content, the chosen background card, up to
 * three topic tags and two destination toggles, and turns them into a request for
 * repository.postFeed, whose result arrives in feedPost. Background choice is single-select:
 * selectBg clears every selected flag in bgImagesData before marking one. Switching to normal mode
 * remembers the current card and picks the first one, and switching back restores the remembered
 * card. Turning auto-size off records the content length at that moment, and canAutoSize compares
 * later lengths against that record.
 */
package com.fenrivel.android.avatalk.mvvm.album.viewmodel

import androidx.databinding.ObservableArrayList
import androidx.databinding.ObservableField
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData

import com.androidnetworking.retrofit.ListModel
import com.kunminx.architecture.ui.callback.UnPeekLiveData
import com.fenrivel.android.avatalk.R
import com.fenrivel.android.avatalk.base.AvatalkBaseAdapter
import com.fenrivel.android.avatalk.base.AvatalkBaseViewModel
import com.fenrivel.android.avatalk.base.ext.trimMiddle
import com.fenrivel.android.avatalk.mvvm.album.data.PostFeedResponseModel
import com.fenrivel.android.avatalk.mvvm.album.data.PublishTagsModel
import com.fenrivel.android.avatalk.mvvm.album.data.PublishWordsBgModel
import com.fenrivel.android.avatalk.mvvm.album.data.request.PostFeedRequestParams
import com.fenrivel.android.avatalk.mvvm.album.domain.PublishRepository
import com.fenrivel.android.avatalk.user.UserInfoManager
import com.fenrivel.android.avatalk.utils.ResourcesUtils

class WordsViewModel(private val repository: PublishRepository) : AvatalkBaseViewModel() {
    val userGender = ObservableField("man")
    var content = MutableLiveData<String>()
    /**
     * The counter starts at zero with the normal limit text; checkIsLongFeed swaps in the
     * long-post limit text and resets the count to zero.
     */
    var contentLength = MutableLiveData<String>(ResourcesUtils.getString(R.string.feed_limit_tip, "0"))

    /**
     * -1表示不需要处理
     */
    var contentLengthOfChangeMode = MutableLiveData(-1)
    var bgImagesData = ObservableArrayList<PublishWordsBgModel>()
    var tagsData = ObservableArrayList<PublishTagsModel>()
    var selectedTags = ObservableArrayList<PublishTagsModel>()
    var checkedPostToWomenZone = ObservableField(true)
    var checkedPostToSquare = ObservableField(true)
    private var _autoSizeMode = MutableLiveData(false)
    val autoSizeMode: LiveData<Boolean> get() = _autoSizeMode
    private var _selectedBg = MutableLiveData<PublishWordsBgModel>()
    val selectedBg: LiveData<PublishWordsBgModel> get() = _selectedBg
    private var _lastSelectedBg = MutableLiveData<PublishWordsBgModel>()
    val lastSelectedBg: LiveData<PublishWordsBgModel> get() = _lastSelectedBg
    private var _selectTagLimit = MutableLiveData<Boolean>()
    val selectTagLimit: LiveData<Boolean> get() = _selectTagLimit
    private var _publishTypeError = MutableLiveData<Boolean>()
    val publishTypeError: LiveData<Boolean> get() = _publishTypeError

    private var _feedPost = UnPeekLiveData<ListModel<PostFeedResponseModel>>()
    val feedPost: UnPeekLiveData<ListModel<PostFeedResponseModel>> get() = _feedPost


    fun checkIsLongFeed(isLongFeed: Boolean) {
        contentLength.value = if (isLongFeed) {
            ResourcesUtils.getString(R.string.feed_limit_big_tip, "0")
        } else {
            ResourcesUtils.getString(R.string.feed_limit_tip, "0")
        }
    }

    fun setAutoSizeMode(autoSize: Boolean) {
        // A length that is already recorded is kept, because this method only writes when the
        // stored value is negative or null.
        if ((contentLengthOfChangeMode.value ?: -1) < 0) {
            //仅在真的为true->false的时候才处理到这里，其他都没必要处理~
            if (autoSizeMode.value == true && !autoSize) {
                // Null content stores null, which the `?: -1` checks then treat the same as -1,
                // meaning nothing recorded.
                contentLengthOfChangeMode.value = content.value?.length
            }
        }
        // The check above must read the old mode before this update, or the true-to-false switch
        // could not be detected.
        _autoSizeMode.value = autoSize
    }

    fun selectBg(publishWordsBgModel: PublishWordsBgModel) {
        // Clearing first leaves at most one selected card among the list items.
        reverseBgImagesData()
        publishWordsBgModel.selected.set(true)
        _selectedBg.value = publishWordsBgModel
    }

    /*
    * 选取第一个为默认样式
    * */
    fun setNomalModeBg() {
        if (bgImagesData.isNotEmpty()) {
            // The current card is saved before switching to index 0 so that setAutoSizeModeBg can
            // bring it back.
            _lastSelectedBg.value = selectedBg.value
            selectBg(bgImagesData[0]!!)
        }
    }

    fun setAutoSizeModeBg() {
        // With nothing saved, for example when normal mode was never entered, this does nothing.
        lastSelectedBg.value?.let {
            selectBg(it)
        }
    }

    /**
     * Returns false only when a length is recorded and the content has reached it. With 120
     * recorded, 130 characters gives false and 100 gives true; with -1 or null recorded it is
     * always true.
     */
    fun canAutoSize() = if ((contentLengthOfChangeMode.value ?: -1) >= 0 && (content.value?.length
            ?: 0) >= (contentLengthOfChangeMode.value ?: -1)
    ) {
        false
    } else {
        true
    }

    fun reverseBgImagesData() {
        bgImagesData.forEach {
            it?.let { currentModel ->
                if (currentModel.selected.get()) {
                    currentModel.selected.set(false)
                }
            }
        }
    }


    /**
     * Brings selectedTags into line with the tag's select flag; the contains checks stop
     * duplicates, and a null flag leaves the list unchanged.
     */
    fun postSelectTags(tagModel: PublishTagsModel) {
        tagModel.select.get()?.let {
            if (it) {
                if (!selectedTags.contains(tagModel)) {
                    selectedTags.add(tagModel)
                }
            } else {
                if (selectedTags.contains(tagModel)) {
                    selectedTags.remove(tagModel)
                }
            }
        }
    }

    fun tagsItemClick(bean: PublishTagsModel) {
        bean.select.get()?.let {
            // Only adding a fourth tag is refused; deselecting is still allowed. The `return`
            // leaves tagsItemClick entirely, so postSelectTags is skipped as well.
            if (!it && selectedTags.size >= 3) {
                _selectTagLimit.postValue(true)
                return
            }
            // `it` still holds the old state, so true here means the tag was just cancelled.
            bean.select.set(!it)
            if (it) {
                onEvent("feed_cancel_label_click_event")
            } else {
                onEvent("feed_select_label_click_event")
            }
        }

        // Runs after the toggle, so the list follows the new flag.
        postSelectTags(bean)
    }

    inner class PublishWordsBgItemClickListener : AvatalkBaseAdapter.OnItemClickListener<PublishWordsBgModel> {
        override fun onItemClick(bean: PublishWordsBgModel) {
            selectBg(bean)
        }

    }

    inner class PublishTagsItemClickListener : AvatalkBaseAdapter.OnItemClickListener<PublishTagsModel> {
        override fun onItemClick(bean: PublishTagsModel) {
            tagsItemClick(bean)
        }

    }

    private val publishWordsBgItemClickListener = PublishWordsBgItemClickListener()
    private val publishTagsItemClickListener = PublishTagsItemClickListener()
    fun getPublishWordsBgItemClickListener() = publishWordsBgItemClickListener
    fun getPublishTagsItemClickListener() = publishTagsItemClickListener


    fun postToWomenZoneClick() {
        // Blocks switching the women zone off while the square is already off, so at least one
        // destination stays checked; the error LiveData fires instead of the toggle.
        if (checkedPostToWomenZone.get() != null && checkedPostToSquare.get() != null && checkedPostToWomenZone.get()!! && !checkedPostToSquare.get()!!) {
            _publishTypeError.postValue(true)
        } else {
            checkedPostToWomenZone.get()?.let { checkedPostToWomenZone.set(!it) }
            onEvent("feed_post_to_ladies_click_event")
        }
    }

    fun postToSquareClick() {
        // Same rule from the other side: with square on and women zone off, switching square off
        // is refused.
        if (checkedPostToSquare.get() != null && checkedPostToWomenZone.get() != null && checkedPostToSquare.get()!! && !checkedPostToWomenZone.get()!!) {
            _publishTypeError.postValue(true)
        } else {
            checkedPostToSquare.get()?.let { checkedPostToSquare.set(!it) }
            onEvent("feed_post_to_world_click_event")
        }
    }

    fun postFeed() {
        var feedType = "ordinary"
        // A non-blank selected card makes this a "card" post carrying its background code;
        // otherwise the post is "ordinary" and the card name is empty.
        val cardName = if (_selectedBg.value != null && !_selectedBg.value!!.isBlank) {
            feedType = "card"
            _selectedBg.value!!.background_code ?: ""
        } else {
            ""
        }
        onEvent("feed_word_moment_event")
        // The toggles only count for women. Any other user always posts "square", and a woman with
        // both toggles on gets "all".
        val postType = if (checkedPostToWomenZone.get()!! && checkedPostToSquare.get()!! && isWoman()) {
            onEvent("feed_publish_all_event")
            "all"
        } else if (checkedPostToSquare.get()!! && !checkedPostToWomenZone.get()!! && isWoman()) {
            onEvent("feed_publish_world_event")
            "square"
        } else if (checkedPostToWomenZone.get()!! && !checkedPostToSquare.get()!! && isWoman()) {
            onEvent("feed_publish_lady_event")
            "woman"
        } else {
            "square"
        }
        // Topic ids are sent in the order the tags were selected.
        val tags = arrayListOf<Int>()
        for (t in selectedTags) {
            tags.add(t.topic_id)
        }
        // Null content is sent as an empty string.
        val usefulContent = content.value?.let { it.trimMiddle() } ?: ""
        PostFeedRequestParams(0, null, usefulContent, feedType, postType, cardName, tags).let {
            // The repository gets this ViewModel and _feedPost, and the response is delivered
            // through _feedPost, which the screen observes as feedPost.
            repository.postFeed(this, it, _feedPost)
        }
    }

    fun isWoman(): Boolean {
        // Returns true only when UserInfoManager reports the gender value 2.
        return UserInfoManager.getInstance().getGender() == 2
    }

}
