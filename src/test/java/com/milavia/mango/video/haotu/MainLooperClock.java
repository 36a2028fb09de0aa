package com.milavia.mango.video.haotu;

import android.os.Looper;

import java.time.Duration;
import java.util.function.BooleanSupplier;

import static org.robolectric.Shadows.shadowOf;

/**
 * Time going by on the main looper, for pages whose steps are delayed (animations, the reward ad).
 */
final class MainLooperClock {

    /**
     * Lets the main looper's clock run in small steps until the condition holds.
     */
    static void waitFor(BooleanSupplier condition) throws InterruptedException {
        for (int i = 0; i < 500; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
            if (condition.getAsBoolean()) {
                return;
            }
            Thread.sleep(10);
        }
        throw new AssertionError("timed out");
    }

    private MainLooperClock() {
    }
}
