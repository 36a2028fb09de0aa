/*
 * Gson model of a user account, including its access token, coin number, score, amount and
 * invitation details.
 */
package com.milavia.mango.video.entity;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class UserInfo implements Serializable {
    @SerializedName("userId")
    public long userId;

    @SerializedName("name")
    public String userName;

    @SerializedName("sex")
    public String sex;

    @SerializedName("avatar")
    public String avatar;

    /**
     * The JSON key "number" fills coinNumber, and "score" fills integralScore below.
     */
    @SerializedName("number")
    public long coinNumber;

    @SerializedName("score")
    public long integralScore;

    @SerializedName("amount")
    public long amount;

    @SerializedName("accessToken")
    public String accessToken;

    @SerializedName("invitationUserId")
    public String invitationUserId;

    @SerializedName("invited")
    public boolean invited;

    /**
     * The class has a no-argument constructor, so Gson keeps 30000 when the JSON omits this key.
     */
    @SerializedName("redEnvelopesNumber")
    public int redEnvelopesNumber = 30000;

    /**
     * invitationUserId and invited are left out of this text. redEnvelopesNumber is printed inside
     * quotes although it is an int, giving for example redEnvelopesNumber='30000'.
     */
    @Override
    public String toString() {
        return "UserInfo{" +
                "userId=" + userId +
                ", userName='" + userName + '\'' +
                ", sex='" + sex + '\'' +
                ", avatar='" + avatar + '\'' +
                ", coinNumber=" + coinNumber +
                ", integralScore=" + integralScore +
                ", amount=" + amount +
                ", accessToken='" + accessToken + '\'' +
                ", redEnvelopesNumber='" + redEnvelopesNumber + '\'' +
                '}';
    }
}
