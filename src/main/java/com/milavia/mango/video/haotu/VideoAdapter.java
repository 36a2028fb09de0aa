/*
 * Adapts a list of Video items to two row kinds. Ad rows, marked by isTypeVideo(), fill a
 * container with a native ad; playable rows show a cover, author, play count and a lock label. The
 * adapter only reports taps: play, title and download each go to their own listener with the item
 * and its current position, and the page decides what happens, including moving its player into a
 * row's container after calling recycle(). playingPosition tells a rebind which row keeps its
 * cover hidden, and the lifecycle hook retries empty ad rows on resume.
 */
package com.milavia.mango.video.haotu;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleEventObserver;
import androidx.lifecycle.LifecycleOwner;
import androidx.recyclerview.widget.RecyclerView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.hnzht.video.niuniu.R;
import com.milavia.ad.sdk.AdShowListener;
import com.milavia.ad.sdk.FunNativeAd;
import com.milavia.mango.video.ad.view.NativeAdView;
import com.milavia.mango.video.ads.NativeAdController;
import com.milavia.mango.video.callback.IndexedCallback;
import com.milavia.mango.video.callback.PositionCallback;
import com.milavia.mango.video.entity.Video;
import com.milavia.mango.video.player.custom.ui.PrepareView;
import com.milavia.mango.video.util.DisplayUtils;
import com.milavia.mango.video.util.HomeHelper;
import com.milavia.mango.video.util.ImageLoader;

import java.util.ArrayList;
import java.util.List;

/**
 * 频道列表的播放行：每行有封面和播放按钮（itemControl），点播放时共享的播放器被放进行的 container；
 * 点标题去详情页，点下载交给页面。Video.create() 占位的行显示一条原生广告。
 */
public class VideoAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> implements LifecycleEventObserver {

    /**
     * Receives download taps with the view that was tapped, the row's item and its adapter
     * position at tap time.
     */
    public interface Listener {
        void onDownloadClick(View view, Video video, int position);
    }

    private final Context context;
    private final List<Video> videos = new ArrayList<>();
    /**
     * Any of the three listeners may stay null, and taps for it are then ignored.
     */
    private IndexedCallback<Video> actionListener;
    private PositionCallback<Video> selectedListener;
    private Listener listener;
    /**
     * -2 matches no row, because positions are never negative and RecyclerView.NO_POSITION is -1.
     * Until a position is set, every bound row shows its cover.
     */
    private int playingPosition = -2;

    public VideoAdapter(Context context) {
        this.context = context;
    }

    /**
     * Ad rows that had no ad yet try again each time the page comes back.
     */
    public void bindLifecycle(Lifecycle lifecycle) {
        lifecycle.addObserver(this);
    }

    @Override
    public void onStateChanged(@NonNull LifecycleOwner source, @NonNull Lifecycle.Event event) {
        if (event == Lifecycle.Event.ON_RESUME) {
            // Only ad rows get a full rebind. bindAd returns at once for rows that already hold an
            // ad, so only the empty ones ask the controller again.
            for (int i = 0; i < videos.size(); i++) {
                if (videos.get(i).isTypeVideo()) {
                    notifyItemChanged(i);
                }
            }
        } else if (event == Lifecycle.Event.ON_DESTROY) {
            // Removes itself so the destroyed owner's lifecycle no longer holds this adapter.
            source.getLifecycle().removeObserver(this);
        }
    }

    public void setOnItemActionListener(IndexedCallback<Video> actionListener) {
        this.actionListener = actionListener;
    }

    public void setOnItemSelectedListener(PositionCallback<Video> selectedListener) {
        this.selectedListener = selectedListener;
    }

    public void setListener(Listener listener) {
        this.listener = listener;
    }

    /**
     * The row the shared player is in; its cover stays hidden when the row is bound again.
     */
    public void setPlayingPosition(int playingPosition) {
        this.playingPosition = playingPosition;
    }

    public void updateItem(int position, Video video) {
        // Out-of-range positions are ignored instead of throwing.
        if (position < 0 || position >= videos.size()) {
            return;
        }
        videos.set(position, video);
        // The "update" payload makes the payload bind refresh only the text and avatar.
        notifyItemChanged(position, "update");
    }

    public void clearAll() {
        videos.clear();
        // A whole-list change rebinds every holder, which also brings back the covers of rows not
        // at playingPosition.
        notifyDataSetChanged();
    }

    public void addItems(List<Video> items) {
        // The start index is taken before adding. With 10 existing rows and 5 new ones, the insert
        // is reported at 10 for 5 rows.
        int start = videos.size();
        videos.addAll(items);
        notifyItemRangeInserted(start, items.size());
    }

    public Video getItem(int position) {
        // Returns null outside 0..size-1 instead of throwing.
        return position >= 0 && position < videos.size() ? videos.get(position) : null;
    }

    @Override
    public int getItemCount() {
        return videos.size();
    }

    /**
     * Type 1 is the ad row and 0 the playable row; onCreateViewHolder follows this split to pick
     * the layout.
     */
    @Override
    public int getItemViewType(int position) {
        // Video.create() marks an ad row.
        return videos.get(position).isTypeVideo() ? 1 : 0;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(context);
        if (viewType == 1) {
            return new AdViewHolder(inflater.inflate(R.layout.item_video_play_ad, parent, false));
        }
        return new ViewHolder(inflater.inflate(R.layout.item_haotu_video, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // The holder's class picks the bind. This matches the view type, because each type creates
        // exactly one holder class.
        if (holder instanceof ViewHolder) {
            ((ViewHolder) holder).bind(videos.get(position), position);
        } else {
            ((AdViewHolder) holder).bindAd();
        }
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position, @NonNull List<Object> payloads) {
        // "update" keeps the row and its player; "prepare" (and a full bind) shows the cover again.
        if (holder instanceof ViewHolder && payloads.contains("update")) {
            ((ViewHolder) holder).bindInfo(videos.get(position));
        } else {
            onBindViewHolder(holder, position);
        }
    }

    /**
     * Holds a playable row's views. container and itemControl are public so the page can put its
     * player beside the prepare view and hide or show the cover.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {
        public final FrameLayout container;
        public final PrepareView itemControl;
        private final TextView title;
        private final SimpleDraweeView avatar;
        private final TextView author;
        private final TextView playNum;
        private final TextView label;
        private final View download;

        ViewHolder(@NonNull View itemView) {
            super(itemView);
            // The tag lets code that holds only the row's view get this holder back.
            itemView.setTag(this);
            container = itemView.findViewById(R.id.player_container);
            itemControl = itemView.findViewById(R.id.prepare_view);
            title = itemView.findViewById(R.id.title);
            avatar = itemView.findViewById(R.id.avatar);
            author = itemView.findViewById(R.id.author);
            playNum = itemView.findViewById(R.id.play_num);
            label = itemView.findViewById(R.id.label);
            download = itemView.findViewById(R.id.download);
            itemControl.findViewById(R.id.start_play).setOnClickListener(v -> {
                // The position is read at tap time, not at bind time, so taps stay correct after
                // inserts. NO_POSITION, for a row being removed or not yet laid out, drops the
                // tap.
                int position = getAdapterPosition();
                if (position != RecyclerView.NO_POSITION && actionListener != null) {
                    actionListener.onItemPlayNow(videos.get(position), position);
                }
            });
            title.setOnClickListener(v -> {
                int position = getAdapterPosition();
                if (position != RecyclerView.NO_POSITION && selectedListener != null) {
                    selectedListener.onItemClick(videos.get(position), position);
                }
            });
            download.setOnClickListener(v -> {
                int position = getAdapterPosition();
                if (position != RecyclerView.NO_POSITION && listener != null) {
                    listener.onDownloadClick(v, videos.get(position), position);
                }
            });
        }

        public void bind(Video video, int position) {
            bindInfo(video);
            // The cover is set on every full bind, so a reused holder never shows an earlier
            // item's cover.
            itemControl.setCover(video.coverUrl);
            // Only the row at playingPosition keeps its prepare view as it is; every other holder
            // gets its cover and play button back. With playingPosition 3, a holder bound at 7 is
            // reset.
            if (position != playingPosition) {
                release();
            }
        }

        void bindInfo(Video video) {
            title.setText(video.title);
            author.setText(video.getAuthorName());
            // The avatar's decode size is 24 dp in pixels, both ways.
            int size = DisplayUtils.dipToPx(24);
            ImageLoader.loadImage(avatar, video.getAuthorAvatar(), size, size);
            playNum.setText(context.getString(R.string.play_num, HomeHelper.formatCount(video.views)));
            // The label shows only for locked videos.
            label.setVisibility(video.isLocked() ? View.VISIBLE : View.GONE);
        }

        /**
         * Shows the row's cover and play button again.
         */
        public void release() {
            itemControl.setVisibility(View.VISIBLE);
            // Also clears any loading indicator left by an earlier play.
            itemControl.hideLoading();
        }

        /**
         * Clears what an earlier player left in the container, before the player moves in.
         */
        public void recycle() {
            // Walks backwards so that each removal does not shift the indices still to visit. The
            // prepare view stays; every other child is removed.
            for (int i = container.getChildCount() - 1; i >= 0; i--) {
                if (container.getChildAt(i) != itemControl) {
                    container.removeViewAt(i);
                }
            }
        }
    }

    /**
     * Hosts one native ad view per holder. Once filled, the holder keeps that ad through rebinds
     * and recycling.
     */
    public class AdViewHolder extends RecyclerView.ViewHolder {
        private final FrameLayout adRoot;

        AdViewHolder(@NonNull View itemView) {
            super(itemView);
            adRoot = itemView.findViewById(R.id.ad_root);
        }

        void bindAd() {
            // A filled root means this holder already shows an ad, so no second ad is requested.
            if (adRoot.getChildCount() > 0) {
                return;
            }
            FunNativeAd nativeAd = NativeAdController.getInstance().getNativeAd(context, "YOUR_AD_SLOT_ID");
            // With no ad ready, the root stays empty, and the rebind on resume tries again.
            if (nativeAd != null) {
                NativeAdView adView = new NativeAdView(context);
                adRoot.addView(adView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                adView.bind(nativeAd, new AdShowListener());
            }
        }
    }
}
