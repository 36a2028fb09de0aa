/*
 * Loads Baidu CPU feed items and shows them through one of three paths. loadInternal creates a
 * NativeCPUManager whose listener keeps only items of type "ad", records each one, and reports
 * either the list or NoFill. showInternal inflates a small or large built-in layout,
 * showNativeInternal uses a caller's NativeAdInflater, and bindCpuViews serves self-rendered
 * BaiduCpuAd views. All three end in registerInteraction, which turns the SDK's "CLICK" and
 * "IMPRESSION" strings into reporter calls, adapter notifications and optional listener callbacks.
 */
package com.milavia.adapter.baidu;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.baidu.mobads.sdk.api.CPUAdRequest;
import com.baidu.mobads.sdk.api.IBasicCPUData;
import com.baidu.mobads.sdk.api.NativeCPUManager;
import com.milavia.ad.sdk.AdController;
import com.milavia.ad.sdk.AdInteractionListener;
import com.milavia.ad.sdk.AdRequest;
import com.milavia.ad.sdk.FunNativeAd;
import com.milavia.ad.sdk.NativeAdInflater;
import com.milavia.ad.sdk.channel.baidu.R;
import com.milavia.ad.sdk.channel.model.baidu.BaiduNativeCpuAdLargeImgView;
import com.milavia.ad.sdk.channel.model.baidu.BaiduNativeCpuAdSmallImgView;
import com.milavia.ad.sdk.core.adapter.BaseAdapter;
import com.milavia.ad.sdk.core.adapter.config.model.SlotConfig;
import com.milavia.ad.sdk.core.adapter.record.AdRecorder;
import com.milavia.ad.sdk.internal.api.utils.LogPrinter;

import java.util.ArrayList;
import java.util.List;

public class BaiduCpuAdapter extends BaseAdapter {

    /**
     * This field is overwritten by every loadInternal call and read later by showInternal, so the
     * layout follows the latest request.
     */
    public boolean useSmallImage = false;

    public BaiduCpuAdapter(SlotConfig imprSlot) {
        super(imprSlot, true, true);
    }

    /**
     * A no-fill is recorded as a load failure with reason "NoFill" and then surfaces as error code
     * 0.
     */
    private void notifyNoFill() {
        adReporter.recordLoadFailed("NoFill");
        notifyError(0, "NoFill");
    }

    @Override
    public void loadInternal(Context ctx, AdRequest req) {
        useSmallImage = req.isSmallImage();

        NativeCPUManager.CPUAdListener cpuListener = new NativeCPUManager.CPUAdListener() {
            @Override
            public void onAdLoaded(List<IBasicCPUData> adList) {
                LogPrinter.trace();
                // A null or empty list is treated as no fill rather than as an SDK error.
                if (null == adList || adList.isEmpty()) {
                    notifyNoFill();
                } else {
                    List<IBasicCPUData> mix = new ArrayList<>();
                    // Keep only entries whose type is "ad"
                    for (IBasicCPUData model : adList) {
                        String type = model.getType();
                        if (TextUtils.equals(type, "ad")) {
                            mix.add(model);
                            // Each kept item is recorded against the request's sid before the list
                            // is delivered.
                            adRecorder.record(model, req.getSid());
                        }
                    }
                    LogPrinter.debug("loaded %d ad data", mix.size());
                    // A page made only of non-ad items also ends as NoFill. For example, 10 items
                    // of which none has type "ad" leave mix empty.
                    if (mix.isEmpty()) {
                        notifyNoFill();
                    } else {
                        adReporter.recordLoadSucceed();
                        notifyAdListLoaded(mix);
                    }
                }
            }

            @Override
            public void onAdError(String message, int statusCode) {
                LogPrinter.error("onAdError code: " + statusCode + ", message: " + message);
                // The SDK status code is passed unchanged to both the reporter and notifyError.
                adReporter.recordLoadError(statusCode);
                notifyError(statusCode, message);
            }

            @Override
            public void onVideoDownloadSuccess() {
                LogPrinter.trace();
            }

            @Override
            public void onVideoDownloadFailed() {
                LogPrinter.trace();
            }

            @Override
            public void onDisLikeAdClick(int i, String s) {
            }
        };

        // The load start is recorded before the pid is parsed, so an invalid pid is reported after
        // this record.
        adReporter.recordLoadStart(req, slotConfig);
        NativeCPUManager mCpuManager = new NativeCPUManager(ctx.getApplicationContext(), slotConfig.ssp.appId, cpuListener);

        CPUAdRequest.Builder mRequestBuilder = new CPUAdRequest.Builder();
        mRequestBuilder.setCustomUserId(AdController.getUserId());
        mRequestBuilder.setDownloadAppConfirmPolicy(3);
        mCpuManager.setRequestParameter(mRequestBuilder.build());
        // The request times out after 10 * 1000 = 10000 ms, and each page asks for 10 items.
        mCpuManager.setRequestTimeoutMillis(10 * 1000);
        mCpuManager.setPageSize(10);
        int slotId;
        try {
            // The pid must parse as a decimal int. For example, "7001" gives 7001, while "abc"
            // raises error 1 with "F:invalid pid:abc" and returns before loadAd and
            // notifyLoadStart.
            slotId = Integer.parseInt(slotConfig.pid);
        } catch (NumberFormatException e) {
            notifyError(1, "F:invalid pid:" + slotConfig.pid);
            return;
        }
        mCpuManager.loadAd(1, slotId, true);
        // notifyLoadStart is only reached after loadAd has been issued with a valid slot id.
        notifyLoadStart();
    }

    @Override
    public FunNativeAd createNativeAd(Context ctx, String slotId, Object obj) {
        // obj must be one of the IBasicCPUData items delivered by notifyAdListLoaded, otherwise
        // the cast throws.
        return new BaiduCpuAd((IBasicCPUData) obj, slotId, slotConfig, this);
    }

    @Override
    public void destroyInternal(Object obj) {
        IBasicCPUData data = (IBasicCPUData) obj;
    }

    @Override
    public boolean showInternal(Activity activity, ViewGroup adContainer, String slotId, Object obj) {
        IBasicCPUData data = (IBasicCPUData) obj;
        LayoutInflater inflater = LayoutInflater.from(activity);

        adReporter.recordShowStart();
        View video = null;
        // The layout choice comes from the most recent load, not necessarily the load that
        // produced this data.
        if (useSmallImage) {
            BaiduNativeCpuAdSmallImgView adContent = (BaiduNativeCpuAdSmallImgView) inflater.inflate(R.layout.fun_baidu_ad_native_cpu_small_img_view, adContainer, false);
            // The view is inflated with attachToRoot false and added only after the container is
            // emptied, so the container ends up holding only this ad view.
            adContainer.removeAllViews();
            adContainer.addView(adContent);
            adContent.bindData(data);
            video = adContent.getCreativeView();
        } else {
            BaiduNativeCpuAdLargeImgView adContent = (BaiduNativeCpuAdLargeImgView) inflater.inflate(R.layout.fun_baidu_ad_native_cpu_large_img_view, adContainer, false);
            adContainer.removeAllViews();
            adContainer.addView(adContent);
            adContent.bindData(data);
            video = adContent.getCreativeView();
        }
        List<View> clickView = new ArrayList<>();
        // The whole container is the single click target. The creative view is added only when the
        // layout returned one.
        clickView.add(adContainer);
        List<View> videoView = new ArrayList<>();
        if (null != video) {
            videoView.add(video);
        }
        // A null listener means only the reporter and the adapter notifications fire, with no
        // AdInteractionListener callbacks.
        registerInteraction(data, slotId, null, adContainer, clickView, videoView);

        return true;
    }

    @Override
    public boolean showNativeInternal(Activity activity, String slotId, NativeAdInflater adInflater, Object obj) {
        IBasicCPUData data = (IBasicCPUData) obj;
        adReporter.recordShowStart();
        // A new BaiduCpuAd wraps the data for the inflater, which returns the container and
        // supplies the click and creative views to register.
        ViewGroup adContainer = adInflater.inflate(new BaiduCpuAd(data, slotId, slotConfig, this));
        registerInteraction(data, slotId, null, adContainer, adInflater.getClickViews(), adInflater.getCreativeViews());
        return true;
    }

    public void bindCpuViews(IBasicCPUData data, String slotId, ViewGroup adView, List<View> clickView, List<View> videoView, AdInteractionListener listener) {
        adReporter.recordShowStart();
        registerInteraction(data, slotId, listener, adView, clickView, videoView);
        // The listener must be non-null here. onAdShow is called right after registration, and a
        // later IMPRESSION callback calls it again through the registered listener.
        listener.onAdShow(slotId, slotConfig.ssp.type, slotConfig.pid);
    }

    public final void registerInteraction(IBasicCPUData data, final String slotId, final AdInteractionListener listener, ViewGroup adView, List<View> clickView, List<View> videoView) {
        // Null data returns before registration, so no click or impression events will ever arrive
        // for it.
        if (null == data) {
            return;
        }
        data.registerViewForInteraction(
                adView, clickView, videoView, new IBasicCPUData.CpuNativeStatusCB() {
                    // Each registration has its own flags. The first CLICK passes false to
                    // recordOnClicked and every later one passes true, and IMPRESSION works the
                    // same way with recordShowSucceed.
                    boolean clickReported, impressionReported;

                    @Override
                    public void onAdStatusChanged(String s, int i) {
                    }

                    @Override
                    public void onNotifyPerformance(String what) {
                        // Performance events arrive as strings. Only "CLICK" and "IMPRESSION" are
                        // handled, and any other value is ignored.
                        if ("CLICK".equals(what)) {
                            LogPrinter.trace();
                            adReporter.recordOnClicked(clickReported);
                            clickReported = true;
                            notifyClicked();
                            AdInteractionListener tmp = listener;
                            if (null != tmp) {
                                tmp.onAdClicked(slotId, slotConfig.ssp.type, slotConfig.pid);
                            }
                        } else if ("IMPRESSION".equals(what)) {
                            adReporter.recordShowSucceed(impressionReported);
                            impressionReported = true;
                            // The shown notification carries the IBasicCPUData itself.
                            notifyShown(data);
                            AdInteractionListener tmp = listener;
                            if (null != tmp) {
                                tmp.onAdShow(slotId, slotConfig.ssp.type, slotConfig.pid);
                            }
                        }
                    }

                    @Override
                    public void onPrivacyLpClose() {
                    }

                    @Override
                    public void onPrivacyClick() {
                    }

                    @Override
                    public void onPermissionShow() {
                    }

                    @Override
                    public void onPermissionClose() {
                    }

                    @Override
                    public void onAdDownloadWindowShow() {
                    }
                }
        );
    }

    private class CpuAdRecorder extends AdRecorder {

        CpuAdRecorder(SlotConfig slotConfig) {
            super(slotConfig);
        }
    }

    @Override
    public AdRecorder createAdRecorder(SlotConfig imprSlot) {
        // Each adapter's recorder is a CpuAdRecorder built from the impression slot config.
        return new CpuAdRecorder(imprSlot);
    }
}
