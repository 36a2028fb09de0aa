/*
 * Robolectric tests that call AntiFraudSDK.checkAntiFraudResult against a local backend and
 * collect each result as a "riskType msg" string. One test expects the server's verdict. The other
 * points the app at a stopped server and steps the main looper's fake clock through the retries
 * until the SDK gives up.
 */
package app.antifraud.library;

import android.app.Application;
import android.os.Looper;

import com.milavia.mango.video.BackendRule;
import com.milavia.mango.video.net.AppSettings;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import backend.BackendServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class AntiFraudSDKTest {

    @Rule
    public BackendRule backend = new BackendRule();

    private final Application app = RuntimeEnvironment.getApplication();
    /**
     * A CopyOnWriteArrayList, so the test thread can read results while a callback thread adds to
     * them.
     */
    private final List<String> results = new CopyOnWriteArrayList<>();
    private final AntiFraudCallback callback = new AntiFraudCallback() {
        @Override
        public void SMInitFinish() {
        }

        @Override
        public void onResult(RiskType riskType, String msg) {
            results.add(riskType + " " + msg);
        }
    };

    /**
     * The SDK that the app's start inits reports this device, and the server's verdict comes
     * back.
     */
    @Test
    public void deviceReportGetsTheServersVerdict() throws Exception {
        AntiFraudSDK.getInstance().checkAntiFraudResult(app, callback);
        BackendRule.await(() -> !results.isEmpty());
        assertEquals("PASS null", results.get(0));
    }

    @Test
    public void serverDownRetriesThenReportsTheError() throws Exception {
        // Starting and then stopping a server gives a base URL where nothing listens, so every
        // request fails to connect.
        BackendServer down = BackendServer.start();
        down.stop();
        AppSettings.setServerUrl(down.getBaseUrl());
        AntiFraudSDK.getInstance().checkAntiFraudResult(app, callback);
        // Runs one real second of main-looper work without moving fake time on, so no delayed
        // retry can fire yet.
        long deadline = System.currentTimeMillis() + 1000;
        while (System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
        // The first failure waits 5 s to try again.
        assertTrue(results.isEmpty());

        // Moves fake time on one second per step, up to 100 s, with a short real sleep so that
        // failed requests can post back before the next check.
        for (int i = 0; i < 100 && results.isEmpty(); i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
            Thread.sleep(50);
        }
        assertEquals("OTHER no more retry count", results.get(0));
    }
}
