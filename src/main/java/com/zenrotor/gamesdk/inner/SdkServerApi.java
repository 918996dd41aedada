/*
 * Posts JSON to the SDK server on OkHttp's background threads and hands each outcome back through
 * a main-thread Handler, so Answer methods run on the main thread, even for a bad address. deliver
 * chooses the callback: a non-null JSON object goes to onAnswer, and anything else goes to
 * onFailure with a code and message.
 */
package com.zenrotor.gamesdk.inner;

import android.os.Handler;
import android.os.Looper;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.zenrotor.gamesdk.SdkConfig;
import com.zenrotor.gamesdk.util.Logger;

import java.io.IOException;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

/**
 * The SDK server's interfaces at SdkConfig.SERVER_URL: a JSON body is posted off the main thread and
 * the answer handed back on it. A 2xx answer is the interface's JSON; any other is a refusal whose
 * JSON says why in "msg".
 */
class SdkServerApi {
    private static final OkHttpClient okHttpClient = new OkHttpClient();
    private static final Handler mainHandler = new Handler(Looper.getMainLooper());

    interface Answer {
        void onAnswer(JsonObject json);

        void onFailure(int code, String msg);
    }

    static void post(final String path, String json, final Answer answer) {
        final Request request;
        try {
            request = new Request.Builder()
                    .url(SdkConfig.SERVER_URL + path)
                    .post(RequestBody.create(json, MediaType.get("application/json; charset=utf-8")))
                    .build();
        } catch (IllegalArgumentException e) {
            // An empty or malformed SERVER_URL makes the builder throw; for example "" + "/order"
            // has no scheme, so the answer is onFailure(-1, ...).
            deliver(answer, path, -1, "no SDK server: " + e.getMessage(), null);
            return;
        }
        okHttpClient.newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                // Network failures have no HTTP status, so they are code -1.
                deliver(answer, path, -1, String.valueOf(e.getMessage()), null);
            }

            @Override
            public void onResponse(Call call, Response response) {
                try {
                    JsonObject json = JsonParser.parseString(response.body().string()).getAsJsonObject();
                    String msg = json.has("msg") ? json.get("msg").getAsString() : "";
                    // The code is the HTTP status, and the JSON goes on only for 2xx: a 403 with
                    // {"msg":"x"} reaches onFailure(403, "x").
                    deliver(answer, path, response.code(), msg, response.isSuccessful() ? json : null);
                } catch (Exception e) {
                    // A body that is not a JSON object, or a msg that is not a string, ends here
                    // as -1.
                    deliver(answer, path, -1, String.valueOf(e.getMessage()), null);
                } finally {
                    // Closed in finally so the connection is released on every path.
                    response.close();
                }
            }
        });
    }

    private static void deliver(final Answer answer, final String path, final int code, final String msg, final JsonObject json) {
        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                if (json != null) {
                    answer.onAnswer(json);
                } else {
                    Logger.e("SDK server " + path + ": " + code + " " + msg);
                    answer.onFailure(code, msg);
                }
            }
        });
    }
}
