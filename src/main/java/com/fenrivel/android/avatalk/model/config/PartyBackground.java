/*
 * Describes one party background entry: an id, image URLs, English and Arabic names, a free flag
 * and two pieces of view state, a selection flag and an item status. getName picks the English or
 * Arabic name from LanguageUtil's current language. isFree treats is_free as a flag, and
 * isDownLoad checks the app's downloads folder for a file named after bg_id.
 */
package com.fenrivel.android.avatalk.model.config;

import android.os.Environment;

import com.fenrivel.android.avatalk.app.WecoApp;
import com.fenrivel.android.avatalk.base.utils.language.LanguageUtil;

import java.io.File;
import java.io.Serializable;

public class PartyBackground implements Serializable {
    private String bg_id;
    private String thumb_url;
    private String orginal_3x_url;
    private String orginal_2x_url;

    private boolean isSelect;
    private String en_name;
    private String ar_name;
    private int is_free;
    /**
     * These are the values itemStatus is compared against, and new instances start at
     * STATUS_DEFAULT.
     */
    public static int STATUS_LOADING = 1;
    public static int STATUS_DEFAULT = 0;

    public String getBg_id() {
        return bg_id;
    }

    public void setBg_id(String bg_id) {
        this.bg_id = bg_id;
    }

    public String getThumb_url() {
        return thumb_url;
    }

    public void setThumb_url(String thumb_url) {
        this.thumb_url = thumb_url;
    }

    public String getOrginal_3x_url() {
        return orginal_3x_url;
    }

    public void setOrginal_3x_url(String orginal_3x_url) {
        this.orginal_3x_url = orginal_3x_url;
    }

    public String getOrginal_2x_url() {
        return orginal_2x_url;
    }

    public void setOrginal_2x_url(String orginal_2x_url) {
        this.orginal_2x_url = orginal_2x_url;
    }

    public String getName() {
        return LanguageUtil.getInstance().isEnglish() ? getEn_name() : getAr_name();
    }

    public String getEn_name() {
        return en_name;
    }

    public void setEn_name(String en_name) {
        this.en_name = en_name;
    }

    public String getAr_name() {
        return ar_name;
    }

    public void setAr_name(String ar_name) {
        this.ar_name = ar_name;
    }

    public boolean isSelect() {
        return isSelect;
    }

    public void setSelect(boolean select) {
        isSelect = select;
    }


    private int itemStatus = STATUS_DEFAULT;

    public int getItemStatus() {
        return itemStatus;
    }

    public void setItemStatus(int itemStatus) {
        this.itemStatus = itemStatus;
    }

    public boolean isFree() {
        // Only exactly 1 counts as free, so 0, 2 or any other value returns false.
        return is_free == 1;
    }

    public int getIs_free() {
        return is_free;
    }

    public void setIs_free(int is_free) {
        this.is_free = is_free;
    }

    public boolean isDownLoad() {
        // Only a gif background needs a local file, so any other 3x URL returns true at once.
        // orginal_3x_url must be non-null here. The lookup uses bg_id alone, with no extension,
        // under the app-specific Downloads folder from WecoApp's context.
        if (getOrginal_3x_url().endsWith(".gif")) {
            File subFile = new File(WecoApp.getContext().getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS), getBg_id());
            return subFile.exists();
        }
        return true;
    }
}
