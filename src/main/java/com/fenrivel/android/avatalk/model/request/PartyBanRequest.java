/*
 * Serializable request fields holding a party id, an int action code and a uid, with no accessors.
 */
package com.fenrivel.android.avatalk.model.request;

import java.io.Serializable;

public class PartyBanRequest implements Serializable {

    private String party_id;
    private int action;
    private String uid;


}
