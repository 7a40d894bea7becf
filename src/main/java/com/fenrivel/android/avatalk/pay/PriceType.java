/*
 * Integer codes for one-time consumable, non-consumable and auto-renewing subscription prices.
 */
package com.fenrivel.android.avatalk.pay;

public class PriceType {
    public static final int consumable = 0;//一次性（消耗型）
    public static final int non_consumable = 1;//非消耗型
    public static final int auto_renewable = 2;//自动订阅

}
