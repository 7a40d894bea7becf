// Replaces the MNScan ZXing module's com.google.zxing.client.android.camera.CameraManager (module
// not in the tree): opens the back camera (android.hardware.Camera) on a preview surface, starts and
// stops the preview, hands out single preview frames, switches the torch and zoom, and tells which
// part of the preview is decoded.
package com.google.zxing.client.android.camera;

import android.content.Context;
import android.graphics.Rect;
import android.hardware.Camera;
import android.view.SurfaceHolder;

import java.io.IOException;
import java.util.List;

@SuppressWarnings("deprecation")
public class CameraManager {
    private final Context context;
    private Camera camera;
    private boolean previewing;
    private int viewWidth;
    private int viewHeight;
    private boolean fullScreen;

    public CameraManager(Context context) {
        this.context = context;
    }

    public synchronized boolean isOpen() {
        return camera != null;
    }

    public synchronized void openDriver(SurfaceHolder holder) throws IOException {
        if (camera != null) return;
        Camera opened;
        try {
            opened = Camera.open();
        } catch (RuntimeException e) {
            throw new IOException("camera could not be opened", e);
        }
        if (opened == null) throw new IOException("no back camera");
        try {
            Camera.Parameters parameters = opened.getParameters();
            List<String> focusModes = parameters.getSupportedFocusModes();
            if (focusModes != null && focusModes.contains(Camera.Parameters.FOCUS_MODE_CONTINUOUS_PICTURE)) {
                parameters.setFocusMode(Camera.Parameters.FOCUS_MODE_CONTINUOUS_PICTURE);
                opened.setParameters(parameters);
            }
            opened.setDisplayOrientation(90);
            opened.setPreviewDisplay(holder);
        } catch (IOException | RuntimeException e) {
            opened.release();
            throw e instanceof IOException ? (IOException) e : new IOException(e);
        }
        camera = opened;
    }

    public synchronized void closeDriver() {
        if (camera == null) return;
        stopPreview();
        camera.release();
        camera = null;
    }

    public synchronized void startPreview() {
        if (camera != null && !previewing) {
            camera.startPreview();
            previewing = true;
        }
    }

    public synchronized void stopPreview() {
        if (camera != null && previewing) {
            camera.setOneShotPreviewCallback(null);
            camera.stopPreview();
            previewing = false;
        }
    }

    public synchronized boolean isPreviewing() {
        return previewing;
    }

    /** The next preview frame goes to callback, once. */
    public synchronized void requestPreviewFrame(Camera.PreviewCallback callback) {
        if (camera != null && previewing) camera.setOneShotPreviewCallback(callback);
    }

    /** Preview size as {width, height}, or null when the camera is closed. */
    public synchronized int[] getPreviewSize() {
        if (camera == null) return null;
        Camera.Size size = camera.getParameters().getPreviewSize();
        return size == null ? null : new int[]{size.width, size.height};
    }

    public synchronized void setTorch(boolean on) {
        if (camera == null) return;
        Camera.Parameters parameters = camera.getParameters();
        List<String> modes = parameters.getSupportedFlashModes();
        String mode = on ? Camera.Parameters.FLASH_MODE_TORCH : Camera.Parameters.FLASH_MODE_OFF;
        if (modes != null && modes.contains(mode)) {
            parameters.setFlashMode(mode);
            camera.setParameters(parameters);
        }
    }

    public synchronized boolean isTorchOn() {
        return camera != null && Camera.Parameters.FLASH_MODE_TORCH.equals(camera.getParameters().getFlashMode());
    }

    /** ratio 0 (no zoom) .. 1 (the camera's maximum zoom). */
    public synchronized void setZoom(float ratio) {
        if (camera == null) return;
        Camera.Parameters parameters = camera.getParameters();
        if (!parameters.isZoomSupported()) return;
        parameters.setZoom(Math.round(Math.max(0f, Math.min(1f, ratio)) * parameters.getMaxZoom()));
        camera.setParameters(parameters);
    }

    public void setViewSize(int width, int height, boolean fullScreenScan) {
        viewWidth = width;
        viewHeight = height;
        fullScreen = fullScreenScan;
    }

    /** The scanned area in view coordinates: a centred square, or the whole view in full-screen mode. */
    public Rect getFramingRect() {
        if (viewWidth <= 0 || viewHeight <= 0) return new Rect();
        if (fullScreen) return new Rect(0, 0, viewWidth, viewHeight);
        int side = (int) (Math.min(viewWidth, viewHeight) * 0.65f);
        int left = (viewWidth - side) / 2;
        int top = (viewHeight - side) / 2 - viewHeight / 10;
        return new Rect(left, Math.max(0, top), left + side, Math.max(0, top) + side);
    }

    public Context getContext() {
        return context;
    }
}
