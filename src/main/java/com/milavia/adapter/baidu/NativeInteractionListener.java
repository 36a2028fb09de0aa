/*
 * Receives Baidu native ad interaction callbacks and maps exposure, exposure failure and click to
 * BaiduNativeAdapter reporters and dispatches. The tag must be a NativeAdInteraction or these
 * callbacks throw on the cast.
 */
package com.milavia.adapter.baidu;

import com.baidu.mobads.sdk.api.NativeResponse;
import com.milavia.ad.sdk.channel.model.baidu.CustomProgressButton;
import com.milavia.ad.sdk.internal.api.utils.LogPrinter;

public final class NativeInteractionListener implements NativeResponse.AdInteractionListener {

    public final CustomProgressButton progressButton;
    public final NativeResponse nativeResponse;
    // Carries the shown/clicked state and the adapter of the native ad
    public final NativeAdUtils.InteractionTag tag;

    public NativeInteractionListener(NativeAdUtils.InteractionTag tag, CustomProgressButton progressButton, NativeResponse nativeResponse) {
        this.tag = tag;
        this.progressButton = progressButton;
        this.nativeResponse = nativeResponse;
    }

    @Override
    public void onADExposed() {
        NativeAdInteraction interaction = (NativeAdInteraction) tag;
        LogPrinter.trace();
        // The previous shown flag is passed before being set, so the first exposure reports false
        // and later ones report true.
        BaiduNativeAdapter.showReporterOf(interaction.adapter).recordShowSucceed(interaction.shown);
        interaction.shown = true;
        BaiduNativeAdapter.dispatchShown(interaction.adapter, interaction.ad);
    }

    @Override
    public void onAdUnionClick() {
        LogPrinter.trace();
    }

    @Override
    public void onADStatusChanged() {
        LogPrinter.trace();
        // The progress button is optional. Status changes are only logged when it is null.
        if (null != progressButton) {
            progressButton.updateStatus(nativeResponse);
        }
    }

    @Override
    public void onADExposureFailed(int i) {
        NativeAdInteraction interaction = (NativeAdInteraction) tag;
        LogPrinter.trace();
        BaiduNativeAdapter.showFailReporterOf(interaction.adapter).recordShowFailed(i);
        // shown is reset after a failure, so the next successful exposure is reported as a first
        // show again.
        interaction.shown = false;
        // The SDK failure code becomes the error code, with the fixed message
        // "F:onADExposureFailed".
        BaiduNativeAdapter.dispatchError(interaction.adapter, i, "F:onADExposureFailed");
    }

    @Override
    public void onAdClick() {
        NativeAdInteraction interaction = (NativeAdInteraction) tag;
        LogPrinter.trace();
        // The first click passes false and later clicks pass true.
        BaiduNativeAdapter.clickReporterOf(interaction.adapter).recordOnClicked(interaction.clicked);
        interaction.clicked = true;
        BaiduNativeAdapter.dispatchClicked(interaction.adapter);
    }
}
