package com.milavia.ad.sdk.core.adapter;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.milavia.ad.sdk.AdInteractionListener;
import com.milavia.ad.sdk.AdRequest;
import com.milavia.ad.sdk.ChannelAd;
import com.milavia.ad.sdk.FunNativeAd;
import com.milavia.ad.sdk.core.adapter.config.model.SlotConfig;

import java.util.Collections;
import java.util.List;

/**
 * Stand-in for the maker's ad SDK: its plain channel, for slots whose config names no channel
 * adapter. A load delivers an ad built from the request. Shown in a container, the ad is a label
 * that stays there; shown full screen, it is shown, completed (rewarded) and closed. Nothing is
 * charged or verified.
 */
public class PlainAdapter extends BaseRewardAdapter {

    public static final String CHANNEL = "plain";
    private static final Handler handler = new Handler(Looper.getMainLooper());

    public PlainAdapter(SlotConfig slotConfig) {
        super(slotConfig, false);
    }

    @Override
    protected void loadInternal(Context context, AdRequest request) {
        notifyRewardLoadStart(request);
        handler.post(() -> notifyAdLoaded(request));
    }

    @Override
    protected FunNativeAd createNativeAd(Context context, String sid, Object ad) {
        return new PlainNativeAd(sid, slotConfig, this);
    }

    @Override
    protected boolean showInternal(Activity activity, ViewGroup container, String sid, Object ad) {
        prepareShow(false);
        if (container != null) {
            TextView label = new TextView(activity);
            label.setText("广告 " + sid);
            int width = ((AdRequest) ad).getWidth();
            container.addView(label, width > 0 ? (int) (width * activity.getResources().getDisplayMetrics().density)
                    : ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            handler.post(() -> notifyRewardShown(ad, false));
        } else {
            handler.post(() -> {
                notifyRewardShown(ad, false);
                notifyRewarded(true);
                adReporter.recordOnClosed();
                notifyClosed();
            });
        }
        return true;
    }

    static class PlainNativeAd extends BaseNativeAd {

        private final PlainAdapter adapter;

        PlainNativeAd(String sid, SlotConfig slotConfig, PlainAdapter adapter) {
            super(sid, slotConfig);
            this.adapter = adapter;
        }

        @Override
        public String getTitle() {
            return "广告 " + sid;
        }

        @Override
        public String getDescription() {
            return null;
        }

        @Override
        public String getIconUrl() {
            return null;
        }

        @Override
        public List<String> getImageUrls() {
            return Collections.emptyList();
        }

        @Override
        public InteractionType getInteractionType() {
            return InteractionType.TYPE_BROWSE;
        }

        @Override
        public ChannelAd getChannelAd() {
            return null;
        }

        @Override
        public View getMediaView() {
            return null;
        }

        @Override
        public void bindViews(Context context, ViewGroup container, List<View> clickViews, List<View> creativeViews, AdInteractionListener listener) {
            for (View view : clickViews) {
                view.setOnClickListener(v -> {
                    adapter.adReporter.recordOnClicked(false);
                    adapter.notifyClicked();
                    listener.onAdClicked(sid, slotConfig.ssp.type, slotConfig.pid);
                });
            }
            adapter.adReporter.recordShowSucceed(false);
            listener.onAdShow(sid, slotConfig.ssp.type, slotConfig.pid);
        }
    }
}
