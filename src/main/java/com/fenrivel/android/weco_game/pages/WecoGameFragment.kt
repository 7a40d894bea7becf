/*
 * Hosts the Weco game area in a child fragment container and, on each initView, shows either the
 * launch page over the home page or the home page alone. The choice comes from the preference key
 * "first_load_weco_game": it reads as true when missing and is cleared the first time, so only
 * that first run shows WecoGameLaunchFragment. Both flows look up children by tag before creating
 * new ones, so running them again adds no duplicates.
 */
package com.fenrivel.android.weco_game.pages

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentTransaction
import com.fenrivel.android.avatalk.base.binding.viewbind.FragmentViewBinding
import com.fenrivel.android.avatalk.base.utils.ResourcesUtils
import com.fenrivel.android.avatalk.base.utils.SPUtils
import com.fenrivel.android.common.base.AvatalkBaseFragment
import com.fenrivel.android.common.base.AvatalkBaseViewModel
import com.fenrivel.android.home.R
import com.fenrivel.android.im_library.WeIMManager
import com.fenrivel.android.weco_game.databinding.FragmentWecoGameBinding

class WecoGameFragment : AvatalkBaseFragment() {
    private val binding: FragmentWecoGameBinding by FragmentViewBinding(FragmentWecoGameBinding::class.java, this)


    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Registers the IM listener every time the view is created, before the layout is returned.
        WeIMManager.InitManager.registerImListener()


        binding.root.setBackgroundColor(ResourcesUtils.getColor(R.color.page_bg_color_main))
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
    }

    override fun initView() {
        // A missing key reads as true, so a fresh install counts as a first load.
        val first = SPUtils.getInstance().getBoolean("first_load_weco_game", true)
        if (first){
            // The flag is written before the launch page is shown, so any later initView goes
            // straight to the home page even if the launch page never finishes.
            SPUtils.getInstance().put("first_load_weco_game", false)
            showVideoPage()
        }else{
            showGamePage()
        }
    }

    private fun showVideoPage(){
        val supportFragmentManager = childFragmentManager
        val homeFragment = supportFragmentManager.findFragmentByTag("WecoGameHomeFragment") ?: WecoGameHomeFragment()

        // Declared as var so the completion lambda below can refer to the instance it is being
        // assigned to; by the time the callback runs, the variable holds that launch fragment.
        var wecoGameLaunchFragment = supportFragmentManager.findFragmentByTag("WecoGameLaunchFragment")
        if (wecoGameLaunchFragment == null) {
            // 启动页播放结束后隐藏并移除
            wecoGameLaunchFragment = WecoGameLaunchFragment {
                // The launch page is first hidden with a close transition and then removed in a
                // second transaction; both commit asynchronously and tolerate state loss.
                val transaction = supportFragmentManager.beginTransaction()
                transaction.hide(wecoGameLaunchFragment!!).setTransition(FragmentTransaction.TRANSIT_FRAGMENT_CLOSE).commitAllowingStateLoss()


                val transaction1 = supportFragmentManager.beginTransaction()
                transaction1.remove(wecoGameLaunchFragment!!).commitAllowingStateLoss()

            }
        }

        val fragmentTransaction = supportFragmentManager.beginTransaction()
        var shouldTransact = false
        // Home is added before the launch page in the same container, so the launch page sits on
        // top and covers it until it is removed.
        if (!homeFragment.isAdded){
            fragmentTransaction.add(R.id.fragmentContainerView, homeFragment, "WecoGameHomeFragment")
            fragmentTransaction.setTransition(FragmentTransaction.TRANSIT_FRAGMENT_OPEN)
            shouldTransact = true
        }

        if (!wecoGameLaunchFragment.isAdded){
            fragmentTransaction.add(R.id.fragmentContainerView, wecoGameLaunchFragment, "WecoGameLaunchFragment")
            fragmentTransaction.setTransition(FragmentTransaction.TRANSIT_FRAGMENT_OPEN)
            shouldTransact = true
        }

        // The shared transaction is committed synchronously only when at least one fragment was
        // added; for example, a repeat call with both already attached commits nothing.
        if (shouldTransact){
            fragmentTransaction.commitNowAllowingStateLoss()
        }
    }


    private fun showGamePage(){
        val supportFragmentManager = childFragmentManager
        val homeFragment = supportFragmentManager.findFragmentByTag("WecoGameHomeFragment") ?: WecoGameHomeFragment()
        // Uses plain commitNow, unlike the launch flow, so it runs synchronously without the
        // state-loss allowance.
        if (!homeFragment.isAdded){
            supportFragmentManager.beginTransaction()
                .add(R.id.fragmentContainerView, homeFragment, "WecoGameHomeFragment")
                .commitNow()
        }
    }


    override fun initData() {

    }

    override fun initEvent() {

    }

    override fun lazyLoadData() {}

    override fun resourceId() = -1

    override fun setStateViewModel(): AvatalkBaseViewModel? = null

}
