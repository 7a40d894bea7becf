/*
 * Gathers what a gift send returns: a ComboMapModel effect, received diamond and gift counts as
 * strings, a gold coin balance, a knapsack_gift GiftModel, the GiftInfo and a count. It is
 * Serializable, so ComboMapModel, GiftModel and GiftInfo must also be Serializable for it to
 * serialize.
 */
package com.fenrivel.android.avatalk.model;

import com.fenrivel.android.avatalk.base.model.GiftModel;
import com.fenrivel.android.avatalk.mvvm.giftbackpack.model.GiftInfo;

import java.io.Serializable;

public class SendGiftModel implements Serializable {

    private ComboMapModel effect;
    /**
     * Unlike ProductsInfo.getReceived_diamond, this getter returns the raw value, so it may return
     * null or an empty string.
     */
    private String received_diamond;
    private String received_gifts;
    private long gold_coin;

    private GiftModel knapsack_gift;

    private GiftInfo gift_info;
    /**
     * This field uses camelCase while the others use snake_case, so tools that map by field name
     * look for giftNum, not gift_num.
     */
    private int giftNum;


    public long getGold_coin() {
        return gold_coin;
    }

    public void setGold_coin(long gold_coin) {
        this.gold_coin = gold_coin;
    }


    public String getReceived_diamond() {
        return received_diamond;
    }

    public void setReceived_diamond(String received_diamond) {
        this.received_diamond = received_diamond;
    }

    public String getReceived_gifts() {
        return received_gifts;
    }

    public void setReceived_gifts(String received_gifts) {
        this.received_gifts = received_gifts;
    }


    public ComboMapModel getEffect() {
        return effect;
    }

    public void setEffect(ComboMapModel effect) {
        this.effect = effect;
    }

    public GiftModel getKnapsack_gift() {
        return knapsack_gift;
    }

    public void setKnapsack_gift(GiftModel knapsack_gift) {
        this.knapsack_gift = knapsack_gift;
    }

    public int getGiftNum() {
        return giftNum;
    }

    public void setGiftNum(int giftNum) {
        this.giftNum = giftNum;
    }

    public GiftInfo getGift_info() {
        return gift_info;
    }

    public void setGift_info(GiftInfo gift_info) {
        this.gift_info = gift_info;
    }
}
