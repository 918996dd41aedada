package com.mgkj.hn.sdk.verify;

import java.util.HashMap;

/** Stand-in for the HNMG framework's channel params: the game's keys and values; a missing key throws. */
public class CHSYSParams extends HashMap<String, String> {

    public String getString(String key) {
        if (!containsKey(key)) throw new IllegalArgumentException("missing param " + key);
        return get(key);
    }

    public boolean getBoolean(String key) {
        return Boolean.parseBoolean(getString(key));
    }
}
