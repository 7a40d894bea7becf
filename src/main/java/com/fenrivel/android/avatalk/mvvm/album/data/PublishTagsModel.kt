/*
 * Tag with an observable selection flag; equality and hashCode use only topic_id, so tags with the
 * same id but different names match in sets and lookups.
 */
package com.fenrivel.android.avatalk.mvvm.album.data

import androidx.databinding.ObservableField

data class PublishTagsModel(
    val topic_id: Int = -1,
    var topic_name: String = "",
    var select: ObservableField<Boolean> = ObservableField(false)
) {
    override fun equals(other: Any?): Boolean {
        return other is PublishTagsModel && topic_id == other.topic_id
    }

    override fun hashCode(): Int {
        return topic_id
    }
}
