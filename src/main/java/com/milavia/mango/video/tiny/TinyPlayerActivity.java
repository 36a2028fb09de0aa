/*
 * Takes a Video passed as a serializable extra, puts it in a TinyVideoView inside the player
 * container and wires the side buttons to it. Likes go through VideoActions and are repainted by
 * bindCounts, and comment count changes arrive as EventBus events that update the same counts.
 * Download and wallpaper share one path: download() checks the storage permission, the permission
 * result reruns it with the remembered wallpaperPending flag, and onDownloaded either sets the
 * finished file as the live wallpaper or shows its path. The video view follows the activity's
 * resume, pause and destroy.
 */
package com.milavia.mango.video.tiny;

import android.Manifest;
import android.app.Activity;
import android.app.WallpaperManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import com.hnzht.video.niuniu.R;
import com.milavia.mango.video.base.BaseActivity;
import com.milavia.mango.video.databinding.TinyPlayerBinding;
import com.milavia.mango.video.db.VideoDao;
import com.milavia.mango.video.dialog.CommentDialogFragment;
import com.milavia.mango.video.entity.CommentVideo;
import com.milavia.mango.video.entity.Video;
import com.milavia.mango.video.helper.AnimationHelper;
import com.milavia.mango.video.helper.VideoActions;
import com.milavia.mango.video.helper.WeChatHelper;
import com.milavia.mango.video.m.AdHelper;
import com.milavia.mango.video.o.UpdateEvent;
import com.milavia.mango.video.o.VideoEvent;
import com.milavia.mango.video.player.custom.ui.TinyVideoView;
import com.milavia.mango.video.util.FileUtils;
import com.milavia.mango.video.util.HomeHelper;
import com.milavia.mango.video.wallpaper.VideoWallpaper;

import org.greenrobot.eventbus.Subscribe;

/**
 * Plays one vertical video full screen, with the tiny feed's actions beside it: like, comments,
 * download, and download then set as the live wallpaper.
 */
public class TinyPlayerActivity extends BaseActivity {

    private TinyPlayerBinding binding;
    private TinyVideoView videoView;
    private Video video;
    /**
     * Every download call sets this flag. It carries the wallpaper choice across the permission
     * prompt and the asynchronous download.
     */
    private boolean wallpaperPending;

    public static void start(Context context, Video video) {
        start(context, video, false);
    }

    /**
     * Opened from one of the user's comments: the comment sheet opens over the video.
     */
    public static void startFromComment(Activity activity, CommentVideo video) {
        start(activity, video, true);
    }

    /**
     * Both public entry points end here, and the keys "data" and "show_comments" must match what
     * onCreate reads.
     */
    private static void start(Context context, Video video, boolean showComments) {
        Intent starter = new Intent(context, TinyPlayerActivity.class);
        starter.putExtra("data", video);
        starter.putExtra("show_comments", showComments);
        context.startActivity(starter);
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = TinyPlayerBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        // The "data" extra is a precondition, because video is dereferenced from the next lines
        // on.
        video = (Video) getIntent().getSerializableExtra("data");
        videoView = new TinyVideoView(this);
        videoView.useCompactLayout();
        videoView.setVideo(video);
        videoView.setVideoId(video.itemId);
        videoView.setUrl(video.fileUrl);
        // Once login passes, a double tap always plays the praise animation at the touch point. It
        // only ever likes and never unlikes an already liked video, which differs from the like
        // button.
        videoView.setDoubleTapCallback(e -> {
            if (WeChatHelper.requireLogin(this)) {
                AnimationHelper.showPraiseAnimation(this, e.getX(), e.getY());
                if (!video.isLiked()) {
                    toggleLike();
                }
            }
        });
        binding.playerContainer.addView(videoView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        binding.back.setOnClickListener(v -> onBackPressed());
        binding.like.setOnClickListener(v -> {
            if (WeChatHelper.requireLogin(this)) {
                toggleLike();
            }
        });
        binding.comment.setOnClickListener(v -> showComments());
        binding.more.setOnClickListener(v -> download(false));
        binding.wallpaper.setOnClickListener(v -> download(true));
        // Devices where WallpaperManager reports wallpapers unsupported never see the wallpaper
        // button.
        binding.wallpaper.setVisibility(WallpaperManager.getInstance(this).isWallpaperSupported() ? View.VISIBLE : View.GONE);
        bindCounts();
        // The play is recorded once per onCreate, so a recreated activity records it again.
        VideoDao.recordPlay(video);
        // The comment entry point opens the sheet right away, after the counts are already bound.
        if (getIntent().getBooleanExtra("show_comments", false)) {
            showComments();
        }
    }

    @Override
    protected boolean useEventBus() {
        return true;
    }

    /**
     * Repaints the like count, the like icon (red when liked) and the comment count from the video
     * object. Callers change video first and then call this.
     */
    private void bindCounts() {
        binding.like.setText(HomeHelper.formatCount(video.praiseNum));
        binding.like.setCompoundDrawablesWithIntrinsicBounds(0,
                video.isLiked() ? R.drawable.ic_praise_red : R.drawable.ic_praise_white, 0, 0);
        binding.comment.setText(HomeHelper.formatCount(video.commentNum));
    }

    /**
     * The repaint shows whatever like state and count VideoActions.toggleLike leaves in video.
     */
    private void toggleLike() {
        VideoActions.toggleLike(video);
        bindCounts();
    }

    private void showComments() {
        CommentDialogFragment.newInstance(video, 0).showDialog(this);
    }

    /**
     * Downloads the video after the storage permission; a wallpaper request then sets the file as
     * the live wallpaper, at once if it is already there.
     */
    private void download(boolean wallpaper) {
        wallpaperPending = wallpaper;
        // Without the permission, the prompt with request code 100 is shown and the flow goes on
        // in onRequestPermissionsResult.
        if (ContextCompat.checkSelfPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
            ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, 100);
            return;
        }
        // A wallpaper request for a file already at video.shareUrl skips the download.
        // FileUtils.isFileExists treats a null or empty path as absent.
        if (wallpaper && FileUtils.isFileExists(video.shareUrl)) {
            VideoWallpaper.setLiveWallpaper(this, video.shareUrl, 4096);
            return;
        }
        // The download runs asynchronously: the toast and the ad show at once, and onDownloaded
        // runs later with the saved path.
        VideoActions.downloadVideo(video, this::onDownloaded);
        showToastWithDuration(getString(wallpaper ? R.string.video_download_then_wallpaper_start_tip
                : R.string.video_download_start_tip), Toast.LENGTH_LONG);
        AdHelper.showAd(this, "6041001932-2075263971", null);
    }

    private void onDownloaded(String path) {
        // The page may be gone when the download ends, and then nothing is shown.
        if (isPageInvalid()) {
            return;
        }
        // The flag is read as it is now, which is the choice of the most recent download call.
        if (wallpaperPending) {
            VideoWallpaper.setLiveWallpaper(this, path, 4096);
        } else {
            showToastWithDuration(getString(R.string.video_download_end_tip, path), Toast.LENGTH_LONG);
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // A grant reruns download with the remembered flag, and this time it passes the permission
        // check.
        if (requestCode == 100 && grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
            download(wallpaperPending);
        } else {
            showToast(getString(R.string.please_agree_storage));
        }
    }

    /**
     * Likes and the comment sheet report the video's new counts.
     */
    @Subscribe
    public void onVideoDataChanged(VideoEvent event) {
        // Only events for this video, matched by itemId, count. Only commentNum is copied, so a
        // like change shows through toggleLike's own bindCounts.
        if (TextUtils.equals(event.video.itemId, video.itemId)) {
            video.commentNum = event.video.commentNum;
            bindCounts();
        }
    }

    @Subscribe
    public void onWallpaperSuccess(UpdateEvent event) {
        // Any UpdateEvent received while this page is subscribed is taken as the wallpaper being
        // set for this page's video.
        video.markRead();
        VideoDao.saveWallpaper(video);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Resume and pause tie playback to whether the page is in the foreground.
        videoView.start();
    }

    @Override
    protected void onPause() {
        super.onPause();
        videoView.pause();
    }

    @Override
    protected void onDestroy() {
        // The player is released before the superclass teardown runs.
        videoView.release();
        super.onDestroy();
    }
}
