/*
 * Lets a user choose which of their received medals to wear. initData requests the user's medal
 * info with the give and wear flags set. The observer fills the header wall with the response and
 * the two-column grid with the given medals. Picking a grid item or removing a header slot sends
 * the header's wear ids to MedalViewModel. sychronizeData then rebuilds the worn list from the
 * header slots, saves the thumbs and republishes the response. It reads the LiveData's last value,
 * so it does nothing before the first response arrives.
 */
package com.fenrivel.android.avatalk.mvvm.medal.ui

import android.view.View
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.GridLayoutManager
import com.androidnetworking.retrofit.ListModel
import com.gyf.immersionbar.ImmersionBar
import com.fenrivel.android.avatalk.R
import com.fenrivel.android.avatalk.base.AvatalkBaseFragment
import com.fenrivel.android.avatalk.base.binding.viewbind.FragmentViewBinding
import com.fenrivel.android.avatalk.base.ext.clickWithTrigger
import com.fenrivel.android.avatalk.base.model.MedalModel
import com.fenrivel.android.avatalk.base.model.WearModel
import com.fenrivel.android.avatalk.base.utils.DisplayUtils
import com.fenrivel.android.avatalk.base.utils.ResourcesUtils
import com.fenrivel.android.avatalk.base.utils.ToastUtil
import com.fenrivel.android.avatalk.databinding.FragmentMedalWallEditBinding
import com.fenrivel.android.avatalk.ext.runCatchingNavigateUp
import com.fenrivel.android.avatalk.mvvm.event.WecoEventViewModel
import com.fenrivel.android.avatalk.mvvm.medal.ui.adapter.MedalWallEditAdapter
import com.fenrivel.android.avatalk.mvvm.medal.ui.itemdecoration.MedalWallItemDecoration
import com.fenrivel.android.avatalk.mvvm.medal.viewmodel.MedalViewModel
import com.fenrivel.android.avatalk.user.UserInfoManager
import com.fenrivel.android.avatalk.utils.ViewAdapterUtils
import org.koin.androidx.viewmodel.ext.android.sharedViewModel

class MedalWallEditFragment : AvatalkBaseFragment() {

    val binding by FragmentViewBinding(FragmentMedalWallEditBinding::class.java, this)

    val mAdapter: MedalWallEditAdapter by lazy { MedalWallEditAdapter() }

    /**
     * Koin's sharedViewModel scopes this view model to the host activity, so other fragments in
     * that activity see the same instance.
     */
    val mMedalViewModel by sharedViewModel<MedalViewModel>()
    /**
     * Filled from the "from" argument in initData, and read by the back button to pick how to
     * leave.
     */
    var mFrom: String? = ""

    override fun resourceId(): Int = R.layout.fragment_medal_wall_edit

    override fun setStateViewModel(): Nothing? = null

    override fun initView() {
        ImmersionBar.with(this).statusBarDarkFont(false)
            .init()
        // Sizing the holder to the status bar height pushes the title below the bar, which
        // ImmersionBar draws with light icons.
        binding.titleHolder.layoutParams = ConstraintLayout.LayoutParams(
            ViewGroup.LayoutParams.MATCH_PARENT,
            ImmersionBar.getStatusBarHeight(this)
        )

        binding.medalList.apply {
            addItemDecoration(MedalWallItemDecoration())
            layoutManager = GridLayoutManager(context, 2)
            adapter = mAdapter
        }

        // Height is window width divided by the width/height scale, e.g. 1080 px wide gives about 1082 px.
        ViewAdapterUtils.setSizeWithScale(
            binding.bgImage,
            DisplayUtils.getWindowWidth(),
            whScale = 0.9981516f
        )
    }

    override fun initEvent() {
        binding.iconBack.clickWithTrigger {
            // When opened with "from" equal to "GetMedalDialog", back closes the whole activity
            // instead of popping the navigation stack.
            if(mFrom == "GetMedalDialog"){
                activity?.finish()
            }else{
                nav()?.runCatchingNavigateUp()
            }

        }

        // The header is updated first so getWearIds and sychronizeData both see the slot just
        // changed.
        mAdapter.onItemClickListener = { actModel: WearModel ->
            binding.medalWallEditHeader.onItemClick(actModel)

            mMedalViewModel.doMedalWear(binding.medalWallEditHeader.getWearIds())
            sychronizeData()
        }


        // The adapter's selected marks are reset from the same give_ids sent to the server,
        // keeping grid and header in step.
        binding.medalWallEditHeader.onRemoveClickListener = { removeObj, give_ids ->
            mMedalViewModel.doMedalWear(give_ids)

            mAdapter.updateSelectedStatus(give_ids)

            sychronizeData()
        }

        binding.medalWallEditHeader.onAddClickListener = {
            if (mAdapter.data.isNullOrEmpty()) {
                ToastUtil.showSnackShortMessage(
                    view,
                    ResourcesUtils.getString(R.string.empty_add_click_tips)
                )
            }
        }
    }

    override fun initData() {
        // A missing "uid" argument is passed on as null.
        val userID = arguments?.getString("uid")
        mFrom = arguments?.getString("from")

        mMedalViewModel.getMedalUserInfo(userID, give = true, wear = true)
    }

    override fun initObserve() {
        super.initObserve()

        mMedalViewModel.getMedalUserInfoLiveData.observe(this) { model ->
            if (model.isSuccess) {
                binding.medalWallEditHeader.datalist = model.response
                mAdapter.setList(model.response?.gives)


                // This is checked after setList, so both null and empty gives show the empty view.
                if (mAdapter.itemCount == 0) {
                    binding.emptyView.visibility = View.VISIBLE
                    binding.emptyView.setEmptyView(R.drawable.medal_empty)
                    binding.emptyView.setEmptyText(ResourcesUtils.getString(R.string.have_no_medal_tips))
                } else {
                    binding.emptyView.visibility = View.GONE
                }
            } else {
                // On failure the header and grid keep whatever they showed before.
                ToastUtil.showSnackShortMessage(view, model.showError.toString())
            }
        }

    }

    override fun lazyLoadData() {}

    // Rebuilds the worn medals from the header wall, stores their thumbs and broadcasts the updated info
    private fun sychronizeData() {
        mMedalViewModel.getMedalUserInfoLiveData.value?.response?.let { response ->
            val wearModels = mutableListOf<WearModel>()

            binding.medalWallEditHeader.medalWalls.forEach {
                // A pid of 0 marks an empty slot. For slots with pids [5, 0, 7], wears becomes
                // [give 5, give 7] in slot order, and a pid not found in gives is dropped.
                if (it.pid != 0) {
                    response.gives?.firstOrNull { give -> give.pid == it.pid }?.apply {
                        wearModels.add(this)
                    }
                }
            }

            response.wears = wearModels
            // Each worn medal's act thumb is collected, in slot order, into the MedalModel stored
            // on the user.
            UserInfoManager.getInstance().saveMedal(MedalModel(response.wears?.map { it.act?.getThumb() }?.toMutableList() as MutableList<String>?))

            // Setting value directly requires the main thread, and it notifies every observer of
            // the event view model.
            WecoEventViewModel.getInstance().getMedalUserInfoLiveData.value =
                ListModel(response = response, isSuccess = true)
        }
    }

}
