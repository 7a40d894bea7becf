/*
 * Response data holding one optional transaction id, null by default.
 */
package com.fenrivel.android.model_library.model.play

data class CurrencyDeductResp(
    val txn_id: String? = null
)
