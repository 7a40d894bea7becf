/*
 * Kinds of content a share carries, held in ShareModel.type and parcelled by name.
 */
package com.fenrivel.android.avatalk.share

enum class ShareType {
    TEXT,
    LINK,
    IMAGE,
    VIDEO,
    MEDIA,
    MUSIC,
    CUSTOMER

}
