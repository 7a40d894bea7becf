/*
 * Holds a version string with optional lists of publish topics and backgrounds, both null unless
 * supplied.
 */
package com.fenrivel.android.avatalk.model.album

import com.fenrivel.android.avatalk.mvvm.album.data.BackGroundItem
import com.fenrivel.android.avatalk.mvvm.album.data.PublishTagsModel

data class TagModel constructor(
    val version: String,
    var topic_list: List<PublishTagsModel>? = null,
    var backgrounds: List<BackGroundItem>? = null
)
