package com.zenrotor.huounion.sdk.pay;

/** Stand-in for the HuoUnion framework's product to pay for, as the game gives it. */
public class PayInfo {
    public String cpOrderId, productId, productName, productDesc, currency;
    public float productPrice;

    public String getCpOrderId() { return cpOrderId; }
    public String getProductId() { return productId; }
    public String getProductName() { return productName; }
    public String getProductDesc() { return productDesc; }
    public String getCurrency() { return currency; }
    public float getProductPrice() { return productPrice; }
}
