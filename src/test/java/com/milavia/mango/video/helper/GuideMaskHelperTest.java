/*
 * Checks that showGuideMask, called twice on the same button, adds a single mask to the decor
 * view, and that clicking the mask's first child removes it again.
 */
package com.milavia.mango.video.helper;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;

import com.hnzht.video.niuniu.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

@RunWith(RobolectricTestRunner.class)
public class GuideMaskHelperTest {

    @Test
    public void theMaskShowsOnceAndATapOnItGoes() {
        Activity activity = Robolectric.setupActivity(Activity.class);
        View button = new View(activity);
        activity.setContentView(button);
        ViewGroup decor = (ViewGroup) activity.getWindow().getDecorView();
        // The child count before the calls is the baseline, so the check does not depend on what
        // the decor view already holds.
        int children = decor.getChildCount();

        GuideMaskHelper.showGuideMask(button);
        // The second call must do nothing while a mask is up: the decor view gains one child, not
        // two.
        GuideMaskHelper.showGuideMask(button);
        assertEquals(children + 1, decor.getChildCount());

        ViewGroup mask = decor.findViewById(R.id.mask);
        // The tap goes to the mask's first child, not to the mask itself; after it, no view with
        // the mask id is left.
        mask.getChildAt(0).performClick();
        assertNull(decor.findViewById(R.id.mask));
    }
}
