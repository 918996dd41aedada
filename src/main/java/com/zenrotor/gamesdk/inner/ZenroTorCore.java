/*
 * Runs SDK init, login, logout and role reports from one singleton that holds the game's Activity,
 * the third-party login and the game's listeners. init stores the Activity, asks for missing
 * permissions without waiting, reads SdkConfig, starts the plug-ins and the upgrade check, then
 * reports success; an exception on the way reports initError instead. showLogin opens the
 * one-click page. Its token, or the third-party result that comes back through
 * callbackThirdAuthResult, is signed in by serverLogin, and login results end in loginSuccess or
 * loginError. recycle drops the Activity and listeners, after which getActivity returns null.
 */
package com.zenrotor.gamesdk.inner;

import android.Manifest;
import android.app.Activity;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.out.proxy.yjyz.YJYZResult;
import com.out.proxy.yjyz.exception.YJYZException;
import com.zenrotor.gamesdk.SdkConfig;
import com.zenrotor.gamesdk.listener.OnInitSdkListener;
import com.zenrotor.gamesdk.listener.OnLoginListener;
import com.zenrotor.gamesdk.listener.OnLogoutListener;
import com.zenrotor.gamesdk.listener.SubmitRoleInfoCallBack;
import com.zenrotor.gamesdk.model.LoginErrorMsg;
import com.zenrotor.gamesdk.model.LogincallBack;
import com.zenrotor.gamesdk.model.RoleInfo;
import com.zenrotor.gamesdk.model.UpInfo;
import com.zenrotor.gamesdk.plugin.IHuoOaid;
import com.zenrotor.gamesdk.plugin.junliang.JunLiangManager;
import com.zenrotor.gamesdk.plugin.oaid.ObtainOaidLmpl;
import com.zenrotor.gamesdk.plugin.sdklogin.ThirdLoginImpl;
import com.zenrotor.gamesdk.util.Logger;
import com.zenrotor.gamesdk.util.MResource;
import com.zenrotor.gamesdk.util.OnClickLoginManger;
import com.zenrotor.gamesdk.util.UpdateSdkDialogUtil;

import org.json.JSONObject;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * The SDK's core: init and its plug-ins with the self-update check, login (one-click, else
 * third-party, each signed in at the SDK server), logout, role reports.
 * It keeps the game's Activity, which MResource and the plug-ins use.
 */
public class ZenroTorCore {
    private static final ZenroTorCore instance = new ZenroTorCore();
    private static final String[] PERMISSIONS = {Manifest.permission.READ_PHONE_STATE, Manifest.permission.WRITE_EXTERNAL_STORAGE};
    /**
     * Shared: InnerSdkManager builds its WeChat API from it, and upgrade answers check it for
     * null.
     */
    private Activity activity;
    private ThirdLoginImpl thirdLogin;
    private OnLoginListener loginListener;
    private OnLogoutListener logoutListener;

    public static ZenroTorCore getInstance() {
        return instance;
    }

    public Activity getActivity() {
        return activity;
    }

    public void init(Activity activity, OnInitSdkListener listener) {
        // Stored before the try, so the Activity is kept even when init fails.
        this.activity = activity;
        try {
            List<String> missing = new ArrayList<>();
            for (String permission : PERMISSIONS) {
                if (ContextCompat.checkSelfPermission(activity, permission) != PackageManager.PERMISSION_GRANTED) {
                    missing.add(permission);
                }
            }
            if (!missing.isEmpty()) {
                // requestPermissions returns at once; init goes on whether or not the user grants
                // them.
                ActivityCompat.requestPermissions(activity, missing.toArray(new String[0]), 1);
            }
            // Its NameNotFoundException, like any exception below, ends in initError with "-1".
            SdkConfig.init(activity);
            IHuoOaid oaid = new ObtainOaidLmpl();
            oaid.getOaid(activity);
            JunLiangManager.getInstance().api().initConfig(activity, SdkConfig.JUNLIANG_APPID, SdkConfig.JUNLIANG_CHANNEL);
            thirdLogin = new ThirdLoginImpl();
            thirdLogin.initShareSdk(activity);
            thirdLogin.initThirdType(SdkConfig.THIRD_LOGIN);
            OnClickLoginManger.getInstance().preLogin();
            // The upgrade check is asynchronous; initSuccess is sent before its answer arrives.
            checkUpgrade();
            listener.initSuccess("1", "初始化成功");
        } catch (Exception e) {
            Logger.e("init: " + e);
            // String.valueOf turns a null exception message into "null".
            listener.initError("-1", String.valueOf(e.getMessage()));
        }
    }

    /** Asks the server's upgrade interface; a newer package opens the update dialog for it. */
    private void checkUpgrade() throws PackageManager.NameNotFoundException {
        Map<String, Object> app = new HashMap<>();
        app.put("package", activity.getPackageName());
        // The body is {"package": name, "version_code": int}; versionCode comes from the installed
        // package.
        app.put("version_code", activity.getPackageManager().getPackageInfo(activity.getPackageName(), 0).versionCode);
        SdkServerApi.post("/upgrade", new Gson().toJson(app), new SdkServerApi.Answer() {
            @Override
            public void onAnswer(JsonObject json) {
                UpInfo upInfo = new Gson().fromJson(json, UpInfo.class);
                Logger.i("upgrade: " + upInfo);
                // The Activity is checked because recycle may have run before the answer came
                // back.
                if (upInfo.getUp_status() == 1 && activity != null) {
                    // The file name is the URL's last path segment: ".../files/game-9.0.3.apk"
                    // gives "game-9.0.3.apk".
                    new UpdateSdkDialogUtil(activity, upInfo, Uri.parse(upInfo.getDown_url()).getLastPathSegment()).showDialog();
                }
            }

            // Failures are ignored, because init has already reported success.
            @Override
            public void onFailure(int code, String msg) {
            }
        });
    }

    /**
     * Only one listener is kept; a second call replaces the first.
     */
    public void addLoginListener(OnLoginListener listener) {
        loginListener = listener;
    }

    public void addLogoutListener(OnLogoutListener listener) {
        logoutListener = listener;
    }

    /** Opens the one-click login; its "other login" goes to the configured third-party login. */
    public void showLogin() {
        OnClickLoginManger.getInstance().oneClickLogin(activity, new OnClickLoginManger.OnClickLoginLisenter() {
            @Override
            public void onSucess(YJYZResult result) {
                // The body is {"token": ...}; "one_click" tags the login in the JunLiang reports.
                serverLogin("/login/oneclick", new Gson().toJson(Collections.singletonMap("token", result.getToken())), "one_click");
            }

            @Override
            public void onError(YJYZException error) {
                loginError(error.getCode(), error.getMessage());
            }

            @Override
            public void onCancel() {
                // A cancel is code 0, with the message looked up by its string name.
                loginError(0, MResource.getStringByName("R.string.LoginCancel"));
            }

            @Override
            public void onOtherLogin() {
                try {
                    // THIRD_LOGIN is parsed on each use; an empty or typeless value throws and
                    // becomes loginError(-1).
                    thirdLogin.loginByThird(new JSONObject(SdkConfig.THIRD_LOGIN).getInt("type"));
                } catch (Exception e) {
                    loginError(-1, "third login not configured: " + e.getMessage());
                }
            }

            @Override
            public void authActivityOtherCallback() {
            }
        });
    }

    /** ThirdLoginImpl's answer: 1 with the ThirdLoginRequestBean JSON, 0 cancel, -1 failure. */
    public void callbackThirdAuthResult(int code, String msg, String data) {
        // Any code but 1, such as 0 for cancel or -1, is passed to loginError as it came.
        if (code != 1) {
            loginError(code, msg);
            return;
        }
        serverLogin("/login/third", data, "third");
    }

    /** The server's login answers the member (id, token, real-name info) and whether it is new. */
    private void serverLogin(String path, String body, final String method) {
        SdkServerApi.post(path, body, new SdkServerApi.Answer() {
            @Override
            public void onAnswer(JsonObject json) {
                // is_new must be in the answer; a new member is reported as a registration before
                // the login is reported.
                if (json.get("is_new").getAsBoolean()) {
                    JunLiangManager.getInstance().api().setRegister(method, true);
                }
                // The same answer is read as the member, so its keys follow LogincallBack's field
                // names.
                loginSuccess(new Gson().fromJson(json, LogincallBack.class), method);
            }

            @Override
            public void onFailure(int code, String msg) {
                loginError(code, msg);
            }
        });
    }

    private void loginSuccess(LogincallBack logincallBack, String method) {
        JunLiangManager.getInstance().api().setUserLogin(method);
        JunLiangManager.getInstance().api().setUserUniqueID(logincallBack.mem_id);
        if (loginListener != null) loginListener.loginSuccess(logincallBack);
    }

    private void loginError(int code, String msg) {
        if (loginListener != null) loginListener.loginError(new LoginErrorMsg(code, msg));
    }

    /** Ends the session: type 1 a logout, type 2 a switch of account, which opens the login again. */
    public void logout(int type) {
        // No server call is made: the listener hears success at once, with code "1".
        if (logoutListener != null) logoutListener.logoutSuccess(type, "1", "注销成功");
        // A switch reopens the login page right after the logout is reported.
        if (type == 2) showLogin();
    }

    public void setRole(RoleInfo role, SubmitRoleInfoCallBack callBack) {
        try {
            JunLiangManager.getInstance().api().submitRole(new Gson().toJson(role));
        } catch (Exception e) {
            // A report that throws goes to submitFail, and submitSuccess is skipped.
            callBack.submitFail(e.getMessage());
            return;
        }
        callBack.submitSuccess();
    }

    public void recycle() {
        loginListener = null;
        logoutListener = null;
        // thirdLogin is kept; the next init replaces it.
        activity = null;
    }
}
