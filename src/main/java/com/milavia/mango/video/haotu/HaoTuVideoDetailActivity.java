/*
 * Shows one video in a detail screen with a player, the author's name and avatar, and a paged list
 * of recommended videos below it. onCreate reads the video from the intent and then starts
 * playback in one of two ways. With is_new it builds its own player at once. Otherwise it waits
 * for the first layout pass, takes a player from PlayerFactory and animates the player container
 * from the caller's position before loading recommendations. A video without a file URL gets one
 * from SignedApi before it plays, and a locked video plays only after an ad shown through AdHelper
 * completes. When a video completes, the next one comes from the fetched episodes first and then
 * from the loaded recommendations. A handler loop keeps a bottom native ad bound while the page is
 * valid, and onPause and onDestroy stop it.
 */
package com.milavia.mango.video.haotu;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.util.Log;
import android.util.Pair;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.view.WindowManager;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.milavia.ad.sdk.AdController;
import com.milavia.ad.sdk.AdShowListener;
import com.milavia.ad.sdk.FunNativeAd;
import com.milavia.mango.video.EventReporter;
import com.milavia.mango.video.ad.view.NativeAdView;
import com.milavia.mango.video.m.AdHelper;
import com.milavia.mango.video.ads.NativeAdController;
import com.milavia.mango.video.base.BaseActivity;
import com.milavia.mango.video.databinding.HaotuVideoDetailBinding;
import com.milavia.mango.video.db.VideoDao;
import com.milavia.mango.video.entity.Video;
import com.milavia.mango.video.o.VideoEvent;
import com.milavia.mango.video.haotu.p0.SignedApi;
import com.milavia.mango.video.helper.ViewMoveAnimator;
import com.milavia.mango.video.home.VideoAdapter;
import com.milavia.mango.video.s.PositionCallback;
import com.milavia.mango.video.net.ApiResponse;
import com.milavia.mango.video.net.AppSettings;
import com.milavia.mango.video.net.CallbackUtils;
import com.milavia.mango.video.net.ResultCallback;
import com.milavia.mango.video.player.custom.ui.CompleteView;
import com.milavia.mango.video.player.custom.ui.ControlView;
import com.milavia.mango.video.player.custom.ui.LockView;
import com.milavia.mango.video.player.custom.ui.PlayerControlLayout;
import com.milavia.mango.video.player.custom.ui.PrepareView;
import com.milavia.mango.video.player.custom.ui.TitleView;
import com.milavia.mango.video.player.custom.ui.UnlockOverlay;
import com.milavia.mango.video.splash.SplashAdActivity;
import com.milavia.mango.video.report.PlayStats;
import com.milavia.mango.video.util.DisplayUtils;
import com.milavia.mango.video.util.HomeHelper;
import com.milavia.mango.video.util.ImageLoader;
import com.milavia.mango.video.videoplayer.core.PlayerFactory;
import com.milavia.mango.video.videoplayer.core.VideoPlayer;
import com.milavia.mango.video.view.EmptyView;
import com.milavia.mango.video.view.f.LoadingHeader;
import com.milavia.mango.video.view.f.NoMoreDataFooter;
import com.hnzht.video.niuniu.R;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;

import org.greenrobot.eventbus.EventBus;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.RequestBody;

/**
 * Receives list item clicks through onItemSelected and the complete view's onPlayNext and onReplay
 * callbacks, and registers itself as the unlock overlay's listener.
 */
public class HaoTuVideoDetailActivity extends BaseActivity implements PositionCallback<Video>, CompleteView.OnCompleteListener, UnlockOverlay.UnlockListener {


    private HaotuVideoDetailBinding binding;
    private VideoPlayer player;
    private VideoAdapter adapter;
    /**
     * The video on screen now; switchToVideo and onPlayNext replace it, and a resolved play URL is
     * written into it so a replay needs no second fetch.
     */
    private Video video;
    /**
     * The caller's on-screen geometry for the player; it is the start point of the enter animation
     * and the end point of the exit animation.
     */
    private ViewMoveAnimator.Point2 videoAttr;
    /**
     * Set only in the animated path, so onBackPressed runs the reverse animation only when this is
     * non-null.
     */
    private ViewMoveAnimator.Point2 transitionAttr;
    /**
     * One-based page of recommendations; load-more raises it before the request, and switching
     * video resets it to 1 so the response replaces the list.
     */
    private int page = 1;
    private NativeAdView adView;
    private EmptyView emptyView;
    /**
     * Episodes of the opening video, taken from the head by onPlayNext before any recommendation.
     */
    private List<Video> pendingVideos = new ArrayList<>();
    /**
     * Recommended videos without the entries added for ads and without nulls; page 1 clears it and
     * onPlayNext consumes it after the episodes run out.
     */
    private List<Video> loadedVideos = new ArrayList<>();
    /**
     * True means this activity made its own player and releases it in onDestroy; false means the
     * player came from PlayerFactory and is released in onPause when finishing.
     */
    private boolean isNew = false;
    private PlayerControlLayout videoController;
    private TitleView titleView;
    private PrepareView prepareView;
    private CompleteView completeView;

    /**
     * Built with the looper of the thread that constructs the activity, so adRefresher and its
     * reposts run on that thread.
     */
    private final Handler handler = new Handler();
    /**
     * Polls NativeAdController for an ad, adds the ad view to the container on first success and
     * binds the ad to it. It then reschedules itself after the configured banner interval (an
     * interval of 30 gives 30000 ms), or after one second when no ad is ready, and it stops
     * rescheduling once the page is invalid.
     */
    private final Runnable adRefresher = new Runnable() {
        @Override
        public void run() {
            // Drops any queued copy first, so a direct run from onResume and a pending post never
            // leave two loops running.
            handler.removeCallbacks(this);
            FunNativeAd nativeAd = NativeAdController.getInstance().getNativeAd(HaoTuVideoDetailActivity.this, "YOUR_NATIVE_AD_SID");
            if (nativeAd != null) {
                if (adView == null) {
                    adView = new NativeAdView(HaoTuVideoDetailActivity.this);
                    adView.setVisibility(View.GONE);
                    ConstraintLayout.LayoutParams params = new ConstraintLayout.LayoutParams(
                            ConstraintLayout.LayoutParams.MATCH_PARENT, ConstraintLayout.LayoutParams.WRAP_CONTENT);
                    params.bottomToBottom = ConstraintLayout.LayoutParams.PARENT_ID;
                    params.startToStart = ConstraintLayout.LayoutParams.PARENT_ID;
                    params.endToEnd = ConstraintLayout.LayoutParams.PARENT_ID;
                    // Pixels, not dp, so the gap above the bottom edge changes with screen
                    // density.
                    params.bottomMargin = 60;
                    binding.container.addView(adView, params);
                }

                adView.bindAd(nativeAd, new AdShowListener() {
                    @Override
                    public void onAdShow(String sid, String channel, String pid) {
                        Log.e("", "on show " + nativeAd);
                    }
                });
                // Rescheduling and the list refresh happen only while the page is still valid,
                // which ends the loop after the page is gone.
                if (!isPageInvalid()){
                    handler.postDelayed(this, AppSettings.getVideoBannerInterval() * 1000L);
                    // A new ad is now available, so ad rows that were bound without one are
                    // rebound.
                    refreshVisibleItems();
                }
            } else {
                if (!isPageInvalid()) {
                    handler.postDelayed(this, 1000);
                }
            }
        }
    };

    /**
     * The action runs only when the ad helper calls back through onAdComplete. A call through
     * onAdError shows a failure toast, and the action never runs.
     */
    private void unlockThenRun(@NonNull Runnable action){
        showToast(getString(R.string.video_unlock_prompt));
        AdHelper.showAd(this, "YOUR_UNLOCK_AD_SID", new AdShowListener() {
            @Override
            public void onAdError(String sid) {
                super.onAdError(sid);
                showToast(getString(R.string.video_unlock_failed));
            }

            @Override
            public void onAdComplete(String sid) {
                super.onAdComplete(sid);
                action.run();
            }
        });
    }

    /**
     * Packs the video as a Serializable extra and the geometry as a Parcelable extra; passing (0,
     * 0) when the context is an Activity turns off the system window animation so only the custom
     * move animation is seen.
     */
    public static void start(Context context, Video video, ViewMoveAnimator.Point2 attr, boolean isShare, boolean isNew) {
        Intent starter = new Intent(context, HaoTuVideoDetailActivity.class);
        starter.putExtra("data", video);
        starter.putExtra("video_attr", attr);
        starter.putExtra("share_view", isShare);
        starter.putExtra("is_new", isNew);
        context.startActivity(starter);
        if (context instanceof Activity) {
            ((Activity) context).overridePendingTransition(0, 0);
        }
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        // Set before the window content is created so the screen stays on for the whole time the
        // activity is shown.
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        super.onCreate(savedInstanceState);
        binding = HaotuVideoDetailBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        binding.recyclerView.setLayoutManager(new LinearLayoutManager(this));
        adapter = new VideoAdapter(this);
        adapter.setLabelEnabled(true);
        adapter.setAdLoopEnabled(AppSettings.isVideoDisplayLoopEnabled());
        adapter.setClickListener(this);
        binding.recyclerView.setAdapter(adapter);
        binding.backButton.setOnClickListener(this::onBackClick);
        binding.avatar.setOnClickListener(this::onAuthorClick);
        binding.author.setOnClickListener(this::onAuthorClick);
        binding.refreshLayout.setRefreshHeader(new LoadingHeader(this));
        binding.refreshLayout.setRefreshFooter(new NoMoreDataFooter(this));
        // Only paging is enabled; pull-to-refresh is off.
        binding.refreshLayout.setEnableRefresh(false);
        binding.refreshLayout.setEnableLoadMore(true);
        binding.refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // The page is advanced before the request, and the response handler reads it to
                // choose between replacing and appending.
                page++;
                loadRecommendations();
            }
        });
        video = (Video) getIntent().getSerializableExtra("data");
        videoAttr = getIntent().getParcelableExtra("video_attr");
        // Defaults to true, so a launch without this extra builds its own player and skips the
        // enter animation.
        isNew = getIntent().getBooleanExtra("is_new", true);

        if (isNew) {
            initPlayer();
            resumeOrLoadPlayback();
            binding.content.setAlpha(1);
            loadRecommendations();
        } else {
            // Waits until the player container has been laid out so the animator can move it from
            // the caller's geometry; the listener removes itself so the setup runs once.
            binding.playerContainer.getViewTreeObserver().addOnPreDrawListener(new ViewTreeObserver.OnPreDrawListener() {
                @Override
                public boolean onPreDraw() {
                    binding.playerContainer.getViewTreeObserver().removeOnPreDrawListener(this);
                    initPlayer();
                    resumeOrLoadPlayback();
                    transitionAttr = new ViewMoveAnimator.Point2();
                    transitionAttr.setX(0);
                    transitionAttr.setY(0);
                    // 300 ms move from the caller's position to (0, 0); recommendations load only
                    // when the animation ends.
                    new ViewMoveAnimator(binding.playerContainer, videoAttr, transitionAttr, 300).animate((result) -> {
                        loadRecommendations();
                    });
                    binding.content.animate().alpha(1).start();
                    // Returning false cancels this frame's draw, so the container is not drawn
                    // once at its final place before the animation starts.
                    return false;
                }
            });
        }

        // Episodes are fetched in both paths, and onPlayNext can use them whenever they arrive.
        loadEpisodes(video);
        NativeAdController.getInstance().preload(this, "YOUR_NATIVE_AD_SID");
        String from = getIntent().getStringExtra("from");
        // When a "from" value is present, it is reported and the splash ad screen is opened on top
        // of this one.
        if (!TextUtils.isEmpty(from)){
            EventReporter.report(from);
            SplashAdActivity.start(this);
        }
    }

    private void initPlayer() {
        player = isNew ? new VideoPlayer<>(this) : PlayerFactory.getInstance().createPlayer("video");
        // A View can have only one parent, and a player taken from the factory may still be
        // attached elsewhere, so it is detached before being added here.
        HomeHelper.detachFromParent(player);
        binding.playerContainer.addView(player, new FrameLayout.LayoutParams(
                FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT));
        videoController = new PlayerControlLayout(this);
        prepareView = new PrepareView(this);
        prepareView.setup();
        prepareView.setCover(video.coverUrl);
        prepareView.setTitle(video.title);
        videoController.addControlComponent(prepareView);
        UnlockOverlay unlockOverlay = new UnlockOverlay(this);
        unlockOverlay.setUnlockListener(this);
        videoController.addControlComponent(unlockOverlay);
        titleView = new TitleView(this);
        titleView.setTitle(video.title);
        videoController.addControlComponent(titleView);
        videoController.addControlComponent(new LockView(this));
        videoController.addControlComponent(new ControlView(this));
        completeView = new CompleteView(this);
        completeView.setOnCompleteListener(this);
        videoController.addControlComponent(completeView);
        // The controller must be set before initialize so its components are set up along with the
        // player.
        player.setVideoController(videoController); //设置控制器
        player.initialize(); // 初始化player、videoController
        bindVideoInfo(video);
    }

    private void bindVideoInfo(Video video){
        binding.title.setText(video.title);
        // Loading the avatar and the author name is skipped once the activity is finishing or
        // destroyed; the title and the count line are still set.
        if (!isFinishing() && !isDestroyed()) {
            ImageLoader.loadImage(binding.avatar, video.getAuthorAvatar(),
                    DisplayUtils.dipToPx(30.0F), DisplayUtils.dipToPx(30.0F));
            binding.author.setText(video.getAuthorName());
        }
        // One line holding the formatted view count and the month and day of the creation time.
        binding.time.setText(getString(R.string.play_num_and_time,
                HomeHelper.formatCount(video.views), HomeHelper.formatMonthDay(video.createTime)));
    }

    @Override
    public boolean isImmersive() {
        return true;
    }

    /**
     * Removes the ad view and stops the ad loop; the next onResume runs adRefresher again, which
     * builds a new ad view.
     */
    private void removeAdView(){
        if (adView != null) {
            binding.container.removeView(adView);
            adView = null;
        }
        handler.removeCallbacks(adRefresher);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // In the animated path completeView stays null until the first pre-draw, so onResume can
        // come before it exists.
        if (completeView != null) {
            completeView.restore();
        }
        adRefresher.run();
    }

    private void loadEpisodes(Video video){
        // Cleared before the request so only the current video's episodes are queued.
        pendingVideos.clear();
        SignedApi.fetchEpisodes(video.videoId, this::addPendingVideos);
    }

    private void addPendingVideos(List videos){
        pendingVideos.addAll(videos);
    }

    /**
     * Callback of fetchPlayUrl from prepareAndPlay: stores the URL on the current video, plays it
     * and posts the event.
     */
    private void applyResolvedUrl(String url){
        video.setFileUrl(url);
        playWithUrl(url);
        postVideoEvent();
    }

    /**
     * Runs at the end of the exit animation; the controller is detached first, and the zero
     * transition avoids a second animation after the custom one.
     */
    private void finishWithAnimation(Object result){
        HomeHelper.detachFromParent(videoController);
        videoController = null;
        finish();
        overridePendingTransition(0, 0);
    }

    private void onBackClick(View v) {
        onBackPressed();
    }

    private void onAuthorClick(View view) {
        HaoTuAuthorActivity.start(this, video.getAuthorId(), video.getAuthorName(), video.getAuthorAvatar(), false);
    }

    /**
     * Runs only after the unlock ad completes; the item is marked and its adapter row updated
     * before playback switches to it.
     */
    private void selectAndPlay(Video video, int position){
        video.markDeleted();
        adapter.updateVideo(position, video);
        switchToVideo(video, position);
    }

    /**
     * Writes the resolved URL both into the adapter row at this position and into the current
     * video, so the list and replays both reuse it.
     */
    private void onUrlResolvedAt(int position, String url){
        adapter.setItemProperty(url, position);
        video.setFileUrl(url);
        playWithUrl(url);
        postVideoEvent();
    }

    /**
     * Used by onReplay after a URL fetch; stopping first resets whatever was playing before the
     * new URL is set.
     */
    private void playUrl(String url){
        if (player != null){
            player.stop();
            player.setUrl(url);
            player.start();
        }
    }

    /**
     * Saves the video, marks it when it is locked, then plays its stored URL or fetches one
     * through applyResolvedUrl.
     */
    private void prepareAndPlay(){
        VideoDao.save(video);
        if (video.isLocked()) {
            video.markDeleted();
        }
        if (!TextUtils.isEmpty(video.fileUrl)) {
            playWithUrl(video.fileUrl);
            postVideoEvent();
        } else {
            SignedApi.fetchPlayUrl(video.videoId, this::applyResolvedUrl);
        }
    }

    /**
     * Always goes through unlockThenRun, so the action runs only after the ad completes; the
     * unlocked value is not read.
     */
    private void unlockAndRun(Runnable action, Boolean unlocked) {
        unlockThenRun(action);
    }

    /**
     * Callback for the first URL fetch on opening; no stop is needed since nothing has been set on
     * the player yet.
     */
    private void startPlayback(String url) {
        if (player != null){
            player.setUrl(url);
            player.start();
        }
    }

    /**
     * Posts the current video on the default EventBus after each switch to a playable URL.
     */
    private void postVideoEvent(){
        EventBus.getDefault().post(new VideoEvent(video));
    }

    /**
     * Replaces the current video from a list click. It updates the overlays, plays the stored URL
     * or fetches one, saves the video, rebinds the header and reloads page 1 of recommendations
     * for the new video.
     */
    private void switchToVideo(Video video, int position){
        titleView.setTitle(video.title);
        prepareView.setCover(video.coverUrl);
        this.video = video;
        if (!TextUtils.isEmpty(video.fileUrl)) {
            playWithUrl(video.fileUrl);
            postVideoEvent();
        } else {
            //get url
            SignedApi.fetchPlayUrl(video.videoId, (url) -> {
                onUrlResolvedAt(position, url);
            });
        }
        VideoDao.save(video);
        bindVideoInfo(video);
        page = 1;
        loadRecommendations();
    }

    private void resumeOrLoadPlayback(){
        // With "share_view", the player already holds state, so the controller is synced to it and
        // playback resumes only when it is paused.
        if (getIntent().getBooleanExtra("share_view", false)) {
            if (player != null){
                videoController.setPlayState(player.getCurrentPlayState());
                videoController.setPlayerState(player.getCurrentPlayerState());
                if (player.getCurrentPlayState() == VideoPlayer.STATE_PAUSED){
                    player.start();
                }
            }
        } else if (!TextUtils.isEmpty(video.shareUrl) && new File(video.shareUrl).exists()) {
            if (player != null){
                player.setUrl("file://" + video.shareUrl);
                player.start();
            }
        } else if (TextUtils.isEmpty(video.fileUrl)) {
            // Playback starts in startPlayback once the URL arrives.
            SignedApi.fetchPlayUrl(video.videoId, this::startPlayback);
        } else {
            if (player != null){
                player.setUrl(video.fileUrl); // 设置视频地址
                player.start(); // 开始播放
            }
        }
        player.prepare();

        // The video is saved and one play is counted each time this runs.
        VideoDao.save(video);
        reportPlay(video);
    }

    /**
     * Stops the current playback before setting the new URL, and counts one play even when there
     * is no player.
     */
    private void playWithUrl(String url){
        if (player != null){
            player.stop();
            player.setUrl(url); // 设置视频地址
            player.start(); // 开始播放
        }
        reportPlay(video);
    }

    private void reportPlay(Video video) {
        PlayStats.countPlay();
    }

    private void loadRecommendations(){
        // Request arguments are the video id and page; SignedApi.signParams turns them into a pair
        // of a query map and a request body.
        Map<String, Object> args = new HashMap<>();
        args.put("id", video.videoId);
        args.put("pg", page);
        Pair pair = SignedApi.signParams(args);
        SignedApi.enqueue(SignedApi.getService().getRecommendations((Map) pair.first, (RequestBody) pair.second), new ResultCallback<List<Video>>() {
            @Override
            public void onSuccess(@Nullable List<Video> result) {
                // Drops the response once the page is invalid, so no view of a gone activity is
                // touched.
                if (isPageInvalid()) {
                    return;
                }
                // A null or empty result leaves the list as it is, and the empty state is still
                // checked below.
                if (result != null && !result.isEmpty()){
                    // The adapter receives the list built by insertVideoAdsEverySecond, while
                    // loadedVideos keeps the raw result, so added ad entries never reach
                    // onPlayNext.
                    List<Video> videos = HomeHelper.insertVideoAdsEverySecond(result);
                    if (page == 1) {
                        loadedVideos.clear();
                        adapter.setVideos(videos);
                        binding.recyclerView.scrollToPosition(0);
                    } else {
                        adapter.appendVideos(videos);
                    }
                    loadedVideos.addAll(result);
                    // Removes every null element, not only the first.
                    loadedVideos.removeAll(Collections.singletonList(null));
                }
                updateEmptyState();
                // Ends the load-more footer on both success and error.
                binding.refreshLayout.finishLoadMore();
            }

            @Override
            public void onError(@Nullable Throwable err, boolean isLogicError) {
                if (isPageInvalid()) {
                    return;
                }
                updateEmptyState();
                binding.refreshLayout.finishLoadMore();
            }

            @Override
            public void onResponse(ApiResponse response) {
                // Hands the raw response to CallbackUtils.handleResult together with this
                // callback.
                CallbackUtils.handleResult(this, response);
            }
        });
    }

    /**
     * Removes any earlier empty view first so at most one is attached, then adds one only when the
     * adapter has no rows at all, ad rows included.
     */
    private void updateEmptyState() {
        if (emptyView != null) {
            binding.content.removeView(emptyView);
            emptyView = null;
        }
        if (adapter.getItemCount() == 0) {
            emptyView = new EmptyView(this);
            emptyView.setText(getString(R.string.no_data_now));
            binding.content.addView(emptyView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        }
    }

    /**
     * For visible positions first through last (for example 2 to 5), rebinds only ad rows whose
     * holder reports no ad, so ads already on screen are not replaced.
     */
    private void refreshVisibleItems(){
        RecyclerView.LayoutManager layoutManager = binding.recyclerView.getLayoutManager();
        if (layoutManager instanceof LinearLayoutManager){
            LinearLayoutManager llm = (LinearLayoutManager) layoutManager;
            int first = llm.findFirstVisibleItemPosition();
            int last = llm.findLastVisibleItemPosition();
            if (first > last) return;
            for (int position = first; position <= last; position++) {
                RecyclerView.ViewHolder holder = binding.recyclerView.findViewHolderForAdapterPosition(position);
                if (holder instanceof VideoAdapter.AdViewHolder) {
                    VideoAdapter.AdViewHolder adHolder = (VideoAdapter.AdViewHolder) holder;
                    if (!adHolder.hasAd()) {
                        adapter.notifyItemChanged(position);
                    }
                }
            }
        }
    }

    @Override
    public void onItemSelected(Video video, int position) {
        if (video.isLocked()){
            unlockThenRun(() -> selectAndPlay(video, position));
        } else {
            switchToVideo(video, position);
        }
    }



    @Override
    public void onPlayNext() {
        Video next = null;
        if (!pendingVideos.isEmpty()){
            next = pendingVideos.remove(0);
        } else if (!loadedVideos.isEmpty()){
            next = loadedVideos.remove(0);
        }
        if (next == null){
            if (player != null){
                player.stop();
            }
            return;
        }
        video = next;
        titleView.setTitle(next.title);
        prepareView.setCover(video.coverUrl);
        bindVideoInfo(video);
        Runnable playAction = () -> {
            prepareAndPlay();
        };
        // A locked video stops the current playback, and the prepare view's unlock check then
        // leads to the ad before prepareAndPlay.
        if (video.isLocked()){
            player.stop();
            prepareView.checkUnlock(unlocked -> unlockAndRun(playAction, unlocked));
        } else {
            playAction.run();
        }
    }

    @Override
    public void onReplay() {
        if (TextUtils.isEmpty(video.fileUrl)){
            SignedApi.fetchPlayUrl(video.videoId, this::playUrl);
        } else {
            if (player != null){
                player.stop();
                player.setUrl(video.fileUrl);
                player.start();
            }
        }
    }

    @Override
    public void onBackPressed() {
        // The player gets the first chance to consume the back press.
        if (player != null && player.handleBackPressed()){
            return;
        }
        // Only the animated entry path plays the reverse move; the content is hidden so only the
        // player container is seen moving back.
        if (!isNew && transitionAttr != null && videoAttr != null) {
            binding.content.setVisibility(View.GONE);
            new ViewMoveAnimator(binding.playerContainer, transitionAttr, videoAttr, 300).animate((result) -> {
                finishWithAnimation(result);
            });
        } else {
            super.onBackPressed();
        }
    }

    @Override
    protected void onPause() {
        // A factory player is released here when finishing, before onDestroy, and the field is
        // cleared so the pause step below skips it.
        if (!isNew && isFinishing()) {
            if (player != null) {
                player.release();
                player = null;
            }
        }
        removeAdView();
        super.onPause();
        // A player that is still kept is paused when it is playing and stopped otherwise.
        if (player != null){
            if (player.isPlaying()){
                player.pause();
            } else {
                player.stop();
            }
        }
    }

    @Override
    protected void onDestroy() {
        // Only a player created here is released in onDestroy.
        if (isNew) {
            if (player != null) {
                player.release();
            }
        }
        // Stops the ad loop again and destroys the native ad, in case a repost was queued after
        // onPause.
        handler.removeCallbacks(adRefresher);
        AdController.getInstance().destroyAd("YOUR_NATIVE_AD_SID");
        super.onDestroy();
    }

}
