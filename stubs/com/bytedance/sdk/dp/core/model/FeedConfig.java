package com.bytedance.sdk.dp.core.model;

import org.json.JSONArray;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for the ByteDance DP SDK's (not served) feed section: its switches (1 on) and the tab
 * names, null when absent.
 */
public class FeedConfig extends JsonSection {

    public FeedConfig(JSONObject json) {
        super(json);
    }

    public int getCommentSwitch() {
        return i("comment_switch");
    }

    public int getLikeSwitch() {
        return i("like_switch");
    }

    public int getShareSwitch() {
        return i("share_switch");
    }

    public int getDownloadSwitch() {
        return i("download_switch");
    }

    public int getFavoriteSwitch() {
        return i("favorite_switch");
    }

    public int getFollowSwitch() {
        return i("follow_switch");
    }

    public int getVideoAutoPlay() {
        return i("video_auto_play");
    }

    public int getMuteSwitch() {
        return i("mute_switch");
    }

    public int getLoopSwitch() {
        return i("loop_switch");
    }

    public int getPreloadSwitch() {
        return i("preload_switch");
    }

    public int getTabSwitch() {
        return i("tab_switch");
    }

    public int getSearchSwitch() {
        return i("search_switch");
    }

    public int getReportSwitch() {
        return i("report_switch");
    }

    public int getDislikeSwitch() {
        return i("dislike_switch");
    }

    public List<String> getTabNames() {
        JSONArray array = json.optJSONArray("tab_names");
        if (array == null) {
            return null;
        }
        List<String> names = new ArrayList<>();
        for (int index = 0; index < array.length(); index++) {
            names.add(array.optString(index));
        }
        return names;
    }
}
