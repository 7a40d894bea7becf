/*
 * Lists the seven kinds of content a share can carry.
 */
package com.fenrivel.android.model_library.model.share

enum class ShareType {
    TEXT,
    LINK,
    IMAGE,
    VIDEO,
    MEDIA,
    MUSIC,
    CUSTOMER,
}
