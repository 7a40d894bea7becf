/*
 * Serializable gift configuration pairing a version string with the list of gift models, a
 * send-limit model and localized event tips.
 */
package com.fenrivel.android.avatalk.model.config;

import com.fenrivel.android.avatalk.base.model.BaseLangModel;
import com.fenrivel.android.avatalk.mvvm.giftbackpack.model.GiftModel;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class GiftConfig implements Serializable {

    private String config_version;

    /**
     * Starts as an empty list, so getConfig on a new instance returns a list rather than null
     * unless setConfig stores null.
     */
    private List<GiftModel> config = new ArrayList<>();

    /**
     * The send-limit and event-tips objects have no initializer and stay null until set.
     */
    private GiftSendLimitModel send_limit_nums;

    private BaseLangModel event_tips;

    public List<GiftModel> getConfig() {
        return config;
    }

    public void setConfig(List<GiftModel> config) {
        this.config = config;
    }

    public String getConfig_version() {
        return config_version;
    }

    public void setConfig_version(String config_version) {
        this.config_version = config_version;
    }

    public GiftSendLimitModel getSend_limit_nums() {
        return send_limit_nums;
    }

    public void setSend_limit_nums(GiftSendLimitModel send_limit_nums) {
        this.send_limit_nums = send_limit_nums;
    }

    public BaseLangModel getEvent_tips() {
        return event_tips;
    }

    public void setEvent_tips(BaseLangModel event_tips) {
        this.event_tips = event_tips;
    }
}
