// Replaces the MNScan ZXing module's com.google.zxing.client.android.view.ScanSurfaceView (module not
// in the tree; its layout binding MnScanSurfaceViewBinding is): the scanner screen's view. It shows
// the camera preview with the viewfinder overlay, decodes preview frames with ZXing (one code, or
// several with supportMultiQRCode) inside the frame or the whole preview, then stops, vibrates, shows
// the result points if asked and reports the result to its OnScanCallback; restartScan goes back to
// scanning.
package com.google.zxing.client.android.view;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.PointF;
import android.graphics.Rect;
import android.hardware.Camera;
import android.os.Handler;
import android.os.Looper;
import android.os.Vibrator;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.SurfaceHolder;
import android.widget.FrameLayout;

import com.google.zxing.BinaryBitmap;
import com.google.zxing.PlanarYUVLuminanceSource;
import com.google.zxing.Result;
import com.google.zxing.ResultPoint;
import com.google.zxing.client.android.camera.CameraManager;
import com.google.zxing.client.android.databinding.MnScanSurfaceViewBinding;
import com.google.zxing.client.android.model.MNScanConfig;
import com.google.zxing.client.android.other.OnScanCallback;
import com.google.zxing.client.android.utils.ZXingUtils;
import com.google.zxing.common.HybridBinarizer;
import com.google.zxing.multi.qrcode.QRCodeMultiReader;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

@SuppressWarnings("deprecation")
public class ScanSurfaceView extends FrameLayout implements SurfaceHolder.Callback {
    private final ResizeAbleSurfaceView previewView;
    private final ViewfinderView2 viewfinderView;
    private final ScanResultPointView resultPointView;
    private final ZoomControllerView zoomControllerView;
    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private final ExecutorService decoder = Executors.newSingleThreadExecutor(r -> {
        Thread t = new Thread(r, "ScanSurfaceView-decode");
        t.setDaemon(true);
        return t;
    });
    private Activity activity;
    private CameraManager cameraManager;
    private MNScanConfig config = new MNScanConfig.Builder().builder();
    private OnScanCallback callback;
    private boolean hasSurface;
    private boolean resumed;
    private boolean scanning;
    private List<Decoded> lastResults = Collections.emptyList();

    /** One code found in a frame, with its marker position in view coordinates. */
    private static final class Decoded {
        final String text;
        final PointF point;
        final Bitmap frame;

        Decoded(String text, PointF point, Bitmap frame) {
            this.text = text;
            this.point = point;
            this.frame = frame;
        }
    }

    public ScanSurfaceView(Context context) {
        this(context, null);
    }

    public ScanSurfaceView(Context context, AttributeSet attrs) {
        super(context, attrs);
        MnScanSurfaceViewBinding binding = MnScanSurfaceViewBinding.inflate(LayoutInflater.from(context), this, true);
        previewView = binding.previewView;
        viewfinderView = binding.viewfinderView;
        resultPointView = binding.resultPointView;
        zoomControllerView = binding.zoomControllerView;
        previewView.getHolder().addCallback(this);
        zoomControllerView.setOnZoomChangeListener(ratio -> {
            if (cameraManager != null) cameraManager.setZoom(ratio);
        });
        resultPointView.setOnResultPointClickListener(new ScanResultPointView.OnResultPointClickListener() {
            @Override
            public void onPointClick(int index) {
                if (index < lastResults.size()) deliver(lastResults.get(index));
            }

            @Override
            public void onCancel() {
                hideResultPointView();
                restartScan();
            }
        });
        applyConfig();
    }

    public void init(Activity activity) {
        this.activity = activity;
        cameraManager = new CameraManager(activity);
        viewfinderView.setCameraManager(cameraManager);
    }

    public void setScanConfig(MNScanConfig config) {
        if (config != null) this.config = config;
        applyConfig();
    }

    private void applyConfig() {
        viewfinderView.setScanConfig(config);
        zoomControllerView.setVisibility(config.isSupportZoom() ? VISIBLE : GONE);
    }

    public void setOnScanCallback(OnScanCallback callback) {
        this.callback = callback;
    }

    public void onResume() {
        resumed = true;
        if (hasSurface) startCamera();
    }

    public void onPause() {
        resumed = false;
        scanning = false;
        if (cameraManager != null) cameraManager.closeDriver();
    }

    public void onDestroy() {
        onPause();
        viewfinderView.destroyView();
        decoder.shutdownNow();
        mainHandler.removeCallbacksAndMessages(null);
    }

    public void restartScan() {
        hideResultPointView();
        if (cameraManager == null) return;
        if (!cameraManager.isOpen()) {
            startCamera();
        } else {
            cameraManager.startPreview();
            scanning = true;
            viewfinderView.drawViewfinder();
            requestFrame();
        }
        if (callback != null) callback.onRestartScan();
    }

    public void hideResultPointView() {
        resultPointView.hide();
    }

    public boolean isResultPointViewShow() {
        return resultPointView.isShowing();
    }

    @Override
    public void surfaceCreated(SurfaceHolder holder) {
        hasSurface = true;
        if (resumed) startCamera();
    }

    @Override
    public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {
    }

    @Override
    public void surfaceDestroyed(SurfaceHolder holder) {
        hasSurface = false;
    }

    private void startCamera() {
        if (cameraManager == null || cameraManager.isOpen() || decoder.isShutdown()) return;
        Context context = getContext();
        if (context.checkSelfPermission(Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED) {
            // the activity asks for the permission and resumes the view once it is granted
            return;
        }
        try {
            cameraManager.openDriver(previewView.getHolder());
        } catch (IOException | RuntimeException e) {
            if (callback != null) callback.onFail("camera: " + e.getMessage());
            return;
        }
        cameraManager.setViewSize(getWidth(), getHeight(), config.isFullScreenScan());
        cameraManager.startPreview();
        scanning = true;
        viewfinderView.drawViewfinder();
        requestFrame();
    }

    private void requestFrame() {
        if (scanning && cameraManager != null) cameraManager.requestPreviewFrame(previewCallback);
    }

    private final Camera.PreviewCallback previewCallback = this::onPreviewFrame;

    private void onPreviewFrame(byte[] data, Camera camera) {
        int[] size = cameraManager == null ? null : cameraManager.getPreviewSize();
        if (data == null || size == null || decoder.isShutdown()) {
            mainHandler.post(this::requestFrame);
            return;
        }
        final int viewWidth = getWidth();
        final int viewHeight = getHeight();
        final Rect frame = viewfinderView.getRectFrame();
        decoder.execute(() -> {
            List<Decoded> found = decodeFrame(data, size[0], size[1], viewWidth, viewHeight, frame);
            mainHandler.post(() -> {
                if (!scanning) return;
                if (found.isEmpty()) requestFrame();
                else onDecoded(found);
            });
        });
    }

    /** Turns the landscape NV21 preview upright, crops it to the scan frame and decodes it. */
    private List<Decoded> decodeFrame(byte[] data, int width, int height, int viewWidth, int viewHeight, Rect frame) {
        if (data.length < width * height || viewWidth <= 0 || viewHeight <= 0) return Collections.emptyList();
        byte[] upright = new byte[width * height];
        for (int y = 0; y < height; y++) {
            for (int x = 0; x < width; x++) upright[x * height + (height - 1 - y)] = data[y * width + x];
        }
        int uw = height;
        int uh = width;
        Rect crop = config.isFullScreenScan() || frame.isEmpty() ? new Rect(0, 0, uw, uh)
                : new Rect(frame.left * uw / viewWidth, frame.top * uh / viewHeight,
                frame.right * uw / viewWidth, frame.bottom * uh / viewHeight);
        crop.intersect(0, 0, uw, uh);
        if (crop.isEmpty()) return Collections.emptyList();
        PlanarYUVLuminanceSource source = new PlanarYUVLuminanceSource(upright, uw, uh, crop.left, crop.top,
                crop.width(), crop.height(), false);
        List<Result> results = new ArrayList<>();
        if (config.isSupportMultiQRCode()) {
            try {
                Collections.addAll(results, new QRCodeMultiReader().decodeMultiple(
                        new BinaryBitmap(new HybridBinarizer(source))));
            } catch (Exception ignored) {
                // fall back to a single decode below
            }
        }
        if (results.isEmpty()) {
            Result single = ZXingUtils.decode(source);
            if (single != null) results.add(single);
        }
        if (results.isEmpty()) return Collections.emptyList();
        Bitmap bitmap = grayBitmap(source);
        List<Decoded> decoded = new ArrayList<>();
        for (Result result : results) {
            float sx = 0;
            float sy = 0;
            ResultPoint[] points = result.getResultPoints();
            int n = points == null ? 0 : points.length;
            for (int i = 0; i < n; i++) {
                sx += points[i].getX();
                sy += points[i].getY();
            }
            PointF marker = n == 0 ? new PointF(viewWidth / 2f, viewHeight / 2f)
                    : new PointF((crop.left + sx / n) * viewWidth / uw, (crop.top + sy / n) * viewHeight / uh);
            decoded.add(new Decoded(result.getText(), marker, bitmap));
        }
        return decoded;
    }

    private static Bitmap grayBitmap(PlanarYUVLuminanceSource source) {
        int w = source.getWidth();
        int h = source.getHeight();
        byte[] luminance = source.getMatrix();
        int[] pixels = new int[w * h];
        for (int i = 0; i < pixels.length; i++) {
            int g = luminance[i] & 0xff;
            pixels[i] = 0xff000000 | (g << 16) | (g << 8) | g;
        }
        Bitmap bitmap = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
        bitmap.setPixels(pixels, 0, w, 0, 0, w, h);
        return bitmap;
    }

    private void onDecoded(List<Decoded> found) {
        scanning = false;
        if (cameraManager != null) cameraManager.stopPreview();
        viewfinderView.cleanCanvas();
        if (config.isShowVibrate()) vibrate();
        lastResults = found;
        if (callback != null) callback.onStopScan();
        if (!config.isShowResultPoint()) {
            deliver(found.get(0));
            return;
        }
        List<PointF> points = new ArrayList<>();
        for (Decoded d : found) points.add(d.point);
        resultPointView.showPoints(points, found.get(0).frame);
        // with one code there is nothing to choose: it is reported after its point has been shown
        if (found.size() == 1) mainHandler.postDelayed(() -> {
            if (resultPointView.isShowing() && lastResults == found) deliver(found.get(0));
        }, 600);
    }

    private void deliver(Decoded decoded) {
        if (callback != null) callback.onScanSuccess(decoded.text, decoded.frame);
    }

    private void vibrate() {
        try {
            Vibrator vibrator = (Vibrator) getContext().getSystemService(Context.VIBRATOR_SERVICE);
            if (vibrator != null && vibrator.hasVibrator()) vibrator.vibrate(200);
        } catch (SecurityException ignored) {
            // no VIBRATE permission: the scan goes on without it
        }
    }
}
