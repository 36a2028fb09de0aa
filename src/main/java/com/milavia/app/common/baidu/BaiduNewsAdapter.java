/*
 * Feeds a RecyclerView with a mixed list in which Baidu content items (IBasicCPUData) get a
 * BaiduNewsItemView and every other object stands for an ad slot. Ad rows fill their container
 * from AdLoader for the configured placement. With auto-loop on, each pass slides in a new ad and
 * reposts itself on the shared Handler after the configured interval. Binding runs a pass at once,
 * and scroll stops and lifecycle resume reschedule the visible ad rows. Scrolling, pause and view
 * detach cancel passes. setAutoLoop must be called before the adapter is attached, because
 * attachment alone decides whether the scroll listener and lifecycle observer are registered.
 */
package com.milavia.app.common.baidu;

import android.content.Context;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.LinearInterpolator;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleEventObserver;
import androidx.lifecycle.LifecycleOwner;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.baidu.mobads.sdk.api.IBasicCPUData;
import com.milavia.ad.sdk.FunNativeAd;
import com.milavia.app.ad.AdLoader;
import com.milavia.app.ad.view.AdView;
import com.milavia.app.common.AppCore;
import com.milavia.app.common.R;
import com.milavia.app.common.k.DebugLog;
import com.milavia.app.common.k.DimenUtils;

import java.util.ArrayList;
import java.util.List;

public class BaiduNewsAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> implements LifecycleEventObserver {

    /**
     * Content items and ad-slot placeholders in display order; each element's class decides its
     * view type.
     */
    private List<Object> items = new ArrayList<>();

    private Context context;

    /**
     * new Handler() binds to the constructing thread's looper. Every holder posts its loop pass
     * here, so removeCallbacksAndMessages(null) stops all holders at once.
     */
    private Handler handler = new Handler();
    /**
     * Set on attach; checkVisibleAds does nothing until then.
     */
    private RecyclerView recyclerView;
    /**
     * Read at attach time to decide on listener setup, and on every loop pass to decide whether to
     * rotate and reschedule.
     */
    private boolean autoLoop = false;

    public class CpuViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

        public CpuViewHolder(@NonNull View itemView) {
            super(itemView);
            itemView.setOnClickListener(this);
        }

        /**
         * Reports an impression on every bind, including when a recycled row is rebound during
         * scrolling.
         */
        public void bindData(IBasicCPUData itemData) {
            BaiduNewsItemView itemView1 = (BaiduNewsItemView) itemView;
            itemView1.setItemData(itemData);
            itemData.onImpression(itemView1);
        }

        @Override
        public void onClick(View v) {
            // The click is counted before the position check, so it is recorded even when the
            // click is then dropped.
            BaiduNewsStats.onItemClick(false);
            int position = getAdapterPosition();
            // getAdapterPosition gives -1 (NO_POSITION) while the row is pending removal or
            // relayout; such clicks reach no item.
            if (position > -1) {
                Object itemData = items.get(position);
                if (itemData instanceof IBasicCPUData) {
                    ((IBasicCPUData) itemData).handleClick(v);
                }
            }
        }
    }

    /**
     * Reschedules the loop for the ad rows on screen, using the LinearLayoutManager's visible
     * range; other layout managers reschedule nothing. For example, with rows 4 to 7 visible, four
     * holders are checked and only the AdViewHolders among them are rescheduled.
     */
    private void checkVisibleAds() {
        RecyclerView rv = recyclerView;
        if (rv == null) {
            return;
        }
        RecyclerView.LayoutManager layoutManager = rv.getLayoutManager();
        if (layoutManager instanceof LinearLayoutManager) {
            LinearLayoutManager llm = (LinearLayoutManager) layoutManager;
            int first = llm.findFirstVisibleItemPosition();
            int last = llm.findLastVisibleItemPosition();
            for (int i = first; i <= last; ++i) {
                RecyclerView.ViewHolder viewHolder = recyclerView.findViewHolderForAdapterPosition(i);
                if (viewHolder instanceof AdViewHolder) {
                    ((AdViewHolder) viewHolder).scheduleLoop();
                }
            }
        }
    }

    public class AdViewHolder extends RecyclerView.ViewHolder {

        /**
         * The outgoing ad view while it slides out; removeCurrentAd clears it when the animation
         * ends.
         */
        private AdView currentAdView;
        /**
         * The ad view on show, which showAd creates once and then rebinds; a rotating pass moves
         * it to currentAdView before sliding it out.
         */
        private AdView pendingAd;

        private FrameLayout adContainer;

        public AdViewHolder(@NonNull View itemView) {
            super(itemView);
            adContainer = itemView.findViewById(R.id.ad_root);
        }

        /**
         * One loop pass fetches a native ad for the configured placement and shows it. If none is
         * available nothing changes and no next pass is queued, so the loop stays stopped until a
         * scroll stop, a resume or a rebind starts it again.
         */
        private Runnable loopRunnable = new Runnable() {
            @Override
            public void run() {
                DebugLog.log("loop ad");
                FunNativeAd adData = AdLoader.of(AppCore.getInstance().getConfig().getCpuPlacementId()).getNativeAd(context);
                if (adData != null) {
                    if (autoLoop) {
                        // With an ad already on show, that view is handed to currentAdView and
                        // pendingAd is cleared. showAd then builds a fresh view that slides in
                        // from the right, while the old one moves half a screen left and fades out
                        // over 500 ms.
                        if (pendingAd != null) {
                            // Slide the shown ad out and bring the new one in
                            currentAdView = pendingAd;
                            pendingAd = null;
                            currentAdView.animate()
                                    .translationX(-DimenUtils.getScreenWidth(context) / 2F)
                                    .alpha(0F)
                                    .setDuration(500)
                                    .setInterpolator(new LinearInterpolator())
                                    .withEndAction(() -> removeCurrentAd())
                                    .start();
                            showAd(adData, true);
                        } else {
                            showAd(adData, false);
                        }
                        // Only auto-loop mode reschedules; without it a pass shows one ad and
                        // ends.
                        scheduleLoop();
                    } else {
                        showAd(adData, false);
                    }
                }
            }

            // Runs at the end of the slide-out, taking the outgoing view off the container.
            private void removeCurrentAd() {
                adContainer.removeView(currentAdView);
                currentAdView = null;
            }
        };

        /**
         * Creates and adds a full-width ad view only when none is pending, and otherwise rebinds
         * the existing one. With animate set, the view starts one screen width to the right and
         * slides to 0 over 500 ms.
         */
        void showAd(FunNativeAd adData, boolean animate) {
            if (pendingAd == null) {
                pendingAd = new AdView(context);
                adContainer.addView(pendingAd, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            }
            pendingAd.bindAd(adData, null);
            if (animate) {
                pendingAd.setTranslationX(DimenUtils.getScreenWidth(context));
                pendingAd.animate()
                        .translationX(0f)
                        .setDuration(500)
                        .start();
            }
        }

        /**
         * Cancels any queued pass for this holder, then runs one immediately on the calling
         * thread.
         */
        public void startLoop() {
            handler.removeCallbacks(loopRunnable);
            loopRunnable.run();
        }

        /**
         * Queues the next pass only while the hosting AppCompatActivity is RESUMED and the
         * interval is positive; any other context never schedules. For example, an interval of 8
         * posts after 8 * 1000L = 8000 ms, and the long multiply keeps a large seconds value from
         * overflowing int.
         */
        public void scheduleLoop() {
            handler.removeCallbacks(loopRunnable);
            if (context instanceof AppCompatActivity) {
                int delayInSeconds = AppCore.getInstance().getConfig().getLoopIntervalSeconds();
                AppCompatActivity activity = (AppCompatActivity) context;
                if (activity.getLifecycle().getCurrentState() == Lifecycle.State.RESUMED && delayInSeconds > 0) {
                    handler.postDelayed(loopRunnable, delayInSeconds * 1000L);
                }
            }
        }

        public void stopLoop() {
            handler.removeCallbacks(loopRunnable);
        }
    }

    public BaiduNewsAdapter(Context context) {
        this.context = context;
    }

    /**
     * Adds the items after the current end and notifies only the inserted range; for example, 10
     * existing plus 5 new notifies positions 10 to 14. A null list is ignored.
     */
    public void appendItems(List<Object> items) {
        if (items != null) {
            int startIndex = this.items.size();
            this.items.addAll(items);
            notifyItemRangeInserted(startIndex, items.size());
        }
    }

    /**
     * Replaces all items and redraws every row; a null list leaves the adapter empty.
     */
    public void setItems(List<Object> items) {
        this.items.clear();
        if (items != null) {
            this.items.addAll(items);
        }
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    /**
     * 10 marks content rows and 20 every other object; onCreateViewHolder maps 20 to ad rows and
     * any other value to content rows.
     */
    @Override
    public int getItemViewType(int position) {
        Object itemData = items.get(position);
        if (itemData instanceof IBasicCPUData) {
            return 10;
        }
        return 20;
    }

    public void setAutoLoop(boolean autoLoop) {
        this.autoLoop = autoLoop;
    }

    @Override
    public void onAttachedToRecyclerView(@NonNull RecyclerView recyclerView) {
        super.onAttachedToRecyclerView(recyclerView);
        this.recyclerView = recyclerView;

        // Without auto-loop there is no scroll or lifecycle handling, so only binding ever runs a
        // pass.
        if (!autoLoop) {
            return;
        }

        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    checkVisibleAds();
                } else {
                    // Any scroll movement cancels every queued pass; they come back through
                    // checkVisibleAds once scrolling goes idle.
                    handler.removeCallbacksAndMessages(null);
                }
            }
        });

        // Only a FragmentActivity context gets lifecycle handling. Removing the observer before
        // adding it keeps a second attach from registering it twice.
        if (context instanceof androidx.fragment.app.FragmentActivity) {
            Lifecycle lifecycle = ((FragmentActivity) context).getLifecycle();
            lifecycle.removeObserver(this);
            lifecycle.addObserver(this);
        }
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof CpuViewHolder) {
            CpuViewHolder holder1 = (CpuViewHolder) holder;
            holder1.bindData((IBasicCPUData) items.get(position));
        } else if (holder instanceof AdViewHolder) {
            AdViewHolder holder1 = (AdViewHolder) holder;
            // Ad rows run a pass at once on every bind, whether or not auto-loop is on.
            holder1.startLoop();
        }
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        if (viewType == 20) {
            LayoutInflater inflater = LayoutInflater.from(context);
            View adView = inflater.inflate(R.layout.baidu_news_ad_item, parent, false);
            return new AdViewHolder(adView);
        }
        return new CpuViewHolder(new BaiduNewsItemView(context));
    }

    @Override
    public void onStateChanged(@NonNull LifecycleOwner source, @NonNull Lifecycle.Event event) {
        // On resume the handler is cleared before the visible rows are rescheduled, so each
        // visible ad row holds a single pending pass.
        if (event == Lifecycle.Event.ON_RESUME) {
            if (autoLoop) {
                handler.removeCallbacksAndMessages(null);
                checkVisibleAds();
            }
        } else if(event == Lifecycle.Event.ON_PAUSE) {
            if (autoLoop) {
                handler.removeCallbacksAndMessages(null);
            }
        }
    }

    @Override
    public void onViewDetachedFromWindow(@NonNull RecyclerView.ViewHolder holder) {
        super.onViewDetachedFromWindow(holder);
        // A detached ad row cancels only its own pass, leaving other rows' passes in the handler.
        if (holder instanceof AdViewHolder) {
            AdViewHolder holder1 = (AdViewHolder) holder;
            holder1.stopLoop();
        }
    }
}
