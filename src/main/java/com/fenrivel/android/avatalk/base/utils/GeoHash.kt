package com.fenrivel.android.avatalk.base.utils

/**
 * Geohash of a place: latitude and longitude halved alternately into a base-32 string, so that
 * places sharing a prefix are near each other.
 */
object GeoHash {

    private const val BASE32 = "0123456789bcdefghjkmnpqrstuvwxyz"

    /** The geohash of [latitude], [longitude] with [precision] characters (1..12). */
    @JvmStatic
    fun geoHashStringWithCharacterPrecision(latitude: Double, longitude: Double, precision: Int): String {
        require(precision in 1..12) { "precision must be 1..12" }
        var latMin = -90.0
        var latMax = 90.0
        var lonMin = -180.0
        var lonMax = 180.0
        val hash = StringBuilder(precision)
        var evenBit = true
        var bit = 0
        var ch = 0
        while (hash.length < precision) {
            if (evenBit) {
                val mid = (lonMin + lonMax) / 2
                if (longitude >= mid) {
                    ch = ch or (1 shl (4 - bit))
                    lonMin = mid
                } else {
                    lonMax = mid
                }
            } else {
                val mid = (latMin + latMax) / 2
                if (latitude >= mid) {
                    ch = ch or (1 shl (4 - bit))
                    latMin = mid
                } else {
                    latMax = mid
                }
            }
            evenBit = !evenBit
            if (bit < 4) {
                bit++
            } else {
                hash.append(BASE32[ch])
                bit = 0
                ch = 0
            }
        }
        return hash.toString()
    }
}
