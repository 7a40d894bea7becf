/*
 * Holds a gift count for a hall; unique_id and gift_num default to empty strings instead of null.
 */
package com.fenrivel.android.avatalk.agora.model

import java.io.Serializable

class PartySendGiftNumModel() : Serializable {
    var hid: String? = null
    var unique_id: String =""
    var gift_num: String =""
}
