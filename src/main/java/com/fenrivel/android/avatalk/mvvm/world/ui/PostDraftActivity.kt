/*
 * Shows the current user's rich-text drafts in a list and lets them open, select and delete
 * drafts. The list is loaded through WorldViewModel.getFeedList at start, on pull-to-refresh and
 * whenever a draft-update event arrives, and each successful result replaces the adapter contents.
 * The manage button flips editMode, whose setter pushes the mode into the adapter and updates the
 * title bar and the bottom buttons. Deletion sends the selected fids to LongImageTextViewModel,
 * and rows are removed from the adapter only after a successful result. Back leaves edit mode
 * before it closes the screen, and a successful rich-text post closes it.
 */
package com.fenrivel.android.avatalk.mvvm.world.ui

import android.content.Context
import android.content.Intent
import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.gyf.immersionbar.ImmersionBar
import com.fenrivel.android.avatalk.R
import com.fenrivel.android.avatalk.base.AvatalkBaseActivity
import com.fenrivel.android.avatalk.base.binding.viewbind.ActivityViewBinding
import com.fenrivel.android.avatalk.base.ext.clickWithTrigger
import com.fenrivel.android.avatalk.base.utils.DisplayUtils
import com.fenrivel.android.avatalk.base.utils.ResourcesUtils
import com.fenrivel.android.avatalk.databinding.ActivityPostDraftBinding
import com.fenrivel.android.avatalk.mvvm.event.WecoEventViewModel
import com.fenrivel.android.avatalk.mvvm.world.WorldEventHelper
import com.fenrivel.android.avatalk.mvvm.world.adapter.DraftAdapter
import com.fenrivel.android.avatalk.mvvm.world.domain.LongImageTextUrlConstant
import com.fenrivel.android.avatalk.mvvm.world.viewmodel.LongImageTextViewModel
import com.fenrivel.android.avatalk.mvvm.world.viewmodel.WorldViewModel
import com.fenrivel.android.avatalk.user.UserInfoManager
import org.koin.androidx.viewmodel.ext.android.viewModel

class PostDraftActivity : AvatalkBaseActivity<Nothing>() {

    /**
     * Passed as the last argument to every getFeedList call here. It starts at 1.
     */
    var page: Int = 1

    /**
     * Set from the launching intent in initData, and may be null. Its source is forwarded to the
     * editor and to the drafts event.
     */
    private var mEventParams: WorldEventHelper.EventParams? = null

    /**
     * Every mode change should go through this setter, so the adapter, the title bar, refresh
     * enablement and the bottom buttons stay in step.
     */
    var editMode = false
        set(value) {
            field = value
            mDraftAdapter.editMode = value
            updateTitleBar()
            updateManager()
        }

    private val mWorldViewModel by viewModel<WorldViewModel>()
    private val mPostDraftViewModel by viewModel<LongImageTextViewModel>()
    private val mDraftAdapter: DraftAdapter by lazy { DraftAdapter() }

    private val binding: ActivityPostDraftBinding by ActivityViewBinding(ActivityPostDraftBinding::class.java, this)

    /**
     * The buttons are shown only in edit mode with at least one draft. For example, if every draft
     * is deleted while editing, itemCount is 0 and both are hidden even though editMode stays
     * true.
     */
    private fun updateManager() {
        if (editMode) {
            if (mDraftAdapter.itemCount == 0) {
                binding.btSelectall.visibility = View.GONE
                binding.btDelete.visibility = View.GONE
            } else {
                binding.btSelectall.visibility = View.VISIBLE
                binding.btDelete.visibility = View.VISIBLE
            }
        } else {
            binding.btSelectall.visibility = View.GONE
            binding.btDelete.visibility = View.GONE
        }
    }

    /**
     * Only enablement, refresh and the title text change here. Visibility is handled by
     * updateManager, so both methods are called together.
     */
    private fun updateTitleBar() {
        if (editMode) {
            binding.header.titleRightText.text = ResourcesUtils.getString(R.string.cancel)
            binding.smartRefreshLayout.setEnableRefresh(false)
            binding.btSelectall.isEnabled = true
            binding.btDelete.isEnabled = true
        } else {
            binding.header.titleRightText.text = ResourcesUtils.getString(R.string.manager)
            binding.smartRefreshLayout.setEnableRefresh(true)
            binding.btSelectall.isEnabled = false
            binding.btDelete.isEnabled = false
        }
    }

    override fun resourceId(): Int = R.layout.activity_post_draft


    override fun viewModelClass(): Class<Nothing>? = null
    override fun initView() {
        // Uses dark status-bar icons and pushes the header below the status bar.
        ImmersionBar.with(this).statusBarDarkFont(true).titleBarMarginTop(binding.header.titleBar)
            .init()
        binding.header.headerTitle.text = ResourcesUtils.getString(R.string.world_draft_title)
        binding.header.titleRightText.text = ResourcesUtils.getString(R.string.world_manage)
        binding.list.run {
            layoutManager = LinearLayoutManager(this@PostDraftActivity)
            addItemDecoration(MyItemDecoration())
            adapter = mDraftAdapter
        }
    }

    override fun initEvent() {
        binding.header.headerLeft.clickWithTrigger {
            onBackPressed()
        }

        binding.header.titleRightText.clickWithTrigger {
            // With no drafts, the toggle does nothing, so edit mode can only be entered when the
            // list has rows.
            if (mDraftAdapter.itemCount> 0) {
                editMode = !editMode
            }
        }

        binding.btDelete.clickWithTrigger {
            val selected = mDraftAdapter.selectedItems()
            // The progress dialog is shown only when something is selected. The deleteDraft
            // observer dismisses it.
            if (selected.isNotEmpty()) {
                showProgressDialog()
                mPostDraftViewModel.apply {
                    // Only the fid of each selected item is sent.
                    deleteDraft(mDraftAdapter.selectedItems().map { it.fid })
                }
            }
        }

        binding.btSelectall.clickWithTrigger {
            // The view's own selected flag holds the select-all state and drives both the label
            // and the adapter selection.
            it.isSelected = !it.isSelected
            binding.btSelectall.text = if (it.isSelected) ResourcesUtils.getString(R.string.world_unselect_all) else ResourcesUtils.getString(R.string.world_select_all)
            mDraftAdapter.selectAll(it.isSelected)
        }
        // Opens the editor for the tapped draft, with a fixed label and the source this screen was
        // launched with.
        mDraftAdapter.onItemClickListener = {
            LongTextImageEditActivity.start(
                this,
                it,
                WorldEventHelper.EventParams(
                    "更改文章",
                    mEventParams?.source
                )
            )
        }

        binding.smartRefreshLayout.setOnRefreshListener {
            mWorldViewModel.getFeedList(
                UserInfoManager.getInstance()
                    .uid, LongImageTextUrlConstant.Category.richtext, 1, page
            )
        }
    }

    override fun initData() {
        showProgressDialog()
        // The also block stores the extra even when it is null. The apply block runs only for a
        // non-null extra, and it skips joinDraftsEvent when source is null.
        intent?.getParcelableExtra<WorldEventHelper.EventParams>(INTENT_EVENT_PARAM).also {
            mEventParams = it
        }?.apply {
            WorldEventHelper.joinDraftsEvent(source ?: return@apply)
        }
        // The progress dialog shown above is dismissed by the listModeFeedsList observer.
        mWorldViewModel.getFeedList(
            UserInfoManager.getInstance()
                .uid, LongImageTextUrlConstant.Category.richtext, 1, page
        )
    }

    override fun initObserve() {
        super.initObserve()
        mWorldViewModel.listModeFeedsList.observe(this) {
            // Refresh and dialog are finished on any result. On failure, the current rows are
            // kept.
            binding.smartRefreshLayout.finishRefresh()
            dismissProgressDialog()
            if (it.isSuccess) {
                mDraftAdapter.setList(it.response?.feedlist)
                updateEmpty()
                updateManager()
            }
        }

        mPostDraftViewModel.getDeleteDraftLiveData.observe(this) {
            dismissProgressDialog()
            if (it.isSuccess) {
                // Rows are removed locally with no reload. editMode is left unchanged, so the
                // buttons are recomputed here.
                mDraftAdapter.deleteSelected()
                updateTitleBar()
                updateEmpty()
                updateManager()
            }
        }

        // Any draft update reloads the list with the same arguments as the first load.
        WecoEventViewModel.getInstance().getDraftInfoUpdateLiveData.observe(this) {
            mWorldViewModel.getFeedList(
                UserInfoManager.getInstance().uid,
                LongImageTextUrlConstant.Category.richtext, 1, page
            )
        }

        WecoEventViewModel.getInstance().richTextPostSuccessCallback.observe(this) {
            // Only a true value closes the screen.
            if (it) {
                finish()
            }
        }

    }

    private fun updateEmpty() {
        // The empty view is shown exactly when the adapter has no rows. Its image and text are
        // reset on each call.
        binding.emptyView.visibility = if (mDraftAdapter.itemCount == 0) View.VISIBLE else View.GONE
        binding.emptyView.setEmptyView(R.drawable.no_draft_empty_tips)
        binding.emptyView.setEmptyText(ResourcesUtils.getString(R.string.world_no_draft))
    }

    /**
     * The first back press while editing leaves edit mode through the setter. The next one closes
     * the screen.
     */
    override fun onBackPressed() {
        if (editMode) {
            editMode = false
        } else {
            super.onBackPressed()
        }
    }

    companion object {

        const val INTENT_EVENT_PARAM = "event_param"

        /**
         * Does nothing when context is null. eventParams may be null and is still put in as the
         * extra.
         */
        fun start(context: Context?, eventParams: WorldEventHelper.EventParams? = null) {
            context?.startActivity(
                Intent(context, PostDraftActivity::class.java).putExtra(INTENT_EVENT_PARAM, eventParams)
            )
        }
    }

    class MyItemDecoration : RecyclerView.ItemDecoration() {
        override fun getItemOffsets(
            outRect: Rect,
            view: View,
            parent: RecyclerView,
            state: RecyclerView.State
        ) {
            super.getItemOffsets(outRect, view, parent, state)
            // Every row gets 11dp above it. Bottom spacing is set only when the RecyclerView has
            // an adapter.
            outRect.top = DisplayUtils.dp2px(11f)
            val childPosition = parent.getChildLayoutPosition(view)
            val adapter = parent.adapter
            if (adapter != null) {
                outRect.bottom = if (childPosition == adapter.itemCount - 1) {
                    // 最后一个item底部 间隔 80dp
                    DisplayUtils.dp2px(80f)
                } else {
                    0
                }
            }
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Detaches this screen's observers from the shared draft-update event when it is
        // destroyed.
        WecoEventViewModel.getInstance().getDraftInfoUpdateLiveData.removeObservers(this)
    }
}
