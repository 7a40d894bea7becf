/*
 * Holds a user report's text, image strings and message text and time, all nullable.
 */
package com.fenrivel.android.model_library.model

class UserReportContent(
    val text: String? = null,
    val images: Array<String>? = null,
    val message_text: String? = null,
    val message_time: String? = null
)
