/*
 * Shows one growth track (level, experience bars, emblem carousel, rewards, tasks), themed by a
 * style that each subclass supplies. onCreateView applies styleRes before inflation so that
 * initTheme can read its attributes, and initView wires the carousel, the scroll callback and the
 * award overlay. lazyLoadData requests the detail for typeString, and initObserve sends each
 * result to updateUIData, which fills the views and hands rewards and tasks to the view model.
 * Award responses play a preview and mark the matching reward FINISHED. onResume asks
 * LevelUpgradeManager for pending level-up animations, and each animation clears its flag for
 * typeString.
 */
package com.fenrivel.android.avatalk.mvvm.growsystem.ui.fragment

import android.animation.ObjectAnimator
import android.animation.ValueAnimator
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.fenrivel.android.avatalk.R
import com.fenrivel.android.avatalk.base.AvatalkBaseFragment
import com.fenrivel.android.avatalk.base.binding.viewbind.FragmentViewBinding
import com.fenrivel.android.avatalk.base.ext.clickWithTrigger
import com.fenrivel.android.avatalk.base.manager.SvgaPlayManager
import com.fenrivel.android.avatalk.base.utils.ToastUtil
import com.fenrivel.android.avatalk.databinding.FragmentGrowLayoutBinding
import com.fenrivel.android.avatalk.ext.setGradient
import com.fenrivel.android.avatalk.manager.LevelUpgradeManager
import com.fenrivel.android.avatalk.mvvm.dailytask.model.AwardModel
import com.fenrivel.android.avatalk.mvvm.growsystem.model.EmblemModel
import com.fenrivel.android.avatalk.mvvm.growsystem.model.GrowSystemDetailModel
import com.fenrivel.android.avatalk.mvvm.growsystem.ui.adapter.IconListAdapter
import com.fenrivel.android.avatalk.mvvm.growsystem.viewmodel.GrowSystemViewModel
import com.fenrivel.android.avatalk.mvvm.h5.H5Manager
import com.fenrivel.android.avatalk.mvvm.h5.H5Nav
import com.fenrivel.android.avatalk.utils.ResourcesUtils
import com.opensource.svgaplayer.SVGACallback
import com.opensource.svgaplayer.SVGADrawable
import com.opensource.svgaplayer.SVGAParser
import com.opensource.svgaplayer.SVGAVideoEntity
import com.youth.banner.listener.OnPageChangeListener
import org.koin.androidx.viewmodel.ext.android.viewModel
import java.util.ArrayList

/**
 * Subclasses provide emblemList, typeString and styleRes; typeString keys the detail request, the
 * level-up flags, the H5 explain URL and the analytics event name.
 */
abstract class GrowFragment : AvatalkBaseFragment() {
    val mViewModel by viewModel<GrowSystemViewModel>()
    val binding by FragmentViewBinding(FragmentGrowLayoutBinding::class.java,this)
    /**
     * Receives the vertical scroll offset in pixels as a Float; when it is null, scrolling is not
     * reported.
     */
    var onScrollListener:((Float) -> Unit)? = null
    /**
     * initEmblemList changes this list in place and only ever sets owned and isCurrentLevelIcon to
     * true.
     */
    abstract val emblemList:ArrayList<EmblemModel>
    abstract val typeString:String
    abstract val styleRes:Int

    val emblemPath = "upgrade/emblem_upgrade.svga"
    override fun resourceId(): Int = R.layout.fragment_grow_layout


    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // The theme must be set before super inflates the layout, because initTheme later resolves
        // attributes against this context.
        context?.setTheme(styleRes)
        return super.onCreateView(inflater, container, savedInstanceState)
    }

    /**
     * Created with no data; initEmblemList fills it, and initView also registers it as a lifecycle
     * observer.
     */
    val mIconAdapter by lazy { IconListAdapter(null) }
    override fun initView() {
        // The view model gets the style and lifecycle before binding.vm is set.
        mViewModel?.styleRes = styleRes
        mViewModel?.lifeCycle = lifecycle
        binding.vm = mViewModel
        addLoadingObserve(mViewModel)
        binding.iconListView?.let {
            it.setAdapter(mIconAdapter,false)
            // Looping is off, so a carousel index maps directly to level / 10 as used in
            // initEmblemList.
            it.isAutoLoop(false)
            it.setBannerGalleryEffect(45, 40, 0.5f)
            it.addBannerLifecycleObserver(this)
        }
        lifecycle.addObserver(mIconAdapter)
        initTheme()
        binding.scroolView?.setOnScrollChangeListener { _, _, scrollY, _, _ ->
            onScrollListener?.invoke(scrollY.toFloat())
        }
        // Hides both overlay views that playAwardAnima made visible, once the award animation
        // ends.
        binding.awardPreView?.svgaFinishAction = {
            binding.preView?.visibility = View.GONE
            binding.awardPreView?.visibility = View.GONE
        }
        binding.iconListView.addOnPageChangeListener(object :OnPageChangeListener{
            override fun onPageScrollStateChanged(state: Int) {
            }

            override fun onPageScrolled(
                position: Int,
                positionOffset: Float,
                positionOffsetPixels: Int
            ) {
            }

            // Each page change switches the header between the live level and exp (current emblem)
            // and that emblem's levelTip.
            override fun onPageSelected(position: Int) {
                setLevelTipView(mIconAdapter?.getData(position))
            }

        })
    }

    override fun onResume() {
        super.onResume()
        // The two flags are independent, so both animations can run on the same resume.
        val growUpLevelBean = LevelUpgradeManager.INSTANCE.getGrowUpLevelBean(typeString)
        growUpLevelBean?.let {
            if (growUpLevelBean.showBigLevelUpAnim) {
                playEmblemLevelUpAnim()
            }
            if (growUpLevelBean.showSmallLevelUpAnim){
                playSmallLevelUpAnim()
            }
        }

    }

    override fun onPause() {
        super.onPause()
        binding?.scroolView?.smoothScrollTo(0, 0)
    }

    fun initTheme(){
        // TypedArray indices follow this array's order; each read looks up its index with
        // attrs.indexOf, so entries can be reordered safely.
        val attrs = intArrayOf(
            R.attr.top_bg,
            R.attr.bottom_bg,
            R.attr.level_text_color_start,
            R.attr.level_text_color_end,
            R.attr.exp_text_color,
            R.attr.award_tip_bg,
            R.attr.explain_text_color,
            R.attr.tip_title_color
        )
        // When the fragment has no context, array is null and all theming below is skipped.
        val array = context?.obtainStyledAttributes(attrs)

        array?.let {
            binding?.top?.background = it.getDrawable(attrs.indexOf(R.attr.top_bg))
            binding?.bottomBg?.background = it.getDrawable(attrs.indexOf(R.attr.bottom_bg))
            // Colour reads fall back to white when the theme lacks the attribute.
            binding?.level?.setGradient(it.getColor(attrs.indexOf(R.attr.level_text_color_start),ResourcesUtils.getColor(R.color.white)), it.getColor(attrs.indexOf(R.attr.level_text_color_end),ResourcesUtils.getColor(R.color.white)))
            binding?.exp?.setTextColor(it.getColor(attrs.indexOf(R.attr.exp_text_color),ResourcesUtils.getColor(R.color.white)))
            binding?.rewardIcon?.background = it.getDrawable(attrs.indexOf(R.attr.award_tip_bg))
            binding?.rewardIcon?.setTextColor(it.getColor(attrs.indexOf(R.attr.tip_title_color), ResourcesUtils.getColor(R.color.white)))
            binding?.howToGetIcon?.background = it.getDrawable(attrs.indexOf(R.attr.award_tip_bg))
            binding?.howToGetIcon?.setTextColor(it.getColor(attrs.indexOf(R.attr.tip_title_color), ResourcesUtils.getColor(R.color.white)))
            binding?.explain?.setTextColor(it.getColor(attrs.indexOf(R.attr.explain_text_color),ResourcesUtils.getColor(R.color.white)))
            binding?.rule?.setTextColor(it.getColor(attrs.indexOf(R.attr.explain_text_color),ResourcesUtils.getColor(R.color.white)))
            // Recycled only after the last read from the array.
            it.recycle()
        }
    }

    override fun initEvent() {
        binding.explain?.clickWithTrigger {
            mViewModel?.growTips?.let {
                // If the H5 bundle is already stored, the local URL is opened; otherwise the
                // remote source_url is opened and a download starts so later taps can use the
                // local copy.
                if (H5Manager.h5PageExist(it.dir_name, it.url)) {
                    H5Nav.navToGrowSystemExplainPage(context,
                        H5Manager.getGrowSystemH5Url(it.dir_name, typeString))
                } else {
                    H5Nav.navToGrowSystemExplainPage(context, it.source_url)
                    H5Manager.downLoadH5Page(context,  it.url,it.dir_name)
                }
            }
            // For example, typeString "vip" logs "vip_rule_click_event".
            onEvent(String.format("%s_rule_click_event",typeString))
        }
    }

    override fun initObserve() {
        mViewModel?.run {
            // On success growTips is stored, and the explain click does nothing until that first
            // happens; on failure a snackbar shows the error.
            growSystemDetailData.observe(this@GrowFragment){response->
                if (response.isSuccess){
                    updateUIData(response.response)
                    mViewModel.growTips = response.response?.grow_tips
                }else{
                    ToastUtil.showSnackLongMessage(binding?.root,response.showError)
                }
            }

            growSystemAwardData.observe(this@GrowFragment){response->
                if (response.isSuccess){
                    playAwardAnima(response.response?.award)
                    //更新领奖状态
                    if (rewardData.contains(response.response?.awardItem))
                    {
                        val indexOf = rewardData.indexOf(response.response?.awardItem)
                        rewardData[indexOf].status = "FINISHED"
                        binding.rewardList?.adapter?.notifyItemChanged(indexOf)
                    }
                }else{
                    ToastUtil.showSnackLongMessage(binding.root,response.showError)
                }
            }
        }

    }

    override fun setStateViewModel(): Nothing? = null

    /**
     * Called by the base class's lazy-load step; the result arrives through growSystemDetailData.
     */
    override fun lazyLoadData() {
        mViewModel.getGrowSystemDetail(typeString)
    }

    private fun updateUIData(data:GrowSystemDetailModel?){
        data?.let {
            binding?.level?.setText(ResourcesUtils.getString(R.string.grow_system_level_tip)+data.level)
            binding?.exp?.setText(ResourcesUtils.getString(R.string.grow_system_exp_tip)+data.exp)
            // Level 100 is treated as the cap, so next_exp is not used at that level.
            if (data.level == 100)
            {
                initMaxLevel(data.level)
            }else
            {
                binding?.needExp?.setText((data.next_exp - data.exp).toString())
                binding?.expProgress?.let {
                    it.max = 100
                    // The percentage is computed in Long, then converted: exp 250 and next_exp
                    // 1000 give 25, with needExp showing 750; next_exp 0 gives 0 instead of
                    // dividing by zero.
                    it.progress = if (data?.next_exp == 0L || data == null) 0 else (data.exp * 100 / data.next_exp).toInt()
                }
                binding?.currentLevel?.setText(ResourcesUtils.getString(R.string.grow_system_level_tip)+data.level)
                binding?.nextLevel?.setText(ResourcesUtils.getString(R.string.grow_system_level_tip)+(data.level + 1))
            }
            // Shows the daily cap as now/max, for example 30/100, with the today bar's max set to
            // max_exp.
            binding?.taskLimitTip?.setText(ResourcesUtils.getString(R.string.grow_system_task_tip)+" "+data.now_exp+"/"+data.max_exp)
            binding?.todayExpProgress?.max = data.max_exp.toInt()
            binding?.todayExpProgress?.progress = data.now_exp.toInt()
            binding?.todayLimitTip?.setText(ResourcesUtils.getString(R.string.grow_system_today_limit_exp_tip,data.max_exp))
            // The emblems are refreshed first, then reward and task lists go to the view model for
            // their own lists.
            initEmblemList(data.level)
            mViewModel?.updateAwardData(data.reward)
            mViewModel?.updateTaskData(data.task)
        }
    }

    /**
     * At the cap the bar is full, the labels run from level - 1 to level (99 to 100), and the
     * remaining-exp views are hidden.
     */
    private fun initMaxLevel(level: Int) {
        binding.needExp?.visibility = View.GONE
        binding.nextExpTip?.visibility = View.GONE
        binding?.currentLevel?.setText(ResourcesUtils.getString(R.string.grow_system_level_tip)+(level - 1))
        binding?.nextLevel?.setText(ResourcesUtils.getString(R.string.grow_system_level_tip)+level)
        binding?.expProgress?.let {
            it.max = 100
            it.progress = 100
        }
    }


    /**
     * Level 37 gives position 3: emblems 0 to 3 become owned and index 3 becomes current; level 0
     * leaves the flags alone, and a position past the list marks every emblem owned but none
     * current.
     */
    fun initEmblemList(level: Int){
        val emblems = emblemList
        if (level>0)
        {
            // one emblem per ten levels
            val position = level/10
            for (index in emblems.indices){
                if (index<=position){
                    emblems[index].owned = true
                }
            }
            if (position>=0 && position< emblems.size){
                emblems[position].isCurrentLevelIcon = true
            }
        }

        mIconAdapter?.updateData(emblems)
        // The jump is posted 100 ms later rather than run right after updateData, and it moves
        // without a smooth scroll.
        binding.iconListView?.postDelayed({
            val position = level / 10
            binding.iconListView?.setCurrentItem(position,false)
        },100L)
    }

    /**
     * A null award shows nothing, so the overlay stays hidden.
     */
    fun playAwardAnima(award:AwardModel?){
        award?.let {
            binding.preView?.visibility = View.VISIBLE
            binding.awardPreView?.visibility = View.VISIBLE
            binding.awardPreView?.setAwardTextColor(ResourcesUtils.getColor(
                R.color.white
            ))
            binding.awardPreView?.showAwardPreView(award)
        }
    }

    fun playEmblemLevelUpAnim(){
        binding.emblemUpSvga?.visibility = View.VISIBLE
        binding.emblemUpSvga?.clearsAfterDetached = true
        // Reuses the shared parser from SvgaPlayManager when there is one, else creates a new one
        // with this context.
        var svgaParser: SVGAParser? = SvgaPlayManager.INSTANCE.svgaParser?:SVGAParser(context)
        // Decoding is asynchronous; on success the animation plays once, and on error nothing
        // happens, so the view stays visible and the flag stays set for the next resume.
        svgaParser?.decodeFromAssets(emblemPath,object :SVGAParser.ParseCompletion{
            override fun onComplete(videoItem: SVGAVideoEntity) {
                val drawable = SVGADrawable(videoItem)
                binding.emblemUpSvga?.loops = 1
                binding.emblemUpSvga?.setImageDrawable(drawable)
                binding.emblemUpSvga?.startAnimation(null, true)
            }

            override fun onError() {

            }
        })

        // onFinished hides and clears the view and only then clears the big level-up flag for this
        // track.
        binding.emblemUpSvga?.setCallback(object :SVGACallback{
            override fun onFinished() {
                binding.emblemUpSvga?.visibility = View.GONE
                binding.emblemUpSvga?.clear()
                svgaParser = null
                LevelUpgradeManager.INSTANCE.clearBigLevelUpCached(typeString)
            }

            override fun onPause() {
            }

            override fun onRepeat() {
            }

            override fun onStep(frame: Int, percentage: Double) {
            }

        })

    }

    fun playSmallLevelUpAnim(){
        // The alpha goes 1 to 0 to 1 in 1000 ms, and one REVERSE repeat plays it back again, for
        // about 2 s in all.
        val animator = ObjectAnimator.ofFloat(binding.level, "alpha", 1f, 0f,1f)
        animator.repeatCount = 1
        animator.repeatMode = ValueAnimator.REVERSE
        animator.duration = 1000
        animator.start()
        // Unlike the emblem animation, this flag is cleared as soon as the animation starts.
        LevelUpgradeManager.INSTANCE.clearSmallLevelUpCached(typeString)
    }

    /**
     * A null model leaves the header unchanged; INVISIBLE keeps the views' space, so swapping them
     * does not shift the layout.
     */
    private fun setLevelTipView(model: EmblemModel?) {
        model?.let { model ->
            if (model.isCurrentLevelIcon){
                binding.levelTip?.visibility = View.INVISIBLE
                binding.level?.visibility = View.VISIBLE
                binding.exp?.visibility = View.VISIBLE
            }else{
                binding.levelTip?.text = ResourcesUtils.getString(R.string.grow_system_level_tip) + model.levelTip
                binding.levelTip?.visibility = View.VISIBLE
                binding.level?.visibility = View.INVISIBLE
                binding.exp?.visibility = View.INVISIBLE
            }
        }

    }

    /**
     * Left empty; data loading happens in lazyLoadData.
     */
    override fun initData() {
    }
}
