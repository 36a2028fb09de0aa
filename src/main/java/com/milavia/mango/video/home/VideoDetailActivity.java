/*
 * Runs the detail page around one player. The player is either created here or taken from
 * PlayerFactory's "video" instance and moved into this page's container. play() is the single
 * entry for switching videos: it rebinds the header and counts, restarts the player with the new
 * file, and records the play. It runs first from onCreate, then on list taps and on the end
 * screen's next action. The list below pages through the backend feed using a page number the
 * server returns, and count changes arrive through EventBus, which this page subscribes to.
 */
package com.milavia.mango.video.home;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.hnzht.video.niuniu.R;
import com.milavia.mango.video.base.BaseActivity;
import com.milavia.mango.video.databinding.ActivityVideoDetailBinding;
import com.milavia.mango.video.db.VideoDao;
import com.milavia.mango.video.dialog.CommentDialogFragment;
import com.milavia.mango.video.dialog.CommentInputDialog;
import com.milavia.mango.video.entity.CommentVideo;
import com.milavia.mango.video.entity.Video;
import com.milavia.mango.video.entity.VideoPage;
import com.milavia.mango.video.helper.VideoActions;
import com.milavia.mango.video.helper.ViewMoveAnimator;
import com.milavia.mango.video.helper.WeChatHelper;
import com.milavia.mango.video.m.AdHelper;
import com.milavia.mango.video.net.ApiClient;
import com.milavia.mango.video.net.AppSettings;
import com.milavia.mango.video.net.ResultCallback;
import com.milavia.mango.video.o.VideoEvent;
import com.milavia.mango.video.player.custom.ui.CompleteView;
import com.milavia.mango.video.player.custom.ui.ControlView;
import com.milavia.mango.video.player.custom.ui.PlayerControlLayout;
import com.milavia.mango.video.player.custom.ui.PrepareView;
import com.milavia.mango.video.player.custom.ui.TitleView;
import com.milavia.mango.video.s.PositionCallback;
import com.milavia.mango.video.util.DisplayUtils;
import com.milavia.mango.video.util.HomeHelper;
import com.milavia.mango.video.util.ImageLoader;
import com.milavia.mango.video.videoplayer.core.PlayerFactory;
import com.milavia.mango.video.videoplayer.core.VideoPlayer;
import com.milavia.mango.video.view.f.NoMoreDataFooter;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import java.util.ArrayList;
import java.util.List;

/**
 * The detail page of one of the backend's videos: the player on top, then its title, author and
 * plays, more videos from the feed below (a tap plays one here), and like, comments and download
 * in the bottom bar.
 */
public class VideoDetailActivity extends BaseActivity implements PositionCallback<Video>, CompleteView.OnCompleteListener {

    private ActivityVideoDetailBinding binding;
    private VideoPlayer player;
    private PrepareView prepareView;
    private TitleView titleView;
    private VideoAdapter adapter;
    /**
     * The video on show. play() replaces it, and likes, comments, download and the feed filter all
     * read it.
     */
    private Video video;
    /**
     * The feed page to request next. Each successful answer replaces it with its nextPageIndex.
     */
    private int page = 1;

    public static void start(Context context, Video video) {
        // Without is_new, onCreate treats it as true and builds a fresh player.
        context.startActivity(new Intent(context, VideoDetailActivity.class).putExtra("data", video));
    }

    /**
     * The list pages' form: attr is where the list showed the video, isShare whether it is playing
     * there, isNew whether the page takes a player of its own rather than the list's "video" player.
     */
    public static void start(Activity activity, Video video, ViewMoveAnimator.Point2 attr, boolean isShare, boolean isNew) {
        activity.startActivity(new Intent(activity, VideoDetailActivity.class)
                .putExtra("data", video).putExtra("is_new", isNew));
    }

    /**
     * Opened from one of the user's comments: the comment sheet opens over the video.
     */
    public static void startFromComment(Activity activity, CommentVideo video) {
        // show_comments makes onCreate open the comment sheet right after playback and the first
        // feed request have started.
        activity.startActivity(new Intent(activity, VideoDetailActivity.class)
                .putExtra("data", video).putExtra("show_comments", true));
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        // Keeps the screen on while this window is shown.
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        super.onCreate(savedInstanceState);
        binding = ActivityVideoDetailBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        video = (Video) getIntent().getSerializableExtra("data");

        // A missing is_new counts as true, so only the list form can borrow the shared player.
        player = getIntent().getBooleanExtra("is_new", true) ? new VideoPlayer<>(this)
                : PlayerFactory.getInstance().createPlayer("video");
        // A view can have only one parent. The shared player may still sit in a list row, and
        // adding it here without detaching it first would throw.
        HomeHelper.detachFromParent(player);
        binding.playerContainer.addView(player, new FrameLayout.LayoutParams(
                FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT));
        // The controller stacks the cover with its play button, the title bar, the playback
        // controls and the end screen, whose listener is this page.
        PlayerControlLayout controller = new PlayerControlLayout(this);
        prepareView = new PrepareView(this);
        prepareView.setup();
        controller.addControlComponent(prepareView);
        titleView = new TitleView(this);
        controller.addControlComponent(titleView);
        controller.addControlComponent(new ControlView(this));
        CompleteView completeView = new CompleteView(this);
        completeView.setOnCompleteListener(this);
        controller.addControlComponent(completeView);
        player.setVideoController(controller);
        player.initialize();

        binding.recyclerView.setLayoutManager(new LinearLayoutManager(this));
        adapter = new VideoAdapter(this);
        // Taps on a list row come back as onItemSelected.
        adapter.setClickListener(this);
        binding.recyclerView.setAdapter(adapter);
        binding.refreshLayout.setRefreshFooter(new NoMoreDataFooter(this));
        binding.refreshLayout.setEnableRefresh(false);
        // Only loading more is offered; each pull fetches the next feed page.
        binding.refreshLayout.setOnLoadMoreListener(refreshLayout -> loadRecommendations());

        binding.back.setOnClickListener(v -> onBackPressed());
        binding.like.setOnClickListener(v -> onLikeClick());
        binding.comment.setOnClickListener(v -> showComments());
        binding.inputHint.setOnClickListener(v -> {
            if (WeChatHelper.requireLogin(this)) {
                // A posted comment bumps the local count and broadcasts the video. The broadcast
                // reaches onVideoDataChanged here and any other subscriber.
                new CommentInputDialog(this, video, null, 1, comment -> {
                    video.incrementCommentNum();
                    EventBus.getDefault().post(new VideoEvent(video));
                }).show();
            }
        });
        binding.download.setOnClickListener(v -> download());

        play(video);
        loadRecommendations();
        if (getIntent().getBooleanExtra("show_comments", false)) {
            showComments();
        }
    }

    @Override
    protected boolean useEventBus() {
        return true;
    }

    private void play(Video video) {
        this.video = video;
        binding.title.setText(video.title);
        ImageLoader.loadImage(binding.avatar, video.getAuthorAvatar(), DisplayUtils.dipToPx(30), DisplayUtils.dipToPx(30));
        binding.author.setText(video.getAuthorName());
        binding.time.setText(getString(R.string.play_num, HomeHelper.formatCount(video.views)));
        bindCounts();
        prepareView.setCover(video.coverUrl);
        prepareView.setTitle(video.title);
        titleView.setTitle(video.title);
        // Stops whatever was playing before the new address is set and started.
        player.stop();
        player.setUrl(video.fileUrl);
        player.start();
        // Every video shown here, including ones picked from the list below, is passed to
        // VideoDao.recordPlay.
        VideoDao.recordPlay(video);
    }

    private void bindCounts() {
        // Redraws the like count, the like icon and the comment count from the current video. The
        // icon is filled or empty depending on isLiked().
        binding.like.setText(HomeHelper.formatCount(video.praiseNum));
        binding.like.setCompoundDrawablesWithIntrinsicBounds(0,
                video.isLiked() ? R.drawable.ic_comment_like : R.drawable.ic_comment_un_like, 0, 0);
        binding.comment.setText(HomeHelper.formatCount(video.commentNum));
    }

    private void onLikeClick() {
        // When requireLogin returns false, the like is not toggled.
        if (!WeChatHelper.requireLogin(this)) {
            return;
        }
        VideoActions.toggleLike(video);
        // The bar is redrawn from the video straight after toggling.
        bindCounts();
    }

    /**
     * The sheet covers the page below the player.
     */
    private void showComments() {
        CommentDialogFragment.newInstance(video, binding.content.getHeight()).showDialog(this);
    }

    private void download() {
        // Without write-storage permission, it asks with request code 100 and stops. When the
        // permission is granted, the result handler calls download() again.
        if (ContextCompat.checkSelfPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
            ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, 100);
            return;
        }
        // The end toast comes from the callback with the saved path, and only while the page is
        // still open. The start toast below shows at once.
        VideoActions.downloadVideo(video, path -> {
            if (!isPageInvalid()) {
                showToastWithDuration(getString(R.string.video_download_end_tip, path), Toast.LENGTH_LONG);
            }
        });
        showToastWithDuration(getString(R.string.video_download_start_tip), Toast.LENGTH_LONG);
        // An ad is shown each time a download starts.
        AdHelper.showAd(this, "6041001932-2075263971", null);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Only the first result is checked, since exactly one permission was asked for.
        if (requestCode == 100 && grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
            download();
        } else {
            showToast(getString(R.string.please_agree_storage));
        }
    }

    /**
     * More of the backend's feed, without the video on show; the next page is the one the last
     * answer named.
     */
    private void loadRecommendations() {
        ApiClient.enqueue(ApiClient.getApi().fetchVideos(AppSettings.getBeaconId(), page), new ResultCallback<VideoPage>() {
            @Override
            public void onSuccess(@Nullable VideoPage data) {
                if (isPageInvalid()) {
                    return;
                }
                if (data != null && data.materialList != null) {
                    List<Video> videos = new ArrayList<>();
                    for (Video item : data.materialList) {
                        // Filters against the video on show when the answer arrives. If the feed
                        // returns A, B and C while B is playing, only A and C are appended.
                        if (item != null && !TextUtils.equals(item.itemId, video.itemId)) {
                            videos.add(item);
                        }
                    }
                    adapter.appendVideos(videos);
                    // The server names the next page. A null answer or a null list leaves page
                    // unchanged, so the next pull asks for the same page again.
                    page = data.nextPageIndex;
                }
                // The footer is released after every answer, with or without data.
                binding.refreshLayout.finishLoadMore();
            }

            @Override
            public void onError(@Nullable Throwable e, boolean networkError) {
                if (!isPageInvalid()) {
                    binding.refreshLayout.finishLoadMore();
                }
            }
        });
    }

    @Override
    public void onItemSelected(Video video, int position) {
        // The tapped row is not removed from the list, unlike in onPlayNext.
        play(video);
    }

    /**
     * The next video is the first of the list below.
     */
    @Override
    public void onPlayNext() {
        if (adapter.getItemCount() > 0) {
            // Plays the first row, then removes it, so the next completion moves on to what was
            // second. With rows A, B and C, A plays and B becomes first.
            play(adapter.getVideos().get(0));
            adapter.removeVideo(0);
        }
    }

    @Override
    public void onReplay() {
        // Restarts the current video from the player.
        player.replay();
    }

    /**
     * Likes and the comment sheet report the video's new counts.
     */
    @Subscribe
    public void onVideoDataChanged(VideoEvent event) {
        // Only events for the video on show are applied, matched by itemId. Just the comment count
        // is copied before the bar is redrawn.
        if (TextUtils.equals(event.video.itemId, video.itemId)) {
            video.commentNum = event.video.commentNum;
            bindCounts();
        }
    }

    @Override
    public void onBackPressed() {
        // The player gets the back press first; the page closes only when the player does not
        // consume it.
        if (!player.handleBackPressed()) {
            super.onBackPressed();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Playback follows the page: it pauses when the page is hidden and resumes when the page
        // comes back.
        player.resume();
    }

    @Override
    protected void onPause() {
        super.onPause();
        player.pause();
    }

    @Override
    protected void onDestroy() {
        // The player is released before the base class tears down the page.
        player.release();
        super.onDestroy();
    }
}
