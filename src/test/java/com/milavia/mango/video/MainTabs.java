/*
 * Test helpers for MainActivity's bottom tab bar. open commits a tab's content source to the app
 * preferences and then builds the activity, so it picks the setting up. tap selects a tab by its
 * title and returns the visible fragment after the main looper has run, while tab and tabBar
 * locate the views. Both tab and tap rely on tabBar scanning only the direct children of the
 * pages' parent.
 */
package com.milavia.mango.video;

import android.content.Context;
import android.os.Looper;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.hnzht.video.niuniu.R;
import com.milavia.mango.video.net.AppSettings;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import static org.robolectric.Shadows.shadowOf;

/**
 * Starts the app with a tab's content source set, and taps that tab.
 */
public final class MainTabs {

    /**
     * Starts MainActivity with the tab config (AppSettings.KEY_TAB_DRAW or KEY_TAB_NEWS) naming
     * source, taps the tab titled titleRes and returns the page it shows.
     */
    public static Fragment open(String tabKey, String source, int titleRes) {
        RuntimeEnvironment.getApplication().getSharedPreferences(AppSettings.PREFS_NAME, Context.MODE_PRIVATE)
                .edit().putString(tabKey, source).commit();
        return tap(Robolectric.buildActivity(MainActivity.class).setup().get(), titleRes);
    }

    /**
     * Taps the tab titled titleRes, unless it is shown, and returns the page it shows.
     */
    public static Fragment tap(MainActivity activity, int titleRes) {
        TextView tab = tab(activity, titleRes);
        // A second tap on the shown tab refreshes its page, so the click is skipped when the tab
        // is already selected.
        if (!tab.isSelected()) {
            tab.performClick();
        }
        // Runs pending main-looper work so the fragment change is done before the fragments are
        // read; the first visible one is returned without checking that there is only one.
        shadowOf(Looper.getMainLooper()).idle();
        for (Fragment page : activity.getSupportFragmentManager().getFragments()) {
            if (page.isVisible()) {
                return page;
            }
        }
        throw new AssertionError("no page on the tab");
    }

    public static TextView tab(MainActivity activity, int titleRes) {
        ViewGroup bar = tabBar(activity);
        for (int j = 0; j < bar.getChildCount(); j++) {
            TextView tab = (TextView) bar.getChildAt(j);
            // contentEquals compares characters, so a styled CharSequence on the tab still matches
            // the plain resource string.
            if (activity.getString(titleRes).contentEquals(tab.getText())) {
                return tab;
            }
        }
        throw new AssertionError("no tab " + activity.getString(titleRes));
    }

    /**
     * The tab bar, beside the pages (which may hold tab layouts of their own).
     */
    public static ViewGroup tabBar(MainActivity activity) {
        ViewGroup root = (ViewGroup) activity.findViewById(R.id.fragment_container).getParent();
        for (int i = 0; i < root.getChildCount(); i++) {
            // Only direct children of the container's parent are checked, so a page's own view
            // with the same id, deeper in the tree, is never returned.
            if (root.getChildAt(i).getId() == R.id.tab_layout) {
                return (ViewGroup) root.getChildAt(i);
            }
        }
        throw new AssertionError("no tab bar");
    }
}
