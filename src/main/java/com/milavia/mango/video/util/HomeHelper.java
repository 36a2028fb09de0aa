/*
 * Holds static helpers for the main screens. They format counts, durations and times, and pick the
 * fragment a tab shows from AppSettings flags and a comma-separated priority string. They also
 * splice ad placeholders into feed lists and offer small random and view utilities.
 * getHomeFragment and getVideoFragment branch on whether channel ads are allowed, and either may
 * return null when no candidate qualifies. Each ad-insertion method returns the input list itself
 * when ads are disabled and a new list otherwise. A single Random instance serves every random
 * helper.
 */
package com.milavia.mango.video.util;

import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;

import androidx.fragment.app.Fragment;

import com.baidu.mobads.sdk.api.IBasicCPUData;
import com.milavia.mango.video.App;
import com.milavia.mango.video.p.CsjNewsFragment;
import com.milavia.mango.video.p.DrawFragment;
import com.milavia.mango.video.entity.BaiduCpuAd;
import com.milavia.mango.video.entity.Video;
import com.milavia.mango.video.haotu.HaoTuTinyFragment;
import com.milavia.mango.video.ks.KsContentFragment;
import com.milavia.mango.video.net.AppSettings;
import com.milavia.mango.video.news.NewsFragment;
import com.hnzht.video.niuniu.R;

import java.text.DecimalFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Random;

/**
 * 主界面的工具方法工具类
 */
public class HomeHelper {

    /**
     * Formats with exactly one fractional digit, so 25000 / 10000 = 2.5 prints as "2.5" and 30000
     * prints as "3.0".
     */
    private static final DecimalFormat decimalFormat = new DecimalFormat("0.0");
    /**
     * Shared by randomString, randomChance, randomInt and randomFiveToNine.
     */
    private static Random random = new Random();

    /**
     * At 10000 and above the count is shown in units of ten thousand: 1500 gives "1500" and 25000
     * gives "2.5w".
     */
    public static String formatCount(long count) {
        if(count < 10000) {
            return count + "";
        }else{
            // The division is done in float. For example, 12345 becomes 1.2345 and is printed as
            // "1.2w".
            return String.format("%sw", decimalFormat.format(count / 10000f));
        }
    }

    /**
     * Minutes are not folded into hours, so 3725 seconds gives "62:05". Both fields are
     * zero-padded only up to two digits.
     */
    public static String formatDuration(long durationInSecond) {
        StringBuilder sb = new StringBuilder();

        int minute = (int)(durationInSecond / 60);
        int second = (int)(durationInSecond % 60);

        if(minute < 10) {
            sb.append("0");
        }
        sb.append(minute);
        sb.append(":");
        if(second < 10) {
            sb.append("0");
        }
        sb.append(second);
        return sb.toString();
    }

    public static String formatMonthDay(String date) {
        try {
            // Takes characters 5 to 9, which is the "MM-dd" part of a "yyyy-MM-dd…" string. A
            // string shorter than 10 characters throws, and the original string is then returned.
            // A null input throws too, and null comes back.
            date = date.substring(5, 10);
        }catch (Exception e) {
            // 格式不符时返回原字符串
        }
        return date;
    }

    /**
     * Takes epoch milliseconds. A time in the future, or one at least 86400 seconds old, gives the
     * yyyy-MM-dd date. Otherwise the age is bucketed: under 60 s is "刚刚", 150 s is "2分钟前", and
     * 7200 s is "2小时前". Any Throwable yields an empty string.
     */
    public static String formatRelativeTime(long time) {
        try {
            // Formatted up front because both the future branch and the older-than-a-day branch
            // return it.
            String stringDate = new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault()).format(new Date(time));

            long now = System.currentTimeMillis();
            if(now < time) {
                return stringDate;
            }

            long diff = (now - time) / 1000;

            if(diff < 60) {
                return "刚刚";
            }

            if(diff < 3600) {
                return (int)(diff / 60) + "分钟前";
            }

            if(diff < 86400) {
                return (int)(diff / 3600) + "小时前";
            }

            return stringDate;
        }catch (Throwable e) {
            return "";
        }

    }

    public static String formatCurrentDate() {
        // Uses the default locale because no Locale is passed. It gives month and day with Chinese
        // markers, zero-padded to two digits.
        SimpleDateFormat sdf = new SimpleDateFormat("MM月dd日");
        return sdf.format(new Date());
    }

    public static String getWeekdayName() {
        int dayOfWeek = Calendar.getInstance().get(Calendar.DAY_OF_WEEK);

        // DAY_OF_WEEK runs from 1 (Sunday) to 7 (Saturday). The array is therefore read from index
        // 0 to 6 and must list at least seven names, starting with Sunday.
        return App.getInstance().getResources().getStringArray(R.array.week_chinese)[dayOfWeek - 1];
    }

    public static String getDefaultUserName() {
        String userTag = App.getInstance().getString(R.string.common_user);
        // Inserts the common_user string into the user_name_format pattern.
        return App.getInstance().getString(R.string.user_name_format, userTag);
    }

    /**
     * When channel ads are allowed, the choice goes through the priority config in
     * createHaotuFragment. Otherwise it is createPrimaryFragment. Callers must handle a null
     * result.
     */
    public static Fragment getHomeFragment() {
        if(AppSettings.isChannelAdAllowed()) {
            return createHaotuFragment();
        } else {
            return createPrimaryFragment();
        }
    }

    /**
     * This is the news-tab counterpart of getHomeFragment. It uses createBaiduFragment or
     * createSecondaryFragment and can also return null.
     */
    public static Fragment getVideoFragment() {
        if(AppSettings.isChannelAdAllowed()) {
            return createBaiduFragment();
        } else {
            return createSecondaryFragment();
        }
    }

    private static Fragment createPrimaryFragment() {
        if(AppSettings.isDpSdkConfigPresent()) {
            return DrawFragment.newInstance();
        } else {
            return null;
        }
    }

    private static Fragment createSecondaryFragment() {
        if(AppSettings.hasDpSdkConfig()) {
            return CsjNewsFragment.newInstance();
        }else {
            return null;
        }
    }

    /**
     * Builds the set of available candidates, where "haotu" is always present and "csj" and "ks"
     * depend on AppSettings. It then walks the comma-separated tab config and takes the first key
     * that is in the map. For example, "ks,csj,haotu" with no launch record but with DP SDK config
     * gives DrawFragment. An empty config or no matching key gives null. Keys are compared
     * exactly, so " csj" with a space does not match.
     */
    private static Fragment createHaotuFragment() {
        Map<String, Class<? extends Fragment>> classMap = new HashMap<>();
        classMap.put("haotu", HaoTuTinyFragment.class);

        if(AppSettings.isDpSdkConfigPresent()) {
            classMap.put("csj", DrawFragment.class);
        }

        if(AppSettings.hasLaunchRecord()) {
            classMap.put("ks", KsContentFragment.class);
        }

        String config = AppSettings.getTabDrawConfig();

        Class<? extends Fragment> randomClass = null;
        if(!TextUtils.isEmpty(config)) {
            String[] priority = config.split(",");
            for(String key : priority) {
                if(classMap.containsKey(key)) {
                    randomClass = classMap.get(key);
                    break;
                }
            }
        }
        Fragment fragment = null;

        if(randomClass != null) {
            try {
                // Reflection needs a public no-argument constructor. If the class cannot be
                // instantiated, the stack trace is printed and null is returned.
                fragment = randomClass.newInstance();
            } catch (IllegalAccessException | InstantiationException e) {
                e.printStackTrace();
            }
        }

        return fragment;
    }

    /**
     * Works like createHaotuFragment, but here the map can be empty. With neither flag set, every
     * config yields null.
     */
    private static Fragment createBaiduFragment() {
        Map<String, Class<? extends Fragment>> classMap = new HashMap<>();

        if(AppSettings.hasDpSdkConfig()) {
            classMap.put("csj", CsjNewsFragment.class);
        }
        if(AppSettings.isNewsEnabled()) {
            classMap.put("baidu", NewsFragment.class);
        }

        Class<? extends Fragment> randomClass = null;

        String config = AppSettings.getTabNewsConfig();

        if(!TextUtils.isEmpty(config)) {
            String[] priority = config.split(",");
            for(String key : priority) {
                if(classMap.containsKey(key)) {
                    randomClass = classMap.get(key);
                    break;
                }
            }
        }
        Fragment fragment = null;

        if(randomClass != null) {
            try {
                fragment = randomClass.newInstance();
            } catch (IllegalAccessException | InstantiationException e) {
                e.printStackTrace();
            }
        }

        return fragment;
    }

    public static String randomString(int size) {
        // Holds 63 characters: upper- and lower-case letters, digits and underscore. Every index
        // from nextInt(sourceLength) is valid.
        final String sourceString = "ABCDEFGHIJKLMNOPQRSTUVWXYZ0123456789abcdefghijklmnopqrstuvwxyz_";

        StringBuilder stringBuilder = new StringBuilder();

        int sourceLength = sourceString.length();

        // A size of zero or less skips the loop and returns "".
        for(int i = 0; i< size; i++) {
            int randomIndex = random.nextInt(sourceLength);
            char c = sourceString.charAt(randomIndex);
            stringBuilder.append(c);
        }
        return stringBuilder.toString();
    }

    public static String getSourceLabel(Video video) {
        // The label is given only when channel ads are not allowed and the video has no itemId.
        // The video must not be null.
        if(!AppSettings.isChannelAdAllowed() && TextUtils.isEmpty(video.itemId)) {
            return App.getInstance().getString(R.string.source_haotu);
        }else  {
            return "";
        }
    }

    /**
     * [0-1]
     * @param percent 概率
     * @return 是否命中
     */
    public static boolean randomChance(float percent) {
        // nextInt(100) gives 0 to 99. With percent 0.3 the bound is about 30, so 30 of the 100
        // outcomes hit. A percent of 1 or more always hits, and 0 or less never does.
        return random.nextInt(100) < percent * 100;
    }

    /**
     * Ads go before original indices 1, 4, 7, 10 and so on, because the second check advances by 3
     * after each hit. Five items become v0, ad, v1, v2, v3, ad, v4. Ads are added only before an
     * existing item, so none trails the list, and an empty input gives an empty new list.
     */
    public static List<Video> insertVideoAds(List<Video> videos) {
        if(!AppSettings.isAdEnabled()) {
            return videos;
        }

        List<Video> adVideos = new ArrayList<>();

        int insertHead = 1;
        int insertInterval = 3;

        int size = videos.size();

        for(int i = 0; i< size; i++) {
            if(i == insertHead) {
                adVideos.add(Video.create());
            }

            if(i == insertHead + insertInterval) {
                adVideos.add(Video.create());
                insertInterval += 3;
            }
            adVideos.add(videos.get(i));
        }
        return adVideos;
    }

    /**
     * Ads go before index 1 and then every insertInterval items, at 1 + n, 1 + 2n and so on. With
     * n = 2 and five items the result is v0, ad, v1, v2, ad, v3, v4. With n = 0 both checks fire
     * at index 1, which adds two ads there and no more.
     */
    public static List<IBasicCPUData> insertCpuAds(List<IBasicCPUData> videos, int insertInterval) {
        if(!AppSettings.isAdEnabled()) {
            return videos;
        }

        List<IBasicCPUData> adVideos = new ArrayList<>();

        int insertHead = 1;
        int nextInsert = insertInterval;

        int size = videos.size();

        for(int i = 0; i< size; i++) {
            if(i == insertHead) {
                adVideos.add(new BaiduCpuAd());
            }

            if(i == insertHead + nextInsert) {
                adVideos.add(new BaiduCpuAd());
                nextInsert += insertInterval;
            }
            adVideos.add(videos.get(i));
        }
        return adVideos;
    }

    /**
     * Uses the same positions as insertVideoAds (1, 4, 7 and so on), but for a mixed Object list.
     * Video placeholders from Video.create() are still the inserted items.
     */
    public static List<Object> insertObjectAds(List<Object> datas) {
        if(!AppSettings.isAdEnabled()) {
            return datas;
        }

        List<Object> adVideos = new ArrayList<>();

        int insertHead = 1;
        int insertInterval = 3;

        int size = datas.size();

        for(int i = 0; i< size; i++) {
            if(i == insertHead) {
                adVideos.add(Video.create());
            }

            if(i == insertHead + insertInterval) {
                adVideos.add(Video.create());
                insertInterval += 3;
            }
            adVideos.add(datas.get(i));
        }
        return adVideos;
    }

    /**
     * Ads go before even indices 0, 2, 4 and so on, so three items become ad, v0, v1, ad, v2. A
     * non-empty list always starts with an ad.
     */
    public static List<Video> insertVideoAdsEverySecond(List<Video> videos) {
        if(!AppSettings.isAdEnabled()) {
            return videos;
        }

        List<Video> adVideos = new ArrayList<>();

        int insertHead = 0;
        int insertInterval = 2;

        int size = videos.size();

        for(int i = 0; i< size; i++) {
            if(i == insertHead) {
                adVideos.add(Video.create());
            }

            if(i == insertHead + insertInterval) {
                adVideos.add(Video.create());
                insertInterval += 2;
            }
            adVideos.add(videos.get(i));
        }
        return adVideos;
    }

    public static boolean hasSource(Video video) {
        // Returns false for a null video, as well as for an empty or null itemId.
        return video != null && !TextUtils.isEmpty(video.itemId);
    }

    public static boolean isHomeVideo(Video video) {
        return hasSource(video);
    }

    /**
     * Plays of the backend's own videos are counted.
     */
    public static boolean shouldTrack(Video video) {
        // Uses the same test as hasSource.
        return hasSource(video);
    }

    public static int randomInt(int max) {
        // Returns 0 to max − 1. Random.nextInt throws IllegalArgumentException when max is zero or
        // negative.
        return random.nextInt(max);
    }

    public static int randomFiveToNine() {
        // nextInt(5) gives 0 to 4, so the result is 5 to 9 inclusive.
        return random.nextInt(5) + 5;
    }

    /**
     * Removes the view from its parent so that it can be added to another container. A null view,
     * or a parent that is not a ViewGroup, leaves everything unchanged.
     */
    public static void detachFromParent(View container) {
        if(container == null) {
            return;
        }
        ViewParent parent = container.getParent();
        if(parent instanceof ViewGroup) {
            ViewGroup viewGroup = (ViewGroup) parent;
            viewGroup.removeView(container);
        }
    }
}
