/*
 * Routes work either to the main thread, through a lazily built Handler on the main looper, or to
 * a shared pool of five worker threads.
 */
package com.milavia.app.common;

import android.os.Handler;
import android.os.Looper;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class ThreadUtils {

    private static ExecutorService executor = Executors.newFixedThreadPool(5);

    private static Handler mainHandler;

    private static void ensureHandler() {
        if (mainHandler == null) {
            mainHandler = new Handler(Looper.getMainLooper());
        }
    }

    public static void runOnMain(Runnable task) {
        // Runs inline when already on the main thread, so the task has finished before this
        // returns; on any other thread it is queued and runs later.
        if (isMainThread()) {
            task.run();
        } else {
            ensureHandler();
            mainHandler.post(task);
        }
    }

    /**
     * delay is in milliseconds, and the task always goes through the queue, even when called on
     * the main thread.
     */
    public static void runDelayed(Runnable task, int delay) {
        ensureHandler();
        mainHandler.postDelayed(task, delay);
    }

    public static void runOnWorker(Runnable task) {
        executor.execute(task);
    }

    public static boolean isMainThread() {
        return Looper.myLooper() == Looper.getMainLooper();
    }
}
