/*
 * Handles WeChat Open SDK callbacks. onCreate builds an IWXAPI from SdkConfig.WX_APPID and hands
 * it the launching intent, and onNewIntent does the same for later intents, so results arrive in
 * onResp. For pay responses, onResp builds a map with code, msg, order_id, prepayId and returnKey,
 * sends it as Gson JSON to InnerSdkManager, and closes the activity. Any other response type is
 * ignored and the activity stays open.
 */
package com.zenrotor.gamesdk;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;

import com.zenrotor.gamesdk.inner.InnerSdkManager;
import com.google.gson.Gson;
import com.tencent.mm.opensdk.constants.ConstantsAPI;
import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelpay.PayResp;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import java.util.HashMap;
import java.util.Map;

public class HuoWXPayEntryActivity extends Activity implements IWXAPIEventHandler {

    private IWXAPI iwxapi;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        iwxapi = WXAPIFactory.createWXAPI(this, SdkConfig.WX_APPID);
        iwxapi.handleIntent(getIntent(), this);
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Uses the iwxapi created in onCreate, so it relies on onCreate having run first.
        iwxapi.handleIntent(intent, this);
    }

    @Override
    public void onReq(BaseReq baseReq) {
    }

    @Override
    public void onResp(BaseResp baseResp) {
        Log.d("wxonResp", "---->" + new Gson().toJson(baseResp));
        if (baseResp.getType() == ConstantsAPI.COMMAND_PAY_BY_WX) {
            PayResp payResp = (PayResp) baseResp;
            String extData = payResp.extData;
            Map<String, Object> result = new HashMap<>();
            // Only three errCodes are mapped, for example ERR_USER_CANCEL becomes code -2. Any
            // other errCode leaves code and msg out, and the JSON then carries only order_id,
            // prepayId and returnKey.
            switch (baseResp.errCode) {
                case BaseResp.ErrCode.ERR_OK:
                    result.put("code", 0);
                    result.put("msg", "支付成功");
                    break;
                case BaseResp.ErrCode.ERR_COMM:
                    result.put("code", -1);
                    result.put("msg", "支付失败：可能的原因：签名错误、未注册APPID、项目设置APPID不正确、注册的APPID与设置的不匹配、其他异常等");
                    break;
                case BaseResp.ErrCode.ERR_USER_CANCEL:
                    result.put("code", -2);
                    result.put("msg", "用户取消支付");
                    break;
            }
            // The pay response's extData is reported under the key order_id.
            result.put("order_id", extData);
            result.put("prepayId", payResp.prepayId);
            result.put("returnKey", payResp.returnKey);
            InnerSdkManager.getInstance().notifyWxPayResult(new Gson().toJson(result));
            // finish is reached only in the pay branch.
            finish();
        }
    }
}
