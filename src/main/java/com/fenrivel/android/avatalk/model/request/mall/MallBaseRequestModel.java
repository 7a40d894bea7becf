/*
 * Serializable base request holding a category id and a page number; SearchGoodsRequestModel
 * extends it to add a search payload.
 */
package com.fenrivel.android.avatalk.model.request.mall;

import java.io.Serializable;

public class MallBaseRequestModel implements Serializable {



    private String cate_id;
    /**
     * Reads 0 when never set.
     */
    private int page;

    public String getCate_id() {
        return cate_id;
    }

    public void setCate_id(String cate_id) {
        this.cate_id = cate_id;
    }

    public int getPage() {
        return page;
    }

    public void setPage(int page) {
        this.page = page;
    }
}
