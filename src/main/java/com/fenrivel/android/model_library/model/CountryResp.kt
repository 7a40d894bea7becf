/*
 * Holds a single nullable country code, null when not supplied.
 */
package com.fenrivel.android.model_library.model

class CountryResp(
 val code: String? = null,
)
