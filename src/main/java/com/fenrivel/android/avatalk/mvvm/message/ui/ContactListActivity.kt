/*
 * Opens one of the contact screens by picking the navigation start destination from the "type"
 * extra. It forwards the optional "uid" extra as a start argument. start builds the intent, and
 * initView reads the same two keys back before calling setGraph.
 */
package com.fenrivel.android.avatalk.mvvm.message.ui

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.navigation.Navigation
import com.fenrivel.android.avatalk.R
import com.fenrivel.android.avatalk.base.AvatalkBaseActivity

class ContactListActivity : AvatalkBaseActivity<Nothing>() {
    companion object {
        const val TYPE_CONTACT_LIST = 1//联系人列表
        const val TYPE_CONTACT_SEARCH_LIST = 2//搜索联系人列表
        const val TYPE_CONTACT_JOIN_GROUP = 3// 创建群聊页面
        const val TYPE_CONTACTS_ALL = 4//全部好友

        /**
         * Unlike the ChatMainActivity launchers, no FLAG_ACTIVITY_NEW_TASK is added. The jumpType
         * should be one of the TYPE_ constants above.
         */
        fun start(
            context: Context?,
            uid: String? = null,
            jumpType: Int,
        ) {
            context ?: return
            val intent = Intent(context, ContactListActivity::class.java).apply {
                putExtra("type", jumpType)
                putExtra("uid", uid)
            }
            context.startActivity(intent)
        }
    }

    override fun resourceId() = R.layout.activity_contact_list

    override fun viewModelClass() = null

    override fun initData() {
    }

    override fun initEvent() {
    }

    override fun initView() {
        // A missing extra defaults to TYPE_CONTACT_LIST. A null intent gives null, which matches
        // no branch.
        val what = intent?.getIntExtra("type", TYPE_CONTACT_LIST)
        val uid = intent?.getStringExtra("uid")
        val navController = Navigation.findNavController(this, R.id.navigation_contact)
        val navInflater = navController.navInflater
        val graph = navInflater.inflate(R.navigation.navigation_contact)
        // Values outside 1 to 4, or null, leave the graph's own start destination in place.
        when (what) {
            TYPE_CONTACT_LIST -> graph.setStartDestination(R.id.contact_list_fragment)
            TYPE_CONTACT_SEARCH_LIST -> graph.setStartDestination(R.id.contact_search_list_fragment)
            TYPE_CONTACT_JOIN_GROUP -> graph.setStartDestination(R.id.join_group_fragment)
            TYPE_CONTACTS_ALL -> graph.setStartDestination(R.id.all_contact_list_fragment)
        }
        val bundle = Bundle()
        // The uid is stored even when null, so the start destination always receives a "uid" key.
        bundle.putString("uid", uid)

        // Unlike ChatMainActivity, this call is not wrapped in runCatching, so an exception from
        // setGraph propagates.
        navController.setGraph(graph, bundle)
    }
}
