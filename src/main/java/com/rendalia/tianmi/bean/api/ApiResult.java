/*
 * Gson-mapped server reply: a typed data payload, error code and message (each accepting either
 * JSON key name), plus server time.
 */
package com.rendalia.tianmi.bean.api;

import com.google.gson.annotations.SerializedName;

public class ApiResult<T> {

    public T data;

    @SerializedName(value = "errcode", alternate = "code")
    public int errcode;

    @SerializedName(value = "msg", alternate = "message")
    public String msg;

    public long serverTime;

}
