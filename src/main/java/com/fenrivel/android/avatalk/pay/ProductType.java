/*
 * Pairs each purchasable kind with a price-type code, using the values defined in PriceType, and
 * with a string key. getProductType(String) turns a key back into its constant. Here avatar is
 * non-consumable and every other kind is consumable.
 */
package com.fenrivel.android.avatalk.pay;

public enum ProductType {
    //价格类型 0消耗型 1非消耗型 2自动订阅
    avatar(1, "avatar"),
    chat(0, "chat"),
    time(0, "time"),
    goldcoin(0, "goldcoin"),
    vip(0,"vip"),
    /**
     * The key is "nobility", not the constant's name, so lookups must use the key.
     */
    noble(0,"nobility"),

    ;

    ProductType(int priceType, String productType) {
        this.priceType = priceType;
        this.productType = productType;
    }

    private int priceType;
    private String productType;

    public int getPriceType() {
        return priceType;
    }

    /**
     * The setters change the shared enum constant for the whole process.
     */
    public void setPriceType(int priceType) {
        this.priceType = priceType;
    }

    public String getProductType() {
        return productType;
    }

    public void setProductType(String productType) {
        this.productType = productType;
    }

    /**
     * Scans all constants in order. An unknown or null key returns null, because equals(null) is
     * false.
     */
    public static ProductType getProductType(String productType){
        for (ProductType value : ProductType.values()) {
            if(value.productType.equals(productType)){
                return value;
            }
        }
        return null;
    }
}
