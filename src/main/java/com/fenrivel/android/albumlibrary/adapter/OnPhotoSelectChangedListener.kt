package com.fenrivel.android.albumlibrary.adapter

/**
 * Told by the album grid when a selected picture is tapped to be shown again (onPhotoPerview) and
 * when a picture is selected or unselected (onPhotoChange, with the whole selection).
 */
interface OnPhotoSelectChangedListener<T> {
    fun onPhotoPerview(photo: T?)

    fun onPhotoChange(photoList: List<T>?, photo: T?, isSelected: Boolean)
}
