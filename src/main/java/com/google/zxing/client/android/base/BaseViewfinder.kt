/*
 * Declares what a scan viewfinder overlay must offer: taking a scan config and camera manager,
 * drawing or clearing itself, and reporting its frame rectangle.
 */
package com.google.zxing.client.android.base

import android.graphics.Rect
import com.google.zxing.client.android.camera.CameraManager
import com.google.zxing.client.android.model.MNScanConfig

interface BaseViewfinder {

    fun destroyView()
    fun setScanConfig(config: MNScanConfig)
    fun drawViewfinder()
    fun cleanCanvas()
    fun setCameraManager(cameraManager: CameraManager)
    fun getRectFrame(): Rect
    fun setVisibility(visibility: Int)

}
