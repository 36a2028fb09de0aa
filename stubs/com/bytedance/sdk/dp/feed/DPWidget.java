/*
 * The feeds here have no video player: each draw page is a text view of the item's title and
 * length, and playing an item only records its start time, sends the play report and calls the
 * host's listeners, whereas the SDK's draw feed shows and plays the video itself.
 */
package com.bytedance.sdk.dp.feed;

import android.graphics.Color;
import android.os.Bundle;
import android.os.SystemClock;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.bytedance.sdk.dp.IDPAdListener;
import com.bytedance.sdk.dp.IDPDrawListener;
import com.bytedance.sdk.dp.IDPNewsListener;
import com.bytedance.sdk.dp.IDPWidget;
import com.bytedance.sdk.dp.config.ConfigManager;
import com.bytedance.sdk.dp.core.model.UiConfig;
import com.bytedance.sdk.dp.impl.common.AppContextProvider;
import com.bytedance.sdk.dp.impl.model.FeedItem;
import com.bytedance.sdk.dp.impl.net.NetworkManager;
import com.bytedance.sdk.dp.impl.net.ResponseCallback;
import com.bytedance.sdk.dp.response.ListResponse;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

/**
 * Stand-in for the ByteDance DP SDK's (not served) content widgets: the draw feed, which pages
 * through the video stream and plays the video paged to, and the news feed, in tabs by category
 * or of one category, whose items open on a tap (a video item also plays). Items come a page at a
 * time from NetworkManager; the draw feed starts with the card FeedCardCache prefetched. Plays,
 * pauses and taps call the host's listeners and are reported through FeedEventReporter.
 */
public class DPWidget implements IDPWidget {

    public static final int DRAW = 0;
    public static final int NEWS_TABS = 1;
    public static final int NEWS_ONE_TAB = 2;

    private final IDPDrawListener drawListener;
    private final IDPNewsListener newsListener;
    private final IDPAdListener adListener;
    private final int kind;
    /** FeedEventReporter's parent type: 0 the draw feed, 5 news. */
    private final int parentType;
    private final FeedEventReporter reporter = new FeedEventReporter();
    private final WidgetFragment fragment = new WidgetFragment();
    final List<FeedItem> items = new ArrayList<>();
    String category;
    int playing = -1;
    private long playStart;
    private boolean paused;
    private boolean loading;
    private boolean destroyed;

    public DPWidget(IDPDrawListener drawListener, IDPNewsListener newsListener, IDPAdListener adListener,
                    int kind, String category) {
        this.drawListener = drawListener;
        this.newsListener = newsListener;
        this.adListener = adListener;
        this.kind = kind;
        this.category = category;
        parentType = kind == DRAW ? 0 : 5;
        reporter.setContext(kind == DRAW ? "draw" : "news", AppContextProvider.getContext().getPackageName());
        fragment.widget = this;
        if (kind == DRAW) {
            FeedCardCache.getInstance().fetchCard();
        }
    }

    @Override
    public Fragment getFragment() {
        return fragment;
    }

    /**
     * Starts the feed again from a new first page.
     */
    @Override
    public void refresh() {
        load(true);
    }

    @Override
    public void destroy() {
        stop();
        destroyed = true;
    }

    @Override
    public boolean canBackPress() {
        return false;
    }

    void load(final boolean first) {
        if (loading || destroyed) {
            return;
        }
        loading = true;
        if (first && adListener != null && ConfigManager.getInstance().isAdSwitch()) {
            // The ad network is not part of this stand-in: every ad request goes unfilled.
            Map<String, Object> ad = new HashMap<>();
            ad.put("category", category);
            adListener.onDPAdRequest(ad);
            adListener.onDPAdFillFail(ad);
        }
        NetworkManager.getInstance().request(category, new ResponseCallback<ListResponse>() {
            @Override
            public void onError(int code, String message, @Nullable ListResponse response) {
                loading = false;
            }

            @Override
            public void onSuccess(ListResponse response) {
                loading = false;
                if (destroyed) {
                    return;
                }
                if (first) {
                    stop();
                    items.clear();
                    if (kind == DRAW) {
                        FeedItem card = FeedCardCache.getInstance().takeItem();
                        if (card != null) {
                            items.add(card);
                        }
                        FeedCardCache.getInstance().fetchCard();
                    }
                }
                items.addAll(response.getList());
                fragment.update();
                if (kind == DRAW && playing < 0 && !items.isEmpty()) {
                    play(0);
                }
            }
        });
    }

    void select(String category) {
        this.category = category;
        load(true);
    }

    /**
     * Ends the current video, reporting how much of it was watched, and starts the one at
     * position.
     */
    void play(int position) {
        if (position == playing || position >= items.size()) {
            return;
        }
        stop();
        playing = position;
        paused = false;
        playStart = SystemClock.elapsedRealtime();
        FeedItem item = items.get(position);
        reporter.resetPlayState();
        reporter.reportVideoPlay(item, parentType, 0, position);
        if (drawListener != null) {
            drawListener.onDPVideoPlay(describe(item, position));
        }
        if (newsListener != null) {
            newsListener.onDPVideoPlay(describe(item, position));
        }
    }

    private void stop() {
        if (playing < 0 || playing >= items.size()) {
            playing = -1;
            return;
        }
        FeedItem item = items.get(playing);
        long watched = SystemClock.elapsedRealtime() - playStart;
        long length = Math.max(1, item.getVideoDuration() * 1000L);
        reporter.reportVideoOver(item, parentType, 0, watched, (int) Math.min(100, watched * 100 / length), playing);
        playing = -1;
    }

    void open(int position) {
        FeedItem item = items.get(position);
        if (newsListener != null) {
            newsListener.onDPNewsItemClick(describe(item, position));
        }
        if (item.getVideoDuration() > 0) {
            play(position);
        }
    }

    void pause() {
        if (playing >= 0 && !paused) {
            paused = true;
            reporter.reportShortVideoPause(items.get(playing), parentType, 0);
        }
    }

    void resume() {
        if (playing >= 0 && paused) {
            paused = false;
            reporter.reportShortVideoContinue(items.get(playing), parentType, 0);
        }
    }

    private Map<String, Object> describe(FeedItem item, int position) {
        Map<String, Object> map = new HashMap<>();
        map.put("group_id", item.getGroupId());
        map.put("title", item.getTitle());
        map.put("category", item.getCategory());
        map.put("video_duration", item.getVideoDuration());
        map.put("index", position);
        return map;
    }

    static String label(FeedItem item) {
        int seconds = item.getVideoDuration();
        return seconds <= 0 ? item.getTitle()
                : String.format(Locale.ROOT, "%s  %02d:%02d", item.getTitle(), seconds / 60, seconds % 60);
    }

    /**
     * The widget's view: a pager of videos, or a list of news under a row of category tabs.
     */
    public static class WidgetFragment extends Fragment {

        DPWidget widget;
        private PagerAdapter pages;
        private ArrayAdapter<String> rows;
        private LinearLayout tabs;

        @Nullable
        @Override
        public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
            if (widget == null) {
                return new View(inflater.getContext());
            }
            return widget.kind == DRAW ? createPager(inflater) : createNews(inflater);
        }

        @Override
        public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
            super.onViewCreated(view, savedInstanceState);
            if (widget != null && widget.items.isEmpty()) {
                widget.load(true);
            }
        }

        @Override
        public void onResume() {
            super.onResume();
            if (widget != null) {
                widget.resume();
            }
        }

        @Override
        public void onPause() {
            super.onPause();
            if (widget != null) {
                widget.pause();
            }
        }

        @Override
        public void onDestroyView() {
            super.onDestroyView();
            pages = null;
            rows = null;
            tabs = null;
        }

        private View createPager(LayoutInflater inflater) {
            ViewPager pager = new ViewPager(inflater.getContext());
            pager.setId(View.generateViewId());
            pages = new PagerAdapter() {
                @Override
                public int getCount() {
                    return widget.items.size();
                }

                @Override
                public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
                    return view == object;
                }

                @NonNull
                @Override
                public Object instantiateItem(@NonNull ViewGroup container, int position) {
                    // Each page is only text: the item's label (its title, plus mm:ss when it has
                    // a duration) in white on black. The SDK's draw feed shows the video on this
                    // page instead.
                    TextView page = new TextView(container.getContext());
                    page.setGravity(Gravity.CENTER);
                    page.setBackgroundColor(Color.BLACK);
                    page.setTextColor(Color.WHITE);
                    page.setTextSize(18);
                    page.setText(label(widget.items.get(position)));
                    container.addView(page);
                    return page;
                }

                @Override
                public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
                    container.removeView((View) object);
                }

                @Override
                public int getItemPosition(@NonNull Object object) {
                    return POSITION_NONE;
                }
            };
            pager.setAdapter(pages);
            pager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
                @Override
                public void onPageSelected(int position) {
                    widget.play(position);
                    if (position >= widget.items.size() - 2) {
                        widget.load(false);
                    }
                }
            });
            return pager;
        }

        private View createNews(LayoutInflater inflater) {
            LinearLayout root = new LinearLayout(inflater.getContext());
            root.setOrientation(LinearLayout.VERTICAL);
            if (widget.kind == NEWS_TABS) {
                HorizontalScrollView scroll = new HorizontalScrollView(inflater.getContext());
                tabs = new LinearLayout(inflater.getContext());
                for (final UiConfig.Category category : ConfigManager.getInstance().getCategoryList(null)) {
                    TextView tab = new TextView(inflater.getContext());
                    tab.setText(category.getName());
                    tab.setTag(category.getCategory());
                    tab.setPadding(24, 16, 24, 16);
                    tab.setOnClickListener(v -> {
                        widget.select(category.getCategory());
                        update();
                    });
                    tabs.addView(tab);
                }
                scroll.addView(tabs);
                root.addView(scroll);
            }
            ListView list = new ListView(inflater.getContext());
            rows = new ArrayAdapter<>(inflater.getContext(), android.R.layout.simple_list_item_1, new ArrayList<>());
            list.setAdapter(rows);
            list.setOnItemClickListener((parent, view, position, id) -> widget.open(position));
            root.addView(list, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0, 1));
            update();
            return root;
        }

        void update() {
            if (pages != null) {
                pages.notifyDataSetChanged();
            }
            if (rows != null) {
                rows.clear();
                for (FeedItem item : widget.items) {
                    rows.add(label(item));
                }
            }
            if (tabs != null) {
                int selected = Color.parseColor(ConfigManager.getInstance().getPrimaryColor());
                int normal = Color.parseColor(ConfigManager.getInstance().getTextColor());
                for (int index = 0; index < tabs.getChildCount(); index++) {
                    TextView tab = (TextView) tabs.getChildAt(index);
                    tab.setTextColor(widget.category.equals(tab.getTag()) ? selected : normal);
                }
            }
        }
    }
}
