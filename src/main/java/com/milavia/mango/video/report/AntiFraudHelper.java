/*
 * Thin static wrappers over AntiFraudTrackEvents that tag each list click or drag with a page id.
 */
package com.milavia.mango.video.report;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import app.antifraud.library.AntiFraudTrackEvents;

/**
 * Reports the user's taps on list items and scrolls of lists to the anti-fraud SDK, by page id.
 */
public class AntiFraudHelper {

    public static void reportItemClick(String pageId) {
        AntiFraudTrackEvents.reportRecyclerViewItemClick(pageId);
    }

    /**
     * Reports each scroll that the user's finger starts on the list.
     */
    public static void attachScrollTracking(RecyclerView recyclerView, final String pageId) {
        // Adds a new listener on every call, so attaching twice to one list reports each drag
        // twice.
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                // Only the change into DRAGGING counts, once per drag; the fling that follows
                // moves through SETTLING, and scrolls started by code never enter DRAGGING, so
                // neither is reported.
                if (newState == RecyclerView.SCROLL_STATE_DRAGGING) {
                    AntiFraudTrackEvents.reportRecyclerViewScroll(pageId);
                }
            }
        });
    }
}
