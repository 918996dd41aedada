/*
 * Pays an order through WeChat. showPay posts the order to the SDK server's /order interface,
 * builds a PayReq from the answer and sends it, and notifyWxPayResult later reports WeChat's
 * outcome. The order and listener are kept in this singleton between those two calls, so only one
 * payment is tracked at a time; a second showPay replaces the first one's order and listener.
 */
package com.zenrotor.gamesdk.inner;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.zenrotor.gamesdk.SdkConfig;
import com.zenrotor.gamesdk.listener.OnPaymentListener;
import com.zenrotor.gamesdk.model.CustomPayParam;
import com.zenrotor.gamesdk.model.PaymentCallbackInfo;
import com.zenrotor.gamesdk.model.PaymentErrorMsg;
import com.zenrotor.gamesdk.plugin.junliang.JunLiangManager;
import com.zenrotor.gamesdk.util.Logger;

import org.json.JSONObject;

/**
 * Pay through WeChat: the SDK server's order interface answers WeChat's pay parameters for the
 * order; the order and its listener are kept until WeChat's answer comes back through
 * HuoWXPayEntryActivity.
 */
public class InnerSdkManager {
    private static final InnerSdkManager instance = new InnerSdkManager();
    /**
     * Kept for the JunLiang purchase report; only showPay and recycle change it.
     */
    private CustomPayParam order;
    private OnPaymentListener paymentListener;

    public static InnerSdkManager getInstance() {
        return instance;
    }

    public void showPay(final CustomPayParam param, final OnPaymentListener listener) {
        order = param;
        paymentListener = listener;
        SdkServerApi.post("/order", new Gson().toJson(param), new SdkServerApi.Answer() {
            @Override
            public void onAnswer(JsonObject pay) {
                // Needs ZenroTorCore's Activity, so the SDK must have been inited with one.
                IWXAPI api = WXAPIFactory.createWXAPI(ZenroTorCore.getInstance().getActivity(), SdkConfig.WX_APPID);
                api.registerApp(SdkConfig.WX_APPID);
                PayReq req = new PayReq();
                req.appId = SdkConfig.WX_APPID;
                req.partnerId = pay.get("partnerid").getAsString();
                req.prepayId = pay.get("prepayid").getAsString();
                req.nonceStr = pay.get("noncestr").getAsString();
                req.timeStamp = pay.get("timestamp").getAsString();
                req.packageValue = pay.get("package").getAsString();
                req.sign = pay.get("sign").getAsString();
                // WeChat hands extData back with its answer, as the order id.
                req.extData = param.getCp_order_id();
                // When sendReq returns false, -1 is reported through onFailure, which also clears
                // the pending listener.
                if (!api.sendReq(req)) {
                    onFailure(-1, "微信支付调起失败");
                }
            }

            @Override
            public void onFailure(int code, String msg) {
                // Clearing the field means a later notifyWxPayResult is logged and dropped; the
                // listener captured by showPay still gets the error.
                paymentListener = null;
                listener.paymentError(new PaymentErrorMsg(code, msg));
            }
        });
    }

    /** WeChat's answer as HuoWXPayEntryActivity sends it: "code" 0 is paid. */
    public void notifyWxPayResult(String json) {
        // Taking and clearing the listener first makes each payment report at most once.
        OnPaymentListener listener = paymentListener;
        paymentListener = null;
        if (listener == null) {
            Logger.e("notifyWxPayResult without a payment: " + json);
            return;
        }
        JSONObject result;
        try {
            result = new JSONObject(json);
        } catch (Exception e) {
            // Unparsable JSON is read as an empty object, so it reports code -1 with the default
            // failure message.
            result = new JSONObject();
        }
        int code = result.optInt("code", -1);
        String msg = result.optString("msg", "支付失败");
        // The purchase is reported to JunLiang before the game's listener hears of it, with the
        // kept order serialized again.
        JunLiangManager.getInstance().api().setPurchase(code == 0, new Gson().toJson(order));
        if (code == 0) {
            listener.paymentSuccess(new PaymentCallbackInfo(msg));
        } else {
            listener.paymentError(new PaymentErrorMsg(code, msg));
        }
    }

    public void recycle() {
        order = null;
        paymentListener = null;
    }
}
