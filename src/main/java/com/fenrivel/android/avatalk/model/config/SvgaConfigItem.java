/*
 * Describes one SVGA download entry with an id, level, zip URL and version. Gson's @SerializedName
 * maps each field to a JSON key that may differ from the field name, such as svga_zip_url for
 * zipUrl.
 */
package com.fenrivel.android.avatalk.model.config;

import android.text.TextUtils;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class SvgaConfigItem implements Serializable {
    @SerializedName("svga_id")
    private String svgaId;
    @SerializedName("level")
    private String level;
    @SerializedName("svga_zip_url")
    private String zipUrl;
    @SerializedName("svga_version")
    private String version;

    public String getSvgaId() {
        return svgaId;
    }

    public void setSvgaId(String svgaId) {
        this.svgaId = svgaId;
    }

    public String getLevel() {
        return level;
    }

    /**
     * Returns level in upper case, so "high" becomes "HIGH". A null or empty level returns the
     * fixed "LOWER". toUpperCase here follows the default locale.
     */
    public String getLevelUpperCase() {
        return !TextUtils.isEmpty(level) ? level.toUpperCase() : "LOWER";
    }

    public void setLevel(String level) {
        this.level = level;
    }

    public String getZipUrl() {
        return zipUrl;
    }

    public void setZipUrl(String zipUrl) {
        this.zipUrl = zipUrl;
    }

    public String getVersion() {
        return version;
    }

    public void setVersion(String version) {
        this.version = version;
    }

    @Override
    public String toString() {
        // Each string is wrapped in single quotes, so an unset field prints as 'null'.
        return "SvgaConfigItem{" +
                "svgaId='" + svgaId + '\'' +
                ", level='" + level + '\'' +
                ", zipUrl='" + zipUrl + '\'' +
                ", version='" + version + '\'' +
                '}';
    }
}
