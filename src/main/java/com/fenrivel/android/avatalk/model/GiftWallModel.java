package com.fenrivel.android.avatalk.model;

import java.io.Serializable;
import java.util.List;

/**
 * A user's gift wall: the received value and count, and the gifts received.
 */
public class GiftWallModel implements Serializable {

    private String version;
    private String price;
    private String total;
    private List<GiftWallItem> data;

    public String getVersion() {
        return version;
    }

    public void setVersion(String version) {
        this.version = version;
    }

    public String getPrice() {
        return price;
    }

    public void setPrice(String price) {
        this.price = price;
    }

    public String getTotal() {
        return total;
    }

    public void setTotal(String total) {
        this.total = total;
    }

    public List<GiftWallItem> getData() {
        return data;
    }

    public void setData(List<GiftWallItem> data) {
        this.data = data;
    }
}
