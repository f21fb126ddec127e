// Stand-in for com.tencent.tauth.IUiListener of the QQ open SDK (Tencent's jar, not on Maven Central; a sign-in
// service): the callback through which the QQ stand-in answers login and get_user_info.
package com.tencent.tauth;

public interface IUiListener {
    void onComplete(Object response);

    void onError(UiError uiError);

    void onCancel();

    void onWarning(int code);
}
