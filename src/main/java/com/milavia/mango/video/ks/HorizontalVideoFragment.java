/*
 * Shows a pull-to-refresh list of Kuaishou horizontal videos. Data comes on lazy load, refresh and
 * load-more, is prepared through HotVideoCache, gets ads inserted, and is appended to a
 * FeedAdapter. The refreshing flag set by the refresh listener decides whether a non-empty result
 * replaces the list or extends it. SDK items handle their own clicks. Video items open details or
 * start a download, and locked ones first need a rewarded ad to complete. Downloads wait in
 * pendingDownload until the storage permission is granted, then enqueue an OkDownload task whose
 * completion saves the video and triggers a media scan.
 */
package com.milavia.mango.video.ks;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.milavia.ad.sdk.AdShowListener;
import com.milavia.mango.video.AdIds;
import com.milavia.mango.video.App;
import com.milavia.mango.video.EventReporter;
import com.milavia.mango.video.m.AdHelper;
import com.milavia.mango.video.base.BaseFragment;
import com.milavia.mango.video.databinding.HaotuVideoListBinding;
import com.milavia.mango.video.db.VideoDao;
import com.milavia.mango.video.entity.Video;
import com.milavia.mango.video.o.HorizontalRefreshEvent;
import com.milavia.mango.video.home.VideoDetailActivity;
import com.milavia.mango.video.common.DownloadNotifier;
import com.milavia.mango.video.callback.ItemClickCallback;
import com.milavia.mango.video.net.HotVideoCache;
import com.milavia.mango.video.report.Analytics;
import com.milavia.mango.video.util.DisplayUtils;
import com.milavia.mango.video.util.HomeHelper;
import com.milavia.mango.video.util.ThreadUtils;
import com.milavia.mango.video.util.ToastUtils;
import com.milavia.mango.video.view.EmptyView;
import com.milavia.mango.video.view.f.LoadingHeader;
import com.milavia.mango.video.view.f.NoMoreDataFooter;
import com.milavia.report.sdk.FunReportSdk;
import com.hnzht.video.niuniu.R;
import com.kwad.sdk.api.KsAdSDK;
import com.kwad.sdk.api.KsHorizontalVideoModel;
import com.kwad.sdk.api.KsLoadManager;
import com.kwad.sdk.api.KsScene;
import com.liulishuo.okdownload.DownloadTask;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class HorizontalVideoFragment extends BaseFragment implements ItemClickCallback<Object> {
    private HaotuVideoListBinding binding;
    private FeedAdapter adapter;
    private EmptyView emptyView;

    /**
     * Set by onRefresh to true and by onLoadMore to false before each load, then read when data
     * arrives. On lazy load it still holds its last value.
     */
    private boolean refreshing = false;
    /**
     * Holds only the most recent download request; each call to downloadVideo replaces it.
     */
    private Runnable pendingDownload;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Paired with the unregister in onDestroyView so refreshPage receives events only while
        // the view exists.
        EventBus.getDefault().register(this);
        binding = HaotuVideoListBinding.inflate(inflater, container, false);
        return binding.getRoot();
    }

    @Override
    public void onDestroyView() {
        EventBus.getDefault().unregister(this);
        super.onDestroyView();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Only the first result is checked. A denial, or any other request code, shows the storage
        // prompt and leaves pendingDownload set.
        if (requestCode == 100 && grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
            if (pendingDownload != null) {
                pendingDownload.run();
                // Cleared after running so a later grant does not repeat the same download.
                pendingDownload = null;
            }
        } else {
            logMessage(getString(R.string.please_agree_storage));
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        FunReportSdk.b().l("ks_horizontal_data_show");
        Analytics.onEvent("ks_horizontal_data_show");
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        adapter = new FeedAdapter(getActivity());
        // Passing the fragment lifecycle makes ad slots request ads only while this fragment is
        // resumed.
        adapter.setLifecycle(getLifecycle());
        adapter.setItemClickListener(this);
        binding.recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        binding.recyclerView.setAdapter(adapter);
        binding.recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                // Both dragging and settling count as non-idle, so one fling can report twice.
                if (newState != RecyclerView.SCROLL_STATE_IDLE) {
                    EventReporter.report("ks_video_feed_scroll");
                }
            }
        });

        binding.refreshLayout.setRefreshHeader(new LoadingHeader(getActivity()));
        binding.refreshLayout.setRefreshFooter(new NoMoreDataFooter(getActivity()));
        binding.refreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                refreshing = true;
                loadHorizontalVideos();
            }

            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                refreshing = false;
                loadHorizontalVideos();
            }
        });
    }

    private void loadHorizontalVideos() {
        // Without a load manager the empty list still goes through renderList, which ends the
        // spinners and shows the empty view if nothing is loaded.
        if (KsAdSDK.getLoadManager() == null) {
            showFeedList(new ArrayList<>());
            return;
        }
        KsScene scene = new KsScene.Builder(AdIds.PRIMARY_AD_ID).build();
        KsAdSDK.getLoadManager().loadHorizontalVideoData(scene, new KsLoadManager.KsHorizontalVideoDataListener() {
            @Override
            public void onError(int code, String msg) {
                // The SDK answers asynchronously, so the result is dropped once the fragment is
                // gone.
                if (!isFragmentAlive()) return;
                showFeedList(new ArrayList<>());
            }

            @Override
            public void onKsHorizontalVideoDataLoad(List<KsHorizontalVideoModel> list) {
                if (!isFragmentAlive()) return;
                List<Object> videos = new ArrayList<>();
                if (list != null && !list.isEmpty()) {
                    // Old items are cleared only after a non-empty refresh result arrives, so a
                    // failed or empty refresh keeps the current feed.
                    if (refreshing) {
                        adapter.clearItems();
                    }
                    videos.addAll(list);
                }
                showFeedList(videos);
            }
        });
    }

    @Subscribe
    public void refreshPage(HorizontalRefreshEvent event) {
        // Events arriving while the fragment is not resumed are ignored. Otherwise the list jumps
        // to the top and autoRefresh triggers onRefresh.
        if (isResumed()) {
            binding.recyclerView.scrollToPosition(0);
            binding.refreshLayout.autoRefresh();
        }
    }

    @Override
    public String getPageName() {
        return "ks_horizontal_data";
    }

    @Override
    public void onItemClick(View view, Object item, int position) {
        // The more button downloads a Video, and a locked one is unlocked through a rewarded ad
        // first. Other item types ignore the button.
        if (view.getId() == R.id.more) {
            if (item instanceof Video) {
                Video downloadItem = (Video) item;
                if (!downloadItem.isLocked()) {
                    downloadVideo(downloadItem);
                } else {
                    unlockThenRun(() -> unlockAndPlay(downloadItem, position));
                }
            }
        } else if (item instanceof KsHorizontalVideoModel) {
            ((KsHorizontalVideoModel) item).handleClick(getActivity());
        } else if (item instanceof Video) {
            Video video = (Video) item;
            if (video.isLocked()) {
                unlockThenRun(() -> unlockAndOpenDetail(video, position));
            } else {
                VideoDetailActivity.start(getActivity(), video);
            }
        }
    }

    private void unlockAndPlay(Video video, int position) {
        // markDeleted plus the "unlock" payload makes FeedAdapter hide only the badge instead of
        // rebinding the row.
        video.markDeleted();
        adapter.notifyItemChanged(position, "unlock");
        downloadVideo(video);
    }

    private void unlockAndOpenDetail(Video video, int position) {
        video.markDeleted();
        adapter.notifyItemChanged(position, "unlock");
        VideoDetailActivity.start(getActivity(), video);
    }

    private void showFeedList(@NonNull List<Object> videos) {
        if (!videos.isEmpty()) {
            // Non-empty lists go through HotVideoCache, which calls renderList back. Empty lists
            // skip it so the spinners still stop.
            HotVideoCache.prepareObjectFeed(videos, this::renderList);
        } else {
            renderList(videos);
        }
    }

    private void renderList(@NonNull List<Object> videos) {
        if (!videos.isEmpty()) {
            // The count is taken before ads are inserted; for example, 10 loaded videos show 10
            // however many ads are added.
            showRefreshTip(videos.size());
            List<Object> withAds = HomeHelper.insertObjectAds(videos);
            adapter.addItems(withAds);
        }
        updateEmptyView();
        // Both are finished because either a refresh or a load-more may be in progress.
        binding.refreshLayout.finishRefresh();
        binding.refreshLayout.finishLoadMore();
        binding.loadingText.setVisibility(View.GONE);
        binding.loadingText.stopAnimation();
    }

    /**
     * After the rewarded ad completes, the callback runs on the main thread 500 ms later. An ad
     * error only shows a failure toast and the callback never runs.
     */
    private void unlockThenRun(Runnable callback) {
        ToastUtils.showToastRes(R.string.video_unlock_prompt);
        AdHelper.showAd(getActivity(), "YOUR_REWARD_VIDEO_SID", new AdShowListener() {
            @Override
            public void onAdError(String adId) {
                super.onAdError(adId);
                ToastUtils.showToastRes(R.string.video_unlock_failed);
            }

            @Override
            public void onAdComplete(String adId) {
                super.onAdComplete(adId);
                if (callback != null) {
                    ThreadUtils.postMainDelayed(callback, 500);
                }
            }
        });
    }

    private void showRefreshTip(int count) {
        // The tip starts 30dp above its place, becomes visible as it slides down, and then starts
        // the delayed slide back up.
        binding.refreshTip.setText(getString(R.string.refresh_text, count + ""));
        int offset = DisplayUtils.dipToPx(30);
        binding.refreshTip.setTranslationY(-offset);
        binding.refreshTip.animate().setStartDelay(0).translationY(0)
                .withStartAction(() -> showRefreshBanner())
                .withEndAction(() -> hideRefreshBannerDelayed(offset))
                .start();
    }

    private void showRefreshBanner() {
        binding.refreshTip.setVisibility(View.VISIBLE);
    }

    private void hideRefreshBannerDelayed(int offset) {
        // The end action runs after the animation finishes, when the view may already be
        // destroyed.
        if (!isFragmentAlive()) return;
        binding.refreshTip.animate().setStartDelay(1000).translationY(-offset)
                .withEndAction(this::hideRefreshBanner)
                .start();
    }

    private void hideRefreshBanner() {
        if (!isFragmentAlive()) return;
        binding.refreshTip.setVisibility(View.GONE);
    }

    private void downloadVideo(Video info) {
        // Kept until the storage permission is granted
        pendingDownload = new Runnable() {
            @Override
            public void run() {
                // The reward ad is shown without a listener, and the download starts right after
                // without waiting for the ad's outcome.
                AdHelper.showAd(getActivity(), "YOUR_REWARD_VIDEO_SID", null);
                startDownload(info);
            }
        };
        if (ContextCompat.checkSelfPermission(getActivity(), Manifest.permission.WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED) {
            pendingDownload.run();
        } else {
            // Code 100 is the one onRequestPermissionsResult checks before running
            // pendingDownload.
            requestPermissions(new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, 100);
        }
    }

    private void startDownload(Video item) {
        DownloadNotifier notifier = new DownloadNotifier(App.getInstance().getApplicationContext());
        notifier.buildNotification();

        // Files go to a folder named after the app inside the public Downloads directory. The same
        // URL always gives the same file name.
        String path = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS).getAbsolutePath() + File.separator + App.getInstance().getString(com.qq.e.R.string.app_name);
        // The name uses the absolute hash of the URL. Math.abs(Integer.MIN_VALUE) stays negative,
        // so that one hash keeps its minus sign.
        String fileName = String.format("%s_%s.mp4", App.getInstance().getString(com.qq.e.R.string.app_name), Math.abs(item.fileUrl.hashCode()));
        DownloadTask task = new DownloadTask.Builder(item.fileUrl, path, fileName)
                .setMinIntervalMillisCallbackProcess(100)
                .build();

        // The completion action is set before enqueueing so it is in place however soon the task
        // finishes.
        notifier.setCompletionAction(() -> onDownloadComplete(item, path, fileName));
        task.enqueue(notifier);

        logMessageLevel(getString(R.string.video_download_start_tip), Toast.LENGTH_LONG);
    }

    private void onDownloadComplete(Video item, String path, String fileName) {
        // shareUrl is overwritten with the local file path before saving, and the toast and the
        // media scan both use it.
        item.shareUrl = path + File.separator + fileName;
        VideoDao.saveVideo(item);
        ToastUtils.showToastWithDuration(App.getInstance().getString(R.string.video_download_end_tip, item.shareUrl), Toast.LENGTH_LONG);
        // Asks the media scanner to index the new file so gallery apps can find it.
        App.getInstance().sendBroadcast(new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, Uri.parse("file://" + item.shareUrl)));
    }

    private void updateEmptyView() {
        // Any old empty view is removed first, so at most one is ever attached.
        if (emptyView != null) {
            binding.container.removeView(emptyView);
            emptyView = null;
        }
        // The empty view appears only when the adapter holds nothing, including ad rows.
        if (adapter.getItemCount() == 0) {
            emptyView = new EmptyView(getActivity());
            emptyView.setText(getString(R.string.tap_to_retry));
            emptyView.setOnClickListener(view -> onEmptyRetry(view));
            binding.container.addView(emptyView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        }
    }

    private void onEmptyRetry(View view) {
        // Removes the empty view before refreshing so it does not cover the loading header.
        binding.container.removeView(emptyView);
        emptyView = null;
        binding.refreshLayout.autoRefresh();
    }

    public static HorizontalVideoFragment newInstance() {
        Bundle args = new Bundle();
        HorizontalVideoFragment fragment = new HorizontalVideoFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected void onLazyLoad() {
        // The first load runs with refreshing false, so its results are appended to the empty
        // adapter.
        loadHorizontalVideos();
    }
}
