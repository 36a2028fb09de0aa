/*
 * Gson model of an IP geolocation result. isChina is a boxed Boolean, so it stays null when the
 * JSON leaves it out, and unboxing it directly would then throw a NullPointerException.
 */
package com.milavia.mango.video.entity;

import com.google.gson.annotations.SerializedName;

public class IpLocation {
    @SerializedName("ip")
    public String ip;
    @SerializedName("country")
    public String country;
    @SerializedName("province")
    public String province;
    @SerializedName("city")
    public String city;
    @SerializedName("isp")
    public String isp;
    @SerializedName("county")
    public String county;
    @SerializedName("area")
    public String area;
    @SerializedName("isChina")
    public Boolean isChina;
}
