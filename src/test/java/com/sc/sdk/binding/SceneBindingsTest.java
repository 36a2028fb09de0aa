/*
 * Inflates each scene's generated view binding and checks that every field is the very view its id
 * finds in the inflated tree. The lock and charge scenes, then the install, uninstall and video
 * scenes, are each inflated without a parent through the activity's LayoutInflater. Each field is
 * compared by identity with root.findViewById. The last test attaches a scene to the activity,
 * loads an ad through AdLoader and binds it, then checks the ad group's visibility, its title and
 * the show callback.
 */
package com.sc.sdk.binding;

import android.app.Activity;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.milavia.ad.sdk.FunNativeAd;
import com.milavia.app.ad.AdEventListener;
import com.milavia.app.ad.AdLoader;
import com.sc.sdk.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.robolectric.Shadows.shadowOf;

/**
 * The scene layouts inflate with every view their bindings look up.
 */
@RunWith(RobolectricTestRunner.class)
public class SceneBindingsTest {

    private Activity activity;
    private LayoutInflater inflater;

    @Before
    public void setUp() {
        // A fully set-up activity gives the inflater its theme and gives the ad test a window to
        // attach to.
        activity = Robolectric.buildActivity(Activity.class).setup().get();
        inflater = activity.getLayoutInflater();
    }

    /**
     * assertSame checks identity, so the field must be the exact instance findViewById returns,
     * which is the first view with that id in the tree.
     */
    private static void assertBound(View root, int id, View field) {
        assertSame(root.findViewById(id), field);
    }

    @Test
    public void lockSceneBindsItsViews() {
        // inflate(inflater) builds the layout without a parent, and getRoot() is the top of that
        // tree.
        SceneLcBinding lock = SceneLcBinding.inflate(inflater);
        View root = lock.getRoot();
        assertBound(root, R.id.battery, lock.battery);
        assertBound(root, R.id.container, lock.container);
        assertBound(root, R.id.date, lock.date);
        assertBound(root, R.id.info_group, lock.infoGroup);
        assertBound(root, R.id.slide_layout, lock.slideLayout);
        assertBound(root, R.id.week, lock.week);
    }

    @Test
    public void chargeSceneBindsItsViews() {
        SceneCgBinding charge = SceneCgBinding.inflate(inflater);
        View root = charge.getRoot();
        assertBound(root, R.id.ad_container, charge.adContainer);
        // the binding keeps battery_light as batteryBg and date as chargeTotalTip
        assertBound(root, R.id.battery_light, charge.batteryBg);
        assertBound(root, R.id.date, charge.chargeTotalTip);
        assertBound(root, R.id.battery_level, charge.batteryLevel);
        assertBound(root, R.id.battery_progress, charge.batteryProgress);
        assertBound(root, R.id.battery_tip, charge.batteryTip);
        assertBound(root, R.id.charge_duration, charge.chargeDuration);
        assertBound(root, R.id.charge_stats_group, charge.chargeStatsGroup);
        assertBound(root, R.id.charge_step_group, charge.chargeStepGroup);
        assertBound(root, R.id.charge_total, charge.chargeTotal);
        assertBound(root, R.id.loading_dot_1, charge.loadingDot1);
        assertBound(root, R.id.loading_dot_2, charge.loadingDot2);
        assertBound(root, R.id.scene_ad_view, charge.sceneAdView);
        assertBound(root, R.id.slide_layout, charge.slideLayout);
        assertBound(root, R.id.step1_loading, charge.step1Loading);
        assertBound(root, R.id.step2_loading, charge.step2Loading);
        assertBound(root, R.id.step3_loading, charge.step3Loading);
        assertBound(root, R.id.time, charge.time);
    }

    @Test
    public void appScenesBindTheirViews() {
        // Install scene: its fields include the close and open controls and the shared
        // scene_ad_view.
        SceneInsBinding install = SceneInsBinding.inflate(inflater);
        View root = install.getRoot();
        assertBound(root, R.id.ad_container, install.adContainer);
        assertBound(root, R.id.close, install.close);
        assertBound(root, R.id.icon, install.icon);
        assertBound(root, R.id.name, install.name);
        assertBound(root, R.id.open, install.open);
        assertBound(root, R.id.permission_layout, install.permissionLayout);
        assertBound(root, R.id.permission_manage, install.permissionManage);
        assertBound(root, R.id.scene_ad_view, install.sceneAdView);

        // The same root variable is reused for each scene in turn.
        SceneUninsBinding uninstall = SceneUninsBinding.inflate(inflater);
        root = uninstall.getRoot();
        assertBound(root, R.id.action, uninstall.action);
        assertBound(root, R.id.clean_group, uninstall.cleanGroup);
        assertBound(root, R.id.close, uninstall.close);
        assertBound(root, R.id.content, uninstall.content);
        assertBound(root, R.id.description, uninstall.description);
        assertBound(root, R.id.icon, uninstall.icon);
        assertBound(root, R.id.scene_ad_view, uninstall.sceneAdView);

        SceneVdBinding video = SceneVdBinding.inflate(inflater);
        root = video.getRoot();
        assertBound(root, R.id.anchor, video.anchor);
        assertBound(root, R.id.author, video.author);
        assertBound(root, R.id.avatar, video.avatar);
        assertBound(root, R.id.close, video.close);
        assertBound(root, R.id.cover, video.cover);
        assertBound(root, R.id.like_num, video.likeNum);
        assertBound(root, R.id.no_ad_group, video.noAdGroup);
        assertBound(root, R.id.no_ad_layout, video.noAdLayout);
        assertBound(root, R.id.play_num, video.playNum);
        assertBound(root, R.id.scene_ad_view, video.sceneAdView);
        assertBound(root, R.id.title, video.title);
        assertBound(root, R.id.view_detail, video.viewDetail);
    }

    @Test
    public void sceneAdViewShowsABoundAd() {
        SceneUninsBinding scene = SceneUninsBinding.inflate(inflater);
        // Attaching the root to the activity puts the ad view in a window before the ad is bound.
        activity.setContentView(scene.getRoot());
        // Before any ad is bound, the ad group is hidden.
        View adGroup = scene.sceneAdView.findViewById(R.id.ad_group);
        assertEquals(View.GONE, adGroup.getVisibility());

        List<FunNativeAd> ads = new ArrayList<>();
        // The load callback collects each ad into ads, and idling the main looper delivers it.
        // ads.get(0) throws if nothing arrived.
        AdLoader.of("scene_sid").load(activity, ads::add);
        shadowOf(Looper.getMainLooper()).idle();
        List<String> shown = new ArrayList<>();
        // Binds the first ad with a listener that records each onShow's sdk argument.
        scene.sceneAdView.bindAd(ads.get(0), new AdEventListener() {
            @Override
            public void onShow(String sdk) {
                shown.add(sdk);
            }
        });
        // Binding shows the group, copies the ad's title into ad_title and reports exactly one
        // show.
        assertEquals(View.VISIBLE, adGroup.getVisibility());
        assertEquals(ads.get(0).getTitle(),
                ((TextView) scene.sceneAdView.findViewById(R.id.ad_title)).getText().toString());
        assertEquals(1, shown.size());
    }
}
