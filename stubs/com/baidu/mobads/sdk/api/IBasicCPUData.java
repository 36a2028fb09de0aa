package com.baidu.mobads.sdk.api;

import android.view.View;

import org.json.JSONArray;
import org.json.JSONObject;

import java.util.List;

/**
 * Stand-in for Baidu mobads (com.baidu.mobads.sdk.api), which no registry serves: one item of a
 * content (CPU) page: news, image, video or ad.
 */
public interface IBasicCPUData {

    interface CpuNativeStatusCB {
        void onAdStatusChanged(String appPackageName, int status);

        void onNotifyPerformance(String what);

        void onPrivacyLpClose();

        void onPrivacyClick();

        void onPermissionShow();

        void onPermissionClose();

        void onAdDownloadWindowShow();
    }

    String getChannelId();

    String getChannelName();

    String getTitle();

    String getDesc();

    String getIconUrl();

    String getImage();

    String getBaiduLogoUrl();

    String getAdLogoUrl();

    String getUpdateTime();

    long getCtime();

    void registerViewForInteraction(View container, List<View> clickViews, List<View> creativeViews, CpuNativeStatusCB callback);

    void handleClick(View view);

    void handleDislikeClick(View view, int reason);

    void handleCreativeView(View view);

    void setStatusListener(CpuNativeStatusCB callback);

    int getDownloadStatus();

    int getActionType();

    String getLabel();

    String getBrandName();

    String getHotWord();

    long getHotId();

    String getContentClickUrl();

    String getAuthor();

    int getPlayCounts();

    int getCommentCounts();

    void onImpression(View view);

    boolean isAutoplay();

    int getDuration();

    String getVUrl();

    List<String> getSmallImageUrls();

    List<String> getImageUrls();

    JSONArray getDislikeReasons();

    void clickHotItem(View view);

    String getAppVersion();

    String getAppPrivacyUrl();

    String getAppPermissionUrl();

    String getAppPublisher();

    boolean isNeedDownloadApp();

    String getAppPackageName();

    JSONObject getExtra();

    int getStyleTypeCpu();

    void markDislike(String[] reasons);

    void pauseAppDownload();

    boolean isTop();

    boolean isCanGoLp();

    double getScore();

    int getAdWidth();

    int getAdHeight();

    int getPresentationType();

    int getAttribute();

    String getThumbUrl();

    int getThumbWidth();

    int getThumbHeight();

    String getType();
}
