package com.out.proxy.yjyz.entity;

import java.util.Map;

/** Stand-in for the one-click login SDK's landscape page config. */
public class UiConfigHzt extends UiConfig {
    UiConfigHzt(Map<String, Object> values) {
        super(values);
    }
}
