/*
 * Holds the SDK's display and feed settings as plain fields that start at built-in defaults, are
 * overwritten from a parsed AdPayload, and are read back through package-private getters.
 * applyConfig is the single entry point for new values. It copies each payload section through its
 * own apply method and, when asked, writes the raw JSON to the cache store on a background task.
 * loadConfig restores the built-in category list and then replays the cached JSON through the same
 * applyConfig path without saving it again. Several getters substitute defaults for out-of-range
 * or invalid stored values, so a field can hold a value its getter never returns.
 */
package com.bytedance.sdk.dp.config;

import android.text.TextUtils;
import android.util.Base64;

import com.bytedance.sdk.dp.core.model.AdPayload;
import com.bytedance.sdk.dp.core.model.AvatarConfig;
import com.bytedance.sdk.dp.core.model.CacheConfig;
import com.bytedance.sdk.dp.core.model.ConfigData;
import com.bytedance.sdk.dp.core.model.ExtraConfig;
import com.bytedance.sdk.dp.core.model.FeedConfig;
import com.bytedance.sdk.dp.core.model.UiConfig;
import com.bytedance.sdk.dp.core.parser.ConfigParser;
import com.bytedance.sdk.dp.core.storage.LocalStorage;
import com.bytedance.sdk.dp.core.task.Task;
import com.bytedance.sdk.dp.core.task.TaskExecutor;
import com.bytedance.sdk.dp.proguard.util.CacheStorage;
import com.bytedance.sdk.dp.proguard.util.ColorUtils;
import com.bytedance.sdk.dp.proguard.util.JsonUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONObject;

/**
 * Fields are plain, unsynchronized ints, strings and collections that every apply method writes
 * directly; the category list is changed in place, so references handed out by getCategoryList see
 * later updates.
 */
class AppConfig {
    /**
     * Header layout defaults. They are replaced as a group only when the layout settings include a
     * header section, and the tab, card, banner, video and list triples below work the same way.
     */
    private int headerType = 4;
    private int headerSize = 5;
    private int headerSpacing = 5;

    private int tabType = 4;
    private int tabSize = 5;
    private int tabSpacing = 5;

    private int cardType = 3;
    private int cardSize = 3;
    private int cardSpacing = 3;

    private int bannerType = 4;
    private int bannerSize = 5;
    private int bannerSpacing = 5;

    private int videoType = 1;
    private int videoSize = 3;
    private int videoSpacing = 3;

    private int listType = 3;
    private int listSize = 3;
    private int listSpacing = 3;

    /**
     * Cache limits are stored in the config's own unit and converted by the getters. A value of -1
     * or lower means the 500 MiB fallback; any other value is multiplied by 1024.
     */
    private int cacheLimitDefault = -1;
    private int cacheLimitImage = 800;
    private int cacheLimitVideo = 800;
    private int cacheLimitAudio = 800;
    private int cacheLimitFile = 800;

    /**
     * Raw max width. getMaxWidth turns any negative value back into 1440, but returns 0 as is.
     */
    private int maxWidth = 1440;

    /**
     * Layout mode as received; ConfigManager only tests it for the value 2.
     */
    private int layoutMode = 1;

    /**
     * Colour strings. Each getter passes the stored value to ColorUtils.validOrDefault with that
     * field's initial value as the fallback, so these initial values are repeated in the getters
     * and must change together.
     */
    private String primaryColor = "#f04142";
    private String accentColor = "#f04142";
    private String pressedColor = "#f04142";
    private String selectedBgColor = "#fff2f2";
    private String selectedColor = "#f04142";
    private String titleColor = "#222222";
    private String shadowColor = "#0a202225";
    private String backgroundColor = "#ffffff";
    private String highlightColor = "#ec494c";
    private String textColor = "#222222";
    private String subTextColor = "#999999";
    private String hintColor = "#999999";
    private String errorColor = "#FA3E40";
    private String bottomBarColor = "#000000";

    /**
     * Feed mode, page size and preload count are read from the config data itself, but they are
     * only overwritten when that config data also carries layout settings.
     */
    private int feedMode = 0;
    private int pageSize = 60;
    private int preloadCount = 2;

    /**
     * Font sizes are replaced together whenever the UI config has a font-size section.
     */
    private int fontSizeTitle = 17;
    private int subtitleSize = 12;
    private int fontSizeContent = 15;
    private int fontSizeContentLarge = 15;
    private int fontSizeTag = 13;
    private int fontSizeNote = 14;
    private int fontSizeHeader = 17;
    private int fontSizeMeta = 12;
    private int fontSizeFooter = 12;

    /**
     * Read from the preferences store once, when the object is built, with 1 when nothing was
     * saved. setPersonalRec writes both this field and the store, and no apply method touches it,
     * so a config payload never overrides it.
     */
    private int personalRecSetting = LocalStorage.preferences().getInt("personalRec", 1);
    /**
     * adSwitch and recommendSwitch come from the UI config. The other switches below, except
     * bottomBarMode, come from the feed config. ConfigManager treats 1 as on for most of them and
     * any other value as off.
     */
    private int adSwitch = 1;
    private int recommendSwitch = 0;
    private int commentSwitch = 1;
    private int likeSwitch = 1;
    private int shareSwitch = 1;
    private int downloadSwitch = 1;
    private int favoriteSwitch = 1;
    private int followSwitch = 1;
    private int videoAutoPlay = 0;
    private int muteSwitch = 1;
    private int bottomBarMode = 0;
    private int loopSwitch = 0;
    private int preloadSwitch = 0;
    private int tabSwitch = 1;
    private int searchSwitch = 1;
    private int reportSwitch = 0;
    private int dislikeSwitch = 0;

    /**
     * Bottom bar height and spacing, together with bottomBarMode and bottomBarColor, are replaced
     * only when the UI config has a bottom bar section.
     */
    private int bottomBarHeight = 4;
    private int bottomBarSpacing = 4;

    /**
     * Set from the cache config, not from the avatar or UI config.
     */
    private int maxTagCount = 8;
    /**
     * Avatar values are replaced only when the avatar config carries an avatar section.
     */
    private int avatarSize = 70;
    private int avatarSpacing = 70;
    private int avatarRadius = 50;

    /**
     * Set only through setCachePath and null until then; no config payload changes it.
     */
    private String cachePath;

    /**
     * Holds the payload's update time after applyConfig. After loadConfig with no usable cached
     * JSON, it holds the cached value instead, which is 0 when nothing was cached.
     */
    private long updateTime;

    /**
     * Changed in place by initCategories and applyUiSettings rather than reassigned, so a list
     * returned earlier by getCategoryList reflects later updates.
     */
    private List<UiConfig.Category> categories = new ArrayList<>();
    /**
     * Replaced wholesale by applyCacheSettings. getCategoryList looks up per-category overrides
     * here and uses only entries that are JSONObjects.
     */
    private Map<String, Object> extraMap = new HashMap<>();
    /**
     * Replaced by reference from the feed config, so it is whatever list the feed config returns.
     */
    private List<String> tabNames = new ArrayList<>();

    /**
     * Store for the serialized config and its update time, taken from LocalStorage in the
     * constructor.
     */
    private CacheStorage cacheStore;

    AppConfig() {
        cacheStore = LocalStorage.cacheStorage();
    }

    /**
     * Persists the raw config on the task executor: the JSON text is Base64-encoded under
     * cfg_data, then the update time is written under update_time. A null json does nothing. Any
     * failure inside the task is swallowed; if the second put fails, cfg_data is new while
     * update_time keeps its old value.
     */
    private void saveConfigCache(final long updateTime, final JSONObject json) {
        if (json == null) {
            return;
        }
        TaskExecutor.getInstance().execute(new Task() {
            @Override
            public void run() {
                try {
                    String data = json.toString();
                    // getBytes uses the platform default charset, the same one that new
                    // String(...) uses when loadConfig decodes this entry.
                    cacheStore.putString("cfg_data", Base64.encodeToString(data.getBytes(), Base64.DEFAULT));
                    cacheStore.putLong("update_time", updateTime);
                } catch (Throwable ignored) {
                }
            }
        });
    }

    /**
     * Copies layout triples from the config data. Each of the six sections is applied only if
     * present, and an absent section keeps its current values, whether defaults or an earlier
     * payload's. The four scalar assignments at the end sit inside the layout-settings check, so a
     * payload without layout settings leaves them unchanged.
     */
    private void applyStyleSettings(ConfigData configData) {
        if (configData == null) {
            return;
        }
        if (configData.getLayoutSettings() != null) {
            if (configData.getLayoutSettings().getHeader() != null) {
                headerType = configData.getLayoutSettings().getHeader().getType();
                headerSize = configData.getLayoutSettings().getHeader().getSize();
                headerSpacing = configData.getLayoutSettings().getHeader().getSpacing();
            }
            if (configData.getLayoutSettings().getTab() != null) {
                tabType = configData.getLayoutSettings().getTab().getType();
                tabSize = configData.getLayoutSettings().getTab().getSize();
                tabSpacing = configData.getLayoutSettings().getTab().getSpacing();
            }
            if (configData.getLayoutSettings().getCard() != null) {
                cardType = configData.getLayoutSettings().getCard().getType();
                cardSize = configData.getLayoutSettings().getCard().getSize();
                cardSpacing = configData.getLayoutSettings().getCard().getSpacing();
            }
            if (configData.getLayoutSettings().getBanner() != null) {
                bannerType = configData.getLayoutSettings().getBanner().getType();
                bannerSize = configData.getLayoutSettings().getBanner().getSize();
                bannerSpacing = configData.getLayoutSettings().getBanner().getSpacing();
            }
            if (configData.getLayoutSettings().getVideo() != null) {
                videoType = configData.getLayoutSettings().getVideo().getType();
                videoSize = configData.getLayoutSettings().getVideo().getSize();
                videoSpacing = configData.getLayoutSettings().getVideo().getSpacing();
            }
            if (configData.getLayoutSettings().getList() != null) {
                listType = configData.getLayoutSettings().getList().getType();
                listSize = configData.getLayoutSettings().getList().getSize();
                listSpacing = configData.getLayoutSettings().getList().getSpacing();
            }

            pageSize = configData.getPageSize();
            feedMode = configData.getFeedMode();
            preloadCount = configData.getPreloadCount();
            layoutMode = configData.getLayoutMode();
        }
    }

    /**
     * Copies the cache limits, max width and maxTagCount. Negative limits are kept here and mapped
     * to the 500 MiB fallback only in the getters. extraMap is always replaced: with the extras'
     * map when present, otherwise with a new empty map, so overrides from an earlier payload do
     * not carry over.
     */
    private void applyCacheSettings(CacheConfig cacheConfig) {
        if (cacheConfig == null) {
            return;
        }
        // these values are read but not stored
        cacheConfig.getMode();
        cacheConfig.getLevel();
        maxTagCount = cacheConfig.getMaxTagCount();

        cacheConfig.getDirectory();
        cacheLimitDefault = cacheConfig.getDefaultLimit();
        cacheLimitImage = cacheConfig.getImageLimit();
        cacheLimitVideo = cacheConfig.getVideoLimit();
        cacheLimitAudio = cacheConfig.getAudioLimit();
        cacheLimitFile = cacheConfig.getFileLimit();
        maxWidth = cacheConfig.getMaxWidth();

        if (cacheConfig.getExtras() != null) {
            extraMap = cacheConfig.getExtras().getMap();
        } else {
            extraMap = new HashMap<>();
        }
    }

    /**
     * Once the feed config is non-null, copies every feed switch and the tab names with no
     * per-section presence check, so whatever the feed config holds for a switch replaces the
     * default.
     */
    private void applyFeedSettings(FeedConfig feedConfig) {
        if (feedConfig == null) {
            return;
        }
        commentSwitch = feedConfig.getCommentSwitch();
        likeSwitch = feedConfig.getLikeSwitch();
        shareSwitch = feedConfig.getShareSwitch();
        downloadSwitch = feedConfig.getDownloadSwitch();
        favoriteSwitch = feedConfig.getFavoriteSwitch();
        followSwitch = feedConfig.getFollowSwitch();
        videoAutoPlay = feedConfig.getVideoAutoPlay();
        muteSwitch = feedConfig.getMuteSwitch();
        loopSwitch = feedConfig.getLoopSwitch();
        preloadSwitch = feedConfig.getPreloadSwitch();
        tabSwitch = feedConfig.getTabSwitch();
        searchSwitch = feedConfig.getSearchSwitch();
        reportSwitch = feedConfig.getReportSwitch();
        dislikeSwitch = feedConfig.getDislikeSwitch();
        tabNames = feedConfig.getTabNames();
    }

    /**
     * Avatar values change only when the config has an avatar section; a null section keeps the
     * current values.
     */
    private void applyAvatarSettings(AvatarConfig config) {
        if (config == null) {
            return;
        }
        if (config.getAvatar() != null) {
            avatarSize = config.getAvatar().getSize();
            avatarSpacing = config.getAvatar().getSpacing();
            avatarRadius = config.getAvatar().getRadius();
        }
    }

    /**
     * Copies colours, categories, font sizes and bottom bar settings, each only when its section
     * is present. Colours are stored as received, even null or malformed strings, because the
     * getters pass them through ColorUtils.validOrDefault. adSwitch and recommendSwitch are copied
     * whenever the UI config is non-null.
     */
    private void applyUiSettings(UiConfig uiConfig) {
        if (uiConfig == null) {
            return;
        }
        if (uiConfig.getColors() != null) {
            primaryColor = uiConfig.getColors().getPrimaryColor();
            accentColor = uiConfig.getColors().getAccentColor();
            pressedColor = uiConfig.getColors().getPressedColor();
            selectedBgColor = uiConfig.getColors().getSelectedBgColor();
            selectedColor = uiConfig.getColors().getSelectedColor();
            titleColor = uiConfig.getColors().getTitleColor();
            shadowColor = uiConfig.getColors().getShadowColor();
            backgroundColor = uiConfig.getColors().getBackgroundColor();
            highlightColor = uiConfig.getColors().getHighlightColor();
            textColor = uiConfig.getColors().getTextColor();
            subTextColor = uiConfig.getColors().getSubTextColor();
            hintColor = uiConfig.getColors().getHintColor();
            errorColor = uiConfig.getColors().getErrorColor();
        }

        // Categories are cleared and refilled in place rather than reassigned, which keeps the
        // list object that getCategoryList hands out. A non-null empty list from the UI config
        // leaves the categories empty.
        if (uiConfig.getCategories() != null) {
            categories.clear();
            categories.addAll(uiConfig.getCategories());
        }

        if (uiConfig.getFontSizes() != null) {
            fontSizeTitle = uiConfig.getFontSizes().getTitle();
            subtitleSize = uiConfig.getFontSizes().getSubtitle();
            fontSizeContent = uiConfig.getFontSizes().getContent();
            fontSizeTag = uiConfig.getFontSizes().getTag();
            fontSizeNote = uiConfig.getFontSizes().getNote();
            fontSizeContentLarge = uiConfig.getFontSizes().getContentLarge();
            fontSizeHeader = uiConfig.getFontSizes().getHeader();
            fontSizeMeta = uiConfig.getFontSizes().getMeta();
            fontSizeFooter = uiConfig.getFontSizes().getFooter();
        }

        if (uiConfig.getBottomBar() != null) {
            bottomBarHeight = uiConfig.getBottomBar().getHeight();
            bottomBarSpacing = uiConfig.getBottomBar().getSpacing();
            bottomBarMode = uiConfig.getBottomBar().getMode();
            bottomBarColor = uiConfig.getBottomBar().getColor();
        }

        adSwitch = uiConfig.getAdSwitch();
        recommendSwitch = uiConfig.getRecommendSwitch();
    }

    private void applyExtraSettings(ExtraConfig extra) {
        if (extra == null) {
            return;
        }
        extra.getData();
    }

    /**
     * Built-in category list used when no UI config supplies categories. It replaces the list's
     * entries in place.
     */
    private void initCategories() {
        // Clearing first keeps repeated loadConfig calls from appending a second copy of the 30
        // built-in entries.
        categories.clear();
        categories.add(new UiConfig.Category("推荐", "__all__"));
        categories.add(new UiConfig.Category("视频", "video"));
        categories.add(new UiConfig.Category("热点", "news_hot"));
        categories.add(new UiConfig.Category("社会", "news_society"));
        categories.add(new UiConfig.Category("娱乐", "news_entertainment"));
        categories.add(new UiConfig.Category("科技", "news_tech"));
        categories.add(new UiConfig.Category("懂车帝", "news_car"));
        categories.add(new UiConfig.Category("财经", "news_finance"));
        categories.add(new UiConfig.Category("军事", "news_military"));
        categories.add(new UiConfig.Category("体育", "news_sports"));
        categories.add(new UiConfig.Category("宠物", "news_pet"));
        categories.add(new UiConfig.Category("人文", "news_culture"));
        categories.add(new UiConfig.Category("国际", "news_world"));
        categories.add(new UiConfig.Category("时尚", "news_fashion"));
        categories.add(new UiConfig.Category("游戏", "news_game"));
        categories.add(new UiConfig.Category("旅游", "news_travel"));
        categories.add(new UiConfig.Category("历史", "news_history"));
        categories.add(new UiConfig.Category("探索", "news_discovery"));
        categories.add(new UiConfig.Category("美食", "news_food"));
        categories.add(new UiConfig.Category("养生", "news_regimen"));
        categories.add(new UiConfig.Category("健康", "news_health"));
        categories.add(new UiConfig.Category("育儿", "news_baby"));
        categories.add(new UiConfig.Category("故事", "news_story"));
        categories.add(new UiConfig.Category("美文", "news_essay"));
        categories.add(new UiConfig.Category("教育", "news_edu"));
        categories.add(new UiConfig.Category("房产", "news_house"));
        categories.add(new UiConfig.Category("职场", "news_career"));
        categories.add(new UiConfig.Category("摄影", "news_photography"));
        categories.add(new UiConfig.Category("动漫", "news_comic"));
        categories.add(new UiConfig.Category("星座", "news_astrology"));
    }

    int getHeaderType() {
        return headerType;
    }

    int getHeaderSize() {
        return headerSize;
    }

    int getHeaderSpacing() {
        return headerSpacing;
    }

    int getTabType() {
        return tabType;
    }

    int getTabSize() {
        return tabSize;
    }

    int getTabSpacing() {
        return tabSpacing;
    }

    int getCardType() {
        return cardType;
    }

    int getCardSize() {
        return cardSize;
    }

    int getCardSpacing() {
        return cardSpacing;
    }

    int getBannerType() {
        return bannerType;
    }

    int getBannerSize() {
        return bannerSize;
    }

    int getBannerSpacing() {
        return bannerSpacing;
    }

    int getVideoType() {
        return videoType;
    }

    int getVideoSize() {
        return videoSize;
    }

    int getVideoSpacing() {
        return videoSpacing;
    }

    int getListType() {
        return listType;
    }

    int getListSize() {
        return listSize;
    }

    int getListSpacing() {
        return listSpacing;
    }

    int getCacheLimitDefault() {
        // For example, the default 800 gives 800 * 1024 = 819200, and -1 gives 500 * 1024 * 1024 =
        // 524288000. A stored 0 yields 0, not the fallback. The product is computed in int, so
        // stored values above 2097151 overflow and wrap.
        return cacheLimitDefault <= -1 ? 500 * 1024 * 1024 : cacheLimitDefault * 1024;
    }

    int getCacheLimitImage() {
        // Uses the same conversion as getCacheLimitDefault, applied to the image limit; the video,
        // audio and file getters below repeat it.
        return cacheLimitImage <= -1 ? 500 * 1024 * 1024 : cacheLimitImage * 1024;
    }

    int getCacheLimitVideo() {
        return cacheLimitVideo <= -1 ? 500 * 1024 * 1024 : cacheLimitVideo * 1024;
    }

    int getCacheLimitAudio() {
        return cacheLimitAudio <= -1 ? 500 * 1024 * 1024 : cacheLimitAudio * 1024;
    }

    int getCacheLimitFile() {
        return cacheLimitFile <= -1 ? 500 * 1024 * 1024 : cacheLimitFile * 1024;
    }

    int getMaxWidth() {
        // Only negative values fall back: -5 returns 1440, while 0 returns 0.
        return maxWidth < 0 ? 1440 : maxWidth;
    }

    int getLayoutMode() {
        return layoutMode;
    }

    String getPrimaryColor() {
        return ColorUtils.validOrDefault(primaryColor, "#f04142");
    }

    String getAccentColor() {
        return ColorUtils.validOrDefault(accentColor, "#f04142");
    }

    String getPressedColor() {
        return ColorUtils.validOrDefault(pressedColor, "#f04142");
    }

    String getSelectedBgColor() {
        return ColorUtils.validOrDefault(selectedBgColor, "#fff2f2");
    }

    String getSelectedColor() {
        return ColorUtils.validOrDefault(selectedColor, "#f04142");
    }

    String getTitleColor() {
        return ColorUtils.validOrDefault(titleColor, "#222222");
    }

    String getShadowColor() {
        return ColorUtils.validOrDefault(shadowColor, "#0a202225");
    }

    String getBackgroundColor() {
        return ColorUtils.validOrDefault(backgroundColor, "#ffffff");
    }

    String getHighlightColor() {
        return ColorUtils.validOrDefault(highlightColor, "#ec494c");
    }

    String getTextColor() {
        return ColorUtils.validOrDefault(textColor, "#222222");
    }

    String getSubTextColor() {
        return ColorUtils.validOrDefault(subTextColor, "#999999");
    }

    String getHintColor() {
        return ColorUtils.validOrDefault(hintColor, "#999999");
    }

    String getErrorColor() {
        return ColorUtils.validOrDefault(errorColor, "#FA3E40");
    }
    /**
     * This getter is public, unlike its neighbours, though the class itself is package-private.
     */
    public String getBottomBarColor() {
        return ColorUtils.validOrDefault(bottomBarColor, "#000000");
    }

    String getCachePath() {
        return cachePath;
    }

    long getUpdateTime() {
        return updateTime;
    }

    int getFeedMode() {
        return feedMode;
    }

    /**
     * Accepts any int; ConfigManager.setFeedMode drops negative values before calling. The value
     * lasts until a later payload with layout settings overwrites feedMode.
     */
    void setFeedMode(int mode) {
        if (feedMode != mode) {
            feedMode = mode;
        }
    }

    int getPageSize() {
        return pageSize;
    }

    int getPreloadCount() {
        return preloadCount;
    }

    int getTitleSize() {
        return fontSizeTitle;
    }

    int getSubtitleSize() {
        return subtitleSize;
    }

    int getFontSizeContent() {
        return fontSizeContent;
    }

    int getFontSizeTag() {
        return fontSizeTag;
    }

    int getFontSizeNote() {
        return fontSizeNote;
    }

    int getFontSizeContentLarge() {
        return fontSizeContentLarge;
    }

    int getFontSizeHeader() {
        return fontSizeHeader;
    }

    int getFontSizeMeta() {
        return fontSizeMeta;
    }

    int getFontSizeFooter() {
        return fontSizeFooter;
    }

    int getLikeSwitch() {
        return likeSwitch;
    }

    int getPersonalRec() {
        return personalRecSetting;
    }

    int getAdSwitch() {
        return adSwitch;
    }

    int getRecommendSwitch() {
        return recommendSwitch;
    }

    int getCommentSwitch() {
        return commentSwitch;
    }

    int getShareSwitch() {
        return shareSwitch;
    }

    int getDownloadSwitch() {
        return downloadSwitch;
    }

    int getFavoriteSwitch() {
        return favoriteSwitch;
    }

    int getFollowSwitch() {
        return followSwitch;
    }

    int getVideoAutoPlay() {
        return videoAutoPlay;
    }

    int getMuteSwitch() {
        return muteSwitch;
    }

    int getBottomBarMode() {
        return bottomBarMode;
    }

    int getLoopSwitch() {
        return loopSwitch;
    }

    int getPreloadSwitch() {
        return preloadSwitch;
    }

    int getTabSwitch() {
        return tabSwitch;
    }

    int getSearchSwitch() {
        return searchSwitch;
    }

    int getReportSwitch() {
        return reportSwitch;
    }

    int getDislikeSwitch() {
        return dislikeSwitch;
    }

    int getBottomBarHeight() {
        return bottomBarHeight;
    }

    int getBottomBarSpacing() {
        return bottomBarSpacing;
    }

    int getMaxTagCount() {
        return maxTagCount;
    }

    int getAvatarSize() {
        return avatarSize;
    }

    int getAvatarSpacing() {
        return avatarSpacing;
    }

    int getAvatarRadius() {
        return avatarRadius;
    }

    /**
     * Updates the in-memory value and persists it under the same personalRec key read at
     * construction, so the choice carries over to a newly built AppConfig.
     */
    void setPersonalRec(int switchStatus) {
        this.personalRecSetting = switchStatus;
        LocalStorage.preferences().putInt("personalRec", switchStatus);
    }

    void setCachePath(String path) {
        this.cachePath = path;
    }

    /**
     * Applies a parsed payload section by section; a null payload changes nothing, including
     * updateTime. Null sections are skipped by their apply methods, so only the parts present in
     * the payload overwrite current values. withCache decides whether json is also written to the
     * cache store; loadConfig passes false so that replaying the cache does not rewrite it.
     */
    void applyConfig(boolean withCache, JSONObject json, AdPayload payload) {
        if (payload == null) {
            return;
        }
        updateTime = payload.getUpdateTime();

        applyStyleSettings(payload.getConfigData());
        applyExtraSettings(payload.getExtraConfig());
        applyUiSettings(payload.getUiConfig());

        applyFeedSettings(payload.getFeedConfig());

        applyCacheSettings(payload.getCacheConfig());

        applyAvatarSettings(payload.getAvatarConfig());

        // The stored update time comes from the payload, while the stored data is the json
        // argument. Callers must pass the JSON the payload was parsed from, because loadConfig
        // later rebuilds the payload from that text.
        if (withCache) {
            saveConfigCache(payload.getUpdateTime(), json);
        }
    }

    /**
     * Returns an override list when extraMap holds a JSONObject under ugcCategory, parsed anew by
     * ConfigParser on each call. Otherwise it returns the shared categories list itself, not a
     * copy, so a caller that modifies it changes the config's list.
     */
    List<UiConfig.Category> getCategoryList(String ugcCategory) {
        JSONObject ext = extraMap.get(ugcCategory) instanceof JSONObject ? (JSONObject) extraMap.get(ugcCategory) : null;
        if (ext == null) {
            return categories;
        }
        return ConfigParser.parseCategories(ext);
    }

    List<String> getTabNames() {
        return tabNames;
    }

    /**
     * Restores state from the cache store. updateTime and the built-in categories are set first,
     * so they hold even when no cached data exists or it fails to parse. A successfully parsed
     * payload then goes through applyConfig, whose update time replaces the one read at the start.
     */
    void loadConfig() {
        updateTime = cacheStore.getLong("update_time", 0L);
        initCategories();
        String data = cacheStore.getString("cfg_data");
        if (TextUtils.isEmpty(data)) {
            return;
        }
        try {
            // If decoding throws, data keeps the stored string as it was, and JsonUtils.parse
            // tries that text directly.
            data = new String(Base64.decode(data, Base64.DEFAULT));
        } catch (Throwable ignored) {
        }
        // A null result stops here, leaving the defaults, the built-in categories and the cached
        // update time in place.
        JSONObject json = JsonUtils.parse(data);
        if (json == null) {
            return;
        }
        // A null payload from ConfigParser is ignored by applyConfig.
        applyConfig(false, null, ConfigParser.parseConfig(json));
    }
}
