/*
 * Platforms a share can target; ShareFactory acts on only five of them.
 */
package com.fenrivel.android.avatalk.share

enum class SharePlatform {
    FACEBOOK,
    TWITTER,
    SNAPCHAT,
    APP_FRIEND,
    APP_WORLD,
    INSTAGRAM,
    WHATSAPP

}
