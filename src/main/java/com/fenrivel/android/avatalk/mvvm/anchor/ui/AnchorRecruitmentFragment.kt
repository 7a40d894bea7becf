/*
 * Shows the anchor recruitment page with a local background and the application requirements. It
 * reads the requirements from the view model shared with the host activity. The text is shown in
 * English or Arabic by the app language. The application button navigates to the recording step,
 * and back closes the whole activity.
 */
package com.fenrivel.android.avatalk.mvvm.anchor.ui

import android.text.Html
import com.gyf.immersionbar.ImmersionBar
import com.fenrivel.android.avatalk.R
import com.fenrivel.android.avatalk.base.AvatalkBaseFragment
import com.fenrivel.android.avatalk.base.binding.viewbind.FragmentViewBinding
import com.fenrivel.android.avatalk.base.ext.clickWithTrigger
import com.fenrivel.android.avatalk.base.ext.setImageResourceByLocal
import com.fenrivel.android.avatalk.base.utils.ToastUtil
import com.fenrivel.android.avatalk.base.utils.language.LanguageUtil
import com.fenrivel.android.avatalk.databinding.FragmentAnchorRecruitmentLayoutBinding
import com.fenrivel.android.avatalk.ext.runCatchingNavigate
import com.fenrivel.android.avatalk.mvvm.anchor.viewmodel.AnchorCenterViewModel
import org.koin.androidx.viewmodel.ext.android.sharedViewModel

class AnchorRecruitmentFragment : AvatalkBaseFragment() {

    override fun resourceId(): Int {
        return R.layout.fragment_anchor_recruitment_layout
    }

    private val binding: FragmentAnchorRecruitmentLayoutBinding by FragmentViewBinding(FragmentAnchorRecruitmentLayoutBinding::class.java, this)

    /**
     * This is the activity's instance, so configLiveData carries the result of the config request
     * that the activity starts in initData.
     */
    private val mAnchorViewModel by sharedViewModel<AnchorCenterViewModel>()

    override fun initView() {
        //页面背景
        binding.pageBg.setImageResourceByLocal(R.drawable.bg_anchor_center_bg_01)

        //修改顶部间距
        ImmersionBar.with(this).titleBarMarginTop(binding.back).init()
    }

    override fun initEvent() {
        binding.back.clickWithTrigger {
            onBackPressed()
        }
        binding.application.clickWithTrigger {
            // Nothing happens when nav() returns null.
            nav()?.runCatchingNavigate(R.id.anchorToAnchorRecordingFragment)
        }
    }

    /**
     * Finishes the host activity instead of popping back to an earlier destination.
     */
    override fun onBackPressed() {
        activity?.finish()
    }

    override fun initObserve() {
        mAnchorViewModel.configLiveData.observe(this) {
            if (it.isSuccess) {
                // Uses English content when the app language is English and Arabic content
                // otherwise. A missing response, description or translation leaves the requirement
                // text empty.
                val content = if (LanguageUtil.getInstance().isEnglish) {
                    it.response?.requireDesc?.content?.en
                } else {
                    it.response?.requireDesc?.content?.ar
                }
                binding.requirementContent.text = Html.fromHtml(content ?: "")

            } else {
                ToastUtil.showSnackShortMessage(binding.root, it.showError)
            }
        }
    }

    override fun setStateViewModel(): Nothing? {
        return null
    }

    override fun initData() {
    }

    override fun lazyLoadData() {
    }
}
