package com.lorvenor.chapifa.base.share;

/**
 * What a WeChat share or WeChat login reports (WXShare calls onSuccess, onCancel, onError,
 * onCodeReceived and onAuthDenied). Screens override the one name of each event they know; a name
 * they leave alone hands the event on to its next name, so every name of an event is heard.
 */
public abstract class ShareCallback {

    public void onSuccess() {
    }

    public void onCancel() {
    }

    /** The share or login failed. */
    public void onError(String msg) {
        onFailed(msg);
    }

    public void onFailed(String msg) {
        onFail(msg);
    }

    public void onFail(String msg) {
        onFailure(msg);
    }

    public void onFailure(String msg) {
        onShareFailed(msg);
    }

    public void onShareFailed(String msg) {
    }

    /** WeChat login granted: the auth code to log in with. */
    public void onCodeReceived(String code) {
        onAuthCode(code);
    }

    public void onAuthCode(String code) {
        onSuccessLogin(code);
    }

    public void onSuccessLogin(String code) {
    }

    /** WeChat login refused or cancelled. */
    public void onAuthDenied(String msg) {
        onWarned(msg);
    }

    public void onWarned(String msg) {
        onCancelLogin(msg);
    }

    public void onCancelLogin(String msg) {
    }

    /** A share begins. */
    public void onStart(String msg) {
        onShareStart(msg);
    }

    public void onShareStart(String msg) {
    }

    /** A share's outcome text. */
    public void onResult(String msg) {
        onShareResult(msg);
    }

    public void onShareResult(String msg) {
        onFinish(msg);
    }

    public void onFinish(String msg) {
    }
}
