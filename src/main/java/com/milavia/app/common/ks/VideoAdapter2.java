/*
 * Binds a mixed list of KsHorizontalVideoModel and Video items to rows. Video items whose
 * isTypeVideo() is true get an ad row layout, and everything else gets a video row. Items only
 * grow through appendItems, or are dropped all at once by clearItems. Ad rows load a native ad on
 * each bind, but only once setLifecycle has supplied a lifecycle that is at least resumed. Video
 * rows send both whole-row and more-button clicks to one ItemClickListener, and an "unlock"
 * payload hides just the lock icon.
 */
package com.milavia.app.common.ks;

import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.lifecycle.Lifecycle;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.milavia.ad.sdk.FunNativeAd;
import com.milavia.app.ad.AdEventListener;
import com.milavia.app.ad.AdLoader;
import com.milavia.app.ad.NativeAdCallback;
import com.milavia.app.ad.view.NativeAdView;
import com.milavia.app.common.AppCore;
import com.milavia.app.common.R;
import com.milavia.app.common.h.VideoItemBinding;
import com.milavia.app.common.j.ItemClickListener;
import com.milavia.app.common.k.DimenUtils;
import com.milavia.mango.video.entity.Video;
import com.kwad.sdk.api.KsHorizontalVideoModel;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;

public class VideoAdapter2 extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private Context context;
    private List<Object> items = new ArrayList<>();
    private LayoutInflater inflater;
    private ItemClickListener<Object> itemClickListener;
    private final DecimalFormat countFormat = new DecimalFormat("0.0");
    /**
     * Set through setLifecycle; while null, ad rows never load.
     */
    private Lifecycle lifecycle;

    public VideoAdapter2(Context context) {
        this.context = context;
        inflater = LayoutInflater.from(context);
    }

    private String formatCount(long count) {
        // Anything below 10000, including zero and negative values, prints as the plain number, so
        // 9999 stays "9999".
        if (count < 10000) {
            return "" + count;
        }
        // Counts of 10000 and above are shown in units of ten thousand with one decimal, so 25000
        // shows as "2.5w".
        float value = count / 10000f;
        // Pattern 0.0 rounds to one decimal using half-even, so 10000 prints "1.0w" and 99999
        // (9.9999) prints "10.0w".
        return String.format("%sw", countFormat.format(value));
    }

    public void appendItems(List<Object> list) {
        if (list != null) {
            // The old size marks where the new tail starts, so only the appended range is
            // announced. A null list is ignored, and an empty one announces zero rows.
            int size = getItemCount();
            items.addAll(list);
            notifyItemRangeInserted(size, getItemCount() - size);
        }
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public int getItemViewType(int position) {
        Object value = items.get(position);
        if (value instanceof Video) {
            Video item = (Video) value;
            // View type 1 selects the ad row layout in onCreateViewHolder; 0 is the video row.
            return item.isTypeVideo() ? 1 : 0;
        } else {
            return 0;
        }
    }

    /**
     * Left empty because RecyclerView calls the payload overload below, which does all binding
     * here.
     */
    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {

    }

    public void clearItems() {
        items.clear();
        // A full change notice, since every row is removed at once.
        notifyDataSetChanged();
    }

    private void loadImage(ImageView view, String url) {
        // Images load only when the context is an Activity that is neither finishing nor
        // destroyed. Otherwise nothing is loaded, and the view keeps whatever it showed before.
        if (context instanceof Activity) {
            Activity act = (Activity) this.context;
            if (act.isFinishing() || act.isDestroyed()) {
                return;
            }
            Glide.with(context)
                    .load(url)
                    .placeholder(new ColorDrawable(0xFFE6E6E6))
                    .into(view);
        }
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position, @NonNull List<Object> payloads) {
        // Ad rows request a fresh ad on every bind. Video rows rebind fully only without payloads,
        // only the first payload is inspected, and payloads other than "unlock" change nothing.
        if (holder instanceof AdViewHolder) {
            AdViewHolder adHolder = (AdViewHolder) holder;
            adHolder.bindAd();
        } else {
            VideoViewHolder h = (VideoViewHolder) holder;
            if (payloads.isEmpty()) {
                h.bind(items.get(position));
            } else {
                Object payload = payloads.get(0);
                if ("unlock".equals(payload)) {
                    h.hideLockIcon();
                }
            }
        }
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        if (viewType == 1) {
            View root = inflater.inflate(R.layout.ks_video_ad_item, parent, false);
            return new AdViewHolder(root);
        } else {
            VideoItemBinding binding = VideoItemBinding.inflate(inflater, parent, false);
            return new VideoViewHolder(binding);
        }
    }

    class AdViewHolder extends RecyclerView.ViewHolder {

        private FrameLayout adContainer;

        public AdViewHolder(@NonNull View itemView) {
            super(itemView);
            adContainer = itemView.findViewById(R.id.ad_root);
        }

        public void bindAd() {
            // Skips loading unless a lifecycle was supplied and is at least resumed, so rows bound
            // while paused show no ad until they are bound again.
            if (lifecycle == null || !lifecycle.getCurrentState().isAtLeast(Lifecycle.State.RESUMED)) {
                return;
            }
            // Tags the row with this holder's own callback; onAdLoaded compares against this tag
            // before filling the view.
            itemView.setTag(adListener);
            AdLoader.of(AppCore.getInstance().getConfig().getHomeAdId()).load(context, adListener);
        }

        private NativeAdView adView;

        private final NativeAdCallback adListener = new NativeAdCallback() {
            @Override
            public void onAdLoaded(@NonNull FunNativeAd ad) {
                // The loaded ad is ignored unless the row's tag is still this callback and the ad
                // is non-null.
                if (itemView.getTag() != this || ad == null) {
                    return;
                }
                // The ad view is created once per holder and reused, so later ads are bound into
                // the same view.
                if (adView == null) {
                    adView = new NativeAdView(context);
                    adContainer.addView(adView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                }
                adView.bind(ad, new AdEventListener() {
                    @Override
                    public void onShow(String sdk) {
                        Log.e("FunAd", "on sdk show " + ad);
                    }
                });
            }
        };
    }

    class VideoViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

        VideoItemBinding binding;
        Object model;

        public VideoViewHolder(@NonNull VideoItemBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
            // Whole-row clicks and more-button clicks share one listener, so the receiver tells
            // them apart by the clicked view's id.
            itemView.setOnClickListener(this);
            binding.moreButton.setOnClickListener(this);
            DimenUtils.dpToPx(VideoAdapter2.this.context, 30);
        }

        public void bind(Object model) {
            // The model is kept so that a click reports the item this row currently shows.
            this.model = model;
            if (model instanceof KsHorizontalVideoModel) {
                KsHorizontalVideoModel item = (KsHorizontalVideoModel) model;
                binding.authorName.setText(item.getAuthorName());
                loadImage(binding.authorAvatar, item.getAuthorIcon());
                loadImage(binding.cover, item.getCoverUrl());
                binding.title.setText(item.getTitle());
                binding.watchCount.setText(formatCount(item.getWatchCount()));
                binding.likeCount.setText(formatCount(item.getContentLikeCount()));
                binding.lockIcon.setVisibility(View.GONE);
                // A KsHorizontalVideoModel row has no lock icon and no more button, so it only
                // receives whole-row clicks.
                binding.moreButton.setVisibility(View.GONE);
            } else if (model instanceof Video) {
                Video item = (Video) model;
                binding.authorName.setText(item.getAuthorName());
                loadImage(binding.authorAvatar, item.getAuthorAvatar());
                loadImage(binding.cover, item.coverUrl);
                binding.title.setText(item.title);
                binding.watchCount.setText(formatCount(item.views));
                binding.likeCount.setText(formatCount(item.praiseNum));
                // The lock icon shows when isLocked() is true, and a click then routes through
                // unlockThen in the fragment.
                binding.lockIcon.setVisibility(item.isLocked() ? View.VISIBLE : View.GONE);
                binding.moreButton.setVisibility(View.VISIBLE);
            }
        }

        /**
         * Used for the "unlock" payload, so the row updates without reloading images or text.
         */
        public void hideLockIcon() {
            binding.lockIcon.setVisibility(View.GONE);
        }

        @Override
        public void onClick(View v) {
            if (itemClickListener != null) {
                // getAdapterPosition returns RecyclerView.NO_POSITION (-1) while an update is
                // pending, and that value is passed on unchanged.
                itemClickListener.onItemClick(v, model, getAdapterPosition());
            }
        }
    }

    public void setItemClickListener(ItemClickListener<Object> listener) {
        this.itemClickListener = listener;
    }

    public void setLifecycle(Lifecycle lifecycle) {
        this.lifecycle = lifecycle;
    }
}
