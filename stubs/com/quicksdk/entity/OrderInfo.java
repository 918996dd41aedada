package com.quicksdk.entity;

import java.util.HashMap;
import java.util.Map;

/** Stand-in for QuickSDK's order: keeps each value under its setter's name. */
public class OrderInfo {
    public final Map<String, Object> values = new HashMap<>();

    public void setCpOrderID(String v) { values.put("cpOrderID", v); }
    public void setGoodsName(String v) { values.put("goodsName", v); }
    public void setGoodsDesc(String v) { values.put("goodsDesc", v); }
    public void setGoodsID(String v) { values.put("goodsID", v); }
    public void setCount(int v) { values.put("count", v); }
    public void setAmount(double v) { values.put("amount", v); }
    public void setExtrasParams(String v) { values.put("extrasParams", v); }
}
