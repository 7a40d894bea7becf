/*
 * Reports analytics events for the world feed through the ThinkDataManager singleton. Each helper
 * sends one fixed event name, with its arguments as a property map under snake_case keys. Four
 * names come from the shared WorldEventKey constants, and the rest are string literals written
 * inline. EventParams holds a required source and an optional parent source, and can be written to
 * and read back from a Parcel.
 */
package com.fenrivel.android.avatalk.mvvm.world

import android.os.Parcel
import android.os.Parcelable

import com.fenrivel.android.avatalk.base.thinkdata.ThinkDataManager

object WorldEventHelper {
    fun enterFeedDetailEvent(feedId: String, source: String) {
        ThinkDataManager.getInstance().onEvent(
            WorldEventKey.WORLD_SHOW_FEED_DETAIL,
            mapOf("feed_id" to feedId, "source" to source)
        )
    }

    fun commentSuccessEvent(type: String) {
        ThinkDataManager.getInstance().onEvent(
            WorldEventKey.WORLD_COMMENT_FEED_EVENT,
            mapOf("type" to type)
        )
    }

    fun praiseSuccessEvent(source: String, type: String) {
        ThinkDataManager.getInstance().onEvent(
            WorldEventKey.WORLD_PRAISE_FEED_EVENT,
            mapOf("source" to source, "type" to type)
        )
    }

    fun deleteSuccessEvent(source: String, type: String) {
        ThinkDataManager.getInstance().onEvent(
            WorldEventKey.WORLD_DELETE_FEED_EVENT,
            mapOf("source" to source, "type" to type)
        )
    }

    /**
     * The two flags go into the map as Boolean values, not strings, so these properties keep their
     * boolean type; worldViewSuccessEvent does the same for is_me.
     */
    fun worldPublishFeed(type: String, is_filter: Boolean, is_me: Boolean, source: String) {
        ThinkDataManager.getInstance().onEvent(
            "world_publish_feed",
            mapOf("type" to type, "is_filter" to is_filter, "is_me" to is_me, "source" to source)
        )
    }

    fun otherPageClickPublishEvent(source: String) {
        ThinkDataManager.getInstance().onEvent(
            "otherpage_click_publish_event",
            mapOf("source" to source)
        )
    }

    fun worldFeedWindowPopEvent(source: String) {
        ThinkDataManager.getInstance()
            .onEvent("world_feed_window_pop_event", mapOf("source" to source))
    }

    fun worldFeedWindowClickEvent(type: String, source: String) {
        ThinkDataManager.getInstance().onEvent(
            "world_feed_window_click_event",
            mapOf("type" to type, "source" to source)
        )
    }

    fun worldWriteContinueEvent(source: String) {
        ThinkDataManager.getInstance().onEvent(
            "world_write_continue_event",
            mapOf("source" to source)
        )
    }

    fun worldViewSuccessEvent(type: String, is_me: Boolean) {
        ThinkDataManager.getInstance().onEvent(
            "world_view_success_event",
            mapOf("type" to type, "is_me" to is_me)
        )
    }

    fun worldLongGraphicEvent(type: String) {
        ThinkDataManager.getInstance().onEvent(
            "world_long_graphic_event",
            mapOf("type" to type)
        )
    }

    fun joinDraftsEvent(source: String) {
        ThinkDataManager.getInstance().onEvent(
            "join_drafts_event",
            mapOf("source" to source)
        )
    }

    /**
     * Only the first four helpers use these names, so renaming one here changes the event name
     * those helpers report.
     */
    object WorldEventKey {
        const val WORLD_SHOW_FEED_DETAIL = "world_show_feed_detail"
        const val WORLD_COMMENT_FEED_EVENT = "world_comment_feed_event"
        const val WORLD_PRAISE_FEED_EVENT = "world_praise_feed_event"
        const val WORLD_DELETE_FEED_EVENT = "world_delete_feed_event"
    }

    data class EventParams(val source: String, val parent_source: String? = null) : Parcelable {

        /**
         * The write order must match the read order in createFromParcel: source first, then
         * parent_source, which may be written as null.
         */
        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeString(source)
            parcel.writeString(parent_source)
        }

        /**
         * Returns 0 because only strings are written and no file descriptors.
         */
        override fun describeContents(): Int {
            return 0
        }

        /**
         * Naming the companion CREATOR supplies the CREATOR field that Android looks up when it
         * rebuilds this type from a Parcel.
         */
        companion object CREATOR : Parcelable.Creator<EventParams> {
            override fun createFromParcel(parcel: Parcel): EventParams {
                // The first read is forced non-null because source is required; a parcel holding
                // null in that slot throws NullPointerException here.
                return EventParams(parcel.readString()!!, parcel.readString())
            }

            /**
             * Returns an array of nulls of the requested size, to be filled by the caller.
             */
            override fun newArray(size: Int): Array<EventParams?> {
                return arrayOfNulls(size)
            }
        }
    }
}
