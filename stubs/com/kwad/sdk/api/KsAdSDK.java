package com.kwad.sdk.api;

/**
 * Stand-in for the KS (Kuaishou) content SDK, which no registry serves: its entry point. It needs
 * no start call here, so its loader is always at hand.
 */
public class KsAdSDK {

    private static final KsLoadManager loadManager = new KsLoadManager();

    public static KsLoadManager getLoadManager() {
        return loadManager;
    }
}
