/*
 * Static helpers that forward UI interactions to SmAntiFraud.track, tagging each with a fixed
 * event name and a page id from the caller.
 */
package app.antifraud.library;

import android.view.MotionEvent;

import androidx.annotation.Keep;

import com.ishumei.smantifraud.SmAntiFraud;

@Keep
public class AntiFraudTrackEvents {
    /**
     * These strings are the event names passed as track's first argument.
     */
    public static final String EVENT_VIEW_CLICK = "onClick";
    public static final String EVENT_VIEW_TOUCH = "onTouch";
    public static final String EVENT_RECYCLERVIEW_CLICK = "onViewItemClick";
    public static final String EVENT_RECYCLERVIEW_SCROLL = "onScroll";


    public static void reportViewClick(String pageId) {
        SmAntiFraud.track(EVENT_VIEW_CLICK, pageId, null);
    }

    /**
     * Only the touch report carries a MotionEvent; every other report passes null.
     */
    public static void reportViewTouch(String pageId, MotionEvent event) {
        SmAntiFraud.track(EVENT_VIEW_TOUCH, pageId, event);
    }

    public static void reportRecyclerViewItemClick(String pageId) {
        SmAntiFraud.track(EVENT_RECYCLERVIEW_CLICK, pageId, null);
    }

    public static void reportRecyclerViewScroll(String pageId) {
        SmAntiFraud.track(EVENT_RECYCLERVIEW_SCROLL, pageId, null);
    }
}
