/*
 * Lists the user's liked videos from the backend in pages, with pull to refresh and load more, and
 * plays a video on tap through HistoryAdapter.play. nextPageIndex carries the page number from one
 * reply to the next request.
 */
package com.milavia.mango.video.mine;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.milavia.mango.video.base.BaseActivity;
import com.milavia.mango.video.databinding.LikeBinding;
import com.milavia.mango.video.entity.VideoPage;
import com.milavia.mango.video.home.VideoAdapter;
import com.milavia.mango.video.net.ApiClient;
import com.milavia.mango.video.net.ResultCallback;

/**
 * 我的喜欢: the videos the user liked, page by page from the backend; a tap plays one.
 */
public class MyLikeActivity extends BaseActivity {

    private LikeBinding binding;
    private VideoAdapter adapter;
    /**
     * The next page to ask for. It is 1 before any reply and 0 once the server reports no more
     * pages.
     */
    private int nextPageIndex = 1;

    public static void start(Activity activity) {
        activity.startActivity(new Intent(activity, MyLikeActivity.class));
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = LikeBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        adapter = new VideoAdapter(this);
        adapter.setClickListener((video, position) -> HistoryAdapter.play(this, video));
        binding.recyclerView.setLayoutManager(new LinearLayoutManager(this));
        binding.recyclerView.setAdapter(adapter);
        binding.refreshLayout.setOnRefreshListener(layout -> loadVideos(true));
        binding.refreshLayout.setOnLoadMoreListener(layout -> loadVideos(false));
        loadVideos(true);
    }

    private void loadVideos(boolean refresh) {
        // A refresh always asks for page 1, and load more asks for nextPageIndex. For example, if
        // page 1 replies with nextPageIndex 2, the next load more asks for page 2; a reply of 0
        // ends paging.
        ApiClient.enqueue(ApiClient.getApi().getLikedVideos(refresh ? 1 : nextPageIndex), new ResultCallback<VideoPage>() {
            @Override
            public void onSuccess(@Nullable VideoPage data) {
                // The reply can arrive after the page is gone, so the views are not touched then.
                if (isPageInvalid()) {
                    return;
                }
                // finishRefresh runs on every reply, since the request may have come from either a
                // refresh or a load more.
                binding.refreshLayout.finishRefresh();
                if (data == null) {
                    // With no data, the list stays as it was and nextPageIndex is kept.
                    binding.refreshLayout.finishLoadMore();
                    return;
                }
                if (refresh) {
                    adapter.setVideos(data.materialList);
                } else {
                    adapter.appendVideos(data.materialList);
                }
                nextPageIndex = data.nextPageIndex;
                if (nextPageIndex == 0) {
                    // A next page of 0 marks the list as complete, so the layout shows that there
                    // is no more data.
                    binding.refreshLayout.finishLoadMoreWithNoMoreData();
                } else {
                    binding.refreshLayout.finishLoadMore();
                }
            }

            @Override
            public void onError(@Nullable Throwable e, boolean networkError) {
                if (!isPageInvalid()) {
                    // On error both indicators stop, and the list and nextPageIndex stay
                    // unchanged.
                    binding.refreshLayout.finishRefresh();
                    binding.refreshLayout.finishLoadMore();
                }
            }
        });
    }
}
