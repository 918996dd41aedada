package com.zenrotor.huounion.sdk.pay;

/** Stand-in for the HuoUnion framework's union order for a payment. */
public class OrderInfo {
    public String orderId, ext;

    public String getOrderId() { return orderId; }
    public String getExt() { return ext; }
}
