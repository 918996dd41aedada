package com.zenrotor.sdkserver;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.util.HashMap;
import java.util.Map;
import java.util.TreeMap;
import java.util.UUID;

/**
 * Stand-in for the ZenroTor SDK's server (the SDK maker's login, upgrade and pay-order interfaces),
 * a small HTTP server on this machine, on a free port, that the examples and tests start:
 * - POST /login/oneclick {"token"} and /login/third (ThirdLoginRequestBean JSON): keeps accounts by
 *   the identity given (the one-click token; the third-party type and openid). First sight makes a
 *   new member, flagged new; each login gets a fresh user token; real-name info only where set.
 * - POST /upgrade {"package", "version_code"}: the release given here, with a down_url on this
 *   server, only when the asking version code is older; GET /download/<file> serves its package.
 * - POST /order (CustomPayParam JSON): keeps the order and answers WeChat app-pay parameters for it,
 *   signed with the merchant key given here.
 * A refusal is a 4xx answer whose JSON says why in "msg".
 */
public class SdkServer {
    private final HttpServer http;
    private final Map<String, String> members = new HashMap<>();
    private final Map<String, JsonObject> realNames = new HashMap<>();
    /** Orders kept by their prepay id. */
    public final Map<String, String> orders = new HashMap<>();
    private int releaseVersionCode;
    private String releaseNotes, releaseFile;
    private byte[] releasePackage;
    private String wxAppId, partnerId, merchantKey;

    public SdkServer() throws IOException {
        http = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        http.createContext("/", new HttpHandler() {
            @Override
            public void handle(HttpExchange exchange) throws IOException {
                String path = exchange.getRequestURI().getPath();
                if (path.equals("/download/" + releaseFile)) {
                    send(exchange, 200, releasePackage);
                    return;
                }
                JsonElement body = JsonParser.parseString(read(exchange.getRequestBody()));
                JsonObject in = body.isJsonObject() ? body.getAsJsonObject() : new JsonObject();
                JsonObject out = new JsonObject();
                int status = path.startsWith("/login/") ? login(path, in, out)
                        : path.equals("/upgrade") ? upgrade(in, out)
                        : path.equals("/order") ? order(in, out) : 404;
                send(exchange, status, out.toString().getBytes(StandardCharsets.UTF_8));
            }
        });
        http.start();
    }

    public String url() {
        return "http://" + http.getAddress().getHostString() + ":" + http.getAddress().getPort();
    }

    public void stop() {
        http.stop(0);
    }

    /** The account with this identity (a one-click token, or "type:openid") has passed real-name checks. */
    public void setRealName(String identity, String realname, String idNumber) {
        JsonObject authInfo = new JsonObject();
        authInfo.addProperty("isAuthentication", true);
        authInfo.addProperty("realname", realname);
        authInfo.addProperty("idNumber", idNumber);
        realNames.put(identity, authInfo);
    }

    /** The newest release of the game: its version code, notes and package. */
    public void release(int versionCode, String notes, String fileName, byte[] apk) {
        releaseVersionCode = versionCode;
        releaseNotes = notes;
        releaseFile = fileName;
        releasePackage = apk;
    }

    /** The game's WeChat app id, and the WeChat Pay merchant id and key its orders are signed with. */
    public void merchant(String appId, String merchantId, String key) {
        wxAppId = appId;
        partnerId = merchantId;
        merchantKey = key;
    }

    private int login(String path, JsonObject in, JsonObject out) {
        String identity = path.equals("/login/oneclick") ? text(in, "token") : in.get("type") + ":" + text(in, "openid");
        if (identity.isEmpty() || identity.endsWith(":")) {
            out.addProperty("msg", "no account identity");
            return 400;
        }
        String memId = members.get(identity);
        out.addProperty("is_new", memId == null);
        if (memId == null) {
            memId = String.valueOf(10000 + members.size() + 1);
            members.put(identity, memId);
        }
        out.addProperty("mem_id", memId);
        out.addProperty("user_token", UUID.randomUUID().toString());
        if (realNames.containsKey(identity)) out.add("authInfo", realNames.get(identity));
        return 200;
    }

    private int upgrade(JsonObject in, JsonObject out) {
        boolean newer = releasePackage != null && in.get("version_code").getAsInt() < releaseVersionCode;
        out.addProperty("up_status", newer ? 1 : 0);
        if (newer) {
            out.addProperty("content", releaseNotes);
            out.addProperty("down_url", url() + "/download/" + releaseFile);
        }
        return 200;
    }

    private int order(JsonObject in, JsonObject out) {
        if (merchantKey == null) {
            out.addProperty("msg", "no WeChat Pay merchant");
            return 400;
        }
        Map<String, String> pay = new TreeMap<>();
        pay.put("appid", wxAppId);
        pay.put("partnerid", partnerId);
        pay.put("prepayid", "wx" + UUID.randomUUID().toString().replace("-", ""));
        pay.put("noncestr", UUID.randomUUID().toString().replace("-", ""));
        pay.put("timestamp", String.valueOf(System.currentTimeMillis() / 1000));
        pay.put("package", "Sign=WXPay");
        // WeChat's app-pay sign: MD5 of the sorted key=value pairs with &key= appended, upper case.
        StringBuilder signed = new StringBuilder();
        for (Map.Entry<String, String> entry : pay.entrySet()) {
            signed.append(entry.getKey()).append('=').append(entry.getValue()).append('&');
            out.addProperty(entry.getKey(), entry.getValue());
        }
        signed.append("key=").append(merchantKey);
        out.addProperty("sign", md5(signed.toString()));
        orders.put(pay.get("prepayid"), in.toString());
        return 200;
    }

    private static String text(JsonObject in, String key) {
        return in.has(key) && !in.get(key).isJsonNull() ? in.get(key).getAsString() : "";
    }

    private static String md5(String text) {
        try {
            StringBuilder hex = new StringBuilder();
            for (byte b : MessageDigest.getInstance("MD5").digest(text.getBytes(StandardCharsets.UTF_8))) {
                hex.append(String.format("%02X", b));
            }
            return hex.toString();
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    private static String read(InputStream in) throws IOException {
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        byte[] buf = new byte[4096];
        for (int n; (n = in.read(buf)) != -1; ) bytes.write(buf, 0, n);
        return bytes.toString("UTF-8");
    }

    private static void send(HttpExchange exchange, int status, byte[] body) throws IOException {
        exchange.sendResponseHeaders(status, body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(body);
        }
    }
}
