package com.quicksdk;

import android.app.Activity;

import com.quicksdk.entity.GameRoleInfo;
import com.quicksdk.entity.UserInfo;

import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for QuickSDK's User: login answers with the account signed in on the channel (by the
 * game's setup or a test), else a failure; logout signs it out; role data is kept as submitted.
 */
public class User {
    private static final User instance = new User();
    private UserInfo signedIn;
    /** Submitted roles, each with its create flag. */
    public final List<GameRoleInfo> roles = new ArrayList<>();
    public final List<Boolean> createFlags = new ArrayList<>();

    public static User getInstance() {
        return instance;
    }

    /** The player signs in on the channel's own page. */
    public void signIn(UserInfo account) {
        signedIn = account;
    }

    public void login(Activity activity) {
        if (signedIn != null) {
            QuickSDK.getInstance().loginNotifier.onSuccess(signedIn);
        } else {
            QuickSDK.getInstance().loginNotifier.onFailed("-1", "no account signed in");
        }
    }

    public void logout(Activity activity) {
        signedIn = null;
        QuickSDK.getInstance().logoutNotifier.onSuccess();
    }

    public void setGameRoleInfo(Activity activity, GameRoleInfo info, boolean isCreate) {
        roles.add(info);
        createFlags.add(isCreate);
    }
}
