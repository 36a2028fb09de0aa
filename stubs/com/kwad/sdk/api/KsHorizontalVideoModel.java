package com.kwad.sdk.api;

import android.app.Activity;

import com.kwad.sdk.api.proxy.app.BaseFragmentActivity;

/**
 * Stand-in for the KS content SDK: one horizontal video of a loaded page, built from its page and
 * position. A tap opens it in the SDK's own page.
 */
public class KsHorizontalVideoModel {

    private final int page;
    private final int position;

    KsHorizontalVideoModel(int page, int position) {
        this.page = page;
        this.position = position;
    }

    public String getTitle() {
        return "快手横版视频 第" + page + "页 第" + (position + 1) + "条";
    }

    public String getAuthorName() {
        return "快手作者" + (position + 1);
    }

    public String getAuthorIcon() {
        return null;
    }

    public String getCoverUrl() {
        return null;
    }

    public long getWatchCount() {
        return (position + 1) * 1500L + page;
    }

    public long getContentLikeCount() {
        return (position + 1) * 120L + page;
    }

    public void handleClick(Activity activity) {
        BaseFragmentActivity.open(activity, getTitle());
    }
}
