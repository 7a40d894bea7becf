/*
 * Serializable entry with a conf_id, a diamond count held as a long, and exchange_goldcoin and
 * promotion held as strings.
 */
package com.fenrivel.android.avatalk.model;

import java.io.Serializable;

public class DiamondInfo implements Serializable {
    private String conf_id;
    /**
     * The only numeric field here. exchange_goldcoin stays a string, so any arithmetic on it needs
     * parsing first.
     */
    private long diamond;
    private String exchange_goldcoin;
    private String promotion;

    public String getConf_id() {
        return conf_id;
    }

    public void setConf_id(String conf_id) {
        this.conf_id = conf_id;
    }

    public long getDiamond() {
        return diamond;
    }

    public void setDiamond(long diamond) {
        this.diamond = diamond;
    }

    public String getExchange_goldcoin() {
        return exchange_goldcoin;
    }

    public void setExchange_goldcoin(String exchange_goldcoin) {
        this.exchange_goldcoin = exchange_goldcoin;
    }

    public String getPromotion() {
        return promotion;
    }

    public void setPromotion(String promotion) {
        this.promotion = promotion;
    }
}
