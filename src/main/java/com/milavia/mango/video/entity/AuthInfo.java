/*
 * Gson model that carries just an access token read from a JSON field of the same name.
 */
package com.milavia.mango.video.entity;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class AuthInfo implements Serializable {
    @SerializedName("accessToken")
    public String accessToken;
}
