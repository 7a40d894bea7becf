/*
 * Carries an audio state value for one hall id, with audio defaulting to 0 and hid to null.
 */
package com.fenrivel.android.avatalk.agora.model

import java.io.Serializable

class PartyPkAudioStatusModel() : Serializable {
    var audio: Int =0

    var hid: String? = null
}
