/*
 * Ties each gender option to the string kept in value.
 */
package com.fenrivel.android.model_library.model.login

enum class GenderType(val value: String) {
    MALE("man"),
    FEMALE("woman"),
    SECRET("secret"),
    UNKNOWN("Unknown")
}
