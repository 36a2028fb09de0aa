/*
 * Pages are built on the device with no network, and each video slot shows only a text label of
 * its id and length, unlike the Kuaishou SDK, which loads its feed from its server and plays real
 * videos.
 */
package com.kwad.sdk.api;

import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for the KS content SDK: a pager of short videos that the app hosts as a fragment. Each
 * load adds a page of items built from the scene and the page number; with sub items enabled each
 * page leaves one slot for the app's own view, which the app fills through addSubItem. Paging to a
 * video reports its play start; paging to the last item loads the next page.
 */
public class KsContentPage {

    public interface OnPageLoadListener {
        void onLoadStart(KsContentPage page, int position);

        void onLoadFinish(KsContentPage page, int position);

        void onLoadError(KsContentPage page, String error);
    }

    /**
     * Only onVideoPlayStart is ever called here, when a video's slot is selected; the pause,
     * resume, completion and error callbacks never fire, unlike the Kuaishou SDK, which reports
     * them as playback goes on.
     */
    public interface VideoListener {
        void onVideoPlayStart(ContentItem item);

        void onVideoPlayPaused(ContentItem item);

        void onVideoPlayResume(ContentItem item);

        void onVideoPlayCompleted(ContentItem item);

        void onVideoPlayError(ContentItem item, int code, int extraCode);
    }

    public static class ContentItem {
        public String id;
        public int position;
        public long videoDuration;
    }

    /**
     * A slot of the pager that shows a view of the app's own.
     */
    public abstract static class SubShowItem {
        public abstract int getItemViewType();

        public abstract View instantiateItem();
    }

    private static final int PAGE_SIZE = 5;
    private final Handler handler = new Handler(Looper.getMainLooper());
    private final long posId;
    private final List<Object> items = new ArrayList<>();
    private final List<OnPageLoadListener> loadListeners = new ArrayList<>();
    private VideoListener videoListener;
    private boolean addSubEnable;
    private int page;
    private boolean loading;
    private PageFragment fragment;
    private ItemAdapter adapter;

    KsContentPage(long posId) {
        this.posId = posId;
    }

    public void setAddSubEnable(boolean enable) {
        addSubEnable = enable;
    }

    public void addPageLoadListener(OnPageLoadListener listener) {
        loadListeners.add(listener);
    }

    public void setVideoListener(VideoListener listener) {
        videoListener = listener;
    }

    public int getSubCountInPage() {
        return addSubEnable ? 1 : 0;
    }

    public void addSubItem(List<SubShowItem> subItems) {
        items.addAll(subItems);
        if (adapter != null) {
            adapter.notifyDataSetChanged();
        }
    }

    public Fragment getFragment() {
        if (fragment == null) {
            fragment = new PageFragment();
            fragment.contentPage = this;
        }
        return fragment;
    }

    /**
     * A load here cannot fail, so onLoadError is never called.
     */
    private void loadPage() {
        if (loading) {
            return;
        }
        loading = true;
        int next = page + 1;
        for (OnPageLoadListener listener : loadListeners) {
            listener.onLoadStart(this, next);
        }
        handler.post(() -> {
            loading = false;
            page = next;
            boolean first = items.isEmpty();
            for (int i = 0; i < PAGE_SIZE; i++) {
                ContentItem item = new ContentItem();
                item.id = posId + "_" + page + "_" + i;
                item.position = items.size();
                item.videoDuration = (15 + i * 10) * 1000L;
                items.add(item);
            }
            if (adapter != null) {
                adapter.notifyDataSetChanged();
            }
            for (OnPageLoadListener listener : loadListeners) {
                listener.onLoadFinish(this, page);
            }
            if (first) {
                onItemShown(0);
            }
        });
    }

    private void onItemShown(int position) {
        Object item = items.get(position);
        if (item instanceof ContentItem && videoListener != null) {
            videoListener.onVideoPlayStart((ContentItem) item);
        }
        if (position == items.size() - 1) {
            loadPage();
        }
    }

    public static class PageFragment extends Fragment {

        private KsContentPage contentPage;

        @Override
        public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
            ViewPager pager = new ViewPager(inflater.getContext());
            pager.setId(View.generateViewId());
            pager.setBackgroundColor(Color.BLACK);
            contentPage.adapter = contentPage.new ItemAdapter();
            pager.setAdapter(contentPage.adapter);
            pager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
                @Override
                public void onPageSelected(int position) {
                    contentPage.onItemShown(position);
                }
            });
            if (contentPage.items.isEmpty()) {
                contentPage.loadPage();
            }
            return pager;
        }
    }

    private class ItemAdapter extends PagerAdapter {

        @Override
        public int getCount() {
            return items.size();
        }

        @Override
        public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
            return view == object;
        }

        @NonNull
        @Override
        public Object instantiateItem(@NonNull ViewGroup container, int position) {
            Object item = items.get(position);
            View view;
            if (item instanceof SubShowItem) {
                view = ((SubShowItem) item).instantiateItem();
                ViewParent parent = view.getParent();
                if (parent instanceof ViewGroup) {
                    ((ViewGroup) parent).removeView(view);
                }
            } else {
                ContentItem content = (ContentItem) item;
                TextView text = new TextView(container.getContext());
                text.setGravity(Gravity.CENTER);
                text.setTextColor(Color.WHITE);
                text.setText("快手短视频 " + content.id + "\n" + content.videoDuration / 1000 + "秒");
                view = text;
            }
            container.addView(view);
            return view;
        }

        @Override
        public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
            container.removeView((View) object);
        }
    }
}
