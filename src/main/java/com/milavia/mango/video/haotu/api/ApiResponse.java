/*
 * Generic envelope for server replies: a text status code, a message and a typed data payload,
 * where success means the code is exactly "200".
 */
package com.milavia.mango.video.haotu.api;

import android.text.TextUtils;

import com.google.gson.annotations.SerializedName;

public class ApiResponse<T> {
    @SerializedName("retcode")
    public String retcode;

    @SerializedName("retmsg")
    public String message;

    @SerializedName("data")
    public T data;

    public boolean isSuccess() {
        return TextUtils.equals(retcode, "200");
    }

    /**
     * The retcode as a number, or -1 when it is none.
     */
    public int getCode() {
        try {
            // Also -1 for text that is not a number.
            return Integer.parseInt(retcode);
        } catch (NumberFormatException e) {
            return -1;
        }
    }
}
