/*
 * Serializable bean holding the data for verifying a purchase: the receipt and its signature,
 * order and product ids, purchase time, a sandbox flag, the product type string and a report type.
 * It only stores values through getters and setters, with no checks. Unset numeric fields stay 0
 * and unset strings stay null.
 */
package com.fenrivel.android.avatalk.pay;

import java.io.Serializable;

public class VerifyTapRequest implements Serializable {

    private String receipt_data;
    private String order_id;
    private String product_id;
    private String data_signature;
    private long purchase_time;
    /**
     * Stored as an int flag rather than a boolean.
     */
    private int sandbox;
    private String type;//购买商品类型

    private int report_type;

    public int getReport_type() {
        return report_type;
    }

    public void setReport_type(int report_type) {
        this.report_type = report_type;
    }

    public String getReceipt_data() {
        return receipt_data;
    }

    public void setReceipt_data(String receipt_data) {
        this.receipt_data = receipt_data;
    }

    public String getOrder_id() {
        return order_id;
    }

    public void setOrder_id(String order_id) {
        this.order_id = order_id;
    }

    public String getProduct_id() {
        return product_id;
    }

    public void setProduct_id(String product_id) {
        this.product_id = product_id;
    }

    public long getPurchase_time() {
        return purchase_time;
    }

    public void setPurchase_time(long purchase_time) {
        this.purchase_time = purchase_time;
    }

    public int getSandbox() {
        return sandbox;
    }

    public void setSandbox(int sandbox) {
        this.sandbox = sandbox;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getData_signature() {
        return data_signature;
    }

    public void setData_signature(String data_signature) {
        this.data_signature = data_signature;
    }

}
