package com.zenrotor.gamesdk.model;

/**
 * The product of an order JSON, read by its keys.
 */
public class HuoOrder {
    private String product_id;
    private String product_name;
    private float product_price;

    public String getProduct_id() {
        return product_id;
    }

    public String getProduct_name() {
        return product_name;
    }

    public float getProduct_price() {
        return product_price;
    }
}
