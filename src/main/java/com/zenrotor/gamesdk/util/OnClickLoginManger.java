/*
 * Wraps the YJYZ one-click phone login for the SDK through a process-wide singleton. preLogin asks
 * YJYZ for a token ahead of time and logs the result. On failure, preErr formats the error and
 * passes the cause text to dealWithOppo. oneClickLogin stores the context, builds both dialog UI
 * configs from it, opens the YJYZ auth screen and forwards each result to an OnClickLoginLisenter.
 * mContext is assigned only by oneClickLogin, yet both setDilogUiConfig and dealWithOppo read it,
 * so those paths depend on an earlier oneClickLogin call.
 */
package com.zenrotor.gamesdk.util;

import android.content.Context;
import android.graphics.Color;
import android.net.wifi.WifiManager;
import android.os.Build;
import android.text.TextUtils;

import com.out.proxy.yjyz.YJYZ;
import com.out.proxy.yjyz.YJYZResult;
import com.out.proxy.yjyz.callback.LoginResultCallback;
import com.out.proxy.yjyz.callback.ResultCallback;
import com.out.proxy.yjyz.callback.oauthactivityeventcallback.AuthActivityOtherCallback;
import com.out.proxy.yjyz.callback.resultcallback.Callback;
import com.out.proxy.yjyz.callback.resultcallback.CompleteCallback;
import com.out.proxy.yjyz.callback.resultcallback.ErrorCallback;
import com.out.proxy.yjyz.callback.verifyresultcallback.CancelCallback;
import com.out.proxy.yjyz.callback.verifyresultcallback.LoginCallCallback;
import com.out.proxy.yjyz.callback.verifyresultcallback.OtherLoginCallback;
import com.out.proxy.yjyz.entity.UiConfig;
import com.out.proxy.yjyz.entity.UiConfigBuilder;
import com.out.proxy.yjyz.entity.UiConfigHzt;
import com.out.proxy.yjyz.entity.UiConfigHztBuilder;
import com.out.proxy.yjyz.exception.YJYZException;

/**
 * 一键登录工具类
 */
public class OnClickLoginManger {

    /**
     * Created eagerly, so mContext, isFirstTime and the UI configs live for the whole process.
     */
    private static final OnClickLoginManger instance = new OnClickLoginManger();
    private Context mContext;
    /**
     * Cleared by the first WiFi restart in dealWithOppo and never set back, so the restart happens
     * at most once per process.
     */
    private boolean isFirstTime = true;

    public static OnClickLoginManger getInstance() {
        return instance;
    }

    private UiConfig uiConfig;
    private UiConfigHzt uiConfigHzt;

    /**
     * Restarts WiFi only on OPPO-brand devices, and only when the error text contains one of the
     * three exact fragments below.
     */
    private void dealWithOppo(String err) {
        //在oppo登录时，如果遇到超时或者异常，则重启一次WiFi
        if (Build.BRAND.equalsIgnoreCase("OPPO")) {
            // The fragments are matched as literal substrings of the cause message, so a null or
            // empty message, or one worded even slightly differently, never triggers the restart.
            if (!TextUtils.isEmpty(err) &&
                    (err.contains("\"result\":80007,\"msg\":\"IO异常-presdk-Failed to connect to ") ||
                            err.contains("\"resultCode\":\"200023\",\"resultString\":\"登录超时\"") ||
                            err.contains("\"msg\":\"网络访问异常\",\"code\":1,\"response\":null,\"seq\":null,\"status\":302002"))) {
                if (isFirstTime) {
                    isFirstTime = false;
                    // Uses the application context to get the WiFi service, then disconnects and
                    // reconnects in that order.
                    WifiManager wifiManager = (WifiManager) mContext.getApplicationContext().getSystemService(Context.WIFI_SERVICE);
                    wifiManager.disconnect();
                    wifiManager.reconnect();
                }
            }
        }
    }

    /**
     * Handles preLogin errors only. It builds a log line from the code and message and adds the
     * cause's message when there is one. For example, code 1 with cause text "x" logs three lines
     * ending in "详细信息: x".
     */
    private void preErr(YJYZException e) {
        int code = e.getCode();
        String msg = e.getMessage();
        String err = null;
        // The cause message, not e.getMessage(), is what dealWithOppo inspects, so an exception
        // without a cause passes null and is ignored there.
        Throwable throwable = e.getCause();
        if (throwable != null) {
            err = throwable.getMessage();
        }

        String s = "错误码: " + code + "\n错误信息: " + msg;
        if (!TextUtils.isEmpty(err)) {
            s = s + "\n详细信息: " + err;
        }
        Logger.d("--oneClickLogin--preErr-->：" + s);
        dealWithOppo(err);
    }

    /**
     * Builds two separate configurations, uiConfig and uiConfigHzt, with mostly matching values.
     * Both are handed to YJYZ together in oneClickLogin.
     */
    private void setDilogUiConfig() {
        // Drawables are looked up by resource name through MResource with the current mContext, so
        // this must run after mContext is set.
        uiConfig = new UiConfigBuilder()
                .setBackgroundImgDrawable(mContext.getResources().getDrawable(MResource.getIdByName(mContext, "drawable", "huo_sdk_update_bg")))
                .setNavHidden(false)
                .setNavReturnImgDrawableRightMargin(10)
                .setSwitchAccHidden(true)
                .setLoginBtnImgDrawable(mContext.getResources().getDrawable(MResource.getIdByName(mContext, "drawable", "huo_btn_oneclick_login_btn")))
                .setCheckboxHidden(true)
                .setCheckboxDefaultState(true)
                .setPrivacyColor(Color.parseColor("#FC5C5C"))
                .setPrivacyLeftMargin(60)
                .setPrivacyRightMargin(60)
                .setPrivacyGravityLeft(false)
                .setDialogTheme(true)
                .setLogoHidden(true)
                .setLogoHeight(30)
                .setLogoWidth(30)
                .setLogoLeftMargin(110)
                .setLogoTopMargin(1)
                .setPhoneTopMargin(25)
                .setSloganTopMargin(55)
                .setLoginBtnTopMargin(85)
                .setPrivacyTopMargin(135)
                .setLoginBtnWidth(250)
                .setDialogWidth(300)
                .setDialogHeight(280)
                .setDialogLeftMargin(60)
                .setDialogTopMargin(20)
                .setPhoneSize(18)

                .build();
        // Compared with uiConfig, this one uses a height of 250, a top margin of 30, a login
        // button top margin of 80 and width of 220, and a phone left margin of 95. It also leaves
        // out the nav-hidden and privacy-gravity settings.
        uiConfigHzt = new UiConfigHztBuilder()
                //是否使用弹窗主题
                .setDialogTheme(true)
                //登录框是否靠底部对齐显示
                .setDialogAlignBottom(false)
                .setBackgroundImgDrawable(mContext.getResources().getDrawable(MResource.getIdByName(mContext, "drawable", "huo_sdk_update_bg")))
                //登录框宽度
                .setDialogWidth(300)
                //登录框高度
                .setDialogHeight(250)
                //登录框左边距
                .setDialogLeftMargin(60)
                //登录框上边距
                .setDialogTopMargin(30)
                //返回按钮右边距
                .setNavReturnImgDrawableRightMargin(10)
                //Logo图片是否隐藏
                .setLogoHidden(true)
                //Logo图片宽度
                .setLogoWidth(30)
                //Logo图片高度
                .setLogoHeight(30)
                //Logo图片上边距
                .setLogoTopMargin(1)
                //Logo图片左边距
                .setLogoLeftMargin(110)
                //手机号码上边距
                .setPhoneTopMargin(25)
                //手机号码左边距
                .setPhoneLeftMargin(95)
                //手机号码字体大小
                .setPhoneSize(18)
                //正在取号和一键登陆文字上边距
                .setSloganTopMargin(55)
                //登录按钮上边距
                .setLoginBtnTopMargin(80)
                //登录按钮宽度
                .setLoginBtnWidth(220)
                //切换到其他类型登录是否隐藏
                .setSwitchAccHidden(true)
                //登录按钮图标
                .setLoginBtnImgDrawable(mContext.getResources().getDrawable(MResource.getIdByName(mContext, "drawable", "huo_btn_oneclick_login_btn")))
                //同意协议复选框是否隐藏
                .setCheckboxHidden(true)
                //复选框默认是否选中（true为选中）
                .setCheckboxDefaultState(true)
                //协议字体颜色
                .setPrivacyColor(Color.parseColor("#FC5C5C"))
                //协议左边距
                .setPrivacyLeftMargin(60)
                //协议右边距
                .setPrivacyRightMargin(60)
                //协议上边距
                .setPrivacyTopMargin(135)
                .build();
    }

    /**
     * 执行一键登录
     */
    public void oneClickLogin(Context mContext, final OnClickLoginLisenter loginLisenter) {
        // Overwrites any earlier context; the singleton keeps the reference for later use in
        // dealWithOppo.
        this.mContext = mContext;
        // The configs are rebuilt on every call, so they always use resources from the latest
        // context.
        setDilogUiConfig();
        Logger.d("--oneClickLogin--oneClickLogin-->start：");
        // Debug mode is switched on again on every login attempt.
        YJYZ.setDebugMode(true);
        // autoDismissAuthActivity(true) is passed to YJYZ, and the listener is given no method for
        // closing the auth screen itself.
        YJYZ.login()
                .defaultImpl()
                .autoDismissAuthActivity(true)
                .setUiConfig(uiConfig,uiConfigHzt)
                .openAuth(new LoginResultCallback() {
                    @Override
                    public void register(LoginCallCallback callback) {
                        callback.onOtherLogin(new OtherLoginCallback() {
                            @Override
                            public void handle() {
                                Logger.d("--oneClickLogin--onOtherLogin-->：");
                                loginLisenter.onOtherLogin();
                            }
                        });
                        callback.onCancel(new CancelCallback() {
                            @Override
                            public void handle() {
                                Logger.d("--oneClickLogin--onCancel-->：");
                                loginLisenter.onCancel();
                            }
                        });
                        callback.onComplete(new CompleteCallback<YJYZResult>() {
                            @Override
                            public void handle(YJYZResult result) {

                                Logger.d("--oneClickLogin--onComplete-->：");
                                // The YJYZResult is passed through unchanged; reading the token or
                                // phone data is left to the listener.
                                loginLisenter.onSucess(result);
                            }
                        });
                        callback.onError(new ErrorCallback() {
                            @Override
                            public void handle(YJYZException e) {
                                Logger.d("--oneClickLogin--onError-->：" + e.toString());
                                // Unlike preErr, this path does not run the OPPO WiFi restart; it
                                // only logs the error and forwards it.
                                loginLisenter.onError(e);
                            }
                        });
                        callback.authActivityOtherCallback(new AuthActivityOtherCallback() {
                            @Override
                            public void handle(int event) {
                                // The listener is called for every event code, including unknown
                                // ones, and the event value itself is not passed on.
                                loginLisenter.authActivityOtherCallback();
                                // Codes 1 to 7 are only logged with a timestamp and the label each
                                // branch prints; any other code is not logged.
                                if (event == 1) {
                                    Logger.i(
                                            System.currentTimeMillis() + " opened-authactivity");
                                } else if (event == 2) {
                                    Logger.i(
                                            System.currentTimeMillis() + " closed-authactivity");
                                } else if (event == 3) {
                                    Logger.i(
                                            System.currentTimeMillis() + " clicked-loginButton");
                                } else if (event == 4) {
                                    Logger.i(
                                            System.currentTimeMillis() + " clicked-privicy");
                                } else if (event == 5) {
                                    Logger.i(
                                            System.currentTimeMillis() + " closed-privicyactivity");
                                } else if (event == 6) {
                                    Logger.i(
                                            System.currentTimeMillis() + " click-cusprivicyOne");
                                } else if (event == 7) {
                                    Logger.i(
                                            System.currentTimeMillis() + " click-cusprivicyTwo");
                                }
                            }
                        });

                    }
                });

    }

    /**
     * Callback contract for oneClickLogin. For each outcome, only the matching method is called.
     */
    public interface OnClickLoginLisenter {

        void onSucess(YJYZResult result);

        void onError(YJYZException errot);

        void onCancel();

        void onOtherLogin();

        void authActivityOtherCallback();

    }

    /**
     * 预登录
     */
    public void preLogin() {
        // Fetches a token ahead of a later oneClickLogin. Success is only logged, and errors go to
        // preErr.
        YJYZ.preLogin()
                .defaultImpl()
                .setDebug(true)
                .disableOperator(false, false, false)
                .getToken(new ResultCallback<Void>() {
                    @Override
                    public void register(Callback<Void> callback) {
                        callback.onError(new ErrorCallback() {
                            @Override
                            public void handle(YJYZException e) {
                                // Only errors reach preErr, and so the OPPO WiFi restart; a
                                // success never resets isFirstTime.
                                preErr(e);
                            }
                        });
                        callback.onComplete(new CompleteCallback<Void>() {
                            @Override
                            public void handle(Void rt) {
                                Logger.d("--oneClickLogin-->预登录成功");
                            }
                        });
                    }
                });
    }
}
