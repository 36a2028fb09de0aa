/*
 * Adds a PagerSnapHelper to a LinearLayoutManager so every scroll settles on one full page, and
 * reports page events to a single PageListener. The scrollBy overrides record the last scroll step
 * in lastDelta. Its sign tells onPageRelease (from the child-detach listener) and onPageSelected
 * (on reaching idle) whether the list moved forward. onItemsChanged arms pendingInit, and the next
 * layout that has children fires onInitComplete once. The helper and listener are bound in
 * onAttachedToWindow and unbound in onDetachedFromWindow.
 */
package com.milavia.mango.video.view;

import android.content.Context;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.PagerSnapHelper;
import androidx.recyclerview.widget.RecyclerView;

/**
 * 一页一屏的列表：滑动停下时对齐到一页，并告诉页面哪一页被选中、哪一页离开了屏幕。
 */
public class ViewPagerLayoutManager extends LinearLayoutManager {

    public interface PageListener {
        /**
         * A page left the screen; isNext when the list moved on to a later page.
         */
        void onPageRelease(boolean isNext, int position);

        /**
         * The first page of a new list (first shown, or its items replaced) is laid out.
         */
        void onInitComplete();

        /**
         * The list came to rest on a page; isBottom when it is the last one.
         */
        void onPageSelected(int position, boolean isNext, boolean isBottom);
    }

    private final PagerSnapHelper snapHelper = new PagerSnapHelper();
    private PageListener pageListener;
    private RecyclerView recyclerView;
    /**
     * Last dx or dy scrolled; zero or positive counts as moving to a later page, so before any
     * scroll the direction reads as forward.
     */
    private int lastDelta;
    /** The list is new: its next layout with pages is reported as onInitComplete. */
    private boolean pendingInit = true;

    private final RecyclerView.OnChildAttachStateChangeListener attachListener =
            new RecyclerView.OnChildAttachStateChangeListener() {
                @Override
                public void onChildViewAttachedToWindow(@NonNull View view) {
                }

                @Override
                public void onChildViewDetachedFromWindow(@NonNull View view) {
                    if (pageListener != null) {
                        // getPosition gives the leaving view's position; the direction comes from
                        // the most recent scroll step, not from this view.
                        pageListener.onPageRelease(lastDelta >= 0, getPosition(view));
                    }
                }
            };

    public ViewPagerLayoutManager(Context context, int orientation) {
        super(context, orientation, false);
    }

    public void setPageListener(PageListener pageListener) {
        this.pageListener = pageListener;
    }

    /**
     * Same as setPageListener; only one listener is kept, so either call replaces the previous
     * one.
     */
    public void setOnViewPagerListener(PageListener pageListener) {
        setPageListener(pageListener);
    }

    @Override
    public void onAttachedToWindow(RecyclerView view) {
        super.onAttachedToWindow(view);
        recyclerView = view;
        // The snap helper is what stops scrolling on page boundaries; without it this behaves as a
        // plain LinearLayoutManager.
        snapHelper.attachToRecyclerView(view);
        view.addOnChildAttachStateChangeListener(attachListener);
    }

    @Override
    public void onDetachedFromWindow(RecyclerView view, RecyclerView.Recycler recycler) {
        super.onDetachedFromWindow(view, recycler);
        view.removeOnChildAttachStateChangeListener(attachListener);
        snapHelper.attachToRecyclerView(null);
        recyclerView = null;
    }

    @Override
    public void onItemsChanged(@NonNull RecyclerView recyclerView) {
        pendingInit = true;
    }

    @Override
    public void onLayoutCompleted(RecyclerView.State state) {
        super.onLayoutCompleted(state);
        // The child check keeps an empty layout from using up the init event. With no listener
        // set, pendingInit stays true and fires after the next layout once a listener exists.
        if (pendingInit && getChildCount() > 0 && pageListener != null) {
            pendingInit = false;
            pageListener.onInitComplete();
        }
    }

    @Override
    public void onScrollStateChanged(int state) {
        super.onScrollStateChanged(state);
        // Only the idle state counts, so a drag followed by a settle yields one onPageSelected.
        if (state != RecyclerView.SCROLL_STATE_IDLE || pageListener == null || recyclerView == null) {
            return;
        }
        View snapView = snapHelper.findSnapView(this);
        // A page of a list that was replaced but not laid out again has no place in the new one;
        // onInitComplete reports the new list.
        int position = snapView == null ? RecyclerView.NO_POSITION : recyclerView.getChildAdapterPosition(snapView);
        if (position == RecyclerView.NO_POSITION) {
            return;
        }
        // isBottom compares with the last adapter index: in a list of 10 pages, resting on
        // position 9 reports true.
        pageListener.onPageSelected(position, lastDelta >= 0, position == getItemCount() - 1);
    }

    @Override
    public int scrollVerticallyBy(int dy, RecyclerView.Recycler recycler, RecyclerView.State state) {
        lastDelta = dy;
        return super.scrollVerticallyBy(dy, recycler, state);
    }

    @Override
    public int scrollHorizontallyBy(int dx, RecyclerView.Recycler recycler, RecyclerView.State state) {
        lastDelta = dx;
        return super.scrollHorizontallyBy(dx, recycler, state);
    }
}
