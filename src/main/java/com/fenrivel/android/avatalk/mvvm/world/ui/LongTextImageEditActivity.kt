/*
 * Opens a screen whose content is a navigation graph that starts at the long text-image edit
 * destination. The start overloads pack a FeedData and optional event parameters into the launch
 * intent. initData then inflates the graph, fixes its start destination and forwards both
 * parcelables as start arguments, so the edit destination receives exactly what the caller passed.
 */
package com.fenrivel.android.avatalk.mvvm.world.ui

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.navigation.Navigation
import com.fenrivel.android.avatalk.R
import com.fenrivel.android.avatalk.base.AvatalkBaseActivity
import com.fenrivel.android.avatalk.base.binding.viewbind.ActivityViewBinding
import com.fenrivel.android.avatalk.databinding.ActivityLongTextimageEditBinding
import com.fenrivel.android.avatalk.db.data.FeedData
import com.fenrivel.android.avatalk.mvvm.world.WorldEventHelper

class LongTextImageEditActivity : AvatalkBaseActivity<Nothing>() {

    companion object {
        const val INTENT_DATA_KEY = "data"
        const val INTENT_DATA_EVENT = "data_event"

        /**
         * Wraps a bare show type in a new FeedData, so the editor receives a feed object rather
         * than null.
         */
        fun start(context: Context?, showType: String? = null, eventParams: WorldEventHelper.EventParams? = null) {
            start(context, FeedData(show_type = showType), eventParams)
        }

        fun start(context: Context?, feed: FeedData? = null, eventParams: WorldEventHelper.EventParams? = null) {
            // A null context returns without launching anything.
            context ?: return
            context.startActivity(
                Intent(context, LongTextImageEditActivity::class.java)
                    .putExtra(INTENT_DATA_KEY, feed)
                    .putExtra(INTENT_DATA_EVENT, eventParams)
            )
        }
    }

    private val binding: ActivityLongTextimageEditBinding by ActivityViewBinding(ActivityLongTextimageEditBinding::class.java, this)

    override fun viewModelClass(): Class<Nothing>? = null

    override fun resourceId(): Int = R.layout.activity_long_textimage_edit

    override fun initView() {

    }

    override fun initEvent() {

    }

    override fun initData() {
        // Resolves the controller of the nav host with this id, so that view must already exist in
        // the inflated layout.
        val controller = Navigation.findNavController(this, R.id.navigation_long_text_image)
        val inflater = controller.navInflater
        val graph = inflater.inflate(R.navigation.navigation_long_text_image)
        // The start destination is set before setGraph so that the start arguments below are
        // delivered to long_textimage_edit.
        graph.setStartDestination(R.id.long_textimage_edit)
        val arg = Bundle()
        // The bundle reuses the intent keys, so the destination reads "data" and "data_event". An
        // absent extra is stored as null.
        arg.putParcelable(INTENT_DATA_KEY, intent?.getParcelableExtra(INTENT_DATA_KEY))
        arg.putParcelable(INTENT_DATA_EVENT, intent?.getParcelableExtra(INTENT_DATA_EVENT))
        controller.setGraph(graph, arg)
    }
}
