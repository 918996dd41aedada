/*
 * Holds the msg of a WeChat answer with code 0.
 */
package com.zenrotor.gamesdk.model;

public class PaymentCallbackInfo {
    public String msg;

    public PaymentCallbackInfo(String msg) {
        this.msg = msg;
    }
}
