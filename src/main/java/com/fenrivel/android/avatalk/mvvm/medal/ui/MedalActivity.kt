/*
 * Hosts the medal screens in one navigation graph. Callers go through start, which packs a type,
 * uid and from into the intent, and initData reads the type back to choose the fragment the graph
 * opens on. The whole extras bundle is passed to setGraph as start arguments, so the fragments can
 * read "uid" and "from" from their own arguments.
 */
package com.fenrivel.android.avatalk.mvvm.medal.ui

import android.content.Context
import android.content.Intent
import androidx.navigation.Navigation
import com.fenrivel.android.avatalk.R
import com.fenrivel.android.avatalk.base.AvatalkBaseActivity

class MedalActivity : AvatalkBaseActivity<Nothing>() {
    companion object{
        const val TYPE_MEDAL_RULE = "medal_rule"
        const val TYPE_MEDAL_WALL_EDIT = "medal_wall_edit"
        const val TYPE_MEDAL_WALL = "medal_wall"
        const val TYPE_MEDAL_RANK = "medal_rank"

        /**
         * A null context makes this a no-op. FLAG_ACTIVITY_NEW_TASK lets a context that is not an
         * activity, such as the application, start the screen.
         */
        fun start(context: Context?, type:String, uid:String? = "", from:String? = "") {
            context ?: return
            val intent = Intent(context, MedalActivity::class.java)
                .putExtra("type", type)
                .putExtra("uid", uid)
                .putExtra("from", from)
                .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            context?.startActivity(intent)
        }
    }
    override fun initEvent() {
    }

    override fun viewModelClass(): Class<Nothing>? = null

    override fun resourceId(): Int = R.layout.activity_medal

    override fun initView() {
    }

    override fun initData() {
        val navController = Navigation.findNavController(this, R.id.navigation_medal)
        val navInflater = navController.navInflater
        val navGraph = navInflater.inflate(R.navigation.navigation_medal)
   
        val type = intent?.getStringExtra("type")
        // Any other type, including a missing extra, keeps the start destination declared in the
        // inflated graph.
        when (type) {
            TYPE_MEDAL_RULE -> {
                navGraph.setStartDestination(R.id.medal_rule_fragment)
            }
            TYPE_MEDAL_WALL_EDIT -> {
                navGraph.setStartDestination(R.id.medal_wall_edit_fragment)
            }
            TYPE_MEDAL_WALL -> {
                navGraph.setStartDestination(R.id.medal_wall_fragment)
            }
            TYPE_MEDAL_RANK -> {
                navGraph.setStartDestination(R.id.medal_rank_fragment)
            }
        }
        runCatching {
            navController.setGraph(navGraph, intent.extras)
        }
    }
}
