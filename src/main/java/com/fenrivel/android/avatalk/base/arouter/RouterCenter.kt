/*
 * Builds an ARouter route for a fragment path and returns the navigation result cast to Fragment.
 */
package com.fenrivel.android.avatalk.base.arouter

import androidx.fragment.app.Fragment

import com.alibaba.android.arouter.launcher.ARouter

object RouterCenter {

    fun getFragment(fragmentPath: String): Fragment {
        return ARouter.getInstance().build(fragmentPath).navigation() as Fragment
    }
}
