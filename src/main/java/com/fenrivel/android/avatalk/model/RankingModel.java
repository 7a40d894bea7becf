package com.fenrivel.android.avatalk.model;

import com.fenrivel.android.avatalk.base.model.BaseUserModel;

/**
 * A user's row on a gift ranking board: the user, the place, and the gifts' count and value.
 */
public class RankingModel extends BaseUserModel {

    private String ranking;
    private String total;
    private String price;

    public String getRanking() {
        return ranking;
    }

    public void setRanking(String ranking) {
        this.ranking = ranking;
    }

    public String getTotal() {
        return total;
    }

    public void setTotal(String total) {
        this.total = total;
    }

    public String getPrice() {
        return price;
    }

    public void setPrice(String price) {
        this.price = price;
    }
}
