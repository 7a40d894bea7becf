/*
 * Reports a PK end for a hall; status and pk_id default to 0.
 */
package com.fenrivel.android.avatalk.agora.model

import java.io.Serializable

class PartyPkEndModel() : Serializable {
    var hid: String? = null
    var status = 0
    var pk_id = 0
}
