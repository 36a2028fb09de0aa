/*
 * Supplies the settings the common code reads, such as feature flags, ad and content IDs and the
 * ad loop interval. It also accepts the selected tab index, the channel name and event names.
 */
package com.milavia.app.common;

import com.milavia.app.common.ks.LongPair;

public interface AppConfig {

    boolean isDebug();
    boolean isAdEnable();
    boolean isRecycleEnabled();
    boolean isAutoLoopEnabled();

    String getChannelId();
    String getUserId();
    String getCpuAppId();
    String getCpuPlacementId();
    LongPair getPolicy();
    /**
     * Seconds between ad rotations; BaiduNewsAdapter schedules no further pass when this is zero
     * or less.
     */
    int getLoopIntervalSeconds();

    void saveTab(int index);
    void saveChannel(String channel);

    /**
     * The KS content scenes; second is the horizontal video feed's.
     */
    LongPair getSceneIds();
    void reportEvent(String event);
    boolean isHotVideoEnabled();
    String getHomeAdId();
}
