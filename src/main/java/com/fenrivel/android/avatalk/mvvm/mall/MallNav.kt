/*
 * Entry points that open the mall and backpack screens; every function does nothing when the
 * context is null. The backpack shortcuts differ only in the category id they pass to
 * navToBagPage: 0 by default, then 1, 2, 6, 7, 8, 9, 10 or 14. MallBagActivity receives that id as
 * cate_pid.
 */
package com.fenrivel.android.avatalk.mvvm.mall

import android.content.Context
import android.content.Intent

import com.fenrivel.android.avatalk.mvvm.mall.ui.MallBagActivity
import com.fenrivel.android.avatalk.mvvm.mall.ui.MallMainActivity

object MallNav {
    /**
     * The default "其他" applies only when the argument is omitted. An explicit null is passed on to
     * MallMainActivity.
     */
    fun navToMallHostPage(context: Context?,from: String? = "其他") {
        context?.let {
            MallMainActivity.navToMallHostPage(it,from)
        }
    }

    fun navToMallCateDetailPage(context: Context?, catePid: Int, cateName: String) {
        context?.let {
            MallMainActivity.navToCateDetailPage(it, catePid, cateName)
        }
    }

    fun navToBagPage(context: Context?, from: String) {
        // Category 0 is used when the caller names no category.
        navToBagPage(context, 0, from)
    }

    fun navToBagPage(context: Context?, cate_pid: Int, from: String) {
        context?.let {
            MallBagActivity.startToBagPage(it, cate_pid, from)
        }
    }

    fun navToBagBackgroundPage(context: Context?, mFrom: String) {
        navToBagPage(context, 7, mFrom)
    }

    fun navToBagEntrancePage(context: Context?, mFrom: String) {
        navToBagPage(context, 2, mFrom)
    }

    fun navToBagHeadFramePage(context: Context?, mFrom: String) {
        navToBagPage(context, 1, mFrom)
    }

    fun navToBagVirtualAvatarPage(context: Context?, mFrom: String) {
        navToBagPage(context, 9, mFrom)
    }

    fun navToBagSmartIDPage(context: Context?, mFrom: String) {
        navToBagPage(context, 6, mFrom)
    }

    fun navToBagMatchPage(context: Context?, mFrom: String) {
        navToBagPage(context, 8, mFrom)
    }

    fun navToBagEmojiPage(context: Context?, mFrom: String) {
        navToBagPage(context, 10, mFrom)
    }

    fun navToBagNFTPage(context: Context?, mFrom: String) {
        navToBagPage(context, 14, mFrom)
    }

    /**
     * Builds the intent here instead of calling startToBagPage. It puts tab 10 under the
     * "TAB_INDEX_FLAG" extra and sets a fixed from value of "其他".
     */
    fun navToBagEmojiPageInHall(context: Context?) {
        context?.let {
            Intent(context, MallBagActivity::class.java).apply {
                putExtra("TAB_INDEX_FLAG", 10)
                // FLAG_ACTIVITY_NEW_TASK lets the start succeed from a non-Activity context.
                // Assigning flags replaces any flags that were set before.
                flags = Intent.FLAG_ACTIVITY_NEW_TASK

                putExtra("from", "其他")
            }.let {
                context.startActivity(it)
            }
        }
    }


}
