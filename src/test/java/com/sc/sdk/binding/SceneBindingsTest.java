package com.sc.sdk.binding;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;

import com.sc.sdk.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertSame;

/**
 * The scene layouts inflate with every view their bindings look up.
 */
@RunWith(RobolectricTestRunner.class)
public class SceneBindingsTest {

    private LayoutInflater inflater;

    @Before
    public void setUp() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        inflater = activity.getLayoutInflater();
    }

    private static void assertBound(View root, int id, View field) {
        assertSame(root.findViewById(id), field);
    }

    @Test
    public void lockSceneBindsItsViews() {
        SceneLcBinding lock = SceneLcBinding.inflate(inflater);
        View root = lock.getRoot();
        assertBound(root, R.id.battery, lock.battery);
        assertBound(root, R.id.container, lock.container);
        assertBound(root, R.id.date, lock.date);
        assertBound(root, R.id.info_group, lock.infoGroup);
        assertBound(root, R.id.slide_layout, lock.slideLayout);
        assertBound(root, R.id.week, lock.week);
    }
}
