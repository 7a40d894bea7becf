package com.fenrivel.android.avatalk.mvvm.audio.ui

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentPagerAdapter
import com.fenrivel.android.avatalk.R
import com.fenrivel.android.avatalk.base.AvatalkBaseFragment
import com.fenrivel.android.avatalk.base.AvatalkBaseViewModel
import com.fenrivel.android.avatalk.base.binding.viewbind.FragmentViewBinding
import com.fenrivel.android.avatalk.base.ext.clickWithTrigger
import com.fenrivel.android.avatalk.base.utils.ResourcesUtils
import com.fenrivel.android.avatalk.databinding.FragmentAudioLibraryBinding

/**
 * 资料库: the start page of navigation_audio for PAGE_KEY_AUDIO_LIBRARY. Two tabs, all books and
 * the books bought, each an AudioBookListFragment of that category.
 */
class AudioLibraryFragment : AvatalkBaseFragment() {

    private val viewBinding: FragmentAudioLibraryBinding by FragmentViewBinding(FragmentAudioLibraryBinding::class.java, this)

    /** The book list categories the server knows, with their tab titles. */
    private val categories = listOf(
        AudioBookListFragment.CATEGORY_ALL to R.string.hall_audio_title_all_audio,
        AudioBookListFragment.CATEGORY_PURCHASED to R.string.hall_audio_purchased
    )

    override fun setStateViewModel(): AvatalkBaseViewModel? = null

    override fun resourceId(): Int = R.layout.fragment_audio_library

    override fun initView() {
        viewBinding.viewPager.adapter = object : FragmentPagerAdapter(childFragmentManager, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {
            override fun getCount(): Int = categories.size

            override fun getItem(position: Int): Fragment = AudioBookListFragment.newInstance(categories[position].first)

            override fun getPageTitle(position: Int): CharSequence = ResourcesUtils.getStr(categories[position].second)
        }
        viewBinding.tabLayout.setupWithViewPager(viewBinding.viewPager)
    }

    override fun initEvent() {
        viewBinding.icBack.clickWithTrigger {
            activity?.finish()
        }
    }

    override fun initData() {
    }

    override fun lazyLoadData() {
    }
}
