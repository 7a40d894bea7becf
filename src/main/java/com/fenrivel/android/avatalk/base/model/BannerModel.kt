/*
 * Holds one banner entry as plain nullable properties with no logic of its own; every field
 * defaults to null, so any subset may be filled.
 */
package com.fenrivel.android.avatalk.base.model

import com.fenrivel.android.model_library.model.ShareInfoResp.CreateData
import java.io.Serializable

/**
 * Java serialization writes every non-null field, so whatever is stored in data, extend_data,
 * tip_conf or create_data must itself be serializable.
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
    var tip_conf: TipConf? = null,
    var extend_data: Any? = null,
    var create_data: CreateData? = null,
    val desc: String? = null,
    val image: String? = null,
    val share_token: String? = null,
    val short_url: String? = null,
    val show_type: List<String>? = null,
    val url: String? = null,
) : Serializable
