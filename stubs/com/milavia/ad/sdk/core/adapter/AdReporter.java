package com.milavia.ad.sdk.core.adapter;

import com.milavia.ad.sdk.AdRequest;
import com.milavia.ad.sdk.core.adapter.config.model.SlotConfig;
import com.milavia.ad.sdk.internal.api.utils.LogPrinter;

/**
 * Stand-in for the maker's ad SDK: an adapter's report of its load and show steps (to the log).
 * "repeated" says the event happened before for the same ad.
 */
public class AdReporter {

    public void recordLoadStart(AdRequest request, SlotConfig slotConfig) {
        LogPrinter.debug("load start %s (%s %s)", request.getSid(), slotConfig.ssp.type, slotConfig.pid);
    }

    public void recordLoadSucceed() {
        LogPrinter.debug("load succeed");
    }

    public void recordLoadFailed(String reason) {
        LogPrinter.debug("load failed: %s", reason);
    }

    public void recordLoadError(int code) {
        LogPrinter.debug("load error: %d", code);
    }

    public void recordShowStart() {
        LogPrinter.debug("show start");
    }

    public void recordShowSucceed(boolean repeated) {
        LogPrinter.debug("show succeed, repeated: %b", repeated);
    }

    public void recordShowFailed(int code) {
        LogPrinter.debug("show failed: %d", code);
    }

    public void recordOnClicked(boolean repeated) {
        LogPrinter.debug("clicked, repeated: %b", repeated);
    }

    public void recordOnClosed() {
        LogPrinter.debug("closed");
    }
}
