// Stand-in for com.tencent.tauth.UiError of the QQ open SDK (Tencent's jar, not on Maven Central; a sign-in
// service): an error answer with code, message and detail.
package com.tencent.tauth;

public class UiError {
    public int errorCode;
    public String errorMessage;
    public String errorDetail;

    public UiError(int errorCode, String errorMessage, String errorDetail) {
        this.errorCode = errorCode;
        this.errorMessage = errorMessage;
        this.errorDetail = errorDetail;
    }
}
