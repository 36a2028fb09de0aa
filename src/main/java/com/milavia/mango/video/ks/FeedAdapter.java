/*
 * Shows one RecyclerView feed that mixes Kuaishou horizontal video models, app Video entries and
 * native ad slots. addItems is the only way to append items and clearItems is the only way to
 * remove them. getItemViewType sends each position to one of two holders: Video items whose
 * isTypeVideo() is true get the ad holder, and every other item gets the video row. The payload
 * bind either fills a whole row or, for an "unlock" payload, only hides the lock badge. Ad slots
 * request a native ad only while the supplied Lifecycle is resumed, and clicks on video rows go to
 * the shared ItemClickCallback.
 */
package com.milavia.mango.video.ks;

import android.content.Context;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.Lifecycle;
import androidx.recyclerview.widget.RecyclerView;

import com.milavia.ad.sdk.AdShowListener;
import com.milavia.ad.sdk.FunNativeAd;
import com.milavia.app.ad.NativeAdCallback;
import com.milavia.mango.video.ad.view.VideoPlayAdView;
import com.milavia.mango.video.ads.NativeAdController;
import com.milavia.mango.video.databinding.ItemVideoPlayKsBinding;
import com.milavia.mango.video.entity.Video;
import com.milavia.mango.video.callback.ItemClickCallback;
import com.milavia.mango.video.util.DisplayUtils;
import com.milavia.mango.video.util.HomeHelper;
import com.milavia.mango.video.util.ImageLoader;
import com.hnzht.video.niuniu.R;
import com.kwad.sdk.api.KsHorizontalVideoModel;

import java.util.ArrayList;
import java.util.List;

public class FeedAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * Holds items of mixed types: KsHorizontalVideoModel, Video and whatever the caller adds. Only
     * addItems and clearItems change it.
     */
    private List<Object> items = new ArrayList<>();
    private Context context;
    private LayoutInflater inflater;
    /**
     * Stays null until setLifecycle is called, and while it is null no ad slot requests an ad.
     */
    private Lifecycle lifecycle;

    /**
     * While this is null, clicks on rows do nothing.
     */
    private ItemClickCallback<Object> itemClickListener;

    public FeedAdapter(Context context) {
        this.context = context;
        inflater = LayoutInflater.from(context);
    }

    public void addItems(List<Object> newItems) {
        if (newItems == null) {
            return;
        }
        // Keeps the old size so only the appended range is announced. For example, with 5 items
        // and 3 new ones this notifies an insert at 5 with count 3; an empty list notifies a count
        // of 0.
        int oldSize = getItemCount();
        items.addAll(newItems);
        notifyItemRangeInserted(oldSize, getItemCount() - oldSize);
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public int getItemViewType(int position) {
        Object obj = items.get(position);
        // A Video with isTypeVideo() true returns 1, which onCreateViewHolder turns into the ad
        // layout. A KsHorizontalVideoModel, or a Video returning false, gets 0 and becomes a video
        // row.
        if (obj instanceof Video && ((Video) obj).isTypeVideo()) {
            return 1;
        }
        return 0;
    }

    public void clearItems() {
        items.clear();
        // The whole list is emptied, so the full-change notification is used instead of a range
        // removal.
        notifyDataSetChanged();
    }

    public void setItemClickListener(ItemClickCallback<Object> itemClickListener) {
        this.itemClickListener = itemClickListener;
    }

    public void setLifecycle(Lifecycle lifecycle) {
        this.lifecycle = lifecycle;
    }

    /**
     * Left empty because RecyclerView calls the payload overload below, and all binding happens
     * there.
     */
    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {

    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position, @NonNull List<Object> payloads) {
        if (holder instanceof AdViewHolder) {
            ((AdViewHolder) holder).bindAd();
        } else {
            // Any holder that is not an ad holder was created by onCreateViewHolder as a
            // VideoViewHolder, so this cast matches the two view types.
            VideoViewHolder videoPlayKsViewHolder = (VideoViewHolder) holder;
            // An empty payload list means a full rebind. Only a first payload of "unlock" is acted
            // on, and any other payload leaves the row unchanged.
            if (payloads.isEmpty()) {
                videoPlayKsViewHolder.bind(items.get(position));
            } else if ("unlock".equals(payloads.get(0))) {
                videoPlayKsViewHolder.hideBadge();
            }
        }
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        if (viewType == 1) {
            return new AdViewHolder(inflater.inflate(R.layout.item_video_play_ad, parent, false));
        }
        return new VideoViewHolder(ItemVideoPlayKsBinding.inflate(inflater, parent, false));
    }

    /**
     * Holds one ad container per recycled row. The ad view inside it is added on the first
     * delivered ad and reused afterwards.
     */
    class AdViewHolder extends RecyclerView.ViewHolder {
        private FrameLayout adRoot;
        private VideoPlayAdView adView;

        public AdViewHolder(@NonNull View itemView) {
            super(itemView);
            adRoot = itemView.findViewById(R.id.ad_root);
        }

        public void bindAd() {
            // When the lifecycle is unset or not resumed, no request is made and the container
            // keeps whatever it showed before.
            if (lifecycle != null && lifecycle.getCurrentState().isAtLeast(Lifecycle.State.RESUMED)) {
                // The tag marks this holder's listener as the one currently waiting, and
                // onAdLoaded checks it before showing anything.
                itemView.setTag(adListener);
                // The adapter must have been built with a FragmentActivity context, or this cast
                // throws.
                NativeAdController.getInstance().requestNativeAd((FragmentActivity) context, "YOUR_NATIVE_AD_SID", adListener);
            }
        }

        private final NativeAdCallback adListener = new NativeAdCallback() {
            @Override
            public void onAdLoaded(final @NonNull FunNativeAd ad) {
                // Skip ads delivered after the holder stopped waiting for this listener
                if (itemView.getTag() != this || ad == null) {
                    return;
                }
                // The ad view is created lazily once per holder and reused for later ads.
                if (adView == null) {
                    adView = new VideoPlayAdView(context);
                    adRoot.addView(adView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                }
                adView.showAd(ad, new AdShowListener() {
                    @Override
                    public void onAdShow(String adId, String sdkName, String posId) {
                        // Logs each time the SDK reports the ad as shown.
                        Log.e("FunAd", "on sdk show " + ad);
                    }
                });
            }
        };
    }

    /**
     * Binds one video row from either item type and keeps the bound item so clicks report it.
     */
    class VideoViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        ItemVideoPlayKsBinding binding;
        Object item;
        int padding;

        public VideoViewHolder(@NonNull ItemVideoPlayKsBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
            // The row and its more button share one handler, and the listener tells them apart by
            // the clicked view's id.
            itemView.setOnClickListener(this);
            binding.more.setOnClickListener(this);
            // The 30dp value is converted to pixels once per holder and passed to ImageLoader for
            // the avatar.
            padding = DisplayUtils.dipToPx(30);
        }

        public void bind(Object obj) {
            item = obj;
            if (item instanceof KsHorizontalVideoModel) {
                KsHorizontalVideoModel ksHorizontalVideoModel = (KsHorizontalVideoModel) item;
                binding.author.setText(ksHorizontalVideoModel.getAuthorName());
                ImageLoader.loadImage(binding.avatar, ksHorizontalVideoModel.getAuthorIcon(), padding, padding);
                ImageLoader.loadImage(binding.cover, ksHorizontalVideoModel.getCoverUrl(), 0, 0);
                binding.title.setText(ksHorizontalVideoModel.getTitle());
                binding.playNum.setText(HomeHelper.formatCount(ksHorizontalVideoModel.getWatchCount()));
                binding.likeNum.setText(HomeHelper.formatCount(ksHorizontalVideoModel.getContentLikeCount()));
                // SDK models never show the lock label or the more button.
                binding.label.setVisibility(View.GONE);
                binding.more.setVisibility(View.GONE);
            } else if (item instanceof Video) {
                Video video = (Video) item;
                binding.author.setText(video.getAuthorName());
                ImageLoader.loadImage(binding.avatar, video.getAuthorAvatar(), padding, padding);
                ImageLoader.loadImage(binding.cover, video.coverUrl, 0, 0);
                binding.title.setText(video.title);
                binding.playNum.setText(HomeHelper.formatCount(video.views));
                binding.likeNum.setText(HomeHelper.formatCount(video.praiseNum));
                // The label appears only for locked Video items, and the more button is always
                // visible for Video rows. Items of any other type only replace item, leaving the
                // views with their previous content.
                binding.label.setVisibility(video.isLocked() ? View.VISIBLE : View.GONE);
                binding.more.setVisibility(View.VISIBLE);
            }
        }

        @Override
        public void onClick(View v) {
            if (itemClickListener != null) {
                // getAdapterPosition can be RecyclerView.NO_POSITION (-1) while the holder is not
                // bound to a current position.
                itemClickListener.onItemClick(v, item, getAdapterPosition());
            }
        }

        /**
         * Changes only the label, so the cover, texts and images stay as they were bound.
         */
        public void hideBadge() {
            binding.label.setVisibility(View.GONE);
        }
    }
}
