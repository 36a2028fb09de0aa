/*
 * Shows one author's page. The name and avatar from the launching intent appear at once, then two
 * signed requests are queued: one for the author's profile and one for the first page of their
 * videos. The profile answer overwrites the name and avatar and fills in the signature, and each
 * video page is appended to a three-column grid. Every callback returns early once isPageInvalid()
 * reports the page gone.
 */
package com.milavia.mango.video.haotu;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.Pair;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.hnzht.video.niuniu.R;
import com.milavia.mango.video.base.BaseActivity;
import com.milavia.mango.video.entity.Author;
import com.milavia.mango.video.entity.Video;
import com.milavia.mango.video.haotu.p0.SignedApi;
import com.milavia.mango.video.net.ResultCallback;
import com.milavia.mango.video.util.DisplayUtils;
import com.milavia.mango.video.util.ImageLoader;
import com.milavia.mango.video.view.f.NoMoreDataFooter;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.RequestBody;

/**
 * 作者主页：头像、名字和签名，下面是作者的视频（上拉加载更多），点一个就播放。
 */
public class HaoTuAuthorActivity extends BaseActivity {

    private String authorId;
    /**
     * The next video page to request, starting at 1. It moves on only when a page arrives with
     * videos in it.
     */
    private int page = 1;
    private VideoGridAdapter adapter;
    private SmartRefreshLayout refreshLayout;
    private SimpleDraweeView avatar;
    private TextView name;
    private TextView sign;

    /**
     * The name and avatar show at once, before the author's info arrives. vertical (whether the
     * caller plays vertical videos) is not kept: the grid opens each video the way its shape asks.
     */
    public static void start(Context context, String authorId, String authorName, String avatarUrl, boolean vertical) {
        // These extra keys must match the ones onCreate reads back.
        context.startActivity(new Intent(context, HaoTuAuthorActivity.class)
                .putExtra("author_id", authorId)
                .putExtra("author_name", authorName)
                .putExtra("avatar", avatarUrl));
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_haotu_author);
        avatar = findViewById(R.id.avatar);
        name = findViewById(R.id.name);
        sign = findViewById(R.id.sign);
        refreshLayout = findViewById(R.id.refresh_layout);
        authorId = getIntent().getStringExtra("author_id");
        // The views are looked up first because showAuthor writes into them. getStringExtra gives
        // null for any extra the caller left out.
        showAuthor(getIntent().getStringExtra("author_name"), getIntent().getStringExtra("avatar"));

        RecyclerView recyclerView = findViewById(R.id.recycler_view);
        recyclerView.setLayoutManager(new GridLayoutManager(this, 3));
        adapter = new VideoGridAdapter(this);
        recyclerView.setAdapter(adapter);
        // Pull-to-refresh is off, so the footer is the only loader. Its listener and the first
        // call below both go through loadVideos.
        refreshLayout.setEnableRefresh(false);
        refreshLayout.setRefreshFooter(new NoMoreDataFooter(this));
        refreshLayout.setOnLoadMoreListener(refreshLayout -> loadVideos());
        // Both requests are queued at once and may answer in either order. They touch separate
        // views, except the name and avatar, which only the profile answer changes after this
        // point.
        loadInfo();
        loadVideos();
    }

    private void showAuthor(String authorName, String avatarUrl) {
        name.setText(authorName);
        // 64 dp converted to pixels is the avatar's decode size in both dimensions.
        int size = DisplayUtils.dipToPx(64);
        ImageLoader.loadImage(avatar, avatarUrl, size, size);
    }

    private Pair<Map<String, String>, RequestBody> buildRequest(int page) {
        Map<String, Object> params = new HashMap<>();
        params.put("id", authorId);
        // Page 0 leaves out "pg"; that is how loadInfo asks for the profile. Any positive page
        // adds it, so page 2 sends id and pg=2.
        if (page > 0) {
            params.put("pg", page);
        }
        // SignedApi turns the parameters into the string map and request body that each service
        // call takes as its two arguments.
        return SignedApi.buildRequest(params);
    }

    private void loadInfo() {
        Pair<Map<String, String>, RequestBody> request = buildRequest(0);
        SignedApi.enqueue(SignedApi.getService().cpInfo(request.first, request.second), new ResultCallback<Author>() {
            @Override
            public void onSuccess(@Nullable Author author) {
                // A null author leaves the intent's name and avatar in place.
                if (isPageInvalid() || author == null) {
                    return;
                }
                showAuthor(author.authorName, author.avatarUrl);
                sign.setText(author.aword);
            }

            @Override
            public void onError(@Nullable Throwable e, boolean networkError) {
            }
        });
    }

    private void loadVideos() {
        Pair<Map<String, String>, RequestBody> request = buildRequest(page);
        SignedApi.enqueue(SignedApi.getService().cpVideos(request.first, request.second), new ResultCallback<List<Video>>() {
            @Override
            public void onSuccess(@Nullable List<Video> videos) {
                if (isPageInvalid()) {
                    return;
                }
                // A null or empty page is taken as the end of the list. The footer stops offering
                // more, and page does not move.
                if (videos == null || videos.isEmpty()) {
                    refreshLayout.finishLoadMoreWithNoMoreData();
                    return;
                }
                // The counter advances on success only. After page 1 arrives, the next pull
                // requests page 2.
                page++;
                adapter.appendVideos(videos);
                refreshLayout.finishLoadMore();
            }

            @Override
            public void onError(@Nullable Throwable e, boolean networkError) {
                if (!isPageInvalid()) {
                    // A failed page stays to load again on the next pull.
                    refreshLayout.finishLoadMore(false);
                }
            }
        });
    }
}
