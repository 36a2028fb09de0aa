/*
 * Checks that requireLogin on a logged-out MainActivity returns false and shows a LoginDialog as a
 * side effect. Tapping the dialog's login button must then show the please_install_wechat toast
 * and dismiss the dialog.
 */
package com.milavia.mango.video.helper;

import android.app.Activity;
import android.app.Dialog;

import com.hnzht.video.niuniu.R;
import com.milavia.mango.video.MainActivity;
import com.milavia.mango.video.dialog.LoginDialog;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class WeChatHelperTest {

    @Test
    public void loggedOutUserIsAskedToLogInWithWeChat() {
        Activity activity = Robolectric.buildActivity(MainActivity.class).setup().get();

        // false means the user is not logged in; the same call must have opened the dialog that
        // ShadowDialog reports as latest.
        assertFalse(WeChatHelper.requireLogin(activity));
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog instanceof LoginDialog && dialog.isShowing());

        dialog.findViewById(R.id.login_btn).performClick();
        // WeChat is not installed on this host.
        assertEquals(activity.getString(R.string.please_install_wechat), ShadowToast.getTextOfLatestToast());
        // The dialog must close even though login could not go ahead.
        assertFalse(dialog.isShowing());
    }
}
