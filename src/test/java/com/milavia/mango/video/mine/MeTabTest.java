/*
 * Base class for the me tab tests. Before each test it logs in by writing a token, name and avatar
 * to AppSettings. It provides helpers that start MainActivity on the me tab, open a screen from
 * one of the tab's entries, make Video records, and find rows and texts. main is set by start()
 * and read by open(), so every test must call start() before opening anything.
 */
package com.milavia.mango.video.mine;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.hnzht.video.niuniu.R;
import com.milavia.mango.video.BackendRule;
import com.milavia.mango.video.MainActivity;
import com.milavia.mango.video.MainTabs;
import com.milavia.mango.video.db.VideoDao;
import com.milavia.mango.video.entity.Video;
import com.milavia.mango.video.net.AppSettings;

import org.junit.Before;
import org.junit.Rule;
import org.robolectric.Robolectric;

import java.util.ArrayList;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/**
 * The app started, logged in as the stand-in's user 1001, for the tests of the me tab.
 */
public abstract class MeTabTest {

    /**
     * Public so that JUnit applies the rule in every subclass; it also supplies the base URL for
     * the avatar.
     */
    @Rule
    public BackendRule backend = new BackendRule();

    /**
     * Null until start() runs; open() and the subclasses' string lookups use it.
     */
    MainActivity main;

    @Before
    public void login() {
        // Runs in @Before, so the login is written before start() and the tab is built logged in.
        AppSettings.setAccessToken("token-1001");
        AppSettings.setUserName("小牛");
        AppSettings.setUserAvatar(backend.getBaseUrl() + "files/avatar_1.png");
    }

    View start() {
        main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // MainTabs.tap switches to the me tab and returns its fragment; requireView throws if that
        // fragment has no view.
        return MainTabs.tap(main, R.string.tab_me).requireView();
    }

    /**
     * Taps the entry and builds the screen it starts.
     */
    <T extends Activity> T open(View me, int entry, Class<T> screen) {
        // Clicks the entry and requires the next started intent to target the screen. A missing
        // intent throws, and a wrong target fails the assertion. The screen is then built from
        // that same intent, so it gets the extras the app sent.
        me.findViewById(entry).performClick();
        Intent intent = shadowOf(main).getNextStartedActivity();
        assertEquals(screen.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(screen, intent).setup().get();
    }

    /**
     * The title is "title " plus the id, which is what row() searches for: video("v101", "20")
     * gives "title v101".
     */
    static Video video(String id, String types) {
        Video video = new Video();
        video.itemId = id;
        video.title = "title " + id;
        video.types = types;
        return video;
    }

    /**
     * Uses the adapter's item count, not the child count, so rows that are off screen are counted
     * too.
     */
    static int count(Activity screen) {
        return ((RecyclerView) screen.findViewById(R.id.recycler_view)).getAdapter().getItemCount();
    }

    public static String text(View view, int id) {
        return ((TextView) view.findViewById(id)).getText().toString();
    }

    /**
     * The row of the list that shows the text, scrolled into view; null when none does. Other tabs
     * of the app may add to the history as well.
     */
    static View row(RecyclerView list, String text) {
        // Scrolls to each position in turn and idles so the row is bound, then checks every
        // attached child. It returns the first child holding a TextView whose text matches
        // exactly.
        for (int position = 0; position < list.getAdapter().getItemCount(); position++) {
            list.scrollToPosition(position);
            shadowOf(Looper.getMainLooper()).idle();
            for (int i = 0; i < list.getChildCount(); i++) {
                if (find(list.getChildAt(i), text) != null) {
                    return list.getChildAt(i);
                }
            }
        }
        return null;
    }

    /**
     * The text view in the view's tree that shows the text, or null.
     */
    public static View find(View view, String text) {
        // Requires the whole text to match; the view itself is checked before its children,
        // depth-first in child order.
        if (view instanceof TextView && text.equals(((TextView) view).getText().toString())) {
            return view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = find(((ViewGroup) view).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /**
     * Collects the item ids of the first 100 history records only; any beyond that are not
     * included.
     */
    static List<String> historyIds() {
        List<String> ids = new ArrayList<>();
        for (Video video : VideoDao.queryHistory(0, 100)) {
            ids.add(video.itemId);
        }
        return ids;
    }
}
