/*
 * Serializable room reference. isPrivacy is true only when privacy equals "private" ignoring case,
 * and false for null or any other value.
 */
package com.fenrivel.android.avatalk.model;

import java.io.Serializable;

public class BroadcastOtherRoom implements Serializable {
    public String party_id;

    //<p> 私聊 </p>
    //<p> 公聊 </p>
    public String privacy;

    public boolean isPrivacy() {
        if ("private".equalsIgnoreCase(privacy)) {
            return true;
        } else {
            return false;
        }
    }
}
