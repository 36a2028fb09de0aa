/*
 * Shows a vertically paged, full-screen list of videos passed in through start, and plays the
 * video on the current page. Users can like a video with a double tap, download it, or set it as a
 * live wallpaper. Page callbacks from the layout manager go through playAtPosition and
 * startPlayback. A video that already has a fileUrl starts at once; otherwise its URL is fetched
 * by id and handed to playResolvedVideo. mCurPos, mCurVideo, mCurViewHolder and mCurVideoView
 * together name the page that is playing, and playback only starts while the activity is resumed.
 * Ad videos run a handler loop, and downloads chain the pending Runnables afterPermissionGranted,
 * onDownloadStarted and afterDownload in that order.
 */
package com.milavia.mango.video.haotu;

import android.Manifest;
import android.app.WallpaperManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.text.TextUtils;
import android.view.MotionEvent;
import android.view.View;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.lifecycle.Lifecycle;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.milavia.ad.sdk.AdShowListener;
import com.milavia.mango.video.App;
import com.milavia.mango.video.m.AdHelper;
import com.milavia.mango.video.base.BaseActivity;
import com.milavia.mango.video.databinding.HaotuTinyPlayerBinding;
import com.milavia.mango.video.db.VideoDao;
import com.milavia.mango.video.entity.Video;
import com.milavia.mango.video.o.UpdateEvent;
import com.milavia.mango.video.haotu.p0.SignedApi;
import com.milavia.mango.video.helper.AnimationHelper;
import com.milavia.mango.video.common.DownloadNotifier;
import com.milavia.mango.video.callback.ItemClickCallback;
import com.milavia.mango.video.callback.ResultCallback;
import com.milavia.mango.video.net.AppSettings;
import com.milavia.mango.video.videoplayer.core.VideoPlayer;
import com.milavia.mango.video.player.custom.ui.TinyVideoView;
import com.milavia.mango.video.report.PlayStats;
import com.milavia.mango.video.util.FileUtils;
import com.milavia.mango.video.util.LogUtils;
import com.milavia.mango.video.util.ToastUtils;
import com.milavia.mango.video.view.ViewPagerLayoutManager;
import com.milavia.mango.video.wallpaper.VideoWallpaper;
import com.hnzht.video.niuniu.R;
import com.liulishuo.okdownload.DownloadTask;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Set;

import org.greenrobot.eventbus.Subscribe;

public class HaotuTinyPlayerActivity extends BaseActivity implements VideoPlayer.PlayerListener {

    /**
     * Adapter position of the page now playing; -1 until a page is chosen and again after
     * onDestroy, which keeps onResume from resuming anything.
     */
    private int mCurPos = -1;
    private Video mCurVideo;
    private TinyVideoView mCurVideoView;
    private TinyVideoAdapter mAdapter;
    private ViewPagerLayoutManager mLayoutManager;
    private List<Video> mData = new ArrayList<>();
    /**
     * Start position from the "position" extra; scrollToInitialPosition plays it about 100 ms
     * after the list is filled.
     */
    private int initPos;
    private TinyVideoAdapter.VideoViewHolder mCurViewHolder;
    /**
     * Stays true below API 23, where the support check is not called; it is passed to the adapter
     * through setShowWallpaper.
     */
    private boolean wallpaperSupported = true;

    /**
     * Video views that startPlayback has made current; recycleDistantViews releases the ones far
     * from the current page.
     */
    private Set<TinyVideoView> mViews = new HashSet<>();
    /**
     * Created with no looper argument, so it posts to the thread that built the activity; only
     * autoSwitchTask is posted to it.
     */
    private Handler mHandler = new Handler();
    /**
     * Even values make autoSwitchTask bind a native ad and odd values reset the holder;
     * stopAutoSwitch puts it back to 0.
     */
    private int autoSwitchCount = 0;

    /**
     * Download step waiting on the storage permission; downloadCurrentVideo sets it and runs it at
     * once, or onRequestPermissionsResult runs it later.
     */
    private Runnable afterPermissionGranted;
    // Runs once the download task has been enqueued
    private Runnable onDownloadStarted;
    // Runs once the download has finished
    private Runnable afterDownload;
    // The video whose download has just finished
    private Video mDownloadedVideo;

    /**
     * A double tap always marks the current video liked and never unliked, so the icon chosen
     * below is always the red one; the animation plays even when no video is current.
     */
    private ResultCallback<MotionEvent> doubleTapListener = new ResultCallback<MotionEvent>() {
        @Override
        public void call(MotionEvent event) {
            AnimationHelper.showPraiseAnimation(HaotuTinyPlayerActivity.this, event.getX(), event.getY());
            if (mCurVideo != null) {
                mCurVideo.setLiked(true);
                mAdapter.updateVideo(mCurPos, mCurVideo);
                if (mCurViewHolder != null)
                    mCurViewHolder.likeView.setCompoundDrawablesWithIntrinsicBounds(0,
                            mCurVideo.isLiked() ? R.drawable.ic_praise_red : R.drawable.ic_praise_white, 0, 0);
            }
        }
    };

    private void onBackClicked(View v) {
        onBackPressed();
    }

    /**
     * Releases and stops tracking every view whose tag, read as an adapter position, is 3 or more
     * pages from curPos. Example: at curPos 5, views tagged 2 and 8 are released and 3 to 7 are
     * kept. Each tracked view's tag must hold an Integer position.
     */
    private void recycleDistantViews(int curPos) {
        Iterator<TinyVideoView> iterator = mViews.iterator();
        while (iterator.hasNext()) {
            TinyVideoView tv = iterator.next();
            int position = (int) tv.getTag();
            if (Math.abs(curPos - position) >= 3) {
                tv.release();
                iterator.remove();
            }
        }
    }

    /**
     * Callback for the asynchronous URL lookup. The URL goes to the adapter for curPos in every
     * case, but playback only happens if the user is still on that page and the activity is
     * resumed. On either early return video.fileUrl stays empty, so the next visit to the page
     * fetches the URL again.
     */
    private void playResolvedVideo(int curPos, Video video, String fileUrl) {
        mAdapter.setVideoUrl(fileUrl, curPos);
        if (curPos != mCurPos) {
            return;
        }
        // Here curPos equals mCurPos, so mCurVideoView belongs to this page.
        mCurVideoView.setUrl(fileUrl);
        // 仅处于resumed状态才播放
        if (!getLifecycle().getCurrentState().isAtLeast(Lifecycle.State.RESUMED)) {
            return;
        }
        mCurVideoView.start();
        if (video.isAd())
            startAutoSwitch();
        video.types = "20";
        // Caches the resolved URL on the video, so a later download can skip the lookup.
        video.fileUrl = fileUrl;
        VideoDao.saveHistory(video);
        recordVideoPlay(video);
    }

    private void onFileDownloaded(String fileDir, String fileName) {
        // Sets shareUrl on the video that was downloaded, then runs the
        // pending after-download action once.
        mDownloadedVideo.shareUrl = fileDir + File.separator + fileName;
        if (afterDownload != null) {
            afterDownload.run();
            afterDownload = null;
        }
    }

    /**
     * Runs 100 ms after setupVideoList. It calls releaseVideos and forgets the tracked views
     * before playing initPos, so whatever onInitComplete started on page 0 is dropped first.
     */
    private void scrollToInitialPosition() {
        clearAdapter();
        mCurPos = initPos;
        playAtPosition(mCurPos, true);
    }

    /**
     * Does nothing if the page has no laid-out view yet, and callers set mCurPos before calling.
     * Otherwise any ad loop is stopped and reset before the holder and video become current.
     */
    private void playAtPosition(int position, boolean isNext) {
        View root = mLayoutManager.findViewByPosition(position);
        if (root == null) {
            return;
        }
        stopAutoSwitch();
        Video video = mAdapter.getVideo(position);
        RecyclerView.ViewHolder viewHolder = binding.recyclerView.getChildViewHolder(root);
        if (viewHolder instanceof TinyVideoAdapter.VideoViewHolder) {
            mCurViewHolder = (TinyVideoAdapter.VideoViewHolder) viewHolder;
            mCurVideo = video;
            startPlayback(video, position);
        }
    }

    /**
     * Makes the holder's view current, tracks it and prunes distant views first. Without a fileUrl
     * it shows loading and fetches one by id, and playback continues later in playResolvedVideo.
     * With a fileUrl it starts the view directly.
     */
    private void startPlayback(Video video, int curPos) {
        mCurVideoView = mCurViewHolder.videoView;
        mViews.add(mCurVideoView);
        recycleDistantViews(curPos);

        if (TextUtils.isEmpty(video.fileUrl)) {
            mCurVideoView.showLoading();
            SignedApi.fetchFirstById(video.videoId, fileUrl -> playResolvedVideo(curPos, video, fileUrl));
        } else {
            // 仅处于resumed状态才播放
            if (!getLifecycle().getCurrentState().isAtLeast(Lifecycle.State.RESUMED)) {
                return;
            }
            mCurVideoView.start();
            if (video.isAd())
                startAutoSwitch();
            video.types = "20";
            VideoDao.saveHistory(video);
            recordVideoPlay(video);
        }
    }

    /**
     * Builds the permission-gated step for the current video. If write-storage is already granted
     * the step runs at once; otherwise permission is requested with code 100, which
     * onRequestPermissionsResult matches. Nothing happens when no video is current.
     */
    private void downloadCurrentVideo() {
        if (mCurVideo == null) {
            return;
        }
        afterPermissionGranted = new Runnable() {
            @Override
            public void run() {
                if (TextUtils.isEmpty(video.fileUrl)) {
                    SignedApi.fetchFirstById(video.videoId, fileUrl -> downloadVideo(fileUrl));
                } else {
                    startDownload(video);
                }
            }

            // The video that was current when the download was requested
            private final Video video = mCurVideo;

            // Stores the fetched URL on the video, because startDownload reads video.fileUrl.
            private void downloadVideo(String fileUrl) {
                video.fileUrl = fileUrl;
                startDownload(video);
            }
        };
        if (ContextCompat.checkSelfPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE)
                == PackageManager.PERMISSION_GRANTED) {
            // On this path afterPermissionGranted is left set rather than cleared.
            afterPermissionGranted.run();
            return;
        }
        ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, 100);
    }

    /**
     * Called from scrollToInitialPosition and onDestroy.
     */
    private void clearAdapter() {
        mAdapter.releaseVideos();
        mViews.clear();
    }

    /**
     * Counts one play through PlayStats; both callers call it only after start().
     */
    private void recordVideoPlay(Video video) {
        PlayStats.countPlay();
    }

    /**
     * Cancels every pending handler post, including autoSwitchTask, and resets the current holder
     * and the counter, so the next loop begins again with a native ad.
     */
    private void stopAutoSwitch() {
        mHandler.removeCallbacksAndMessages(null);
        if (mCurViewHolder != null) {
            mCurViewHolder.reset();
        }
        autoSwitchCount = 0;
    }

    /**
     * The first tick comes 2 s later. Clearing pending posts first keeps only one loop running
     * when this is called again, for example from onResume.
     */
    private void startAutoSwitch() {
        mHandler.removeCallbacksAndMessages(null);
        mHandler.postDelayed(autoSwitchTask, 2000);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // WallpaperManager.isWallpaperSupported exists from API 23.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            wallpaperSupported = WallpaperManager.getInstance(getApplicationContext()).isWallpaperSupported();
        }
        binding = HaotuTinyPlayerBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        binding.backButton.setOnClickListener(this::onBackClicked);
        mAdapter = new TinyVideoAdapter(this, doubleTapListener);
        mAdapter.setItemClickListener(itemClickListener);
        mAdapter.setShowWallpaper(wallpaperSupported);
        mAdapter.setFullscreen(true);
        mLayoutManager = new ViewPagerLayoutManager(this, LinearLayoutManager.VERTICAL);
        binding.recyclerView.setLayoutManager(mLayoutManager);
        binding.recyclerView.setHasFixedSize(true);
        // Keeps up to 3 off-screen pages cached.
        binding.recyclerView.setItemViewCacheSize(3);
        binding.recyclerView.setAdapter(mAdapter);
        mLayoutManager.setOnViewPagerListener(new ViewPagerLayoutManager.PageListener() {
            @Override
            public void onPageRelease(boolean isNext, int position) {
                LogUtils.printInfo("Tiny",
                        "onPageRelease , isNext = " + isNext +
                                " position = " + position + " mCurPos = " + mCurPos);

                if (mCurPos == position && mCurVideoView != null) {
                    mCurVideoView.pause();
                    LogUtils.printInfo("Tiny",
                            "onChildViewDetachedFromWindow onPageRelease" + mCurVideoView);
                }
            }

            @Override
            public void onInitComplete() {
                LogUtils.printInfo("Tiny", "onInitComplete");
                mCurPos = 0;
                playAtPosition(0, true);
            }

            @Override
            public void onPageSelected(int position, boolean isNext, boolean isBottom) {
                LogUtils.printInfo("Tiny", "onPageSelected position = " + position + " isBottom = " + isBottom);
                if (mCurPos == position) return;

                mCurPos = position;
                playAtPosition(mCurPos, isNext);
            }
        });
        // The extras come from start; a missing "data" extra would make setupVideoList fail on
        // null.
        mData = (ArrayList<Video>) getIntent().getSerializableExtra("data");
        initPos = getIntent().getIntExtra("position", 0);
        setupVideoList(mData);
    }

    @Override
    protected boolean useEventBus() {
        return true;
    }

    @Override
    protected void onDestroy() {
        mHandler.removeCallbacksAndMessages(null);
        clearAdapter();
        onDownloadStarted = null;
        afterDownload = null;
        mCurPos = -1;
        super.onDestroy();
    }

    @Override
    public void onPause() {
        super.onPause();
        if (mCurVideoView != null)
            mCurVideoView.pause();
        stopAutoSwitch();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Only the first result is checked, since just one permission is requested. Any other
        // request code, or a denial, shows the storage prompt toast.
        if (requestCode == 100 && grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
            if (afterPermissionGranted != null) {
                afterPermissionGranted.run();
                afterPermissionGranted = null;
            }
        } else {
            showToast(getString(R.string.please_agree_storage));
        }
    }

    @Override
    public void onPlayStateChanged(int playerState) {

    }

    @Override
    public void onPlayProgress(int progress) {

    }

    @Override
    public void onResume() {
        super.onResume();
        if (mCurPos >= 0) {
            RecyclerView.ViewHolder holder = binding.recyclerView.findViewHolderForAdapterPosition(mCurPos);
            if (holder instanceof TinyVideoAdapter.VideoViewHolder) {
                if (mCurVideoView != null) {
                    mCurVideoView.resume();
                }
            }
        }
        if (mCurVideo != null && mCurVideo.isAd()) {
            startAutoSwitch();
        }
    }

    @Subscribe
    public void onWallpaperSuccess(UpdateEvent event) {
        if (mDownloadedVideo != null) {
            mDownloadedVideo.markRead();
            VideoDao.saveWallpaper(mDownloadedVideo);
        }
    }

    /**
     * Puts the list and the start position into the extras that onCreate reads.
     */
    public static void start(Context context, @NonNull ArrayList<Video> data, int pos) {
        context.startActivity(new Intent(context, HaotuTinyPlayerActivity.class)
                .putExtra("data", data)
                .putExtra("position", pos));
    }

    /**
     * Saves to the public Downloads/<app name> folder as <app name>_<abs(url hash)>.mp4, so the
     * same URL always maps to the same file. Example: a URL hashing to -12345 gives <app
     * name>_12345.mp4. Math.abs leaves Integer.MIN_VALUE negative, so that one hash keeps its
     * minus sign. video.fileUrl must be non-null here.
     */
    private void startDownload(Video video) {
        DownloadNotifier notifier = new DownloadNotifier(App.getInstance().getApplicationContext());
        notifier.buildNotification();
        String fileDir = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS)
                .getAbsolutePath() + File.separator + App.getInstance().getString(com.qq.e.R.string.app_name);
        int videoHashCode = Math.abs(video.fileUrl.hashCode());
        String fileName = String.format("%s_%s.mp4", App.getInstance().getString(com.qq.e.R.string.app_name), videoHashCode);
        DownloadTask.Builder builder = new DownloadTask.Builder(video.fileUrl, fileDir, fileName);
        // Limits progress callbacks to at most one every 100 ms.
        builder.setMinIntervalMillisCallbackProcess(100);
        DownloadTask task = builder.build();
        // mDownloadedVideo is set first because onFileDownloaded and the afterDownload actions
        // read it.
        notifier.setCompletionAction(() -> {
            mDownloadedVideo = video;
            onFileDownloaded(fileDir, fileName);
        });
        task.enqueue(notifier);
        // Runs right after the task is enqueued, not when bytes start arriving. It is then
        // cleared, so a later download without a fresh click shows nothing.
        if (onDownloadStarted != null) {
            onDownloadStarted.run();
            onDownloadStarted = null;
        }
    }

    /**
     * With ads on, shuffles a copy of the list and marks the first adCount entries as ads. The
     * copy holds the same Video objects, so a random subset of data gets marked while its order is
     * kept. Example: 10 videos with getTvNar() at 0.3 gives 3 random ads, and a value above 1 is
     * capped at all 10. An empty list shows and plays nothing.
     */
    private void setupVideoList(List<Video> data) {
        if (!data.isEmpty()) {
            if (AppSettings.isAdEnabled()) {
                List<Video> videos = new ArrayList<Video>(data);
                int num = videos.size();
                Collections.shuffle(videos);
                int adCount = Math.min((int) (num * AppSettings.getTvNar()), num);
                for (int i = 0; i < num; i++) {
                    if (i < adCount)
                        videos.get(i).setType(Video.TYPE_AD);
                }
            }
            mAdapter.appendVideos(data);
            // Scrolling first lays out initPos, so the delayed call can find its view.
            binding.recyclerView.scrollToPosition(initPos);
            binding.recyclerView.postDelayed(this::scrollToInitialPosition, 100);
        }
    }

    private ItemClickCallback<Video> itemClickListener = new ItemClickCallback<Video>() {
        @Override
        public void onItemClick(View view, Video video, int pos) {
            // On start this shows a tip and an ad. On finish it records the download, shows the
            // saved path and asks the media scanner to index the file.
            if (view.getId() == R.id.more) {
                onDownloadStarted = new Runnable() {
                    @Override
                    public void run() {
                        if (isActivityDestroyed()) {
                            return;
                        }
                        showToastWithDuration(getString(R.string.video_download_start_tip), Toast.LENGTH_LONG);

                        AdHelper.showAd(HaotuTinyPlayerActivity.this, "YOUR_AD_SLOT_ID", null);
                    }
                };
                afterDownload = () -> {
                    if (isActivityDestroyed()) {
                        return;
                    }
                    mDownloadedVideo.types = "20";
                    VideoDao.saveDownload(mDownloadedVideo);
                    ToastUtils.showToastWithDuration(getString(R.string.video_download_end_tip, mDownloadedVideo.shareUrl), Toast.LENGTH_LONG);
                    Intent intent = new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, Uri.parse("file://" + mDownloadedVideo.shareUrl));
                    App.getInstance().sendBroadcast(intent);
                };
                downloadCurrentVideo();
            } else if (view.getId() == R.id.wallpaper_img) {
                // The ad closing and the download finishing can happen in either order. If the
                // file already exists when the ad closes, the wallpaper is set there; if not,
                // wallpaperPending tells afterDownload to set it.
                wallpaperPending = false;

                onDownloadStarted = new Runnable() {
                    @Override
                    public void run() {
                        if (isActivityDestroyed()) {
                            return;
                        }

                        showToastWithDuration(getString(R.string.video_download_then_wallpaper_start_tip), Toast.LENGTH_LONG);

                        AdHelper.showAd(HaotuTinyPlayerActivity.this, "YOUR_AD_SLOT_ID", new AdShowListener() {
                            @Override
                            public void onAdClose(String sid) {
                                super.onAdClose(sid);
                                // Checks the clicked item's shareUrl, which onFileDownloaded fills
                                // in on the downloaded video.
                                if (FileUtils.exists(video.shareUrl)) {
                                    wallpaperPending = false;
                                    VideoWallpaper.setLiveWallpaper(HaotuTinyPlayerActivity.this, video.shareUrl, 4096);
                                    VideoDao.saveWallpaper(video);
                                } else {
                                    wallpaperPending = true;
                                }
                            }
                        });
                    }
                };
                afterDownload = () -> {
                    if (isActivityDestroyed()) {
                        return;
                    }
                    if (wallpaperPending) {
                        VideoWallpaper.setLiveWallpaper(HaotuTinyPlayerActivity.this, mDownloadedVideo.shareUrl, 4096);
                        VideoDao.saveWallpaper(mDownloadedVideo);
                    }
                };
                downloadCurrentVideo();
            }
        }
    };

    // Set when the wallpaper could not be applied yet because the file was not downloaded
    private boolean wallpaperPending;
    /**
     * Ad loop: bind a native ad, wait 10 s, reset, wait 5 s, and repeat. Trace from 0: bind (count
     * 1), 10 s, reset (count 2), 5 s, bind again. With no current holder it re-posts every 5 s
     * without counting. It keeps re-posting until stopAutoSwitch or onDestroy removes it.
     */
    private Runnable autoSwitchTask = new Runnable() {
        @Override
        public void run() {
            long delayTimer = 5 * 1000;
            if (mCurViewHolder != null) {
                if (autoSwitchCount % 2 == 0) {
                    delayTimer = 10 * 1000;
                    mCurViewHolder.bindNativeAd();
                } else {
                    mCurViewHolder.reset();
                }
                autoSwitchCount++;
            }
            mHandler.postDelayed(this, delayTimer);
        }
    };

    /**
     * Set in onCreate and null before it.
     */
    private HaotuTinyPlayerBinding binding;
}
