/*
 * Shows short videos in a vertical list that snaps one page at a time, plays the video on the
 * selected page and slips ad pages into the feed. Pages come from a signed request whose load_type
 * separates a first load or refresh, which replaces the list, from a load-more, which appends to
 * it. On each page change the old page is stopped and playback starts on the new one, after
 * fetching the stream URL when it is missing. Download and wallpaper taps store Runnables that run
 * when permission is granted, when the download starts and when it finishes.
 */
package com.milavia.mango.video.haotu;

import android.app.WallpaperManager;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.drawable.AnimationDrawable;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.text.TextUtils;
import android.util.Pair;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.OrientationHelper;
import androidx.recyclerview.widget.RecyclerView;

import com.milavia.ad.sdk.AdController;
import com.milavia.ad.sdk.AdLoadListener;
import com.milavia.ad.sdk.AdShowListener;
import com.milavia.mango.video.App;
import com.milavia.mango.video.base.BaseFragment;
import com.milavia.mango.video.db.VideoDao;
import com.milavia.mango.video.entity.Video;
import com.milavia.mango.video.haotu.p0.SignedApi;
import com.milavia.mango.video.helper.AnimationHelper;
import com.milavia.mango.video.m.AdHelper;
import com.milavia.mango.video.net.ApiResponse;
import com.milavia.mango.video.net.AppSettings;
import com.milavia.mango.video.net.CallbackUtils;
import com.milavia.mango.video.net.ResultCallback;
import com.milavia.mango.video.o.DrawRefreshEvent;
import com.milavia.mango.video.o.UpdateEvent;
import com.milavia.mango.video.player.custom.ui.TinyVideoView;
import com.milavia.mango.video.databinding.HaotuTinyVideoBinding;
import com.milavia.mango.video.callback.Callback;
import com.milavia.mango.video.common.DownloadNotifier;
import com.milavia.mango.video.callback.ItemClickCallback;
import com.milavia.mango.video.videoplayer.core.VideoPlayer;
import com.milavia.mango.video.report.Analytics;
import com.milavia.mango.video.report.PlayStats;
import com.milavia.mango.video.util.FileUtils;
import com.milavia.mango.video.util.LogUtils;
import com.milavia.mango.video.util.ToastUtils;
import com.milavia.mango.video.view.EmptyView;
import com.milavia.mango.video.view.ViewPagerLayoutManager;
import com.milavia.mango.video.view.f.HorizontalProgressHeader;
import com.milavia.mango.video.view.f.LoadingHeader;
import com.milavia.mango.video.wallpaper.VideoWallpaper;
import com.milavia.report.sdk.FunReportSdk;
import com.hnzht.video.niuniu.R;
import com.liulishuo.okdownload.DownloadTask;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

import okhttp3.RequestBody;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

/**
 * 小视频列表界面 - 垂直分页滚动
 */
public class HaoTuTinyFragment extends BaseFragment implements VideoPlayer.PlayerListener {
    // 加载类型
    private int loadType = 2;
    // 当前位置
    private int currentPosition = -1;
    // 当前广告位置
    private int adPosition = -1;
    // 分页视频控制器
    private ViewPagerLayoutManager layoutManager;
    // 当前绑定的视频对象
    private TinyVideoView currentVideoView;
    // viewpager内的视频布局集合
    private Set<TinyVideoView> attachedVideoViews = new HashSet<>();

    /**
     * The video on the page now playing. It is set in playCurrent and read by the like and
     * download taps.
     */
    private Video currentVideo;
    // The video that the latest download or wallpaper tap was made on.
    private Video downloadTarget;
    /**
     * Holder of the page now playing. stopPlayback resets it, and the progress task binds or
     * resets its native ad.
     */
    private TinyVideoAdapter.VideoViewHolder currentHolder;
    /**
     * Set by requestDownload and run at most once: at once when permission is already held, or
     * later from onRequestPermissionsResult.
     */
    private Runnable permissionGrantedAction;
    /**
     * Run once by downloadVideo right after the task is queued, then cleared.
     */
    private Runnable downloadStartedAction;
    /**
     * Run once by onDownloadFinished after shareUrl holds the finished file's path, then cleared.
     */
    private Runnable afterDownloadAction;
    /**
     * Set when the ad completes before the file exists, so the download-complete action knows it
     * must apply the wallpaper.
     */
    private boolean wallpaperPending;
    /**
     * Handler used only for progress ticks. Removing all its callbacks cancels any pending tick.
     */
    private Handler handler = new Handler();
    /**
     * Counts progress ticks since the last stopPlayback. Even counts bind the native ad and odd
     * counts reset the holder.
     */
    private int tickCount = 0;


    /**
     * Retry view shown over the list when it is empty. It is null whenever none is shown.
     */
    private EmptyView retryView;
    private HaotuTinyVideoBinding binding;
    private TinyVideoAdapter adapter;
    /**
     * Stays true below Android 6.0, where onCreate does not query WallpaperManager.
     */
    private boolean wallpaperSupported = true;
    /**
     * Runs on a like tap. It plays the praise animation at the touch point, marks the current
     * video liked, writes it back to the adapter and sets the icon on the visible holder directly.
     * Since liked was just set to true, the red icon is the one chosen.
     */
    private Callback<MotionEvent> likeTapListener = new Callback<MotionEvent>() {
        @Override
        public void call(MotionEvent event) {
            AnimationHelper.showPraiseAnimation(getActivity(), event.getX(), event.getY());
            if (currentVideo != null) {
                currentVideo.setLiked(true);
                adapter.updateVideo(currentPosition, currentVideo);
                if (currentHolder != null) {
                    currentHolder.likeView.setCompoundDrawablesWithIntrinsicBounds(0,
                            currentVideo.isLiked() ? R.drawable.ic_praise_red : R.drawable.ic_praise_white, 0, 0);
                }
            }
        }
    };
    private ItemClickCallback<Video> itemClickListener = new ItemClickCallback<Video>() {
        @Override
        public void onItemClick(View view, Video item, int position) {
            // Download path: the start action shows a toast and an ad, and the finish action
            // records the video as downloaded and asks the media scanner to index the file at
            // shareUrl.
            if (view.getId() == R.id.more) {
                downloadStartedAction = new Runnable() {
                    @Override
                    public void run() {
                        if (!isAlive()) {
                            return;
                        }
                        showToast(getString(R.string.video_download_start_tip), Toast.LENGTH_LONG);
                        AdHelper.showAd(getActivity(), "YOUR_DOWNLOAD_AD_SID", null);
                    }
                };
                afterDownloadAction = new Runnable() {
                    @Override
                    public void run() {
                        if (!isAlive()) {
                            return;
                        }
                        downloadTarget.types = "20";
                        VideoDao.saveDownloaded(downloadTarget);
                        // shareUrl here is the full file path that onDownloadFinished set just
                        // before this action runs.
                        ToastUtils.showToastWithDuration(getString(R.string.video_download_end_tip,
                                downloadTarget.shareUrl), Toast.LENGTH_LONG);
                        App.getInstance().sendBroadcast(new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE,
                                Uri.parse("file://" + downloadTarget.shareUrl)));
                    }
                };
                requestDownload();
            } else if (view.getId() == R.id.wallpaper_img) {
                // Wallpaper flow: if the ad callback's onAdComplete() runs and the file is already
                // there, the wallpaper is set at once; if not, the flag tells the download-complete
                // action to set it.
                wallpaperPending = false;
                downloadStartedAction = new Runnable() {
                    @Override
                    public void run() {
                        if (!isAlive()) {
                            return;
                        }
                        showToast(getString(R.string.video_download_then_wallpaper_start_tip), Toast.LENGTH_LONG);
                        AdHelper.showAd(getActivity(), "YOUR_DOWNLOAD_AD_SID", new AdShowListener() {
                            @Override
                            public void onAdComplete(String sid) {
                                super.onAdComplete(sid);
                                // If the download finished first, the finish action saw the flag
                                // false and did nothing, so this branch applies the wallpaper.
                                // Otherwise the flag hands that job to the finish action.
                                if (FileUtils.exists(downloadTarget.shareUrl)) {
                                    wallpaperPending = false;
                                    VideoWallpaper.setLiveWallpaper(getActivity(), downloadTarget.shareUrl, 4096);
                                    VideoDao.saveWallpaper(downloadTarget);
                                } else {
                                    // The file is not finished yet, so the wallpaper is set later
                                    // by afterDownloadAction.
                                    wallpaperPending = true;
                                }
                            }
                        });

                    }
                };
                afterDownloadAction = new Runnable() {
                    @Override
                    public void run() {
                        if (!isAlive()) {
                            return;
                        }
                        // True only when the ad completed before the file existed. In the other
                        // order the ad callback applies the wallpaper itself when it completes.
                        if (wallpaperPending) {
                            VideoWallpaper.setLiveWallpaper(getActivity(), downloadTarget.shareUrl, 4096);
                            VideoDao.saveWallpaper(downloadTarget);
                        }
                    }
                };
                requestDownload();
            }
        }
    };

    @Override
    public String getPageName() {
        return "haotu_tiny_video";
    }

    @Override
    public void onPlayerStateChanged(int playerState) {
    }

    @Override
    public void onPlayStateChanged(int playState) {
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // isWallpaperSupported exists only from API 23, so older devices keep the default true and
        // get the wallpaper button.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            wallpaperSupported = WallpaperManager.getInstance(getActivity()).isWallpaperSupported();
        }
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater,
                             @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Registered here and unregistered in onDestroyView, so events reach the fragment only
        // while its view exists.
        EventBus.getDefault().register(this);
        binding = HaotuTinyVideoBinding.inflate(inflater, container, false);
        return binding.getRoot();
    }

    @Override
    public void onDestroyView() {
        // Releases the players and drops pending ticks and the download Runnables, so a download
        // that completes after the view is gone finds no action to run. Setting currentPosition to
        // -1 makes a later onResume skip the resume step.
        clearVideos();
        handler.removeCallbacksAndMessages(null);
        EventBus.getDefault().unregister(this);
        downloadStartedAction = null;
        afterDownloadAction = null;
        super.onDestroyView();
        currentPosition = -1;
    }

    @Override
    public void onRequestPermissionsResult(int requestCode,
                                           @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Request code 100 is the one requestDownload uses, and the stored action runs once and is
        // cleared. Any other result, including a denial or a different request code, shows the
        // storage toast.
        if (requestCode == 100 && grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
            if (permissionGrantedAction != null) {
                permissionGrantedAction.run();
                permissionGrantedAction = null;
            }
        } else {
            showToast(getString(R.string.please_agree_storage));
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Resumes only when a current page exists and the holder at that position is a video
        // holder. An ad video also restarts its progress ticks.
        if (currentPosition >= 0 && binding.recyclerView.findViewHolderForAdapterPosition(currentPosition)
                instanceof TinyVideoAdapter.VideoViewHolder) {
            if (currentVideoView != null) {
                currentVideoView.resume();
            }
        }
        if (currentVideo != null && currentVideo.isAd()) {
            scheduleProgressTick();
        }
        FunReportSdk.b().l("haotu_tiny_tab_show");
        Analytics.onEvent("haotu_tiny_tab_show");

    }

    @Override
    public void onPause() {
        super.onPause();
        // Pauses the player and cancels ticks; onResume restarts both.
        if (currentVideoView != null) {
            currentVideoView.pause();
        }
        stopPlayback();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        adapter = new TinyVideoAdapter(getActivity(), likeTapListener);
        adapter.setItemClickListener(itemClickListener);
        adapter.setShowWallpaper(wallpaperSupported);
        layoutManager = new ViewPagerLayoutManager(getActivity(), OrientationHelper.VERTICAL);
        binding.recyclerView.setLayoutManager(layoutManager);
        binding.recyclerView.setHasFixedSize(true);
        binding.recyclerView.setItemViewCacheSize(3);
        binding.recyclerView.setAdapter(adapter);
        binding.refreshLayout.setRefreshHeader(new LoadingHeader(getActivity()));
        binding.refreshLayout.setRefreshFooter(new HorizontalProgressHeader(getActivity()));
        binding.refreshLayout.setEnableOverScrollDrag(false);
        binding.refreshLayout.setEnableLoadMore(true);
        // Auto load-more is off, so more videos are fetched only when the user drags up past the
        // end.
        binding.refreshLayout.setEnableAutoLoadMore(false);
        binding.refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // A value of 1 marks a refresh, so a non-empty result replaces the list.
                loadType = 1;
                loadVideos();
            }
        });
        binding.refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // A value of 0 marks load-more, so the results are appended to the existing list.
                loadType = 0;
                loadVideos();
            }
        });
        layoutManager.setPageListener(new ViewPagerLayoutManager.PageListener() {
            @Override
            public void onPageRelease(boolean isNext, int position) {
                LogUtils.printInfo("HaoTuTiny", "onPageRelease , isNext = " + isNext + " position = " + position + " mCurPos = " + currentPosition);
                // Pauses only when the page leaving view is the one playing. Views are released
                // later, in removeFarViews.
                if (currentPosition == position && currentVideoView != null) {
                    currentVideoView.pause();
                    LogUtils.printInfo("HaoTuTiny", "onChildViewDetachedFromWindow onPageRelease" + currentVideoView);

                }
            }

            @Override
            public void onInitComplete() {
                LogUtils.printInfo("HaoTuTiny", "onInitComplete");
                // The first page gets isNext true, so maybeLoadAd runs for position 0.
                currentPosition = 0;
                playCurrent(0, true);
            }

            @Override
            public void onPageSelected(int position, boolean isNext, boolean isBottom) {
                LogUtils.printInfo("HaoTuTiny", "onPageSelected position = " + position + " isBottom = " + isBottom);
                // Selecting the playing page again is ignored, so its playback is not restarted.
                if (currentPosition == position) {
                    return;
                }
                currentPosition = position;
                playCurrent(position, isNext);
            }
        });
        // loadType still holds its starting value 2, which is not 0, so this first load replaces
        // the list the way a refresh does.
        showLoading();
        loadVideos();
    }

    @Subscribe
    public void refreshPage(DrawRefreshEvent event) {
        // Refresh events are ignored while the fragment is not resumed.
        if (isResumed()) {
            binding.refreshLayout.autoRefresh();
        }
    }

    /**
     * Asks the adapter to release its videos and forgets every tracked view.
     */
    private void clearVideos() {
        adapter.releaseVideos();
        attachedVideoViews.clear();
    }

    private void playCurrent(int position, boolean isNext) {
        // Takes the first attached child as the page to play. If no child is laid out yet, nothing
        // happens, not even the ad check.
        View view = binding.recyclerView.getChildAt(0);
        if (view == null) {
            return;
        }
        // Stops the previous page before the holder and video fields move to the new one.
        stopPlayback();
        Video video = adapter.getVideo(position);
        RecyclerView.ViewHolder holder = binding.recyclerView.getChildViewHolder(view);
        if (holder instanceof TinyVideoAdapter.VideoViewHolder) {
            currentHolder = (TinyVideoAdapter.VideoViewHolder) holder;
            currentVideo = video;
            startPlayback(video, position);
        }
        // Only forward moves check for an ad page, so scrolling back never inserts one.
        if (isNext) {
            maybeLoadAd();
        }
    }

    private void startPlayback(Video video, int position) {
        // Tracked so that removeFarViews can release the view once the user is three or more pages
        // away.
        currentVideoView = currentHolder.videoView;
        attachedVideoViews.add(currentVideoView);
        removeFarViews(position);
        // Without a stream URL the view shows its preparing state and waits for the fetch.
        // onVideoUrlReady starts it only if this page is still current.
        if (TextUtils.isEmpty(video.fileUrl)) {
            currentVideoView.showPreparing();
            SignedApi.fetchVideoUrl(video.videoId, url -> onVideoUrlReady(position, video, url));
        } else {
            // When the fragment is not resumed, nothing is started or recorded here.
            if (!isResumed()) {
                return;
            }
            currentVideoView.start();
            if (video.isAd()) {
                scheduleProgressTick();
            }
            video.types = "20";
            VideoDao.savePlayed(video);
            reportPlay(video);
        }
    }

    private void stopPlayback() {
        // Cancels every pending tick and resets the holder. With tickCount back at 0, the next ad
        // cycle opens with a bind.
        handler.removeCallbacksAndMessages(null);
        if (currentHolder != null) {
            currentHolder.reset();
        }
        tickCount = 0;
    }

    /**
     * Inserts a blank ad item right after the current page. The local adPosition shadows the field
     * and is copied into it at the end, so maybeLoadAd measures the next gap from this insert.
     */
    private void insertAdItem() {
        List<Video> videos = adapter.getVideos();
        int size = videos.size();
        int adPosition = currentPosition + 1;
        // With 5 items and currentPosition 2, adPosition is 3, so the ad goes in at index 3, right
        // after the current page; on the last page adPosition is the list end, where it is appended.
        if (adPosition < size) {
            videos.add(adPosition, Video.create());
        } else {
            videos.add(Video.create());
        }
        // The range change after the insert refreshes every item from the ad onward, since each of
        // them moved down one index.
        adapter.notifyItemInserted(adPosition);
        adapter.notifyItemRangeChanged(adPosition, videos.size() - adPosition);
        android.util.Log.d("FunAd", "checkDrawAdReady insert one ad");
        this.adPosition = adPosition;
    }

    /**
     * When no ad is ready, this starts loading one for a later page and inserts nothing now. An ad
     * page goes in at position 0, or once the user is three or more pages past the last ad. With
     * adPosition 3, pages 4 and 5 add nothing and page 6 inserts at 7. With adPosition still -1,
     * page 2 already meets the gap.
     */
    private void maybeLoadAd() {
        if (!AppSettings.isAdEnabled()) {
            return;
        }
        boolean insertAd = false;
        boolean ready = AdController.getInstance().isAdReady("YOUR_DRAW_AD_SID");
        if (!ready) {
            AdController.getInstance().loadAd(getActivity(), AdHelper.buildRequest("YOUR_DRAW_AD_SID"), new AdLoadListener());
        }
        if (currentPosition == 0 || (currentPosition - adPosition) >= 3) {
            insertAd = ready;
        }
        if (!insertAd) {
            return;
        }
        // Posted to the list so the adapter changes after the page callback returns, not during
        // the current scroll.
        binding.recyclerView.post(this::insertAdItem);
    }

    /**
     * The request carries only load_type: 2 on the first load, 1 on a refresh and 0 on a
     * load-more.
     */
    private void loadVideos() {
        Map<String, Object> params = new HashMap<>();
        params.put("load_type", loadType);

        Pair request = SignedApi.buildRequest(params);
        SignedApi.enqueue(
                SignedApi.getService().fetchTinyVideos((Map) request.first, (RequestBody) request.second),
                new ResultCallback<List<Video>>() {
                    @Override
                    public void onSuccess(@Nullable List<Video> data) {
                        if (!isAlive()) {
                            return;
                        }
                        List<Video> videos = new ArrayList<>();
                        if (data != null && !data.isEmpty()) {
                            // Any non-zero load type with new data clears the list, the tracked
                            // views and both positions, then scrolls to the top. An empty result
                            // leaves the old list in place.
                            if (loadType != 0) {
                                adapter.clear();
                                clearVideos();
                                currentPosition = -1;
                                adPosition = -1;
                                binding.recyclerView.scrollToPosition(0);
                            }
                            videos.addAll(data);
                            // Drops every null entry from the received list.
                            videos.removeAll(Collections.singletonList(null));
                        }
                        onVideosLoaded(videos);
                    }

                    @Override
                    public void onError(@Nullable Throwable e, boolean isNetworkError) {
                        if (!isAlive()) {
                            return;
                        }
                        // A failure is handled as an empty page: the refresh spinners stop, and
                        // the retry view shows if the list is empty.
                        onVideosLoaded(new ArrayList<>());
                    }

                    @Override
                    public void onResponse(ApiResponse response) {
                        CallbackUtils.handleResult(this, response);
                    }
                }
        );
    }

    /**
     * Marks a share of the new videos as ads. With 10 videos and a ratio of 0.3, adCount is 3 and
     * the first 3 of a shuffled copy are marked. The copy holds the same Video objects, so the
     * marks reach the list given to the adapter while its order is kept.
     */
    private void prepareVideos(List<Video> videos) {
        if (videos.isEmpty()) {
            return;
        }
        if (AppSettings.isAdEnabled()) {
            List<Video> temp = new ArrayList<>(videos);
            int size = temp.size();
            Collections.shuffle(temp);
            int adCount = (int) (size * AppSettings.getTvNar());
            // The cast truncates, so 7 videos at 0.3 give 2 ads, and a ratio above 1 is capped at
            // the list size.
            adCount = Math.min(adCount, size);
            for (int i = 0; i < size; i++) {
                if (i < adCount) {
                    temp.get(i).setType(Video.TYPE_AD);
                }
            }
        }
        adapter.appendVideos(videos);
    }

    private void onVideosLoaded(@NonNull List<Video> videos) {
        prepareVideos(videos);
        // Both finish calls run after every load, since either gesture may have started it.
        binding.refreshLayout.finishRefresh();
        binding.refreshLayout.finishLoadMore();
        updateEmptyState();
    }

    private void onVideoUrlReady(int position, Video dataVideo, String data) {
        // Passed to the adapter before the currency check, so it is stored even when the user has
        // moved to another page.
        adapter.setVideoUrl(data, position);
        // Both the position and the video object must still match, since an inserted ad page can
        // shift which video sits at a position.
        if (position != currentPosition || dataVideo != currentVideo) {
            return;
        }
        currentVideoView.setUrl(data);
        if (!isResumed()) {
            return;
        }
        currentVideoView.start();
        if (dataVideo.isAd()) {
            scheduleProgressTick();
        }
        dataVideo.types = "20";
        // Saving the URL on the video lets the download flow use it without another fetch.
        dataVideo.fileUrl = data;
        VideoDao.savePlayed(dataVideo);
        reportPlay(dataVideo);
    }

    /**
     * Releases and forgets views whose Integer tag is three or more pages from position. At
     * position 5, a view tagged 2 is released and one tagged 3 is kept. Views without an Integer
     * tag are kept.
     */
    private void removeFarViews(int position) {
        Iterator<TinyVideoView> iterator = attachedVideoViews.iterator();
        while (iterator.hasNext()) {
            TinyVideoView videoView = iterator.next();
            Object tag = videoView.getTag();
            if (tag instanceof Integer && Math.abs(position - (Integer) tag) >= 3) {
                videoView.release();
                iterator.remove();
            }
        }
    }

    private void requestDownload() {
        if (currentVideo == null) {
            return;
        }
        // The current video is captured now, so scrolling while the permission prompt is open does
        // not change what gets downloaded.
        final Video video = currentVideo;
        downloadTarget = video;
        permissionGrantedAction = new Runnable() {
            @Override
            public void run() {
                // A missing stream URL is fetched first and saved on the video before the download
                // starts.
                if (TextUtils.isEmpty(video.fileUrl)) {
                    SignedApi.fetchVideoUrl(video.videoId,
                            url -> {
                                video.fileUrl = url;
                                downloadVideo(video);
                            });
                } else {
                    downloadVideo(video);
                }
            }
        };
        // If permission is already granted the action runs at once; otherwise it waits for
        // onRequestPermissionsResult with code 100.
        if (ContextCompat.checkSelfPermission(getActivity(),
                android.Manifest.permission.WRITE_EXTERNAL_STORAGE)
                == PackageManager.PERMISSION_GRANTED) {
            permissionGrantedAction.run();
        } else {
            requestPermissions(new String[]{
                    android.Manifest.permission.WRITE_EXTERNAL_STORAGE,
            }, 100);
        }
    }

    @Subscribe
    public void onWallpaperSuccess(UpdateEvent event) {
        // Marks the latest download or wallpaper target as read and saves it as a wallpaper.
        // Nothing happens before the first such tap.
        if (downloadTarget != null) {
            downloadTarget.markRead();
            VideoDao.saveWallpaper(downloadTarget);
        }
    }

    private void downloadVideo(Video video) {
        DownloadNotifier notifier = new DownloadNotifier(App.getInstance().getApplicationContext());
        notifier.buildNotification();
        // Files go into an app-named folder inside the public Downloads directory. The file name
        // uses the URL's hash, so the same URL always maps to the same name.
        String dirPath = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS)
                .getAbsolutePath() + File.separator + App.getInstance().getString(com.qq.e.R.string.app_name);
        String filename = String.format("%s_%s.mp4", App.getInstance().getString(com.qq.e.R.string.app_name),
                Math.abs(video.fileUrl.hashCode()));
        DownloadTask.Builder taskBuilder = new DownloadTask.Builder(video.fileUrl, dirPath, filename);
        // Progress callbacks to the notifier come at most every 100 ms.
        taskBuilder.setMinIntervalMillisCallbackProcess(100);
        DownloadTask task = taskBuilder.build();
        notifier.setCompletionAction(() -> onDownloadFinished(dirPath, filename));
        task.enqueue(notifier);
        // The start action runs after the task is queued, and only once per tap.
        if (downloadStartedAction != null) {
            downloadStartedAction.run();
            downloadStartedAction = null;
        }
    }

    private void onDownloadFinished(String dirPath, String filename) {
        // shareUrl becomes the full local path, which both the finish action and the wallpaper
        // file check read.
        downloadTarget.shareUrl = dirPath + File.separator + filename;
        if (afterDownloadAction != null) {
            afterDownloadAction.run();
            afterDownloadAction = null;
        }
    }

    private void reportPlay(Video dataVideo) {
        PlayStats.countPlay();
    }

    /**
     * Cancels any earlier tick first, so only one chain runs. The first tick fires 2 s later.
     */
    private void scheduleProgressTick() {
        handler.removeCallbacksAndMessages(null);
        handler.postDelayed(progressTask, 2000);
    }

    /**
     * Runs an ad cycle on the current holder, posting the next tick before acting. Tick 0 binds
     * the native ad 2 s after scheduling and waits 10 s; tick 1 resets and waits 5 s. So binds
     * come at 2, 17 and 32 s and resets at 12 and 27 s. With no current holder it retries every 5
     * s without counting.
     */
    private Runnable progressTask = new Runnable() {
        @Override
        public void run() {
            if (currentHolder != null) {
                if (tickCount % 2 == 0) {
                    handler.postDelayed(this, 10 * 1000);

                    currentHolder.bindNativeAd();
                } else {
                    handler.postDelayed(this, 5 * 1000);
                    currentHolder.reset();
                }
                tickCount++;
            } else {
                handler.postDelayed(this, 5 * 1000);

            }
        }
    };

    private void showLoading() {
        // The loading image must hold an AnimationDrawable, which is started here.
        binding.tinyVideoLoading.setVisibility(View.VISIBLE);
        ((AnimationDrawable) binding.tinyVideoLoading.getDrawable()).start();
    }

    private void hideLoading() {
        binding.tinyVideoLoading.setVisibility(View.GONE);
    }

    private void updateEmptyState() {
        hideLoading();
        // Any old retry view is removed first, so at most one is attached.
        if (retryView != null) {
            binding.container.removeView(retryView);
            retryView = null;
        }
        // Shown only when the adapter has no items, so a failed load-more over a full list shows
        // nothing.
        if (adapter.getItemCount() == 0) {
            retryView = new EmptyView(getActivity());
            retryView.setText(getString(R.string.tap_to_retry));
            retryView.setOnClickListener(v -> onRetryClick(v));
            binding.container.addView(retryView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        }
    }

    private void onRetryClick(View view) {
        // Removes the retry view and shows the loader until the next load result calls
        // updateEmptyState.
        binding.container.removeView(retryView);
        retryView = null;
        showLoading();
        loadVideos();
    }
}
