package com.fenrivel.android.avatalk.model;

import java.io.Serializable;

/**
 * One gift on a user's gift wall and how many of it the user received.
 */
public class GiftWallItem implements Serializable {

    private String gift_id;
    private String icon;
    private String total;

    public String getGift_id() {
        return gift_id;
    }

    public void setGift_id(String gift_id) {
        this.gift_id = gift_id;
    }

    public String getIcon() {
        return icon;
    }

    public void setIcon(String icon) {
        this.icon = icon;
    }

    public String getTotal() {
        return total;
    }

    public void setTotal(String total) {
        this.total = total;
    }
}
