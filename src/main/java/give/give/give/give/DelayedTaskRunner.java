/*
 * Runs runnables after a delay in milliseconds on one background HandlerThread, so TaskRunner's
 * polls and retries leave the caller's thread. The handler is created on first call and reused
 * afterwards.
 */
package give.give.give.give;

import android.os.Handler;
import android.os.HandlerThread;

import java.util.concurrent.Executors;

public class DelayedTaskRunner {
    static {
        Executors.newFixedThreadPool(5);
    }

    public static Handler handler;

    public static void runDelayed(Runnable runnable, int delay) {
        if (handler == null) {
            HandlerThread handlerThread = new HandlerThread("internal");
            handlerThread.setPriority(4);
            handlerThread.start();
            handler = new Handler(handlerThread.getLooper());
        }

        handler.postDelayed(runnable, delay);
    }
}
