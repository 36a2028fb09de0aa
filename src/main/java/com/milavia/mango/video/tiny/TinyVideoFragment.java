/*
 * Shows a vertically paged feed of short videos, plays the page in view, loads pages from the API
 * with pull-to-refresh and load-more, and inserts ad entries into the list. Page changes from
 * ViewPagerLayoutManager drive playPosition, which binds the visible holder's player, recycles
 * distant players and may queue an ad entry after the current item. Download and wallpaper taps
 * set two one-shot runnables and then pass the storage permission check before downloadVideo
 * starts: downloadAction runs once the download is enqueued, and afterDownloadAction runs once it
 * completes. A single Handler runs the ad progress timer, and stopAutoPlay clears it on page
 * changes and on pause. EventBus subscriptions, registered in onCreateView and removed in
 * onDestroyView, sync comment counts, mark wallpaper success and trigger refreshes.
 */
package com.milavia.mango.video.tiny;

import android.Manifest;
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
import android.util.Log;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.milavia.ad.sdk.AdController;
import com.milavia.ad.sdk.AdLoadListener;
import com.milavia.ad.sdk.AdShowListener;
import com.milavia.mango.video.App;
import com.milavia.mango.video.EventReporter;
import com.milavia.mango.video.m.AdHelper;
import com.milavia.mango.video.base.BaseFragment;
import com.milavia.mango.video.s.DataCallback;
import com.milavia.mango.video.common.DownloadNotifier;
import com.milavia.mango.video.callback.ItemClickCallback;
import com.milavia.mango.video.databinding.FragmentTinyVideoBinding;
import com.milavia.mango.video.db.VideoDao;
import com.milavia.mango.video.dialog.CommentDialogFragment;
import com.milavia.mango.video.entity.Video;
import com.milavia.mango.video.entity.VideoPage;
import com.milavia.mango.video.o.ChannelEvent;
import com.milavia.mango.video.o.UpdateEvent;
import com.milavia.mango.video.o.VideoEvent;
import com.milavia.mango.video.helper.AnimationHelper;
import com.milavia.mango.video.helper.GuideMaskHelper;
import com.milavia.mango.video.helper.VideoActions;
import com.milavia.mango.video.helper.WeChatHelper;
import com.milavia.mango.video.videoplayer.core.VideoPlayer;
import com.milavia.mango.video.net.ApiResponse;
import com.milavia.mango.video.net.AppSettings;
import com.milavia.mango.video.net.CallbackUtils;
import com.milavia.mango.video.net.ApiClient;
import com.milavia.mango.video.player.custom.ui.TinyVideoView;
import com.milavia.mango.video.report.AntiFraudHelper;
import com.milavia.mango.video.report.PlayStats;
import com.milavia.mango.video.util.FileUtils;
import com.milavia.mango.video.util.HomeHelper;
import com.milavia.mango.video.util.LogUtils;
import com.milavia.mango.video.util.ToastUtils;
import com.milavia.mango.video.view.EmptyView;
import com.milavia.mango.video.view.ViewPagerLayoutManager;
import com.milavia.mango.video.view.f.HorizontalProgressHeader;
import com.milavia.mango.video.view.f.LoadingHeader;
import com.milavia.mango.video.wallpaper.VideoWallpaper;
import com.hnzht.video.niuniu.R;
import com.liulishuo.okdownload.DownloadTask;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Set;

/**
 * Implements PlayerListener with empty methods; playback is driven by the page callbacks of the
 * layout manager instead.
 */
public class TinyVideoFragment extends BaseFragment implements VideoPlayer.PlayerListener {
    private VideoAdapter2 adapter;
    private ViewPagerLayoutManager layoutManager;
    private FragmentTinyVideoBinding binding;
    /**
     * Adapter position of the page being played; -1 means none is selected yet, and onResume then
     * skips resuming.
     */
    private int currentPos = -1;
    /**
     * Player of the current holder; it is not cleared when its page is released, so onPause and
     * onResume can still pause or resume it.
     */
    private TinyVideoView player;
    private Video currentVideo;
    /**
     * Video whose download last completed; set in the completion callback and read by the
     * after-download actions and the wallpaper-success handler.
     */
    private Video downloadedVideo;
    private VideoAdapter2.VideoViewHolder currentHolder;
    private CommentDialogFragment commentDialog;
    /**
     * The permission action starts the download, downloadAction runs right after enqueueing, and
     * afterDownloadAction runs when the file is complete; the last two are nulled after they run.
     */
    private Runnable storagePermissionAction, downloadAction, afterDownloadAction;
    private boolean wallpaperPending; // 点击的时候是否正在下载中
    private EmptyView retryView;
    /**
     * Players bound so far, each tagged with its adapter position; recyclePlayers releases those
     * three or more pages away.
     */
    private Set<TinyVideoView> activePlayers = new HashSet<>();
    private int pageNo = 1;//页码

    /**
     * Built with the no-argument constructor, so it posts to the looper of the thread creating the
     * fragment; only the ad timer uses it, so removeCallbacksAndMessages(null) clears that timer.
     */
    private Handler handler = new Handler();
    /**
     * Counts progressRunnable ticks for the current ad page; even ticks load a native ad and odd
     * ticks reset the holder.
     */
    private int progressTicks = 0;
    /**
     * Stays true below Android M, where onCreate does not query WallpaperManager.
     */
    private boolean wallpaperSupported = true;

    /**
     * Adapter index of the last inserted ad entry; it is -1 until one is inserted and again after
     * a refresh.
     */
    private int adPos = -1;//广告位置

    /**
     * Releases and forgets every tracked player whose tagged position is three or more pages from
     * curPos. For example, with curPos 5, players tagged 2 or 8 are released while 3 through 7
     * stay. Each tag must hold an Integer, or the cast and unboxing throw.
     */
    private void recyclePlayers(int curPos) {
        for (Iterator<TinyVideoView> it = activePlayers.iterator(); it.hasNext(); ) {
            TinyVideoView item = it.next();
            if (Math.abs(curPos - (int)item.getTag()) >= 3) {
                item.release();
                it.remove();
            }
        }
    }
    /**
     * 是否要插入广告
     */
    private void maybeShowAd() {

        // With ads turned off in settings, no preload and no insertion happen.
        if(!AppSettings.isAdEnabled()){
            return;
        }
        // Readiness is sampled once here; an ad that is not ready now is only requested, so its
        // insertion waits for a later page change.
        boolean isReady = AdController.getInstance().isAdReady("6061001935-207226240");
        if (!isReady) {
            AdController.getInstance().loadAd(getActivity(), AdHelper.buildRequest("6061001935-207226240"), new AdLoadListener());
        }

        //！重要★当前条目是0或者和之前的广告位相差3个的时候才能插入广告，且广告已就绪
        if ((currentPos == 0 || currentPos - adPos >= 3) && isReady) {
            // After an ad at index 5, pages 6 and 7 get none and page 8 may get one; with adPos
            // -1, page 2 already passes because 2 - (-1) = 3. The insertion is posted to the
            // view's queue rather than run inside the page callback.
            binding.recyclerView.post(()->insertAd());
        }
    }

    /**
     * 渲染列表
     * @param videos
     */
    private void renderList(@NonNull List<Video> videos) {
        // Ad marking and appending come first, so the spinners stop afterwards and the empty check
        // sees the new item count.
        prepareList(videos);
        // 更新
        binding.refreshLayout.finishRefresh();
        binding.refreshLayout.finishLoadMore();
        updateEmptyView();
    }
    /**
     * 准备列表
     */
    private void prepareList(List<Video> videos) {
        // An empty list leaves the adapter untouched.
        if (!videos.isEmpty()) {
            if(AppSettings.isAdEnabled()){
                // The shuffled copy holds the same Video objects, so setType below changes entries
                // of videos itself while their order in videos stays as received.
                List<Video> temp = new ArrayList<>(videos);
                int adNum = temp.size();
                Collections.shuffle(temp);
                // Number of entries to mark, capped at the list size. For example, 10 videos with
                // a ratio of 0.3 mark 3 random ones as TYPE_AD, and a ratio above 1 marks all 10.
                int len = Math.min((int) (adNum * AppSettings.getTvNar()), adNum);
                for (int i = 0; i < adNum; i++) {
                    if(i < len){
                        temp.get(i).setType(Video.TYPE_AD);
                    }
                }
            }
            adapter.appendVideos(videos);
        }
    }


    /**
     * Picks the page number, then fetches it. A positive page index saved from the last response
     * wins for both refresh and load-more; otherwise refresh restarts at 1 and load-more advances
     * by one.
     */
    private void updatePage(boolean isRefresh) {
        int remoteSavePageNO = AppSettings.getCommonVideoPageIndexNew();
        if(remoteSavePageNO>0){
            pageNo = remoteSavePageNO;
        }else{
            pageNo = isRefresh ? 1 : pageNo + 1;
        }
        loadVideos(isRefresh);
    }

    private void hideLoading() {
        binding.tinyVideoLoading.setVisibility(View.GONE);
    }

    /**
     * 在当前条目之后插入一条广告
     */
    private void insertAd() {
        List<Video> videos = adapter.getVideos();
        int videoSize = videos.size();
        // The ad goes right after the playing page, or at the end when the playing page is last;
        // for example, currentPos 4 in a list of 10 inserts at index 5.
        int index = currentPos + 1;
        if (index < videoSize) {
            // Edits the list returned by getVideos in place, then notifies the adapter of the
            // insert.
            videos.add(index, Video.create());
        } else {
            index = videoSize;
            videos.add(Video.create());
        }
        adapter.notifyItemInserted(index);
        // Items after the insertion shift by one, so their bound positions are refreshed too.
        adapter.notifyItemRangeChanged(index, videos.size()-index);
        Log.d("FunAd","checkDrawAdReady insert one ad");
        adPos = index;
    }

    /**
     * Called from the download completion callback after downloadedVideo is set. It stores the
     * full file path in shareUrl before the after-download action reads it, and runs that action
     * at most once.
     */
    private void onDownloaded(final String path, final String filename) {
        downloadedVideo.shareUrl = path + File.separator + filename;
        if (afterDownloadAction != null) {
            afterDownloadAction.run();
            afterDownloadAction = null;
        }
    }


    /**
     * Removes the retry view and repeats the first-page load with the loading indicator shown.
     */
    private void onRetryClick(View v) {
        binding.content.removeView(retryView);
        retryView = null;
        showLoading();
        updatePage(true);
    }
    /**
     * Creates the fragment with an empty argument bundle.
     */
    public static TinyVideoFragment newInstance() {
        Bundle args = new Bundle();
        TinyVideoFragment fragment = new TinyVideoFragment();
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Plays the page at pos, using the first attached child of the RecyclerView as its holder. It
     * stops the ad timer, binds the player, closes any open comment dialog and, if asked, checks
     * for an ad slot. Nothing happens when no child is attached.
     */
    private void playPosition(int pos, boolean isShowDrawAd) {
        View childAt = binding.recyclerView.getChildAt(0);
        if (childAt == null) {
            return;
        }
        stopAutoPlay();
        Video video = adapter.getVideo(pos);
        RecyclerView.ViewHolder vh = binding.recyclerView.getChildViewHolder(childAt);
        // A holder of another type leaves currentHolder, currentVideo and player unchanged.
        if (vh instanceof VideoAdapter2.VideoViewHolder) {
            currentHolder = (VideoAdapter2.VideoViewHolder)vh;
            currentVideo = video;
            bindPlayer(video, pos);
        }
        // A dialog opened for the previous video is dropped, so the next comment tap builds one
        // for the new video.
        if (commentDialog != null) {
            commentDialog.dismissAllowingStateLoss();
            commentDialog = null;
        }

        if (isShowDrawAd) {
            maybeShowAd();
        }
    }

    /**
     * The player is tracked before recycling, so at distance 0 it is kept. When the fragment is
     * not resumed, the player is bound but not started, and no play is recorded or reported.
     */
    private void bindPlayer(Video video, int pos) {
        player = currentHolder.videoView;
        activePlayers.add(player);
        recyclePlayers(pos);
        if (!isResumed()) {
            return;
        }
        player.start();
        if (video.isAd()) {
            // Ad entries also start the native ad timer.
            startProgressTimer();
        }
        VideoDao.recordPlay(video);
        reportPlay(video);
    }

    /**
     * Builds the download action for the current video and runs it at once if write storage is
     * granted. Otherwise it requests the permission with code 100 and leaves the action for
     * onRequestPermissionsResult. Does nothing when no video is current.
     */
    private void checkStoragePermission() {
        if (currentVideo == null) {
            return;
        }
        storagePermissionAction = new Runnable() {
            @Override
            public void run() {
                // Reads currentVideo when it runs, not when it is created, so after a permission
                // prompt it downloads whichever video is current then.
                downloadVideo(currentVideo);
            }
        };
        if (ContextCompat.checkSelfPermission(getActivity(), Manifest.permission.WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED) {
            storagePermissionAction.run();
        } else {
            requestPermissions(new String[] {Manifest.permission.WRITE_EXTERNAL_STORAGE}, 100);
        }
    }

    /**
     * Releases the adapter's active views and forgets the tracked players; used on view
     * destruction and before a refreshed first page is shown.
     */
    private void clearAdapter() {
        adapter.releaseActiveViews();
        activePlayers.clear();
    }

    private void reportPlay(Video video) {
        // Only videos that pass the tracking check add their id, but the stats are flushed on
        // every play.
        if (HomeHelper.shouldTrack(video)) {
            PlayStats.addPlayedId(video.itemId);
        }
        PlayStats.flush();
    }

    /**
     * Touch callback given to the adapter. It requires a logged-in user, then shows the praise
     * animation at the touch point. The first like of a video marks it liked, increments its
     * count, sends it, and updates the stored item and the like button; later touches only
     * animate.
     */
    private DataCallback<MotionEvent> touchCallback = new DataCallback<MotionEvent>() {
        @Override
        public void call(MotionEvent e) {
            if (!WeChatHelper.requireLogin(getActivity())) {
                return;
            }

            AnimationHelper.showPraiseAnimation(getActivity(), e.getX(), e.getY());
            if (currentVideo == null) {
                return;
            }

            if (!currentVideo.isLiked()) {
                currentVideo.setLiked(true);
                currentVideo.incrementPraiseNum();
                VideoActions.likeVideo(currentVideo);

                adapter.setVideo(currentPos, currentVideo);
                if (currentHolder != null) {
                    currentHolder.likeButton.setText(HomeHelper.formatCount(currentVideo.praiseNum));
                    currentHolder.likeButton.setCompoundDrawablesWithIntrinsicBounds(0, currentVideo.isLiked() ? R.drawable.ic_praise_red : R.drawable.ic_praise_white, 0, 0);
                }
            }
        }
    };
    //点击监听回调
    private ItemClickCallback<Video> itemClickListener = new ItemClickCallback<Video>() {
        @Override
        public void onItemClick(View view, Video video, int pos) {
            // The download and wallpaper branches both set downloadAction and afterDownloadAction
            // before the permission check, since downloadVideo and the completion callback consume
            // them.
            if (view.getId() == R.id.more) {
                // 保存展示广告
                downloadAction = new Runnable() {
                    @Override
                    public void run() {
                        // The toast and ad appear only if the fragment is still active when the
                        // download is enqueued.
                        if (!isFragmentActive()) {
                            return;
                        }
                        showToast(getString(R.string.video_download_start_tip), Toast.LENGTH_LONG);
                        AdHelper.showAd(getActivity(), "6041001932-2075263971", null);
                    }
                };
                afterDownloadAction = new Runnable() {
                    @Override
                    public void run() {
                        if (!isFragmentActive()) {
                            return;
                        }
                        // Saves the downloaded video record, shows its saved path, and asks the
                        // media scanner to index the file so it appears in the gallery.
                        VideoDao.insert(downloadedVideo);
                        ToastUtils.showToastWithDuration(getString(R.string.video_download_end_tip, downloadedVideo.shareUrl), Toast.LENGTH_LONG);
                        // 通知相册更新
                        App.getInstance().sendBroadcast(new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, Uri.parse("file://"+ downloadedVideo.shareUrl)));
                    }
                };
                checkStoragePermission();
            } else if (view.getId() == R.id.wallpaper_img) {
                // Cleared on each wallpaper tap so a flag left from an earlier tap cannot apply a
                // wallpaper when this download completes.
                wallpaperPending = false;
                downloadAction = new Runnable() {
                    @Override
                    public void run() {
                        if (!isFragmentActive()) {
                            return;
                        }
                        showToast(getString(R.string.video_download_then_wallpaper_start_tip), Toast.LENGTH_LONG);
                        AdHelper.showAd(getActivity(), "6041001932-2075263971", new AdShowListener() {
                            @Override
                            public void onAdComplete(String sid) {
                                super.onAdComplete(sid);
                                // After the ad, the wallpaper is set at once if a file already
                                // exists at the video's shareUrl; otherwise the flag hands the job
                                // to afterDownloadAction.
                                if (FileUtils.isFileExists(video.shareUrl)) {
                                    wallpaperPending = false;
                                    VideoWallpaper.setLiveWallpaper(getActivity(), video.shareUrl, 4096);
                                    VideoDao.update(video);
                                } else {
                                    // 尚未下载完成，下载完成后再设置壁纸
                                    wallpaperPending = true;
                                }
                            }
                        });
                    }
                };
                afterDownloadAction = new Runnable() {
                    @Override
                    public void run() {
                        if (!isFragmentActive()) {
                            return;
                        }
                        // Applies only when the ad finished before the file was ready; if the file
                        // already existed, the ad callback has set the wallpaper.
                        if (wallpaperPending) {
                            VideoWallpaper.setLiveWallpaper(getActivity(), downloadedVideo.shareUrl, 4096);

                            VideoDao.update(downloadedVideo);
                        }
                    }
                };
                checkStoragePermission();
            } else if (view.getId() == R.id.comment) {
                // The dialog is reused while the same page is shown; playPosition clears it on
                // page changes.
                if (commentDialog == null) {
                    commentDialog = CommentDialogFragment.newInstance(video, 0);
                }
                commentDialog.showDialog(getActivity());
            }
        }
    };

    /**
     * Cancels everything queued on the handler, including the ad timer, resets the current holder
     * and restarts tick counting.
     */
    private void stopAutoPlay() {
        handler.removeCallbacksAndMessages(null);
        if (currentHolder != null) {
            currentHolder.reset();
        }
        progressTicks = 0;
    }

    /**
     * The loading image's drawable must be an AnimationDrawable, or the cast fails.
     */
    private void showLoading() {
        binding.tinyVideoLoading.setVisibility(View.VISIBLE);
        ((AnimationDrawable)binding.tinyVideoLoading.getDrawable()).start();
    }
    /**
     * Ad timer that reposts itself until the handler is cleared. Starting 2 s after
     * startProgressTimer, tick 0 loads a native ad and waits 10 s, and tick 1 resets the holder
     * and waits 5 s, so loads come at 2 s, 17 s and 32 s. With no holder it waits 5 s without
     * counting.
     */
    private Runnable progressRunnable = new Runnable() {
        @Override
        public void run() {
            VideoAdapter2.VideoViewHolder holder = currentHolder;
            long delay = 5000L;
            if (holder != null) {
                if (progressTicks % 2 == 0) {
                    delay = 10000L;
                    currentHolder.loadNativeAd();
                } else {
                    currentHolder.reset();
                }
                progressTicks++;
            }
            handler.postDelayed(this, delay);
        }
    };
    /**
     * Clears earlier callbacks first, so only one timer chain runs.
     */
    private void startProgressTimer() {
        handler.removeCallbacksAndMessages(null);
        handler.postDelayed(progressRunnable, 2000);
    }
    /**
     * Subclasses may override this to show the wallpaper guide after the first page plays; here
     * the guide is never shown.
     */
    protected boolean shouldShowWallpaperTip() {
        return false;
    }

    /**
     * Shows a notification, enqueues the download into the public Downloads folder under a
     * subfolder named after the app, then runs downloadAction once. The file name uses the hash of
     * fileUrl, so the same URL maps to the same file name.
     */
    private void downloadVideo(Video video) {
        DownloadNotifier notifier = new DownloadNotifier(App.getInstance().getApplicationContext());
        notifier.buildNotification();
        final String path = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS).getAbsolutePath() + File.separator + App.getInstance().getString(com.qq.e.R.string.app_name);
        final String filename = String.format("%s_%s.mp4", App.getInstance().getString(com.qq.e.R.string.app_name), Math.abs(video.fileUrl.hashCode()));
        // make    the builder
        DownloadTask.Builder builder = new DownloadTask.Builder(video.fileUrl, path, filename);
        builder.setMinIntervalMillisCallbackProcess(100);
        // the minimal interval millisecond for callback progress
        DownloadTask task = builder.build();
        notifier.setCompletionAction(new DownloadNotifier.CompletionAction() {
            @Override
            public void onCompleted() {
                // Completion hands the video and its target location to onDownloaded, which builds
                // its shareUrl.
                downloadedVideo = video;
                onDownloaded(path, filename);
            }
        });
        task.enqueue(notifier);
        if (downloadAction != null) {
            downloadAction.run();
            downloadAction = null;
        }
    }

    /**
     * Hides loading and removes any retry view. A new one covering the content is added only when
     * the adapter has no items, so at most one retry view exists.
     */
    private void updateEmptyView() {
        hideLoading();
        if (retryView != null) {
            binding.content.removeView(retryView);
            retryView = null;
        }
        if (adapter.getItemCount() == 0) {
            retryView = new EmptyView(getActivity());
            retryView.setText(getString(R.string.tap_to_retry));
            retryView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    onRetryClick(v);
                }
            });
            binding.content.addView(retryView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        }
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // isWallpaperSupported exists from API 23 onwards.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            wallpaperSupported = WallpaperManager.getInstance(getActivity()).isWallpaperSupported();
        }
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Registered here and unregistered in onDestroyView, so the subscribers, which touch
        // binding and the adapter, live only as long as the view.
        EventBus.getDefault().register(this);
        binding = FragmentTinyVideoBinding.inflate(inflater, container, false);
        return binding.getRoot();
    }

    @Override
    public void onDestroyView() {
        // Releases players, stops the timer and drops pending download actions, so a download
        // completing later only sets downloadedVideo and its shareUrl. Resetting currentPos keeps
        // onResume from resuming a stale player.
        clearAdapter();
        handler.removeCallbacksAndMessages(null);
        EventBus.getDefault().unregister(this);

        downloadAction = null;
        afterDownloadAction = null;
        super.onDestroyView();
        currentPos = -1;
    }

    @Override
    public void onPause() {
        // Pauses playback and stops the ad timer; onResume restarts both.
        super.onPause();
        if (player != null) {
            player.pause();
        }
        stopAutoPlay();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // The saved download action runs once, and only for request code 100 with the first
        // permission granted; any other result, including other request codes, shows the storage
        // toast.
        if (requestCode == 100 && grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
            if (storagePermissionAction != null) {
                storagePermissionAction.run();
                storagePermissionAction = null;
            }
        } else {
            showToast(getString(R.string.please_agree_storage));
        }
    }

    @Override
    public void onResume() {
        super.onResume();

        // Resumes only when the holder at currentPos is a video holder that is currently laid out.
        if (currentPos >= 0 && binding.recyclerView.findViewHolderForAdapterPosition(currentPos) instanceof VideoAdapter2.VideoViewHolder) {
            if (player != null) {
                player.resume();
            }
        }
        // Restarts the ad timer that onPause stopped, if the current page is an ad.
        if (currentVideo !=null && currentVideo.isAd()) {
            startProgressTimer();
        }
        EventReporter.report("tiny_tab_show");
    }

    /**
     * 评论数目对齐到视频页
     * @param event
     */
    @Subscribe
    public void onVideoDataChanged(VideoEvent event) {
        Video eventVideo = event.video;
        // Matches on itemId because the event may carry a different Video instance. Only the
        // comment count is taken from the event.
        if (currentVideo != null && TextUtils.equals(eventVideo.itemId, currentVideo.itemId)) {
            currentVideo.commentNum = eventVideo.commentNum;
            adapter.setVideo(currentPos, currentVideo);
            if (currentHolder != null) {
                currentHolder.commentButton.setText(HomeHelper.formatCount(eventVideo.commentNum));
            }
        }
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The adapter gets the touch callback for likes and the click listener for the download,
        // wallpaper and comment buttons; the wallpaper button is shown only if wallpapers are
        // supported.
        adapter = new VideoAdapter2(getActivity(), touchCallback);
        adapter.setItemClickListener(itemClickListener);//点击item监听触发器
        adapter.setShowWallpaper(wallpaperSupported);
        layoutManager = new ViewPagerLayoutManager(getActivity(), RecyclerView.VERTICAL);
        binding.recyclerView.setLayoutManager(layoutManager);
        binding.recyclerView.setHasFixedSize(true);
        binding.recyclerView.setItemViewCacheSize(3);
        binding.recyclerView.setAdapter(adapter);

        binding.refreshLayout.setRefreshHeader(new LoadingHeader(getActivity()));
        binding.refreshLayout.setRefreshFooter(new HorizontalProgressHeader(getActivity()));
        binding.refreshLayout.setEnableOverScrollDrag(false);
        binding.refreshLayout.setEnableLoadMore(true);
        // Load-more runs only on an explicit pull, not automatically at the bottom.
        binding.refreshLayout.setEnableAutoLoadMore(false);
        binding.refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                updatePage(true);
            }
        });
        binding.refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                updatePage(false);
            }
        });
        //视频播放监听
        layoutManager.setPageListener(new ViewPagerLayoutManager.PageListener() {
            @Override
            public void onPageRelease(boolean isNext, int position) {
                LogUtils.printInfo("Tiny", "onPageRelease , isNext = " + isNext + " position = " + position +" mCurPos = "+currentPos);
                // The player pauses only when the released page is the current one.
                if (currentPos == position) {
                    if (player != null) {
                        player.pause();
                        LogUtils.printInfo("Tiny", "onChildViewDetachedFromWindow onPageRelease" + player);
                    }
                }
            }
            @Override
            public void onInitComplete() {
                LogUtils.printInfo("Tiny", "onInitComplete");
                // The first page plays once the layout manager has laid it out, with an ad check
                // that can insert an ad at index 1.
                currentPos = 0;
                playPosition(currentPos, true);
                //判断是否显示壁纸引导tip
                if (wallpaperSupported && shouldShowWallpaperTip() && currentHolder != null) {
                    binding.getRoot().post(() -> showWallpaperTip());
                }
            }
            @Override
            public void onPageSelected(int position, boolean isShowDrawAd, boolean isBottom) {
                LogUtils.printInfo("Tiny", "onPageSelected position = " + position + " isBottom = " + isBottom);
                // Selecting the same page again is ignored, so playback is not restarted.
                if (currentPos == position) {
                    return;
                }
                currentPos = position;
                playPosition(position, isShowDrawAd);
            }
        });
        AntiFraudHelper.attachScrollTracking(binding.recyclerView, "tiny_video_list");
        // The initial load shows the spinner and requests page 1 unless a saved page index
        // overrides it.
        showLoading();
        updatePage(true);
    }

    /**
     * Highlights the wallpaper button of the current holder and records that the tip was shown.
     */
    private void showWallpaperTip() {
        GuideMaskHelper.showGuideMask(currentHolder.wallpaperImage);
        AppSettings.markDone("wallpaper_tip");
    }

    @Subscribe
    public void onWallpaperSuccess(UpdateEvent event) {
        // Marks the last downloaded video as read and saves it.
        if (downloadedVideo != null) {
            downloadedVideo.markRead();
            VideoDao.update(downloadedVideo);
        }
    }

    // 刷新小视频页面
    @Subscribe
    public void refreshPage(ChannelEvent event) {
        // Refreshes only while resumed; a paused page ignores the event.
        if (isResumed()) {
            binding.refreshLayout.autoRefresh();
        }
    }

    /**
     * 加载小视频
     */
    private void loadVideos(final boolean refresh) {
        // Fetches page pageNo for the beacon id. An error renders an empty batch, which stops the
        // spinners and shows the retry view only if the list is empty. A success with items saves
        // the next page index and, on refresh, clears the list, players and positions before
        // appending. A null or empty page appends nothing and keeps the current list, even on
        // refresh.
        String openId = AppSettings.getBeaconId();
        ApiClient.enqueue(ApiClient.getApi().fetchVideos(openId, pageNo), new com.milavia.mango.video.net.ResultCallback<VideoPage>() {
            @Override
            public void onError(@Nullable Throwable e, boolean offline) {
                if (!isFragmentActive()) {
                    return;
                }
                renderList(new ArrayList<>());
            }

            @Override
            public void onSuccess(@Nullable VideoPage result) {
                // Responses that arrive after the fragment is inactive are dropped.
                if (!isFragmentActive()) {
                    return;
                }
                List<Video> videos = new ArrayList<>();
                if (result != null && result.materialList != null && !result.materialList.isEmpty()) {
                    AppSettings.setCommonVideoPageIndexNew(result.nextPageIndex);

                    if (refresh) {
                        adapter.clearVideos();
                        clearAdapter();
                        currentPos = -1;
                        adPos = -1;
                        binding.recyclerView.scrollToPosition(0);
                    }
                    videos.addAll(result.materialList);
                    // Drops null entries from the server list.
                    videos.removeAll(Collections.singletonList(null));
                }
                renderList(videos);
            }

            @Override
            public void onResponse(ApiResponse response) {
                CallbackUtils.handleResult(this, response);
            }
        });
    }
    @Override
    public String getPageKey() {
        return "tiny_video";
    }
    /**
     * The player start and stop callbacks do nothing here.
     */
    @Override
    public void onPlayerStart(int position) {

    }
    @Override
    public void onPlayerStop(int position) {

    }
}
