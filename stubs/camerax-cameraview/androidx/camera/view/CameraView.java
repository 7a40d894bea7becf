// Replaces androidx.camera.view.CameraView of CameraX camera-view 1.0.0-alpha (not in the served
// 1.5.3): the capture view AlbumCameraView inflates from album_camera_view. There is no camera
// here: once bound to a lifecycle, a still capture writes one placeholder frame (a plain grey
// JPEG of the view's size) to the requested file and reports it saved; unbound, or in video
// mode, it reports the capture error CameraX reports.
package androidx.camera.view;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.net.Uri;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import androidx.camera.core.ImageCapture;
import androidx.camera.core.ImageCaptureException;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.util.concurrent.Executor;

public class CameraView extends FrameLayout {

    public enum CaptureMode { IMAGE, VIDEO, MIXED }

    private static final int DEFAULT_WIDTH = 640;
    private static final int DEFAULT_HEIGHT = 480;

    private CaptureMode captureMode = CaptureMode.IMAGE;
    private PreviewView.ScaleType scaleType = PreviewView.ScaleType.FILL_CENTER;
    private int flashMode = ImageCapture.FLASH_MODE_OFF;
    private boolean torch;
    private LifecycleOwner lifecycleOwner;

    public CameraView(Context context) {
        this(context, null);
    }

    public CameraView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void bindToLifecycle(LifecycleOwner owner) {
        lifecycleOwner = owner;
    }

    public void setCaptureMode(CaptureMode mode) {
        captureMode = mode;
    }

    public void setScaleType(PreviewView.ScaleType type) {
        scaleType = type;
    }

    public void setFlash(int mode) {
        flashMode = mode;
    }

    public void enableTorch(boolean on) {
        torch = on;
    }

    public void takePicture(ImageCapture.OutputFileOptions options, Executor executor,
                            ImageCapture.OnImageSavedCallback callback) {
        if (captureMode == CaptureMode.VIDEO) {
            executor.execute(() -> callback.onError(new ImageCaptureException(
                    ImageCapture.ERROR_INVALID_CAMERA, "Not in a still-capture mode", null)));
            return;
        }
        if (lifecycleOwner == null
                || lifecycleOwner.getLifecycle().getCurrentState() == Lifecycle.State.DESTROYED) {
            executor.execute(() -> callback.onError(new ImageCaptureException(
                    ImageCapture.ERROR_INVALID_CAMERA, "Not bound to a valid Camera", null)));
            return;
        }
        File file = options.getFile();
        OutputStream out = options.getOutputStream();
        try {
            if (file != null) {
                File dir = file.getParentFile();
                if (dir != null && !dir.exists()) dir.mkdirs();
                try (OutputStream fileOut = new FileOutputStream(file)) {
                    writeFrame(fileOut);
                }
            } else if (out != null) {
                writeFrame(out);
            } else {
                throw new IOException("No output file or stream");
            }
        } catch (IOException e) {
            executor.execute(() -> callback.onError(new ImageCaptureException(
                    ImageCapture.ERROR_FILE_IO, "Failed to write the image: " + e.getMessage(), e)));
            return;
        }
        Uri saved = file != null ? Uri.fromFile(file) : null;
        executor.execute(() -> callback.onImageSaved(new ImageCapture.OutputFileResults(saved)));
    }

    private void writeFrame(OutputStream out) throws IOException {
        int w = getWidth() > 0 ? getWidth() : DEFAULT_WIDTH;
        int h = getHeight() > 0 ? getHeight() : DEFAULT_HEIGHT;
        Bitmap frame = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
        frame.eraseColor(Color.GRAY);
        if (!frame.compress(Bitmap.CompressFormat.JPEG, 90, out)) {
            throw new IOException("JPEG encoding failed");
        }
        frame.recycle();
    }
}
