package com.baidu.mobads.sdk.api;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.view.View;

import java.util.Collections;
import java.util.List;

/**
 * Stand-in for Baidu mobads: loads native (feed) ads for a placement. A load delivers one ad built
 * from the placement id; without one it fails. Once its views are registered the ad reports its
 * exposure; a tap reports a click and opens its page. Answers come on the main thread.
 */
public class BaiduNativeManager {

    public interface FeedAdListener {
        void onNativeLoad(List<NativeResponse> list);

        void onNativeFail(int code, String message);
    }

    private static final Handler handler = new Handler(Looper.getMainLooper());
    private final Context context;
    private final String placementId;

    public BaiduNativeManager(Context context, String placementId) {
        this.context = context;
        this.placementId = placementId;
    }

    /**
     * The parameters are ignored here, whereas the real SDK sends them with the ad request. The
     * load never reaches a server, and any non-empty placement id gets exactly one ad.
     */
    public void loadFeedAd(RequestParameters parameters, FeedAdListener listener) {
        handler.post(() -> {
            if (TextUtils.isEmpty(placementId)) {
                listener.onNativeFail(1, "placement id is empty");
            } else {
                listener.onNativeLoad(Collections.singletonList(new FeedResponse()));
            }
        });
    }

    private class FeedResponse implements NativeResponse {

        private AdInteractionListener listener;

        @Override
        public String getTitle() {
            return "百度推广 " + placementId;
        }

        @Override
        public String getDesc() {
            return null;
        }

        @Override
        public String getIconUrl() {
            return null;
        }

        @Override
        public String getImageUrl() {
            return null;
        }

        @Override
        public String getAppVersion() {
            return null;
        }

        @Override
        public String getPublisher() {
            return null;
        }

        @Override
        public String getAppPrivacyLink() {
            return null;
        }

        @Override
        public String getAppPermissionLink() {
            return null;
        }

        @Override
        public void registerViewForInteraction(View container, List<View> clickViews, List<View> creativeViews, AdInteractionListener listener) {
            this.listener = listener;
            handler.post(listener::onADExposed);
        }

        @Override
        public void handleClick(View view) {
            if (listener != null) {
                listener.onAdClick();
            }
            AppActivity.open(context, getTitle(), "https://mobads.baidu.com/ad/" + placementId);
        }

        @Override
        public void permissionClick() {
            AppActivity.open(context, getTitle(), getAppPermissionLink());
        }

        @Override
        public void privacyClick() {
            AppActivity.open(context, getTitle(), getAppPrivacyLink());
        }

        @Override
        public void unionLogoClick() {
            if (listener != null) {
                listener.onAdUnionClick();
            }
            AppActivity.open(context, getTitle(), "https://union.baidu.com");
        }
    }
}
