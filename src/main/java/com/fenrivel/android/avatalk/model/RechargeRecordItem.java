/*
 * Stores one recharge record as a product string and a creation time string. The empty constructor
 * leaves both null, and the two-argument one sets both at once.
 */
package com.fenrivel.android.avatalk.model;

import java.io.Serializable;

public class RechargeRecordItem implements Serializable {

    private String product;
    private String create_time;

    public RechargeRecordItem() {
    }

    public RechargeRecordItem(String product, String create_time) {
        this.product = product;
        this.create_time = create_time;
    }

    public String getProduct() {
        return product;
    }

    public void setProduct(String product) {
        this.product = product;
    }

    public String getCreate_time() {
        return create_time;
    }

    public void setCreate_time(String create_time) {
        this.create_time = create_time;
    }
}
