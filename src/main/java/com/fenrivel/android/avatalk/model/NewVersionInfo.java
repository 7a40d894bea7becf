/*
 * Holds update prompt data: a version string, tips, a download URL, a title and three flags.
 * isForceUpdate and isNeedShow turn the two int flags into booleans, and each treats only the
 * value 1 as true.
 */
package com.fenrivel.android.avatalk.model;

import java.io.Serializable;

public class NewVersionInfo implements Serializable {
    private String app_version;
    private String tips;
    private String download_url;//地址
    private String title;//title
    private int is_force_update;//是否开启强更
    private int is_popup;//是否开启弹窗 1：显示，0：不显示
    private boolean is_from_store;//是否从应用商店获取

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

    public boolean getIs_from_store() {
        return is_from_store;
    }

    public void setIs_from_store(boolean is_from_store) {
        this.is_from_store = is_from_store;
    }

    /**
     * Only 1 counts as true; 0, 2 and -1 all return false, so an unexpected value leaves the
     * update optional.
     */
    public boolean isForceUpdate() {
        return 1 == is_force_update;
    }

    /**
     * Following the field comment, 1 shows the popup and 0 hides it, and any other number hides it
     * as well.
     */
    public boolean isNeedShow() {
        return 1 == is_popup;
    }
}
