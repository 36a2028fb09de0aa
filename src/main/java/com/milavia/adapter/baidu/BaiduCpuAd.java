/*
 * Exposes one loaded Baidu CPU content item as a native ad. Text, icon and images are read
 * straight from the wrapped IBasicCPUData, and view binding is handed to the BaiduCpuAdapter that
 * loaded it.
 */
package com.milavia.adapter.baidu;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import com.baidu.mobads.sdk.api.IBasicCPUData;
import com.milavia.ad.sdk.AdInteractionListener;
import com.milavia.ad.sdk.ChannelAd;
import com.milavia.ad.sdk.FunNativeAd;
import com.milavia.ad.sdk.core.adapter.BaseNativeAd;
import com.milavia.ad.sdk.core.adapter.config.model.SlotConfig;

import java.util.List;

public class BaiduCpuAd extends BaseNativeAd {

    public final IBasicCPUData cpuData;
    public final BaiduCpuAdapter adapter;

    public BaiduCpuAd(IBasicCPUData data, String slotId, SlotConfig imprSlot, BaiduCpuAdapter adapter) {
        super(slotId, imprSlot);
        this.cpuData = data;
        this.adapter = adapter;
    }

    @Override
    public void bindViews(Context context, ViewGroup clickView, List<View> clickViews, List<View> clockViews, AdInteractionListener regViewListener) {
        // The inherited sid is passed as the slot id. The container becomes the registered ad view
        // and clockViews becomes the creative view list given to registerInteraction.
        adapter.bindCpuViews(cpuData, sid, clickView, clickViews, clockViews, regViewListener);
    }

    @Override
    public ChannelAd getChannelAd() {
        return ChannelAd.createBaiduCpu(cpuData);
    }

    @Override
    public View getMediaView() {
        return null;
    }

    @Override
    public String getTitle() {
        // The title is taken from the brand name.
        return cpuData.getBrandName();
    }

    @Override
    public String getDescription() {
        return cpuData.getDesc();
    }

    @Override
    public List<String> getImageUrls() {
        return cpuData.getImageUrls();
    }

    @Override
    public FunNativeAd.InteractionType getInteractionType() {
        // The type is download when the data says an app must be downloaded, and browse otherwise.
        return cpuData.isNeedDownloadApp() ? FunNativeAd.InteractionType.TYPE_DOWNLOAD : FunNativeAd.InteractionType.TYPE_BROWSE;
    }

    @Override
    public String getIconUrl() {
        return cpuData.getIconUrl();
    }
}
