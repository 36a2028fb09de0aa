/*
 * Implements the Baidu SDK's IBasicCPUData without carrying any ad content. Every getter returns
 * null, 0 or false, and every action method is empty. The one non-default value is getType, which
 * returns "mango_ad", so an item of this class can be told apart by type from SDK-supplied items
 * in a list of IBasicCPUData.
 */
package com.milavia.mango.video.entity;

import android.view.View;

import com.baidu.mobads.sdk.api.IBasicCPUData;

import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

public class BaiduCpuAd implements IBasicCPUData {

    @Override
    public String getChannelId() {
        return null;
    }

    @Override
    public String getChannelName() {
        return null;
    }

    @Override
    public String getTitle() {
        return null;
    }

    @Override
    public String getDesc() {
        return null;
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
        return null;
    }

    /**
     * A creation time of 0 is the epoch, not the current time.
     */
    @Override
    public long getCtime() {
        return 0;
    }

    /**
     * No click or impression tracking is attached to the given views, and the status callback is
     * never called.
     */
    @Override
    public void registerViewForInteraction(View view, List<View> list, List<View> list1, CpuNativeStatusCB cpuNativeStatusCB) {

    }

    /**
     * Clicks handed to this item have no effect.
     */
    @Override
    public void handleClick(View view) {

    }

    @Override
    public void handleDislikeClick(View view, int reason) {

    }

    @Override
    public void handleCreativeView(View view) {

    }

    /**
     * The listener is dropped, so no status events are ever delivered.
     */
    @Override
    public void setStatusListener(CpuNativeStatusCB cpuNativeStatusCB) {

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
        return null;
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
        return null;
    }

    @Override
    public String getAuthor() {
        return null;
    }

    @Override
    public int getPlayCounts() {
        return 0;
    }

    @Override
    public int getCommentCounts() {
        return 0;
    }

    @Override
    public void onImpression(View view) {

    }

    /**
     * Returns false, so the item never asks to autoplay.
     */
    @Override
    public boolean isAutoplay() {
        return false;
    }

    @Override
    public int getDuration() {
        return 0;
    }

    @Override
    public String getVUrl() {
        return null;
    }

    /**
     * Returns null rather than an empty list, so iterating the result without a null check throws
     * a NullPointerException; getImageUrls below behaves the same.
     */
    @Override
    public List<String> getSmallImageUrls() {
        return null;
    }

    @Override
    public List<String> getImageUrls() {
        return null;
    }

    /**
     * Returns null rather than an empty array, so there are no dislike reasons to show.
     */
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

    /**
     * Returns false, so no app download flow applies to this item.
     */
    @Override
    public boolean isNeedDownloadApp() {
        return false;
    }

    @Override
    public String getAppPackageName() {
        return null;
    }

    /**
     * Returns null, so reading extra data from this item needs a null check.
     */
    @Override
    public JSONObject getExtra() {
        return null;
    }

    @Override
    public int getStyleTypeCpu() {
        return 0;
    }

    @Override
    public void markDislike(String[] strings) {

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
        return false;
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

    /**
     * This fixed type string is the only value that marks these objects.
     */
    @Override
    public String getType() {
        return "mango_ad";
    }
}
