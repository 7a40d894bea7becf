/*
 * Holds a purchasable product together with the values a purchase returns: price, diamonds, gold
 * coins, chat time, received counts and cosmetic items. It is both Serializable and Parcelable,
 * and the Parcel path moves eight of the fields in a fixed order shared by writeToParcel and the
 * Parcel constructor. getReceived_diamond is the one getter that changes its value, turning null
 * or an empty string into "0".
 */
package com.fenrivel.android.avatalk.model;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

import com.fenrivel.android.avatalk.base.model.AvatarFrame;
import com.fenrivel.android.avatalk.base.model.ChatBubble;
import com.fenrivel.android.avatalk.base.model.SmartIdInfo;

import java.io.Serializable;

public class ProductsInfo implements Parcelable, Serializable {

    private String product_id;
    /**
     * The explicit 0 matches the default a double gets anyway. A double cannot hold some decimals
     * exactly; for example, 0.1 + 0.2 gives 0.30000000000000004.
     */
    private double price = 0;
    private ChatBubble chat_bubble;

    public SmartIdInfo getSmart_id() {
        return smart_id;
    }

    public void setSmart_id(SmartIdInfo smart_id) {
        this.smart_id = smart_id;
    }

    /**
     * This field is declared after its accessors. Field order in the class has no effect on the
     * Parcel layout, which writeToParcel alone sets.
     */
    private SmartIdInfo smart_id;

    private WealthInfo wealth;

    private AvatarFrame avatar_frame;

    private long diamond;

    private String receipt_data;
    private long gold_coin;
    private int buy_time;
    private String chat_time_expire;
    private int limit_chats;
    private String chat_time;
    private int chat_time_seconds;

    private String received_diamond;
    private String received_goldcoin;
    private String received_gifts;

    /**
     * Because the type is Object, callers must cast it or check its runtime type. Serializing this
     * ProductsInfo also requires the held value to be Serializable.
     */
    private Object entry_effect;


    public ProductsInfo() {
    }


    /**
     * Reads the eight values in the same order writeToParcel writes them: int, int, string, int,
     * string, long, string, string. A field added on one side must go in the same position on the
     * other, or each later read gets the wrong type or value. Fields not read here keep their
     * defaults, so price is 0.0 and product_id is null.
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
     * Android finds this field by name to rebuild ProductsInfo objects from a Parcel, so it must
     * stay public, static, final and named CREATOR.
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

    public WealthInfo getWealth() {
        return wealth;
    }

    public void setWealth(WealthInfo wealth) {
        this.wealth = wealth;
    }

    public AvatarFrame getAvatar_frame() {
        return avatar_frame;
    }

    public void setAvatar_frame(AvatarFrame avatar_frame) {
        this.avatar_frame = avatar_frame;
    }

    public long getDiamond() {
        return diamond;
    }

    public void setDiamond(long diamond) {
        this.diamond = diamond;
    }

    public String getReceived_diamond() {
        // TextUtils.isEmpty covers both null and "", so this getter never returns null or an empty
        // string; for example, null becomes "0" while "15" is returned unchanged. The setter
        // stores the raw value, so the field itself can still be null.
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

    public ChatBubble getChat_bubble() {
        return chat_bubble;
    }

    public void setChat_bubble(ChatBubble chat_bubble) {
        this.chat_bubble = chat_bubble;
    }

    @Override
    public int describeContents() {
        // Returning 0 means no file descriptors are written.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        // This write order is the Parcel format, and it must match the constructor's read order
        // one for one.
        parcel.writeInt(limit_chats);
        parcel.writeInt(buy_time);
        parcel.writeString(chat_time);
        parcel.writeInt(chat_time_seconds);
        parcel.writeString(chat_time_expire);
        parcel.writeLong(gold_coin);
        parcel.writeString(received_goldcoin);
        parcel.writeString(received_gifts);
    }
}
