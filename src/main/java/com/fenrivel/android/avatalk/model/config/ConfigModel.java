/*
 * Serializable app configuration model holding URLs, feature switches, tab definitions and nested
 * config objects, with plain getters and setters over its fields. Only the two lists and the
 * reporting flag get initial values; every other field starts at its Java default until set.
 */
package com.fenrivel.android.avatalk.model.config;

import com.fenrivel.android.avatalk.model.NewVersionInfo;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class ConfigModel implements Serializable {
    /**
     * Both lists start empty rather than null, so a freshly constructed instance can be iterated
     * without a null check unless a setter later stores null.
     */
    private List<HomeTabConfig> index_config = new ArrayList<>();
    private List<String> clipboard_whitelist = new ArrayList<>();
    private String config_version;
    private String config_url;
    private String socket_url;
    /**
     * Two separate socket URL fields are kept; nothing in this class chooses between them.
     */
    private String socket_url_v2;
    private String image_base_url;
    /**
     * An int with no initializer, so it reads 0 until set.
     */
    private int interest_tags_limit;
    private String share_link_text;
    private String h5_base_url;
    /**
     * Starts at 1, so a new instance reports this flag as on until it is set to another value.
     */
    private int is_report_influxdb = 1;
    private int active_report_time;


    // 换音模块
    private VoiceConfig voice_change;
    private String wc_bridge;

    private RotationTips rotation_tips;

    public NewVersionInfo getUpdate_info() {
        return update_info;
    }

    public void setUpdate_info(NewVersionInfo update_info) {
        this.update_info = update_info;
    }

    /**
     * Its accessors sit above the field; the field stays null until setUpdate_info is called.
     */
    private NewVersionInfo update_info;
    private ThirdConfig hide_third;

    /**
     * 贵族配置
     */
    private NobleH5Config noble_h5;

    /**
     * 任务中心
     */
    private NobleH5Config task_center_h5;

    public ThirdConfig getHide_third() {
        return hide_third;
    }

    public void setHide_third(ThirdConfig hide_third) {
        this.hide_third = hide_third;
    }

    public VoiceConfig getVoice_change() {
        return voice_change;
    }

    public void setVoice_change(VoiceConfig voice_change) {
        this.voice_change = voice_change;
    }

    public FeaturesConfig getFeatures() {
        return features;
    }

    public void setFeatures(FeaturesConfig features) {
        this.features = features;
    }

    /**
     * Declared after its accessors, and null until setFeatures is called.
     */
    private FeaturesConfig features;

    public RotationTips getRotation_tips() {
        return rotation_tips;
    }

    public void setRotation_tips(RotationTips rotation_tips) {
        this.rotation_tips = rotation_tips;
    }

    public String getConfig_version() {
        return config_version;
    }

    public void setConfig_version(String config_version) {
        this.config_version = config_version;
    }

    public List<HomeTabConfig> getIndex_config() {
        return index_config;
    }

    public void setIndex_config(List<HomeTabConfig> index_config) {
        this.index_config = index_config;
    }

    public String getConfig_url() {
        return config_url;
    }

    public void setConfig_url(String config_url) {
        this.config_url = config_url;
    }

    public String getSocket_url() {
        return socket_url;
    }

    public void setSocket_url(String socket_url) {
        this.socket_url = socket_url;
    }

    public String getSocket_url_v2() {
        return socket_url_v2;
    }

    public void setSocket_url_v2(String socket_url_v2) {
        this.socket_url_v2 = socket_url_v2;
    }

    public String getImage_base_url() {
        return image_base_url;
    }

    public void setImage_base_url(String image_base_url) {
        this.image_base_url = image_base_url;
    }

    public int getInterest_tags_limit() {
        return interest_tags_limit;
    }

    public void setInterest_tags_limit(int interest_tags_limit) {
        this.interest_tags_limit = interest_tags_limit;
    }

    public String getShare_link_text() {
        return share_link_text;
    }

    public void setShare_link_text(String share_link_text) {
        this.share_link_text = share_link_text;
    }

    public String getH5_base_url() {
        return h5_base_url;
    }

    public void setH5_base_url(String h5_base_url) {
        this.h5_base_url = h5_base_url;
    }

    public List<String> getClipboard_whitelist() {
        return clipboard_whitelist;
    }

    public void setClipboard_whitelist(List<String> clipboard_whitelist) {
        this.clipboard_whitelist = clipboard_whitelist;
    }

    public int getIs_report_influxdb() {
        return is_report_influxdb;
    }

    public void setIs_report_influxdb(int is_report_influxdb) {
        this.is_report_influxdb = is_report_influxdb;
    }

    public int getActive_report_time() {
        return active_report_time;
    }

    public void setActive_report_time(int active_report_time) {
        this.active_report_time = active_report_time;
    }

    public String getWc_bridge() {
        return wc_bridge;
    }

    public void setWc_bridge(String wc_bridge) {
        this.wc_bridge = wc_bridge;
    }

    public NobleH5Config getNoble_h5() {
        return noble_h5;
    }

    public void setNoble_h5(NobleH5Config noble_h5) {
        this.noble_h5 = noble_h5;
    }

    /**
     * The setter comes before the getter here; both simply store and return the field.
     */
    public void setTask_center_h5(NobleH5Config task_center_h5) {
        this.task_center_h5 = task_center_h5;
    }

    public NobleH5Config getTask_center_h5() {
        return task_center_h5;
    }
}
