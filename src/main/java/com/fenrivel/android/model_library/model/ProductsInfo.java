/*
 * Carries a product and purchase record that can travel both by Java serialization and as an
 * Android Parcel. On the Parcel path, writeToParcel writes the fields and CREATOR rebuilds the
 * object through the constructor that takes a Parcel; the two must keep the same field order. Only
 * eight fields cross a Parcel: limit_chats, buy_time, chat_time, chat_time_seconds,
 * chat_time_expire, gold_coin, received_goldcoin and received_gifts. The rest come back as
 * defaults, such as null or 0.
 */
package com.fenrivel.android.model_library.model;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

import java.io.Serializable;

public class ProductsInfo implements Parcelable, Serializable {
    private int limit_chats;
    private String chat_time;
    private String chat_time_expire;
    private int buy_time;
    private int chat_time_seconds;
    private long gold_coin;
    private String received_goldcoin;
    private String received_gifts;
    private long diamond;
    private String received_diamond;
    /**
     * Typed as Object, so callers must cast whatever they stored here.
     */
    private Object entry_effect;
    private String product_id;
    private String receipt_data;
    private double price = 0;

    public ProductsInfo() {
    }

    /**
     * Reads int, int, String, int, String, long, String, String, matching writeToParcel step for
     * step. Parcel entries carry no names, so adding or reordering a field on one side only shifts
     * every later read onto the wrong value.
     */
    protected ProductsInfo(Parcel in) {
        limit_chats = in.readInt();
        buy_time = in.readInt();
        chat_time = in.readString();
        chat_time_seconds = in.readInt();
        chat_time_expire = in.readString();
        gold_coin = in.readLong();
        received_goldcoin = in.readString();
        received_gifts = in.readString();
    }

    /**
     * Android rebuilds Parcelable objects through a public static field named CREATOR, so its name
     * and type must stay as they are.
     */
    public static final Creator<ProductsInfo> CREATOR = new Creator<ProductsInfo>() {
        @Override
        public ProductsInfo createFromParcel(Parcel in) {
            return new ProductsInfo(in);
        }

        @Override
        public ProductsInfo[] newArray(int size) {
            return new ProductsInfo[size];
        }
    };

    public int getLimit_chats() {
        return limit_chats;
    }

    public void setLimit_chats(int limit_chats) {
        this.limit_chats = limit_chats;
    }

    public String getChat_time() {
        return chat_time;
    }

    public void setChat_time(String chat_time) {
        this.chat_time = chat_time;
    }

    public String getChat_time_expire() {
        return chat_time_expire;
    }

    public void setChat_time_expire(String chat_time_expire) {
        this.chat_time_expire = chat_time_expire;
    }

    public int getBuy_time() {
        return buy_time;
    }

    public void setBuy_time(int buy_time) {
        this.buy_time = buy_time;
    }

    public int getChat_time_seconds() {
        return chat_time_seconds;
    }

    public void setChat_time_seconds(int chat_time_seconds) {
        this.chat_time_seconds = chat_time_seconds;
    }

    public long getGold_coin() {
        return gold_coin;
    }

    public void setGold_coin(long gold_coin) {
        this.gold_coin = gold_coin;
    }

    public String getReceived_goldcoin() {
        return received_goldcoin;
    }

    public void setReceived_goldcoin(String received_goldcoin) {
        this.received_goldcoin = received_goldcoin;
    }

    public String getReceived_gifts() {
        return received_gifts;
    }

    public void setReceived_gifts(String received_gifts) {
        this.received_gifts = received_gifts;
    }

    public long getDiamond() {
        return diamond;
    }

    public void setDiamond(long diamond) {
        this.diamond = diamond;
    }

    public String getReceived_diamond() {
        // Substitutes "0" when the stored text is null or empty: unset gives "0", and "15" gives
        // "15". The other String getters return null as is.
        return !TextUtils.isEmpty(received_diamond) ? received_diamond : "0";
    }

    public void setReceived_diamond(String received_diamond) {
        this.received_diamond = received_diamond;
    }

    public Object getEntry_effect() {
        return entry_effect;
    }

    public void setEntry_effect(Object entry_effect) {
        this.entry_effect = entry_effect;
    }

    public String getProduct_id() {
        return product_id;
    }

    public void setProduct_id(String product_id) {
        this.product_id = product_id;
    }

    public String getReceipt_data() {
        return receipt_data;
    }

    public void setReceipt_data(String receipt_data) {
        this.receipt_data = receipt_data;
    }

    public double getPrice() {
        return price;
    }

    public void setPrice(double price) {
        this.price = price;
    }

    @Override
    public int describeContents() {
        // Zero declares that the parcel holds no file descriptors.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The write order here fixes the read order in the Parcel constructor, so change both
        // together.
        dest.writeInt(limit_chats);
        dest.writeInt(buy_time);
        dest.writeString(chat_time);
        dest.writeInt(chat_time_seconds);
        dest.writeString(chat_time_expire);
        dest.writeLong(gold_coin);
        dest.writeString(received_goldcoin);
        dest.writeString(received_gifts);
    }
}
