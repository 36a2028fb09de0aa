/*
 * Shows one news channel as a pull-to-refresh list fed by the Baidu mobads CPU SDK, paging through
 * that channel's feed. onViewCreated wires the list, the refresh layout and the NativeCPUManager,
 * then fires the first request. Refresh and load-more gestures call requestAd, and the SDK answers
 * through onAdLoaded or onAdError, both of which end in finishLoading. pageNumber is the shared
 * cursor: refresh resets it to 1, a non-empty result advances it, and the loaded page either
 * replaces or extends the adapter's items. A NewsRefreshEvent scrolls to the top and refreshes,
 * but only in the resumed fragment.
 */
package com.milavia.mango.video.news;

import android.graphics.drawable.Drawable;
import android.graphics.drawable.InsetDrawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.baidu.mobads.sdk.api.CPUAdRequest;
import com.baidu.mobads.sdk.api.IBasicCPUData;
import com.baidu.mobads.sdk.api.NativeCPUManager;
import com.milavia.ad.sdk.AdController;
import com.milavia.mango.video.base.BaseFragment;
import com.milavia.mango.video.net.AppSettings;
import com.milavia.mango.video.o.NewsRefreshEvent;
import com.milavia.mango.video.databinding.FragmentNewsListBinding;
import com.milavia.mango.video.report.AntiFraudHelper;
import com.milavia.mango.video.util.DisplayUtils;
import com.milavia.mango.video.util.HomeHelper;
import com.milavia.mango.video.view.EmptyView;
import com.milavia.mango.video.view.f.LoadingHeader;
import com.milavia.mango.video.view.f.NoMoreDataFooter;
import com.hnzht.video.niuniu.R;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;

import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class NewsChannelFragment extends BaseFragment implements NativeCPUManager.CPUAdListener {

    /**
     * Created in onViewCreated, so it is null before the view exists; onResume and showEmptyView
     * depend on running after that point.
     */
    protected NewsAdapter adapter;

    /**
     * Inflated in onCreateView and read by the view-touching methods below.
     */
    private FragmentNewsListBinding binding;
    /**
     * Built in onViewCreated with this fragment as its listener, so results come back through
     * onAdLoaded and onAdError.
     */
    private NativeCPUManager cpuManager;
    /**
     * Parsed from the "channel" argument in onCreate and stays 0 when there are no arguments. It
     * goes into each load request, the page name and the scroll-tracking tag.
     */
    private int channelId;
    /**
     * Next page to request, starting at 1. Refresh resets it to 1 and each non-empty result
     * advances it, so after the first page arrives a load-more asks for page 2. An error or an
     * empty result leaves it unchanged, so the next load-more asks for the same page again.
     */
    private int pageNumber = 1;
    /**
     * The retry overlay currently added to binding.content, or null when none is shown;
     * showEmptyView and onRetryClick keep at most one attached.
     */
    private EmptyView emptyView;

    /**
     * Stores the channel id as a string argument. onCreate parses it with Integer.parseInt, so a
     * non-numeric id makes creation throw.
     */
    public static NewsChannelFragment newInstance(String channelId) {
        Bundle args = new Bundle();
        args.putString("channel", channelId);
        NewsChannelFragment fragment = new NewsChannelFragment();
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Slides the tip label in from 30 dp above its resting place, showing how many items the last
     * load brought, then hands off to scheduleRefreshTipHide. The start delay is reset to 0
     * because view.animate() returns the same animator each time, which would otherwise keep the
     * 1000 ms delay set by the hide step.
     */
    private void animateRefreshTip(int size) {
        binding.refreshTip.setText(getString(R.string.refresh_text, "" + size));
        // travel is in pixels, and the same value drives the hide animation, so the tip goes back
        // exactly to where it started.
        int travel = DisplayUtils.dipToPx(30.0f);
        binding.refreshTip.setTranslationY(-travel);
        binding.refreshTip.animate()
                .setStartDelay(0)
                .translationY(0)
                .withStartAction(this::showRefreshTip)
                .withEndAction(() -> scheduleRefreshTipHide(travel))
                .start();
    }

    /**
     * Rebuilds the retry overlay from scratch: any existing one is removed first, and a new
     * full-size one is added only when the adapter has no items. A load that fills the list
     * therefore also clears the overlay, and repeated calls never stack two overlays.
     */
    private void showEmptyView() {
        if (emptyView != null) {
            binding.content.removeView(emptyView);
            emptyView = null;
        }
        if (adapter.getItemCount() == 0) {
            emptyView = new EmptyView(getActivity());
            emptyView.setText(getString(R.string.tap_to_retry));
            emptyView.setOnClickListener(this::onRetryClick);
            binding.content.addView(emptyView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        }
    }

    /**
     * Common end of both SDK callbacks, success or failure. It updates the retry overlay, then
     * stops both the refresh header and the load-more footer, since either gesture may have
     * started the request, and hides the loading text.
     */
    private void finishLoading() {
        showEmptyView();
        binding.refreshLayout.finishRefresh();
        binding.refreshLayout.finishLoadMore();
        binding.loadingText.setVisibility(View.GONE);
        binding.loadingText.stopAnimation();
    }

    /**
     * Last step of the tip animation. When isAlive() is false it returns before touching the view.
     */
    private void hideRefreshTip() {
        if (!isAlive()) {
            return;
        }
        binding.refreshTip.setVisibility(View.GONE);
    }

    private void showRefreshTip() {
        binding.refreshTip.setVisibility(View.VISIBLE);
    }

    /**
     * End action of the slide-in: waits 1000 ms, slides the tip back up by the same travel, and
     * only then hides it. When isAlive() is false, no new animation starts.
     */
    private void scheduleRefreshTipHide(int travel) {
        if (!isAlive()) {
            return;
        }
        binding.refreshTip.animate()
                .setStartDelay(1000)
                .translationY(-travel)
                .withEndAction(this::hideRefreshTip)
                .start();
    }

    /**
     * Removes the overlay before refreshing, so the reload runs with no overlay; finishLoading
     * adds a fresh one if the reload leaves the list empty.
     */
    private void onRetryClick(View view) {
        binding.content.removeView(emptyView);
        emptyView = null;
        // autoRefresh triggers the refresh listener set in onViewCreated, which resets pageNumber
        // to 1 before requesting.
        binding.refreshLayout.autoRefresh();
    }

    /**
     * Does not change pageNumber itself: refresh sets it first, load-more leaves it as is, and
     * onAdLoaded advances it.
     */
    private void requestAd() {
        cpuManager.loadAd(pageNumber, channelId, true);
    }

    @Override
    public String getPageName() {
        // For example, channelId 5 gives "baidu_news_channel_5".
        return "baidu_news_channel_" + channelId;
    }

    @Override
    public void onAdError(String reason, int i) {
        // The error reason and code are ignored. Items already shown stay, pageNumber does not
        // advance, and finishLoading shows the overlay only if nothing is listed.
        if (!isAlive()) {
            return;
        }
        finishLoading();
    }

    @Override
    public void onAdLoaded(List<IBasicCPUData> ad) {
        if (!isAlive()) {
            return;
        }
        // A null or empty result skips the list update and leaves pageNumber unchanged, but
        // finishLoading still runs so the gesture ends.
        if (ad != null && ad.size() > 0) {
            List<IBasicCPUData> enhanced = HomeHelper.insertCpuAds(ad, 3);
            // Page 1 replaces the adapter contents, so a pull-to-refresh discards older pages;
            // later pages are appended.
            if (pageNumber == 1) {
                adapter.setItems(enhanced);
            } else {
                adapter.appendItems(enhanced);
            }
            // Advanced only after a non-empty result. Page 1 arrives and it becomes 2; a load-more
            // asks for 2, which arrives and makes it 3.
            pageNumber++;
            // The tip shows ad.size(), the count the SDK returned, not the size of the list built
            // by insertCpuAds.
            animateRefreshTip(ad.size());
        }
        finishLoading();
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            // getString falls back to "0" only when the key is missing; a stored non-numeric
            // string throws NumberFormatException.
            channelId = Integer.parseInt(getArguments().getString("channel", "0"));
        }
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Paired with the unregister in onDestroyView, so events arrive only while a view exists.
        EventBus.getDefault().register(this);
        binding = FragmentNewsListBinding.inflate(inflater, container, false);
        return binding.getRoot();
    }

    @Override
    public void onDestroyView() {
        EventBus.getDefault().unregister(this);
        super.onDestroyView();
    }

    /**
     * Required by CPUAdListener; dislike clicks are ignored.
     */
    @Override
    public void onDisLikeAdClick(int i, String s) {
    }

    @Subscribe
    public void onRefreshPage(NewsRefreshEvent event) {
        // Every attached channel fragment receives the event. The isResumed check lets only the
        // current page react, since NewsFragment's pager resumes just the selected page.
        if (!isResumed()) {
            return;
        }
        // Jumps to the first row before the refresh starts.
        binding.recyclerView.scrollToPosition(0);
        binding.refreshLayout.autoRefresh();  //下拉刷新
    }

    @Override
    public void onResume() {
        super.onResume();
        // refreshOnResume is inherited. When it is set, every row is rebound on resume without
        // fetching new data.
        if (refreshOnResume) {
            adapter.notifyDataSetChanged();
        }
    }

    @Override
    public void onVideoDownloadFailed() {
    }

    @Override
    public void onVideoDownloadSuccess() {
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        binding.recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        DividerItemDecoration divider = new DividerItemDecoration(getActivity(), DividerItemDecoration.VERTICAL);
        // Insets each divider by 10 dp on the left and right, so the lines stop short of the list
        // edges.
        int margin = DisplayUtils.dipToPx(10.0f);
        Drawable dividerDrawable = getResources().getDrawable(R.drawable.bg_divider);
        divider.setDrawable(new InsetDrawable(dividerDrawable, margin, 0, margin, 0));
        binding.recyclerView.addItemDecoration(divider);
        adapter = new NewsAdapter(getActivity());
        adapter.setAdEnabled(AppSettings.isNareEnabled());
        binding.recyclerView.setAdapter(adapter);

        binding.refreshLayout.setRefreshHeader(new LoadingHeader(getActivity()));
        binding.refreshLayout.setRefreshFooter(new NoMoreDataFooter(getActivity()));
        binding.refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // Restarts paging, so onAdLoaded replaces the list instead of appending.
                pageNumber = 1;
                requestAd();
            }
        });
        binding.refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // Keeps pageNumber, which already points past the last loaded page.
                requestAd();
            }
        });
        binding.refreshLayout.setEnableLoadMore(true);

        // Uses the application context; this fragment receives the results.
        cpuManager = new NativeCPUManager(getActivity().getApplicationContext(),
                AppSettings.getBaiduCpuAppIdNews(), this);
        CPUAdRequest.Builder builder = new CPUAdRequest.Builder();
        builder.setCustomUserId(AdController.getUserId());
        builder.setDownloadAppConfirmPolicy(3);
        cpuManager.setRequestParameter(builder.build());
        // Requests time out after 10000 ms, with 15 items per page.
        cpuManager.setRequestTimeoutMillis(10000);
        cpuManager.setPageSize(15);

        // The first load uses the current pageNumber, which is 1 on a new instance.
        requestAd();
        AntiFraudHelper.attachScrollTracking(binding.recyclerView, "news_list_" + channelId);
    }

}
