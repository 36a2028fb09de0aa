/*
 * Loads and shows a Baidu splash ad. loadInternal builds parameters with the extra "fetchAd" =
 * "false", prepares Features.DEFAULT when it is enabled, and loads a SplashAd whose SplashListener
 * maps SDK callbacks to reporter calls and adapter notifications. The splashAd field holds the
 * most recently created ad, and destroyInternal clears it only for that same ad.
 */
package com.milavia.adapter.baidu;

import android.app.Activity;
import android.content.Context;
import android.view.ViewGroup;

import com.baidu.mobads.sdk.api.RequestParameters;
import com.baidu.mobads.sdk.api.SplashAd;
import com.baidu.mobads.sdk.api.SplashInteractionListener;
import com.milavia.ad.sdk.AdRequest;
import com.milavia.ad.sdk.core.adapter.BaseAdapter;
import com.milavia.ad.sdk.core.adapter.config.model.SlotConfig;
import com.milavia.ad.sdk.core.adapter.feature.Feature;
import com.milavia.ad.sdk.core.adapter.feature.Features;
import com.milavia.ad.sdk.internal.api.utils.LogPrinter;

public class BaiduSplashAdapter extends BaseAdapter {

    public SplashAd splashAd;

    public BaiduSplashAdapter(SlotConfig imprSlot) {
        // Whether Features.DEFAULT is enabled is read once, at construction.
        super(imprSlot, Features.DEFAULT.isEnabled(), false, false);
    }

    @Override
    public void loadInternal(Context ctx, AdRequest req) {
        adReporter.recordLoadStart(req, slotConfig);
        RequestParameters.Builder builder = new RequestParameters.Builder();
        builder.addExtra("fetchAd", "false");
        SplashListener listener = new SplashListener(req.getSid());
        Feature feature = Features.DEFAULT;
        if (feature.isEnabled()) {
            feature.prepare(ctx);
        }
        splashAd = new SplashAd(ctx, slotConfig.pid, builder.build(), listener);
        // The listener's reference is set before load(), so onADLoaded and onAdPresent pass this
        // ad rather than null.
        listener.splashAd = splashAd;
        splashAd.load();
        notifyLoadStart();
    }

    @Override
    public void destroyInternal(Object obj) {
        SplashAd ad = (SplashAd) obj;
        // Destroying an older ad leaves the field pointing at the newer one. The passed ad is
        // always destroyed.
        if (ad == splashAd) {
            splashAd = null;
        }
        ad.destroy();
    }

    @Override
    public boolean showInternal(Activity activity, ViewGroup adContainer, String slotId, Object obj) {
        SplashAd ad = (SplashAd) obj;
        adReporter.recordShowStart();
        ad.show(adContainer);

        return true;
    }

    public class SplashListener implements SplashInteractionListener {
        /**
         * These flags live per listener, which means per load. The first present or click reports
         * false and later ones report true.
         */
        public boolean presented, clicked;
        public SplashAd splashAd;

        public SplashListener(String slotId) {

        }

        @Override
        public void onLpClosed() {
            LogPrinter.trace();
        }

        @Override
        public void onAdDismissed() {
            LogPrinter.trace();
            // A dismissal is recorded as a close and then notified.
            adReporter.recordOnClosed();
            notifyClosed();
        }

        @Override
        public void onAdPresent() {
            LogPrinter.trace();
            adReporter.recordShowSucceed(presented);
            presented = true;
            notifyShown(splashAd);
        }

        @Override
        public void onAdClick() {
            LogPrinter.trace();
            adReporter.recordOnClicked(clicked);
            clicked = true;
            notifyClicked();
        }

        @Override
        public void onADLoaded() {
            LogPrinter.trace();
            adReporter.recordLoadSucceed();
            notifyAdLoaded(splashAd);
        }

        @Override
        public void onAdFailed(String error) {
            LogPrinter.debug("onAdFailed:%s", error);
            adReporter.recordLoadFailed(error);
            // Failures are reported with code 0 and the SDK's error text.
            notifyError(0, error);
        }
    }
}
