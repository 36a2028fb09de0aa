/*
 * Exposes the SDK's configuration through a process-wide singleton that owns one AppConfig and one
 * ConfigRefresher built around that same AppConfig. Most getters pass values straight through. The
 * is* methods turn stored ints into booleans, mostly treating 1 as on and anything else as off.
 * setFeedMode drops negative values before they reach AppConfig, and refreshConfig reloads cached
 * settings before asking the refresher to update.
 */
package com.bytedance.sdk.dp.config;

import com.bytedance.sdk.dp.core.model.UiConfig;

import java.util.List;

public class ConfigManager {
    private static volatile ConfigManager instance;
    private AppConfig config;

    private ConfigRefresher refresher;

    /**
     * Private, so instances come only from getInstance. The refresher receives the same AppConfig
     * object this manager reads from.
     */
    private ConfigManager() {
        config = new AppConfig();
        refresher = new ConfigRefresher(config);
    }

    /**
     * Double-checked locking on the class with a volatile field: the first caller builds the
     * single instance, and every later caller gets that same one.
     */
    public static ConfigManager getInstance() {
        if (instance == null) {
            synchronized (ConfigManager.class) {
                if (instance == null) {
                    instance = new ConfigManager();
                }
            }
        }
        return instance;
    }

    public int getHeaderType() {
        return config.getHeaderType();
    }

    public int getHeaderSize() {
        return config.getHeaderSize();
    }

    public int getHeaderSpacing() {
        return config.getHeaderSpacing();
    }

    public int getTabType() {
        return config.getTabType();
    }

    public int getTabSize() {
        return config.getTabSize();
    }

    public int getTabSpacing() {
        return config.getTabSpacing();
    }

    public int getCardType() {
        return config.getCardType();
    }

    public int getCardSize() {
        return config.getCardSize();
    }

    public int getCardSpacing() {
        return config.getCardSpacing();
    }

    public int getBannerType() {
        return config.getBannerType();
    }

    public int getBannerSize() {
        return config.getBannerSize();
    }

    public int getBannerSpacing() {
        return config.getBannerSpacing();
    }

    public int getVideoType() {
        return config.getVideoType();
    }

    public int getVideoSize() {
        return config.getVideoSize();
    }

    public int getVideoSpacing() {
        return config.getVideoSpacing();
    }

    public int getListType() {
        return config.getListType();
    }

    public int getListSize() {
        return config.getListSize();
    }

    public int getListSpacing() {
        return config.getListSpacing();
    }

    public int getCacheLimitDefault() {
        return config.getCacheLimitDefault();
    }

    public int getCacheLimitImage() {
        return config.getCacheLimitImage();
    }

    public int getCacheLimitVideo() {
        return config.getCacheLimitVideo();
    }

    public int getCacheLimitAudio() {
        return config.getCacheLimitAudio();
    }

    public int getCacheLimitFile() {
        return config.getCacheLimitFile();
    }

    /**
     * The cache limits by network type 1, 3, 4 and 5 are the config's image, video, audio and file
     * limits.
     */
    public int getCacheLimitType1() {
        return config.getCacheLimitImage();
    }

    public int getCacheLimitType3() {
        return config.getCacheLimitVideo();
    }

    public int getCacheLimitType4() {
        return config.getCacheLimitAudio();
    }

    public int getCacheLimitType5() {
        return config.getCacheLimitFile();
    }

    public int getMaxWidth() {
        return config.getMaxWidth();
    }

    /**
     * True only for layout mode exactly 2; the default mode of 1 gives false.
     */
    public boolean isLayoutModeTwo() {
        return config.getLayoutMode() == 2;
    }

    public String getPrimaryColor() {
        return config.getPrimaryColor();
    }

    public String getAccentColor() {
        return config.getAccentColor();
    }

    public String getPressedColor() {
        return config.getPressedColor();
    }

    public String getSelectedBgColor() {
        return config.getSelectedBgColor();
    }

    public String getSelectedColor() {
        return config.getSelectedColor();
    }

    public String getTitleColor() {
        return config.getTitleColor();
    }

    public String getShadowColor() {
        return config.getShadowColor();
    }

    public String getBackgroundColor() {
        return config.getBackgroundColor();
    }

    public String getHighlightColor() {
        return config.getHighlightColor();
    }

    public String getTextColor() {
        return config.getTextColor();
    }

    public String getSubTextColor() {
        return config.getSubTextColor();
    }

    public String getHintColor() {
        return config.getHintColor();
    }

    public String getErrorColor() {
        return config.getErrorColor();
    }

    public String getBottomBarColor() {
        return config.getBottomBarColor();
    }

    public String getCachePath() {
        return config.getCachePath();
    }

    public void setFeedMode(int mode) {
        // Negative modes are ignored, so -1 cannot reset the mode; 0 and positive values pass
        // through.
        if (mode > -1) {
            config.setFeedMode(mode);
        }
    }

    public int getPageSize() {
        return config.getPageSize();
    }

    /**
     * True only when the preload count is exactly 2, which is the default; a payload value of 3
     * makes this false.
     */
    public boolean isPreloadCountTwo() {
        return config.getPreloadCount() == 2;
    }

    public int getTitleSize() {
        return config.getTitleSize();
    }

    public int getSubtitleSize() {
        return config.getSubtitleSize();
    }

    public int getFontSizeContent() {
        return config.getFontSizeContent();
    }

    public int getFontSizeTag() {
        return config.getFontSizeTag();
    }

    public int getFontSizeNote() {
        return config.getFontSizeNote();
    }

    public int getFontSizeContentLarge() {
        return config.getFontSizeContentLarge();
    }

    public int getFontSizeHeader() {
        return config.getFontSizeHeader();
    }

    public int getFontSizeMeta() {
        return config.getFontSizeMeta();
    }

    public int getFontSizeFooter() {
        return config.getFontSizeFooter();
    }


    public boolean isAdSwitch() {
        return config.getAdSwitch() == 1;
    }

    /**
     * With the default recommendSwitch of 0 this returns false; getRecommendSwitch below exposes
     * the raw int for callers that need other values.
     */
    public boolean isRecommendSwitch() {
        return config.getRecommendSwitch() == 1;
    }

    public boolean isCommentSwitch() {
        return config.getCommentSwitch() == 1;
    }

    public boolean isLikeSwitch() {
        return config.getLikeSwitch() == 1;
    }

    public int getRecommendSwitch() {
        return config.getRecommendSwitch();
    }

    public boolean isShareSwitch() {
        return config.getShareSwitch() == 1;
    }

    public boolean isDownloadSwitch() {
        return config.getDownloadSwitch() == 1;
    }

    public boolean isFavoriteSwitch() {
        return config.getFavoriteSwitch() == 1;
    }

    public boolean isFollowSwitch() {
        return config.getFollowSwitch() == 1;
    }

    public boolean isVideoAutoPlay() {
        return config.getVideoAutoPlay() == 1;
    }

    public boolean isMuteSwitch() {
        return config.getMuteSwitch() == 1;
    }

    /**
     * bottomBarMode comes from the UI config's bottom bar section, not from the feed config, and
     * defaults to 0, so this is false by default.
     */
    public boolean isBottomBarMode() {
        return config.getBottomBarMode() == 1;
    }

    public boolean isLoopSwitch() {
        return config.getLoopSwitch() == 1;
    }

    public boolean isPreloadSwitch() {
        return config.getPreloadSwitch() == 1;
    }

    public boolean isTabSwitch() {
        return config.getTabSwitch() == 1;
    }

    public boolean isSearchSwitch() {
        return config.getSearchSwitch() == 1;
    }

    /**
     * Inverted compared with its neighbours: true when the report switch is 0, its default, and
     * false for 1 or any other value.
     */
    public boolean isReportDisabled() {
        return config.getReportSwitch() == 0;
    }

    public boolean isDislikeSwitch() {
        return config.getDislikeSwitch() == 1;
    }

    public int getBottomBarHeight() {
        return config.getBottomBarHeight();
    }

    public int getBottomBarSpacing() {
        return config.getBottomBarSpacing();
    }

    public int getMaxTagCount() {
        return config.getMaxTagCount();
    }

    public int getAvatarSize() {
        return config.getAvatarSize();
    }

    public int getAvatarSpacing() {
        return config.getAvatarSpacing();
    }

    public int getAvatarRadius() {
        return config.getAvatarRadius();
    }

    /**
     * Reads the in-memory copy that was loaded from preferences when AppConfig was built.
     */
    public int getPersonalRec() {
        return config.getPersonalRec();
    }

    public void setPersonalRec(int switchStatus) {
        config.setPersonalRec(switchStatus);
    }

    public void setCachePath(String path) {
        config.setCachePath(path);
    }

    /**
     * Asks the refresher to refresh without reloading from the cache; refreshConfig does both.
     */
    public void refreshLoader() {
        if (refresher != null) {
            refresher.refresh();
        }
    }

    /**
     * May return AppConfig's live category list rather than a copy, depending on whether an
     * override exists for the key.
     */
    public List<UiConfig.Category> getCategoryList(String ugcCategory) {
        return config.getCategoryList(ugcCategory);
    }

    public List<String> getTabNames() {
        return config.getTabNames();
    }

    /**
     * Reloads from the cache before refreshing.
     */
    public void refreshConfig() {
        // loadConfig resets the category list to the built-in entries before replaying the cached
        // payload, so the categories end up as the cache's, or as the built-in list if the cache
        // supplies none.
        config.loadConfig();
        refresher.refresh();
    }
}
