/*
 * Shows a user's medal wall: a header with the user's profile and medal data, a two-column grid of
 * medals and an achievement score. lazyLoadData reads the uid from the fragment arguments and
 * starts three requests. The observers in initObserve then push each response into the header, the
 * adapter or the score text. Clicks open the rank or edit screens through navigation, open a
 * preview dialog for a medal, or fetch the rules page, whose response decides between a cached H5
 * package and a remote url. The header's datalist has two writers, the medal view model and the
 * app-wide event view model, so whichever fires last is what shows.
 */
package com.fenrivel.android.avatalk.mvvm.medal.ui

import android.os.Bundle
import android.view.Gravity
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.GridLayoutManager
import com.gyf.immersionbar.ImmersionBar
import com.fenrivel.android.avatalk.R
import com.fenrivel.android.avatalk.base.AvatalkBaseFragment
import com.fenrivel.android.avatalk.base.binding.viewbind.FragmentViewBinding
import com.fenrivel.android.avatalk.base.ext.clickWithTrigger
import com.fenrivel.android.avatalk.base.thinkdata.ThinkDataManager
import com.fenrivel.android.avatalk.base.utils.DisplayUtils
import com.fenrivel.android.avatalk.base.utils.ResourcesUtils
import com.fenrivel.android.avatalk.base.utils.ToastUtil
import com.fenrivel.android.avatalk.databinding.FragmentMedalWallBinding
import com.fenrivel.android.avatalk.ext.navigateRunCatching
import com.fenrivel.android.avatalk.ext.runCatchingNavigate
import com.fenrivel.android.avatalk.manager.MedalGuideManager
import com.fenrivel.android.avatalk.mvvm.event.WecoEventViewModel
import com.fenrivel.android.avatalk.mvvm.h5.H5Manager
import com.fenrivel.android.avatalk.mvvm.medal.ui.adapter.MedalWallAdapter
import com.fenrivel.android.avatalk.mvvm.medal.ui.dialog.MedalPreviewDialog
import com.fenrivel.android.avatalk.mvvm.medal.ui.guild.MedalWallGuidePopup
import com.fenrivel.android.avatalk.mvvm.medal.ui.itemdecoration.MedalWallItemDecoration
import com.fenrivel.android.avatalk.mvvm.medal.viewmodel.MedalViewModel
import com.fenrivel.android.avatalk.mvvm.mine.viewmodel.UserInfoViewModel
import com.fenrivel.android.avatalk.ui.webview.WebViewActivity
import com.fenrivel.android.avatalk.user.UserInfoManager
import com.fenrivel.android.avatalk.utils.ViewAdapterUtils
import org.koin.androidx.viewmodel.ext.android.sharedViewModel

class MedalWallFragment : AvatalkBaseFragment() {
    val binding by FragmentViewBinding(FragmentMedalWallBinding::class.java, this)
    val mAdapter: MedalWallAdapter by lazy {
        MedalWallAdapter()
    }
    /**
     * Koin's sharedViewModel scopes both view models to the host activity, so other fragments in
     * that activity see the same instances and LiveData.
     */
    val mUserInfoViewModel: UserInfoViewModel by sharedViewModel()
    val mMedalViewModel: MedalViewModel by sharedViewModel()

    /**
     * Starts as "" and is replaced in lazyLoadData by the "uid" argument, which may be null; the
     * rank click reads it, so before loading it compares "" against the current user.
     */
    var uid: String? = ""

    override fun setStateViewModel(): MedalViewModel {
        return mMedalViewModel
    }

    override fun resourceId(): Int {
        return R.layout.fragment_medal_wall
    }

    override fun initView() {
        ImmersionBar.with(this)
            .statusBarDarkFont(false)
            .init()

        // Sizes the title spacer to the status bar height, so the content below starts under the
        // bar; the bar itself is set to light icons.
        binding.titleHolder.layoutParams = ConstraintLayout.LayoutParams(
            ConstraintLayout.LayoutParams.MATCH_PARENT,
            ImmersionBar.getStatusBarHeight(this)
        )

        val recyclerView = binding.medalList

        recyclerView.addItemDecoration(MedalWallItemDecoration())
        recyclerView.layoutManager = GridLayoutManager(recyclerView.context, 2)
        recyclerView.adapter = mAdapter

        // Placeholder until the medal list observer writes the real score.
        binding.tvScore.text = ResourcesUtils.getString(R.string.achievement_point) + ": --";

        ViewAdapterUtils.setSizeWithScale(
            binding.bgImage,
            DisplayUtils.getWindowWidth(),
            null,
            0.9981516f
        )

        showGuideTip()
    }

    // Shows the guide popup only once, after the layout has had time to settle.
    private fun showGuideTip() {
        // Waits 200 ms before checking the shown-once flag. The flag is set only when a context
        // exists, so a detached fragment leaves it unset and the guide is tried again next time.
        binding.titleHolder.postDelayed({
            if (MedalGuideManager.INSTANCE.hasShowMedalWallGuide()) {
                return@postDelayed
            }
            context?.also {
                MedalGuideManager.INSTANCE.putShowMedalWallGuide(true)
                val popWindow = MedalWallGuidePopup(context)
                popWindow.isClippingEnabled = false
                // Clipping is turned off so the PopupWindow may extend past the screen bounds; it
                // anchors to the bottom of the activity's decor view.
                popWindow.showAtLocation(
                    activity?.window?.decorView, Gravity.BOTTOM, -1, -1
                )
            }
        }, 200)
    }

    override fun initEvent() {

        with(binding) {
            iconBack.clickWithTrigger {
                activity?.finish()
            }

            iconRankMedal.clickWithTrigger {
                val arguments = Bundle()
                // The "from" label tells the rank screen whether this wall is the current user's
                // own or someone else's, judged from the uid field.
                arguments.putString(
                        "from",
                        if (UserInfoManager.getInstance().isMySelf(uid)) "自己的勋章墙"
                        else "他人的勋章墙"
                    )

                nav()?.navigateRunCatching(
                    R.id.medal_wall_fragment_to_medal_rank_fragment,
                    arguments
                )
            }

            iconQuestion.clickWithTrigger {
                // Only starts the request; the getMedalTipsLiveData observer opens the page when
                // the result arrives.
                mMedalViewModel.getMedalTips("intro", true)
            }

            // Forwards this fragment's own arguments unchanged, so the edit screen gets the same
            // uid and type values.
            medalWallHeader.onChangeIconClickCallback = {
                ThinkDataManager.getInstance().onEvent(
                    "user_click_medal_edit"
                )
                nav()?.navigateRunCatching(
                    R.id.medal_wall_fragment_to_medal_wall_edit_fragment,
                    this@MedalWallFragment.arguments
                )
            }
        }

        // The dialog takes its uid straight from the arguments, falling back to "", not from the
        // uid field.
        mAdapter.onItemClickListener = { it ->
            val params = mapOf<String, Any?>(
                "medal_id" to it.act_id
            )
            ThinkDataManager.getInstance().onEvent("medalwall_click_medal", params)
            val dialog = MedalPreviewDialog()
            dialog.uid = arguments?.getString("uid") ?: ""
            dialog.current = it
            dialog.show(childFragmentManager, "MedalPreviewDialog")
        }
    }

    override fun initData() {
        // A "medal_rank" type makes the wall go straight on to the rank screen with the same
        // arguments, leaving the wall beneath it in the back stack; any other type, or none, stays
        // here.
        when (arguments?.getString("type")) {
            "medal_rank" -> {
                nav()?.runCatchingNavigate(
                    R.id.medal_wall_fragment_to_medal_rank_fragment,
                    arguments
                )
            }
            else -> {}
        }
    }

    override fun lazyLoadData() {
        // The same uid, possibly null, goes to the analytics event and to all three requests
        // below.
        uid = arguments?.getString("uid")
        val from = arguments?.getString("from")

        ThinkDataManager.getInstance().onEvent(
            "otherpage_join_medalwall",
            mapOf(
                "source" to from,
                "is_me" to UserInfoManager.getInstance().isMySelf(uid)
            )
        )
        with(mMedalViewModel) {
            getMedalUserInfo(uid, null, true)
            getMedalList(uid, true)
        }
        mUserInfoViewModel.getUserInfo(uid)
    }

    override fun initObserve() {
        super.initObserve()

        // On success it sets both the score text and the grid; on failure it shows a snackbar with
        // the error text and leaves the previous list in place.
        mMedalViewModel.getMedalListLiveData.observe(this) {
            if (it.isSuccess) {
                binding.tvScore.text = (ResourcesUtils
                    .getString(R.string.achievement_point)) + ": " + it.response?.score.toString()

                mAdapter.setList(it.response?.acts)
            } else {
                ToastUtil.showSnackShortMessage(view, it.showError.toString())
            }
        }

        mMedalViewModel.getMedalUserInfoLiveData.observe(this) { it ->
            if (it.isSuccess) {
                binding.medalWallHeader.datalist = it.response
            }
        }

        mMedalViewModel.getMedalTipsLiveData.observe(this) {
            if (it.isSuccess) {
                // Use the cached H5 package when present, otherwise open the remote url and fetch the package
                with(it.response) {
                    // There are three paths. A blank file_name opens the remote url. A named
                    // package that is not yet on disk opens the remote url and starts a download,
                    // so later opens can use the local copy. A package already present opens the
                    // local url built by H5Manager.
                    if (this?.file_name.isNullOrBlank()) {
                        WebViewActivity.startUrl(
                            context,
                            ResourcesUtils.getString(R.string.medal_rule),
                            this?.url,
                            "勋章墙"
                        )
                    } else {
                        if (!H5Manager.h5PageExist(this?.file_name, this?.zip_url)) {
                            WebViewActivity.startUrl(
                                context,
                                ResourcesUtils.getString(R.string.medal_rule),
                                this?.url,
                                "勋章墙"
                            )
                            H5Manager.downLoadH5Page(context, this?.zip_url, this?.file_name)
                        } else {
                            WebViewActivity.startUrl(
                                context,
                                ResourcesUtils.getString(R.string.medal_rule),
                                H5Manager.getH5Url(this?.file_name),
                                "勋章墙"
                            )
                        }
                    }

                }
            }
        }

        // Fills the header's profile part; failures are ignored and the header keeps its previous
        // value.
        mUserInfoViewModel.userInfoLiveData.observe(this) { result ->
            if (result.isSuccess) {
                binding.medalWallHeader.userInfo = result.response
            }
        }

        // A second source for the header's medal data: any successful result posted on the
        // app-wide event view model overwrites whatever the medal view model set.
        WecoEventViewModel.getInstance().getMedalUserInfoLiveData
            .observe(this) {
                if (it.isSuccess) {
                    binding.medalWallHeader.datalist = it.response
                }
            }
    }
}
