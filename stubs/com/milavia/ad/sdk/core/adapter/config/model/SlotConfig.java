package com.milavia.ad.sdk.core.adapter.config.model;

/**
 * Stand-in for the maker's ad SDK: the config of one ad slot: the kind of ad (splash, reward,
 * native, cpu), the channel's placement id, and the channel (ssp) with its app id.
 */
public class SlotConfig {

    public final String type;
    public final String pid;
    public final Ssp ssp = new Ssp();

    public static class Ssp {
        public String type;
        public String appId;
    }

    public SlotConfig(String type, String pid, String sspType, String appId) {
        this.type = type;
        this.pid = pid;
        ssp.type = sspType;
        ssp.appId = appId;
    }
}
