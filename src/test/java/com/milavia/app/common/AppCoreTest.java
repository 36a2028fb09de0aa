/*
 * Tests AppCore's IP-location step and its toast helper against a test backend. A stopped server
 * and a path that answers 404 drive ApiClient's network and HTTP failure branches. The test checks
 * that neither failure stores anything, and that a repeated init against the live backend stores
 * the location.
 */
package com.milavia.app.common;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Looper;
import android.view.Gravity;
import android.widget.TextView;
import android.widget.Toast;

import com.milavia.app.common.i.IpLocation;
import com.milavia.app.common.net.ApiClient;
import com.milavia.app.common.net.ResultCallback;
import com.milavia.mango.video.BackendRule;
import com.milavia.mango.video.CommonConfig;
import com.milavia.mango.video.net.AppSettings;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;

import backend.BackendServer;
import retrofit2.HttpException;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class AppCoreTest {

    @Rule
    public BackendRule backend = new BackendRule();

    /**
     * The module's preferences file, where the location JSON is kept under common_k_ip_loc.
     */
    private static SharedPreferences modulePrefs() {
        return AppCore.getInstance().getContext().getSharedPreferences("mango", Context.MODE_PRIVATE);
    }

    /**
     * The app's start hands the module its config; the module's start asks the server where this
     * device is, and keeps the answer. A failed request, unreached or refused, keeps nothing.
     */
    @Test
    public void startStoresTheIpLocationAndAFailureStoresNothing() throws Exception {
        AppCore core = AppCore.getInstance();
        assertTrue(core.getConfig() instanceof CommonConfig);

        List<Throwable> failures = new ArrayList<>();
        List<Boolean> network = new ArrayList<>();
        // Collects only failures and their isNetwork flag, from direct requests to the same
        // endpoint the module uses.
        ResultCallback<IpLocation> capture = new ResultCallback<IpLocation>() {
            @Override
            public void onSuccess(IpLocation data) {
            }

            @Override
            public void onFailure(Throwable error, boolean isNetwork) {
                failures.add(error);
                network.add(isNetwork);
            }
        };
        // Receives any location the module delivers; it must stay empty through both failures.
        List<Boolean> loaded = new ArrayList<>();
        BackendServer down = BackendServer.start();
        down.stop();
        AppSettings.setServerUrl(down.getBaseUrl());
        // The module's request and a direct one go to the same dead server, and only the direct
        // one is awaited.
        core.loadIpLocation(loaded::add);
        ApiClient.enqueueRequest(ApiClient.getApiService().getIpLocation(), capture);
        BackendRule.await(() -> failures.size() == 1);
        // An unknown path on the live backend answers 404, an HTTP failure rather than a network
        // one.
        AppSettings.setServerUrl(backend.getBaseUrl() + "none/");
        core.loadIpLocation(loaded::add);
        ApiClient.enqueueRequest(ApiClient.getApiService().getIpLocation(), capture);
        BackendRule.await(() -> failures.size() == 2);
        // The module's own requests have ended by now too.
        Thread.sleep(300);
        // Runs any callbacks the failed requests posted to the main looper before checking that
        // nothing was loaded.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(true, network.get(0));
        assertEquals(false, network.get(1));
        // The HTTP failure arrives as retrofit's HttpException, which carries the status code.
        assertEquals(404, ((HttpException) failures.get(1)).code());
        assertTrue(loaded.isEmpty());
        assertFalse(modulePrefs().contains("common_k_ip_loc"));

        AppSettings.setServerUrl(backend.getBaseUrl());
        // Calling init again with the same config repeats the start-up request, this time against
        // the live backend.
        core.init(core.getContext(), core.getConfig());
        BackendRule.await(() -> modulePrefs().contains("common_k_ip_loc"));
        String json = modulePrefs().getString("common_k_ip_loc", null);
        assertTrue(json, json.contains("\"ip\":\"127.0.0.1\""));
    }

    @Test
    public void toastShowsTheModuleLayoutCentred() {
        // The toast must use the module's own layout, with the text centred.
        ToastUtils.showToast(R.string.common_tap_to_retry);
        Toast toast = ShadowToast.getLatestToast();
        TextView content = toast.getView().findViewById(R.id.toast_content);
        assertEquals("加载失败，点击重试", content.getText().toString());
        assertEquals(Gravity.CENTER, toast.getGravity());
    }
}
