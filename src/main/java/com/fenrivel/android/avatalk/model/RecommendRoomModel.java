package com.fenrivel.android.avatalk.model;

import java.io.Serializable;

/**
 * The hall the server recommends joining.
 */
public class RecommendRoomModel implements Serializable {

    private String party_id;

    public String getParty_id() {
        return party_id;
    }

    public void setParty_id(String party_id) {
        this.party_id = party_id;
    }
}
