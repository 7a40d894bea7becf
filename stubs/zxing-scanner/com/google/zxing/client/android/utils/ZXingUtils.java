// Replaces the MNScan ZXing module's com.google.zxing.client.android.utils.ZXingUtils (module not in
// the tree): makes QR code bitmaps with ZXing's QRCodeWriter and reads codes from image files with
// ZXing's MultiFormatReader.
package com.google.zxing.client.android.utils;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.text.TextUtils;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.BinaryBitmap;
import com.google.zxing.DecodeHintType;
import com.google.zxing.EncodeHintType;
import com.google.zxing.LuminanceSource;
import com.google.zxing.MultiFormatReader;
import com.google.zxing.RGBLuminanceSource;
import com.google.zxing.Result;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.common.GlobalHistogramBinarizer;
import com.google.zxing.common.HybridBinarizer;
import com.google.zxing.qrcode.QRCodeWriter;
import com.google.zxing.qrcode.decoder.ErrorCorrectionLevel;

import java.util.EnumMap;
import java.util.EnumSet;
import java.util.Map;

public final class ZXingUtils {
    private ZXingUtils() {
    }

    /**
     * A size x size QR code of content in color on bgColor with the given quiet-zone margin (in
     * modules) and error correction ("L", "M", "Q" or "H"), with logo drawn in the middle when given;
     * null when content is empty or can't be encoded.
     */
    public static Bitmap createQRCodeImage(String content, int size, int margin, int color, int bgColor,
                                           String errorCorrectionLevel, Bitmap logo) {
        if (TextUtils.isEmpty(content) || size <= 0) return null;
        try {
            Map<EncodeHintType, Object> hints = new EnumMap<>(EncodeHintType.class);
            hints.put(EncodeHintType.CHARACTER_SET, "UTF-8");
            hints.put(EncodeHintType.MARGIN, Math.max(0, margin));
            if (!TextUtils.isEmpty(errorCorrectionLevel)) {
                hints.put(EncodeHintType.ERROR_CORRECTION, ErrorCorrectionLevel.valueOf(errorCorrectionLevel));
            }
            BitMatrix matrix = new QRCodeWriter().encode(content, BarcodeFormat.QR_CODE, size, size, hints);
            int[] pixels = new int[size * size];
            for (int y = 0; y < size; y++) {
                for (int x = 0; x < size; x++) {
                    pixels[y * size + x] = matrix.get(x, y) ? color : bgColor;
                }
            }
            Bitmap bitmap = Bitmap.createBitmap(size, size, Bitmap.Config.ARGB_8888);
            bitmap.setPixels(pixels, 0, size, 0, 0, size, size);
            if (logo != null) {
                int logoSize = size / 5;
                int left = (size - logoSize) / 2;
                new Canvas(bitmap).drawBitmap(logo, null, new Rect(left, left, left + logoSize, left + logoSize), null);
            }
            return bitmap;
        } catch (Exception e) {
            return null;
        }
    }

    /** The text of the first code found in the image file, or null. Blocks: call it off the main thread. */
    public static String syncDecodeQRCode(String picturePath) {
        if (TextUtils.isEmpty(picturePath)) return null;
        BitmapFactory.Options bounds = new BitmapFactory.Options();
        bounds.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(picturePath, bounds);
        int sample = 1;
        while (Math.max(bounds.outWidth, bounds.outHeight) / sample > 1024) sample *= 2;
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inSampleSize = sample;
        Bitmap bitmap = BitmapFactory.decodeFile(picturePath, options);
        return bitmap == null ? null : syncDecodeQRCode(bitmap);
    }

    public static String syncDecodeQRCode(Bitmap bitmap) {
        if (bitmap == null) return null;
        int w = bitmap.getWidth();
        int h = bitmap.getHeight();
        int[] pixels = new int[w * h];
        bitmap.getPixels(pixels, 0, w, 0, 0, w, h);
        Result result = decode(new RGBLuminanceSource(w, h, pixels));
        return result == null ? null : result.getText();
    }

    static Map<DecodeHintType, Object> decodeHints() {
        Map<DecodeHintType, Object> hints = new EnumMap<>(DecodeHintType.class);
        hints.put(DecodeHintType.CHARACTER_SET, "UTF-8");
        hints.put(DecodeHintType.TRY_HARDER, Boolean.TRUE);
        hints.put(DecodeHintType.POSSIBLE_FORMATS, EnumSet.of(BarcodeFormat.QR_CODE, BarcodeFormat.DATA_MATRIX,
                BarcodeFormat.AZTEC, BarcodeFormat.PDF_417, BarcodeFormat.CODE_128, BarcodeFormat.EAN_13));
        return hints;
    }

    /** Decodes with the hybrid binarizer, then the global-histogram one; null when nothing is found. */
    public static Result decode(LuminanceSource source) {
        MultiFormatReader reader = new MultiFormatReader();
        reader.setHints(decodeHints());
        try {
            return reader.decodeWithState(new BinaryBitmap(new HybridBinarizer(source)));
        } catch (Exception ignored) {
            reader.reset();
        }
        try {
            return reader.decodeWithState(new BinaryBitmap(new GlobalHistogramBinarizer(source)));
        } catch (Exception ignored) {
            return null;
        } finally {
            reader.reset();
        }
    }
}
