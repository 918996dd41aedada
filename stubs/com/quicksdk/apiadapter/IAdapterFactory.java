package com.quicksdk.apiadapter;

/** Stand-in for QuickSDK's channel adapter factory type. */
public interface IAdapterFactory {
}
