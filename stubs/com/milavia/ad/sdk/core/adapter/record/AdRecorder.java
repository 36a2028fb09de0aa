package com.milavia.ad.sdk.core.adapter.record;

import com.milavia.ad.sdk.core.adapter.config.model.SlotConfig;
import com.milavia.ad.sdk.internal.api.utils.LogPrinter;

/**
 * Stand-in for the maker's ad SDK: records which slot each loaded channel ad was loaded for (to the
 * log).
 */
public class AdRecorder {

    protected final SlotConfig slotConfig;

    public AdRecorder(SlotConfig slotConfig) {
        this.slotConfig = slotConfig;
    }

    public void record(Object ad, String sid) {
        LogPrinter.debug("%s ad %s loaded for %s", slotConfig.ssp.type, ad, sid);
    }
}
