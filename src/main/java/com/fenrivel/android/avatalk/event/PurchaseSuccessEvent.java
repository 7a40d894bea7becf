/*
 * Reports a completed purchase by category string, with an extra data string that stays null until
 * setData is called after construction.
 */
package com.fenrivel.android.avatalk.event;

public class PurchaseSuccessEvent {
    private String mCategoryType;
    private String mData;

    public PurchaseSuccessEvent(String categoryType) {
        this.mCategoryType = categoryType;
    }

    public String getCategoryType() {
        return mCategoryType;
    }

    public void setCategoryType(String mCategoryType) {
        this.mCategoryType = mCategoryType;
    }

    /**
     * Returns null unless setData was called on this instance.
     */
    public String getData() {
        return mData;
    }

    public void setData(String data) {
        this.mData = data;
    }
}
