package com.zenrotor.huounion.sdk.pay;

/** Stand-in for the HuoUnion framework's pay request: the game's product and the union order. */
public class PayInfoWrapper {
    public PayInfo payInfo = new PayInfo();
    public OrderInfo orderInfo = new OrderInfo();
}
