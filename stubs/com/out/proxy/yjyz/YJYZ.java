package com.out.proxy.yjyz;

import com.out.proxy.yjyz.callback.LoginResultCallback;
import com.out.proxy.yjyz.callback.ResultCallback;
import com.out.proxy.yjyz.callback.resultcallback.Callback;
import com.out.proxy.yjyz.callback.verifyresultcallback.LoginCallCallback;
import com.out.proxy.yjyz.entity.UiConfig;
import com.out.proxy.yjyz.entity.UiConfigHzt;
import com.out.proxy.yjyz.exception.YJYZException;

/**
 * Stand-in for the one-click carrier login SDK (a sign-in service). The auth page and the
 * pre-login answer with what the player did there, as the game's setup or a test set it: a signed-in
 * result, CANCEL or OTHER_LOGIN; with nothing set, the carrier gives no token and both answer an
 * error.
 */
public class YJYZ {
    public static final String CANCEL = "cancel";
    public static final String OTHER_LOGIN = "other_login";
    public static boolean debugMode;
    private static Object outcome;
    /** The UI configs of the last auth page opened. */
    public static UiConfig uiConfig;
    public static UiConfigHzt uiConfigHzt;

    public static void setOutcome(Object playerOutcome) {
        outcome = playerOutcome;
    }

    public static void setDebugMode(boolean debug) {
        debugMode = debug;
    }

    public static Login login() {
        return new Login();
    }

    public static PreLogin preLogin() {
        return new PreLogin();
    }

    private static YJYZException noToken() {
        return new YJYZException(-1, "no token from the carrier");
    }

    public static class Login {
        public Login defaultImpl() {
            return this;
        }

        public Login autoDismissAuthActivity(boolean dismiss) {
            return this;
        }

        public Login setUiConfig(UiConfig config, UiConfigHzt configHzt) {
            uiConfig = config;
            uiConfigHzt = configHzt;
            return this;
        }

        public void openAuth(LoginResultCallback resultCallback) {
            LoginCallCallback callback = new LoginCallCallback();
            resultCallback.register(callback);
            callback.authActivityEvent(1);
            if (outcome instanceof YJYZResult) {
                callback.complete((YJYZResult) outcome);
            } else if (CANCEL.equals(outcome)) {
                callback.cancel();
            } else if (OTHER_LOGIN.equals(outcome)) {
                callback.otherLogin();
            } else {
                callback.error(noToken());
            }
            callback.authActivityEvent(2);
        }
    }

    public static class PreLogin {
        public PreLogin defaultImpl() {
            return this;
        }

        public PreLogin setDebug(boolean debug) {
            return this;
        }

        public PreLogin disableOperator(boolean mobile, boolean unicom, boolean telecom) {
            return this;
        }

        public void getToken(ResultCallback<Void> resultCallback) {
            Callback<Void> callback = new Callback<>();
            resultCallback.register(callback);
            if (outcome instanceof YJYZResult) {
                callback.complete(null);
            } else {
                callback.error(noToken());
            }
        }
    }
}
