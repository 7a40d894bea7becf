/*
 * Hosts the topic navigation graph and picks its start screen from the launching intent. The
 * companion helpers put TARGET_PAGE_TYPE and any other values into the intent. initView maps that
 * type to a start destination and passes the intent values on as the graph's start arguments. An
 * unknown or missing type falls back to hot topics.
 */
package com.fenrivel.android.avatalk.mvvm.topic.ui

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.navigation.Navigation
import com.fenrivel.android.avatalk.R
import com.fenrivel.android.avatalk.base.AvatalkBaseActivity

class TopicActivity : AvatalkBaseActivity<Nothing>() {

    override fun resourceId(): Int {
        return R.layout.activity_topic
    }

    override fun viewModelClass(): Class<Nothing>? {
        return null
    }

    override fun initView() {
        // Absent unless launched through navToTopicDetailPage; defaults to 0.
        val topicID = intent.getIntExtra("topic_id_key", 0)
        initNavGraph(
            targetDestination = when (intent.getIntExtra(TARGET_PAGE_TYPE, 0)) {
                HOT_TOPIC -> R.id.HotTopicFragment
                TOPIC_DETAIL -> R.id.TopicDetailFragment
                TOPIC_SEARCH -> R.id.TopicSearchFragment
                else -> R.id.HotTopicFragment
            }, topicID = topicID
        )
    }

    override fun initData() {
    }

    override fun initEvent() {
    }

    override fun initObserve() {
    }

    override fun intentData() {
    }

    private fun initNavGraph(targetDestination: Int, topicID: Int?) {
        val bundle = Bundle().apply {
            putInt("topic_id_key", topicID ?: 0)
            // True tells the start fragment it was opened from this activity; in-graph navigation
            // from search passes false.
            putBoolean("from_topic_activity_key", true)
            putString(
                "from_topic_showtype_key",
                intent.getStringExtra("from_topic_showtype_key")
            )
            putString(FROM_SCENE, intent.getStringExtra(FROM_SCENE))


        }

        val nav = Navigation.findNavController(this, R.id.navigation_topic_label)
        val inflater = nav.navInflater
        val graph = inflater.inflate(R.navigation.navigation_topic)
        // This must come before setGraph, which navigates to the start destination with the bundle
        // as its arguments.
        graph.setStartDestination(targetDestination)
        nav.setGraph(graph, bundle)
    }

    companion object {
        const val TARGET_PAGE_TYPE = "target_page_type"
        const val FROM_SCENE = "from_scene"

        const val HOT_TOPIC = 1
        const val TOPIC_DETAIL = 2
        const val TOPIC_SEARCH = 3

        /**
         * A null activity does nothing.
         */
        fun navToHotTopicPage(context: Activity?, showType: String) {
            context?.let {
                val intent = Intent(it, TopicActivity::class.java).apply {
                    putExtra(TARGET_PAGE_TYPE, HOT_TOPIC)
                    putExtra(
                        "from_topic_showtype_key",
                        showType
                    )
                }
                it.startActivity(intent)
            }
        }

        /**
         * Starts nothing unless both context and topicID are non-null.
         */
        fun navToTopicDetailPage(context: Context?, topicID: Int?) {
            context?.let { ctx ->
                topicID?.let { tid ->
                    val intent = Intent(ctx, TopicActivity::class.java).apply {
                        putExtra(TARGET_PAGE_TYPE, TOPIC_DETAIL)
                        putExtra("topic_id_key", tid)
                    }
                    ctx.startActivity(intent)
                }

            }
        }

        /**
         * Carries no topic id, so the start arguments hold 0.
         */
        fun navToSearchTopicPage(context: Activity?) {
            context?.let {
                val intent = Intent(it, TopicActivity::class.java).apply {
                    putExtra(TARGET_PAGE_TYPE, TOPIC_SEARCH)
                }
                it.startActivity(intent)
            }
        }
    }
}
