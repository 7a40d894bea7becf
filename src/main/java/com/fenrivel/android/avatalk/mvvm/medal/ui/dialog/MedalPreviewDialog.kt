/*
 * Shows a full-screen dialog that previews one activity's medal levels as a horizontal gallery,
 * with the selected level's name, description, progress, reach date and unlock condition. Callers
 * set uid and current before showing it; initData asks the shared MedalViewModel for that user's
 * experience. initObserve then stores the returned act, exp and confs, fills the gallery, jumps to
 * the highest owned level (or the first conf) and renders it. After that, each page selection
 * re-renders through updateUI, and progress details stay visible only when uid is the signed-in
 * user.
 */
package com.fenrivel.android.avatalk.mvvm.medal.ui.dialog

import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import com.gyf.immersionbar.ImmersionBar
import com.fenrivel.android.avatalk.R
import com.fenrivel.android.avatalk.base.AvatalkBaseDialog
import com.fenrivel.android.avatalk.base.ext.clickWithTrigger
import com.fenrivel.android.avatalk.base.manager.SvgaPlayManager
import com.fenrivel.android.avatalk.base.model.ActModel
import com.fenrivel.android.avatalk.base.model.ConfModel
import com.fenrivel.android.avatalk.base.utils.ResourcesUtils
import com.fenrivel.android.avatalk.base.utils.ToastUtil
import com.fenrivel.android.avatalk.databinding.DialogMedalPreviewBinding
import com.fenrivel.android.avatalk.mvvm.medal.model.ExpModel
import com.fenrivel.android.avatalk.mvvm.medal.ui.adapter.MedalPreviewAdapter
import com.fenrivel.android.avatalk.mvvm.medal.viewmodel.MedalViewModel
import com.fenrivel.android.avatalk.user.UserInfoManager
import com.youth.banner.listener.OnPageChangeListener
import org.koin.androidx.viewmodel.ext.android.sharedViewModel

/**
 * Has no view model class of its own; its state lives in the fields below and in the
 * activity-scoped MedalViewModel.
 */
class MedalPreviewDialog: AvatalkBaseDialog<Nothing>() {
    var binding: DialogMedalPreviewBinding? = null
    val mMedalViewModel by sharedViewModel<MedalViewModel>()
    /**
     * Used both for the experience request and for the isMySelf check that decides what updateUI
     * shows.
     */
    var uid = ""
    var current: ActModel? = null
    var exp: ExpModel? = null
    /**
     * Confs from the last successful response, indexed like the gallery pages; onPageSelected
     * reads it by position.
     */
    var data : List<ConfModel>? = null

    val mAdapter by lazy { MedalPreviewAdapter() }

    override fun resourceId(): Int = R.layout.dialog_medal_preview

    override fun viewModelClass(): Class<Nothing>? = null

    override fun initView() {
        ImmersionBar.with(this).init()
        // Binding stays null without a view, and every later access is null-safe, so nothing
        // renders in that case.
        binding = view?.let { DialogMedalPreviewBinding.bind(it) }
        dialog?.window?.attributes?.apply{
            width = ViewGroup.LayoutParams.MATCH_PARENT
            height = ViewGroup.LayoutParams.MATCH_PARENT
            gravity = Gravity.TOP
        }

        LinearLayoutManager(context).apply {
            orientation = LinearLayoutManager.HORIZONTAL
        }

        binding?.medallist?.apply {
            isAutoLoop(false)
            setBannerGalleryEffect(45, 40, 0.5F)
            adapter = mAdapter
        }

        // The animation is started once here; updateUI only toggles its visibility per page.
        SvgaPlayManager.INSTANCE.playSvga(binding?.svgaImageView, "medal/current_level.svga")
    }

    override fun initEvent() {
        binding?.iconfClose?.clickWithTrigger { dismiss() }

        binding?.medallist?.addOnPageChangeListener( object : OnPageChangeListener {
            override fun onPageScrolled(
                position: Int,
                positionOffset: Float,
                positionOffsetPixels: Int
            ) { }

            override fun onPageSelected(position: Int) {
                // Skips selections that arrive before data is loaded or fall outside it.
                if(data != null && data!!.isNotEmpty() && position < data!!.size) {
                    updateUI(current, data!![position])
                }
            }

            override fun onPageScrollStateChanged(state: Int) { }
        })
    }
    /**
     * Works in stages: it first makes everything visible, then later blocks hide views, so the
     * order matters, since the ownership block and then the isMySelf block override what came
     * before.
     */
    private fun updateUI(first: ActModel?, conf: ConfModel?) {
        binding?.txtCurrentLevel?.text = "${ResourcesUtils.getString(R.string.current_level)}: ${conf?.type}"
        binding?.tvDesc?.text = first?.description
        binding?.tvName?.text = first?.name
        binding?.txtCurrentLevel?.visibility = View.VISIBLE
        binding?.tvProgressCurrentLevel?.visibility = View.VISIBLE
        binding?.tvDate?.visibility = View.VISIBLE
        binding?.tvDateLabel?.visibility = View.VISIBLE
        binding?.tvDateLabel?.text= ResourcesUtils.getString(R.string.date_reached)

        binding?.ivLock?.visibility = View.GONE
        binding?.svgaImageView?.visibility = View.VISIBLE
        // A missing exp counts as 0; this local shadows the exp field.
        val exp = this.exp?.exp?.toInt() ?: 0

        binding?.tvProgressCurrentLevel?.text = first?.getCurrentLevel()
        val next = first?.getNextLevel()
        val owned = first?.getOwnedMaxLevel()

        // A null owned level means nothing is acquired yet, so no date is shown and the
        // current-level text reads as not acquired.
        if(owned != null) {
            binding?.tvDate?.text = owned.time
        } else {
            binding?.tvDate?.visibility = View.INVISIBLE
            binding?.tvDateLabel?.visibility = View.INVISIBLE
            binding?.tvProgressCurrentLevel?.text = ResourcesUtils.getString(R.string.not_acquired)
        }

        // Progress max is the next level's limit; without a next level, the owned max level's limit
        if(next != null) {
            binding?.progress?.max = next.limit.toInt()
            binding?.tvProgressNextLevel?.text = "${next.type} (${exp}/${next.limit})"
            binding?.tvCondition?.text = "${first?.trigger_desc} : ${next.threshold_desc}"
        } else {
            // At the top level the bar fills against the owned level's limit, and the labels read
            // previous level then owned level; e.g. owned limit 500 and exp 500 give "type
            // (500/500)" on a full bar.
            binding?.progress?.max = owned?.limit?.toInt() ?: 0
            binding?.tvProgressCurrentLevel?.text = first?.getPreviousLevel(owned)?.type
            binding?.tvProgressNextLevel?.text = "${owned?.type} (${exp}/${owned?.limit})"
            binding?.tvCondition?.text = "${first?.trigger_desc} : ${owned?.threshold_desc}";
        }

        // Set after max so the bar measures exp against the max chosen above.
        binding?.progress?.progress = exp



        // Any status other than "GOT", including a null conf, shows the lock and hides the
        // animation and date.
        if(conf?.get_status != "GOT") {
            binding?.svgaImageView?.visibility = View.GONE
            binding?.txtCurrentLevel?.visibility = View.INVISIBLE
            binding?.txtCurrentLevel?.text = ""
            binding?.ivLock?.visibility = View.VISIBLE
            binding?.tvDate?.visibility = View.INVISIBLE
            binding?.tvDateLabel?.visibility = View.INVISIBLE
        } else {
            binding?.tvDate?.visibility = View.VISIBLE
            binding?.tvDateLabel?.visibility = View.VISIBLE
            // The animation marks only the owned max level, so it is hidden on other acquired
            // levels.
            if(owned != null && owned.image != conf?.image) {
                binding?.svgaImageView?.visibility = View.GONE
            }
        }

        // Applied last, so for another user's medals progress, date, condition and level label
        // stay hidden whatever the status.
        if(UserInfoManager.getInstance().isMySelf(uid)) {
            binding?.layoutProgress?.visibility = View.VISIBLE
            binding?.tvCondition?.visibility = View.VISIBLE
            binding?.txtCurrentLevel?.visibility = View.VISIBLE
        } else {
            binding?.layoutProgress?.visibility = View.INVISIBLE
            binding?.tvDate?.visibility = View.INVISIBLE
            binding?.tvDateLabel?.visibility = View.INVISIBLE
            binding?.tvCondition?.visibility = View.INVISIBLE
            binding?.txtCurrentLevel?.visibility = View.INVISIBLE
        }
    }

    override fun initData() {
        // Without current there is no act_id to ask for, so no request is made.
        if(current != null) {
            mMedalViewModel.getMedalPreUserExp(uid, current?.act_id)
        }
    }

    override fun initObserve() {
        super.initObserve()
        addLoadingObserve(mMedalViewModel)
        mMedalViewModel.getMedalPreUserExpLiveData.observe(this) {
            if(it.isSuccess) {
                val confs =  it.response?.act?.confs
                // A null or empty confs list leaves the dialog unchanged and shows no error.
                if(!confs.isNullOrEmpty()) {
                    this.current = it.response?.act
                    this.exp = it.response?.exp
                    this.data = it.response?.act?.confs

                    val ownedMaxLevel = current?.getOwnedMaxLevel()

                    // Opens on the highest owned level, or the first conf when nothing is owned.
                    val confModel = if(ownedMaxLevel != null) ownedMaxLevel else current?.getFirstConfModel()
                    // E.g. an owned max level that is the third conf gives idx 2.
                    val idx = data?.indexOf(confModel) ?: 0

                    // Data is set before moving to a page so that the target position exists.
                    binding?.medallist?.setDatas(data)
                    // The looping Banner's pages start at its start position (a copy of the last page comes first).
                    binding?.medallist?.apply { setCurrentItem(startPosition + idx, false) }
                    // Renders the chosen conf straight away instead of waiting for a page-change
                    // callback.
                    updateUI(current, confModel)
                }

            } else {
                // Failures only show the error text in a snackbar on the dialog's view.
                ToastUtil.showSnackShortMessage(view, "${it.showError}")
            }
        }
    }
}
