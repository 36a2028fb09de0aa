/*
 * Tests VideoActions against the BackendRule server while logged in with "token-1001". Liking and
 * unliking must change the passed video's flag asynchronously and the server's counts, which are
 * read back from page 1 of the "beacon" feed. Deleting comments must report false or true to the
 * callback.
 */
package com.milavia.mango.video.helper;

import com.milavia.mango.video.BackendRule;
import com.milavia.mango.video.entity.Video;
import com.milavia.mango.video.net.ApiClient;
import com.milavia.mango.video.net.AppSettings;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

import static com.milavia.mango.video.BackendRule.await;
import static com.milavia.mango.video.BackendRule.fetch;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class VideoActionsTest {

    @Rule
    public BackendRule backend = new BackendRule();

    @Before
    public void login() {
        // The token is set before each test, so the actions run as that user.
        AppSettings.setAccessToken("token-1001");
    }

    @Test
    public void likeThenUnlikeVideo() throws Exception {
        Video video = new Video();
        video.itemId = "v102";

        // likeVideo updates the passed object asynchronously, so the test waits on isLiked and
        // then reads the server's copy: hasLike and praiseNum must both be 1, and praiseNum must
        // drop back to 0 after unlike.
        VideoActions.likeVideo(video);
        await(video::isLiked);
        Video stored = feedVideo("v102");
        assertEquals(1, stored.hasLike);
        assertEquals(1, stored.praiseNum);

        VideoActions.unlikeVideo(video);
        await(() -> !video.isLiked());
        assertEquals(0, feedVideo("v102").praiseNum);
    }

    @Test
    public void deletingAnotherUsersCommentReachesOnError() throws Exception {
        List<Boolean> results = new ArrayList<>();
        // The callback receives false for the first call and true for the second. Results are
        // appended in order, so index 0 and index 1 match the two calls.
        VideoActions.deleteComment("v101", 0L, 1L, results::add);
        await(() -> results.size() == 1);
        assertFalse(results.get(0));

        VideoActions.deleteComment("v101", 1L, 2L, results::add);
        await(() -> results.size() == 2);
        assertTrue(results.get(1));
    }

    /**
     * Looks up the item id on page 1 of the "beacon" feed and fails with an AssertionError instead
     * of returning null when it is absent.
     */
    private static Video feedVideo(String id) throws Exception {
        for (Video video : fetch(ApiClient.getApi().fetchVideos("beacon", 1)).materialList) {
            if (id.equals(video.itemId)) {
                return video;
            }
        }
        throw new AssertionError("no video " + id);
    }
}
