/*
 * Static lookups for the channel page tests, used to find what the home tab shows. They start at
 * the fragment tagged "0" and go through its resumed child page to the page's list, rows and retry
 * view. Failures are thrown as AssertionError so a test stops with a message instead of a null
 * dereference later. The class cannot be instantiated.
 */
package com.milavia.mango.video.haotu;

import android.os.Looper;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.hnzht.video.niuniu.R;
import com.milavia.mango.video.MainActivity;
import com.milavia.mango.video.view.EmptyView;

import java.util.ArrayList;
import java.util.List;

import static org.robolectric.Shadows.shadowOf;


/**
 * What the channel page tests look at: the home tab's channel page on screen and its rows.
 */
final class HaotuScreens {

    static VideoListFragment currentChannel(MainActivity activity) {
        // Throws ClassCastException when the channel on screen is of another kind, such as an SDK
        // feed page.
        return (VideoListFragment) shownChannel(activity);
    }

    static Fragment shownChannel(MainActivity activity) {
        HaoTuFragment home = (HaoTuFragment) activity.getSupportFragmentManager().findFragmentByTag("0");
        for (Fragment fragment : home.getChildFragmentManager().getFragments()) {
            // Among the child pages, the resumed one is the one on screen, and the first resumed
            // page found is returned.
            if (fragment.isResumed()) {
                return fragment;
            }
        }
        throw new AssertionError("no channel page on screen");
    }

    static RecyclerView list(VideoListFragment page) {
        return page.getView().findViewById(R.id.recycler_view);
    }

    /**
     * The titles of the video rows, in order.
     */
    static List<String> titles(VideoListFragment page) {
        List<String> titles = new ArrayList<>();
        VideoAdapter adapter = page.adapter;
        for (int i = 0; i < adapter.getItemCount(); i++) {
            // Items whose isTypeVideo() is true are left out; the remaining items are the video
            // rows, kept in adapter order.
            if (!adapter.getItem(i).isTypeVideo()) {
                titles.add(adapter.getItem(i).title);
            }
        }
        return titles;
    }

    static int position(VideoListFragment page, String title) {
        for (int i = 0; i < page.adapter.getItemCount(); i++) {
            // Returns the first row whose title matches and fails when no row does.
            if (title.equals(page.adapter.getItem(i).title)) {
                return i;
            }
        }
        throw new AssertionError("no row " + title);
    }

    static VideoAdapter.ViewHolder row(VideoListFragment page, int position) {
        RecyclerView list = list(page);
        // The row has to be scrolled to and laid out first, or findViewHolderForAdapterPosition
        // returns null for it.
        list.scrollToPosition(position);
        shadowOf(Looper.getMainLooper()).idle();
        return (VideoAdapter.ViewHolder) list.findViewHolderForAdapterPosition(position);
    }

    /**
     * The retry message a page shows in place of its rows, or null.
     */
    static TextView retryView(ViewGroup container) {
        for (int i = 0; i < container.getChildCount(); i++) {
            // Returns the first EmptyView child cast to TextView, or null if there is none.
            if (container.getChildAt(i) instanceof EmptyView) {
                return (TextView) container.getChildAt(i);
            }
        }
        return null;
    }

    private HaotuScreens() {
    }
}
