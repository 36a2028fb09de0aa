/*
 * Shows a scrolling list of horizontal video items fetched from KsAdSDK's load manager, with ad
 * slots and, optionally, hot videos mixed in. loadData, pull-to-refresh, load-more and the empty
 * view's retry all call requestHorizontalVideos, which hands results to deliverVideos and then
 * showVideos. The refreshing flag, set by the refresh listener, decides whether a non-empty result
 * replaces the adapter's items or extends them. showVideos always ends both refresh states and
 * rebuilds the empty view, so errors still stop the spinner. Clicks come back from VideoAdapter2
 * through onItemClick: locked Video items first play a full-screen ad via unlockThen, and
 * downloads wait for storage permission through pendingDownload.
 */
package com.milavia.app.common.ks;

import android.Manifest;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewPropertyAnimator;
import android.widget.Toast;

import androidx.annotation.Keep;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.milavia.app.ad.AdActions;
import com.milavia.app.ad.AdEventListener;
import com.milavia.app.common.AppCore;
import com.milavia.app.common.ThreadUtils;
import com.milavia.app.common.ToastUtils;
import com.milavia.app.common.g.BaseFragment;
import com.milavia.app.common.h.KsHorizontalDataBinding;
import com.milavia.app.common.j.ItemClickListener;
import com.milavia.app.common.k.DimenUtils;
import com.milavia.mango.video.R;
import com.milavia.mango.video.entity.Video;
import com.milavia.mango.video.haotu.net.HotVideoPool;
import com.milavia.mango.video.helper.ViewMoveAnimator;
import com.milavia.mango.video.home.VideoDetailActivity;
import com.milavia.mango.video.sdk.VideoSdk;
import com.milavia.mango.video.util.FileUtils;
import com.milavia.mango.video.view.EmptyView;
import com.milavia.mango.video.view.f.LoadingHeader;
import com.milavia.mango.video.view.f.NoMoreDataFooter;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener;
import com.kwad.sdk.api.KsAdSDK;
import com.kwad.sdk.api.KsHorizontalVideoModel;
import com.kwad.sdk.api.KsLoadManager;
import com.kwad.sdk.api.KsScene;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class KsHorizontalDataFragment extends BaseFragment implements ItemClickListener<Object> {

    private KsHorizontalDataBinding binding;
    private VideoAdapter2 adapter;
    /**
     * Download work waiting on the storage permission. downloadVideo sets it, and it runs once
     * when the permission result grants access.
     */
    private Runnable pendingDownload;
    /**
     * Retry view currently attached to binding.container, or null; updateEmptyView keeps at most
     * one attached.
     */
    private EmptyView emptyView;
    /**
     * True for a pull-to-refresh request and false for load-more. It is read when data arrives to
     * decide whether the old items are cleared.
     */
    private boolean refreshing = false;

    private void showRefreshTip() {
        binding.refreshTip.setVisibility(View.VISIBLE);
    }

    /**
     * Waits one second, slides the tip back up by gap pixels and hides it at the end. It returns
     * early when isAlive() is false, because it is called from an animation end action and touches
     * the binding.
     */
    private void hideRefreshTipDelayed(int gap) {
        if (!isAlive()) {
            return;
        }
        ViewPropertyAnimator animator = binding.refreshTip.animate();
        animator.setStartDelay(1000)
                .translationY(-gap)
                .withEndAction(() -> hideRefreshTip())
                .start();
    }

    private void showDownloadResult(Boolean result) {
        if (result) {
            ToastUtils.showToast(AppCore.getInstance().getContext().getString(R.string.video_download_end_tip, VideoSdk.getInstance().getDownloadPath()));
        } else {
            ToastUtils.showToast(AppCore.getInstance().getContext().getString(R.string.video_download_error_tip));
        }
    }

    /**
     * Drops the retry view and starts the refresh layout's automatic refresh, which goes through
     * onRefresh with refreshing set to true.
     */
    private void onEmptyRetry(View ignored) {
        binding.container.removeView(emptyView);
        emptyView = null;
        binding.refreshLayout.autoRefresh();
    }

    @Override
    @Nullable
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        binding = KsHorizontalDataBinding.inflate(inflater, container, false);
        return binding.getRoot();
    }

    private void requestHorizontalVideos() {
        // A missing scene id pair or a null load manager is treated as an empty result, so the
        // spinner still stops and the empty view appears.
        LongPair sceneIds = AppCore.getInstance().getConfig().getSceneIds();
        if (sceneIds == null || KsAdSDK.getLoadManager() == null) {
            deliverVideos(new ArrayList<>());
            return;
        }
        // Only the second value of the pair is used as the scene id.
        KsScene scene = new KsScene.Builder(sceneIds.second).build();
        KsAdSDK.getLoadManager().loadHorizontalVideoData(scene, new KsLoadManager.KsHorizontalVideoDataListener() {
            @Override
            public void onError(int i, String s) {
                // Results are dropped when isAlive() is false, since delivering them ends in
                // showVideos, which uses the binding.
                if (!isAlive()) {
                    return;
                }
                // A load error delivers an empty list, so refresh and load-more still finish and
                // the empty view is rebuilt.
                deliverVideos(new ArrayList<>());
            }

            @Override
            public void onKsHorizontalVideoDataLoad(List<KsHorizontalVideoModel> list) {
                if (!isAlive()) {
                    return;
                }
                List<Object> items = new ArrayList<>();
                if (list != null && !list.isEmpty()) {
                    // Old items are cleared only for a refresh that returned data; an empty
                    // refresh keeps the current list on screen.
                    if (refreshing) {
                        adapter.clearItems();
                    }
                    items.addAll(list);
                }
                deliverVideos(items);
            }
        });
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    private void downloadVideo(Video video) {
        // The pending work shows a full-screen ad, passing no listener and not waiting for it,
        // then starts the download.
        pendingDownload = new Runnable() {
            @Override
            public void run() {
                String sid = VideoSdk.getInstance().getInteractor().getFullscreenVideoSid();
                AdActions.showAd(getActivity(), sid, null);
                startDownload(video);
            }
        };
        // With the permission already granted the work runs at once; otherwise it waits for
        // onRequestPermissionsResult with request code 100.
        if (ContextCompat.checkSelfPermission(getActivity(), Manifest.permission.WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED) {
            pendingDownload.run();
        } else {
            requestPermissions(new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, 100);
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Only the first grant result is checked, matching the single permission requested.
        if (requestCode == 100 && grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
            if (pendingDownload != null) {
                pendingDownload.run();
                // Cleared after running, so a later grant does not repeat the same download.
                pendingDownload = null;
            }
        } else {
            ToastUtils.showToast(getString(R.string.please_agree_storage));
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Reported on every resume, not only the first time the fragment is shown.
        AppCore.getInstance().getConfig().reportEvent("ks_horizontal_data_show");
    }

    /**
     * Slides the count tip down from 30dp above its resting place, then passes the same offset to
     * hideRefreshTipDelayed. At density 3, gap is 90 pixels, so the tip moves from -90 to 0 and
     * later back to -90.
     */
    private void showRefreshCount(int count) {
        String tip = getString(R.string.refresh_text, "" + count);
        binding.refreshTip.setText(tip);
        int gap = DimenUtils.dpToPx(getActivity(), 30);
        binding.refreshTip.setTranslationY(-gap);
        ViewPropertyAnimator animator = binding.refreshTip.animate();
        animator.setStartDelay(0)
                .translationY(0)
                .withStartAction(() -> showRefreshTip())
                .withEndAction(() -> {
                    hideRefreshTipDelayed(gap);
                })
                .start();
    }

    private void startDownload(Video video) {
        // The name comes only from the URL's hash, so downloading the same URL twice writes to the
        // same path.
        String name = String.format("%s.mp4", Math.abs(video.fileUrl.hashCode()));
        FileUtils.download(video.fileUrl,
                VideoSdk.getInstance().getDownloadPath() + File.separator + name,
                success -> showDownloadResult(success));
        // The start toast is shown right after FileUtils.download is called; the outcome arrives
        // separately through showDownloadResult.
        ToastUtils.showToast(getString(R.string.video_download_start_tip), Toast.LENGTH_LONG);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        adapter = new VideoAdapter2(getActivity());
        // The adapter checks this lifecycle before loading ad rows, so ads load only while the
        // fragment is resumed.
        adapter.setLifecycle(getLifecycle());
        adapter.setItemClickListener(this);
        binding.recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        binding.recyclerView.setAdapter(adapter);
        binding.recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                // Every change into a non-idle state, whether dragging or settling, reports an
                // event, so one fling can report twice.
                if (newState != RecyclerView.SCROLL_STATE_IDLE) {
                    AppCore.getInstance().getConfig().reportEvent("ks_video_feed_scroll");
                }
            }
        });
        binding.refreshLayout.setRefreshHeader(new LoadingHeader(getActivity()));
        binding.refreshLayout.setRefreshFooter(new NoMoreDataFooter(getActivity()));
        binding.refreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                refreshing = true;
                requestHorizontalVideos();
            }

            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                refreshing = false;
                requestHorizontalVideos();
            }
        });
    }

    /**
     * Rebuilds the retry view from scratch: any existing one is removed first, and a new full-size
     * one is added only when the adapter holds no items.
     */
    private void updateEmptyView() {
        if (emptyView != null) {
            binding.container.removeView(emptyView);
            emptyView = null;
        }
        if (adapter.getItemCount() == 0) {
            emptyView = new EmptyView(getActivity());
            emptyView.setText(getString(R.string.tap_to_retry));
            emptyView.setOnClickListener(v -> onEmptyRetry(v));
            binding.container.addView(emptyView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        }
    }

    /**
     * Shows the unlock prompt and a full-screen ad. next runs 500ms after the ad reports success,
     * and never runs if the ad reports an error.
     */
    private void unlockThen(Runnable next) {
        ToastUtils.showToast(R.string.video_unlock_prompt);
        String sid = VideoSdk.getInstance().getInteractor().getFullscreenVideoSid();
        AdActions.showAd(getActivity(), sid, new AdEventListener() {
            @Override
            public void onError(String sdk) {
                super.onError(sdk);
                ToastUtils.showToast(R.string.video_unlock_failed);
            }

            @Override
            public void onSuccess(String sdk) {
                super.onSuccess(sdk);
                if (next != null) {
                    ThreadUtils.runDelayed(next, 500);
                }
            }
        });
    }

    private void deliverVideos(@NonNull List<Object> list) {
        // Hot videos are mixed in only when they are enabled and the list has items; the pool's
        // callback passes its list on to showVideos.
        if (!AppCore.getInstance().getConfig().isHotVideoEnabled() || list.isEmpty()) {
            showVideos(list);
        } else {
            HotVideoPool.insertHotVideoNoType(list, list1 -> showVideos(list1));
        }
    }

    private void showVideos(@NonNull List<Object> list) {
        if (!list.isEmpty()) {
            // The tip counts the delivered items before ad slots are added.
            showRefreshCount(list.size());
            List<Object> items = insertAds(list);
            adapter.appendItems(items);
        }
        updateEmptyView();
        // Both finish calls run every time, because one path serves both refresh and load-more.
        binding.refreshLayout.finishRefresh();
        binding.refreshLayout.finishLoadMore();
        binding.loadingView.setVisibility(View.GONE);
        binding.loadingView.stopAnimation();
    }

    /**
     * Returns the list unchanged when ads are off. Otherwise it puts a Video.create() slot before
     * raw items 1, 4, 7 and so on, so five items a to e become a, slot, b, c, d, slot, e.
     */
    private List<Object> insertAds(List<Object> rawList) {
        if (!AppCore.getInstance().getConfig().isAdEnable()) {
            return rawList;
        }
        List<Object> list = new ArrayList<>();
        int gap = 3;
        int size = rawList.size();
        for (int i = 0; i < size; i++) {
            if (i == 1) {
                list.add(Video.create());
            }
            if (i == 1 + gap) {
                list.add(Video.create());
                // Raising gap by 3 moves the next slot three raw items later; lists of one item
                // get no slot.
                gap += 3;
            }
            list.add(rawList.get(i));
        }
        return list;
    }

    @Override
    protected void loadData() {
        // refreshing keeps its last value here. Before any refresh or load-more it is false, so
        // the first results are appended.
        requestHorizontalVideos();
    }

    private void hideRefreshTip() {
        if (isAlive()) {
            binding.refreshTip.setVisibility(View.GONE);
        }
    }

    private void unlockAndDownload(Video video, int position) {
        // Marks the video, then redraws only this row with the "unlock" payload, which hides the
        // lock icon without a full rebind.
        video.markDeleted();
        adapter.notifyItemChanged(position, "unlock");
        downloadVideo(video);
    }

    @Override
    public void onItemClick(View v, Object model, int position) {
        // A click on the view with id more acts only on Video items and leads to a download,
        // unlocking first if needed. Other clicks either let a KsHorizontalVideoModel handle
        // itself or open a Video's detail screen.
        if (v.getId() == R.id.more) {
            if (model instanceof Video) {
                Video video = (Video) model;
                if (video.isLocked()) {
                    unlockThen(() -> unlockAndDownload(video, position));
                } else {
                    downloadVideo(video);
                }
            }
        } else if (model instanceof KsHorizontalVideoModel) {
            KsHorizontalVideoModel horizontalVideoModel = (KsHorizontalVideoModel) model;
            horizontalVideoModel.handleClick(getActivity());
        } else if (model instanceof Video) {
            Video video = (Video) model;
            if (video.isLocked()) {
                unlockThen(() -> unlockAndOpen(video, position));
            } else {
                VideoDetailActivity.start(getActivity(), video, new ViewMoveAnimator.Point2(), false, true);
            }
        }
    }

    private void unlockAndOpen(Video video, int position) {
        // Same mark-and-redraw step as unlockAndDownload, followed by opening the detail screen
        // instead of downloading.
        video.markDeleted();
        adapter.notifyItemChanged(position, "unlock");
        VideoDetailActivity.start(getActivity(), video, new ViewMoveAnimator.Point2(), false, true);
    }

    @Keep
    public void refresh() {
        // Does nothing unless resumed. Otherwise it jumps to the top and starts an automatic
        // refresh, which replaces the list once new data arrives.
        if (isResumed()) {
            binding.recyclerView.scrollToPosition(0);
            binding.refreshLayout.autoRefresh();
        }
    }
}
