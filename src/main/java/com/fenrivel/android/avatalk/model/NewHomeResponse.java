/*
 * Groups home screen data: a room id, an interval, an online count, and lists of SphereInfo,
 * RecommendInfo and HomeTabConfig items. The class is Serializable, so each list element type must
 * be Serializable as well.
 */
package com.fenrivel.android.avatalk.model;

import com.fenrivel.android.avatalk.model.config.HomeTabConfig;

import java.io.Serializable;
import java.util.List;

public class NewHomeResponse implements Serializable {

    private String my_room_id;
    /**
     * This is a plain int, so it reads 0 when never set, and no unit is fixed here.
     */
    private int interval;
    private int online_total;
    /**
     * All three lists stay null until their setters run, so callers must check them before
     * iterating.
     */
    private List<SphereInfo> sphere;
    private List<RecommendInfo> recommend;
    private List<HomeTabConfig> update_config;

    public String getMy_room_id() {
        return my_room_id;
    }

    public void setMy_room_id(String my_room_id) {
        this.my_room_id = my_room_id;
    }

    public int getInterval() {
        return interval;
    }

    public void setInterval(int interval) {
        this.interval = interval;
    }

    public int getOnline_total() {
        return online_total;
    }

    public void setOnline_total(int online_total) {
        this.online_total = online_total;
    }

    public List<SphereInfo> getSphere() {
        return sphere;
    }

    public void setSphere(List<SphereInfo> sphere) {
        this.sphere = sphere;
    }

    public List<RecommendInfo> getRecommend() {
        return recommend;
    }

    public void setRecommend(List<RecommendInfo> recommend) {
        this.recommend = recommend;
    }

    public List<HomeTabConfig> getUpdate_config() {
        return update_config;
    }

    public void setUpdate_config(List<HomeTabConfig> update_config) {
        this.update_config = update_config;
    }
}
