/*
 * Serializable wrapper around a list of PartyBackground entries.
 */
package com.fenrivel.android.avatalk.model.response;

import com.fenrivel.android.avatalk.model.config.PartyBackground;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class GetBgListResponse implements Serializable {
    /**
     * Initialized empty, so getList returns a list rather than null unless setList stores null.
     */
    private List<PartyBackground> list = new ArrayList<>();

    public List<PartyBackground> getList() {
        return list;
    }

    public void setList(List<PartyBackground> list) {
        this.list = list;
    }
}
