package com.fenrivel.android.avatalk.model

import java.io.Serializable

/**
 * Reply of v1/translate/text: the envelope fields and the translated text in data.
 */
data class TranslateModel(
    var status: String? = null,
    var error: String? = null,
    var data: TranslateText? = null
) : Serializable {

    data class TranslateText(
        var translate: String? = null
    ) : Serializable
}
