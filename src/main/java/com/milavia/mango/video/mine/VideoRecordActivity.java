/*
 * Gives the record pages one shared list. Subclasses supply query and remove, then call setUpList
 * once from onCreate with their views, and get paging, edit mode, select all and delete. The
 * adapter is created in setUpList, so it stays null until then.
 */
package com.milavia.mango.video.mine;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.hnzht.video.niuniu.R;
import com.milavia.mango.video.base.BaseActivity;
import com.milavia.mango.video.entity.Video;
import com.milavia.mango.video.home.VideoAdapter;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import java.util.List;

/**
 * A page of the videos the local database keeps for one purpose (watched, downloaded, set as
 * wallpaper), newest first, 20 at a time. A tap plays a video; in edit mode taps select videos,
 * and delete takes the selected ones off this list.
 */
public abstract class VideoRecordActivity extends BaseActivity {

    private static final int PAGE_SIZE = 20;

    protected VideoAdapter adapter;

    protected void setUpList(RecyclerView recyclerView, SmartRefreshLayout refreshLayout, TextView edit,
                             TextView selectAll, TextView delete) {
        adapter = new VideoAdapter(this);
        adapter.setClickListener((video, position) -> onVideoClick(video));
        // The label shows select_all while nothing is selected and select_un_all otherwise.
        adapter.setSelectionCallback(selected -> selectAll.setText(selected.isEmpty() ? R.string.select_all : R.string.select_un_all));
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setAdapter(adapter);

        // Pull to refresh is off. The first page is loaded once below, and later pages come only
        // from load more.
        refreshLayout.setEnableRefresh(false);
        refreshLayout.setOnLoadMoreListener(layout -> {
            // The offset is the number of videos already shown. For example, with 20 loaded the
            // next query is (20, 20); a page of 7 rows is appended and, being under 20, ends
            // paging.
            List<Video> page = query(adapter.getItemCount(), PAGE_SIZE);
            adapter.appendVideos(page);
            if (page.size() < PAGE_SIZE) {
                layout.finishLoadMoreWithNoMoreData();
            } else {
                layout.finishLoadMore();
            }
        });
        adapter.setVideos(query(0, PAGE_SIZE));

        edit.setOnClickListener(v -> {
            // Edit mode is held in selectAll's visibility. While it is hidden a tap enters edit
            // mode, and while it is visible a tap leaves it.
            boolean editing = selectAll.getVisibility() != View.VISIBLE;
            adapter.setSelectMode(editing ? 1 : 0);
            edit.setText(editing ? R.string.done : R.string.edit);
            selectAll.setVisibility(editing ? View.VISIBLE : View.GONE);
            delete.setVisibility(editing ? View.VISIBLE : View.GONE);
        });
        selectAll.setOnClickListener(v -> adapter.toggleSelectAll());
        delete.setOnClickListener(v -> {
            // Each selected video is removed from storage first, then removeSelected takes the
            // selected videos off the list.
            for (Video video : adapter.getSelectedVideos()) {
                remove(video);
            }
            adapter.removeSelected();
        });
    }

    protected abstract List<Video> query(int offset, int count);

    /**
     * Takes the video off this page's record in the database.
     */
    protected abstract void remove(Video video);

    /**
     * Subclasses can override this; by default a tap plays the video.
     */
    protected void onVideoClick(Video video) {
        HistoryAdapter.play(this, video);
    }
}
