/*
 * Describes a sent emoji. Under Gson, gifId and gifType map to the keys gif_id and gif_type, and
 * the other fields use their own names.
 */
package com.fenrivel.android.avatalk.agora.model

import com.google.gson.annotations.SerializedName
import java.io.Serializable

class PartySendEmojiModel : Serializable {
    var emoji_gif_url: String? = null
    var uid: String? = null
    var emoji_local_path: String? = null

    @SerializedName("gif_id")
    var gifId: String? = null

    @SerializedName("gif_type")
    var gifType: String? = null
}
