package com.out.proxy.yjyz.entity;

/** Stand-in for the one-click login SDK's landscape page config builder. */
public class UiConfigHztBuilder extends BaseUiConfigBuilder<UiConfigHztBuilder> {
    public UiConfigHzt build() {
        return new UiConfigHzt(values);
    }
}
