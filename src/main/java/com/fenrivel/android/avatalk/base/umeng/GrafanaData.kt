package com.fenrivel.android.avatalk.base.umeng

/**
 * Tags sent with every Grafana (InfluxDB line protocol) point: device, app, user and place.
 * Empty tags are left out of the line by GrafanaUDPUtils.
 */
data class GrafanaData(
    var os_v: String? = null,
    var device_mode: String? = null,
    var app_v: String? = null,
    var uid: String? = null,
    /** Gender code of the user, 0 when unknown (then not sent). */
    var userSex: Int? = 0,
    var lang: String? = null,
    var timezone: String? = null,
    var lng: String? = null,
    var lat: String? = null,
    var geohash: String? = null
)
