package com.milavia.app.common.ks;

import android.Manifest;
import android.content.Intent;
import android.os.Environment;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.kwad.sdk.api.proxy.app.BaseFragmentActivity;
import com.milavia.app.common.R;
import com.milavia.mango.video.BackendRule;
import com.milavia.mango.video.MainActivity;
import com.milavia.mango.video.home.VideoDetailActivity;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.constant.RefreshState;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.io.File;

import static com.milavia.mango.video.BackendRule.await;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class KsHorizontalDataFragmentTest {

    @Rule
    public BackendRule backend = new BackendRule();

    /**
     * Shown in the app's container, the page lists a page of KS videos with a hot video from the
     * backend and ad rows; pull-to-refresh replaces it with the next KS page, load more appends
     * one; a KS row opens the SDK's page, the hot video the detail page, and its "more" downloads it.
     */
    @Test
    public void listsRefreshesLoadsMoreOpensAndDownloads() throws Exception {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        KsHorizontalDataFragment page = new KsHorizontalDataFragment();
        activity.getSupportFragmentManager().beginTransaction().replace(R.id.fragment_container, page).commitNow();
        RecyclerView list = page.getView().findViewById(R.id.recycler_view);
        SmartRefreshLayout refreshLayout = page.getView().findViewById(R.id.refresh_layout);
        await(() -> list.getAdapter().getItemCount() > 0);
        // The hot video heads the eight KS videos, with an ad row before the 2nd and every 3rd on.
        assertEquals(12, list.getAdapter().getItemCount());
        assertEquals("海边日落", title(list, 0));
        // The KS SDK goes on from the page it last handed out in this process.
        String firstKsVideo = title(list, 2);
        assertTrue(firstKsVideo.matches("快手横版视频 第\\d+页 第1条"));
        // Counts under ten thousand are shown whole.
        TextView watchCount = list.findViewHolderForAdapterPosition(2).itemView.findViewById(R.id.play_num);
        assertTrue(watchCount.getText().toString().matches("15\\d\\d"));

        refreshLayout.autoRefresh();
        await(() -> !firstKsVideo.equals(title(list, 2)) && title(list, 2).endsWith("第1条"));
        assertEquals(12, list.getAdapter().getItemCount());

        // As a user does, the next pull waits for the header to go.
        await(() -> refreshLayout.getState() == RefreshState.None);
        refreshLayout.autoLoadMore();
        await(() -> list.getAdapter().getItemCount() > 12);
        assertEquals(24, list.getAdapter().getItemCount());

        list.findViewHolderForAdapterPosition(2).itemView.performClick();
        Intent opened = shadowOf(activity).getNextStartedActivity();
        assertEquals(BaseFragmentActivity.FragmentActivity7.class.getName(), opened.getComponent().getClassName());
        list.findViewHolderForAdapterPosition(0).itemView.performClick();
        opened = shadowOf(activity).getNextStartedActivity();
        assertEquals(VideoDetailActivity.class.getName(), opened.getComponent().getClassName());

        shadowOf(activity.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        list.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.more).performClick();
        File saved = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS), "牛牛视频");
        await(() -> ShadowToast.getTextOfLatestToast().startsWith("下载完成"));
        assertEquals("下载完成，已保存到" + saved.getAbsolutePath(), ShadowToast.getTextOfLatestToast());
        assertTrue(saved.listFiles()[0].length() > 0);
    }

    private static String title(RecyclerView list, int position) {
        return ((TextView) list.findViewHolderForAdapterPosition(position).itemView.findViewById(R.id.title)).getText().toString();
    }
}
