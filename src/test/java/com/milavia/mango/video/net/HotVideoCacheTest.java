/*
 * Checks that HotVideoCache.prepareVideoFeed passes each page to its callback with one hot video
 * at its head. The pages list collects callback results in order, so pages.get(n) is the page of
 * the n-th call. With the server unreachable, the page arrives unchanged. Against BackendRule's
 * server, successive calls lead with v101, then v102.
 */
package com.milavia.mango.video.net;

import com.milavia.mango.video.BackendRule;
import com.milavia.mango.video.entity.Video;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import backend.BackendServer;

import static com.milavia.mango.video.BackendRule.await;
import static org.junit.Assert.assertEquals;

@RunWith(RobolectricTestRunner.class)
public class HotVideoCacheTest {

    @Rule
    public BackendRule backend = new BackendRule();

    @Test
    public void putsOneHotVideoAtTheHeadOfEachPage() throws Exception {
        Video haotu = new Video();
        haotu.itemId = "haotu-1";
        List<List<Video>> pages = new ArrayList<>();

        // A server that is started and then stopped at once leaves a base URL that refuses
        // connections. The hot fetch fails, but the page must still come through.
        BackendServer down = BackendServer.start();
        down.stop();
        AppSettings.setServerUrl(down.getBaseUrl());
        HotVideoCache.prepareVideoFeed(Collections.singletonList(haotu), pages::add);
        await(() -> pages.size() == 1);
        assertEquals(Collections.singletonList("haotu-1"), ids(pages.get(0)));

        AppSettings.setServerUrl(backend.getBaseUrl());
        HotVideoCache.prepareVideoFeed(Collections.singletonList(haotu), pages::add);
        await(() -> pages.size() == 2);
        assertEquals(Arrays.asList("v101", "haotu-1"), ids(pages.get(1)));

        // There is no await here, so this page must already be delivered when the call returns.
        HotVideoCache.prepareVideoFeed(Collections.singletonList(haotu), pages::add);
        assertEquals(Arrays.asList("v102", "haotu-1"), ids(pages.get(2)));
    }

    private static List<String> ids(List<Video> videos) {
        List<String> ids = new ArrayList<>();
        for (Video video : videos) {
            ids.add(video.itemId);
        }
        return ids;
    }
}
