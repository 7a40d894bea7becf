/*
 * Returns the fragment it was built with, the same instance on every call.
 */
package com.fenrivel.android.avatalk.mvvm.home.ui

internal class BannerFragmentProvider(private val fragment: NewVHomeFragment) : () -> NewVHomeFragment {
    override fun invoke(): NewVHomeFragment = fragment
}
