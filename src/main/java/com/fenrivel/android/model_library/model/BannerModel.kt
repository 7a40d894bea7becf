/*
 * Holds one banner or share entry as a flat set of nullable fields, each defaulting to null so any
 * subset can be filled; being Serializable, every nested value set here must also be serializable.
 */
package com.fenrivel.android.model_library.model

import java.io.Serializable

/**
 * data and extend_data are typed Any?, so readers must cast them to the shape they expect.
 */
data class BannerModel(
    var type: String? = null,
    var link: String? = null,
    var title: String? = null,
    var img_url: String? = null,
    var img_min_url: String? = null,
    var icon_url: String? = null,
    var action: String? = null,
    var data: Any? = null,
    var burying_key: String? = null,
    var language: String? = null,
    //tip配置
    var tip_conf: TipConf? = null,
    //其他数据
    var extend_data: Any? = null,
    var create_data: ShareInfoResp.CreateData? = null,
    val desc: String? = null,
    val image: String? = null,
    val share_token: String? = null,
    val short_url: String? = null,
    val show_type: List<String>? = null,
    val url: String? = null,
    val content: String? = null,
) : Serializable
