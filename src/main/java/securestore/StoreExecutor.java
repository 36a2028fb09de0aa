/*
 * Wraps one shared single-thread scheduler, so immediate and delayed tasks all run one at a time
 * on the same thread.
 */
package securestore;

import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.ThreadFactory;
import java.util.concurrent.TimeUnit;

/**
 * One background thread for the stores' start and their batched writes, in order.
 */
public class StoreExecutor {

    private static final ScheduledExecutorService executor = Executors.newSingleThreadScheduledExecutor(new ThreadFactory() {
        @Override
        public Thread newThread(Runnable runnable) {
            Thread thread = new Thread(runnable, "securestore");
            // A daemon thread, so queued work does not keep the JVM alive at exit.
            thread.setDaemon(true);
            return thread;
        }
    });

    public static void post(Runnable runnable) {
        executor.execute(runnable);
    }

    /**
     * A delayed task waits in the same queue and so never overlaps another posted task.
     */
    public static void postDelayed(Runnable runnable, int delayMs) {
        executor.schedule(runnable, delayMs, TimeUnit.MILLISECONDS);
    }
}
