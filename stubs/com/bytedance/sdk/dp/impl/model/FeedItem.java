package com.bytedance.sdk.dp.impl.model;

/**
 * Stand-in for the ByteDance DP SDK's (not served) feed item: a video or an article of a category.
 * The SDK's code also names it core.model.FeedItem; this class serves both.
 */
public class FeedItem {

    long groupId;
    long itemId;
    int groupSource;
    String title;
    String category;
    int videoDuration;

    public FeedItem(long groupId, long itemId, int groupSource, String title, String category, int videoDuration) {
        this.groupId = groupId;
        this.itemId = itemId;
        this.groupSource = groupSource;
        this.title = title;
        this.category = category;
        this.videoDuration = videoDuration;
    }

    public long getGroupId() {
        return groupId;
    }

    public long getItemId() {
        return itemId;
    }

    public int getGroupSource() {
        return groupSource;
    }

    public String getTitle() {
        return title;
    }

    public String getCategory() {
        return category;
    }

    /**
     * In seconds.
     */
    public int getVideoDuration() {
        return videoDuration;
    }
}
