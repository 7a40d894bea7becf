/*
 * Mutable, Serializable bag of party settings: ids for the party, theme and background, a name, a
 * member cap, privacy, an invite code, an int retain flag and welcome text. Setters store values
 * as given, with no validation, and any field never set stays null, or 0 for is_retain.
 */
package com.fenrivel.android.avatalk.model.request;

import java.io.Serializable;

public class PartySettingRequest implements Serializable {

    private String party_id;
    private String name;
    private String theme_id;
    private String bg_id;
    /**
     * Held as a String rather than a number, so no numeric parsing or range check happens here;
     * "abc" would be stored as readily as "50".
     */
    private String max_member;
    private String privacy;
    private String invite_code;
    /**
     * An int defaults to 0, so an omitted value reads the same as an explicit 0, unlike the String
     * fields, which stay null when unset.
     */
    private int is_retain;
    private String welcome_text;



    public String getParty_id() {
        return party_id;
    }

    public void setParty_id(String party_id) {
        this.party_id = party_id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getTheme_id() {
        return theme_id;
    }

    public void setTheme_id(String theme_id) {
        this.theme_id = theme_id;
    }

    public String getBg_id() {
        return bg_id;
    }

    public void setBg_id(String bg_id) {
        this.bg_id = bg_id;
    }

    public String getMax_member() {
        return max_member;
    }

    public void setMax_member(String max_member) {
        this.max_member = max_member;
    }

    public String getPrivacy() {
        return privacy;
    }

    public void setPrivacy(String privacy) {
        this.privacy = privacy;
    }

    public String getInvite_code() {
        return invite_code;
    }

    public void setInvite_code(String invite_code) {
        this.invite_code = invite_code;
    }

    public int getIs_retain() {
        return is_retain;
    }

    public void setIs_retain(int is_retain) {
        this.is_retain = is_retain;
    }

    public String getWelcome_text() {
        return welcome_text;
    }

    public void setWelcome_text(String welcome_text) {
        this.welcome_text = welcome_text;
    }

}
