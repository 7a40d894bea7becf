/*
 * Adds a SearchRequestModel to the inherited category id and page; it is null until setSearch is
 * called.
 */
package com.fenrivel.android.avatalk.model.request.mall;

public class SearchGoodsRequestModel extends MallBaseRequestModel{

    private SearchRequestModel search;

    public SearchRequestModel getSearch() {
        return search;
    }

    public void setSearch(SearchRequestModel search) {
        this.search = search;
    }

}
