package cn.sharesdk.google;

/** Stand-in for ShareSDK's GooglePlus platform name. */
public class GooglePlus {
    public static final String NAME = "GooglePlus";
}
