/*
 * Holds the names of click events for the anchor entry, the anchor center sections and the anchor
 * application flow.
 */
package com.fenrivel.android.avatalk.mvvm.anchor.constant

object AnchorStatisticsEvent {
    const val ME_ANCHOR_CLICK_EVENT = "me_anchor_click_event"

    const val ANCHOR_CENTER_DATA_CLICK_EVENT = "anchor_center_data_click_event"
    const val ANCHOR_CENTER_GUIDE_CLICK_EVENT = "anchor_center_guide_click_event"
    const val ANCHOR_CENTER_TRIBE_ROOM_CLICK_EVENT = "anchor_center_tribe_room_click_event"

    const val ANCHOR_APPLY_CLICK_EVENT = "anchor_apply_click_event"
    const val ANCHOR_APPLY_RESULT_GUIDE_CLICK_EVENT = "anchor_apply_result_guide_click_event"
}
