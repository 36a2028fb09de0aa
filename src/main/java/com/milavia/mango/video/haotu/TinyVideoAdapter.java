/*
 * Drives a vertical feed of short videos in a RecyclerView, where each item is shown either by a
 * VideoViewHolder, which holds a TinyVideoView with like, comment, wallpaper and more buttons, or
 * by an AdViewHolder that fills a frame with an ad from AdController. Items are appended page by
 * page through appendVideos. Binding hands each video's URL to its player, and fetches it by video
 * id through SignedApi when the item has none. Every bound player is remembered until
 * releaseVideos releases them all. setFullscreen must be called before holders are created, since
 * the flag is read only in the VideoViewHolder constructor.
 */
package com.milavia.mango.video.haotu;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;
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
import com.facebook.drawee.view.SimpleDraweeView;
import com.milavia.ad.sdk.AdController;
import com.milavia.ad.sdk.AdLoadListener;
import com.milavia.ad.sdk.AdRequest;
import com.milavia.ad.sdk.AdShowListener;
import com.milavia.ad.sdk.FunNativeAd;
import com.milavia.mango.video.ad.view.NativeAdView;
import com.milavia.mango.video.callback.ItemClickCallback;
import com.milavia.mango.video.callback.Callback;
import com.milavia.mango.video.entity.Video;
import com.milavia.mango.video.haotu.p0.SignedApi;
import com.milavia.mango.video.ads.NativeAdController;
import com.milavia.mango.video.player.custom.ui.TinyVideoView;
import com.milavia.mango.video.util.DisplayUtils;
import com.milavia.mango.video.util.HomeHelper;
import com.milavia.mango.video.util.LogUtils;
import com.hnzht.video.niuniu.R;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Set;

public class TinyVideoAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * Used to inflate rows and, once cast, to show ads, so it must be an Activity for ad rows and
     * a FragmentActivity for bindNativeAd.
     */
    private Context context;

    private List<Video> videos = new ArrayList<>();
    /**
     * Players bound since the last releaseVideos; a recycled holder adds the same view again,
     * which the set keeps only once.
     */
    private Set<TinyVideoView> attachedVideoViews = new HashSet<>();

    private ItemClickCallback<Video> itemClickListener;
    /**
     * Read only in the VideoViewHolder constructor, so a later change affects only holders created
     * afterwards.
     */
    private boolean fullscreen = false;
    private Callback<MotionEvent> doubleTapCallback;
    /**
     * Read at bind time to show or hide the wallpaper button; rows already on screen change only
     * when they are rebound.
     */
    private boolean showWallpaper;

    public TinyVideoAdapter(Context context, Callback<MotionEvent> doubleTapCallback) {
        this.context = context;
        this.doubleTapCallback = doubleTapCallback;

    }

    /**
     * 加载更多视频
     */
    public void appendVideos(List<Video> videos) {
        // A null list is ignored; otherwise the new items are reported as inserted after the old
        // end, e.g. 5 added to 10 become positions 10 to 14.
        if (videos != null) {
            int currentNum = this.videos.size();
            this.videos.addAll(videos);
            notifyItemRangeInserted(currentNum, videos.size());
        }
    }

    /**
     * 更新指定位置的视频
     */
    public void updateVideo(int position, Video updatedVideo) {
        // Out-of-range positions are ignored; only the list entry changes, and a row already on
        // screen reads the new object when it is next bound.
        if (position >= 0 && position < videos.size()) {
            videos.set(position, updatedVideo);
        }
    }

    @Override
    public int getItemCount() {
        return videos.size();
    }

    @Override
    public int getItemViewType(int position) {
        // Items for which isTypeVideo() is true get type 1 and all others type 0;
        // onCreateViewHolder inflates the ad row for 1 and the video row otherwise.
        if (videos.get(position).isTypeVideo()) {
            return 1;
        } else {
            return 0;
        }
    }

    /**
     * Drops every item and redraws the whole list; the players stay in attachedVideoViews until
     * releaseVideos runs.
     */
    public void clear() {
        videos.clear();
        notifyDataSetChanged();
    }

    /**
     * Returns the adapter's own list, not a copy, so changes made through it are not reported to
     * the RecyclerView.
     */
    public List<Video> getVideos() {
        return videos;
    }


    public Video getVideo(int position) {
        return videos.get(position);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        Video video = videos.get(position);
        if (holder instanceof VideoViewHolder) {
            VideoViewHolder vHolder = (VideoViewHolder) holder;
            // Registers the player for releaseVideos, then releases whatever it played for the
            // holder's previous item so the recycled view starts clean.
            attachedVideoViews.add(vHolder.videoView);
            vHolder.videoView.release();
            vHolder.videoView.bindVideo(video);
            // The tag carries the position at bind time and is not updated if items move without a
            // rebind.
            vHolder.videoView.setTag(position);
            vHolder.videoView.setDoubleTapCallback(doubleTapCallback);

            // The icon and counts follow the Video's own state, which onClick changes in place.
            vHolder.likeView.setCompoundDrawablesWithIntrinsicBounds(0, video.isLiked() ? R.drawable.ic_praise_red : R.drawable.ic_praise_white, 0, 0);
            vHolder.likeView.setText(HomeHelper.formatCount(video.praiseNum));
            vHolder.commentView.setText(HomeHelper.formatCount(video.commentNum));
            vHolder.wallpaperView.setVisibility(showWallpaper ? View.VISIBLE : View.GONE);

            vHolder.videoView.setVideoId(video.videoId);
            if (!TextUtils.isEmpty(video.fileUrl)) {
                vHolder.videoView.setUrl(video.fileUrl);
                // With a URL already present the player gets it at once; only items after the
                // first are preloaded, and position 0 is not.
                if (position > 0) {
                    vHolder.videoView.preload();
                }
            } else {
                // With no file URL yet, the address is fetched by video id and cached on the
                // Video, so later binds take the direct branch. If the callback runs after this
                // holder is rebound to another item, it only caches the URL.
                SignedApi.fetchFirstById(video.videoId, url -> {
                    video.fileUrl = url;
                    int current = vHolder.getAdapterPosition();
                    if (current == RecyclerView.NO_POSITION || current >= videos.size() || videos.get(current) != video) {
                        return;
                    }
                    vHolder.videoView.setUrl(video.fileUrl);
                    if (position > 0) {
                        vHolder.videoView.preload();
                    }
                });
            }
            if (position > 0) {
                vHolder.videoView.preload();
            }
        } else if (holder instanceof AdViewHolder) {
            AdViewHolder vHolder = (AdViewHolder) holder;
            // Each bind either shows an ad already loaded for the draw slot or starts loading one.
            vHolder.bindAd();
        }
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        if (viewType == 1) {
            return new AdViewHolder(LayoutInflater.from(context).inflate(R.layout.item_tiny_ad, parent, false));
        }
        VideoViewHolder holder = new VideoViewHolder(LayoutInflater.from(context).inflate(R.layout.item_tiny_video, parent, false));
        return holder;
    }

    /**
     * 释放视频
     */
    public void releaseVideos() {
        Iterator<TinyVideoView> it = attachedVideoViews.iterator();
        while (it.hasNext()) {
            it.next().release();
            it.remove();
        }
    }

    public void setFullscreen(boolean fullscreen) {
        this.fullscreen = fullscreen;
    }

    public void setItemClickListener(ItemClickCallback<Video> itemClickListener) {
        this.itemClickListener = itemClickListener;
    }

    public void setVideoUrl(String url, int position) {
        Video video = videos.get(position);
        video.fileUrl = url;
    }

    public void setShowWallpaper(boolean showWallpaper) {
        this.showWallpaper = showWallpaper;
    }


    public class VideoViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

        public TinyVideoView videoView;
        public FrameLayout adRoot;
        public NativeAdView adView;
        public TextView likeView;
        public TextView commentView;
        public SimpleDraweeView wallpaperView;
        public TextView moreView;
        /**
         * Last native ad bound; while it is null, bindNativeAd clears the ad frame first.
         */
        private FunNativeAd nativeAd;

        public VideoViewHolder(@NonNull View itemView) {
            super(itemView);
            videoView = itemView.findViewById(R.id.video_view);
            videoView.setOnUserClickListener(this);

            adRoot = itemView.findViewById(R.id.ad_root);
            // Fullscreen rows also drop the ad frame's padding.
            if (fullscreen) {
                videoView.enableFullscreen();
                adRoot.setPadding(0, 0, 0, 0);
            }

            likeView = itemView.findViewById(R.id.like);
            likeView.setOnClickListener(this);
            commentView = itemView.findViewById(R.id.comment);
            // The comment button is hidden but keeps its listener, so making it visible again
            // restores its click handling.
            commentView.setVisibility(View.GONE);
            commentView.setOnClickListener(this);
            wallpaperView = itemView.findViewById(R.id.wallpaper_img);
            // The wallpaper button shows an animated drawable from resources, loaded through
            // Fresco with autoplay.
            wallpaperView.setController(Fresco.newDraweeControllerBuilder()
                    .setUri(UriUtil.getUriForResourceId(R.drawable.ic_wallpaper_live))
                    .setAutoPlayAnimations(true)
                    .build());
            wallpaperView.setOnClickListener(this);
            moreView = itemView.findViewById(R.id.more);
            moreView.setOnClickListener(this);
        }

        /**
         * Empties the ad frame and resets the player, so the next bindNativeAd creates a fresh
         * NativeAdView.
         */
        public void reset() {
            adRoot.removeAllViews();
            adView = null;
            videoView.reset();
            LogUtils.logInfo("tiny video reset");
        }

        public void bindNativeAd() {
            if (nativeAd == null) {
                adRoot.removeAllViews();
                adView = null;
            }
            // Asks the shared controller for a native ad on the video slot; when none is returned,
            // nothing more is done here.
            FunNativeAd ad = NativeAdController.getInstance().getNativeAd((FragmentActivity) context, "NATIVE_VIDEO_AD_SLOT_ID");
            if (ad != null) {
                videoView.onNativeAdLoaded();
                nativeAd = ad;
                // An existing NativeAdView is reused and rebound to the new ad, so repeated calls
                // do not stack views.
                if (adView == null) {
                    adView = new NativeAdView(context);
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
        public void onClick(View v) {
            int position = getAdapterPosition();
            // -1 is RecyclerView.NO_POSITION, returned when the holder is no longer tied to an
            // item, e.g. during removal; the click then does nothing.
            if (position == -1) {
                return;
            }
            Video video = getVideo(position);
            if (v == likeView) {
                // A like toggles the flag and moves the count by one on the Video object itself,
                // e.g. 99 becomes 100 when liked; only this row is redrawn.
                if (video.isLiked()) {
                    video.setLiked(false);
                    video.decrementPraiseNum();
                } else {
                    video.setLiked(true);
                    video.incrementPraiseNum();
                }
                likeView.setText(HomeHelper.formatCount(video.praiseNum)); //刷新点赞数和图标
                likeView.setCompoundDrawablesWithIntrinsicBounds(0, video.isLiked() ? R.drawable.ic_praise_red : R.drawable.ic_praise_white, 0, 0);
            } else if (v == commentView) {
                //评论
                if (itemClickListener != null) {
                    // Comment, wallpaper and more taps all reach the same listener, which tells
                    // them apart by the view passed in.
                    itemClickListener.onItemClick(v, video, position);
                }
            } else if (v == wallpaperView) {
                //设置壁纸
                if (itemClickListener != null) {
                    itemClickListener.onItemClick(v, video, position);
                }
            } else if (v == moreView) {
                //更多
                if (itemClickListener != null) {
                    itemClickListener.onItemClick(v, video, position);
                }
            } else if (v.getId() == R.id.avatar) {
                // A view with id avatar opens the author's page using the id, name and avatar
                // stored on the video.
                HaoTuAuthorActivity.start(context, video.getAuthorId(), video.getAuthorName(), video.getAuthorAvatar(), true);
            }
        }


    }

    public class AdViewHolder extends RecyclerView.ViewHolder {
        public FrameLayout adContainer;

        public AdViewHolder(@NonNull View itemView) {
            super(itemView);
            // The inflated root must be a FrameLayout; the ad is drawn straight into it.
            adContainer = (FrameLayout) itemView;
        }

        public void bindAd() {
            String adId = "DRAW_VIDEO_AD_SLOT_ID";
            // A ready ad is shown at once; otherwise one is loaded and shown when onAdLoaded
            // fires, and a load error leaves the frame as it was.
            if (AdController.getInstance().isAdReady(adId)) {
                showAd(adId);
            } else {
                requestAd(adId);
            }
        }

        void requestAd(String adId) {
            AdRequest.Builder builder = new AdRequest.Builder();
            // The request width is the screen width in dp as reported by DisplayUtils.
            int screenWidth = DisplayUtils.getScreenWidthDp(context);
            AdRequest adRequest = builder
                    .setWidth(screenWidth)
                    .setAdId(adId)
                    .build();

            AdController.getInstance().loadAd(context, adRequest, new AdLoadListener() {

                @Override
                public void onAdLoaded(String loadedId) {
                    showAd(adId);
                }

                @Override
                public void onError(String errorId) {

                }
            });
        }

        void showAd(String adId) {
            // The frame is emptied first so an ad from an earlier bind is not left under the new
            // one.
            adContainer.removeAllViews();
            AdController.getInstance().showAd((Activity) context, adContainer, adId, new AdShowListener() {
                @Override
                public void onAdShow(String sid, String channel, String pid) {
                    super.onAdShow(sid, channel, pid);
                    LogUtils.logInfo("FunAdSdk drawVideo isAdReady, then onAdShow");
                    // Each time an ad is shown, another is loaded for the same slot, so a later
                    // bindAd can find one ready and skip the wait.
                    AdRequest.Builder builder = new AdRequest.Builder();
                    int screenWidth = DisplayUtils.getScreenWidthDp(context);
                    AdRequest adRequest = builder
                            .setWidth(screenWidth)
                            .setAdId("DRAW_VIDEO_AD_SLOT_ID")
                            .build();
                    AdController.getInstance().loadAd(context, adRequest, new AdLoadListener());
                }
            });
        }
    }
}
