/*
 * Lists the videos that have a downloaded file, using VideoRecordActivity's paging and edit flow.
 * Removing a download deletes its file and clears its path.
 */
package com.milavia.mango.video.mine;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import androidx.annotation.Nullable;

import com.hnzht.video.niuniu.R;
import com.milavia.mango.video.databinding.HistoryBinding;
import com.milavia.mango.video.db.VideoDatabase;
import com.milavia.mango.video.entity.Video;

import java.io.File;
import java.util.List;

/**
 * 下载记录: the downloaded videos (a local path in shareUrl), on the history page's views.
 * Deleting one deletes the file and its path; the video stays in the history.
 */
public class DownloadRecordActivity extends VideoRecordActivity {

    public static void start(Activity activity) {
        activity.startActivity(new Intent(activity, DownloadRecordActivity.class));
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // This layout is not the history page's, but HistoryBinding.bind binds it, so
        // activity_download_record must carry every view id that HistoryBinding expects.
        HistoryBinding binding = HistoryBinding.bind(getLayoutInflater().inflate(R.layout.activity_download_record, null));
        setContentView(binding.getRoot());
        setUpList(binding.recyclerView, binding.refreshLayout, binding.edit, binding.selectAll, binding.delete);
    }

    @Override
    protected List<Video> query(int offset, int count) {
        return VideoDatabase.getInstance().videoDao().queryWithPath(offset, count);
    }

    @Override
    protected void remove(Video video) {
        // File.delete returns false rather than throwing when it cannot delete, and the row is
        // updated either way.
        new File(video.shareUrl).delete();
        video.shareUrl = null;
        // The row is kept with a null shareUrl, so the video's other data stays in the database.
        VideoDatabase.getInstance().videoDao().update(video);
    }
}
