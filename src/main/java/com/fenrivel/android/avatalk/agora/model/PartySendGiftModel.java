/*
 * Carries a gift-send event between a sender and its receivers. Several fields hold raw untyped
 * payloads (senderUserInfo, receiverUserInfos, gift_map, combo_map), and accessors convert them to
 * typed models through JsonUtils on demand. Sender and receiver conversions are cached in sender
 * and receiverUserList. Gift and combo conversions run again on every call. getSendGiftId joins
 * the converted sender uid and gift id into a key used for counting.
 */
package com.fenrivel.android.avatalk.agora.model;

import android.text.TextUtils;

import androidx.annotation.Nullable;

import com.fenrivel.android.avatalk.base.model.GiftModel;
import com.fenrivel.android.avatalk.base.model.PkModel;
import com.fenrivel.android.avatalk.base.utils.JsonUtils;
import com.fenrivel.android.avatalk.model.ComboMapModel;
import com.fenrivel.android.avatalk.model.UserInfo;
import com.fenrivel.android.avatalk.model.party.CharmCounterModel;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * gift发送余额信号，接收端关联的模型
 */
public class PartySendGiftModel implements Serializable {
    private String senderUid;
    /**
     * Raw sender payload; getSenderInfo converts it into the sender field.
     */
    private Object senderUserInfo;
    private List<String> receiverUids = new ArrayList<>();
    /**
     * Raw receiver payloads, one per receiver; getReceiverUserList mirrors them as UserInfo
     * objects.
     */
    private List<Object> receiverUserInfos = new ArrayList<>();
    //根据receiverUserInfos转换出来的对象
    private List<UserInfo> receiverUserList = new ArrayList<>();

    private int count;
    private GiftModel gift;
    /**
     * Raw gift payload; when it converts successfully, getGiftModel prefers it over gift.
     */
    private Object gift_map;
    private Object combo_map;//连击地图数据
    /**
     * Cache filled only by getSenderInfo; no setter writes it.
     */
    private UserInfo sender;
    private String sendGiftId;//用于标记计数的唯一id
    private PkModel pk_info;
    private List<CharmCounterModel> counter_list = new ArrayList<>();

    public GiftModel getGift() {
        return gift;
    }

    public void setGift(GiftModel gift) {
        this.gift = gift;
    }

    public int getCount() {
        return count;
    }

    public void setCount(int count) {
        this.count = count;
    }

    public Object getGift_map() {
        // Returns a freshly converted GiftModel on every call, not the stored raw value.
        return JsonUtils.fromJson(gift_map, GiftModel.class);
    }

    public void setGift_map(GiftModel gift_map) {
        this.gift_map = gift_map;
    }

    public Object getCombo_map() {
        return combo_map;
    }

    public void setCombo_map(Object combo_map) {
        this.combo_map = combo_map;
    }

    public Object getSenderUserInfo() {
        return senderUserInfo;
    }

    public PkModel getPk_info() {
        return pk_info;
    }

    public void setPk_info(PkModel pk_info) {
        this.pk_info = pk_info;
    }

    public void setSenderUserInfo(Object senderUserInfo) {
        this.senderUserInfo = senderUserInfo;
    }

    @Nullable
    public GiftModel getGiftModel() {
        // A convertible gift_map wins, gift is the fallback, and when both are missing the result
        // is null.
        GiftModel giftModel = JsonUtils.fromJson(gift_map, GiftModel.class);
        if (giftModel != null) {
            return giftModel;
        }
        return gift;
    }

    @Nullable
    public ComboMapModel getComboMapModel() {
        return JsonUtils.fromJson(combo_map, ComboMapModel.class);
    }

    /**
     * 由senderUserInfo解析发送者信息
     */
    @Nullable
    public UserInfo getSenderInfo() {
        // Converts only while the cache is empty. After a non-null result, later setSenderUserInfo
        // calls no longer change what is returned. A null conversion is retried on the next call.
        if (sender == null) {
            if (senderUserInfo != null) {
                sender = JsonUtils.fromJson(senderUserInfo, UserInfo.class);
            }
        }
        return sender;
    }

    public String getSenderUid() {
        return senderUid;
    }

    public void setSenderUid(String senderUid) {
        this.senderUid = senderUid;
    }

    public List<String> getReceiverUids() {
        return receiverUids;
    }

    public void setReceiverUids(List<String> receiverUids) {
        this.receiverUids = receiverUids;
    }

    /**
     * Overload for raw payloads; the GiftModel overload above stores into the same field.
     */
    public void setGift_map(Object gift_map) {
        this.gift_map = gift_map;
    }

    public List<Object> getReceiverUserInfos() {
        return receiverUserInfos;
    }

    public void setReceiverUserInfos(List<Object> receiverUserInfos) {
        this.receiverUserInfos = receiverUserInfos;
    }

    public List<CharmCounterModel> getCounter_list() {
        return counter_list;
    }

    public void setCounter_list(List<CharmCounterModel> counter_list) {
        this.counter_list = counter_list;
    }

    public List<UserInfo> getReceiverUserList() {
        // Rebuilds when the cache is empty or its size differs from the raw list. Example: 3 raw
        // entries cached as 3 are reused. After setReceiverUserInfos with 2 entries, the sizes 3
        // and 2 differ and trigger a rebuild. A replacement of equal size keeps the old entries,
        // and an empty raw list is rebuilt to empty on each call.
        if (receiverUserList.isEmpty() || receiverUserList.size() != receiverUserInfos.size()) {
            receiverUserList.clear();
            for (Object o : receiverUserInfos) {
                receiverUserList.add(JsonUtils.fromJson(o, UserInfo.class));
            }
        }
        return receiverUserList;
    }

    /**
     * 生成唯一id
     */
    public String getSendGiftId() {
        StringBuilder sb = new StringBuilder();
        // Each part is appended only when present. Example: uid 1001 and gift id g7 give 1001g7;
        // with no sender the result is g7; with neither it is an empty string. The same sender and
        // gift always give the same id.
        if (getSenderInfo() != null && !TextUtils.isEmpty(getSenderInfo().getUid())) {
            sb.append(getSenderInfo().getUid());
        }
        GiftModel gift = getGiftModel();
        if (gift != null && !TextUtils.isEmpty(gift.getGiftId())) {
            sb.append(gift.getGiftId());
        }
        // Recomputed on each call, so the stored field only reflects the most recent call.
        sendGiftId = sb.toString();
        return sendGiftId;
    }
}
