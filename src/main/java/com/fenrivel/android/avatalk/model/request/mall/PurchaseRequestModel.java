/*
 * Serializable purchase request made of a list of SkuRequestModel goods and a long price.
 */
package com.fenrivel.android.avatalk.model.request.mall;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class PurchaseRequestModel implements Serializable {

    /**
     * Starts as an empty list, so getGoods never returns null unless setGoods is passed null.
     */
    private List<SkuRequestModel> goods = new ArrayList<>();
    private long price;


    public List<SkuRequestModel> getGoods() {
        return goods;
    }

    public void setGoods(List<SkuRequestModel> goods) {
        this.goods = goods;
    }

    public long getPrice() {
        return price;
    }

    public void setPrice(long price) {
        this.price = price;
    }
}
