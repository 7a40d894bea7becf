/*
 * Plain holder for one face's asset path, name, width and height.
 */
package com.fenrivel.android.im.uikit.component.face.data

class CustomFace {
    var assetPath: String? = null
    var faceName: String? = null

    var faceWidth = 0
    var faceHeight = 0
}
