package com.fenrivel.android.im.uikit.component.face.data

/**
 * A face group the app adds to the panel itself (CustomFaceConfig).
 */
class CustomFaceGroup : FaceGroup()
