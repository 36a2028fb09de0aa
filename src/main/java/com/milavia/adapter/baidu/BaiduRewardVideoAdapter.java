/*
 * Loads and shows a Baidu rewarded video. loadInternal builds a RewardVideoAd with a listener that
 * maps SDK callbacks to reward notifications, then loads it and signals the load start.
 * showInternal prepares the show, sets the skip dialog and reward countdown, and plays the ad.
 */
package com.milavia.adapter.baidu;

import android.app.Activity;
import android.content.Context;
import android.view.ViewGroup;

import com.baidu.mobads.sdk.api.RewardVideoAd;
import com.milavia.ad.sdk.AdController;
import com.milavia.ad.sdk.AdRequest;
import com.milavia.ad.sdk.core.adapter.BaseRewardAdapter;
import com.milavia.ad.sdk.core.adapter.config.model.SlotConfig;
import com.milavia.ad.sdk.internal.api.utils.LogPrinter;

public class BaiduRewardVideoAdapter extends BaseRewardAdapter {

    public BaiduRewardVideoAdapter(SlotConfig imprSlot) {
        super(imprSlot, false);
    }

    @Override
    public void loadInternal(Context ctx, AdRequest req) {
        // The one-slot array lets the listener refer to the ad created by the same constructor
        // call. It is filled before load(), so load callbacks see a non-null ad.
        final RewardVideoAd[] tmp = new RewardVideoAd[1];
        RewardVideoAd ad = new RewardVideoAd(ctx, slotConfig.pid, new RewardVideoAd.RewardVideoAdListener() {
            // The first onAdShow passes false and later ones pass true. Clicks follow the same
            // pattern.
            boolean shown, clicked;

            @Override
            public void onAdShow() {
                notifyRewardShown(tmp[0], shown);
                shown = true;
            }

            @Override
            public void onAdFailed(String s) {
                // Load failures are reported with code 0 and the SDK's message text.
                notifyError(0, s);
            }

            @Override
            public void onAdClick() {
                notifyRewardClicked(clicked);
                clicked = true;
            }

            @Override
            public void onAdClose(float v) {
                notifyClosed();
            }

            @Override
            public void onAdLoaded() {
                notifyAdLoaded(tmp[0]);
            }

            @Override
            public void onAdSkip(float v) {
                LogPrinter.trace();
            }

            @Override
            public void onRewardVerify(boolean verified) {
                // The SDK's verification result is passed through unchanged.
                notifyRewarded(verified);
            }

            @Override
            public void playCompletion() {
                LogPrinter.trace();
            }

            @Override
            public void onVideoDownloadSuccess() {
                LogPrinter.trace();
            }

            @Override
            public void onVideoDownloadFailed() {
                LogPrinter.trace();
            }
        }, !AdController.getConfig().useTextureView);

        LogPrinter.debug("start load");
        tmp[0] = ad;
        ad.setDownloadAppConfirmPolicy(3);
        ad.setUserId(AdController.getUserId());
        ad.load();
        // The load start is signalled after load() has been called.
        notifyRewardLoadStart(req);
    }

    @Override
    public void destroyInternal(Object obj) {
        RewardVideoAd ad = (RewardVideoAd) obj;
    }

    @Override
    public boolean showInternal(Activity activity, ViewGroup adContainer, String slotId, Object obj) {
        RewardVideoAd ad = (RewardVideoAd) obj;
        // The skip dialog and reward countdown are set before show(), so they apply to this
        // playback.
        prepareShow(false);
        ad.setShowDialogOnSkip(true);
        ad.setUseRewardCountdown(true);
        ad.show();

        return true;
    }
}
