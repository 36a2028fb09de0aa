/*
 * Feeds a RecyclerView of short videos and inline ads from one list of Video items.
 * getItemViewType picks a holder type per item, onCreateViewHolder inflates the matching layout,
 * and onBindViewHolder either fills a video row from its Video (like icon, counts, id, url) or
 * asks an ad row to show an ad, loading one first if none is ready. Every TinyVideoView that gets
 * bound is kept in a set so releaseActiveViews can reset them all at once. Taps on video rows go
 * through VideoViewHolder.onClick, which toggles likes in place and hands the other taps to the
 * listener given to setItemClickListener.
 */
package com.milavia.mango.video.tiny;

import android.app.Activity;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.facebook.common.util.UriUtil;
import com.facebook.drawee.backends.pipeline.Fresco;
import com.facebook.drawee.backends.pipeline.PipelineDraweeControllerBuilder;
import com.facebook.drawee.controller.AbstractDraweeControllerBuilder;
import com.facebook.drawee.view.SimpleDraweeView;
import com.milavia.ad.sdk.AdController;
import com.milavia.ad.sdk.AdLoadListener;
import com.milavia.ad.sdk.AdRequest;
import com.milavia.ad.sdk.AdShowListener;
import com.milavia.ad.sdk.FunNativeAd;
import com.milavia.mango.video.ad.view.AdView;
import com.milavia.mango.video.entity.Video;
import com.milavia.mango.video.haotu.HaoTuAuthorActivity;
import com.milavia.mango.video.helper.VideoActions;
import com.milavia.mango.video.helper.WeChatHelper;
import com.milavia.mango.video.ads.NativeAdController;
import com.milavia.mango.video.player.custom.ui.TinyVideoView;
import com.milavia.mango.video.callback.ItemClickCallback;
import com.milavia.mango.video.callback.Callback;
import com.milavia.mango.video.util.DisplayUtils;
import com.milavia.mango.video.util.HomeHelper;
import com.milavia.mango.video.util.LogUtils;
import com.hnzht.video.niuniu.R;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Set;

public class VideoAdapter2 extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * Backing list for every row, whatever its type; positions in the RecyclerView are indexes
     * into this list.
     */
    private List<Video> mVideos = new ArrayList<>();
    private Context mContext;
    /**
     * Each TinyVideoView bound since the last releaseActiveViews; a HashSet, so a recycled view
     * bound many times is stored once.
     */
    private Set<TinyVideoView> mActiveVideoViews = new HashSet<>();

    private ItemClickCallback<Video> mItemClickListener;
    private Callback<MotionEvent> mDoubleTapCallback;

    private boolean mCompactMode = false;
    private boolean mShowWallpaper;

    public VideoAdapter2(Context context, Callback<MotionEvent> doubleTapCallback) {
        mContext = context;
        mDoubleTapCallback = doubleTapCallback;
    }

    /**
     * Appends after the current end and notifies only the new range: with 10 items, adding 5
     * inserts positions 10 to 14. A null list is ignored.
     */
    public void appendVideos(List<Video> videos) {
        if (videos != null) {
            int start = mVideos.size();
            mVideos.addAll(videos);
            notifyItemRangeInserted(start, videos.size());
        }
    }

    /**
     * Replaces an item without notifying, so a visible row keeps its old content until it is bound
     * again; out-of-range positions are ignored.
     */
    public void setVideo(int position, Video video) {
        if (position >= 0 && position < mVideos.size()) {
            mVideos.set(position, video);
        }
    }

    @Override
    public int getItemCount() {
        return mVideos.size();
    }

    // view type 1 inflates the ad layout, 0 the video layout
    @Override
    public int getItemViewType(int position) {
        // The returned value must match onCreateViewHolder, which treats 1 as one layout and every
        // other value as the other.
        if (mVideos.get(position).isTypeVideo()) {
            return 1;
        } else {
            return 0;
        }
    }

    public void clearVideos() {
        // All rows go at once, so a full data-set change is reported instead of a range.
        mVideos.clear();
        notifyDataSetChanged();
    }

    /**
     * Returns the live backing list; changes made through it are not reported to the RecyclerView.
     */
    public List<Video> getVideos() {
        return mVideos;
    }

    public Video getVideo(int position) {
        return mVideos.get(position);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder viewHolder, int position) {
        Video item = this.mVideos.get(position);
        if (viewHolder instanceof VideoViewHolder) {
            VideoViewHolder vh = (VideoViewHolder) viewHolder;
            // Registered before use so releaseActiveViews can reach this view even if it is
            // recycled later.
            mActiveVideoViews.add(vh.videoView);
            // The view may have been recycled from another item, so its earlier playback state is
            // cleared before the new video is set.
            vh.videoView.reset();
            vh.videoView.setVideo(item);
            // The tag carries the bound adapter position on the view itself.
            vh.videoView.setTag(position);
            vh.videoView.setDoubleTapCallback(mDoubleTapCallback);
            vh.likeButton.setCompoundDrawablesWithIntrinsicBounds(0, item.isLiked() ? R.drawable.ic_praise_red : R.drawable.ic_praise_white, 0, 0);
            vh.likeButton.setText(HomeHelper.formatCount(item.praiseNum));
            vh.commentButton.setText(HomeHelper.formatCount(item.commentNum));
            // mShowWallpaper is read only here, so a change through setShowWallpaper reaches a
            // visible row only when it is bound again.
            vh.wallpaperImage.setVisibility(mShowWallpaper ? View.VISIBLE : View.GONE);
            vh.videoView.setVideoId(item.itemId);
            vh.videoView.setUrl(item.fileUrl);
            // Every row except the first gets the extra onBindNotFirst step.
            if (position > 0) {
                vh.videoView.onBindNotFirst();
            }
        } else if (viewHolder instanceof AdViewHolder) {
            AdViewHolder vh = (AdViewHolder) viewHolder;
            vh.bindAd();
        }
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        if (viewType == 1) {
            View v = LayoutInflater.from(mContext).inflate(R.layout.item_tiny_ad, parent, false);
            return new AdViewHolder(v);
        } else {
            View v = LayoutInflater.from(mContext).inflate(R.layout.item_tiny_video, parent, false);
            return new VideoViewHolder(v);
        }
    }

    /**
     * Resets each tracked view and empties the set; removing through the iterator avoids a
     * ConcurrentModificationException while looping.
     */
    public void releaseActiveViews() {
        Iterator<TinyVideoView> iterator = mActiveVideoViews.iterator();
        while (iterator.hasNext()) {
            TinyVideoView tinyVideoView = iterator.next();
            tinyVideoView.reset();
            iterator.remove();
        }
    }

    public class AdViewHolder extends RecyclerView.ViewHolder {
        public FrameLayout adContainer;

        public AdViewHolder(@NonNull View itemView) {
            super(itemView);
            adContainer = (FrameLayout) itemView;
        }

        /**
         * Shows an ad for the slot straight away when the controller reports one ready; otherwise
         * it loads one and shows it from the load callback.
         */
        public void bindAd() {
            final String adId = "YOUR_FLOW_AD_SLOT_ID";
            if (AdController.getInstance().isAdReady(adId)) {
                showAd(adId);
            } else {
                loadAd(adId);
            }
        }

        /**
         * The request width is the screen width in dp. A load error is dropped, leaving the
         * container as it was.
         */
        void loadAd(final String adId) {
            AdRequest.Builder adRequestBuilder = new AdRequest.Builder();
            adRequestBuilder.setWidth(DisplayUtils.getScreenWidthDp(mContext));
            adRequestBuilder.setAdId(adId);
            AdRequest adRequest = adRequestBuilder.build();
            AdController.getInstance().loadAd(mContext, adRequest, new AdLoadListener() {
                @Override
                public void onAdLoaded(String nid) {
                    showAd(adId);
                }

                @Override
                public void onError(String errMsg) {
                }
            });
        }

        void showAd(String adId) {
            // Clears whatever an earlier bind of this recycled holder put in the container before
            // the new ad is added.
            adContainer.removeAllViews();
            // mContext is cast to Activity here, so an adapter built with a non-Activity context
            // throws ClassCastException on the first ad row.
            AdController.getInstance().showAd((Activity) mContext, adContainer, adId, new AdShowListener() {
                @Override
                public void onAdShow(String sid, String channel, String pid) {
                    LogUtils.logInfo("FunAdSdk drawVideo isAdReady, then onAdShow");
                    // Once an ad is shown, another load is started for the same slot and width
                    // with a plain AdLoadListener.
                    AdRequest.Builder adRequestBuilder = new AdRequest.Builder();
                    adRequestBuilder.setWidth(DisplayUtils.getScreenWidthDp(mContext));
                    adRequestBuilder.setAdId("YOUR_FLOW_AD_SLOT_ID");
                    AdRequest adRequest = adRequestBuilder.build();
                    AdController.getInstance().loadAd(mContext, adRequest, new AdLoadListener());
                }
            });
        }
    }

    public class VideoViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        public TinyVideoView videoView;
        public FrameLayout adRoot;
        public TextView likeButton;
        public TextView commentButton;
        public SimpleDraweeView wallpaperImage;
        public TextView moreButton;
        // AD
        public AdView adView;
        private FunNativeAd nativeAd;

        /**
         * mCompactMode is read once at creation, so it affects only holders built after it
         * changes.
         */
        public VideoViewHolder(@NonNull View itemView) {
            super(itemView);
            videoView = itemView.findViewById(R.id.video_view);
            videoView.setOnUserClickListener(this);

            adRoot = itemView.findViewById(R.id.ad_root);
            if (mCompactMode) {
                videoView.useCompactLayout();
                adRoot.setPadding(0, 0, 0, 0);
            }
            likeButton = itemView.findViewById(R.id.like);
            likeButton.setOnClickListener(this);
            commentButton = itemView.findViewById(R.id.comment);
            commentButton.setOnClickListener(this);
            wallpaperImage = itemView.findViewById(R.id.wallpaper_img);
            // The wallpaper badge plays the animated drawable resource on its own; the cast is
            // needed because the builder is held as the abstract type, whose build result is not
            // the controller type setController is given here.
            AbstractDraweeControllerBuilder builder = Fresco.newDraweeControllerBuilder()
                    .setUri(UriUtil.getUriForResourceId(R.drawable.ic_wallpaper_live));
            builder.setAutoPlayAnimations(true);
            wallpaperImage.setController(((PipelineDraweeControllerBuilder) builder).build());
            wallpaperImage.setOnClickListener(this);

            moreButton = itemView.findViewById(R.id.more);
            moreButton.setOnClickListener(this);
        }

        /**
         * Clears the ad area and the ad state of the video view; nativeAd is kept, so a later
         * loadNativeAd takes the branch that skips clearing.
         */
        public void reset() {
            adRoot.removeAllViews();
            adView = null;
            videoView.resetAdState();

            LogUtils.logInfo("tiny video reset");
        }

        /**
         * Without a held native ad the container is cleared first. When the controller returns an
         * ad, it is stored, an AdView is created and added once (full width, wrap height) and then
         * bound; a null ad leaves the views as they are. mContext must be a FragmentActivity here.
         */
        public void loadNativeAd() {
            if (nativeAd == null) {
                adRoot.removeAllViews();
                adView = null;
            }

            String adId = "YOUR_NATIVE_AD_SLOT_ID";
            FunNativeAd ad = NativeAdController.getInstance().getNativeAd((FragmentActivity) mContext, adId);
            if (ad != null) {
                videoView.onNativeAdLoaded();

                nativeAd = ad;
                if (adView == null) {
                    adView = new AdView(mContext);
                    adRoot.addView(adView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                }
                adView.bind(nativeAd, new AdShowListener() {
                    @Override
                    public void onAdShow(String sid, String channel, String pid) {
                    }
                });
            }
        }

        @Override
        public void onClick(View view) {
            // getAdapterPosition returns -1 when the holder no longer has a position, for example
            // while the list is changing, so the tap is ignored.
            int position = getAdapterPosition();
            if (position == -1) return;

            Video video = getVideo(position);
            if (view == likeButton) {
                // Without a login nothing changes; otherwise the like is toggled locally first and
                // the matching VideoActions call follows.
                if (!WeChatHelper.requireLogin(mContext)) return;
                if (video.isLiked()) {
                    video.setLiked(false);
                    video.decrementPraiseNum();
                    VideoActions.unlikeVideo(video);
                } else {
                    video.setLiked(true);
                    video.incrementPraiseNum();
                    VideoActions.likeVideo(video);
                }
                // The text and icon are updated directly instead of notifying the adapter, since a
                // rebind would call videoView.reset() and interrupt playback.
                likeButton.setText(HomeHelper.formatCount(video.praiseNum));
                likeButton.setCompoundDrawablesWithIntrinsicBounds(0,
                    video.isLiked() ? R.drawable.ic_praise_red : R.drawable.ic_praise_white, 0, 0);
            } else if (view == commentButton) {
                // Comment, wallpaper and more taps go to the same listener with the tapped view,
                // so the listener tells them apart by that view.
                if (mItemClickListener != null) {
                    mItemClickListener.onItemClick(view, video, position);
                }
            } else if (view == wallpaperImage) {
                if (mItemClickListener != null) {
                    mItemClickListener.onItemClick(view, video, position);
                }
            } else if (view == moreButton) {
                if (mItemClickListener != null) {
                    mItemClickListener.onItemClick(view, video, position);
                }
            } else if (view.getId() == R.id.avatar) {
                // Views not held as fields, such as the avatar, are matched by id and open the
                // author screen for this video's author.
                HaoTuAuthorActivity.start(mContext, video.getAuthorId(), video.getAuthorName(), video.getAuthorAvatar(), true);
            }
        }
    }

    /**
     * Read on every tap, so it can be set or replaced at any time; while null, the comment,
     * wallpaper and more taps do nothing.
     */
    public void setItemClickListener(ItemClickCallback<Video> listener) {
        mItemClickListener = listener;
    }

    public void setShowWallpaper(boolean show) {
        mShowWallpaper = show;
    }
}
