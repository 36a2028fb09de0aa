/*
 * Checks the DP SDK's config handling: the first start writes the server's config to cache storage
 * under cfg_data, and repeated refreshes leave the category list at 30 entries.
 */
package com.bytedance.sdk.dp.config;

import android.os.Looper;

import com.bytedance.sdk.dp.core.storage.LocalStorage;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class ConfigManagerTest {

    /**
     * The app's start inits the DP SDK, which loads the server's config and caches it for the next
     * start.
     */
    @Test
    public void startLoadsAndCachesTheServersConfig() throws Exception {
        shadowOf(Looper.getMainLooper()).idle();
        long deadline = System.currentTimeMillis() + 5000;
        // Polls with real sleeps for up to 5 s, since the cached value can land after the looper
        // is idle.
        while (LocalStorage.cacheStorage().getString("cfg_data") == null && System.currentTimeMillis() < deadline) {
            Thread.sleep(10);
        }
        assertNotNull(LocalStorage.cacheStorage().getString("cfg_data"));
    }

    @Test
    public void refreshingKeepsOneSetOfCategories() {
        int categories = ConfigManager.getInstance().getCategoryList(null).size();
        ConfigManager.getInstance().refreshConfig();
        ConfigManager.getInstance().refreshConfig();
        shadowOf(Looper.getMainLooper()).idle();
        // The count was read before the refreshes, so 30 both before and after shows that a
        // refresh replaces the categories instead of appending to them.
        assertEquals(30, categories);
        assertEquals(30, ConfigManager.getInstance().getCategoryList(null).size());
    }
}
