package com.baidu.mobads.sdk.api;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for Baidu mobads: loads pages of content (CPU) items for a channel. A page holds
 * pageSize items built from the request (channel, page, position), cycling news, image, video and
 * ad; without an app id the load fails. Answers come on the main thread.
 */
public class NativeCPUManager {

    public interface CPUAdListener {
        void onAdLoaded(List<IBasicCPUData> list);

        void onAdError(String message, int code);

        void onVideoDownloadSuccess();

        void onVideoDownloadFailed();

        void onDisLikeAdClick(int position, String reason);
    }

    private static final Handler handler = new Handler(Looper.getMainLooper());
    private final String appId;
    private final CPUAdListener listener;
    private CPUAdRequest request;
    private int pageSize = 10;

    public NativeCPUManager(Context context, String appId, CPUAdListener listener) {
        this.appId = appId;
        this.listener = listener;
    }

    public void setRequestParameter(CPUAdRequest request) {
        this.request = request;
    }

    /**
     * The stand-in answers at once, so no request runs out of time.
     */
    public void setRequestTimeoutMillis(int millis) {
    }

    public void setPageSize(int pageSize) {
        this.pageSize = pageSize;
    }

    public void loadAd(int page, int channelId, boolean autoplay) {
        handler.post(() -> {
            if (TextUtils.isEmpty(appId)) {
                listener.onAdError("appsid is empty", 1);
                return;
            }
            List<IBasicCPUData> list = new ArrayList<>();
            for (int i = 0; i < pageSize; i++) {
                list.add(new CpuData(channelId, page, i, request == null ? null : request.customUserId));
            }
            listener.onAdLoaded(list);
        });
    }
}
