/*
 * Connects the framework's IPay to ChannelSDK. pay checks that an Activity is present, reads ext
 * from the order info and passes the order, ext and token on to ChannelSDK.pay, which builds and
 * sends the channel request. isSupportMethod accepts every method name, and the constructor
 * ignores its Activity.
 */
package com.zenrotor.huounion.piliyouxi678;

import android.app.Activity;

import com.zenrotor.huounion.sdk.HuoUnionSDK;
import com.zenrotor.huounion.sdk.domain.pojo.UserToken;
import com.zenrotor.huounion.sdk.pay.HuoUnionPayFetcher;
import com.zenrotor.huounion.sdk.pay.IPay;
import com.zenrotor.huounion.sdk.pay.PayInfoWrapper;

public class PayImpl implements IPay {

    public PayImpl(Activity activity) {
    }
    @Override
    public boolean isSupportMethod(String methodName) {
        return true;
    }

    @Override
    public void pay(PayInfoWrapper payInfoWrapper, UserToken userToken) {
        Activity activity = HuoUnionSDK.getInstance().getContext();
        if (activity == null) {
            // Reports failure straight to the pay fetcher and never reaches ChannelSDK.
            HuoUnionPayFetcher.onChannelPayResult(-1, "支付失败，关闭游戏重启试试");
            return;
        }
        String ext = payInfoWrapper.orderInfo.getExt();
        ChannelSDK.getInstance().pay(payInfoWrapper, ext, userToken);
    }
}
