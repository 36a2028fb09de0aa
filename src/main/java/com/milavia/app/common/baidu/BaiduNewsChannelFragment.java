/*
 * Shows one news channel as a paged pull-to-refresh list loaded through Baidu's NativeCPUManager.
 * onViewCreated sets up the adapter, the refresh layout and the manager, then requests page 1.
 * Refresh resets pageNumber to 1, while load-more requests the current pageNumber. Results arrive
 * through the CPUAdListener callbacks: a non-empty page gets ad placeholders inserted, replaces
 * the list on page 1 or is appended after it, advances pageNumber and shows a count tip. Success
 * and error both end in finishLoading, which stops the indicators and shows a tap-to-retry view
 * when the list is empty.
 */
package com.milavia.app.common.baidu;

import android.graphics.drawable.InsetDrawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Keep;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.baidu.mobads.sdk.api.CPUAdRequest;
import com.baidu.mobads.sdk.api.IBasicCPUData;
import com.baidu.mobads.sdk.api.NativeCPUManager;
import com.milavia.ad.sdk.AdController;
import com.milavia.app.common.AppCore;
import com.milavia.app.common.R;
import com.milavia.app.common.g.BaseFragment;
import com.milavia.app.common.h.ChannelFragmentBinding;
import com.milavia.app.common.k.DimenUtils;
import com.milavia.mango.video.view.EmptyView;
import com.milavia.mango.video.view.f.LoadingHeader;
import com.milavia.mango.video.view.f.NoMoreDataFooter;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.List;

public class BaiduNewsChannelFragment extends BaseFragment implements NativeCPUManager.CPUAdListener {

    private NativeCPUManager cpuManager;

    private ChannelFragmentBinding binding;

    protected BaiduNewsAdapter adapter;

    /**
     * The page to request next; it advances only when a page arrives with items.
     */
    private int pageNumber = 1;
    private int channelId;
    /**
     * Retry view overlaid on contentLayout while the list is empty, and null otherwise.
     */
    private EmptyView loadingView;

    @Override
    public void onDisLikeAdClick(int i, String s) {

    }

    public BaiduNewsChannelFragment() {
    }

    public static BaiduNewsChannelFragment newInstance(String channelId) {
        Bundle bundle = new Bundle();
        bundle.putString("channel", channelId);
        BaiduNewsChannelFragment fragment = new BaiduNewsChannelFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    private void finishLoading() {
        showEmptyRetry();
        binding.refreshLayout.finishRefresh();
        binding.refreshLayout.finishLoadMore();
        binding.progressView.setVisibility(View.GONE);
        binding.progressView.stopAnimation();
    }

    // Ad placeholders go before the second item and then every step items
    private List<Object> insertAds(List<IBasicCPUData> data, int step) {
        List<Object> items;
        // With ads disabled, the page is copied unchanged.
        if (!AppCore.getInstance().getConfig().isAdEnable()) {
            items = new ArrayList<>(data);
        } else {
            items = new ArrayList<>();
            int size = data.size();
            // Example with step 3 and a 15-item page: placeholders go before items 1, 4, 7, 10 and
            // 13, giving 20 entries. A one-item page gets no placeholders.
            int next = 1 + step;
            for (int i = 0; i < size; ++i) {
                if (i == 1) {
                    // A fresh Object per slot; the adapter treats any element that is not content
                    // as an ad row.
                    items.add(new Object());
                }
                if (i == next) {
                    items.add(new Object());
                    next += step;
                }
                items.add(data.get(i));
            }
        }
        return items;
    }

    @Override
    public void onAdLoaded(List<IBasicCPUData> list) {
        // Results are dropped when isAlive is false, before any view is touched.
        if (!isAlive()) {
            return;
        }
        if (list != null && list.size() > 0) {
            List<Object> newItems = insertAds(list, 3);
            // Page 1 replaces the list, so a pull-to-refresh drops the old rows; later pages are
            // appended.
            if (pageNumber == 1) {
                adapter.setItems(newItems);
            } else {
                adapter.appendItems(newItems);
            }
            ++pageNumber;
            // The tip counts content items only, not the inserted placeholders.
            showRefreshTip(list.size());
        }
        // Also runs for empty pages, so the indicators stop and the retry view appears if the list
        // is still empty.
        finishLoading();
    }

    @Override
    public void onAdError(String s, int i) {
        if (!isAlive()) {
            return;
        }
        finishLoading();
    }

    @Override
    public void onVideoDownloadSuccess() {
    }

    @Override
    public void onVideoDownloadFailed() {
    }

    /**
     * Slides the tip 30dp down into place. hideTipDelayed then holds it for one second before
     * sliding it back up and hiding it.
     */
    private void showRefreshTip(int count) {
        binding.refreshTip.setText(getString(R.string.baidu_news_refresh_text, "" + count));
        int offset = DimenUtils.dp2px(getActivity(), 30);
        binding.refreshTip.setTranslationY(-offset);
        binding.refreshTip.animate()
                .setStartDelay(0)
                .translationY(0)
                .withStartAction(() -> showTip())
                .withEndAction(() -> hideTipDelayed(offset))
                .start();
    }

    private void hideTip() {
        if (isAlive()) {
            binding.refreshTip.setVisibility(View.GONE);
        }
    }

    private void showTip() {
        binding.refreshTip.setVisibility(View.VISIBLE);
    }

    private void hideTipDelayed(int offset) {
        // This end action can run after the view is gone, hence the isAlive check.
        if (isAlive()) {
            binding.refreshTip.animate()
                    .setStartDelay(1000)
                    .translationY(-offset)
                    .withEndAction(() -> hideTip())
                    .start();
        }
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            // With no arguments the channel stays 0; an argument string that is not numeric makes
            // parseInt throw NumberFormatException.
            channelId = Integer.parseInt(getArguments().getString("channel", "0"));
        }
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        binding = ChannelFragmentBinding.inflate(inflater, container, false);
        return binding.getRoot();
    }

    /**
     * Always removes the previous retry view first, so at most one is attached, and adds a new one
     * only when the adapter has no items.
     */
    private void showEmptyRetry() {
        if (loadingView != null) {
            binding.contentLayout.removeView(loadingView);
            loadingView = null;
        }
        if (adapter.getItemCount() == 0) {
            loadingView = new EmptyView(getActivity());
            loadingView.setText(getString(R.string.common_tap_to_retry));
            loadingView.setOnClickListener(v -> onRetryClick(v));
            binding.contentLayout
                    .addView(loadingView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        }
    }

    private void onRetryClick(View v) {
        binding.contentLayout.removeView(loadingView);
        loadingView = null;
        // autoRefresh triggers the refresh listener, which resets to page 1 and reloads.
        binding.refreshLayout.autoRefresh();
    }

    @Override
    public void onResume() {
        super.onResume();
        if (refreshOnResume) {
            adapter.notifyDataSetChanged();
        }
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        binding.recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        DividerItemDecoration decoration = new DividerItemDecoration(getActivity(), DividerItemDecoration.VERTICAL);
        // 10dp of inset on the left and right of each divider.
        int inset = DimenUtils.dp2px(getActivity(), 10);
        decoration.setDrawable(new InsetDrawable(getResources().getDrawable(R.drawable.common_divider), inset, 0, inset, 0));
        binding.recyclerView.addItemDecoration(decoration);
        adapter = new  BaiduNewsAdapter(getActivity());
        // Must come before setAdapter, because the adapter decides at attach time whether to
        // register its scroll and lifecycle hooks.
        adapter.setAutoLoop(AppCore.getInstance().getConfig().isAutoLoopEnabled());
        binding.recyclerView.setAdapter(adapter);

        binding.refreshLayout.setRefreshHeader(new LoadingHeader(getActivity()));
        binding.refreshLayout.setRefreshFooter(new NoMoreDataFooter(getActivity()));
        binding.refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                pageNumber = 1;
                loadAd();
            }
        });
        binding.refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                loadAd();
            }
        });
        binding.refreshLayout.setEnableLoadMore(true);
        // Uses the application context, and this fragment receives the load callbacks.
        cpuManager = new NativeCPUManager(getActivity().getApplicationContext(), AppCore.getInstance().getConfig().getCpuAppId(), this);
        CPUAdRequest.Builder builder = new CPUAdRequest.Builder();
        builder.setCustomUserId(AdController.getUserId());
        builder.setDownloadAppConfirmPolicy(3);
        cpuManager.setRequestParameter(builder.build());
        // Requests time out after 10 s and each page asks for 15 items; with insertAds at step 3,
        // a full page shows as 20 rows.
        cpuManager.setRequestTimeoutMillis(10000);
        cpuManager.setPageSize(15);
        loadAd();
    }

    /**
     * Acts only while resumed: it scrolls to the top and starts a pull-to-refresh, which reloads
     * page 1.
     */
    @Keep
    public void refresh() {
        if (isResumed()) {
            binding.recyclerView.scrollToPosition(0);
            binding.refreshLayout.autoRefresh();
        }
    }

    /**
     * Requests the current pageNumber, so callers that want page 1 set it first.
     */
    private void loadAd() {
        cpuManager.loadAd(pageNumber, channelId, true);
    }
}
