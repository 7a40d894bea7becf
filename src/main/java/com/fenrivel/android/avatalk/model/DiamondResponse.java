/*
 * Serializable result that pairs a list of DiamondInfo entries with diamond and gold_coin amounts
 * and a content string.
 */
package com.fenrivel.android.avatalk.model;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class DiamondResponse implements Serializable {
    /**
     * Starts as an empty list, so getConf returns non-null unless setConf is passed null.
     */
    private List<DiamondInfo> conf = new ArrayList<>();
    private long diamond;
    private String content;
    private long gold_coin;

    public List<DiamondInfo> getConf() {
        return conf;
    }

    public void setConf(List<DiamondInfo> conf) {
        this.conf = conf;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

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
