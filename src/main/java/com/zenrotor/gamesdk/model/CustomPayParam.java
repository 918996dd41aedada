/*
 * Gson writes the fields under their own names as the /order body, and again for the JunLiang
 * purchase report. Only cp_order_id has a getter, which supplies WeChat's extData.
 */
package com.zenrotor.gamesdk.model;

/**
 * An order to pay. Field names are the order JSON's keys, which HuoOrder reads back.
 */
public class CustomPayParam {
    private String cp_order_id;
    /**
     * A float, so a price of 6 appears as 6.0 in the JSON.
     */
    private float product_price;
    private String product_id;
    private String product_name;
    private String product_desc;
    private String currency;
    private String ext;
    /**
     * The role nests as an object under "role".
     */
    private RoleInfo role;

    public String getCp_order_id() {
        return cp_order_id;
    }

    public void setCp_order_id(String cp_order_id) {
        this.cp_order_id = cp_order_id;
    }

    public void setProduct_price(float product_price) {
        this.product_price = product_price;
    }

    public void setProduct_id(String product_id) {
        this.product_id = product_id;
    }

    public void setProduct_name(String product_name) {
        this.product_name = product_name;
    }

    public void setProduct_desc(String product_desc) {
        this.product_desc = product_desc;
    }

    public void setCurrency(String currency) {
        this.currency = currency;
    }

    public void setExt(String ext) {
        this.ext = ext;
    }

    public void setRole(RoleInfo role) {
        this.role = role;
    }
}
