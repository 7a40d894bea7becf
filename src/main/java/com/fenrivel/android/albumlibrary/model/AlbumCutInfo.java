package com.fenrivel.android.albumlibrary.model;

import jp.co.cyberagent.android.gpuimage.util.GPUImageFilterTools;

/**
 * One picked photo on its way through the album: where it came from (path, realPath,
 * androidQToPath), the crop made of it (cutPath and the crop rectangle), whether it is to be
 * cropped now (isUCrop) and the filter chosen for it (filterType, written to filterPath).
 */
public class AlbumCutInfo {

    private long id;
    private String path;
    private String realPath;
    private String androidQToPath;
    private String mimeType;
    private long duration;

    private String cutPath;
    private boolean isCut;
    private boolean isUCrop;
    private float resultAspectRatio;
    private int offsetX;
    private int offsetY;
    private int imageWidth;
    private int imageHeight;

    private String filterPath;
    private GPUImageFilterTools.FilterType filterType;

    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }

    public String getPath() {
        return path;
    }

    public void setPath(String path) {
        this.path = path;
    }

    public String getRealPath() {
        return realPath;
    }

    public void setRealPath(String realPath) {
        this.realPath = realPath;
    }

    public String getAndroidQToPath() {
        return androidQToPath;
    }

    public void setAndroidQToPath(String androidQToPath) {
        this.androidQToPath = androidQToPath;
    }

    public String getMimeType() {
        return mimeType;
    }

    public void setMimeType(String mimeType) {
        this.mimeType = mimeType;
    }

    public long getDuration() {
        return duration;
    }

    public void setDuration(long duration) {
        this.duration = duration;
    }

    public String getCutPath() {
        return cutPath;
    }

    public void setCutPath(String cutPath) {
        this.cutPath = cutPath;
    }

    public boolean isCut() {
        return isCut;
    }

    public void setCut(boolean cut) {
        isCut = cut;
    }

    public boolean isUCrop() {
        return isUCrop;
    }

    public void setUCrop(boolean uCrop) {
        isUCrop = uCrop;
    }

    public float getResultAspectRatio() {
        return resultAspectRatio;
    }

    public void setResultAspectRatio(float resultAspectRatio) {
        this.resultAspectRatio = resultAspectRatio;
    }

    public int getOffsetX() {
        return offsetX;
    }

    public void setOffsetX(int offsetX) {
        this.offsetX = offsetX;
    }

    public int getOffsetY() {
        return offsetY;
    }

    public void setOffsetY(int offsetY) {
        this.offsetY = offsetY;
    }

    public int getImageWidth() {
        return imageWidth;
    }

    public void setImageWidth(int imageWidth) {
        this.imageWidth = imageWidth;
    }

    public int getImageHeight() {
        return imageHeight;
    }

    public void setImageHeight(int imageHeight) {
        this.imageHeight = imageHeight;
    }

    public String getFilterPath() {
        return filterPath;
    }

    public void setFilterPath(String filterPath) {
        this.filterPath = filterPath;
    }

    public GPUImageFilterTools.FilterType getFilterType() {
        return filterType;
    }

    public void setFilterType(GPUImageFilterTools.FilterType filterType) {
        this.filterType = filterType;
    }
}
