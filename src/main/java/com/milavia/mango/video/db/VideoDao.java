/*
 * Works as an upsert over VideoDao2: save looks the video up by its id, carries over shareUrl and
 * state when the new copy leaves them unset, deletes the old row and inserts the new one with
 * localId set to 0. Every other save-style method here forwards to save unchanged, and
 * queryHistory pages through the table by offset and count.
 */
package com.milavia.mango.video.db;

import com.milavia.mango.video.entity.Video;

import java.util.List;

/**
 * The pages' access to the Video table. Playing, downloading and setting a wallpaper all store the
 * video under its id; a video stored again moves to the head of the history and keeps its download
 * path and wallpaper mark.
 */
public class VideoDao {

    public static void save(Video video) {
        VideoDao2 dao = VideoDatabase.getInstance().videoDao();
        Video stored = dao.findByVideoIdOrHaotuId(video.getId());
        if (stored != null) {
            // Only null and 0 count as unset, so a caller cannot clear shareUrl or state through
            // this path.
            if (video.shareUrl == null) {
                video.shareUrl = stored.shareUrl;
            }
            if (video.state == 0) {
                video.state = stored.state;
            }
            // Delete then insert, rather than update, so the video is written as a new row.
            dao.delete(stored);
        }
        video.localId = 0;
        dao.insert(video);
    }

    public static List<Video> queryHistory(int offset, int count) {
        return VideoDatabase.getInstance().videoDao().query(offset, count);
    }

    public static void saveVideo(Video video) {
        save(video);
    }

    public static void saveHistory(Video video) {
        save(video);
    }

    public static void savePlayed(Video video) {
        save(video);
    }

    public static void recordPlay(Video video) {
        save(video);
    }

    public static void saveDownload(Video video) {
        save(video);
    }

    public static void saveDownloaded(Video video) {
        save(video);
    }

    public static void saveWallpaper(Video video) {
        save(video);
    }

    public static void insert(Video video) {
        save(video);
    }

    public static void update(Video video) {
        save(video);
    }
}
