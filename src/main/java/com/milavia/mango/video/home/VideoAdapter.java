/*
 * Feeds a RecyclerView from one list of Video entries: entries whose isTypeVideo() is true render
 * as native ad slots (view type 1), and the rest render as video cards (view type 0). Video cards
 * show text, a cover and an optional label. Taps go either to a click callback or, in select mode
 * 1, into the shared selectedVideos set, which is then reported through selectionCallback. Ad
 * holders load a native ad when bound. With ad looping enabled, one shared Handler reposts each
 * visible ad holder's refresh every configured interval, stopping during scrolls and on activity
 * pause and restarting on scroll idle and resume.
 */
package com.milavia.mango.video.home;

import android.content.Context;
import android.os.Handler;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.LinearInterpolator;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleEventObserver;
import androidx.lifecycle.LifecycleOwner;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.milavia.ad.sdk.AdShowListener;
import com.milavia.ad.sdk.FunNativeAd;
import com.milavia.mango.video.ad.view.VideoAdContainerView;
import com.milavia.mango.video.entity.Video;
import com.milavia.mango.video.ads.NativeAdController;
import com.milavia.mango.video.net.AppSettings;
import com.milavia.mango.video.s.PositionCallback;
import com.milavia.mango.video.callback.ResultCallback;
import com.milavia.mango.video.report.AntiFraudHelper;
import com.milavia.mango.video.util.DisplayUtils;
import com.milavia.mango.video.util.HomeHelper;
import com.milavia.mango.video.util.ImageLoader;
import com.milavia.mango.video.util.LogUtils;
import com.hnzht.video.niuniu.R;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

/**
 * Also registered as an observer of the host activity's lifecycle so that pending ad refreshes
 * follow pause and resume.
 */
public class VideoAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> implements LifecycleEventObserver {
    /**
     * Holds ad entries and video entries together, so adapter positions index this list directly.
     */
    private List<Video> videos = new ArrayList<>();
    /**
     * Membership depends on Video's equals and hashCode, and setVideos leaves this set as it is.
     */
    private Set<Video> selectedVideos = new HashSet<>();
    /**
     * Only the value 1 turns on selection behaviour; any other value means normal clicks.
     */
    private int selectMode = 0;
    private PositionCallback<Video> clickListener;
    private ResultCallback<Set<Video>> selectionCallback;
    /**
     * Shared by every ad holder, so removeCallbacksAndMessages(null) drops the pending refresh of
     * all of them at once.
     */
    private Handler handler = new Handler();
    private boolean adLoopEnabled = false;
    private boolean labelEnabled = false;
    private RecyclerView recyclerView;
    private Context context;

    public VideoAdapter(Context context) {
        this.context = context;
    }

    public class AdViewHolder extends RecyclerView.ViewHolder {
        private FrameLayout adRoot;
        private VideoAdContainerView adView;
        /**
         * Keeps the previous container alive during its slide-out until the animation's end action
         * removes it from adRoot.
         */
        private VideoAdContainerView outgoingAdView;
        // Loads a native ad; when looping is enabled, slides the old ad out and reschedules itself.
        private Runnable refreshRunnable = new Runnable() {
            private void removeOutgoingAdView() {
                adRoot.removeView(outgoingAdView);
                outgoingAdView = null;
            }

            @Override
            public void run() {
                LogUtils.logInfo("loop ad");
                // The cast requires the adapter's context to be a FragmentActivity; any other
                // context throws ClassCastException here.
                final FunNativeAd nativeAd = NativeAdController.getInstance().getNativeAd((FragmentActivity) context, "YOUR_AD_SLOT_ID");
                LogUtils.logInfo("VideoAdapter nativeAd = " + nativeAd + " pos = " + getAdapterPosition());
                // When no ad is available nothing changes and, in loop mode, no new refresh is
                // posted, so this holder's loop stays stopped until it is rebound, scrolling goes
                // idle, or the activity resumes.
                if (nativeAd != null) {
                    if (!adLoopEnabled) {
                        showAd(nativeAd, false);
                    } else {
                        if (adView != null) {
                            // Clearing adView makes showAd create and add a fresh container, so
                            // the old and new views coexist during the 500 ms swap.
                            outgoingAdView = adView;
                            adView = null;
                            // Moves left by half the screen width while fading out; on a 1080 px
                            // wide screen it ends at -540 px.
                            outgoingAdView.animate()
                                    .translationX(-DisplayUtils.getScreenWidth() / 2f)
                                    .alpha(0)
                                    .setDuration(500)
                                    .setInterpolator(new LinearInterpolator())
                                    .withEndAction(() -> {
                                        removeOutgoingAdView();
                                    }).start();
                            showAd(nativeAd, true);
                        } else {
                            showAd(nativeAd, false);
                        }
                        // Each successful load posts the next one, which keeps the cycle going.
                        scheduleAdLoop();
                    }
                }
            }
        };

        public AdViewHolder(@NonNull View itemView) {
            super(itemView);
            adRoot = itemView.findViewById(R.id.ad_root);
        }

        /**
         * Removes any pending post first so the refresh does not also fire later from the queue;
         * in loop mode run() then posts a fresh one.
         */
        public void loadAdImmediately() {
            handler.removeCallbacks(refreshRunnable);
            refreshRunnable.run();
        }

        /**
         * Reuses the existing container and creates one only when none exists; with animation the
         * view starts at the right screen edge and slides to 0 over 500 ms.
         */
        void showAd(FunNativeAd nativeAd, boolean animation) {
            if (adView == null) {
                adView = new VideoAdContainerView(context);
                adRoot.addView(adView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            }
            adView.bind(nativeAd, new AdShowListener() {
                @Override
                public void onAdShow(String sid, String channel, String pid) {
                    Log.e("FunAd", "on show " + nativeAd);
                }
            });
            if (animation) {
                adView.setTranslationX(DisplayUtils.getScreenWidth());
                adView.animate().translationX(0).setDuration(500).start();
            }
        }

        public boolean hasAd() {
            return adView != null;
        }

        public void cancelAdLoop() {
            handler.removeCallbacks(refreshRunnable);
        }

        public void scheduleAdLoop() {
            handler.removeCallbacks(refreshRunnable);
            // The setting is in seconds, so 30 becomes a 30000 ms delay.
            handler.postDelayed(refreshRunnable, AppSettings.getVideoDisplayInterval() * 1000L);
        }
    }

    public class VideoViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        TextView titleView;
        TextView authorView;
        TextView playNumView;
        TextView durationView;
        SimpleDraweeView coverImage;
        ImageView selectIcon;
        TextView labelView;
        /**
         * Cover height in pixels, with the load width derived at 16:9; at 240 px height the width
         * is 240*16/9 = 426 by integer division.
         */
        int coverHeight;

        public VideoViewHolder(@NonNull View itemView) {
            super(itemView);

            selectIcon = itemView.findViewById(R.id.select);
            coverImage = itemView.findViewById(R.id.cover);
            coverImage.getHierarchy().setPlaceholderImage(R.drawable.bg_placeholder);

            titleView = itemView.findViewById(R.id.title);
            authorView = itemView.findViewById(R.id.author);
            labelView = itemView.findViewById(R.id.label);
            playNumView = itemView.findViewById(R.id.play_num);
            durationView = itemView.findViewById(R.id.duration);
            selectIcon.setOnClickListener(this);
            itemView.setOnClickListener(this);

            coverHeight = DisplayUtils.dipToPx(80);
        }

        public void bind(Video video) {
            titleView.setText(video.title);
            playNumView.setText(context.getResources().getString(R.string.play_num, HomeHelper.formatCount(video.views)));
            durationView.setText(HomeHelper.formatDuration(video.duration));
            authorView.setText(video.getAuthorName());
            // The check icon is shown only in select mode 1.
            selectIcon.setVisibility(selectMode == 1 ? View.VISIBLE : View.GONE);
            // Binding reflects current membership in the shared set, so rebinding after a set
            // change keeps the icons correct.
            selectIcon.setImageResource(selectedVideos.contains(video) ? R.drawable.ic_check : R.drawable.ic_check_nor);
            ImageLoader.loadImage(coverImage, video.coverUrl, coverHeight * 16 / 9, coverHeight);

            // The label needs both the adapter flag and a locked video.
            if (labelEnabled && video.isLocked()) {
                labelView.setVisibility(View.VISIBLE);
            } else {
                labelView.setVisibility(View.GONE);
            }
        }

        @Override
        public void onClick(View v) {
            // Reporting happens before the position check, so it fires even for a holder with no
            // valid position.
            AntiFraudHelper.reportItemClick("video_item_click");
            int position = getAdapterPosition();
            // A holder that is being removed or is still awaiting layout has no position and is
            // ignored.
            if (position == RecyclerView.NO_POSITION) {
                return;
            }
            final Video video = videos.get(position);
            // Toggles membership and updates the icon in place instead of calling notify, then
            // reports the whole set.
            if (selectMode == 1) {
                if (selectedVideos.contains(video)) {
                    selectedVideos.remove(video);
                    selectIcon.setImageResource(R.drawable.ic_check_nor);
                } else {
                    selectedVideos.add(video);
                    selectIcon.setImageResource(R.drawable.ic_check);
                }
                if (selectionCallback != null) {
                    selectionCallback.call(selectedVideos);
                }
            } else {
                if (clickListener != null) {
                    clickListener.onItemSelected(video, position);
                }
            }
        }
    }


    /**
     * Restarts the countdown only for ad holders that are currently laid out in the visible range;
     * other holder types and positions without a holder are skipped.
     */
    private void scheduleVisibleAds() {
        if (recyclerView == null) return;
        RecyclerView.LayoutManager layoutManager = recyclerView.getLayoutManager();
        if (layoutManager instanceof LinearLayoutManager) {
            LinearLayoutManager lm = (LinearLayoutManager) layoutManager;
            int first = lm.findFirstVisibleItemPosition();
            int last = lm.findLastVisibleItemPosition();
            int begin = first;
            int end = last;
            for (int i = begin; i <= end; i++) {
                RecyclerView.ViewHolder viewHolder = recyclerView.findViewHolderForAdapterPosition(i);
                if (viewHolder instanceof AdViewHolder) {
                    ((AdViewHolder) viewHolder).scheduleAdLoop();
                }
            }
        }
    }

    @Override
    public int getItemCount() {
        return videos.size();
    }

    @Override
    public int getItemViewType(int position) {
        // An entry answering true to isTypeVideo maps to view type 1, which onCreateViewHolder
        // inflates as an ad holder.
        if (videos.get(position).isTypeVideo()) {
            return 1;
        } else {
            return 0;
        }
    }

    public void appendVideos(List<Video> videos) {
        if (videos != null) {
            // Inserts at the old end; with 10 existing and 5 added, the range reported is start 10
            // and count 5.
            int oldSize = getItemCount();
            this.videos.addAll(videos);
            notifyItemRangeInserted(oldSize, getItemCount() - oldSize);
        }
    }

    public void updateVideo(int position, Video video) {
        // Out-of-range positions are ignored without notifying.
        if (position < 0 || position >= videos.size()) {
            return;
        }
        videos.set(position, video);
        notifyItemChanged(position);
    }

    public void removeSelected() {
        // Removal matches by equals; the set is then emptied and the now-empty set is reported.
        videos.removeAll(selectedVideos);
        selectedVideos.clear();
        // Removed items can be scattered, so the whole list is refreshed.
        notifyDataSetChanged();
        if (selectionCallback != null) {
            selectionCallback.call(selectedVideos);
        }
    }

    /**
     * Returns the live list, so outside changes to it reach no notify call.
     */
    public List<Video> getVideos() {
        return videos;
    }

    public Set<Video> getSelectedVideos() {
        return selectedVideos;
    }

    @Override
    public void onAttachedToRecyclerView(@NonNull RecyclerView recyclerView) {
        super.onAttachedToRecyclerView(recyclerView);
        this.recyclerView = recyclerView;
        // The scroll listener and lifecycle observer are registered only if the ad loop is enabled
        // at attach time. setAdLoopEnabled has to be called before the adapter is attached to take
        // effect here.
        if (!adLoopEnabled) {
            return;
        }
        // Going idle restarts the countdown for visible ads, and any dragging or settling state
        // clears every pending refresh.
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    scheduleVisibleAds();
                } else {
                    handler.removeCallbacksAndMessages(null);
                }
            }
        });
        if (context instanceof FragmentActivity) {
            Lifecycle lifecycle = ((FragmentActivity) context).getLifecycle();
            // Removing the observer before adding it again keeps a repeated attach from
            // registering it twice.
            lifecycle.removeObserver(this);
            lifecycle.addObserver(this);
        }
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // Both holder types read the entry, though ad holders do not use it.
        final Video video = videos.get(position);
        if (holder instanceof VideoViewHolder) {
            ((VideoViewHolder) holder).bind(video);
        } else if (holder instanceof AdViewHolder) {
            ((AdViewHolder) holder).loadAdImmediately();
        }
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Type 1 inflates the ad layout; every other value inflates the video card.
        if (viewType == 1) {
            return new AdViewHolder(LayoutInflater.from(context).inflate(R.layout.item_video_ad, parent, false));
        } else {
            return new VideoViewHolder(LayoutInflater.from(context).inflate(R.layout.item_video, parent, false));
        }
    }

    @Override
    public void onStateChanged(@NonNull LifecycleOwner source, @NonNull Lifecycle.Event event) {
        if (event == Lifecycle.Event.ON_RESUME) {
            if (adLoopEnabled) {
                // Clearing first means each visible ad holder gets exactly one fresh countdown
                // after resume.
                handler.removeCallbacksAndMessages(null);
                scheduleVisibleAds();
            }
        } else if (event == Lifecycle.Event.ON_PAUSE) {
            if (adLoopEnabled) {
                // Pausing only stops pending refreshes; ads already shown stay in place.
                handler.removeCallbacksAndMessages(null);
            }
        }
    }

    @Override
    public void onViewDetachedFromWindow(@NonNull RecyclerView.ViewHolder holder) {
        super.onViewDetachedFromWindow(holder);
        // A detached ad holder stops refreshing, which keeps off-screen holders from loading ads.
        if (holder instanceof AdViewHolder) {
            ((AdViewHolder) holder).cancelAdLoop();
        }
    }

    public void removeVideo(int position) {
        if (position < 0 || position >= videos.size()) {
            return;
        }
        // Positions after the removed one shift down by one.
        videos.remove(position);
        notifyItemRemoved(position);
    }

    /**
     * The selection set is not cleared here, so the callback receives whatever was selected
     * before.
     */
    public void setVideos(List<Video> videos) {
        this.videos.clear();
        if (videos != null) {
            this.videos.addAll(videos);
        }
        notifyDataSetChanged();
        if (selectionCallback != null) {
            selectionCallback.call(selectedVideos);
        }
    }

    /**
     * Plain assignment with no rebind or notify.
     */
    public void setAdLoopEnabled(boolean adLoopEnabled) {
        this.adLoopEnabled = adLoopEnabled;
    }

    /**
     * Every item is rebound so each one can show or hide its check icon.
     */
    public void setSelectMode(int selectMode) {
        this.selectMode = selectMode;
        notifyDataSetChanged();
        if (selectionCallback != null) {
            selectionCallback.call(selectedVideos);
        }
    }


    public void setClickListener(PositionCallback<Video> clickListener) {
        this.clickListener = clickListener;
    }

    /**
     * Changes fileUrl on the stored entry without notifying, so nothing on screen is redrawn.
     */
    public void setItemProperty(String path, int position) {
        Video video = videos.get(position);
        video.fileUrl = path;
    }

    public void setSelectionCallback(ResultCallback<Set<Video>> selectionCallback) {
        this.selectionCallback = selectionCallback;
    }

    /**
     * Takes effect when items are next bound, since no notify is issued.
     */
    public void setLabelEnabled(boolean labelEnabled) {
        this.labelEnabled = labelEnabled;
    }

    /**
     * Selects every entry, ad entries included, when the set is empty; otherwise clears it, so a
     * partial selection is cleared rather than completed.
     */
    public void toggleSelectAll() {
        if (selectedVideos.isEmpty()) {
            selectedVideos.addAll(videos);
        } else {
            selectedVideos.clear();
        }
        notifyDataSetChanged();
        if (selectionCallback != null) {
            selectionCallback.call(selectedVideos);
        }
    }
}
