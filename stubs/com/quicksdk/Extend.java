package com.quicksdk;

import java.util.HashSet;
import java.util.Set;

/** Stand-in for QuickSDK's Extend: the channel's type and function ids, as the game's setup gave them. */
public class Extend {
    private static final Extend instance = new Extend();
    public final Set<Integer> supportedFunctions = new HashSet<>();
    public int channelType;

    public static Extend getInstance() {
        return instance;
    }

    public boolean isFunctionSupported(int functionId) {
        return supportedFunctions.contains(functionId);
    }

    public int getChannelType() {
        return channelType;
    }
}
