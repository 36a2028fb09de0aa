/*
 * Backs a news feed list that mixes content-SDK items, each rendered by a NativeCpuView, with ad
 * rows marked by the type "mango_ad". Ad rows rotate in a new native ad on a timer. All timers
 * share one Handler, so scrolling, pausing or resuming the activity can cancel every pending
 * rotation at once. Timers start again for the visible ad rows when scrolling stops or the
 * activity resumes. adEnabled must be set before the adapter is attached, because the scroll
 * listener and lifecycle observer are registered only at attach time.
 */
package com.milavia.mango.video.news;

import android.content.Context;
import android.os.Handler;
import android.util.Log;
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
import com.milavia.ad.sdk.AdShowListener;
import com.milavia.ad.sdk.FunNativeAd;
import com.milavia.mango.video.ad.view.AdView;
import com.milavia.mango.video.helper.BaiduAdHelper;
import com.milavia.mango.video.ads.NativeAdController;
import com.milavia.mango.video.net.AppSettings;
import com.milavia.mango.video.report.AntiFraudHelper;
import com.milavia.mango.video.util.DisplayUtils;
import com.milavia.mango.video.util.LogUtils;
import com.hnzht.video.niuniu.R;

import java.util.ArrayList;
import java.util.List;

/**
 * 视频资讯列表adapter
 */
public class NewsAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> implements LifecycleEventObserver {

    private Context context;
    private List<IBasicCPUData> items = new ArrayList<>();
    /**
     * One main-thread Handler shared by every AdViewHolder; removeCallbacksAndMessages(null) on it
     * stops all ad rotations together.
     */
    private Handler handler = new Handler();
    private boolean adEnabled = false;
    private RecyclerView recyclerView;


    public NewsAdapter(Context context) {
        this.context = context;
    }


    /**
     * Restarts the rotation timer of each ad row in the visible range. It works only with a
     * LinearLayoutManager and does nothing before the adapter is attached.
     */
    private void loadVisibleAds() {
        if (recyclerView == null) {
            return;
        }
        RecyclerView.LayoutManager layoutManager = recyclerView.getLayoutManager();
        if (layoutManager instanceof LinearLayoutManager) {
            LinearLayoutManager linearLayoutManager = (LinearLayoutManager) layoutManager;
            int first = linearLayoutManager.findFirstVisibleItemPosition();
            int last = linearLayoutManager.findLastVisibleItemPosition();
            for (int i = first; i <= last; i++) {
                RecyclerView.ViewHolder vh = recyclerView.findViewHolderForAdapterPosition(i);
                if (vh instanceof AdViewHolder) {
                    AdViewHolder adViewHolder = (AdViewHolder) vh;
                    adViewHolder.scheduleRotation();
                }
            }

        }
    }

    /**
     * Notifies an insert starting at the old size; for example, 20 items plus 10 more reports
     * positions 20 to 29.
     */
    public void appendItems(List<IBasicCPUData> moreItems) {
        if (moreItems != null) {
            int count = items.size();
            items.addAll(moreItems);
            notifyItemRangeInserted(count, moreItems.size());
        }
    }


    /**
     * Copies the given list into the adapter's own list rather than keeping the caller's
     * reference.
     */
    public void setItems(List<IBasicCPUData> items) {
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


    @Override
    public int getItemViewType(int position) {
        IBasicCPUData data = items.get(position);
        // View type 1 is the ad row and 0 the content row; onCreateViewHolder relies on the same
        // numbers.
        return "mango_ad".equals(data.getType()) ? 1 : 0;
    }

    public void setAdEnabled(boolean adEnabled) {
        this.adEnabled = adEnabled;
    }

    @Override
    public void onAttachedToRecyclerView(@NonNull RecyclerView recyclerView) {
        super.onAttachedToRecyclerView(recyclerView);
        this.recyclerView = recyclerView;
        if (!adEnabled) {
            return;
        }
        // When scrolling goes idle, visible ad rows get a fresh timer. While dragging or settling,
        // every pending rotation is dropped, so ads do not switch mid-scroll.
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    loadVisibleAds();
                } else {
                    handler.removeCallbacksAndMessages(null);
                }
            }
        });
        if (context instanceof FragmentActivity) {
            Lifecycle lifecycle = ((FragmentActivity) context).getLifecycle();
            // Removing first keeps a second attach from registering the adapter twice.
            lifecycle.removeObserver(this);
            lifecycle.addObserver(this);
        }
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        IBasicCPUData data = items.get(position);
        if (holder instanceof CpuViewHolder) {
            CpuViewHolder cpuHolder = (CpuViewHolder) holder;
            cpuHolder.cpuView.setItemData(data);
            // onImpression is called on every bind, including rebinds of the same item.
            data.onImpression(cpuHolder.itemView);
        } else if (holder instanceof AdViewHolder) {
            ((AdViewHolder) holder).startRotation();
        }
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        if (viewType == 1) {
            return new AdViewHolder(LayoutInflater.from(context).inflate(R.layout.item_news_ad, parent, false));
        } else {
            return new CpuViewHolder(LayoutInflater.from(context).inflate(R.layout.item_news_cpu, parent, false));
        }
    }


    @Override
    public void onStateChanged(@NonNull LifecycleOwner source, @NonNull Lifecycle.Event event) {
        // Resume clears stale timers before starting new ones for the visible ad rows; pause only
        // clears them.
        if (event == Lifecycle.Event.ON_RESUME) {
            if (adEnabled) {
                handler.removeCallbacksAndMessages(null);
                loadVisibleAds();
            }
        } else if (event == Lifecycle.Event.ON_PAUSE) {
            if (adEnabled) {
                handler.removeCallbacksAndMessages(null);
            }
        }
    }


    @Override
    public void onViewDetachedFromWindow(@NonNull RecyclerView.ViewHolder holder) {
        super.onViewDetachedFromWindow(holder);
        // A detached ad row stops rotating; only its own task is removed, so other rows keep their
        // timers.
        if (holder instanceof AdViewHolder) {
            ((AdViewHolder) holder).stopRotation();
        }
    }


    public class CpuViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

        NativeCpuView cpuView;
        FrameLayout cpuContainer;

        public CpuViewHolder(@NonNull View itemView) {
            super(itemView);
            cpuContainer = itemView.findViewById(R.id.cpu_container);
            cpuView = new NativeCpuView(context);
            cpuContainer.addView(cpuView);
            itemView.setOnClickListener(this);
        }

        @Override
        public void onClick(View v) {
            // Reports the click and disables BaiduAdHelper before passing the click to the SDK
            // item. The position is -1 when the row is no longer bound, and the click is then
            // dropped.
            AntiFraudHelper.reportItemClick("news_item_click");
            BaiduAdHelper.setEnabled(false);
            int position = getAdapterPosition();
            if (position > -1) {
                items.get(position).handleClick(v);
            }
        }
    }

    public class AdViewHolder extends RecyclerView.ViewHolder {

        private FrameLayout adContainer;
        /**
         * pendingAd is the AdView now in the container, which the next ad is shown in. displayedAd
         * holds only the outgoing view while its exit animation runs.
         */
        private AdView pendingAd;
        private AdView displayedAd;

        /**
         * Each run asks NativeAdController for an ad and stops, without rescheduling, when none is
         * returned. With ads enabled and a view already present, the old view slides half a screen
         * left and fades over 500 ms, then is removed, while a new view slides in from the right.
         * The task then schedules its next run. With ads disabled, the ad is shown in place and
         * the rotation ends.
         */
        private Runnable rotateTask = new Runnable() {

            private void removeDisplayedAd() {
                adContainer.removeView(displayedAd);
                displayedAd = null;
            }

            @Override
            public void run() {
                LogUtils.logInfo("loop ad");
                // The cast requires the adapter's context to be a FragmentActivity.
                FunNativeAd nativeAd = NativeAdController.getInstance().getNativeAd((FragmentActivity) context, "YOUR_AD_SLOT_ID");
                if (nativeAd == null) {
                    return;
                }
                if (adEnabled) {
                    if (pendingAd != null) {
                        displayedAd = pendingAd;
                        pendingAd = null;
                        displayedAd.animate().translationX(-DisplayUtils.getScreenWidth() / 2f)
                                .alpha(0f)
                                .setDuration(500)
                                .setInterpolator(new LinearInterpolator()).withEndAction(this::removeDisplayedAd).start();
                        showAd(nativeAd, true);
                    } else {
                        showAd(nativeAd, false);
                    }
                    AdViewHolder.this.scheduleRotation();
                } else {
                    showAd(nativeAd, false);
                }
            }

        };

        public AdViewHolder(@NonNull View itemView) {
            super(itemView);
            adContainer = itemView.findViewById(R.id.ad_root);
        }


        /**
         * Called on each bind: cancels this row's pending run and shows an ad at once.
         */
        public void startRotation() {
            handler.removeCallbacks(rotateTask);
            rotateTask.run();
        }

        /**
         * Creates and adds the AdView when the row has none. With toRight, the view starts one
         * screen width to the right and slides to 0 over 500 ms.
         */
        void showAd(FunNativeAd ad, boolean toRight) {
            if (pendingAd == null) {
                pendingAd = new AdView(context);
                adContainer.addView(pendingAd, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            }
            pendingAd.show(ad, new AdShowListener() {
                @Override
                public void onAdShow(String sid, String channel, String pid) {
                    Log.e("FunAd", "on show " + ad);
                }
            });
            if (toRight) {
                pendingAd.setTranslationX(DisplayUtils.getScreenWidth());
                pendingAd.animate().translationX(0f).setDuration(500).start();
            }
        }

        public void stopRotation() {
            handler.removeCallbacks(rotateTask);
        }

        /**
         * Posts the next rotation only while the context is an AppCompatActivity in the RESUMED
         * state. The delay is AppSettings.getNewsInterval() in seconds, so 15 gives 15,000 ms.
         */
        public void scheduleRotation() {
            handler.removeCallbacks(rotateTask);
            if (context instanceof AppCompatActivity && ((AppCompatActivity) context).getLifecycle().getCurrentState() == Lifecycle.State.RESUMED) {
                handler.postDelayed(rotateTask, AppSettings.getNewsInterval() * 1000L);
            }
        }
    }

}
