/*
 * Shows a bottom-sheet dialog that lists a hall's bosses page by page. Each page is requested
 * through HallViewModel.getHallBossRanking using the current page index, and its entries are
 * appended to BossListAdapter when the ranking LiveData emits. initData requests the first page,
 * and the adapter's load-more callback requests later ones. The observer moves the page counter
 * forward only when a page comes back with a non-null board. The hall's name, cover and boss
 * status are read from the current value held by the shared HallBaseViewModel.
 */
package com.fenrivel.android.avatalk.mvvm.chatroom.ui

import com.fenrivel.android.avatalk.R
import com.fenrivel.android.avatalk.base.AvatalkBaseDialog
import com.fenrivel.android.avatalk.base.binding.viewbind.FragmentViewBinding
import com.fenrivel.android.avatalk.base.ext.clickWithTrigger
import com.fenrivel.android.avatalk.base.model.BaseUserModel
import com.fenrivel.android.avatalk.base.utils.ToastUtil
import com.fenrivel.android.avatalk.base.utils.glide.GlideUtil
import com.fenrivel.android.avatalk.base.widget.dialog.DialogUtil
import com.fenrivel.android.avatalk.databinding.FragmentHallBossListDialogBinding
import com.fenrivel.android.avatalk.ext.setBottomStyle
import com.fenrivel.android.avatalk.mvvm.chatroom.ui.adapter.BossListAdapter
import com.fenrivel.android.avatalk.mvvm.hall.viewmodel.HallBaseViewModel
import com.fenrivel.android.avatalk.mvvm.hall.viewmodel.HallViewModel
import org.koin.androidx.viewmodel.ext.android.viewModel

class HallBossListDialogFragment(val hid: String, val errToast: String?) :
    AvatalkBaseDialog<Nothing>() {
    private val mBinding: FragmentHallBossListDialogBinding by FragmentViewBinding(
        FragmentHallBossListDialogBinding::class.java,
        this
    )

    private val hallViewModel: HallViewModel by viewModel()

    val mAdapter: BossListAdapter by lazy { BossListAdapter() }
    var becomeBossListener: (() -> Unit)? = null
    var userClickListener: ((user: BaseUserModel) -> Unit)? = null
    /**
     * Page number sent with each request. It starts at 1 and goes up by one after every page whose
     * board is non-null.
     */
    private var mCurrentPageIndex = 1

    override fun resourceId(): Int {
        return R.layout.fragment_hall_boss_list_dialog
    }

    override fun initView() {
        dialog?.setBottomStyle()

        mBinding.iconClose.clickWithTrigger {
            dismiss()
        }

        mBinding.txtBecome.clickWithTrigger {
            dismiss()
            becomeBossListener?.invoke()
        }
        mBinding.iconTips.clickWithTrigger {
            DialogUtil.showCommonDialog(
                context,
                "",
                getString(R.string.boss_gift_tips),
                "",
                getString(R.string.tribe_sign_to_message),
                false,
                null
            ) { }
        }

        // The listener is copied once here, so a userClickListener assigned after initView never
        // reaches the adapter.
        mAdapter.userClickListener = userClickListener
        mBinding.rlvBoss.adapter = mAdapter
        mAdapter.loadMoreModule.setOnLoadMoreListener {
            loadData()
        }

        // When errToast is given, it is shown once as a snackbar on the list while the view is
        // being set up.
        if (errToast != null) {
            ToastUtil.showSnackShortMessage(mBinding.rlvBoss, errToast)
        }
    }

    override fun initEvent() {
        hallViewModel.hallBossListLiveData.observe(this) { bean ->
            // Every listed boss carries the hall's name as fans nameplate
            val fans =
                HallBaseViewModel.getHallBaseViewModel().getHallModelLiveData().value?.basic?.name
            // Changes each entry in place before the entries are handed to the adapter, so the
            // nameplate is already set when rows are drawn.
            bean.board?.forEach {
                it.user_info.fansNameplate = fans
            }

            mBinding.txtBossNumber.text =
                getString(R.string.boss_weekly_seat, (bean.total).toString())
            bean.board?.let { mAdapter.addData(it) }
            // The empty view is set only when the first page returns a null board and no empty
            // layout exists yet.
            if (mCurrentPageIndex == 1 && bean.board == null && mAdapter.emptyLayout == null) {
                mAdapter.setEmptyView(R.layout.view_hall_boss_list_empty)
            }
            // A null board ends paging. Otherwise the counter moves on, so after page 1 returns
            // entries the next load-more asks for page 2.
            if (bean.board == null) {
                mAdapter.loadMoreModule.loadMoreEnd(true)
            } else {
                mAdapter.loadMoreModule.loadMoreComplete()
                mCurrentPageIndex += 1
            }
        }
        // The label comes from the hall value as it is at this moment. If that value is null, the
        // layout's default text stays.
        HallBaseViewModel.getHallBaseViewModel().getHallModelLiveData().value?.let {
            if (it.isBoss()) {
                mBinding.txtBecome.text = getString(R.string.boost_ranking)
            } else {
                mBinding.txtBecome.text = getString(R.string.become_boss)
            }
        }
    }

    override fun initData() {
        HallBaseViewModel.getHallBaseViewModel().getHallModelLiveData().value?.basic?.cover?.let {
            GlideUtil.loadSmallImage(
                context,
                it,
                imageView = mBinding.ivCover
            )
        }
        loadData()
    }

    fun loadData() {
        hallViewModel.getHallBossRanking(hid, mCurrentPageIndex)
    }

    override fun viewModelClass(): Nothing? {
        return null
    }
}
