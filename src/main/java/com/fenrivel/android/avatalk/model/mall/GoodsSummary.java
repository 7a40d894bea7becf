/*
 * Serializable set of three long totals: item count, current price and original price. No value is
 * derived here, so any discount must be worked out from total_price and total_price_original by
 * the caller, and each total reads 0 when it was never set.
 */
package com.fenrivel.android.avatalk.model.mall;

import java.io.Serializable;

public class GoodsSummary implements Serializable {
    private long total_num;
    private long total_price;
    private long total_price_original;

    public long getTotal_num() {
        return total_num;
    }

    public void setTotal_num(long total_num) {
        this.total_num = total_num;
    }

    public long getTotal_price() {
        return total_price;
    }

    public void setTotal_price(long total_price) {
        this.total_price = total_price;
    }

    public long getTotal_price_original() {
        return total_price_original;
    }

    public void setTotal_price_original(long total_price_original) {
        this.total_price_original = total_price_original;
    }
}
