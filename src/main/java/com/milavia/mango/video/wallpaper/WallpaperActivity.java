/*
 * Fills VideoRecordActivity's shared list from the video database. query pages through
 * queryByFunction, and remove resets a video's state to 0 and saves it rather than deleting the
 * row. A tap hands the video's shareUrl to VideoWallpaper under request code 4096.
 */
package com.milavia.mango.video.wallpaper;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import androidx.annotation.Nullable;

import com.milavia.mango.video.databinding.ActivityWallpaperBinding;
import com.milavia.mango.video.db.VideoDatabase;
import com.milavia.mango.video.entity.Video;
import com.milavia.mango.video.mine.VideoRecordActivity;

import java.util.List;

/**
 * 我的壁纸: the videos set as live wallpaper (state STATE_READ). A tap sets one again; deleting
 * one clears its mark, the video stays in the history.
 */
public class WallpaperActivity extends VideoRecordActivity {

    public static void start(Activity activity) {
        activity.startActivity(new Intent(activity, WallpaperActivity.class));
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ActivityWallpaperBinding binding = ActivityWallpaperBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        setUpList(binding.recyclerView, binding.refreshLayout, binding.edit, binding.selectAll, binding.delete);
    }

    @Override
    protected List<Video> query(int offset, int count) {
        return VideoDatabase.getInstance().videoDao().queryByFunction(offset, count);
    }

    @Override
    protected void remove(Video video) {
        // Only state is reset; the row itself stays in the database.
        video.state = 0;
        VideoDatabase.getInstance().videoDao().update(video);
    }

    @Override
    protected void onVideoClick(Video video) {
        // The chooser's result returns to this activity under 4096, and VideoWallpaper acts on it
        // only if that result is forwarded with the same code.
        VideoWallpaper.setLiveWallpaper(this, video.shareUrl, 4096);
    }
}
