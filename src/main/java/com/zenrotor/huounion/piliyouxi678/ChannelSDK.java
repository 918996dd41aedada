/*
 * Adapts the union framework's user, pay and lifecycle calls to ZenroTorManager and turns its
 * asynchronous callbacks into HuoUnionAppFetcher, HuoUnionUserFetcher and HuoUnionPayFetcher
 * results. sdkInitWrapper must run first, because it assigns sdkManager and registers the login
 * and logout listeners that later sdkLogin, switchAccount and logout results arrive through. Most
 * entry points first require HuoUnionSDK to hold an Activity and report a failure when it does
 * not. Role data from submitRoleEvent is kept in one shared RoleInfo that each later pay request
 * attaches.
 */
package com.zenrotor.huounion.piliyouxi678;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.text.TextUtils;

import com.zenrotor.gamesdk.ZenroTorManager;
import com.zenrotor.gamesdk.listener.OnInitSdkListener;
import com.zenrotor.gamesdk.listener.OnLoginListener;
import com.zenrotor.gamesdk.listener.OnLogoutListener;
import com.zenrotor.gamesdk.listener.OnPaymentListener;
import com.zenrotor.gamesdk.listener.SubmitRoleInfoCallBack;
import com.zenrotor.gamesdk.model.CustomPayParam;
import com.zenrotor.gamesdk.model.LoginErrorMsg;
import com.zenrotor.gamesdk.model.LogincallBack;
import com.zenrotor.gamesdk.model.PaymentCallbackInfo;
import com.zenrotor.gamesdk.model.PaymentErrorMsg;
import com.zenrotor.gamesdk.model.RoleInfo;
import com.zenrotor.huounion.sdk.HuoUnionSDK;
import com.zenrotor.huounion.sdk.app.HuoUnionAppFetcher;
import com.zenrotor.huounion.sdk.domain.pojo.Mem;
import com.zenrotor.huounion.sdk.domain.pojo.UserToken;
import com.google.gson.Gson;
import com.zenrotor.huounion.sdk.pay.HuoUnionPayFetcher;
import com.zenrotor.huounion.sdk.pay.PayInfoWrapper;
import com.zenrotor.huounion.sdk.plugin.IActivityListener;
import com.zenrotor.huounion.sdk.user.HuoUnionUserFetcher;
import com.zenrotor.huounion.sdk.user.HuoUnionUserInfo;
import com.zenrotor.huounion.sdk.util.LogUtils;
import com.zenrotor.huounion.sdk.util.PhoneUtil;
import com.zenrotor.huounion.sdk.util.SDKParams;

/**
 * Single bridge between the union framework and ZenroTorManager. UserImpl and PayImpl both go
 * through getInstance, so the switch-account flag and the last role info are shared by every
 * caller.
 */
public class ChannelSDK implements IActivityListener {

    private static String hint = "游戏需要读取手机状态以及SDCard存储权限";
    /**
     * Assigned in sdkInit; logout, switchAccount, onDestroy, submitRoleEvent and pay all
     * dereference it, so they depend on init having run.
     */
    private ZenroTorManager sdkManager;
    /**
     * Set by UserImpl just before each login, logout or switch, and echoed into every
     * accountResult failure so the report matches the flow last started.
     */
    private boolean isSwitchAccount = false;
    /**
     * Reset and filled by appInit from the HS_APPID parameter.
     */
    private String appId = "";
    /**
     * One instance overwritten by each submitRoleEvent; pay sends whatever it holds, which is a
     * default RoleInfo if no role was ever submitted.
     */
    private RoleInfo mRoleInfo = new RoleInfo();

    /**
     * Holder idiom: the instance is created when SingletonHolder is first initialized, and JVM
     * class initialization makes that happen once.
     */
    public static ChannelSDK getInstance() {
        return SingletonHolder.instance;
    }

    public static class SingletonHolder {
        private static ChannelSDK instance = new ChannelSDK();
    }

///////////////////////////////////////frame func start    ////////////////////////////////
    public void sdkInitWrapper() {
        // Registering as the activity listener routes onDestroy, onBackPressed and the other
        // lifecycle calls here.
        HuoUnionSDK.getInstance().setActivityListener(this);
        sdkInit();
    }


    private void sdkInit() {
        // Without an Activity, init reports failure and returns before any listener is registered.
        Activity activity = HuoUnionSDK.getInstance().getContext();
        if (activity == null) {
            HuoUnionAppFetcher.onResult(-1, "初始化失败");
            return;
        }
        try {
            sdkManager = ZenroTorManager.getInstance();
            /**
             * 游戏初始化SDK
             *
             * @param activity
             * @param listener 初始化回调
             */
            sdkManager.applyPermissionWithInitSdk(activity, new OnInitSdkListener() {
                @Override
                public void initError(String code, String msg) {
                    LogUtils.e("sdk_piliyouxi678 sdkInit initError: code= " + code + "  msg= " + msg);
                    HuoUnionAppFetcher.onResult(-1, "初始化失败");
                }

                @Override
                public void initSuccess(String code, String msg) {
                    LogUtils.i("sdk_piliyouxi678 sdkInit initSuccess: code= " + code + "  msg= " + msg);
                    HuoUnionAppFetcher.onResult(1, "初始化成功");
                }
            });
        } catch (Exception e) {
            LogUtils.e("sdk_piliyouxi678 sdkInit Exception:" + e.getMessage());
            e.printStackTrace();
            HuoUnionAppFetcher.onResult(-1, "初始化失败");
        }


        /**
         * 登录结果的回调
         *
         * @param loginListener
         */
        sdkManager.addLoginListener(new OnLoginListener() {
            @Override
            public void loginSuccess(LogincallBack logincallBack) {

                Mem mem = new Mem();
                mem.setSdkMemId(logincallBack.mem_id);
                mem.setSdkToken(logincallBack.user_token);
                // When authInfo is null, the auth, name and ID fields on Mem are left unset.
                if (logincallBack.authInfo != null) {
                    mem.setIs_auth(logincallBack.authInfo.isAuthentication ? 2 : 1);// 是否实名认证 1代表未实名认证 2代表已实名认证
                    mem.setReal_name(logincallBack.authInfo.realname);// 实名
                    mem.setId_card(logincallBack.authInfo.idNumber);// 身份证号码
                }
                HuoUnionUserFetcher.accountSuccess(mem);
            }

            @Override
            public void loginError(LoginErrorMsg loginErrorMsg) {
                LogUtils.e("sdk_piliyouxi678 LOGIN_ERROR 登录失败 errorMsg" + loginErrorMsg.msg + ",code" + loginErrorMsg.code);
                HuoUnionUserFetcher.accountResult(-1, "登录失败", isSwitchAccount);
            }
        });

        /**
         * 登出回调
         */
        sdkManager.addLogoutListener(new OnLogoutListener() {
            //登出成功回调
            @Override
            public void logoutSuccess(int type, String code, String errorMsg) {
                LogUtils.e("sdk_piliyouxi678 LOGIN_LOGOUT 登出 errorMsg" + errorMsg + ",code" + code);
                // Maps the logout type to a framework code: type 1 gives 0, type 2 gives 1, and
                // any other value (for example 3) gives -1 and reopens the login screen.
                if (type == 1) {
                    HuoUnionUserFetcher.onLogoutFinished(0);
                } else if (type == 2) {
                    HuoUnionUserFetcher.onLogoutFinished(1);
                } else {
                    HuoUnionUserFetcher.onLogoutFinished(-1);
                    sdkManager.showLogin(true);
                }
            }

            @Override
            public void logoutError(int type, String code, String errorMsg) {
                LogUtils.e("sdk_piliyouxi678 LOGIN_LOGOUT 登出 errorMsg" + errorMsg + ",code" + code + " type=" + type);
                HuoUnionUserFetcher.onLogoutFinished(-1);
            }
        });

    }


    /**
     * Called from ChannelProxyApplication.onProxyCreate. appId is cleared first, so it stays empty
     * when no SDKParams are available; the client id is only logged.
     */
    public void appInit(Application application) {
        SDKParams sdkParams = HuoUnionSDK.getInstance().getSDKParams();
        appId = "";
        if (sdkParams != null) {
            appId = sdkParams.getString("HS_APPID");
            String appKey = sdkParams.getString("HS_CLIENTID");
            LogUtils.i("sdk_piliyouxi678  param\n" + "appId:" + appId + "\nappKey:" + appKey);
        }


    }



    /**
     * Releases the manager only while an Activity is present.
     */
    public void onDestroy() {
        Activity activity = HuoUnionSDK.getInstance().getContext();
        if (activity == null) {
            return;
        }
        sdkManager.recycle();
    }


    /**
     * Returning true consumes the back press and hands it to exitGame; with no Activity it returns
     * false so the caller keeps its default handling.
     */
    public boolean onBackPressed() {
        Activity activity = HuoUnionSDK.getInstance().getContext();
        if (activity == null) {
            return false;
        }
        exitGame();
        return true;
    }

    public void exitGame() {
        //游戏退出
        Activity activity = HuoUnionSDK.getInstance().getContext();
        if (activity == null) {
            return;
        }
        // Always reports -1 to the framework and does not end the game here.
        HuoUnionAppFetcher.onExistResult(-1);

    }



    public void onStop() {
    }

    public void onStart() {
    }

    public void onResume() {
    }

    public void onPause() {
    }

    /**
     * Runs the same guards as sdkLogin; the result comes through the login listener, and failures
     * carry isSwitchAccount, which switchLogin has set to true.
     */
    public void switchAccount() {
        LogUtils.i("sdk_piliyouxi678 on switchAccount");
        Activity activity = HuoUnionSDK.getInstance().getContext();
        if (activity == null) {
            HuoUnionAppFetcher.onResult(-1, "初始化失败");
            return;
        }
        if (!PhoneUtil.isNetworkAvailable()) {
            HuoUnionUserFetcher.accountResult(-1, "网络不给力", isSwitchAccount);
            return;
        }

        /**
         * 统一切换账号接口
         */
        sdkManager.switchAccount();
    }




    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        LogUtils.i("sdk_piliyouxi678 onRequestPermissionsResult requestCode=" + requestCode);
    }

    public void onActivityResult(int requestCode, int resultCode, Intent data) {
    }

    public void onRestart() {
    }

    public void onNewIntent(Intent intent) {
    }

//////////////////////////// frame func end//////////////////////////

    ///////////////////////  user impl start
    public void sdkLogin() {
        LogUtils.i("sdk_piliyouxi678 on sdkLogin");
        Activity activity = HuoUnionSDK.getInstance().getContext();
        if (activity == null) {
            HuoUnionAppFetcher.onResult(-1, "初始化失败");
            return;
        }
        // 网络情况
        if (!PhoneUtil.isNetworkAvailable()) {
            HuoUnionUserFetcher.accountResult(-1, "网络不给力", isSwitchAccount);
            return;
        }
        try {
            // On success the outcome arrives later in the login listener; only a synchronous
            // exception is reported from here.
            sdkManager.showLogin(true);
        } catch (Exception e) {
            e.printStackTrace();
            HuoUnionUserFetcher.accountResult(-1, "登录失败", isSwitchAccount);
        }
    }

    public void logout() {
        Activity activity = HuoUnionSDK.getInstance().getContext();
        if (activity == null) {
            HuoUnionUserFetcher.onLogoutFinished(-1);
            return;
        }
        // The outcome comes back through the logout listener registered in sdkInit.
        sdkManager.logout();
    }

    public void showFloatButton() {
        Activity activity = HuoUnionSDK.getInstance().getContext();
        if (activity == null) {
            return;
        }
    }

    public void hideFloatButton() {
    }

    public void setSwitchAccount(boolean switchAccount) {
        this.isSwitchAccount = switchAccount;
    }

    public void showAccountCenter() {
        Activity activity = HuoUnionSDK.getInstance().getContext();
        if (activity == null) {
            return;
        }
    }
    /////////////////////////////user end
    public void submitRoleEvent(HuoUnionUserInfo userInfo) {
        LogUtils.i("sdk_piliyouxi678 submitRoleEvent");
        Activity activity = HuoUnionSDK.getInstance().getContext();
        if (activity == null) {
            HuoUnionAppFetcher.onResult(-1, "初始化失败");
            return;
        }
        // Copies the user info into the shared mRoleInfo so later pay calls carry the latest role.
        mRoleInfo.setRole_id(userInfo.getRoleId());
        mRoleInfo.setRole_level(userInfo.getRoleLevel());
        mRoleInfo.setRole_name(userInfo.getRoleName());
        mRoleInfo.setRole_vip(userInfo.getRoleVip());
        mRoleInfo.setServer_id(userInfo.getServerId());
        mRoleInfo.setServer_name(userInfo.getServerName());
        // A non-numeric or null event (for example "enter") makes parseInt throw, so the event
        // falls back to 1; "3" is sent as 3.
        try {
            mRoleInfo.setEvent(Integer.parseInt(userInfo.getEvent()));
        } catch (Exception e) {
            LogUtils.d("role_type:" + e);
            mRoleInfo.setEvent(1);
        }

        LogUtils.i("sdk_piliyouxi678 submitRoleEvent param\n" + new Gson().toJson(mRoleInfo));

        try {
            // Submission is asynchronous; the catch below covers only synchronous failures, such
            // as sdkManager being null.
            sdkManager.setRole(mRoleInfo, new SubmitRoleInfoCallBack() {
                @Override
                public void submitSuccess() {
                    HuoUnionUserFetcher.onSubmitRoleEventResult(1, "提交成功");
                    LogUtils.i("sdk_piliyouxi678 submitRoleEvent submitSuccess :");
                }

                @Override
                public void submitFail(String msg) {
                    HuoUnionUserFetcher.onSubmitRoleEventResult(-1, "提交失败");
                    LogUtils.e("sdk_piliyouxi678 submitRoleEvent submitFail :" + msg);
                }
            });
        } catch (Exception e) {
            HuoUnionUserFetcher.onSubmitRoleEventResult(-1, "提交失败");
            LogUtils.i("sdk_piliyouxi678 submitRoleEvent Exception errorMsg:" + e.getMessage());
            e.printStackTrace();
        }
    }
///////////////////////  user impl end

////////////////  pay impl
    public void pay(PayInfoWrapper payInfoWrapper, String ext, UserToken userToken) {
        LogUtils.i("sdk_piliyouxi678 pay");
        Activity activity = HuoUnionSDK.getInstance().getContext();
        if (activity == null) {
            HuoUnionAppFetcher.onResult(-1, "初始化失败");
            return;
        }
        try {
            // ext only gates the request: when it is null or empty, pay fails before any
            // parameters are built. The ext that is sent to the channel is payInfo's CP order id.
            if (TextUtils.isEmpty(ext)) {
                HuoUnionPayFetcher.onChannelPayResult(-1, "获取支付参数失败");
                return;
            }
            CustomPayParam customPayParam = new CustomPayParam();
            customPayParam.setCp_order_id(payInfoWrapper.orderInfo.getOrderId());
            customPayParam.setProduct_price(payInfoWrapper.payInfo.getProductPrice());
            customPayParam.setProduct_id(payInfoWrapper.payInfo.getProductId());
            customPayParam.setProduct_name(payInfoWrapper.payInfo.getProductName());
            customPayParam.setProduct_desc(payInfoWrapper.payInfo.getProductDesc());
            customPayParam.setCurrency(payInfoWrapper.payInfo.getCurrency());
            customPayParam.setExt(payInfoWrapper.payInfo.getCpOrderId());
            customPayParam.setRole(mRoleInfo);
            // Captured as final so the success callback can report the framework order id; the
            // error paths report -1 without it.
            final String orderId = payInfoWrapper.orderInfo.getOrderId();

            LogUtils.i("sdk_piliyouxi678 pay param\n" + new Gson().toJson(customPayParam));

            /**
             * 设置支付回调的监听
             */
            sdkManager.showPay(customPayParam, new OnPaymentListener() {
                @Override
                public void paymentSuccess(PaymentCallbackInfo paymentCallbackInfo) {
                    LogUtils.i("sdk_piliyouxi678 pay onSuccess:" + paymentCallbackInfo.msg);
                    HuoUnionPayFetcher.onChannelPaySuccess(orderId);
                }

                @Override
                public void paymentError(PaymentErrorMsg paymentErrorMsg) {
                    LogUtils.i("sdk_piliyouxi678 pay PAY_ERROR errorMsg" + paymentErrorMsg.msg + ",code" + paymentErrorMsg.code);
                    HuoUnionPayFetcher.onChannelPayResult(-1, "支付失败");
                }

            });
        } catch (Exception e) {
            LogUtils.i("sdk_piliyouxi678 pay Exception errorMsg:" + e.getMessage());
            e.printStackTrace();
            HuoUnionPayFetcher.onChannelPayResult(-1, "支付失败");
        }
    }

}
