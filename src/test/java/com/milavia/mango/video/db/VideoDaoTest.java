/*
 * Writes videos through VideoDao's static save and play methods as history, download and
 * wallpaper. It reads them back through the static queries and through VideoDatabase's VideoDao2,
 * showing that all three kinds live in one table and keep their fields.
 */
package com.milavia.mango.video.db;

import com.milavia.mango.video.entity.Video;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import static org.junit.Assert.assertEquals;

@RunWith(RobolectricTestRunner.class)
public class VideoDaoTest {

    @Test
    public void historyDownloadsAndWallpapersShareOneTable() {
        VideoDao.saveHistory(video("v101"));
        Video downloaded = video("v102");
        downloaded.shareUrl = "/sdcard/Download/v102.mp4";
        VideoDao.saveDownload(downloaded);
        Video wallpaper = video("v103");
        wallpaper.markRead();
        VideoDao.saveWallpaper(wallpaper);
        // Played again from the feed: back at the head of the history, still downloaded.
        VideoDao.recordPlay(video("v102"));

        // History lists v102 first because its play came last, then the wallpaper v103 before
        // v101: wallpapers also appear in history, newest first.
        List<Video> history = VideoDao.queryHistory(0, 10);
        assertEquals(Arrays.asList("v102", "v103", "v101"), ids(history));
        assertEquals("title v101", history.get(2).title);
        VideoDao2 dao = VideoDatabase.getInstance().videoDao();
        List<Video> downloads = dao.queryWithPath(0, 10);
        assertEquals(Collections.singletonList("v102"), ids(downloads));
        // recordPlay was given a video with no shareUrl, yet the stored path survives, so a play
        // does not overwrite it.
        assertEquals("/sdcard/Download/v102.mp4", downloads.get(0).shareUrl);
        assertEquals(Collections.singletonList("v103"), ids(dao.queryByFunction(0, 10)));
    }

    private static Video video(String id) {
        Video video = new Video();
        video.itemId = id;
        video.title = "title " + id;
        return video;
    }

    private static List<String> ids(List<Video> videos) {
        List<String> ids = new ArrayList<>();
        for (Video video : videos) {
            ids.add(video.itemId);
        }
        return ids;
    }
}
