// Stand-in for com.tencent.tauth.Tencent of the QQ open SDK (Tencent's jar, not on Maven Central; a sign-in
// service). No QQ app or web page is involved: login() answers at once on the main thread through the
// IUiListener with a login JSON (ret, openid, access_token, expires_in, ...) for one fixed stand-in QQ user,
// once the app has called setIsPermissionGranted(true). Only the members the app calls are here.
package com.tencent.tauth;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;

import com.tencent.connect.auth.QQToken;

import org.json.JSONObject;

import java.util.HashMap;
import java.util.Map;
import java.util.UUID;

public class Tencent {
    /** The openid of the stand-in's one QQ user. */
    private static final String STAND_IN_OPENID = "QQSTANDIN0000000000000000000001";
    private static final long EXPIRES_IN_SECONDS = 7776000L;

    private static final Map<String, Tencent> instances = new HashMap<>();
    private static boolean permissionGranted;

    private final QQToken qqToken;

    private Tencent() {
        this.qqToken = new QQToken();
    }

    public static synchronized Tencent createInstance(String appId, Context context, String authorities) {
        Tencent tencent = instances.get(appId);
        if (tencent == null) {
            tencent = new Tencent();
            instances.put(appId, tencent);
        }
        return tencent;
    }

    /** The user's consent to the privacy policy; the SDK does nothing before it. */
    public static void setIsPermissionGranted(boolean granted) {
        permissionGranted = granted;
    }

    /** Results come straight from login(), never through an activity result, so nothing is handled here. */
    public static boolean onActivityResultData(int requestCode, int resultCode, Intent data, IUiListener listener) {
        return false;
    }

    public boolean isSessionValid() {
        return qqToken.isSessionValid();
    }

    /**
     * The activity and scope are ignored here and onCancel never fires; the library asks the user
     * for the scope's permissions and reports a user who backs out through onCancel.
     */
    public int login(Activity activity, String scope, final IUiListener listener) {
        final Handler main = new Handler(Looper.getMainLooper());
        if (!permissionGranted) {
            main.post(() -> listener.onError(new UiError(-1, "permission not granted", null)));
            return -1;
        }
        final Map<String, Object> answer = new HashMap<>();
        answer.put("ret", 0);
        answer.put("openid", STAND_IN_OPENID);
        answer.put("access_token", UUID.randomUUID().toString().replace("-", "").toUpperCase());
        answer.put("pay_token", UUID.randomUUID().toString().replace("-", "").toUpperCase());
        answer.put("expires_in", EXPIRES_IN_SECONDS);
        answer.put("pf", "desktop_m_qq-10000144-android-2002-");
        answer.put("pfkey", "");
        answer.put("msg", "");
        main.post(() -> listener.onComplete(new JSONObject(answer)));
        return 0;
    }

    public void setAccessToken(String accessToken, String expiresIn) {
        qqToken.setAccessToken(accessToken, expiresIn);
    }

    public String getOpenId() {
        return qqToken.getOpenId();
    }

    public void setOpenId(String openId) {
        qqToken.setOpenId(openId);
    }

    public QQToken getQQToken() {
        return qqToken;
    }

    public void logout(Context context) {
        qqToken.setAccessToken(null, "0");
        qqToken.setOpenId(null);
    }
}
