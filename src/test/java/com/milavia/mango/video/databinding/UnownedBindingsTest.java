/*
 * Inflates generated view bindings for layouts that no screen of the app uses and checks that each
 * field is the very view found under its id. It then drives a few of the views they hold: the
 * search box's clear icon, the tag flow layout's wrapping, the lock screen's slide strip and the
 * lock card's unlock button. A plain AppCompatActivity is built before each test, and its layout
 * inflater does the inflating. Where a view must be measured, the binding's root is set as the
 * activity's content and the main looper idled. Touches are built by event and sent through slide
 * and drag.
 */
package com.milavia.mango.video.databinding;

import android.os.Looper;
import android.os.SystemClock;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.app.AppCompatActivity;

import com.hnzht.video.niuniu.R;
import com.milavia.mango.video.view.tagview.TagFlowLayout;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.time.Duration;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

/**
 * The bindings whose screens are not in the app: each inflates its layout and binds its views.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class UnownedBindingsTest {

    private AppCompatActivity activity;
    private LayoutInflater inflater;

    @Before
    public void setUp() {
        activity = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        // The activity's inflater carries the activity's AppCompat theme, so theme attributes in
        // the layouts resolve.
        inflater = activity.getLayoutInflater();
    }

    private static void assertBound(View root, int id, View field) {
        // assertSame checks identity, so a field holding null or another view with the same id
        // fails.
        assertSame(root.findViewById(id), field);
    }

    @Test
    public void searchBindingsBindTheirViews() {
        ActivitySearchBinding search = ActivitySearchBinding.inflate(inflater);
        View root = search.getRoot();
        assertBound(root, R.id.back, search.back);
        assertBound(root, R.id.cancel_search, search.cancelSearch);
        assertBound(root, R.id.search_content, search.searchContent);
        assertBound(root, R.id.search_loading, search.searchLoading);
        assertBound(root, R.id.search_refresh_layout, search.searchRefreshLayout);
        assertBound(root, R.id.search_recycler_view, search.searchRecyclerView);
        assertBound(root, R.id.refresh_layout, search.refreshLayout);
        assertBound(root, R.id.result_recycler_view, search.resultRecyclerView);

        SearchTitleBinding title = SearchTitleBinding.inflate(inflater, null, false);
        assertBound(title.getRoot(), R.id.search_item_head_title, title.headTitle);

        // content is looked up through the KS SDK's R, which shares the app's id numbers
        LayoutSearchHotNewsBinding hotWord = LayoutSearchHotNewsBinding.inflate(inflater, null, false);
        assertBound(hotWord.getRoot(), R.id.content, hotWord.content);
        assertBound(hotWord.getRoot(), R.id.number, hotWord.number);

        HotNewsBinding hotNews = HotNewsBinding.inflate(inflater);
        // The root of this layout is the container field itself, not a child of it.
        assertSame(hotNews.getRoot(), hotNews.container);
        assertBound(hotNews.getRoot(), R.id.loading, hotNews.loading);
        assertBound(hotNews.getRoot(), R.id.recycler_view, hotNews.recyclerView);
        assertBound(hotNews.getRoot(), R.id.refresh_layout, hotNews.refreshLayout);
        assertBound(hotNews.getRoot(), R.id.title_bar, hotNews.titleBar);
    }

    @Test
    public void searchInputClearButtonEmptiesIt() {
        ActivitySearchBinding search = ActivitySearchBinding.inflate(inflater);
        // Setting the root as content and idling lays the view out, so the getWidth used below is
        // its real width.
        activity.setContentView(search.getRoot());
        shadowOf(Looper.getMainLooper()).idle();
        // Index 2 of getCompoundDrawables is the right-hand drawable; it is absent while the box
        // is empty and shown once the box holds text.
        assertNull(search.searchContent.getCompoundDrawables()[2]);

        search.searchContent.setText("猫");
        assertTrue(search.searchContent.getCompoundDrawables()[2] != null);
        // a tap in the text area keeps the text
        search.searchContent.onTouchEvent(event(MotionEvent.ACTION_UP, 10, 10));
        assertEquals("猫", search.searchContent.getText().toString());
        // A release 2 px from the right edge falls on the right drawable and empties the box,
        // which also removes the drawable. onTouchEvent is called directly, so the clearing is
        // done inside the view's own touch handling, not by a listener.
        search.searchContent.onTouchEvent(event(MotionEvent.ACTION_UP, search.searchContent.getWidth() - 2, 10));
        assertEquals("", search.searchContent.getText().toString());
        assertNull(search.searchContent.getCompoundDrawables()[2]);
    }

    @Test
    public void searchItemTagsWrapToTheNextRow() {
        SearchItemBinding item = SearchItemBinding.inflate(inflater, null, false);
        assertBound(item.getRoot(), R.id.ad_container, item.adContainer);
        assertBound(item.getRoot(), R.id.search_item_head_delete, item.deleteButton);
        assertBound(item.getRoot(), R.id.search_item_head_title, item.headTitle);
        assertBound(item.getRoot(), R.id.search_tag, item.tagLayout);

        TagFlowLayout tags = item.tagLayout;
        String[] words = {"猫咪", "搞笑视频合集", "美食", "旅行攻略大全", "音乐"};
        for (String word : words) {
            // With attachToParent true, each item is added to tags as it is inflated; its root is
            // the TextView the word is set on.
            ItemFlowViewBinding.inflate(inflater, tags, true).getRoot().setText(word);
        }
        int width = 150;
        // An exact 150 px width and an unspecified height make the layout wrap and report the
        // height it needs.
        tags.measure(View.MeasureSpec.makeMeasureSpec(width, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
        tags.layout(0, 0, width, tags.getMeasuredHeight());

        int rows = 1;
        for (int i = 0; i < tags.getChildCount(); i++) {
            View tag = tags.getChildAt(i);
            assertTrue(tag.getRight() <= width);
            // Rows are counted by children other than the first that start at x 0; each such child
            // must lie below the child before it.
            if (i > 0 && tag.getLeft() == 0) {
                rows++;
                assertTrue(tag.getTop() >= tags.getChildAt(i - 1).getBottom());
            }
        }
        assertTrue(rows > 1);
        // The last child's bottom must equal the measured height, so the layout adds nothing below
        // its last row.
        assertEquals(tags.getChildAt(tags.getChildCount() - 1).getBottom(), tags.getMeasuredHeight());
    }

    @Test
    public void homeAndVideoListBindingsBindTheirViews() {
        HomeBinding home = HomeBinding.inflate(inflater, null, false);
        assertBound(home.getRoot(), R.id.avatar, home.avatar);
        assertBound(home.getRoot(), R.id.search, home.search);
        assertBound(home.getRoot(), R.id.tab_layout, home.tabLayout);
        assertBound(home.getRoot(), R.id.view_pager, home.viewPager);

        FragmentVideoListBinding list = FragmentVideoListBinding.inflate(inflater, null, false);
        // This layout's root is the layoutRoot field itself.
        assertSame(list.getRoot(), list.layoutRoot);
        assertBound(list.getRoot(), R.id.recycler_view, list.recyclerView);
        assertBound(list.getRoot(), R.id.refresh_layout, list.refreshLayout);
        assertBound(list.getRoot(), R.id.refresh_tip, list.refreshTip);
        assertBound(list.getRoot(), R.id.loading_text, list.loadingText);
    }

    @Test
    public void lockScreenSlidesRightToUnlock() {
        ActivityLockBinding lock = ActivityLockBinding.inflate(inflater);
        assertSame(lock.getRoot(), lock.layoutRoot);
        assertBound(lock.getRoot(), R.id.battery, lock.battery);
        assertBound(lock.getRoot(), R.id.battery_tip, lock.batteryTip);
        assertBound(lock.getRoot(), R.id.container, lock.container);
        assertBound(lock.getRoot(), R.id.date, lock.date);
        assertBound(lock.getRoot(), R.id.info_group, lock.infoGroup);
        assertBound(lock.getRoot(), R.id.week, lock.week);
        activity.setContentView(lock.getRoot());
        shadowOf(Looper.getMainLooper()).idle();
        // The strip's laid-out width sets both slide distances below: a quarter of it, then three
        // quarters.
        int width = lock.slideLayout.getWidth();

        // a short slide springs back
        slide(lock.slideLayout, width / 4);
        // A quarter is under half the strip, so translationX returns to 0. With a 400 px strip,
        // this slide is 100 px against a 200 px half, and the later one is 300 px.
        assertEquals(0f, lock.slideLayout.getTranslationX(), 0f);
        assertFalse(activity.isFinishing());

        // past half the strip, it slides out and the screen closes
        slide(lock.slideLayout, width * 3 / 4);
        assertEquals(width, lock.slideLayout.getTranslationX(), 0f);
        assertTrue(activity.isFinishing());
    }

    @Test
    public void lockCardUnlocksOnADragToTheButtonsEdge() {
        LockCardBinding card = LockCardBinding.inflate(inflater, null, false);
        View root = card.getRoot();
        assertBound(root, R.id.ad_container, card.adContainer);
        assertBound(root, R.id.date, card.date);
        assertBound(root, R.id.icon_home, card.iconHome);
        assertBound(root, R.id.icon_ks, card.iconKs);
        assertBound(root, R.id.icon_news, card.iconNews);
        assertBound(root, R.id.icon_video, card.iconVideo);
        assertBound(root, R.id.time, card.time);
        assertBound(root, R.id.video_view, card.videoView);
        activity.setContentView(root);
        shadowOf(Looper.getMainLooper()).idle();
        // Each drag starts at the button's centre, radius px from each edge, and moves straight
        // up. Half a radius up stops short of the top edge, and a full radius up reaches it. With
        // a 120 px button, the press is at (60, 60) and the releases at y 30, then y 0.
        float radius = card.unlockView.getWidth() / 2f;

        // let go short of the edge: still locked
        drag(card.unlockView, radius, radius / 2);
        assertFalse(activity.isFinishing());
        drag(card.unlockView, radius, radius);
        // isFinishing is true right after the release, with no idle between, so finish is called
        // during the touch handling itself.
        assertTrue(activity.isFinishing());
    }

    private static void drag(View view, float center, float distance) {
        view.dispatchTouchEvent(event(MotionEvent.ACTION_DOWN, center, center));
        // Only y changes: the move and the release are distance px above the press.
        view.dispatchTouchEvent(event(MotionEvent.ACTION_MOVE, center, center - distance));
        view.dispatchTouchEvent(event(MotionEvent.ACTION_UP, center, center - distance));
    }

    @Test
    public void missingViewIsNamedInTheError() {
        try {
            SearchTitleBinding.bind(new LinearLayout(activity));
            fail();
        } catch (NullPointerException e) {
            // The generated bind throws NullPointerException naming the missing id by its full
            // resource name, package included.
            assertEquals("Missing required view with ID: com.hnzht.video.niuniu:id/search_item_head_title",
                    e.getMessage());
        }
    }

    private static void slide(View view, int distance) {
        view.dispatchTouchEvent(event(MotionEvent.ACTION_DOWN, 10, 10));
        view.dispatchTouchEvent(event(MotionEvent.ACTION_MOVE, 10 + distance, 10));
        view.dispatchTouchEvent(event(MotionEvent.ACTION_UP, 10 + distance, 10));
        // Idling for a simulated second lets the spring-back or slide-out animation run to its end
        // before translationX is read.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
    }

    private static MotionEvent event(int action, float x, float y) {
        long now = SystemClock.uptimeMillis();
        // Down time and event time are both the current uptime, and no meta keys are set; each
        // call gives a fresh event.
        return MotionEvent.obtain(now, now, action, x, y, 0);
    }
}
