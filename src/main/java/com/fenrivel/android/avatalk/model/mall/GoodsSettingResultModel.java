/*
 * Serializable result of a goods setting: the selected goods ID, a user info object and a party
 * background object, each reached through plain accessors. Java default serialization also writes
 * the two nested objects, so both types must be Serializable for that to succeed.
 */
package com.fenrivel.android.avatalk.model.mall;

import com.fenrivel.android.avatalk.model.UserInfo;
import com.fenrivel.android.avatalk.model.config.PartyBackground;

import java.io.Serializable;

public class GoodsSettingResultModel implements Serializable {
    private PartyBackground party_background;
    /**
     * Kept as a String, and null until a setter or a filler supplies it.
     */
    private String select_goods_id;
    private UserInfo userinfo;

    public String getSelect_goods_id() {
        return select_goods_id;
    }

    public void setSelect_goods_id(String select_goods_id) {
        this.select_goods_id = select_goods_id;
    }

    public UserInfo getUserinfo() {
        return userinfo;
    }

    public void setUserinfo(UserInfo userinfo) {
        this.userinfo = userinfo;
    }

    public PartyBackground getParty_background() {
        return party_background;
    }

    public void setParty_background(PartyBackground party_background) {
        this.party_background = party_background;
    }
}
