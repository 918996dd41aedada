package com.out.proxy.yjyz.entity;

/** Stand-in for the one-click login SDK's page config builder. */
public class UiConfigBuilder extends BaseUiConfigBuilder<UiConfigBuilder> {
    public UiConfig build() {
        return new UiConfig(values);
    }
}
