package com.milavia.mango.video;

import android.content.pm.ApplicationInfo;

import com.milavia.app.common.AppConfig;
import com.milavia.app.common.ks.LongPair;
import com.milavia.mango.video.net.AppSettings;
import com.milavia.mango.video.o.TabLoadEvent;

import org.greenrobot.eventbus.EventBus;

/**
 * The settings the common module reads, from the app's own settings and ad slots.
 */
public class CommonConfig implements AppConfig {

    @Override
    public boolean isDebug() {
        return (App.getInstance().getApplicationInfo().flags & ApplicationInfo.FLAG_DEBUGGABLE) != 0;
    }

    @Override
    public boolean isAdEnable() {
        return AppSettings.isAdEnabled();
    }

    @Override
    public boolean isRecycleEnabled() {
        return false;
    }

    @Override
    public boolean isAutoLoopEnabled() {
        return AppSettings.isVideoDisplayLoopEnabled();
    }

    @Override
    public String getChannelId() {
        return "";
    }

    @Override
    public String getUserId() {
        return AppSettings.getUdid();
    }

    @Override
    public String getCpuAppId() {
        return AppSettings.getBaiduCpuAppIdNews();
    }

    /**
     * The news list's native ad slot, as the app's own news list.
     */
    @Override
    public String getCpuPlacementId() {
        return "YOUR_AD_SLOT_ID";
    }

    @Override
    public LongPair getPolicy() {
        return null;
    }

    @Override
    public int getLoopIntervalSeconds() {
        return AppSettings.getNewsInterval();
    }

    /**
     * A news tab chosen: the app's tab-load event, while the setting allows it.
     */
    @Override
    public void saveTab(int index) {
        if (AppSettings.isAdInterShowPages()) {
            EventBus.getDefault().post(new TabLoadEvent());
        }
    }

    /**
     * The page shown, reported as the app's own pages report it.
     */
    @Override
    public void saveChannel(String channel) {
        EventReporter.report(channel);
    }

    @Override
    public LongPair getSceneIds() {
        return new LongPair(AdIds.SECONDARY_AD_ID, AdIds.PRIMARY_AD_ID);
    }

    @Override
    public void reportEvent(String event) {
        EventReporter.report(event);
    }

    /**
     * The app's own KS feed always mixes in hot videos.
     */
    @Override
    public boolean isHotVideoEnabled() {
        return true;
    }

    /**
     * The KS feed's native ad slot, as the app's own KS feed.
     */
    @Override
    public String getHomeAdId() {
        return "YOUR_NATIVE_AD_SID";
    }
}
