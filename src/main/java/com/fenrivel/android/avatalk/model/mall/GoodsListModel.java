/*
 * Serializable page of mall data: category and goods lists, a sold-goods list, a summary of
 * totals, a personal ID block, match count and notice text, and a list of day strings. Every list
 * field starts as an empty ArrayList, so its getter returns a non-null list until a setter passes
 * null. Flags arrive as ints, and only the buy-all flag is turned into a boolean. The field names
 * stay in snake_case, and default Java serialization writes these names, so renaming a field
 * changes the serialized form.
 */
package com.fenrivel.android.avatalk.model.mall;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class GoodsListModel implements Serializable {

    private List<CategoriesModel> categories = new ArrayList<>();
    private List<GoodsModel> goods_list = new ArrayList<>();

    /**
     * 是否显示全买
     **/
    private int is_show_buy_all;
    /**
     * Raw int with no boolean helper, unlike is_show_buy_all, so callers compare the value
     * themselves.
     */
    private int is_more;
    private GoodsSummary goods_summary;
    private List<GoodsModel> sold_goods_list = new ArrayList<>();

    private PersonalIDModel personal_id;
    /**
     * Match total is kept as a String, not a number, so no parsing happens here and null stays
     * null.
     */
    private String matches_total;
    private String matches_notice;

    public List<String> getLimit_days() {
        return limit_days;
    }

    public void setLimit_days(List<String> limit_days) {
        this.limit_days = limit_days;
    }

    // 限时专场
    private List<String> limit_days=new ArrayList<>();

    public List<CategoriesModel> getCategories() {
        return categories;
    }

    public void setCategories(List<CategoriesModel> categories) {
        this.categories = categories;
    }

    public List<GoodsModel> getGoods_list() {
        return goods_list;
    }

    public void setGoods_list(List<GoodsModel> goods_list) {
        this.goods_list = goods_list;
    }

    public int getIs_more() {
        return is_more;
    }

    public void setIs_more(int is_more) {
        this.is_more = is_more;
    }

    public GoodsSummary getGoods_summary() {
        return goods_summary;
    }

    public void setGoods_summary(GoodsSummary goods_summary) {
        this.goods_summary = goods_summary;
    }

    public List<GoodsModel> getSold_goods_list() {
        return sold_goods_list;
    }

    public void setSold_goods_list(List<GoodsModel> sold_goods_list) {
        this.sold_goods_list = sold_goods_list;
    }

    public PersonalIDModel getPersonal_id() {
        return personal_id;
    }

    public void setPersonal_id(PersonalIDModel personal_id) {
        this.personal_id = personal_id;
    }

    public String getMatches_total() {
        return matches_total;
    }

    public void setMatches_total(String matches_total) {
        this.matches_total = matches_total;
    }

    public String getMatches_notice() {
        return matches_notice;
    }

    public void setMatches_notice(String matches_notice) {
        this.matches_notice = matches_notice;
    }

    /**
     * Only the value 1 gives true: 0, 2 or -1 all give false. The setter takes the raw int, so
     * writing 2 and reading back gives false rather than the stored value.
     */
    public boolean getIs_show_buy_all() {
        return is_show_buy_all == 1;
    }

    public void setIs_show_buy_all(int is_show_buy_all) {
        this.is_show_buy_all = is_show_buy_all;
    }
}
