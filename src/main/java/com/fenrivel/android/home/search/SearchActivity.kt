/*
 * Hosts the search screen: onCreate sets the activity_search layout and adds one SearchFragment
 * into fragment_container, while the initView, initEvent and initData hooks stay empty.
 */
package com.fenrivel.android.home.search

import android.os.Bundle
import com.fenrivel.android.avatalk.base.utils.LogUtils
import com.fenrivel.android.common.base.AvatalkBaseActivity
import com.fenrivel.android.home.R
import com.fenrivel.android.home.search.viewmodel.SearchViewModel

class SearchActivity : AvatalkBaseActivity<SearchViewModel>() {
    override fun resourceId() = R.layout.activity_search
    
    override fun initView() {
    }
    
    override fun initEvent() {
    }
    
    override fun initData() {
    }
    
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_search)
        LogUtils.i("Search", "activity")
        // The tag lookup keeps a recreated activity from adding a second SearchFragment on top of
        // the one restored by the fragment manager.
        if (supportFragmentManager.findFragmentByTag("SearchFragment") == null) {
            supportFragmentManager.beginTransaction()
                .add(R.id.fragment_container, SearchFragment(), "SearchFragment")
                .commit()
        }
    }
}
