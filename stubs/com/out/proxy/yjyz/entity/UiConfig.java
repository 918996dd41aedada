package com.out.proxy.yjyz.entity;

import java.util.Map;

/** Stand-in for the one-click login SDK's page config: each value under its setter's name. */
public class UiConfig {
    public final Map<String, Object> values;

    UiConfig(Map<String, Object> values) {
        this.values = values;
    }
}
