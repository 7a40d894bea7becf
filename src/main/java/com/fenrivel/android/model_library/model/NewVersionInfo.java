/*
 * Holds app update details, with integer flags that isForceUpdate and isNeedShow turn into
 * booleans; the Serializable fields are otherwise exposed through plain accessors.
 */
package com.fenrivel.android.model_library.model;

import java.io.Serializable;

public class NewVersionInfo implements Serializable {
    private String app_version;
    private String tips;
    private String download_url;
    private String title;
    private int is_force_update;
    private int is_popup;
    private boolean is_from_store;


    public String getApp_version() {
        return app_version;
    }

    public void setApp_version(String app_version) {
        this.app_version = app_version;
    }

    public String getTips() {
        return tips;
    }

    public void setTips(String tips) {
        this.tips = tips;
    }

    public String getDownload_url() {
        return download_url;
    }

    public void setDownload_url(String download_url) {
        this.download_url = download_url;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public int getIs_force_update() {
        return is_force_update;
    }

    public void setIs_force_update(int is_force_update) {
        this.is_force_update = is_force_update;
    }

    public int getIs_popup() {
        return is_popup;
    }

    public void setIs_popup(int is_popup) {
        this.is_popup = is_popup;
    }

    /**
     * Returns the stored boolean directly, whereas the two int flags go through the checks below.
     */
    public boolean getIs_from_store() {
        return is_from_store;
    }

    public void setIs_from_store(boolean is_from_store) {
        this.is_from_store = is_from_store;
    }

    /**
     * Only the exact value 1 counts: 1 gives true, while the default 0, or 2, or -1 gives false.
     */
    public boolean isForceUpdate() {
        return 1 == this.is_force_update;
    }

    /**
     * Applies the same rule as isForceUpdate to is_popup: true only when it equals 1.
     */
    public boolean isNeedShow() {
        return 1 == this.is_popup;
    }
}
