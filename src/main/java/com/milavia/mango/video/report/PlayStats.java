/*
 * Keeps a static list of played ids that flush sends as one joined event, while countPlay and
 * recordPlay send a plain play event on every call.
 */
package com.milavia.mango.video.report;

import android.text.TextUtils;

import com.milavia.report.sdk.FunReportSdk;

import java.util.ArrayList;
import java.util.List;

/**
 * Counts video plays and reports the ids of the videos played, through the report SDK.
 */
public class PlayStats {

    /**
     * Shared by the whole process; duplicates are kept, and the list grows until flush.
     */
    private static final List<String> playedIds = new ArrayList<>();

    public static void addPlayedId(String itemId) {
        playedIds.add(itemId);
    }

    /**
     * Reports the ids added since the last flush, if any, as one event.
     */
    public static void flush() {
        if (playedIds.isEmpty()) {
            return;
        }
        // The ids are joined with commas: a and b become "video_played:a,b".
        FunReportSdk.b().l("video_played:" + TextUtils.join(",", playedIds));
        playedIds.clear();
    }

    public static void countPlay() {
        FunReportSdk.b().l("video_play");
    }

    public static void recordPlay() {
        countPlay();
    }
}
