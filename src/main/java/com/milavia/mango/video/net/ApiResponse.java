/*
 * Gson fills the fields by their JSON names; an envelope without a code field keeps the int
 * default 0 and counts as success.
 */
package com.milavia.mango.video.net;

import com.google.gson.annotations.SerializedName;

/**
 * The backend's envelope: code 0 carries the data, any other code names the error in message.
 */
public class ApiResponse<T> {

    @SerializedName("code")
    public int code;

    @SerializedName("message")
    public String message;

    @SerializedName("data")
    public T data;

    public boolean isSuccess() {
        return code == 0;
    }
}
