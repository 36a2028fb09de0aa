package com.milavia.ad.sdk.core.adapter;

import com.milavia.ad.sdk.AdRequest;
import com.milavia.ad.sdk.core.adapter.config.model.SlotConfig;

/**
 * Stand-in for the maker's ad SDK: the base of a channel's reward-ad adapter. It records the
 * reward ad's events itself; a verified reward completes the show (onAdComplete).
 */
public abstract class BaseRewardAdapter extends BaseAdapter {

    public BaseRewardAdapter(SlotConfig slotConfig, boolean flag) {
        super(slotConfig, flag);
    }

    protected void notifyRewardLoadStart(AdRequest request) {
        adReporter.recordLoadStart(request, slotConfig);
        notifyLoadStart();
    }

    /**
     * The flag is a show option that this stand-in does not use.
     */
    protected void prepareShow(boolean flag) {
        adReporter.recordShowStart();
    }

    protected void notifyRewardShown(Object ad, boolean repeated) {
        adReporter.recordShowSucceed(repeated);
        notifyShown(ad);
    }

    protected void notifyRewardClicked(boolean repeated) {
        adReporter.recordOnClicked(repeated);
        notifyClicked();
    }

    protected void notifyRewarded(boolean verified) {
        if (verified && showListener != null) {
            showListener.onAdComplete(sid);
        }
    }
}
