package com.fenrivel.android.avatalk.mvvm.mine.model

/**
 * One slot of the profile's picture grid on the edit page. A blank slot (is_blank true) is the
 * "add a picture" placeholder. status moves through "wait", "upload", then "normal" or "error";
 * curProgress/maxProgress follow the upload and errorTip holds the server's rejection text.
 */
data class PersonalBgModel(
    var pid: Int? = -1,
    var image_url: String? = "",
    var local_image_url: String? = "",
    var is_blank: Boolean? = false,
    var status: String? = "normal",
    var curProgress: Int = 0,
    var maxProgress: Int = 100,
    var errorTip: String? = ""
)
