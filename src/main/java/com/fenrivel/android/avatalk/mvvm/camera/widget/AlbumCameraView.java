/*
 * Wraps a CameraX CameraView in a RelativeLayout that inflates its own layout and takes still
 * photos into an app-specific JPEG file. Callers set a CameraListener, bind the view to a
 * lifecycle owner, then call openTakePhoto. The result comes back on the main executor through a
 * static callback that forwards the saved file or the error to the listener. The static time field
 * marks when a capture starts so that the callback can log how long it took.
 */
package com.fenrivel.android.avatalk.mvvm.camera.widget;

import android.content.Context;
import android.os.Environment;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.camera.core.ImageCapture;
import androidx.camera.core.ImageCaptureException;
import androidx.camera.view.CameraView;
import androidx.camera.view.PreviewView;
import androidx.core.content.ContextCompat;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleEventObserver;
import androidx.lifecycle.LifecycleOwner;

import com.fenrivel.android.avatalk.R;
import com.fenrivel.android.avatalk.base.utils.LogUtils;

import java.io.File;
import java.lang.ref.WeakReference;

public class AlbumCameraView extends RelativeLayout {

    private CameraView mCameraView;

    private CameraListener mCameraListener;

    /**
     * Static, so it is shared by every instance: openTakePhoto writes it and onImageSaved reads it
     * to log the elapsed time.
     */
    private static long time;
    private File mPhotoFile;

    public AlbumCameraView(Context context) {
        this(context, null);
    }

    public AlbumCameraView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public AlbumCameraView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView();
    }

    public void setCameraListener(CameraListener cameraListener) {
        mCameraListener = cameraListener;
    }

    /**
     * Runs from the constructor. inflate with this as root attaches the layout and returns this,
     * so findViewById searches the new children for the CameraView. setWillNotDraw(false) lets the
     * layout's own drawing run.
     */
    public void initView() {
        setWillNotDraw(false);
        setBackgroundColor(ContextCompat.getColor(getContext(), R.color.picture_color_black));
        View view = LayoutInflater.from(getContext()).inflate(R.layout.album_camera_view, this);
        mCameraView = view.findViewById(R.id.cameraView);
        mCameraView.enableTorch(true);
        mCameraView.setScaleType(PreviewView.ScaleType.FIT_CENTER);
    }

    /**
     * Switches to image mode, picks a fresh output path, records the start time and starts the
     * capture. The listener is handed over as it is at this call, so a later setCameraListener
     * does not reach a capture already in flight.
     */
    public void openTakePhoto() {
        mCameraView.setCaptureMode(CameraView.CaptureMode.IMAGE);
        File imageFile = createImageFile();
        if (imageFile == null) {
            return;
        }
        mPhotoFile = imageFile;
        ImageCapture.OutputFileOptions outputFileOptions =
                new ImageCapture.OutputFileOptions.Builder(mPhotoFile).build();
        time = System.currentTimeMillis();
        LogUtils.i("compress_log", "文件路径：" + imageFile.getAbsolutePath());
        mCameraView.takePicture(outputFileOptions, ContextCompat.getMainExecutor(getContext()),
                new MyImageResultCallback(getContext(), imageFile, mCameraListener));
    }

    /**
     * Uses the app's external Pictures directory when external storage is mounted and the internal
     * cache directory otherwise. The name is built from the current milliseconds, as
     * IMG_CAMERA_<millis>.jpg, so two calls in the same millisecond give the same path. Only the
     * File path is built here; nothing is written to disk.
     */
    public File createImageFile() {
        File storageDir;
        if (Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED)) {
            storageDir =
                    getContext().getExternalFilesDir(Environment.DIRECTORY_PICTURES);
        } else {
            storageDir = getContext().getCacheDir();
        }
        File imageFile = new File(storageDir, "IMG_CAMERA_" + System.currentTimeMillis() + ".jpg");
        return imageFile;
    }

    /**
     * Binding lets CameraX open and close the camera as the owner's lifecycle changes, so this
     * must run before openTakePhoto can capture.
     */
    public void setBindToLifecycle(LifecycleOwner lifecycleOwner) {
        mCameraView.bindToLifecycle(lifecycleOwner);
        lifecycleOwner.getLifecycle().addObserver(new LifecycleEventObserver() {
            @Override
            public void onStateChanged(@NonNull LifecycleOwner source, @NonNull Lifecycle.Event event) {
            }
        });
    }

    public CameraView getCameraView() {
        return mCameraView;
    }

    /**
     * Maps the AlbumConfig flash codes onto ImageCapture flash modes; any other value leaves the
     * current flash mode unchanged.
     */
    public void setFlashRes(int type_flash) {
        switch (type_flash) {
            case AlbumConfig.TYPE_FLASH_ON:
                mCameraView.setFlash(ImageCapture.FLASH_MODE_ON);
                break;
            case AlbumConfig.TYPE_FLASH_OFF:
                mCameraView.setFlash(ImageCapture.FLASH_MODE_OFF);
                break;
        }
    }

    /**
     * Static and built on weak references so that a pending capture does not keep the context
     * or listener alive. If the listener has already been collected, the result is dropped
     * silently.
     */
    private static class MyImageResultCallback implements ImageCapture.OnImageSavedCallback {

        private WeakReference<Context> mContextReference;
        private WeakReference<File> mFileReference;
        private final File mImageOutFile;
        private WeakReference<CameraListener> mCameraListenerReference;

        public MyImageResultCallback(Context context, File imageOutFile,
                                     CameraListener cameraListener) {
            mContextReference = new WeakReference<>(context);
            mFileReference = new WeakReference<>(imageOutFile);
            mImageOutFile = imageOutFile;
            mCameraListenerReference = new WeakReference<>(cameraListener);
        }

        @Override
        public void onImageSaved(@NonNull ImageCapture.OutputFileResults outputFileResults) {
            // Elapsed milliseconds since openTakePhoto; dividing by 1000.0 gives seconds, so 1250
            // ms is logged as 1.25.
            long time = (System.currentTimeMillis() - AlbumCameraView.time);
            LogUtils.i("compress_log", "拍照时长：" + time / 1000.0 + "秒");
            if (mCameraListenerReference.get() != null) {
                // The file is held strongly by this callback until the capture completes.
                mCameraListenerReference.get().onPictureSuccess(mImageOutFile);
            }

        }

        @Override
        public void onError(@NonNull ImageCaptureException e) {
            // Passes on the CameraX error code, the message and the cause; if the listener has
            // been collected, nothing is reported.
            if (mCameraListenerReference.get() != null) {
                mCameraListenerReference.get().onError(e.getImageCaptureError(), e.getMessage(),
                        e.getCause());
            }
        }
    }

}
