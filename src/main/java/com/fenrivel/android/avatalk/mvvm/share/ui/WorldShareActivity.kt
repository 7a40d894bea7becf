/*
 * Lets the user publish the ShareWorldModel received through the launching intent as a feed post,
 * with optional topic tags and, for women, a choice of where the post shows. initData stores the
 * intent extra in WorldShareViewModel and requests tags; the tags observer fills the tag list and
 * preselects the tag whose id is 0. Tag clicks in either list go through the shared selectedTags
 * list, which drives the selected-tags row. Publishing turns the two visibility flags and the tag
 * ids into a request, and a successful post closes the screen.
 */
package com.fenrivel.android.avatalk.mvvm.share.ui

import android.content.Context
import android.content.Intent
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.google.gson.Gson
import com.gyf.immersionbar.ImmersionBar
import com.fenrivel.android.avatalk.R
import com.fenrivel.android.avatalk.base.AvatalkBaseActivity
import com.fenrivel.android.avatalk.base.binding.viewbind.ActivityViewBinding
import com.fenrivel.android.avatalk.base.ext.clickWithTrigger
import com.fenrivel.android.avatalk.base.utils.DisplayUtils
import com.fenrivel.android.avatalk.base.utils.ToastUtil
import com.fenrivel.android.avatalk.databinding.ActivityWorldShareBinding
import com.fenrivel.android.avatalk.model.album.AlbumTagModel
import com.fenrivel.android.avatalk.mvvm.album.adapter.AlbumTagAdapter
import com.fenrivel.android.avatalk.mvvm.album.adapter.AlbumTagSelectedAdapter
import com.fenrivel.android.avatalk.mvvm.album.adapter.SpaceItemDecoration
import com.fenrivel.android.avatalk.mvvm.album.data.PublishTagsModel
import com.fenrivel.android.avatalk.mvvm.album.viewmodel.AlbumViewModel
import com.fenrivel.android.avatalk.mvvm.share.model.ShareWorldModel
import com.fenrivel.android.avatalk.mvvm.share.viewmodel.WorldShareViewModel
import com.fenrivel.android.avatalk.base.utils.DeviceUtils
import com.fenrivel.android.avatalk.utils.ResourcesUtils
import org.koin.androidx.viewmodel.ext.android.viewModel

class WorldShareActivity : AvatalkBaseActivity<Nothing>() {

    private val binding by ActivityViewBinding(ActivityWorldShareBinding::class.java, this)
    override fun resourceId(): Int = R.layout.activity_world_share
    override fun viewModelClass(): Nothing? = null

    private val worldShareViewModel: WorldShareViewModel by viewModel()
    private val albumViewModel: AlbumViewModel by viewModel()
    private val selectedTags = arrayListOf<AlbumTagModel>()
    private val selectedTagsAdapter by lazy { AlbumTagSelectedAdapter() }
    private val tagsAdapter by lazy { AlbumTagAdapter() }
    /**
     * The two visibility flags start true, and the click handlers never clear one while the other
     * is false, so at least one stays selected.
     */
    private var theZoneSelected = true
    private var squareSelected = true  // 广场



    companion object {
        const val INTENT_DATA = "data"

        fun start(context: Context?, shareWorldModel: ShareWorldModel) {
            context?.startActivity(
                Intent(context, WorldShareActivity::class.java)
                    .putExtra(INTENT_DATA, shareWorldModel)
            )
        }
    }

    override fun initView() {
        ImmersionBar.with(this)
            .statusBarDarkFont(true)
            .init()
        binding.vm = worldShareViewModel
        binding.selectedTags.run {
            layoutManager = LinearLayoutManager(context, RecyclerView.HORIZONTAL, false)
            addItemDecoration(SpaceItemDecoration(DisplayUtils.dp2px(5F), 0, false))
            adapter = selectedTagsAdapter
        }
        binding.tagList.run {
            layoutManager = LinearLayoutManager(context, RecyclerView.HORIZONTAL, false)
            addItemDecoration(SpaceItemDecoration(DisplayUtils.dp2px(5F), 0, false))
            adapter = tagsAdapter
        }
        // The visibility choice is shown only when isWoman() is true, which matches postFeed
        // sending the chosen location only in that case.
        binding.showArea.visibility = if (albumViewModel.isWoman()) View.VISIBLE else View.GONE
    }

    override fun initEvent() {
        binding.headerLeft.clickWithTrigger {
            onBackPressed()
        }
        // The event name depends on tag.isSelected as read after the local selection list has been
        // updated.
        tagsAdapter.onClickListener = { tag ->
            hideSoftInput()
            updateSelectedTagList(tag)
            if (tag.isSelected.get() == true) {
                onEvent("feed_cancel_label_click_event")
            } else {
                onEvent("feed_select_label_click_event")
            }
        }
        selectedTagsAdapter.onClickListener = { tag ->
            hideSoftInput()
            removeSelectedTagList(tag)
            onEvent("feed_cancel_label_click_event")
        }
        // Turning the zone option on always succeeds; turning it off is allowed only while the
        // square option is on, otherwise a snackbar asks the user to keep at least one.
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
                    ToastUtil.showSnackLongMessage(
                        binding.root,
                        ResourcesUtils.getString(R.string.album_pick_least_one)
                    )
                }
            }
        }

        // Mirrors the zone handler: the square option can be cleared only while the zone option is
        // still selected.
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
                    ToastUtil.showSnackLongMessage(
                        binding.root,
                        ResourcesUtils.getString(R.string.album_pick_least_one)
                    )
                }
            }
        }
        binding.tvPublish.clickWithTrigger {
            postFeed()
        }
    }

    override fun initData() {
        // A missing extra stores null in the view model, and postFeed then serializes that null.
        worldShareViewModel.mShareWorldModel.set(intent?.getParcelableExtra(INTENT_DATA))
        albumViewModel.doGetTags()

    }

    override fun initObserve() {
        super.initObserve()
        albumViewModel.getTags.observe(this) { model ->
            if (model.isSuccess) {
                val netListData = model.response?.topic_list
                if (netListData?.isNotEmpty() == true) {
                    val newListData = converTagList(netListData)
                    tagsAdapter.setData(newListData)
                    // The tag with id 0 is the default: it is added to the selection once and
                    // marked in the tag list.
                    newListData.find { it.tag_id == 0 }?.let {
                        defaultSelectedTagList(it)
                        tagsAdapter.setSelectedState(it)
                    }
                }
            }
        }

        // The progress dialog is dismissed on every result; on failure the screen stays open so
        // the user can publish again.
        albumViewModel.feedPost.observe(this) {
            dismissProgressDialog()
            if (it.isSuccess) {
                ToastUtil.showToast(com.fenrivel.android.avatalk.base.utils.ResourcesUtils.getStr(R.string.share_success))
                // The screen finishes 1000 ms after the success toast, so the toast has time to
                // appear before the screen closes.
                binding.tvPublish.postDelayed( {
                    finish()
                },1000)

            }
        }
    }

    /**
     * Builds the post from the current edit text, the visibility flags, the selected tag ids and
     * the shared model serialized as JSON; albumViewModel.feedPost reports the result.
     */
    private fun postFeed() {
        val text = worldShareViewModel.editTextField.get() ?: ""
        var feedShowLocationType = ""
        var feedType = "square"
        // Mapping: both selected gives "all", only the zone gives "woman", only the square gives
        // "square". Because one flag always stays true, the empty default is not reached through
        // the click handlers.
        if (theZoneSelected && squareSelected) {
            feedShowLocationType = "all"
        } else {
            if (theZoneSelected) {
                feedShowLocationType = "woman"
            }
            if (squareSelected) {
                feedShowLocationType = "square"
            }

        }
        // For users who are not women, feedType stays "square" whatever the flags say; for
        // example, zone on and square off sends "woman" only when isWoman() is true.
        if (albumViewModel.isWoman()) {
            feedType = feedShowLocationType
        }

        // Tag ids are sent in the order the tags were selected.
        val listTag = ArrayList<Int>()
        if (selectedTags.size > 0) {
            selectedTags.forEach {
                listTag.add(it.tag_id)
            }
        }
        showProgressDialog()
        val gson = Gson()
        // Gson writes the whole model as JSON; a null model becomes the text "null".
        val shareJson = gson.toJson(worldShareViewModel.mShareWorldModel.get())
        albumViewModel.postShareFeed(feedType, listTag, text, shareJson)
    }

    /**
     * Maps each server topic to a tag model, so topic_id becomes tag_id and topic_name becomes the
     * tag's name.
     */
    private fun converTagList(netListData: List<PublishTagsModel>): List<AlbumTagModel> {
        return arrayListOf<AlbumTagModel>().apply {
            netListData.forEach {
                add(AlbumTagModel(it.topic_id, it.topic_name))
            }
        }
    }

    /**
     * 移除已选中的tag
     * */
    private fun removeSelectedTagList(tag: AlbumTagModel) {
        // Matches by tag_id instead of identity, because the clicked item may be a different
        // instance from the one stored.
        selectedTags.find { it.tag_id == tag.tag_id }?.let {
            selectedTags.remove(it)
            selectedTagsAdapter.setData(selectedTags)
        }
        // The tag list is told to clear its mark even if the tag was not found in the selection.
        tagsAdapter.removeSelectedItem(tag)
    }

    private fun updateSelectedTagList(tag: AlbumTagModel) {
        // Inside apply, this is the matching stored tag or null, so the click toggles membership:
        // it adds the tag when absent and removes the stored copy when present.
        selectedTags.find { it.tag_id == tag.tag_id }.apply {
            if (this == null) {
                selectedTags.add(tag)
                // The adapter receives the same list instance after each change.
                selectedTagsAdapter.setData(selectedTags)
            } else {
                selectedTags.remove(this)
                selectedTagsAdapter.setData(selectedTags)
            }
        }
    }

    /**
     * 默认选中的tag加入已选列表（已存在则不重复添加）
     * */
    private fun defaultSelectedTagList(tag: AlbumTagModel) {
        selectedTags.find { it.tag_id == tag.tag_id }.apply {
            if (this == null) {
                selectedTags.add(tag)
                selectedTagsAdapter.setData(selectedTags)
            }
        }
    }

    /**
     * Called before every tag change so the keyboard for the title field closes when the user taps
     * a tag.
     */
    fun hideSoftInput() {
        binding.editTitle.let {
            DeviceUtils.hideSoftInput(this, it)
        }
    }

}
