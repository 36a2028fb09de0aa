/*
 * Exposes a Baidu NativeResponse as a native ad, reading text and icon from the response and
 * delegating view binding to BaiduNativeAdapter.bindNativeViews. The interaction type depends on
 * NativeAdUtils.hasAppInfo, which needs four app-info fields to be non-empty.
 */
package com.milavia.adapter.baidu;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import com.baidu.mobads.sdk.api.NativeResponse;
import com.milavia.ad.sdk.AdInteractionListener;
import com.milavia.ad.sdk.ChannelAd;
import com.milavia.ad.sdk.FunNativeAd;
import com.milavia.ad.sdk.core.adapter.BaseNativeAd;
import com.milavia.ad.sdk.core.adapter.config.model.SlotConfig;

import java.util.ArrayList;
import java.util.List;

public class BaiduNativeAd extends BaseNativeAd {

    public final NativeResponse nativeResponse;
    public final BaiduNativeAdapter adapter;

    public BaiduNativeAd(NativeResponse ad, String slotId, SlotConfig imprSlot, BaiduNativeAdapter adapter) {
        super(slotId, imprSlot);
        nativeResponse = ad;
        this.adapter = adapter;
    }

    @Override
    public ChannelAd getChannelAd() {
        return ChannelAd.createBaiduNative(nativeResponse);
    }

    @Override
    public void bindViews(Context context, ViewGroup clickView, List<View> clickViews, List<View> clockViews, AdInteractionListener regViewListener) {
        // clockViews is not forwarded. Only the container and the click views reach
        // bindNativeViews, along with the inherited sid.
        adapter.bindNativeViews(nativeResponse, sid, clickView, clickViews, regViewListener);
    }

    @Override
    public View getMediaView() {
        return null;
    }

    @Override
    public String getTitle() {
        return nativeResponse.getTitle();
    }

    @Override
    public String getDescription() {
        return nativeResponse.getDesc();
    }

    @Override
    public FunNativeAd.InteractionType getInteractionType() {
        // The type is download only when version, publisher, privacy link and permission link are
        // all non-empty. If any one of them is missing, the type is browse.
        return NativeAdUtils.hasAppInfo(nativeResponse) ? FunNativeAd.InteractionType.TYPE_DOWNLOAD : FunNativeAd.InteractionType.TYPE_BROWSE;
    }

    @Override
    public String getIconUrl() {
        return nativeResponse.getIconUrl();
    }

    @Override
    public List<String> getImageUrls() {
        // A new list of exactly one entry is returned, holding whatever getImageUrl gives,
        // including null or an empty string.
        List<String> list = new ArrayList<>();
        list.add(nativeResponse.getImageUrl());
        return list;
    }
}
