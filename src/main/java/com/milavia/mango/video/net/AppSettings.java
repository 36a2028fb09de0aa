/*
 * Wraps two preferences files behind static getters and setters: app_settings for device-wide
 * values, and the user file from PrefStore for the signed-in user's profile and token. Dynamic
 * keys are namespaced by prefixes, so done_, page_ and cache_ entries never collide with the fixed
 * keys. Every write uses apply, which updates the in-memory values at once and writes to disk in
 * the background, so a read right after a write already sees it. Most remote switches have only
 * getters here; whatever writes them must use the public KEY_ constants and the same file.
 */
package com.milavia.mango.video.net;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;

import com.milavia.mango.video.App;

import java.util.UUID;

/**
 * The app's settings, kept in SharedPreferences: the signed-in user, paging and cache entries, and
 * the remote switches that decide which tabs, ads and SDK pages are shown. Each switch has a
 * default that shows the main tabs; writing its key changes it.
 */
public class AppSettings {

    /**
     * Android caches a SharedPreferences instance per name, so preferences() reopening this file
     * on every call returns the same object.
     */
    public static final String PREFS_NAME = "app_settings";

    /**
     * Public so that code writing these values into app_settings uses the exact keys the getters
     * read.
     */
    public static final String KEY_SERVER_URL = "server_url";
    public static final String KEY_AD_ENABLED = "ad_enabled";
    public static final String KEY_AD_INTER_SHOW_PAGES = "ad_inter_show_pages";
    public static final String KEY_CHANNEL_AD_ALLOWED = "channel_ad_allowed";
    public static final String KEY_DP_DRAW_CONFIG = "dp_draw_config";
    public static final String KEY_DP_NEWS_CONFIG = "dp_news_config";
    public static final String KEY_KS_LAUNCH_RECORD = "ks_launch_record";
    public static final String KEY_NEWS_ENABLED = "news_enabled";
    public static final String KEY_NEWS_AD_ENABLED = "news_ad_enabled";
    public static final String KEY_VIDEO_BUBBLE = "video_bubble";
    public static final String KEY_VIDEO_DISPLAY_LOOP = "video_display_loop";
    public static final String KEY_INTER_PROTECT_ELAPSED = "inter_protect_elapsed";
    public static final String KEY_TAB_DRAW = "tab_draw";
    public static final String KEY_TAB_NEWS = "tab_news";
    public static final String KEY_RC_CHANNEL_ID = "rc_channel_id";
    public static final String KEY_BAIDU_CPU_APP_ID_NEWS = "baidu_cpu_app_id_news";
    public static final String KEY_TV_NAR = "tv_nar";
    public static final String KEY_VIDEO_OPEN_AD_RATIO = "video_open_ad_ratio";
    public static final String KEY_VIDEO_BANNER_INTERVAL = "video_banner_interval";
    public static final String KEY_VIDEO_DISPLAY_INTERVAL = "video_display_interval";
    public static final String KEY_NEWS_INTERVAL = "news_interval";
    public static final String KEY_BUBBLE_INTERVAL = "bubble_interval";
    public static final String KEY_LAST_SHOW_STATUS = "last_show_status";

    private static SharedPreferences preferences() {
        return App.getInstance().getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
    }

    private static String getString(String key, String defaultValue) {
        return preferences().getString(key, defaultValue);
    }

    private static void putString(String key, String value) {
        // apply never reports failure; the new value is visible to readers immediately, even
        // before it reaches disk.
        preferences().edit().putString(key, value).apply();
    }

    /**
     * The signed-in user's entries, which logging out clears together.
     */
    private static SharedPreferences user() {
        // Goes through PrefStore so that PrefStore.clear on the user file empties exactly these
        // entries.
        return PrefStore.getUserPrefs().getPreferences();
    }

    private static boolean getBoolean(String key, boolean defaultValue) {
        return preferences().getBoolean(key, defaultValue);
    }

    private static int getInt(String key, int defaultValue) {
        return preferences().getInt(key, defaultValue);
    }

    private static void putInt(String key, int value) {
        preferences().edit().putInt(key, value).apply();
    }

    /**
     * A random id made once and kept, for the ids the servers ask for.
     */
    private static String getOrCreateId(String key) {
        String id = getString(key, null);
        if (TextUtils.isEmpty(id)) {
            // A random UUID has 36 characters; dropping its four hyphens leaves 32 hex digits. An
            // empty stored id is replaced as if it were missing.
            id = UUID.randomUUID().toString().replace("-", "");
            // Stored in app_settings, not the user file, so the id survives a logout.
            putString(key, id);
        }
        return id;
    }

    // ---- server ----

    /**
     * Base URL of the app's backend, which also serves the uploads.
     */
    public static String getServerUrl() {
        return getServerUrl("https://upload-api.example/");
    }

    /**
     * The server setting when it is set, which points every server the app talks to at one host;
     * else the caller's own host.
     */
    public static String getServerUrl(String defaultUrl) {
        // Returns the stored value even when it is an empty string; only an absent key yields
        // defaultValue. Passing null to setServerUrl removes the key, since putString with null
        // acts as remove.
        return getString(KEY_SERVER_URL, defaultUrl);
    }

    public static void setServerUrl(String url) {
        putString(KEY_SERVER_URL, url);
    }

    // ---- user ----

    public static String getUserName() {
        // These profile entries default to the empty string, never null.
        return user().getString("user_name", "");
    }

    public static void setUserName(String name) {
        user().edit().putString("user_name", name).apply();
    }

    /**
     * The user's avatar URL.
     */
    public static String getUserAvatar() {
        return user().getString("user_avatar", "");
    }

    public static void setUserAvatar(String avatar) {
        user().edit().putString("user_avatar", avatar).apply();
    }

    /**
     * The user's signature line.
     */
    public static String getUserSign() {
        return user().getString("user_sign", "");
    }

    public static void setUserSign(String sign) {
        user().edit().putString("user_sign", sign).apply();
    }

    public static void setUserUuid(String uuid) {
        user().edit().putString("user_uuid", uuid).apply();
    }

    public static void setUserLongId(long userId) {
        user().edit().putLong("user_id", userId).apply();
    }

    public static String getAccessToken() {
        // Empty, not null, when no user is signed in or after the user file is cleared; ApiClient
        // then sends no token header.
        return user().getString("access_token", "");
    }

    public static void setAccessToken(String token) {
        user().edit().putString("access_token", token).apply();
    }

    public static String getUdid() {
        return getOrCreateId("udid");
    }

    public static String getBeaconId() {
        return getOrCreateId("beacon_id");
    }

    /**
     * Marks a one-time step (a tip shown, the user info fetched) as done.
     */
    public static void markDone(String key) {
        // Kept in app_settings rather than the user file, so clearing the user's entries leaves
        // these marks in place.
        preferences().edit().putBoolean("done_" + key, true).apply();
    }

    public static boolean isDone(String key) {
        return getBoolean("done_" + key, false);
    }

    // ---- paging and cache ----

    public static int getPageIndex(String key) {
        // Stored as page_ plus the key, so setPageIndex("hot_video", 3) writes page_hot_video; 0
        // when never set, which HotVideoCache turns into page 1.
        return getInt("page_" + key, 0);
    }

    public static void setPageIndex(String key, int pageIndex) {
        putInt("page_" + key, pageIndex);
    }

    public static int getCommonVideoPageIndexNew() {
        return getPageIndex("common_video");
    }

    public static void setCommonVideoPageIndexNew(int pageIndex) {
        setPageIndex("common_video", pageIndex);
    }

    public static String getCache(String key) {
        // Empty when nothing is cached; the value is stored as given, so callers serialize and
        // parse it themselves.
        return getString("cache_" + key, "");
    }

    public static void putCache(String key, String value) {
        putString("cache_" + key, value);
    }

    // ---- remote switches ----

    public static boolean isAdEnabled() {
        // Every boolean switch below defaults to true, so with nothing stored each feature is on.
        return getBoolean(KEY_AD_ENABLED, true);
    }

    public static boolean isAdInterShowPages() {
        return getBoolean(KEY_AD_INTER_SHOW_PAGES, true);
    }

    public static boolean isChannelAdAllowed() {
        return getBoolean(KEY_CHANNEL_AD_ALLOWED, true);
    }

    /**
     * The DP SDK's draw page is configured.
     */
    public static boolean isDpSdkConfigPresent() {
        return getBoolean(KEY_DP_DRAW_CONFIG, true);
    }

    /**
     * The DP SDK's news page is configured.
     */
    public static boolean hasDpSdkConfig() {
        return getBoolean(KEY_DP_NEWS_CONFIG, true);
    }

    /**
     * The KS content page is configured.
     */
    public static boolean hasLaunchRecord() {
        return getBoolean(KEY_KS_LAUNCH_RECORD, true);
    }

    public static boolean isNewsEnabled() {
        return getBoolean(KEY_NEWS_ENABLED, true);
    }

    public static boolean isNareEnabled() {
        return getBoolean(KEY_NEWS_AD_ENABLED, true);
    }

    public static boolean isVideoBubbleAllowed() {
        return getBoolean(KEY_VIDEO_BUBBLE, true);
    }

    public static void setVideoBubbleAllowed(boolean allowed) {
        // One of the few switches with a setter here; it writes the same key the getter reads.
        preferences().edit().putBoolean(KEY_VIDEO_BUBBLE, allowed).apply();
    }

    /**
     * Leaving the app asks first, in a dialog with an ad.
     */
    public static boolean isExitDialogEnabled() {
        // Uses a literal key rather than a KEY_ constant, so code outside this class reaches it
        // only through these two methods.
        return getBoolean("exit_dialog", true);
    }

    public static void setExitDialogEnabled(boolean enabled) {
        preferences().edit().putBoolean("exit_dialog", enabled).apply();
    }

    public static boolean isWeatherDialogEnabled() {
        return getBoolean("weather_dialog", true);
    }

    public static void setWeatherDialogEnabled(boolean enabled) {
        preferences().edit().putBoolean("weather_dialog", enabled).apply();
    }

    public static boolean isVideoDisplayLoopEnabled() {
        return getBoolean(KEY_VIDEO_DISPLAY_LOOP, true);
    }

    public static boolean isInterProtectElapsed() {
        return getBoolean(KEY_INTER_PROTECT_ELAPSED, true);
    }

    /**
     * Comma list of the draw tab's sources in priority order: haotu, csj, ks.
     */
    public static String getTabDrawConfig() {
        // Returned as stored, not split; a stored value replaces the default list as a whole.
        return getString(KEY_TAB_DRAW, "haotu,csj,ks");
    }

    /**
     * Comma list of the news tab's sources in priority order: baidu, csj.
     */
    public static String getTabNewsConfig() {
        return getString(KEY_TAB_NEWS, "baidu,csj");
    }

    public static String getRcChannelId() {
        return getString(KEY_RC_CHANNEL_ID, "");
    }

    /**
     * The Baidu content app id of the news pages; without one Baidu serves no news.
     */
    public static String getBaiduCpuAppIdNews() {
        return getString(KEY_BAIDU_CPU_APP_ID_NEWS, "YOUR_CPU_APP_ID");
    }

    /**
     * Share of the tiny-video pages that carry a native-ad overlay.
     */
    public static float getTvNar() {
        // getFloat throws ClassCastException when the key holds another type, so writers must
        // store it with putFloat; the default 0.3 means about three pages in ten.
        return preferences().getFloat(KEY_TV_NAR, 0.3f);
    }

    /**
     * Share of a channel page's videos that are locked behind a reward ad.
     */
    public static float getVideoOpenAdRatio() {
        return preferences().getFloat(KEY_VIDEO_OPEN_AD_RATIO, 0.2f);
    }

    /**
     * In seconds.
     */
    public static int getVideoBannerInterval() {
        // getInt likewise throws ClassCastException for a value stored under another type, for
        // this and the other interval keys.
        return getInt(KEY_VIDEO_BANNER_INTERVAL, 30);
    }

    /**
     * In seconds.
     */
    public static int getVideoDisplayInterval() {
        return getInt(KEY_VIDEO_DISPLAY_INTERVAL, 30);
    }

    /**
     * In seconds.
     */
    public static int getNewsInterval() {
        return getInt(KEY_NEWS_INTERVAL, 30);
    }

    /**
     * In seconds.
     */
    public static int getBubbleInterval() {
        return getInt(KEY_BUBBLE_INTERVAL, 60);
    }

    public static int getKshdc() {
        // Stored under a literal key and 0 until setKshdc writes it.
        return getInt("kshdc", 0);
    }

    public static void setKshdc(int count) {
        putInt("kshdc", count);
    }

    /**
     * The lock-screen type: 0 random, 1 video, 2 news, 3 wallpaper, -1 off.
     */
    public static int getLastShowStatus() {
        // Reads 0, the first value listed above, until setLastShowStatus writes one.
        return getInt(KEY_LAST_SHOW_STATUS, 0);
    }

    public static void setLastShowStatus(int status) {
        putInt(KEY_LAST_SHOW_STATUS, status);
    }
}
