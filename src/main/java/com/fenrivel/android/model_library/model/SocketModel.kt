package com.fenrivel.android.model_library.model

import java.io.Serializable

/**
 * A websocket frame: type names the channel ("user", "report", "app", "system", ...), action what
 * happened on it, and data carries the payload.
 */
class SocketModel<T> : Serializable {
    var type: String? = null
    var action: String? = null
    var data: T? = null
}
