/*
 * Hosts the rank pages in a navigation graph. Callers start it with a rank type and period as
 * intent extras, and initView copies them into a bundle that becomes the start fragment's
 * arguments.
 */
package com.fenrivel.android.avatalk.mvvm.rank.ui

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.navigation.Navigation
import com.fenrivel.android.avatalk.R
import com.fenrivel.android.avatalk.base.AvatalkBaseActivity

class RankActivity : AvatalkBaseActivity<Nothing>() {

    companion object {
        /**
         * Does nothing when context is null. The extra keys written here must match the ones read
         * back in initView.
         */
        fun navToRankPage(context: Context?, rankType : Int, period : String){
            context?.let {
                val startIntent = Intent(context, RankActivity::class.java)
                startIntent.run {
                    putExtra("rank_type", rankType)
                    putExtra("rank_time_mode", period)
                }
                context.startActivity(startIntent)
            }
        }
    }

    override fun resourceId(): Int = R.layout.activity_rank

    override fun initEvent() {
    }

    override fun initView() {

        //将传入的数据丢进bundle
        val bundle = Bundle()
        // A missing rank_type falls back to 0, while a missing rank_time_mode is stored as null.
        bundle.putInt("rank_type", intent.getIntExtra("rank_type", 0))
        bundle.putString("rank_time_mode", intent.getStringExtra("rank_time_mode"))

        val startDestinationId = R.id.RankHomeFragment

        val navController =
            Navigation.findNavController(this, R.id.navigate_rank_hall)
        val navGraph =
            navController.navInflater.inflate(R.navigation.navigation_rank)
        // The start destination is set before setGraph, so the bundle reaches RankHomeFragment as
        // its arguments.
        navGraph.setStartDestination(startDestinationId)
        //在绑定控制器与导航图的时候，同时传入bundle
        //以便让接下来的fragment得到上个页面传入的数据
        navController.setGraph(navGraph, bundle)

    }

    override fun initObserve() {
    }

    override fun initData() {
    }

    /**
     * This page has no view model, so it returns null.
     */
    override fun viewModelClass(): Nothing? = null
    override fun intentData() {
    }
}
