/*
 * Holds a parsed configuration of animation items and H5 entries, with a version string and an
 * interval that defaults to 30.
 */
package com.fenrivel.android.model_library.model.config;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class SvgaConfig implements Serializable {
    private List<SvgaConfigItem> svga_list = new ArrayList<>();
    private List<H5Config> h5_list = new ArrayList<>();
    private String config_version;

    private long intervals = 30;


    /**
     * Returns a new list holding the current items, so adding to or removing from the result
     * leaves svga_list unchanged; the items themselves are shared. If null is passed to
     * setSvga_list, addAll throws NullPointerException here.
     */
    public List<SvgaConfigItem> getSvga_list() {
        List<SvgaConfigItem> list = new ArrayList<>();
        list.addAll(svga_list);
        return list;
    }

    public void setSvga_list(List<SvgaConfigItem> svga_list) {
        this.svga_list = svga_list;
    }

    public String getConfig_version() {
        return config_version;
    }

    public void setConfig_version(String config_version) {
        this.config_version = config_version;
    }

    public long getIntervals() {
        return intervals;
    }

    public void setIntervals(long intervals) {
        this.intervals = intervals;
    }

    /**
     * Unlike getSvga_list, this returns the stored list itself, so changes the caller makes show
     * up here.
     */
    public List<H5Config> getH5_list() {
        return h5_list;
    }

    public void setH5_list(List<H5Config> h5_list) {
        this.h5_list = h5_list;
    }
}
