/*
 * Floats a tappable avatar bubble across an activity's window and, when tapped, shows an ad before
 * opening a video. attach adds a 55dp container to the decor view, registers a lifecycle observer,
 * and schedules showRunnable after 30 s. showRunnable fetches one reward video, picks a random
 * avatar from assets, and starts a 20 s curved flight from the bottom edge to the top. When the
 * flight ends the bubble hides, and while bubbles are allowed and the activity is resumed the next
 * one is scheduled after the configured interval. The single main-looper handler is the only
 * schedule; every path that schedules a show clears it first.
 */
package com.milavia.mango.video.helper;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.TypeEvaluator;
import android.animation.ValueAnimator;
import android.graphics.Point;
import android.graphics.drawable.Drawable;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.view.animation.LinearInterpolator;
import android.widget.FrameLayout;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleEventObserver;
import androidx.lifecycle.LifecycleOwner;

import com.milavia.ad.sdk.AdShowListener;
import com.milavia.mango.video.entity.Video;
import com.milavia.mango.video.entity.VideoPage;
import com.milavia.mango.video.home.VideoDetailActivity;
import com.milavia.mango.video.m.AdHelper;
import com.milavia.mango.video.net.ApiResponse;
import com.milavia.mango.video.net.AppSettings;
import com.milavia.mango.video.net.CallbackUtils;
import com.milavia.mango.video.net.ApiClient;
import com.milavia.mango.video.s.DataCallback;
import com.milavia.mango.video.util.DisplayUtils;
import com.milavia.mango.video.util.HomeHelper;
import com.milavia.mango.video.util.LogUtils;
import com.milavia.mango.video.util.ToastUtils;
import com.milavia.mango.video.view.RoundImageView;
import com.hnzht.video.niuniu.R;
import com.qq.e.ads.nativ.widget.NativeAdContainer;

/**
 * 浮浪的气泡
 */
public class BubbleHelper {
    private FragmentActivity activity;
    private NativeAdContainer adContainer;
    private RoundImageView avatarView;
    private ValueAnimator bubbleAnimator;
    /**
     * Fixed inner control points of the cubic curve, set once in attach. The animator's own start
     * and end values change for each bubble while these stay the same.
     */
    private Point startPoint, endPoint;
    /**
     * Used only for showRunnable, so removeCallbacksAndMessages(null) clears every pending show at
     * once.
     */
    private Handler handler = new Handler(Looper.getMainLooper());
    /**
     * The video behind the visible bubble; clickListener reads it. It is replaced only when a new
     * bubble shows and is not cleared when one hides.
     */
    private Video currentVideo;
    /**
     * Set by show() while the activity is not resumed, so the next ON_RESUME shows a bubble at
     * once instead of after 30 s.
     */
    private boolean pendingShow = false;

    private LifecycleEventObserver lifecycleObserver = new LifecycleEventObserver() {
        @Override
        public void onStateChanged(@NonNull LifecycleOwner source, @NonNull Lifecycle.Event event) {
            if (event == Lifecycle.Event.ON_PAUSE){
                // cancel fires onAnimationEnd synchronously. The handler is cleared after it, so
                // anything the end listener posted is dropped too.
                bubbleAnimator.cancel();
                handler.removeCallbacksAndMessages(null);
            } else if (event == Lifecycle.Event.ON_RESUME){
                handler.removeCallbacksAndMessages(null);
                if (AppSettings.isVideoBubbleAllowed()){
                    if(pendingShow) {
                        pendingShow = false;
                        showRunnable.run();
                    } else {
                        // The removal above dropped any earlier countdown, so resuming restarts
                        // the full 30 s wait.
                        handler.postDelayed(showRunnable, 30000);
                    }
                }
            }
        }
    };

    /**
     * Fetches one video from the page saved under "page_reward". The saved page advances to
     * nextPageIndex only on a non-empty result, so each bubble gets the next item. On an empty
     * page or an error the callback is not called, no bubble shows, and nothing is rescheduled
     * until the next resume or show().
     */
    private void requestRewardVideo(@NonNull DataCallback<Video> callback) {
        String key = "page_reward";
        int pageIndex = AppSettings.getPageIndex(key);
        ApiClient.enqueue(ApiClient.getApi().getRewardVideos(pageIndex, 1), new com.milavia.mango.video.net.ResultCallback<VideoPage>() {
            @Override
            public void onSuccess(@Nullable VideoPage data) {
                if (data != null && data.materialList != null && !data.materialList.isEmpty()){
                    AppSettings.setPageIndex(key, data.nextPageIndex);
                    callback.call(data.materialList.get(0));
                }
            }

            @Override
            public void onError(@Nullable Throwable t, boolean err) {
            }

            @Override
            public void onResponse(ApiResponse response) {
                CallbackUtils.handleResult(this, response);
            }
        });
    }

    /**
     * Must be called once before show or detach, because both use activity and bubbleAnimator. The
     * decor view must be a FrameLayout for the cast to succeed; the bubble stays hidden until a
     * video arrives.
     */
    public void attach(FragmentActivity activity){
        this.activity = activity;
        activity.getLifecycle().addObserver(lifecycleObserver);
        adContainer = new NativeAdContainer(activity);
        adContainer.setVisibility(View.GONE);
        adContainer.setPadding(15, 15, 15, 15);
        adContainer.setBackgroundResource(R.drawable.ic_bubble);
        avatarView = new RoundImageView(activity);
        avatarView.setType(0);
        adContainer.addView(avatarView);

        int size = DisplayUtils.dipToPx(55);
        ((FrameLayout)activity.getWindow().getDecorView()).addView(adContainer, size, size);
        adContainer.addOnAttachStateChangeListener(new View.OnAttachStateChangeListener() {
            @Override
            public void onViewAttachedToWindow(View view) {

            }

            @Override
            public void onViewDetachedFromWindow(View view) {
                // Leaving the window stops the flight and any pending show. The clear comes after
                // cancel, so it also drops whatever the end listener posts.
                bubbleAnimator.cancel();
                handler.removeCallbacksAndMessages(null);
            }
        });
        // 设置动画起始点和终止点
        startPoint = new Point(0, DisplayUtils.getScreenHeight() * 3 /4);
        // On a 1080 by 1920 screen these are (0, 1440) and (1080, 480).
        endPoint = new Point(DisplayUtils.getScreenWidth(), DisplayUtils.getScreenHeight() / 4);

        // 使用 ValueAnimator 实现动画效果
        bubbleAnimator = ValueAnimator.ofObject(new BezierEvaluator(), startPoint, endPoint);
        bubbleAnimator.setDuration(20000); // 动画持续时间
        bubbleAnimator.setInterpolator(new LinearInterpolator()); // 设置插值器为线性插值器
        bubbleAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                Point point = (Point) animation.getAnimatedValue();
                adContainer.setX(point.x);
                adContainer.setY(point.y);
            }
        });
        bubbleAnimator.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                super.onAnimationEnd(animation);
                adContainer.setVisibility(View.GONE);
                // cancel also ends here, so a tap or a pause hides the bubble too.
                // getBubbleInterval is in seconds: 60 gives a 60000 ms delay, and the long
                // multiply keeps large values from overflowing int.
                if (AppSettings.isVideoBubbleAllowed() && activity.getLifecycle().getCurrentState().isAtLeast(Lifecycle.State.RESUMED)){
                    handler.removeCallbacksAndMessages(null);
                    handler.postDelayed(showRunnable, AppSettings.getBubbleInterval() * 1000L);
                }
            }
        });
        handler.removeCallbacksAndMessages(null);
        handler.postDelayed(showRunnable, 30000);
    }

    /**
     * Stops pending shows and lifecycle callbacks, but leaves the container in the decor view and
     * does not cancel a running flight.
     */
    public void detach() {
        handler.removeCallbacksAndMessages(null);
        activity.getLifecycle().removeObserver(lifecycleObserver);
    }

    /**
     * When resumed, it cancels the current flight, whose end callback may post the next show. It
     * then clears the handler so only this immediate run remains.
     */
    public void show(){
        Lifecycle.State state = activity.getLifecycle().getCurrentState();
        if (state.isAtLeast(Lifecycle.State.RESUMED)){
            bubbleAnimator.cancel();
            handler.removeCallbacksAndMessages(null);
            showRunnable.run();
        } else {
            pendingShow = true;
        }
    }

    /**
     * Cubic Bezier whose endpoints come from the animator and whose two inner control points are
     * the fixed startPoint and endPoint. At t=0.5 the weights are 1/8, 3/8, 3/8 and 1/8. From
     * (500, 1920) to (500, 0) with controls (0, 1440) and (1080, 480), this gives (530, 960).
     */
    private class BezierEvaluator implements TypeEvaluator<Point> {
        @Override
        public Point evaluate(float t, Point startValue, Point endValue) {
            // 计算贝塞尔曲线上的点的坐标
            double x = (startValue.x * Math.pow(1.0F - t, 3.0))
                    + (startPoint.x * 3 * t * Math.pow(1.0F - t, 2.0))
                    + (endPoint.x * 3 * Math.pow(t, 2.0) * (1.0F - t))
                    + (endValue.x * Math.pow(t, 3.0));
            double y = (startValue.y * Math.pow(1.0F - t, 3.0))
                    + (startPoint.y * 3 * t * Math.pow(1.0F - t, 2.0))
                    + (endPoint.y * 3 * Math.pow(t, 2.0) * (1.0F - t))
                    + (endValue.y * Math.pow(t, 3.0));
            // The cast truncates toward zero.
            return new Point((int) x, (int) y);
        }
    }

    /**
     * run only starts the request. showBubble runs later, and only if the request returns a video.
     */
    private Runnable showRunnable = new Runnable() {
        private void showBubble(Video video) {
            LogUtils.logInfo("new bubble");
            currentVideo = video;
            try {
                // If the chosen asset cannot be opened, the previous image stays and the bubble
                // still shows.
                Drawable drawable = Drawable.createFromStream(activity.getAssets()
                        .open("avatar/" + HomeHelper.randomInt(24) + ".png"), null);
                avatarView.setImageDrawable(drawable);
            } catch (Exception ignore) {
            }

            adContainer.setVisibility(View.VISIBLE);
            adContainer.setOnClickListener(clickListener);
            avatarView.setOnClickListener(clickListener);
            // 设置动画起始点和终止点
            int maxX = DisplayUtils.getScreenWidth();
            int maxY = DisplayUtils.getScreenHeight();
            // Each flight starts at a random x on the bottom edge and ends at a random x on the
            // top edge, such as (x1, 1920) to (x2, 0) on a 1920-high screen.
            bubbleAnimator.setObjectValues(new Point(HomeHelper.randomInt(maxX), maxY), new Point(HomeHelper.randomInt(maxX), 0));
            bubbleAnimator.start();
        }

        @Override
        public void run() {
            requestRewardVideo(this::showBubble);
        }
    };

    /**
     * Ignored until a video has been shown. cancel hides the bubble through the end callback,
     * which may schedule the next one. The video opens whether the ad errors or completes; only a
     * completed ad calls markDeleted first.
     */
    private View.OnClickListener clickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            if (currentVideo != null){
                ToastUtils.showToastResWithDuration(R.string.video_bubble_prompt, Toast.LENGTH_LONG);
                bubbleAnimator.cancel();
                AdHelper.showAd(activity, "YOUR_AD_SLOT_ID", new AdShowListener(){
                    @Override
                    public void onAdError(String slotId) {
                        super.onAdError(slotId);
                        VideoDetailActivity.start(activity, currentVideo);
                    }

                    @Override
                    public void onAdComplete(String slotId) {
                        super.onAdComplete(slotId);
                        currentVideo.markDeleted();
                        VideoDetailActivity.start(activity, currentVideo);
                    }
                });
            }
        }
    };
}
