/*
 * Runs work off the caller's thread in three ways. There is a fixed pool of five threads, a lazily
 * created main-looper Handler, and a lazily started single background HandlerThread. Tasks posted
 * to the background handler run one at a time in posting order, while pool tasks can run
 * concurrently.
 */
package com.milavia.mango.video.util;

import android.os.Handler;
import android.os.HandlerThread;
import android.os.Looper;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class ThreadUtils {

    /**
     * Created on first use and bound to the main looper, so its tasks run on the UI thread.
     */
    private static Handler mainHandler;

    /**
     * Created on first use. Its HandlerThread is started once and is never quit within this class.
     */
    private static Handler backgroundHandler;

    private static void ensureMainHandler() {
        if (mainHandler == null) {
            mainHandler = new Handler(Looper.getMainLooper());
        }
    }

    private static void ensureBackgroundHandler() {
        if (backgroundHandler == null) {
            HandlerThread handlerThread = new HandlerThread("internal");
            // NORM_PRIORITY − 1 is 4, one step below normal.
            handlerThread.setPriority(Thread.NORM_PRIORITY - 1);
            handlerThread.start();
            backgroundHandler = new Handler(handlerThread.getLooper());
        }
    }

    /**
     * Holds five threads. Tasks beyond five wait in the executor's unbounded queue.
     */
    private static ExecutorService threadPool = Executors.newFixedThreadPool(5);

    public static void execute(Runnable runnable) {
        threadPool.execute(runnable);
    }

    public static void postMainDelayed(Runnable runnable, int delayMillis) {
        ensureMainHandler();
        // The delay is in milliseconds and is measured on the main looper's clock.
        mainHandler.postDelayed(runnable, delayMillis);
    }

    public static void postDelayed(Runnable runnable, int delayMillis) {
        // Same as postMainDelayed, so these tasks also run on the main thread.
        postMainDelayed(runnable, delayMillis);
    }

    public static void postBackgroundDelayed(Runnable runnable, int delayMillis) {
        ensureBackgroundHandler();
        // Tasks share the single background thread, so a long task delays the ones posted after
        // it.
        backgroundHandler.postDelayed(runnable, delayMillis);
    }

    public static void postMain(Runnable runnable) {
        ensureMainHandler();
        mainHandler.post(runnable);
    }

    public static void postBackground(Runnable runnable) {
        ensureBackgroundHandler();
        backgroundHandler.post(runnable);
    }

}
