/*
 * Serializable response for a gold coin offer list: the GoldCoinInfo entries, a selected id, top
 * text and image, a ThirdRecharge block, a first-recharge flag and a gold coin amount.
 */
package com.fenrivel.android.avatalk.model;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class GetGoldCoinReponse implements Serializable {
    /**
     * Kept as an int rather than a boolean, and the class itself gives its values no meaning.
     */
    private int is_first_recharge;
    /**
     * Starts as an empty list, so getConfig returns non-null unless setConfig is passed null.
     */
    private List<GoldCoinInfo> config = new ArrayList<>();
    private String selected_id;
    private String top_text;
    private String top_image_url;
    private ThirdRecharge third_recharge;
    /**
     * A boxed Long, unlike the other numeric fields, so it stays null until set, and unboxing it
     * into a long then throws NullPointerException.
     */
    private Long gold_coin;

    public int getIs_first_recharge() {
        return is_first_recharge;
    }

    public void setIs_first_recharge(int is_first_recharge) {
        this.is_first_recharge = is_first_recharge;
    }

    public List<GoldCoinInfo> getConfig() {
        return config;
    }

    public void setConfig(List<GoldCoinInfo> config) {
        this.config = config;
    }

    public String getSelected_id() {
        return selected_id;
    }

    public void setSelected_id(String selected_id) {
        this.selected_id = selected_id;
    }

    public String getTop_text() {
        return top_text;
    }

    public void setTop_text(String top_text) {
        this.top_text = top_text;
    }

    public String getTop_image_url() {
        return top_image_url;
    }

    public void setTop_image_url(String top_image_url) {
        this.top_image_url = top_image_url;
    }

    public ThirdRecharge getThird_recharge() {
        return third_recharge;
    }

    public void setThird_recharge(ThirdRecharge third_recharge) {
        this.third_recharge = third_recharge;
    }

    public Long getGold_coin() {
        return gold_coin;
    }

    public void setGold_coin(Long gold_coin) {
        this.gold_coin = gold_coin;
    }
}
