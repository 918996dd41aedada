package com.zenrotor.huounion.sdk.domain.pojo;

/** Stand-in for the HuoUnion framework's user token, handed to a channel's pay. */
public class UserToken {
}
