package com.milavia.ad.sdk;

import android.app.Activity;
import android.content.Context;
import android.view.ViewGroup;

import com.milavia.ad.sdk.core.adapter.BaseAdapter;
import com.milavia.ad.sdk.core.adapter.PlainAdapter;
import com.milavia.ad.sdk.core.adapter.config.model.SlotConfig;

import java.util.HashMap;
import java.util.Map;
import java.util.UUID;

/**
 * Stand-in for the maker's ad SDK: loads and shows the ads of each slot (sid) through one channel
 * adapter per slot. A slot whose config names a channel that has an adapter (Baidu: splash,
 * reward, native, cpu) runs through that adapter, loaded by class name as the SDK's channel
 * modules are; any other slot gets the SDK's plain ad built from the request.
 */
public class AdController {

    private static final AdController INSTANCE = new AdController();
    private static final String USER_ID = UUID.randomUUID().toString();
    private static final Config CONFIG = new Config();
    private static final Map<String, String> CHANNEL_ADAPTERS = new HashMap<>();

    static {
        CHANNEL_ADAPTERS.put("baidu:splash", "com.milavia.adapter.baidu.BaiduSplashAdapter");
        CHANNEL_ADAPTERS.put("baidu:reward", "com.milavia.adapter.baidu.BaiduRewardVideoAdapter");
        CHANNEL_ADAPTERS.put("baidu:native", "com.milavia.adapter.baidu.BaiduNativeAdapter");
        CHANNEL_ADAPTERS.put("baidu:cpu", "com.milavia.adapter.baidu.BaiduCpuAdapter");
    }

    private final Map<String, BaseAdapter> adapters = new HashMap<>();

    public static class Config {
        public boolean useTextureView;
        /**
         * Slot configs by sid.
         */
        public final Map<String, SlotConfig> slots = new HashMap<>();
    }

    public static AdController getInstance() {
        return INSTANCE;
    }

    public static String getUserId() {
        return USER_ID;
    }

    public static Config getConfig() {
        return CONFIG;
    }

    public boolean isAdReady(String sid) {
        return adapterOf(sid).isReady();
    }

    public void loadAd(Context context, AdRequest request, AdLoadListener listener) {
        adapterOf(request.getSid()).load(context, request, listener);
    }

    /**
     * Shows a loaded ad of the slot in the container, or full screen when the container is null.
     * With none loaded the listener gets onAdError.
     */
    public void showAd(Activity activity, ViewGroup container, String sid, AdShowListener listener) {
        adapterOf(sid).show(activity, container, sid, listener);
    }

    /**
     * Takes one loaded ad of the slot as a native ad, or null while none is loaded.
     */
    public FunNativeAd getNativeAd(Context context, String sid) {
        return adapterOf(sid).takeNativeAd(context, sid);
    }

    /**
     * Releases the slot's loaded ads.
     */
    public void destroyAd(String sid) {
        BaseAdapter adapter = adapters.remove(sid);
        if (adapter != null) {
            adapter.destroy();
        }
    }

    private BaseAdapter adapterOf(String sid) {
        BaseAdapter adapter = adapters.get(sid);
        if (adapter == null) {
            adapter = createAdapter(sid);
            adapters.put(sid, adapter);
        }
        return adapter;
    }

    private static BaseAdapter createAdapter(String sid) {
        SlotConfig config = CONFIG.slots.get(sid);
        if (config == null) {
            return new PlainAdapter(new SlotConfig(null, sid, PlainAdapter.CHANNEL, null));
        }
        String name = CHANNEL_ADAPTERS.get(config.ssp.type + ":" + config.type);
        if (name == null) {
            return new PlainAdapter(config);
        }
        try {
            return (BaseAdapter) Class.forName(name).getConstructor(SlotConfig.class).newInstance(config);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException("no channel adapter " + name, e);
        }
    }
}
