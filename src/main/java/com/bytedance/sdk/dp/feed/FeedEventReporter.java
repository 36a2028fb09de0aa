/*
 * Builds and sends analytics events for video feed interactions through EventBuilder. Each event
 * is tagged with the appId and scene stored by setContext and carries the item's group id, item id
 * and group source. Most events also carry category_name, enter_from and list_entrance, which are
 * derived from a parentType and a second integer by the three mapping helpers at the end. A shared
 * playing flag pairs play and finish events: reportVideoPlay sends at most once until
 * resetPlayState, and reportVideoOver sends only while the flag is set. The boolean-returning
 * methods report whether an event was sent.
 */
package com.bytedance.sdk.dp.feed;

import com.bytedance.sdk.dp.impl.event.EventBuilder;
import com.bytedance.sdk.dp.impl.model.FeedItem;

/**
 * 视频播放相关事件上报
 */
class FeedEventReporter {
    /**
     * scene and appId stay null until setContext runs, so it should be called before any report
     * for events to carry these values.
     */
    private String scene;
    private String appId;
    /**
     * Set by reportVideoPlay and cleared only by resetPlayState; it gates both the play and finish
     * events.
     */
    private boolean playing = false;

    void resetPlayState() {
        playing = false;
    }

    /**
     * 铃声视频曝光事件
     */
    void reportRingtoneVideoShow(FeedItem item) {
        // A null item sends nothing, and every report method here returns early the same way.
        if (item == null) {
            return;
        }
        EventBuilder event = EventBuilder.create(appId, "ringtone_video_show", scene);
        event.putLong("group_id", item.getGroupId());
        event.putLong("item_id", item.getItemId());
        event.putInt("group_source", item.getGroupSource());
        event.send();
    }

    void setContext(String scene, String appId) {
        this.scene = scene;
        this.appId = appId;
    }


    void reportLike(boolean like, FeedItem item, int parentType, int type, int index) {
        if (item == null) {
            return;
        }
        // The context fields are derived from parentType and index rather than from type.
        String categoryName = getCategoryName(parentType, index);
        String enterFrom = getEnterFrom(parentType, index);
        String listEntrance = getListEntrance(parentType, index);
        EventBuilder event = EventBuilder.create(appId, like ? "rt_like" : "rt_unlike", scene);
        event.putLong("group_id", item.getGroupId());
        event.putLong("item_id", item.getItemId());
        event.putInt("group_source", item.getGroupSource());
        event.putString("category_name", categoryName);
        event.putString("position", "detail");
        event.putString("enter_from", enterFrom);
        event.putString("list_entrance", listEntrance);
        event.send();
    }

    boolean reportShortVideoPause(FeedItem item, int parentType, int type) {
        if (item == null) {
            return false;
        }
        // This method passes type as the second argument to the mapping helpers, unlike the play,
        // over and like reports, which pass index.
        String categoryName = getCategoryName(parentType, type);
        String enterFrom = getEnterFrom(parentType, type);
        String listEntrance = getListEntrance(parentType, type);
        EventBuilder event = EventBuilder.create(appId, "shortvideo_pause", scene);
        event.putLong("group_id", item.getGroupId());
        event.putLong("item_id", item.getItemId());
        event.putInt("group_source", item.getGroupSource());
        event.putString("category_name", categoryName);
        event.putString("enter_from", enterFrom);
        event.putString("position", "detail");
        event.putString("list_entrance", listEntrance);
        event.send();
        return true;
    }


    /**
     * 每次播放只上报一次，直到 resetPlayState 被调用
     */
    boolean reportVideoPlay(FeedItem item, int parentType, int type, int index) {
        if (item == null) {
            return false;
        }
        // A second call before resetPlayState returns false without sending, so a replay or a
        // repeated start callback is not counted twice.
        if (playing) {
            return false;
        }
        playing = true;
        String categoryName = getCategoryName(parentType, index);
        String enterFrom = getEnterFrom(parentType, index);
        String listEntrance = getListEntrance(parentType, index);
        // "video_play" is used only when parentType is non-zero and type is 0. For example,
        // parentType 1 with type 0 gives "video_play", while parentType 0 with any type, or
        // parentType 3 with type 2, gives "video_play_draw".
        String play = (parentType != 0 && type == 0) ? "video_play"
                : "video_play_draw";
        EventBuilder event = EventBuilder.create(appId, play, scene);
        event.putLong("group_id", item.getGroupId());
        event.putLong("item_id", item.getItemId());
        event.putInt("group_source", item.getGroupSource());
        event.putString("category_name", categoryName);
        event.putString("enter_from", enterFrom);
        event.putString("position", "detail");
        event.putString("list_entrance", listEntrance);
        event.send();
        return true;
    }


    boolean reportVideoOver(FeedItem item, int parentType, int type, long duration, int percent,
                            int index) {
        if (item == null) {
            return false;
        }
        // A finish event needs a prior play event. It leaves playing set, so repeated calls before
        // resetPlayState each send an event.
        if (!playing) {
            return false;
        }
        String categoryName = getCategoryName(parentType, index);
        String enterFrom = getEnterFrom(parentType, index);
        String listEntrance = getListEntrance(parentType, index);
        // The event name is chosen by the same rule as in reportVideoPlay, so play and finish
        // events of one view share the same suffix.
        String play = (parentType != 0 && type == 0) ? "video_over" : "video_over_draw";
        EventBuilder event = EventBuilder.create(appId, play, scene);
        event.putLong("group_id", item.getGroupId());
        event.putLong("item_id", item.getItemId());
        event.putInt("group_source", item.getGroupSource());
        event.putString("category_name", categoryName);
        event.putString("enter_from", enterFrom);
        event.putString("position", "detail");
        event.putLong("duration", duration);
        // percent arrives as an int and is widened to long for the event payload.
        event.putLong("percent", percent);
        event.putString("list_entrance", listEntrance);
        event.send();
        return true;
    }

    void reportRingtoneLabelClick(FeedItem item) {
        if (item == null) {
            return;
        }
        // The event name string is sent exactly as written, so any downstream analysis must match
        // it verbatim.
        EventBuilder event = EventBuilder.create(appId, "ringtong_label_click", scene);
        event.putLong("group_id", item.getGroupId());
        event.putLong("item_id", item.getItemId());
        event.putInt("group_source", item.getGroupSource());
        event.send();
    }

    boolean reportShortVideoContinue(FeedItem item, int parentType, int type) {
        if (item == null) {
            return false;
        }
        String categoryName = getCategoryName(parentType, type);
        String enterFrom = getEnterFrom(parentType, type);
        String listEntrance = getListEntrance(parentType, type);
        EventBuilder event = EventBuilder.create(appId, "shortvideo_continue", scene);
        event.putLong("group_id", item.getGroupId());
        event.putLong("item_id", item.getItemId());
        event.putInt("group_source", item.getGroupSource());
        event.putString("category_name", categoryName);
        event.putString("enter_from", enterFrom);
        event.putString("position", "detail");
        event.putString("list_entrance", listEntrance);
        event.send();
        return true;
    }


    void reportRingtoneButtonClick(FeedItem item) {
        if (item == null) {
            return;
        }
        EventBuilder event = EventBuilder.create(appId, "ringtone_button_click", scene);
        event.putLong("group_id", item.getGroupId());
        event.putLong("item_id", item.getItemId());
        event.putInt("group_source", item.getGroupSource());
        event.send();
    }

    //进入评论
    void reportEnterComment(FeedItem item, int parentType, int type) {
        if (item == null) {
            return;
        }
        String categoryName = getCategoryName(parentType, type);
        String enterFrom = getEnterFrom(parentType, type);
        String listEntrance = getListEntrance(parentType, type);

        EventBuilder event = EventBuilder.create(appId, "enter_comment", scene);
        event.putLong("group_id", item.getGroupId());
        event.putLong("item_id", item.getItemId());
        event.putInt("group_source", item.getGroupSource());
        event.putString("enter_from", enterFrom);
        // from_page is fixed here, unlike the other context fields, which vary with parentType.
        event.putString("from_page", "detail_short_video_comment");
        event.putString("category_name", categoryName);
        event.putString("position", "detail");
        event.putString("list_entrance", listEntrance);
        event.send();
    }

    void reportRingtoneIconClick(FeedItem item) {
        if (item == null) {
            return;
        }
        EventBuilder event = EventBuilder.create(appId, "ringtone_icon_click", scene);
        event.putLong("group_id", item.getGroupId());
        event.putLong("item_id", item.getItemId());
        event.putInt("group_source", item.getGroupSource());
        event.send();
    }

    void reportRtClickAvatar(FeedItem item, int parentType, int type) {
        if (item == null) {
            return;
        }
        String categoryName = getCategoryName(parentType, type);
        String enterFrom = getEnterFrom(parentType, type);
        String listEntrance = getListEntrance(parentType, type);

        EventBuilder event = EventBuilder.create(appId, "rt_click_avatar", scene);
        event.putLong("group_id", item.getGroupId());
        event.putLong("item_id", item.getItemId());
        event.putInt("group_source", item.getGroupSource());
        event.putString("enter_from", enterFrom);
        event.putString("category_name", categoryName);
        event.putString("position", "detail");
        event.putString("list_entrance", listEntrance);
        event.send();
    }

    void reportRingtoneUsernameClick(FeedItem item) {
        if (item == null) {
            return;
        }
        EventBuilder event = EventBuilder.create(appId, "ringtonge_username_click", scene);
        event.putLong("group_id", item.getGroupId());
        event.putLong("item_id", item.getItemId());
        event.putInt("group_source", item.getGroupSource());
        event.send();
    }

    void reportRtClickAvatarId(FeedItem item, int parentType, int type) {
        if (item == null) {
            return;
        }
        String categoryName = getCategoryName(parentType, type);
        String enterFrom = getEnterFrom(parentType, type);
        String listEntrance = getListEntrance(parentType, type);

        EventBuilder event = EventBuilder.create(appId, "rt_click_avatar_id", scene);
        event.putLong("group_id", item.getGroupId());
        event.putLong("item_id", item.getItemId());
        event.putInt("group_source", item.getGroupSource());
        event.putString("enter_from", enterFrom);
        event.putString("category_name", categoryName);
        event.putString("position", "detail");
        event.putString("list_entrance", listEntrance);
        event.send();
    }

    //评论下拉
    void reportCommentRollDown(FeedItem item, int parentType, int type) {
        if (item == null) {
            return;
        }
        String categoryName = getCategoryName(parentType, type);
        String enterFrom = getEnterFrom(parentType, type);
        String listEntrance = getListEntrance(parentType, type);

        // Like reportEnterComment, this event carries the fixed comment from_page, and its context
        // fields come from parentType and type.
        EventBuilder event = EventBuilder.create(appId, "comment_roll_down", scene);
        event.putLong("group_id", item.getGroupId());
        event.putLong("item_id", item.getItemId());
        event.putInt("group_source", item.getGroupSource());
        event.putString("enter_from", enterFrom);
        event.putString("from_page", "detail_short_video_comment");
        event.putString("category_name", categoryName);
        event.putString("position", "detail");
        event.putString("list_entrance", listEntrance);
        event.send();
    }

    /**
     * Worked mapping: parentType 1 gives "hotsoon_video" and 2 gives "profile". For 3, type below
     * 2 gives "__all__", type 16 or above gives "hotsoon_video_feed_detail_draw", and types 2 to
     * 15 keep the default "hotsoon_video_feed_card". 4 keeps that same default, 5 gives
     * "hotsoon_draw_news", and any other value, such as 0, 6 or a negative number, gives
     * "hotsoon_video_detail_draw".
     */
    String getCategoryName(int parentType, int type) {
        String categoryName = "hotsoon_video_feed_card";
        if (parentType == 1) {
            categoryName = "hotsoon_video";
            return categoryName;
        }
        if (parentType == 2) {
            categoryName = "profile";
            return categoryName;
        }
        if (parentType == 3) {
            if (type < 2) {
                categoryName = "__all__";
                return categoryName;
            }
            if (type >= 16) {
                categoryName = "hotsoon_video_feed_detail_draw";
                return categoryName;
            }
            return categoryName;
        }
        // At this point parentType is not 1, 2 or 3, so only 4 and 5 get past this check.
        if (parentType != 4 && parentType != 5) {
            categoryName = "hotsoon_video_detail_draw";
            return categoryName;
        }
        if (parentType == 5) {
            categoryName = "hotsoon_draw_news";
            return categoryName;
        }
        return categoryName;
    }

    /**
     * parentType 2, 4 and 5 each have a fixed value, and 3 differs only when type is below 2.
     * Everything else, including parentType 3 with type 2 or more, returns "click_category".
     */
    String getEnterFrom(int parentType, int type) {
        String enterFrom = "click_category";
        if (parentType == 2) {
            enterFrom = "click_pgc";
            return enterFrom;
        }

        if (parentType == 3) {
            if (type < 2) {
                enterFrom = "click_headline";
                return enterFrom;
            }
        }
        if (parentType == 4) {
            enterFrom = "click_huoshan_card";
            return enterFrom;
        }
        if (parentType == 5) {
            enterFrom = "click_huoshan_news";
            return enterFrom;
        }
        return enterFrom;
    }

    /**
     * Only parentType 3 yields a non-empty value: "feed" for type below 2 and "more_shortvideo"
     * otherwise. Every other parentType returns an empty string.
     */
    String getListEntrance(int parentType, int type) {
        String listEntrance = "";
        if (parentType == 3) {
            if (type < 2) {
                listEntrance = "feed";
                return listEntrance;
            } else {
                listEntrance = "more_shortvideo";
                return listEntrance;
            }
        }
        return listEntrance;
    }
}
