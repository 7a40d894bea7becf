/*
 * Wraps a list of IAPItem entries as the data payload of a BaseModel response, and data stays null
 * until set.
 */
package com.fenrivel.android.avatalk.model;

import java.util.List;

public class LimitChatConfigResponse extends BaseModel {
    private List<IAPItem> data;

    public List<IAPItem> getData() {
        return data;
    }

    public void setData(List<IAPItem> data) {
        this.data = data;
    }
}
