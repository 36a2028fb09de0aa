/*
 * Checks what the me tab's history strip reports, reading the reports back from ShadowLog under
 * the SmAntiFraud tag. One history entry is saved through VideoDao before MainActivity starts, so
 * the strip has a row to tap. After the tap, synthetic touch events drag across the list. The log
 * must hold exactly one click event and one scroll event, in that order.
 */
package com.milavia.mango.video.report;

import android.os.SystemClock;
import android.view.MotionEvent;

import androidx.recyclerview.widget.RecyclerView;

import com.hnzht.video.niuniu.R;
import com.milavia.mango.video.BackendRule;
import com.milavia.mango.video.MainActivity;
import com.milavia.mango.video.MainTabs;
import com.milavia.mango.video.db.VideoDao;
import com.milavia.mango.video.entity.Video;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

import java.util.ArrayList;
import java.util.List;

import static org.junit.Assert.assertEquals;

@RunWith(RobolectricTestRunner.class)
public class AntiFraudHelperTest {

    @Rule
    public BackendRule backend = new BackendRule();

    private static List<String> tracked() {
        List<String> events = new ArrayList<>();
        for (ShadowLog.LogItem item : ShadowLog.getLogsForTag("SmAntiFraud")) {
            events.add(item.msg);
        }
        return events;
    }

    private static void touch(RecyclerView list, int action, float x) {
        // Down time and event time are both now. y stays at 20, so the drag is purely horizontal
        // and only x changes.
        long now = SystemClock.uptimeMillis();
        MotionEvent event = MotionEvent.obtain(now, now, action, x, 20, 0);
        list.dispatchTouchEvent(event);
        // recycle returns the event to MotionEvent's pool once it has been dispatched.
        event.recycle();
    }

    /**
     * The me tab's history strip reports a tap on a row, and a scroll that the finger starts.
     */
    @Test
    public void meTabTracksHistoryClicksAndScrolls() {
        Video video = new Video();
        video.itemId = "v101";
        video.title = "title v101";
        video.types = "20";
        VideoDao.saveHistory(video);
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        RecyclerView history = MainTabs.tap(main, R.string.tab_me).requireView().findViewById(R.id.recycler_view);

        // The click alone must log one onViewItemClick.
        history.getChildAt(0).performClick();
        // The drag covers 200 px to the left over two moves. One onScroll entry is expected for
        // the whole gesture, not one per move.
        touch(history, MotionEvent.ACTION_DOWN, 300);
        touch(history, MotionEvent.ACTION_MOVE, 200);
        touch(history, MotionEvent.ACTION_MOVE, 100);
        touch(history, MotionEvent.ACTION_UP, 100);

        List<String> expected = new ArrayList<>();
        expected.add("onViewItemClick video_history_item_click");
        expected.add("onScroll history_entrance_list");
        assertEquals(expected, tracked());
    }
}
