/*
 * Gson model for an IP lookup result whose JSON keys match the field names. isChina is a Boolean,
 * so it stays null when the key is absent.
 */
package com.milavia.app.common.i;

import com.google.gson.annotations.SerializedName;

public class IpLocation {

    @SerializedName("ip")
    public String ip;
    @SerializedName("isp")
    public String isp;
    @SerializedName("country")
    public String country;
    @SerializedName("city")
    public String city;
    @SerializedName("isChina")
    public Boolean isChina;
    @SerializedName("county")
    public String county;
    @SerializedName("area")
    public String area;
    @SerializedName("province")
    public String province;

}
