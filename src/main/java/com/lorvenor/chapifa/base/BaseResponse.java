package com.lorvenor.chapifa.base;

import com.google.gson.annotations.SerializedName;

/**
 * The server's answer to every request: {"code":0,"errmsg":"...","data":...}. Code 0 is success;
 * the screens read the other codes themselves (2 = the shop's membership does not allow the action).
 */
public class BaseResponse<T> {
    private int code;
    @SerializedName(value = "errmsg", alternate = {"msg"})
    private String msg;
    private T data;

    public int getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }

    public T getData() {
        return data;
    }
}
