/*
 * Lists the share target platforms; ShareModel parcels a chosen constant by its name.
 */
package com.fenrivel.android.model_library.model.share

enum class SharePlatform {
    FACEBOOK,
    TWITTER,
    SNAPCHAT,

    APP_FRIEND,
    APP_WORLD,

    INSTAGRAM,
    WHATSAPP
}
