package com.zenrotor.huounion.sdk.pay;

import com.zenrotor.huounion.sdk.domain.pojo.UserToken;

/** Stand-in for the HuoUnion framework's pay plug-in type. */
public interface IPay {
    boolean isSupportMethod(String method);

    void pay(PayInfoWrapper payInfoWrapper, UserToken userToken);
}
