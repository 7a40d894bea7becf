package com.fenrivel.android.im.uikit.component.face.data

/**
 * A page of faces of the face panel (e.g. one game sticker group).
 */
open class FaceGroup {
    var faces: ArrayList<Emoji>? = null
}
