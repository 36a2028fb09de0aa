/*
 * Declares paged reads and batch writes over the stored Video rows. Each list query takes an
 * offset and a page size, and findByVideoIdOrHaotuId looks up a single row.
 */
package com.milavia.mango.video.db;

import com.milavia.mango.video.entity.Video;

import java.util.List;

/**
 * The Video table: the videos played, downloaded and set as wallpaper, one row each.
 */
public interface VideoDao2 {

    void insert(Video... videos);

    int update(Video... videos);

    int delete(Video... videos);

    /**
     * Every stored video, the newest first: the watch history.
     */
    List<Video> query(int offset, int pageSize);

    /**
     * The videos set as wallpaper (state STATE_READ).
     */
    List<Video> queryByFunction(int offset, int pageSize);

    /**
     * The downloaded videos (a local path in shareUrl).
     */
    List<Video> queryWithPath(int offset, int pageSize);

    Video findByVideoIdOrHaotuId(String videoId);
}
