package com.baidu.mobads.sdk.api;

/**
 * Stand-in for Baidu mobads: told what happens to a splash ad.
 */
public interface SplashInteractionListener {

    void onLpClosed();

    void onAdDismissed();

    void onAdPresent();

    void onAdClick();

    void onADLoaded();

    void onAdFailed(String message);
}
