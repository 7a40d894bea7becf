/*
 * Serializable interest category holding an id, English and Arabic category names, and the list of
 * InterestTags under it. getName returns one of the two names based on the current language type.
 */
package com.fenrivel.android.avatalk.model.config;

import com.fenrivel.android.avatalk.base.utils.language.LanguageUtil;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class InterestModel implements Serializable {

    /**
     * Starts as an empty list, so getTags on a new instance is not null unless setTags stores
     * null.
     */
    private List<InterestTags> tags = new ArrayList<>();
    private String category_id;
    private String en_category;
    private String ar_category;

    public String getCategory_id() {
        return category_id;
    }

    public void setCategory_id(String category_id) {
        this.category_id = category_id;
    }

    public String getEn_category() {
        return en_category;
    }

    public String getName() {
        // language type 1 selects the English category name
        if (LanguageUtil.getInstance().getLanguageType() == 1) {
            return getEn_category();
        } else {
            // Every language type other than 1 returns the Arabic category, even when it is null.
            return getAr_category();
        }
    }

    public void setEn_category(String en_category) {
        this.en_category = en_category;
    }

    public String getAr_category() {
        return ar_category;
    }

    public void setAr_category(String ar_category) {
        this.ar_category = ar_category;
    }

    public List<InterestTags> getTags() {
        return tags;
    }

    public void setTags(List<InterestTags> tags) {
        this.tags = tags;
    }
}
