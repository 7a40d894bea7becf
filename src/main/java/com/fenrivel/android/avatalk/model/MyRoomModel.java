/*
 * Describes a party room by id, privacy, password and two tip texts. isPrivate turns the privacy
 * string into a boolean, and the other fields are read and written directly.
 */
package com.fenrivel.android.avatalk.model;

import java.io.Serializable;

public class MyRoomModel implements Serializable {

    private String party_id;
    private String party_privacy;
    private String party_password;
    private String party_tips;
    private String party_dismiss_tips;

    /**
     * The literal is on the left so that a null party_privacy returns false instead of throwing.
     * Any value other than exactly "private", such as "Private" or "public", also returns false.
     */
    public boolean isPrivate() {
        return "private".equals(getParty_privacy());
    }

    public String getParty_id() {
        return party_id;
    }

    public void setParty_id(String party_id) {
        this.party_id = party_id;
    }

    public String getParty_privacy() {
        return party_privacy;
    }

    public void setParty_privacy(String party_privacy) {
        this.party_privacy = party_privacy;
    }

    public String getParty_password() {
        return party_password;
    }

    public void setParty_password(String party_password) {
        this.party_password = party_password;
    }

    public String getParty_tips() {
        return party_tips;
    }

    public void setParty_tips(String party_tips) {
        this.party_tips = party_tips;
    }

    public String getParty_dismiss_tips() {
        return party_dismiss_tips;
    }

    public void setParty_dismiss_tips(String party_dismiss_tips) {
        this.party_dismiss_tips = party_dismiss_tips;
    }
}
