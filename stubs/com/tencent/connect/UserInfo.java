// Stand-in for com.tencent.connect.UserInfo of the QQ open SDK (Tencent's jar, not on Maven Central; a sign-in
// service): getUserInfo answers on the main thread through the IUiListener with the get_user_info JSON of the
// stand-in's one QQ user (ret, msg, nickname, gender, figureurl_qq_1/2: no avatar, so those are empty), or with
// an error when the token holds no valid session.
package com.tencent.connect;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.tencent.connect.auth.QQToken;
import com.tencent.tauth.IUiListener;
import com.tencent.tauth.UiError;

import org.json.JSONObject;

import java.util.HashMap;
import java.util.Map;

public class UserInfo {
    private final QQToken qqToken;

    public UserInfo(Context context, QQToken qqToken) {
        this.qqToken = qqToken;
    }

    public void getUserInfo(final IUiListener listener) {
        final Handler main = new Handler(Looper.getMainLooper());
        if (qqToken == null || !qqToken.isSessionValid() || qqToken.getOpenId() == null) {
            main.post(() -> listener.onError(new UiError(100030, "token invalid", null)));
            return;
        }
        final Map<String, Object> answer = new HashMap<>();
        answer.put("ret", 0);
        answer.put("msg", "");
        answer.put("nickname", "QQ用户");
        answer.put("gender", "男");
        answer.put("figureurl_qq_1", "");
        answer.put("figureurl_qq_2", "");
        main.post(() -> listener.onComplete(new JSONObject(answer)));
    }
}
