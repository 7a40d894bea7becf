/*
 * Serializable result holding diamond and gold_coin amounts as longs, each read and written
 * through a plain getter and setter.
 */
package com.fenrivel.android.avatalk.model;

import java.io.Serializable;

public class DiamondExchangeResponse implements Serializable {
    private long diamond;
    private long gold_coin;

    public long getDiamond() {
        return diamond;
    }

    public void setDiamond(long diamond) {
        this.diamond = diamond;
    }

    public long getGold_coin() {
        return gold_coin;
    }

    public void setGold_coin(long gold_coin) {
        this.gold_coin = gold_coin;
    }
}
