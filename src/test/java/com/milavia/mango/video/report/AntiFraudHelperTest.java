package com.milavia.mango.video.report;

import android.os.SystemClock;
import android.view.MotionEvent;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;

import java.util.ArrayList;
import java.util.List;

import static org.junit.Assert.assertEquals;

@RunWith(RobolectricTestRunner.class)
public class AntiFraudHelperTest {

    private static List<String> tracked() {
        List<String> events = new ArrayList<>();
        for (ShadowLog.LogItem item : ShadowLog.getLogsForTag("SmAntiFraud")) {
            events.add(item.msg);
        }
        return events;
    }

    private static void touch(RecyclerView list, int action, float y) {
        long now = SystemClock.uptimeMillis();
        MotionEvent event = MotionEvent.obtain(now, now, action, 100, y, 0);
        list.dispatchTouchEvent(event);
        event.recycle();
    }

    @Test
    public void itemClicksAndScrollsAreTracked() {
        AntiFraudHelper.reportItemClick("news_item_click");

        RecyclerView list = new RecyclerView(RuntimeEnvironment.getApplication());
        list.setLayoutManager(new LinearLayoutManager(list.getContext()));
        AntiFraudHelper.attachScrollTracking(list, "tiny_video_list");
        touch(list, MotionEvent.ACTION_DOWN, 400);
        touch(list, MotionEvent.ACTION_MOVE, 300);
        touch(list, MotionEvent.ACTION_MOVE, 200);
        touch(list, MotionEvent.ACTION_UP, 200);

        List<String> expected = new ArrayList<>();
        expected.add("onViewItemClick news_item_click");
        expected.add("onScroll tiny_video_list");
        assertEquals(expected, tracked());
    }
}
