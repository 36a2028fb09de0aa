/*
 * Starts a BackendServer before each test and stops it after, pointing AppSettings at its base URL
 * first so every call the app makes in the test reaches it. before() then resets process-wide
 * state that outlives a test in one JVM: the hot video cache and the common module's PrefsHelper
 * instance, both by reflection, plus the media player's info provider. The static helpers
 * playVideos, startDownloader, await and fetch are also used without the rule. fetch is built on
 * await, which returns only once the main looper has run the callback.
 */
package com.milavia.mango.video;

import android.os.Looper;

import androidx.annotation.Nullable;

import com.liulishuo.okdownload.OkDownloadProvider;
import com.milavia.app.common.PrefsHelper;
import com.milavia.mango.video.net.ApiClient;
import com.milavia.mango.video.net.ApiResponse;
import com.milavia.mango.video.net.AppSettings;
import com.milavia.mango.video.net.HotVideoCache;
import com.milavia.mango.video.net.ResultCallback;

import org.junit.rules.ExternalResource;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowMediaPlayer;

import java.lang.reflect.Field;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

import backend.BackendServer;
import retrofit2.Call;

import static org.robolectric.Shadows.shadowOf;

/**
 * Starts the backend stand-in (stubs/backend) with a fresh store for each test and points
 * AppSettings.getServerUrl() at it. await() runs the main looper, where the app's answers
 * arrive, until a condition holds; its clock goes on as the wait does, so the app's delayed
 * steps (a refresh layout finishing, an animation) come in their time as on a device.
 */
public class BackendRule extends ExternalResource {

    private BackendServer server;

    @Override
    protected void before() throws Exception {
        // Each test gets its own server, so the URL written next replaces the previous test's,
        // whose server after() has stopped.
        server = BackendServer.start();
        AppSettings.setServerUrl(server.getBaseUrl());
        // The start's host creates it itself, as a device does.
        if (!(RuntimeEnvironment.getApplication() instanceof StartApp.Host)) {
            startDownloader();
        }
        playVideos();
        forgetHotVideos();
        forgetModulePrefs();
    }

    /**
     * The app keeps the hot videos it fetched for the whole process; those of an earlier test
     * point at that test's server, which is gone.
     */
    private static void forgetHotVideos() throws ReflectiveOperationException {
        // The field is static, so get(null) reads it. Clearing the list in place, rather than
        // replacing it, also empties it for any code that kept a reference.
        Field cache = HotVideoCache.class.getDeclaredField("cache");
        cache.setAccessible(true);
        ((List<?>) cache.get(null)).clear();
    }

    /**
     * The common module keeps the preferences of the app that first stored into them for the whole
     * process; those of an earlier test's app (the start's host stores at its start) are not this
     * test's.
     */
    private static void forgetModulePrefs() throws ReflectiveOperationException {
        Field instance = PrefsHelper.class.getDeclaredField("instance");
        instance.setAccessible(true);
        // With the static instance back to null, the next store starts again from this test's
        // application, as the first one in the process did.
        instance.set(null, null);
    }

    /**
     * The device's media player plays any video it is given, for 10 seconds.
     */
    public static void playVideos() {
        // MediaInfo(10_000, 0) gives every data source a 10,000 ms duration and no preparation
        // delay.
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(10_000, 0));
    }

    /**
     * What the device does at the app's start: it creates the downloader's content provider
     * that the manifest declares, which hands okdownload the app's context.
     */
    public static void startDownloader() {
        // The authority must match the one the manifest declares for OkDownloadProvider;
        // setupContentProvider creates the provider and calls its onCreate.
        Robolectric.setupContentProvider(OkDownloadProvider.class, "com.hnzht.video.niuniu.com.liulishuo.okdownload");
    }

    @Override
    protected void after() {
        // Only the server is stopped; the resets in before() run again at the next test's start.
        server.stop();
    }

    public String getBaseUrl() {
        return server.getBaseUrl();
    }

    /**
     * Null until before() has run for the first test.
     */
    public BackendServer getServer() {
        return server;
    }

    public static void await(BooleanSupplier condition) throws InterruptedException {
        // The deadline is wall-clock time: up to 10 s of real time. Each pass advances the main
        // looper's clock by 10 ms and then sleeps 10 ms, so the simulated clock moves at roughly
        // the real pace and delayed posts fall due as on a device. Work runs before the first
        // check, so even a condition that is already true costs one 10 ms step.
        long deadline = System.currentTimeMillis() + 10_000;
        while (true) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(10));
            if (condition.getAsBoolean()) {
                return;
            }
            if (System.currentTimeMillis() > deadline) {
                throw new AssertionError("timed out waiting for the backend");
            }
            // The sleep gives other threads, such as the app's network calls, real time to post
            // their results before the next idle.
            Thread.sleep(10);
        }
    }

    /**
     * What the backend answers to one of the app's calls, as the app gets it.
     */
    public static <T> T fetch(Call<ApiResponse<T>> call) throws InterruptedException {
        // A list, because the callback can only capture effectively final values. A success
        // carrying null still adds an element, so await ends and null is returned.
        List<T> answers = new ArrayList<>();
        ApiClient.enqueue(call, new ResultCallback<T>() {
            @Override
            public void onSuccess(@Nullable T data) {
                answers.add(data);
            }

            @Override
            public void onError(@Nullable Throwable e, boolean networkError) {
                // Any failure becomes a test failure carrying the cause; networkError is not
                // looked at.
                throw new AssertionError(e);
            }
        });
        await(() -> !answers.isEmpty());
        return answers.get(0);
    }
}
