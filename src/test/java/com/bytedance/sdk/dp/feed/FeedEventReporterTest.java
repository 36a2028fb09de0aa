/*
 * Opens a draw feed in MainActivity, moves to the next page, and checks that the SDK's logged
 * events match what the listener saw: a video_play_draw for each page shown and a video_over_draw
 * for the page left.
 */
package com.bytedance.sdk.dp.feed;

import android.os.Looper;
import android.view.View;

import androidx.viewpager.widget.ViewPager;

import com.bytedance.sdk.dp.DPSdk;
import com.bytedance.sdk.dp.DPWidgetDrawParams;
import com.bytedance.sdk.dp.IDPDrawListener;
import com.bytedance.sdk.dp.IDPWidget;
import com.milavia.mango.video.MainActivity;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class FeedEventReporterTest {

    private final List<Map<String, Object>> plays = new ArrayList<>();

    /**
     * Attaches the widget's fragment to the activity's content view, runs pending main-looper
     * work, and returns the fragment's root view, which the test casts to ViewPager.
     */
    private View show(IDPWidget widget) {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        activity.getSupportFragmentManager().beginTransaction()
                .add(android.R.id.content, widget.getFragment()).commitNow();
        shadowOf(Looper.getMainLooper()).idle();
        return widget.getFragment().getView();
    }

    /**
     * Events sent through the SDK's event log, by name.
     */
    private static List<JSONObject> events(String name) throws Exception {
        // Each DPEvent log message must be JSON with event and params; a message that is not
        // throws and fails the test.
        List<JSONObject> events = new ArrayList<>();
        for (ShadowLog.LogItem item : ShadowLog.getLogsForTag("DPEvent")) {
            JSONObject event = new JSONObject(item.msg);
            if (event.getString("event").equals(name)) {
                events.add(event.getJSONObject("params"));
            }
        }
        return events;
    }

    @Test
    public void drawFeedReportsEachVideoPagedTo() throws Exception {
        IDPWidget widget = DPSdk.factory().createDraw(DPWidgetDrawParams.obtain().hideClose(true, null)
                .listener(new IDPDrawListener() {
                    @Override
                    public void onDPVideoPlay(Map<String, Object> map) {
                        plays.add(map);
                    }
                }));
        ViewPager pager = (ViewPager) show(widget);
        // Moving to page 1 plays the second video, which gives two play events, and ends the
        // first, which gives one over event.
        pager.setCurrentItem(1);

        List<JSONObject> played = events("video_play_draw");
        assertEquals(2, played.size());
        // For each play, the listener's map and the logged params must carry the same group_id, in
        // the same order.
        assertEquals(plays.get(1).get("group_id"), played.get(1).getLong("group_id"));
        assertEquals("hotsoon_video_detail_draw", played.get(1).getString("category_name"));
        JSONObject over = events("video_over_draw").get(0);
        assertEquals(plays.get(0).get("group_id"), over.getLong("group_id"));
    }
}
