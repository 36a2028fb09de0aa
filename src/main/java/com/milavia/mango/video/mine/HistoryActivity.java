/*
 * Lists every video in the local database through VideoRecordActivity. Pages are read with
 * VideoDao.queryHistory, and removing a video deletes its row.
 */
package com.milavia.mango.video.mine;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import androidx.annotation.Nullable;

import com.milavia.mango.video.databinding.HistoryBinding;
import com.milavia.mango.video.db.VideoDao;
import com.milavia.mango.video.db.VideoDatabase;
import com.milavia.mango.video.entity.Video;

import java.util.List;

/**
 * 观看历史: every video the database keeps. Deleting one drops its row.
 */
public class HistoryActivity extends VideoRecordActivity {

    public static void start(Activity activity) {
        activity.startActivity(new Intent(activity, HistoryActivity.class));
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        HistoryBinding binding = HistoryBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        setUpList(binding.recyclerView, binding.refreshLayout, binding.edit, binding.selectAll, binding.delete);
    }

    @Override
    protected List<Video> query(int offset, int count) {
        // VideoRecordActivity supplies offset and count: 0 and 20 for the first page, then the
        // adapter's item count as the offset for each load more.
        return VideoDao.queryHistory(offset, count);
    }

    @Override
    protected void remove(Video video) {
        // Unlike the download page, this removes the whole row, not just a path.
        VideoDatabase.getInstance().videoDao().delete(video);
    }
}
