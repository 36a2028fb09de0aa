/*
 * Tests FeedCardCache's saved card. The fetched item and its expiry are kept in LocalStorage under
 * data and time. A fresh instance restores an unexpired card and hands it out once, and it drops
 * an expired card along with its stored data.
 */
package com.bytedance.sdk.dp.feed;

import android.os.Looper;
import android.util.Base64;

import com.bytedance.sdk.dp.core.storage.LocalStorage;
import com.bytedance.sdk.dp.impl.model.FeedItem;
import com.bytedance.sdk.dp.proguard.util.CacheStorage;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.lang.reflect.Field;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class FeedCardCacheTest {

    /**
     * Clears the private static instance by reflection so that getInstance builds a new cache, as
     * after a process restart, and reads the saved state again.
     */
    private static FeedCardCache restart() throws Exception {
        Field instance = FeedCardCache.class.getDeclaredField("instance");
        instance.setAccessible(true);
        instance.set(null, null);
        return FeedCardCache.getInstance();
    }

    @Test
    public void cachesTheFirstItemOfAPageForItsLifetime() throws Exception {
        shadowOf(Looper.getMainLooper()).idle();
        FeedCardCache cache = restart();
        cache.fetchCard();
        shadowOf(Looper.getMainLooper()).idle();

        long expires = LocalStorage.getInstance().getLong("time");
        // Whole minutes left: a 30-minute lifetime read a few ms after the fetch gives 29, hence
        // the 29 to 30 range.
        long minutes = (expires - System.currentTimeMillis()) / 60_000;
        assertTrue("expires in " + minutes, minutes >= 29 && minutes <= 30);

        // A restart within its lifetime restores the card, which is handed out once.
        FeedItem card = restart().takeItem();
        assertNotNull(card);
        assertTrue(card.getVideoDuration() > 0);
        assertNull(FeedCardCache.getInstance().takeItem());
    }

    @Test
    public void anExpiredCardIsDropped() throws Exception {
        CacheStorage storage = LocalStorage.getInstance();
        // A minimal item, stored Base64-encoded in the same form the cache keeps it; its group_id
        // 7 is checked at the end.
        String item = "{\"group_id\":7,\"item_id\":7,\"group_source\":2,\"title\":\"t\",\"video_duration\":20}";
        storage.putString("data", Base64.encodeToString(item.getBytes(), Base64.DEFAULT));
        // Set to have expired a second ago, so the restored cache must return nothing and remove
        // data.
        storage.putLong("time", System.currentTimeMillis() - 1000);

        assertNull(restart().takeItem());
        assertNull(storage.getString("data"));

        storage.putString("data", Base64.encodeToString(item.getBytes(), Base64.DEFAULT));
        storage.putLong("time", System.currentTimeMillis() + 60_000);
        assertEquals(7, restart().takeItem().getGroupId());
    }
}
