package com.mgkj.hn.sdk.application.hookapp;

import java.util.ArrayList;
import java.util.List;

/** Stand-in for the HNMG framework's app config: the applications a channel adds to the game's. */
public class AppConfig {
    public final List<String> applications = new ArrayList<>();
}
