// Replaces the GPUImageFilterTools helper that the app's fork of GPUImage 2.1.0 adds (the served
// jp.co.cyberagent.android:gpuimage has neither it nor the Instagram-style IF* shaders). Own
// implementation: each photo filter the app offers is built from the library's stock filters
// (tone, colour balance, saturation, vignette, ...) so that a picture really changes its look.
package jp.co.cyberagent.android.gpuimage.util;

import android.content.Context;
import android.graphics.PointF;

import java.util.ArrayList;
import java.util.List;

import jp.co.cyberagent.android.gpuimage.filter.GPUImageBrightnessFilter;
import jp.co.cyberagent.android.gpuimage.filter.GPUImageColorMatrixFilter;
import jp.co.cyberagent.android.gpuimage.filter.GPUImageContrastFilter;
import jp.co.cyberagent.android.gpuimage.filter.GPUImageFilter;
import jp.co.cyberagent.android.gpuimage.filter.GPUImageFilterGroup;
import jp.co.cyberagent.android.gpuimage.filter.GPUImageGrayscaleFilter;
import jp.co.cyberagent.android.gpuimage.filter.GPUImageRGBFilter;
import jp.co.cyberagent.android.gpuimage.filter.GPUImageSaturationFilter;
import jp.co.cyberagent.android.gpuimage.filter.GPUImageVignetteFilter;

public class GPUImageFilterTools {

    /** The photo filters of the app's filter lists. */
    public enum FilterType {
        I_1977, I_AMARO, I_HEFE, I_HUDSON, I_INKWELL, I_LOMO, I_LORDKELVIN, I_NASHVILLE,
        I_SIERRA, I_SUTRO, I_TOASTER, I_VALENCIA, I_XPROII
    }

    public static GPUImageFilter createFilterForType(Context context, FilterType type) {
        switch (type) {
            case I_1977:
                return group(tint(1.08f, 0.96f, 1.02f), contrast(1.1f), saturation(1.3f), brightness(0.04f));
            case I_AMARO:
                return group(tint(1.02f, 1.0f, 1.08f), brightness(0.06f), contrast(0.95f), saturation(1.35f));
            case I_HEFE:
                return group(contrast(1.3f), saturation(1.25f), tint(1.08f, 1.0f, 0.9f), vignette(0.25f, 0.8f));
            case I_HUDSON:
                return group(tint(0.95f, 1.0f, 1.12f), contrast(1.15f), brightness(0.03f), vignette(0.3f, 0.85f));
            case I_INKWELL:
                return group(new GPUImageGrayscaleFilter(), contrast(1.1f), brightness(0.05f));
            case I_LOMO:
                return group(contrast(1.35f), saturation(1.4f), vignette(0.2f, 0.7f));
            case I_LORDKELVIN:
                return group(tint(1.15f, 1.0f, 0.8f), contrast(1.1f), saturation(1.2f));
            case I_NASHVILLE:
                return group(tint(1.1f, 0.98f, 0.85f), brightness(0.05f), contrast(0.9f), saturation(1.1f));
            case I_SIERRA:
                return group(tint(1.05f, 1.0f, 0.95f), contrast(0.85f), saturation(0.85f), brightness(0.04f));
            case I_SUTRO:
                return group(sepia(0.35f), contrast(1.15f), saturation(0.8f), vignette(0.2f, 0.75f));
            case I_TOASTER:
                return group(tint(1.15f, 0.95f, 0.85f), contrast(1.2f), brightness(-0.02f), vignette(0.25f, 0.8f));
            case I_VALENCIA:
                return group(tint(1.06f, 1.0f, 0.92f), contrast(1.05f), saturation(1.1f), brightness(0.02f));
            case I_XPROII:
            default:
                return group(contrast(1.4f), saturation(1.3f), tint(1.0f, 1.05f, 0.85f), vignette(0.3f, 0.8f));
        }
    }

    private static GPUImageFilter group(GPUImageFilter... filters) {
        List<GPUImageFilter> list = new ArrayList<>();
        for (GPUImageFilter filter : filters) {
            list.add(filter);
        }
        return new GPUImageFilterGroup(list);
    }

    private static GPUImageFilter tint(float red, float green, float blue) {
        return new GPUImageRGBFilter(red, green, blue);
    }

    private static GPUImageFilter contrast(float contrast) {
        return new GPUImageContrastFilter(contrast);
    }

    private static GPUImageFilter saturation(float saturation) {
        return new GPUImageSaturationFilter(saturation);
    }

    private static GPUImageFilter brightness(float brightness) {
        return new GPUImageBrightnessFilter(brightness);
    }

    /** Warm brown toning mixed in at the given strength (0 = none, 1 = full sepia). */
    private static GPUImageFilter sepia(float intensity) {
        return new GPUImageColorMatrixFilter(intensity, new float[]{
                0.3588f, 0.7044f, 0.1368f, 0.0f,
                0.2990f, 0.5870f, 0.1140f, 0.0f,
                0.2392f, 0.4696f, 0.0912f, 0.0f,
                0f, 0f, 0f, 1.0f
        });
    }

    private static GPUImageFilter vignette(float start, float end) {
        return new GPUImageVignetteFilter(new PointF(0.5f, 0.5f), new float[]{0f, 0f, 0f}, start, end);
    }
}
