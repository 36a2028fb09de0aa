package com.milavia.mango.video.report;

import com.milavia.mango.video.EventReporter;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import static org.junit.Assert.assertEquals;

@RunWith(RobolectricTestRunner.class)
public class ReportTest {

    @Test
    public void eventsReachTheReportSdkWithTheLoggedInUser() {
        Analytics.onLogin("7", "牛牛");
        EventReporter.report("tiny_tab_show");
        PlayStats.addPlayedId("a");
        PlayStats.addPlayedId("b");
        PlayStats.flush();
        // Nothing was played since: nothing to report.
        PlayStats.flush();
        PlayStats.countPlay();
        assertEquals(Arrays.asList("login user=7", "tiny_tab_show user=7", "video_played:a,b user=7",
                "video_play user=7"), reported());
    }

    private static List<String> reported() {
        List<String> messages = new ArrayList<>();
        for (ShadowLog.LogItem item : ShadowLog.getLogsForTag("FunReportSdk")) {
            messages.add(item.msg);
        }
        return messages;
    }
}
