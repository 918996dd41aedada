/*
 * Sets up ShareSDK and starts a third-party login. initShareSdk initialises MobSDK and submits
 * policy consent. initThirdType registers developer info for one platform from a JSON string.
 * loginByThird picks the platform, drops any valid cached authorization and calls showUser. Its
 * MyPlatformActionListener turns the platform's stored account data into a ThirdLoginRequestBean,
 * or a failure or cancel code, and passes it to ZenroTorCore.
 */
package com.zenrotor.gamesdk.plugin.sdklogin;

import android.content.Context;
import android.os.Handler;
import android.text.TextUtils;
import android.util.Log;

import cn.sharesdk.facebook.Facebook;
import cn.sharesdk.framework.Platform;
import cn.sharesdk.framework.PlatformActionListener;
import cn.sharesdk.framework.ShareSDK;
import cn.sharesdk.google.GooglePlus;
import cn.sharesdk.tencent.qq.QQ;
import cn.sharesdk.wechat.friends.Wechat;

import com.zenrotor.gamesdk.inner.ZenroTorCore;
import com.zenrotor.gamesdk.model.ThirdLoginRequestBean;
import com.zenrotor.gamesdk.util.Logger;
import com.zenrotor.gamesdk.util.MResource;
import com.google.gson.Gson;
import com.mob.MobSDK;

import java.util.HashMap;

import org.json.JSONObject;

/**
 * Third-party login through ShareSDK for QQ, WeChat, Facebook and Google. Results go to ZenroTorCore
 * with code 1 for success, 0 for cancel and -1 for failure.
 */
public class ThirdLoginImpl {
    private static final String TAG = ThirdLoginImpl.class.getSimpleName();
    private Handler mHandler = new Handler();
    int CODE_SUCCESS = 1;
    int CODE_CANCEL = 0;
    int CODE_FAIL = -1;
    public static String default_shareSdkAppkey = "YOUR_SHARESDK_APPKEY";
    /**
     * initShareSdk compares this against the literal placeholder text, and while they match it
     * uses default_shareSdkAppkey instead.
     */
    public static String shareSdkAppkey = "${sharesdk_appkey}";
    /**
     * initThirdType and loginByThird act only on LOGIN_QQ, LOGIN_WX, LOGIN_FACEBOOK and
     * LOGIN_GOOGLE. The other codes configure nothing and start no login.
     */
    public static final int LOGIN_DEF = 1;
    public static final int LOGIN_QQ = 2;
    public static final int LOGIN_WX = 3;
    public static final int LOGIN_WB = 4;
    public static final int LOGIN_WEB_QQ = 5;
    public static final int LOGIN_WEB_WX = 6;
    public static final int LOGIN_WEB_WB = 7;
    public static final int LOGIN_FACEBOOK = 9;
    public static final int LOGIN_LINE = 10;
    public static final int LOGIN_GOOGLE = 11;
    public static final int LOGIN_PHONE = 12;

    /**
     * Keeps the login type it was created with, so the success bean reports which platform signed
     * in.
     */
    private class MyPlatformActionListener implements PlatformActionListener {
        private int type;

        public MyPlatformActionListener(int type) {
            this.type = type;
        }

        @Override
        public void onComplete(Platform platform, int action, HashMap<String, Object> hashMap) {
            Log.e(TAG, "onComplete");
            ThirdLoginRequestBean bean = new ThirdLoginRequestBean();
            bean.setOpenid(platform.getDb().getUserId());
            bean.setAccess_token(platform.getDb().getToken());
            bean.setType(this.type);
            bean.setHead_img(platform.getDb().getUserIcon());
            bean.setNickname(platform.getDb().getUserName());
            // Integer division by 1000 drops the remainder and the result is sent as a string, for
            // example 3600500 becomes "3600".
            bean.setExpires_date(((platform.getDb().getExpiresTime() / 1000) + ""));
            ZenroTorCore.getInstance().callbackThirdAuthResult(CODE_SUCCESS, MResource.getStringByName("R.string.LoginSuccess"), new Gson().toJson(bean));
        }

        @Override
        public void onError(Platform platform, int action, Throwable t) {
            Log.e(TAG, "第三方登录onError=" + action, t);
            // Error and cancel pass null data, so ZenroTorCore gets only the code and the
            // localized message.
            ZenroTorCore.getInstance().callbackThirdAuthResult(CODE_FAIL, MResource.getStringByName("R.string.LoginFailed"), null);
        }

        @Override
        public void onCancel(Platform platform, int action) {
            Log.e(TAG, "第三方登录onCancel=");
            ZenroTorCore.getInstance().callbackThirdAuthResult(CODE_CANCEL, MResource.getStringByName("R.string.LoginCancel"), null);
        }
    }

    private void initQQ(String appId, String appKey) {
        Log.e("zenrotor", "注入了参数qq " + appId);
        HashMap<String, Object> hashMap = new HashMap<>();
        hashMap.put("Id", "7");
        hashMap.put("SortId", "7");
        hashMap.put("AppId", appId);
        hashMap.put("AppKey", appKey);
        hashMap.put("ShareByAppClient", true);
        hashMap.put("Enable", true);
        ShareSDK.setPlatformDevInfo(QQ.NAME, hashMap);
    }

    private void initWx(String appId, String appSecret) {
        Log.e("zenrotor", "注入了参数Wx " + appId);
        HashMap<String, Object> hashMap = new HashMap<>();
        hashMap.put("Id", "4");
        hashMap.put("SortId", "4");
        hashMap.put("AppId", appId);
        hashMap.put("AppSecret", appSecret);
        hashMap.put("BypassApproval", false);
        hashMap.put("Enable", true);
        ShareSDK.setPlatformDevInfo(Wechat.NAME, hashMap);
    }

    public void initFacebook(String consumerKey, String consumerSecret) {
        Log.e("zenrotor", "注入了参数Facebook " + consumerKey);
        HashMap<String, Object> hashMap = new HashMap<>();
        hashMap.put("Id", "8");
        hashMap.put("SortId", "8");
        hashMap.put("ConsumerKey", consumerKey);
        hashMap.put("ConsumerSecret", consumerSecret);
        hashMap.put("ShareByAppClient", true);
        hashMap.put("Enable", true);
        hashMap.put("callbackUri", "https://mob.com");
        ShareSDK.setPlatformDevInfo(Facebook.NAME, hashMap);
    }

    public void initGoogle(String clientId, String appKey) {
        Log.e("zenrotor", "注入了参数Google" + clientId);
        HashMap<String, Object> hashMap = new HashMap<>();
        hashMap.put("Id", "21");
        hashMap.put("SortId", "21");
        hashMap.put("ClientID", clientId);
        hashMap.put("callbackUri", "http://localhost");
        hashMap.put("ShareByAppClient", true);
        hashMap.put("Enable", true);
        ShareSDK.setPlatformDevInfo(GooglePlus.NAME, hashMap);
    }

    public void initShareSdk(Context context) {
        // Falls back to the default key whenever shareSdkAppkey still holds the placeholder text.
        if ("${sharesdk_appkey}".equals(shareSdkAppkey)) {
            MobSDK.init(context, default_shareSdkAppkey);
        } else {
            MobSDK.init(context, shareSdkAppkey);
        }
        // Policy consent is submitted as granted straight after init, with no user prompt here.
        MobSDK.submitPolicyGrantResult(true, null);
    }

    public void initThirdType(String json) {
        // A null or empty string is logged and leaves every platform unconfigured.
        if (TextUtils.isEmpty(json)) {
            Logger.e("initThirdType: json was null");
            return;
        }
        try {
            JSONObject jsonObject = new JSONObject(json);
            // Missing type, appId or appKey throws JSONException, which the catch below swallows,
            // so no platform is set. For example, {"type":3,"appId":"a","appKey":"b"} calls
            // initWx("a","b"), where appKey serves as the WeChat secret.
            int type = jsonObject.getInt("type");
            String appId = jsonObject.getString("appId");
            String appKey = jsonObject.getString("appKey");
            // Types other than QQ, WeChat, Facebook and Google return silently.
            if (type != LOGIN_QQ) {
                if (type != LOGIN_WX) {
                    if (type != LOGIN_FACEBOOK) {
                        if (type != LOGIN_GOOGLE) {
                            return;
                        }
                        initGoogle(appId, appKey);
                    } else {
                        initFacebook(appId, appKey);
                    }
                } else {
                    initWx(appId, appKey);
                }
            } else {
                initQQ(appId, appKey);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Uses the same type codes as initThirdType. An unmapped type returns without any callback to
     * ZenroTorCore.
     */
    public void loginByThird(int type) {
        Platform platform;
        if (type == LOGIN_QQ) {
            platform = ShareSDK.getPlatform(QQ.NAME);
        } else if (type == LOGIN_WX) {
            platform = ShareSDK.getPlatform(Wechat.NAME);
        } else if (type == LOGIN_FACEBOOK) {
            platform = ShareSDK.getPlatform(Facebook.NAME);
        } else if (type != LOGIN_GOOGLE) {
            // A null platform means the type is unmapped, and the check below then leaves without
            // starting a login.
            platform = null;
        } else {
            platform = ShareSDK.getPlatform(GooglePlus.NAME);
        }
        if (platform == null) {
            return;
        }
        // Removing a valid cached account makes the platform authorize again, so the listener
        // receives fresh account data rather than the stored session.
        if (platform.isAuthValid()) {
            platform.removeAccount(true);
        }
        platform.SSOSetting(false);
        // The listener is attached before showUser, so it is in place to receive the result of
        // that request.
        platform.setPlatformActionListener(new MyPlatformActionListener(type));
        // Asks for the authorized user's own profile. The outcome arrives only through
        // MyPlatformActionListener, not as a return value.
        platform.showUser(null);
        Log.e(TAG, "调起第三方登录");
    }
}
