/*
 * Integer flash codes that AlbumCameraView.setFlashRes translates into camera modes.
 */
package com.fenrivel.android.avatalk.mvvm.camera.widget;

public class AlbumConfig {
    /**闪光灯*/
    public static final int TYPE_FLASH_ON = 34;
    public static final int TYPE_FLASH_OFF = 35;
}
