package com.baidu.mobads.sdk.api;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

/**
 * Stand-in for Baidu mobads: a reward video for a placement. A load succeeds when there is a
 * placement id; a show plays the video to its end: shown, completed, reward verified, closed.
 * Nothing is charged or checked. Answers come on the main thread.
 */
public class RewardVideoAd {

    public interface RewardVideoAdListener {
        void onAdShow();

        void onAdFailed(String message);

        void onAdClick();

        void onAdClose(float playScale);

        void onAdLoaded();

        void onAdSkip(float playScale);

        void onRewardVerify(boolean verified);

        void playCompletion();

        void onVideoDownloadSuccess();

        void onVideoDownloadFailed();
    }

    private static final Handler handler = new Handler(Looper.getMainLooper());
    private final String placementId;
    private final RewardVideoAdListener listener;
    private boolean loaded;

    public RewardVideoAd(Context context, String placementId, RewardVideoAdListener listener, boolean useSurfaceView) {
        this.placementId = placementId;
        this.listener = listener;
    }

    public void setDownloadAppConfirmPolicy(int policy) {
    }

    public void setUserId(String userId) {
    }

    public void setShowDialogOnSkip(boolean show) {
    }

    public void setUseRewardCountdown(boolean use) {
    }

    public void load() {
        handler.post(() -> {
            if (TextUtils.isEmpty(placementId)) {
                listener.onAdFailed("placement id is empty");
            } else {
                loaded = true;
                listener.onAdLoaded();
            }
        });
    }

    /**
     * All four callbacks run back to back in one main-thread task, so the reward and the close
     * arrive at once, whereas the real SDK reports them as the video plays.
     */
    public void show() {
        handler.post(() -> {
            if (!loaded) {
                listener.onAdFailed("ad not loaded");
                return;
            }
            loaded = false;
            listener.onAdShow();
            listener.playCompletion();
            listener.onRewardVerify(true);
            listener.onAdClose(1f);
        });
    }
}
