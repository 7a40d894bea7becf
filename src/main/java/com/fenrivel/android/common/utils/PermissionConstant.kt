package com.fenrivel.android.common.utils

import android.Manifest
import android.os.Build

/**
 * The runtime permissions each screen asks for. From Android 13 (TIRAMISU) pictures are read with
 * READ_MEDIA_IMAGES and no write permission is needed; before that the external-storage pair is
 * asked for.
 */
object PermissionConstant {

    private val readImages: Array<String>
        get() = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            arrayOf(Manifest.permission.READ_MEDIA_IMAGES)
        } else {
            arrayOf(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE)
        }

    /** Reading and saving files on shared storage. */
    val permissionReadWriteStorage: Array<String>
        get() = readImages

    /** Picking pictures from the album. */
    val albumPermission: Array<String>
        get() = readImages

    /** Taking a picture with the camera from the album screen. */
    val albumCameraPermission: Array<String>
        get() = arrayOf(Manifest.permission.CAMERA) + readImages

    /** Picking the pictures of a feed post. */
    val feedPhotoImgPermission: Array<String>
        get() = readImages

    /** Saving the previewed picture. */
    val imagePagerPermission: Array<String>
        get() = readImages
}
