/*
 * Serializable product entry for buying gold coins, holding store ids, prices, currency, display
 * text, what the purchase grants, and two UI flags, one for selection and one for nearness to the
 * user's gold amount. Identity rests on item_id alone: equals and hashCode both use it, so two
 * entries with the same item_id are equal whatever their prices or flags, and sets or maps treat
 * them as one. getShowPrice and getShowOriginalPrice build display strings by joining the currency
 * and a numeric price.
 */
package com.fenrivel.android.avatalk.model;

import java.io.Serializable;
import java.util.Objects;

public class GoldCoinInfo implements Serializable {

    //the product id of google
    private String product_id;
    /**
     * The only field that equals compares and hashCode hashes.
     */
    private long item_id;
    private String promotion_text;
    private double original_price;
    /**
     * Held apart from price, and never read by getShowPrice or getShowOriginalPrice.
     */
    private String googleQueryPrice;
    private double price;
    private String currency;
    /**
     * Held apart from currency, and both display getters use currency, not currencyCode.
     */
    private String currencyCode;
    private String image_url;
    private String name;
    private String desc;

    /**
     * A string, while goldcoin_cost is an int. Its accessors are named getGoldcoin and
     * setGoldcoin, without the underscore.
     */
    private String gold_coin;
    private int goldcoin_cost;
    private String gifts;
    private int gift_cost;
    private String match_people;
    private String match_people_cost;

    /**
     * Mutable UI state that equals ignores, so toggling it leaves the entry equal to an unchecked
     * copy.
     */
    private boolean check;//是否选中

    private boolean isApproachingGoldAmount;//是否显示接近我的金币数了

    public boolean isApproachingGoldAmount() {
        return isApproachingGoldAmount;
    }

    public void setApproachingGoldAmount(boolean approachingGoldAmount) {
        isApproachingGoldAmount = approachingGoldAmount;
    }


    public String getCurrencyCode() {
        return currencyCode;
    }

    public void setCurrencyCode(String currencyCode) {
        this.currencyCode = currencyCode;
    }

    public String getProduct_id() {
        return product_id;
    }

    public long getItem_id() {
        return item_id;
    }

    public String getPromotion_text() {
        return promotion_text;
    }

    public double getOriginal_price() {
        return original_price;
    }

    public String getShowOriginalPrice() {
        // Joins with a space, using Java's double formatting: currency USD with 4.99 gives "USD
        // 4.99", 5 gives "USD 5.0", and a null currency gives "null 4.99".
        return getCurrency() + " " + getOriginal_price();
    }

    public String getGoogleQueryPrice() {
        return googleQueryPrice;
    }

    public void setGoogleQueryPrice(String googleQueryPrice) {
        this.googleQueryPrice = googleQueryPrice;
    }

    public double getPrice() {
        return price;
    }

    public String getShowPrice() {
        // Same format as getShowOriginalPrice, but built from price.
        return getCurrency() + " " + getPrice();
    }

    public String getCurrency() {
        return currency;
    }

    public String getImage_url() {
        return image_url;
    }

    public String getName() {
        return name;
    }

    public String getDesc() {
        return desc;
    }

    public void setProduct_id(String product_id) {
        this.product_id = product_id;
    }

    public void setItem_id(long item_id) {
        this.item_id = item_id;
    }

    public void setPromotion_text(String promotion_text) {
        this.promotion_text = promotion_text;
    }

    public void setOriginal_price(double original_price) {
        this.original_price = original_price;
    }

    public void setPrice(double price) {
        this.price = price;
    }

    public void setCurrency(String currency) {
        this.currency = currency;
    }

    public void setImage_url(String image_url) {
        this.image_url = image_url;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setDesc(String desc) {
        this.desc = desc;
    }

    public String getGoldcoin() {
        return gold_coin;
    }

    public void setGoldcoin(String goldcoin) {
        this.gold_coin = goldcoin;
    }

    public int getGoldcoin_cost() {
        return goldcoin_cost;
    }

    public void setGoldcoin_cost(int goldcoin_cost) {
        this.goldcoin_cost = goldcoin_cost;
    }

    public String getGifts() {
        return gifts;
    }

    public void setGifts(String gifts) {
        this.gifts = gifts;
    }

    public int getGift_cost() {
        return gift_cost;
    }

    public void setGift_cost(int gift_cost) {
        this.gift_cost = gift_cost;
    }

    public String getMatch_people() {
        return match_people;
    }

    public void setMatch_people(String match_people) {
        this.match_people = match_people;
    }

    public String getMatch_people_cost() {
        return match_people_cost;
    }

    public void setMatch_people_cost(String match_people_cost) {
        this.match_people_cost = match_people_cost;
    }

    public boolean isCheck() {
        return check;
    }

    public void setCheck(boolean check) {
        this.check = check;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        // Because it compares getClass, a subclass instance never equals a GoldCoinInfo, even with
        // the same item_id.
        if (o == null || getClass() != o.getClass()) return false;
        GoldCoinInfo that = (GoldCoinInfo) o;
        return item_id == that.item_id;
    }

    @Override
    public int hashCode() {
        // Hashes the boxed item_id, matching equals, so equal entries share a hash.
        return Objects.hash(item_id);
    }
}
