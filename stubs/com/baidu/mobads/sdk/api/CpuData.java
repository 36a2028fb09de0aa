package com.baidu.mobads.sdk.api;

import android.os.Handler;
import android.os.Looper;
import android.view.View;

import org.json.JSONArray;
import org.json.JSONObject;

import java.text.SimpleDateFormat;
import java.util.Collections;
import java.util.Date;
import java.util.List;
import java.util.Locale;

/**
 * Stand-in for Baidu mobads: one content item, built from its channel, page and position. Once its
 * views are registered it reports an impression; a tap reports a click and opens the item's page.
 */
class CpuData implements IBasicCPUData {

    private static final String[] TYPES = {"news", "image", "video", "ad"};
    private static final Handler handler = new Handler(Looper.getMainLooper());
    private final int channelId;
    private final int page;
    private final int position;
    private final String userId;
    private final long ctime;
    private CpuNativeStatusCB statusCallback;

    CpuData(int channelId, int page, int position, String userId) {
        this.channelId = channelId;
        this.page = page;
        this.position = position;
        this.userId = userId;
        // Each item is a few minutes older than the one above it.
        ctime = System.currentTimeMillis() - (page * 100L + position) * 5 * 60 * 1000;
    }

    @Override
    public String getChannelId() {
        return String.valueOf(channelId);
    }

    @Override
    public String getChannelName() {
        return null;
    }

    @Override
    public String getTitle() {
        return "频道" + channelId + " 第" + page + "页 第" + (position + 1) + "条";
    }

    @Override
    public String getDesc() {
        return getTitle();
    }

    @Override
    public String getIconUrl() {
        return null;
    }

    @Override
    public String getImage() {
        return null;
    }

    @Override
    public String getBaiduLogoUrl() {
        return null;
    }

    @Override
    public String getAdLogoUrl() {
        return null;
    }

    @Override
    public String getUpdateTime() {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.US).format(new Date(ctime));
    }

    @Override
    public long getCtime() {
        return ctime;
    }

    @Override
    public void registerViewForInteraction(View container, List<View> clickViews, List<View> creativeViews, CpuNativeStatusCB callback) {
        statusCallback = callback;
        for (View view : clickViews) {
            view.setOnClickListener(this::handleClick);
        }
        handler.post(() -> onImpression(container));
    }

    @Override
    public void handleClick(View view) {
        if (statusCallback != null) {
            statusCallback.onNotifyPerformance("CLICK");
        }
        AppActivity.open(view.getContext(), getTitle(), getContentClickUrl());
    }

    @Override
    public void handleDislikeClick(View view, int reason) {
    }

    @Override
    public void handleCreativeView(View view) {
    }

    @Override
    public void setStatusListener(CpuNativeStatusCB callback) {
        statusCallback = callback;
    }

    @Override
    public int getDownloadStatus() {
        return 0;
    }

    @Override
    public int getActionType() {
        return 0;
    }

    @Override
    public String getLabel() {
        return null;
    }

    @Override
    public String getBrandName() {
        return "ad".equals(getType()) ? "百度推广" : null;
    }

    @Override
    public String getHotWord() {
        return null;
    }

    @Override
    public long getHotId() {
        return 0;
    }

    @Override
    public String getContentClickUrl() {
        return "https://cpu.baidu.com/" + channelId + "/" + page + "/" + position + "?uid=" + userId;
    }

    @Override
    public String getAuthor() {
        return "作者" + (position + 1);
    }

    @Override
    public int getPlayCounts() {
        return (position + 1) * 1000 + page;
    }

    @Override
    public int getCommentCounts() {
        return position + page;
    }

    @Override
    public void onImpression(View view) {
        if (statusCallback != null) {
            statusCallback.onNotifyPerformance("IMPRESSION");
        }
    }

    @Override
    public boolean isAutoplay() {
        return false;
    }

    @Override
    public int getDuration() {
        return 30 + position * 15;
    }

    @Override
    public String getVUrl() {
        return null;
    }

    @Override
    public List<String> getSmallImageUrls() {
        return Collections.emptyList();
    }

    @Override
    public List<String> getImageUrls() {
        return Collections.emptyList();
    }

    @Override
    public JSONArray getDislikeReasons() {
        return null;
    }

    @Override
    public void clickHotItem(View view) {
    }

    @Override
    public String getAppVersion() {
        return null;
    }

    @Override
    public String getAppPrivacyUrl() {
        return null;
    }

    @Override
    public String getAppPermissionUrl() {
        return null;
    }

    @Override
    public String getAppPublisher() {
        return null;
    }

    @Override
    public boolean isNeedDownloadApp() {
        return false;
    }

    @Override
    public String getAppPackageName() {
        return null;
    }

    @Override
    public JSONObject getExtra() {
        return null;
    }

    @Override
    public int getStyleTypeCpu() {
        return 0;
    }

    @Override
    public void markDislike(String[] reasons) {
    }

    @Override
    public void pauseAppDownload() {
    }

    @Override
    public boolean isTop() {
        return false;
    }

    @Override
    public boolean isCanGoLp() {
        return true;
    }

    @Override
    public double getScore() {
        return 0;
    }

    @Override
    public int getAdWidth() {
        return 0;
    }

    @Override
    public int getAdHeight() {
        return 0;
    }

    @Override
    public int getPresentationType() {
        return 0;
    }

    @Override
    public int getAttribute() {
        return 0;
    }

    @Override
    public String getThumbUrl() {
        return null;
    }

    @Override
    public int getThumbWidth() {
        return 0;
    }

    @Override
    public int getThumbHeight() {
        return 0;
    }

    @Override
    public String getType() {
        return TYPES[position % TYPES.length];
    }
}
