/*
 * Checks the back press on MainActivity. With ads on, it opens an exit dialog and keeps the
 * activity alive until that dialog's exit button is clicked, which both dismisses the dialog and
 * finishes the activity. With ads turned off in the app's preferences, it finishes at once and
 * shows no dialog.
 */
package com.milavia.mango.video;

import android.app.Dialog;
import android.content.Context;
import android.os.Looper;

import com.hnzht.video.niuniu.R;
import com.milavia.mango.video.net.AppSettings;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class ExitAdTest {

    @Test
    public void leavingShowsTheExitAdWhoseExitButtonLeaves() {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        // Runs the posts queued during setup, so whatever the start loads is in place before back
        // is pressed.
        shadowOf(Looper.getMainLooper()).idle();
        activity.onBackPressed();
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        assertFalse(activity.isFinishing());

        dialog.findViewById(R.id.exit).performClick();
        assertFalse(dialog.isShowing());
        assertTrue(activity.isFinishing());
    }

    @Test
    public void withAdsOffBackLeavesWithoutTheDialog() {
        // An earlier start, with ads on, left an exit ad loaded.
        Robolectric.buildActivity(MainActivity.class).setup();
        shadowOf(Looper.getMainLooper()).idle();
        // commit() writes synchronously, so the second MainActivity below already reads ads as
        // off.
        RuntimeEnvironment.getApplication().getSharedPreferences(AppSettings.PREFS_NAME, Context.MODE_PRIVATE).edit()
                .putBoolean(AppSettings.KEY_AD_ENABLED, false).commit();
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        activity.onBackPressed();
        // No dialog at all was shown in this test, so the exit ad loaded by the first start is not
        // used once the setting is off.
        assertNull(ShadowDialog.getLatestDialog());
        assertTrue(activity.isFinishing());
    }
}
