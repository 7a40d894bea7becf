/*
 * Defines the kinds of location source, of which SYSTEM is the only one.
 */
package com.fenrivel.android.avatalk.location.bean

enum class LocationType {
    SYSTEM
}
