/*
 * Shows one channel's video feed and plays one row at a time inside it. Pages of videos come from
 * a signed POST request. They fill a RecyclerView that supports pull-to-refresh and load-more. A
 * single player, shared through PlayerFactory under the key "video", is moved into whichever row
 * is playing. A play request runs onItemPlayNow, then an unlock ad for locked videos, then
 * loadAndPlay, which fetches the URL if needed, then startPlay. currentPosition, currentHolder and
 * player are the shared playback state, and releasePlayer resets them. Opening a row's detail page
 * sets returningFromDetail, so onPause keeps the player and onResume reattaches it through
 * restoreVideoView.
 */
package com.milavia.mango.video.haotu;

import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.text.TextUtils;
import android.util.Pair;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.milavia.mango.video.App;
import com.milavia.mango.video.EventReporter;
import com.milavia.mango.video.m.AdHelper;
import com.milavia.mango.video.base.BaseFragment;
import com.milavia.mango.video.common.DownloadNotifier;
import com.milavia.mango.video.callback.IndexedCallback;
import com.milavia.mango.video.callback.PositionCallback;
import com.milavia.mango.video.databinding.HaotuVideoListBinding;
import com.milavia.mango.video.db.VideoDao;
import com.milavia.mango.video.entity.Video;
import com.milavia.mango.video.o.HorizontalRefreshEvent;
import com.milavia.mango.video.o.VideoEvent;
import com.milavia.mango.video.haotu.p0.SignedApi;
import com.milavia.mango.video.helper.ViewMoveAnimator;
import com.milavia.mango.video.home.VideoDetailActivity;
import com.milavia.mango.video.net.AppSettings;
import com.milavia.mango.video.net.HotVideoCache;
import com.milavia.mango.video.net.ResultCallback;
import com.milavia.mango.video.player.custom.ui.CompleteView;
import com.milavia.mango.video.player.custom.ui.ControlBarView;
import com.milavia.mango.video.player.custom.ui.CoverView;
import com.milavia.mango.video.player.custom.ui.LockView;
import com.milavia.mango.video.player.custom.ui.PlayerControlLayout;
import com.milavia.mango.video.player.custom.ui.TitleView;
import com.milavia.mango.video.player.custom.ui.UnlockOverlay;
import com.milavia.mango.video.report.PlayStats;
import com.milavia.mango.video.util.DisplayUtils;
import com.milavia.mango.video.util.HomeHelper;
import com.milavia.mango.video.util.LogUtils;
import com.milavia.mango.video.util.ThreadUtils;
import com.milavia.mango.video.util.ToastUtils;
import com.milavia.mango.video.videoplayer.core.PlayerFactory;
import com.milavia.mango.video.videoplayer.core.VideoPlayer;
import com.milavia.mango.video.view.EmptyView;
import com.milavia.mango.video.view.f.LoadingHeader;
import com.milavia.mango.video.view.f.NoMoreDataFooter;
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
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.RequestBody;

/**
 * Implements the adapter's item callbacks, the completion and unlock overlays' listeners and the
 * player's state listener, so every row action and player event arrives at this fragment.
 */
public class VideoListFragment extends BaseFragment implements IndexedCallback<Video>, PositionCallback<Video>,
        CompleteView.OnCompleteListener, UnlockOverlay.Listener, VideoPlayer.PlayerListener,
        VideoAdapter.Listener {
    // 是否插入热门视频
    private boolean insertHot = false;
    /**
     * View binding, set in onCreateView; every method that touches binding assumes the view
     * exists, which is why the async callbacks check isAttached first.
     */
    private HaotuVideoListBinding binding;
    protected VideoAdapter adapter;
    private LinearLayoutManager layoutManager;
    private String channelId; // 视频列表的频道id
    /**
     * One control layout built in initPlayerViews and reattached to each playing row's item
     * control, rather than one per row.
     */
    private PlayerControlLayout controller;

    /**
     * The shared player instance; restoreVideoView re-reads it from PlayerFactory because another
     * screen may have used the same keyed instance.
     */
    protected VideoPlayer player;
    /**
     * Row that currently hosts or last hosted the player; releasePlayer does not clear it, so
     * callers release or null it themselves.
     */
    private VideoAdapter.ViewHolder currentHolder;
    private TitleView titleView; // 标题
    private CoverView coverView; // 封面视图
    private CompleteView completeView; // 播放结束视图
    private EmptyView emptyView;
    /**
     * Set just before opening a detail page; keeps onPause from releasing the player, and makes
     * onResume restore instead of re-preparing.
     */
    private boolean returningFromDetail; // 从详情页返回
    /**
     * Sent to the server as load_type; any value other than 0 also makes a successful response
     * replace the adapter contents instead of appending.
     */
    private int loadType = 2; // 2,首次加载, 1,下拉刷新视频, 0,上拉加载更多
    private boolean isScrolling; // RecyclerView 在滚动中
    /**
     * -1 means no row is playing; the adapter uses -2 for the same meaning in setPlayingPosition.
     */
    private int currentPosition = -1; // 当前播放下标
    /**
     * Refilled by startPlay from a per-video request and consumed front-first by onComplete, so
     * videos play one after another in the same row.
     */
    private List<Video> relatedVideos = new ArrayList<>(); // 相关推荐视频
    /**
     * Set when the player goes full screen and cleared by restoreAfterFullScreen; while set, row
     * detach events leave the player alone.
     */
    private boolean fullScreen = false; // 是否全屏标记
    /**
     * Download work held until the storage permission result arrives with request code 100.
     */
    private Runnable pendingPermissionAction;

    /**
     * Only the "extra" key is written here; onCreate reads "insert_hot" with a default of false,
     * so insertHot is false unless the arguments also carry that key.
     */
    public static VideoListFragment newInstance(String channelId) {
        Bundle bundle = new Bundle();
        bundle.putString("extra", channelId);
        VideoListFragment fragment = new VideoListFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            // Falls back to an empty channel id, which is still sent as channel_id in
            // requestVideos.
            channelId = getArguments().getString("extra", "");
            insertHot = getArguments().getBoolean("insert_hot", false);
        }
    }

    @Override
    @Nullable
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Registered here and unregistered in onDestroyView, so each created view has exactly one
        // EventBus registration.
        EventBus.getDefault().register(this);
        binding = HaotuVideoListBinding.inflate(inflater, container, false);
        return binding.getRoot();
    }

    /**
     * Hook for subclasses; when it returns false the lock view is disabled, onItemClick does
     * nothing after setting the channel, and releasePlayer skips forcing portrait.
     */
    protected boolean isAutoPlayEnabled() {
        return true;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        adapter = new VideoAdapter(getActivity());
        adapter.bindLifecycle(getLifecycle());
        adapter.setOnItemActionListener(this);

        adapter.setOnItemSelectedListener(this);
        adapter.setListener(this);

        layoutManager = new LinearLayoutManager(getActivity());
        binding.recyclerView.setLayoutManager(layoutManager);
        binding.recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                // Tracked so the detach listener below releases the player only for detaches
                // caused by scrolling, not by adapter rebinds or layout passes.
                isScrolling = newState != RecyclerView.SCROLL_STATE_IDLE;
                if (newState != RecyclerView.SCROLL_STATE_IDLE) {
                    EventReporter.report("video_feed_scroll");
                }
            }
        });
        binding.recyclerView.setAdapter(adapter);
        binding.recyclerView.addOnChildAttachStateChangeListener(new RecyclerView.OnChildAttachStateChangeListener() {
            @Override
            public void onChildViewAttachedToWindow(@NonNull View view) {
                // do nothing
            }

            @Override
            public void onChildViewDetachedFromWindow(@NonNull View view) {
                // A playing row scrolled off screen stops playback; the id check works because
                // createPlayer gives the shared player the id R.id.video_player.
                if (isScrolling) {
                    if (fullScreen) {
                        LogUtils.printDebug("VideoList", "onChildViewDetachedFromWindow return because fullscreen to normal");
                        return;
                    }
                    VideoPlayer itemPlayer = view.findViewById(R.id.video_player);
                    // Compares by identity, so only the row actually hosting the shared player
                    // triggers a release; a player that is full screen is left running.
                    if (itemPlayer != null && itemPlayer == player && !player.isFullScreen()) {
                        LogUtils.printDebug("VideoList", "onChildViewDetachedFromWindow");
                        if (currentHolder != null) {
                            currentHolder.release();
                        }
                        releasePlayer();
                    }
                } else {
                    LogUtils.printDebug("VideoList", "onChildViewDetachedFromWindow return because not scroll");
                }
            }
        });

        binding.refreshLayout.setRefreshHeader(new LoadingHeader(getActivity()));
        binding.refreshLayout.setRefreshFooter(new NoMoreDataFooter(getActivity()));
        binding.refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // Playback is stopped before the reload because a successful refresh clears the
                // adapter, which would leave the player in a dropped row.
                releasePlayer();
                if (currentHolder != null) {
                    currentHolder.release();
                    currentHolder = null;
                }
                loadType = 1;
                requestVideos();
            }
        });
        binding.refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // 0 means append: onSuccess skips clearAll for this value.
                loadType = 0;
                requestVideos();
            }
        });
        binding.refreshLayout.setEnableLoadMore(true);

        initPlayerViews();
        // First load uses the initial loadType of 2, so the adapter is cleared before the first
        // page is added.
        requestVideos();
    }


    /**
     * Builds the overlay components once into the shared controller; the player itself is only
     * attached to a row later, in startPlay or restoreVideoView.
     */
    private void initPlayerViews() {
        player = createPlayer();
        controller = new PlayerControlLayout(getActivity());
        coverView = new CoverView(getActivity());
        controller.addComponent(coverView);
        UnlockOverlay unlockOverlay = new UnlockOverlay(getActivity());
        unlockOverlay.setListener(this);
        controller.addComponent(unlockOverlay);
        titleView = new TitleView(getActivity());
        controller.addComponent(titleView);

        LockView lockView = new LockView(getActivity()); // 锁屏
        if (!isAutoPlayEnabled()) {
            lockView.disableLock();
        }
        controller.addComponent(lockView);

        controller.addComponent(new ControlBarView(getActivity()));
        completeView = new CompleteView(getActivity()); // 播放完成
        completeView.setOnCompleteListener(this);
        controller.addComponent(completeView);
    }

    protected VideoPlayer createPlayer() {
        // Reuses the player stored under "video" so that the same instance can be handed to other
        // screens and back; a new one is created and registered only when none exists yet.
        VideoPlayer videoPlayer = PlayerFactory.getInstance().get("video");
        if (videoPlayer == null) {
            videoPlayer = new VideoPlayer<>(getActivity());
            videoPlayer.setId(R.id.video_player);
            PlayerFactory.getInstance().add(videoPlayer, "video");
        }
        return videoPlayer;
    }

    @Override
    public void onPause() {
        super.onPause();
        // When leaving for the detail page the player keeps running so it can be returned to the
        // row; any other pause stops it.
        if (!returningFromDetail && player != null) {
            releasePlayer();
        }
        if (currentHolder != null) {
            currentHolder.release();
        }
        if (completeView != null) {
            completeView.reset();
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions,
                                           @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Code 100 matches the request made in onDownloadClick; a denial shows a storage prompt
        // and keeps the pending action unrun.
        if (requestCode == 100 && grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
            if (pendingPermissionAction != null) {
                pendingPermissionAction.run();
                // Cleared after running so a later grant does not start the same download twice.
                pendingPermissionAction = null;
            }
        } else {
            showTip(getString(R.string.please_agree_storage));
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Coming back from the detail page reattaches the still-running player to its row instead
        // of preparing it afresh.
        if (returningFromDetail) {
            restoreVideoView();
            returningFromDetail = false;
        } else {
            if (player != null) {
                // Re-prepares the shared player and retakes its listener, since another screen may
                // have replaced it; when nothing is playing all rows are rebound to their idle
                // state.
                player.prepare();
                player.setPlayerListener(this);
                if (!player.isPlaying()) {
                    adapter.notifyDataSetChanged();
                }
            }
        }
    }

    @Override
    public void onDestroyView() {
        EventBus.getDefault().unregister(this);
        // Reset so that no stale row index survives into a newly created view.
        currentPosition = -1;
        super.onDestroyView();
    }

    @Subscribe
    public void onRefreshPage(HorizontalRefreshEvent event) {
        // The event targets this fragment if its text equals this channel or the recommend channel
        // id from AppSettings.
        boolean isCurrentChannel = TextUtils.equals(event.text, channelId) ||
                TextUtils.equals(event.text, AppSettings.getRcChannelId());
        // A resumed fragment always refreshes; a merely attached one refreshes only when the event
        // names its channel.
        if (isResumed() || (isAttached() && isCurrentChannel)) {
            releasePlayer();
            if (currentHolder != null) {
                currentHolder.release();
                currentHolder = null;
            }
            // autoRefresh triggers the OnRefreshListener above, so the reload runs with loadType 1
            // after the list is scrolled to the top.
            binding.recyclerView.scrollToPosition(0);
            binding.refreshLayout.autoRefresh();
        }
    }

    @Subscribe
    public void onVideoDataChanged(VideoEvent event) {
        // Updates from a VideoEvent apply only to the playing row; with currentPosition at -1 they
        // are ignored.
        if (currentPosition > -1) {
            Video video = event.video;
            titleView.setTitle(video.title);
            coverView.setCover(video.coverUrl);
            adapter.updateItem(currentPosition, video);
            if (currentHolder != null) {
                currentHolder.bind(video, currentPosition);
            }
        }
    }

    /**
     * Without insertHot, or with an empty list, the items are shown unchanged.
     */
    private void processVideos(@NonNull List<Video> items) {
        if (!insertHot || items.isEmpty()) {
            showVideos(items);
            return;
        }
        // Works on a copy so the shuffle does not reorder the caller's list.
        List<Video> newList = new ArrayList<>(items);
        if (AppSettings.isAdEnabled()) {
            int size = newList.size();
            Collections.shuffle(newList); // 把所有视频乱序
            // Example: 10 items with a ratio of 0.3 give maxCount 3; a ratio above 1 is capped at
            // the list size.
            int maxCount = Math.min((int) (size * AppSettings.getVideoOpenAdRatio()), size);
            int i = 0;
            for (Video video : newList) {
                // Because of short-circuit evaluation, videos with the category tag are skipped
                // without counting, so the first maxCount untagged videos after the shuffle become
                // TYPE_LIVE.
                if (video.hasCategoryTag40() || ++i > maxCount) {
                    continue;
                }
                video.setType(Video.TYPE_LIVE);
            }
        }
        // Hands the list to HotVideoCache with showVideos as the callback, so rows are added only
        // when that call reports back.
        HotVideoCache.prepareVideoFeed(newList, this::showVideos);
    }

    /**
     * Ends both the refresh and load-more spinners, since this method serves every load path,
     * including failures that arrive as an empty list.
     */
    private void showVideos(@NonNull List<Video> data) {
        if (!isAttached()) {
            return;
        }
        if (!data.isEmpty()) {
            // The count shown is the number of videos received, before ad rows are inserted by
            // HomeHelper.
            showRefreshCount(data.size());
            List<Video> adItems = HomeHelper.insertVideoAds(data);
            adapter.addItems(adItems);
        }
        updateEmptyView();
        binding.refreshLayout.finishRefresh();
        binding.refreshLayout.finishLoadMore();
        binding.loadingText.setVisibility(View.GONE);
        binding.loadingText.stopAnimation();
    }

    /**
     * Keeps at most one empty view: any old one is removed first, and a new retry view is added
     * only if the adapter has no items at all.
     */
    private void updateEmptyView() {
        EmptyView oldView = emptyView;
        if (oldView != null) {
            binding.container.removeView(oldView);
            emptyView = null;
        }
        if (adapter.getItemCount() == 0) {
            emptyView = new EmptyView(getActivity());
            emptyView.setText(getString(R.string.tap_to_retry));
            emptyView.setOnClickListener(this::removeEmptyView);
            binding.container.addView(emptyView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        }
    }

    /**
     * The tip starts 30 dp above its place, slides down, and after its end action waits 1000 ms
     * and slides back up before being hidden.
     */
    private void showRefreshCount(int count) {
        binding.refreshTip.setText(getString(R.string.refresh_text, "" + count));
        int dipToPx = DisplayUtils.dipToPx(30.0F);
        binding.refreshTip.setTranslationY(-dipToPx);
        binding.refreshTip.animate().setStartDelay(0).translationY(0)
                .withStartAction(this::showRefreshTip)
                .withEndAction(() -> hideRefreshTipDelayed(dipToPx)).start();
    }

    private void showRefreshTip() {
        binding.refreshTip.setVisibility(View.VISIBLE);
    }

    /**
     * The end action can run after the view is gone, so the binding is used only while attached.
     */
    private void hideRefreshTipDelayed(int dipToPx) {
        if (!isAttached()) {
            return;
        }
        binding.refreshTip.animate().setStartDelay(1000).translationY(-dipToPx)
                .withEndAction(this::hideRefreshTip).start();
    }

    private void hideRefreshTip() {
        if (isAttached()) {
            binding.refreshTip.setVisibility(View.GONE);
        }
    }

    /**
     * Saves into the public Downloads folder under a subfolder named after the app string; the
     * file name uses the absolute hash of the URL, so the same URL always gets the same name.
     */
    private void downloadVideo(final Video video) {
        final DownloadNotifier downloadNotifier = new DownloadNotifier(App.getInstance().getApplicationContext());
        downloadNotifier.buildNotification();
        String downloadPath = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS)
                .getAbsolutePath() + File.separator + App.getInstance().getString(com.qq.e.R.string.app_name);
        String filename = String.format("%s_%s.mp4", App.getInstance().getString(com.qq.e.R.string.app_name),
                Math.abs(video.fileUrl.hashCode()));
        DownloadTask.Builder builder = new DownloadTask.Builder(video.fileUrl, downloadPath, filename);
        // Progress callbacks to the notifier are limited to one per 100 ms.
        builder.setMinIntervalMillisCallbackProcess(100);
        DownloadTask downloadTask = builder.build();
        downloadNotifier.setCompletionAction(() -> onDownloadFinished(video, downloadPath, filename));
        downloadTask.enqueue(downloadNotifier);
        showMessage(App.getInstance().getString(R.string.video_download_start_tip), Toast.LENGTH_LONG);
    }

    /**
     * Stores the local file path in shareUrl before saving the download record, then broadcasts a
     * media scan so the file appears in media apps.
     */
    private void onDownloadFinished(Video video, String downloadPath, String filename) {
        video.shareUrl = downloadPath + File.separator + filename; // 更新视频下载本地路径.
        VideoDao.saveDownload(video);
        ToastUtils.showToastWithDuration(App.getInstance().getString(R.string.video_download_end_tip, video.shareUrl), Toast.LENGTH_LONG);
        App.getInstance().sendBroadcast(new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, Uri.parse("file://" + video.shareUrl)));
    }

    /**
     * On an ad error only the row's loading indicator is hidden and the video stays locked; on
     * completion the reward action runs 500 ms later.
     */
    private void showUnlockAd(Runnable onRewarded) {
        showTip(getString(R.string.video_unlock_prompt));
        AdHelper.showAd(getActivity(), "AD_SLOT_ID_PLACEHOLDER", new com.milavia.ad.sdk.AdShowListener() {
            @Override
            public void onAdError(String sid) {
                super.onAdError(sid);
                if (VideoListFragment.this.currentHolder != null) {
                    VideoListFragment.this.currentHolder.itemControl.hideLoading();
                }
            }

            @Override
            public void onAdComplete(String sid) {
                super.onAdComplete(sid);
                if (onRewarded != null) {
                    ThreadUtils.postDelayed(onRewarded, 500);
                }
            }
        });
    }

    /**
     * Plays a related video in the row that just finished. A locked video is sent through
     * onItemPlayNow, which shows the unlock ad first.
     */
    private void playFromList(Video item) {
        titleView.setTitle(item.title);
        coverView.setCover(item.coverUrl);
        adapter.updateItem(currentPosition, item);
        if (item.isLocked()) {
            // The position is copied before releasePlayer, because releasePlayer resets
            // currentPosition to -1.
            int position = currentPosition;
            releasePlayer();
            if (currentHolder != null) {
                currentHolder.bind(item, position);
            }
            onItemPlayNow(item, position);
            return;
        }
        if (currentHolder != null) {
            currentHolder.bind(item, currentPosition);
        }
        // A known URL starts at once; otherwise the URL is fetched, and the result is dropped if
        // the fragment is no longer resumed by then.
        if (!TextUtils.isEmpty(item.fileUrl)) {
            player.reset();
            player.setUrl(item.fileUrl);
            player.start();
            VideoDao.saveHistory(item);
            onPlayStarted(item);
            return;
        }
        SignedApi.fetchFirstById(item.videoId, url -> {
            if (!isResumed()) {
                return;
            }
            item.fileUrl = url;
            player.reset();
            player.setUrl(item.fileUrl);
            player.start();
            VideoDao.saveHistory(item);
            onPlayStarted(item);
        });
    }

    /**
     * Returns early with no URL, or when the same row is already playing. Any other playing row is
     * released first.
     */
    protected void startPlay(Video item, int position) {
        if (TextUtils.isEmpty(item.fileUrl)) {
            LogUtils.printDebug("VideoList", "startPlay return , playUrl is empty");
            return;
        }
        if (currentPosition == position && player.isPlaying()) {
            LogUtils.printDebug("VideoList", "startPlay return , mCurPos == position , and is Playing");
            return;
        }
        if (currentPosition != -1) {
            LogUtils.printDebug("VideoList", "startPlay release old");
            releasePlayer();
        }
        VideoDao.saveHistory(item); // 记录观看记录
        // The previous video's related list is discarded before the new request, so onComplete
        // only chains videos related to this one.
        relatedVideos.clear();
        SignedApi.fetchVideosById(item.videoId, list -> addRelatedVideos(list));
        RecyclerView.ViewHolder holder = binding.recyclerView.findViewHolderForAdapterPosition(position);
        // The row must be laid out on screen to host the player; if it is not, nothing is attached
        // and currentPosition is not set.
        if (!(holder instanceof VideoAdapter.ViewHolder)) {
            return;
        }
        currentHolder = (VideoAdapter.ViewHolder) holder;
        currentHolder.recycle();
        controller.reset();
        controller.attachControl(currentHolder.itemControl, true);

        // Detached first because a view can have only one parent, and addView would throw if the
        // player were still in the previous row.
        HomeHelper.detachFromParent(player);
        player.setVideoController(controller);
        currentHolder.container.addView(player, new FrameLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        player.prepare();
        player.setPlayerListener(this);
        titleView.setTitle(item.title);
        coverView.setCover(item.coverUrl);
        player.setUrl(item.fileUrl);
        controller.setStartExtraNeed(item.isLive());
        // A URL fetched asynchronously can arrive after a pause; the player is then set up in the
        // row but not started, and play stats are not recorded.
        if (isResumed()) {
            player.start();
            onPlayStarted(item);
        }
        currentPosition = position;
        // Recorded even when playback was not started, so later restore and unlock calls find this
        // row.
        adapter.setPlayingPosition(position);
    }

    /**
     * Hook called each time playback begins; the default only counts the play.
     */
    protected void onPlayStarted(Video video) {
        PlayStats.recordPlay();
    }

    private void addRelatedVideos(List<Video> list) {
        relatedVideos.addAll(list);
    }

    /**
     * Exits full screen and forces portrait before resetting, so the row layout returns to normal;
     * it then detaches the player and marks nothing as playing, with -1 here and -2 in the
     * adapter.
     */
    private void releasePlayer() {
        if (player.isFullScreen()) {
            player.exitFullScreen();
        }
        if (isAutoPlayEnabled() && getActivity() != null &&
                getActivity().getRequestedOrientation() != ActivityInfo.SCREEN_ORIENTATION_PORTRAIT) {
            // 恢复竖屏方向
            getActivity().setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        }
        player.reset();
        HomeHelper.detachFromParent(player);
        currentPosition = -1;
        adapter.setPlayingPosition(-2);
    }

    /**
     * SignedApi.buildRequest turns the parameters into a pair whose first element goes as the map
     * argument and whose second goes as the request body.
     */
    private void requestVideos() {
        Map<String, Object> params = new HashMap<>();
        params.put("channel_id", channelId);
        params.put("load_type", loadType);
        Pair pair = SignedApi.buildRequest(params);
        SignedApi.enqueue(SignedApi.getService().postVideoList((Map) pair.first, (RequestBody) pair.second),
                new ResultCallback<List<Video>>() {
            @Override
            public void onError(@Nullable Throwable throwable, boolean isParseError) {
                if (!isAttached()) {
                    return;
                }
                // Failures are shown as an empty result, which ends the spinners and shows the
                // retry view only if the adapter is already empty.
                processVideos(new ArrayList<>());
            }

            @Override
            public void onSuccess(@Nullable List<Video> data) {
                if (!isAttached()) {
                    return;
                }
                List<Video> newList = new ArrayList<>();
                if (data != null && !data.isEmpty()) {
                    // The adapter is cleared only when new data actually arrived, so an empty
                    // refresh keeps the old rows on screen.
                    if (loadType != 0) {
                        adapter.clearAll();
                    }
                    newList.addAll(data);
                    // 去掉空实体
                    newList.removeAll(Collections.singletonList(null));
                }
                processVideos(newList);
            }
        });
    }

    @Override
    public void onComplete() {
        // Plays the next related video if any remain; otherwise stops and returns the row to its
        // idle view.
        LogUtils.print("relations size is " + relatedVideos.size());
        if (!relatedVideos.isEmpty()) {
            playFromList(relatedVideos.remove(0));
        } else {
            releasePlayer();
            if (currentHolder != null) {
                currentHolder.release();
            }
        }
    }

    @Override
    public void onItemPlayNow(Video video, int position) {
        video.setChannelId(channelId);
        if (position != currentPosition) {
            if (currentHolder != null) {
                currentHolder.release();
            }
        }
        Runnable runnable = () -> loadAndPlay(video, position);
        RecyclerView.ViewHolder holder = binding.recyclerView.findViewHolderForAdapterPosition(position);
        if (holder instanceof VideoAdapter.ViewHolder) {
            currentHolder = (VideoAdapter.ViewHolder) holder;
            currentHolder.itemControl.showLoading();
        }
        // 需要解锁的视频先展示广告
        if (video.isLocked()) {
            showUnlockAd(runnable);
        } else {
            runnable.run();
        }
    }

    /**
     * A locked video is unlocked only after its ad completes and the adapter row is refreshed, so
     * the lock badge disappears before playback begins.
     */
    private void loadAndPlay(Video video, int position) {
        if (video.isLocked()) {
            video.unlock();
            adapter.updateItem(position, video);
        }
        if (!TextUtils.isEmpty(video.fileUrl)) {
            startPlay(video, position);
        } else {
            // With no URL yet, it is fetched by video id and playback continues in
            // onPlayUrlLoaded.
            SignedApi.fetchFirstById(video.videoId, url -> onPlayUrlLoaded(video, position, url));
        }
    }

    /**
     * Stores the fetched URL on the video and in the adapter so a later replay of this row skips
     * the fetch.
     */
    private void onPlayUrlLoaded(Video video, int position, String url) {
        video.fileUrl = url;
        adapter.updateItem(position, video);
        startPlay(video, position);
    }

    @Override
    public void onPlayerStateChanged(int playerState) {
        LogUtils.printDebug("VideoList", "playerState = " + playerState);
        // Full screen sets the flag, and the normal state while flagged triggers the restore.
        // The 200 ms delay lets the player settle before it is reattached to the row.
        if (playerState == VideoPlayer.PLAYER_FULL_SCREEN) {
            fullScreen = true;
        }
        if (fullScreen && playerState == VideoPlayer.PLAYER_NORMAL) {
            ThreadUtils.postDelayed(this::restoreAfterFullScreen, 200);
        }
    }

    /**
     * Runs 200 ms after the player returns to normal size; the flag is cleared only after the
     * restore, so detach events in between are still ignored.
     */
    private void restoreAfterFullScreen() {
        restoreVideoView();
        fullScreen = false;
    }

    /**
     * Play state changes need no handling here; only the full-screen transitions above are used.
     */
    @Override
    public void onPlayStateChanged(int playState) {
    }

    @Override
    public void onItemClick(Video video, int position) {
        video.setChannelId(channelId);
        if (!isAutoPlayEnabled()) {
            return;
        }
        if (video.isLocked()) {
            onItemPlayNow(video, position);
            return;
        }
        // Set before launching so the coming onPause keeps the player alive.
        returningFromDetail = true;
        boolean samePosition;
        if (currentPosition == position) {
            samePosition = true;
        } else {
            releasePlayer();
            controller.setPlayState(VideoPlayer.STATE_IDLE);
            currentPosition = position;
            samePosition = false;
        }
        RecyclerView.ViewHolder holder = binding.recyclerView.findViewHolderForAdapterPosition(position);
        if (holder instanceof VideoAdapter.ViewHolder) {
            currentHolder = (VideoAdapter.ViewHolder) holder;
            // 记录播放区域在窗口中的位置和尺寸，供详情页过渡使用
            ViewMoveAnimator.Point2 bounds = new ViewMoveAnimator.Point2();
            int[] location = new int[2];
            currentHolder.container.getLocationInWindow(location);
            bounds.setX(location[0]);
            bounds.setY(location[1]);
            bounds.setWidth(currentHolder.container.getMeasuredWidth());
            bounds.setHeight(currentHolder.container.getMeasuredHeight());
            // Videos that HomeHelper marks as home videos open the other detail screen, which is
            // given only the video.
            if (HomeHelper.isHomeVideo(video)) {
                VideoDetailActivity.start(getActivity(), video);
            } else {
                HaoTuVideoDetailActivity.start(getActivity(), video, bounds, samePosition, false);
            }
        }
    }

    @Override
    public void onDownloadClick(View view, Video video, int position) {
        if (video.isLocked()) {
            ToastUtils.showToast(R.string.unlock_tip);
            onItemPlayNow(video, position);
            return;
        }
        // Wrapped in a Runnable so the same work can run now or after the permission grant in
        // onRequestPermissionsResult.
        pendingPermissionAction = new Runnable() {
            private void onUrlLoaded(Video target, String url) {
                target.fileUrl = url;
                downloadVideo(target);
            }

            @Override
            public void run() {
                // The ad is shown with no listener, so the download does not wait for the ad to
                // finish.
                AdHelper.showAd(getActivity(), "AD_SLOT_ID_PLACEHOLDER", null);
                if (TextUtils.isEmpty(video.fileUrl)) {
                    Video target = video;
                    SignedApi.fetchFirstById(target.videoId, url -> onUrlLoaded(target, url));
                } else {
                    downloadVideo(video);
                }
            }
        };
        // With the storage permission already held the download starts immediately; otherwise it
        // is requested with code 100.
        if (ContextCompat.checkSelfPermission(getActivity(), "android.permission.WRITE_EXTERNAL_STORAGE")
                == PackageManager.PERMISSION_GRANTED) {
            pendingPermissionAction.run();
        } else {
            requestPermissions(new String[]{"android.permission.WRITE_EXTERNAL_STORAGE"}, 100);
        }
    }

    @Override
    public String getPageName() {
        // Recommend-feed instances report a fixed page name; channel instances append their
        // channel id.
        return insertHot ? "home_recommend" : "haotu_video_channel_" + channelId;
    }

    @Override
    public void onUnlockClick() {
        int position = currentPosition;
        if (position != -1) {
            Video video = adapter.getItem(position);
            if (video != null) {
                onItemPlayNow(video, currentPosition);
            }
        }
    }

    /**
     * Tapping the retry view removes it and triggers a pull-refresh, which reloads with loadType
     * 1.
     */
    private void removeEmptyView(View v) {
        binding.container.removeView(emptyView);
        emptyView = null;
        binding.refreshLayout.autoRefresh();
    }


    /**
     * Takes the shared player back from PlayerFactory and returns it to the row at
     * currentPosition. When it is no longer playing, the row is instead reset through an item
     * update with the "prepare" payload.
     */
    private void restoreVideoView() {
        LogUtils.printDebug("VideoList", "restoreVideoView");
        player = PlayerFactory.getInstance().get("video");
        if (player == null) {
            return;
        }
        if (!player.isPlaying()) {
            player.reset();
            HomeHelper.detachFromParent(player);
            adapter.setPlayingPosition(-2);
            adapter.notifyItemChanged(currentPosition, "prepare");
            return;
        }
        View item = layoutManager.findViewByPosition(currentPosition);
        // The row view must be on screen and carry its ViewHolder as a tag; otherwise the player
        // is left where it is.
        if (item == null || item.getTag() == null) {
            return;
        }
        currentHolder = (VideoAdapter.ViewHolder) item.getTag();
        currentHolder.recycle();
        HomeHelper.detachFromParent(player);
        player.setVideoController(controller);
        currentHolder.container.addView(player, new FrameLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        controller.reset();
        controller.attachControl(currentHolder.itemControl, true);
        // The controller is synced to the player's current play and size states so the overlays
        // match what is already on screen.
        controller.setPlayState(player.getCurrentPlayState());
        controller.setPlayerState(player.getCurrentPlayerState());
        player.prepare();
        player.setPlayerListener(this);
        player.attachView();
        adapter.setPlayingPosition(currentPosition);

        // From onResume the flag is still true at this point, so a return from the detail page
        // counts as a play; a full-screen restore does not.
        if (returningFromDetail && player.isPlaying()) {
            onPlayStarted(adapter.getItem(currentPosition));
        }
    }
}
