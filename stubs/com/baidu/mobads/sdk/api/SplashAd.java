package com.baidu.mobads.sdk.api;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.view.ViewGroup;
import android.widget.TextView;

/**
 * Stand-in for Baidu mobads: a splash ad for a placement. A load succeeds when there is a
 * placement id; shown, it puts a label naming the placement in the container, presents, and is
 * dismissed. Answers come on the main thread.
 */
public class SplashAd {

    private static final Handler handler = new Handler(Looper.getMainLooper());
    private final Context context;
    private final String placementId;
    private final SplashInteractionListener listener;
    private TextView view;

    public SplashAd(Context context, String placementId, RequestParameters parameters, SplashInteractionListener listener) {
        this.context = context;
        this.placementId = placementId;
        this.listener = listener;
    }

    public void load() {
        handler.post(() -> {
            if (TextUtils.isEmpty(placementId)) {
                listener.onAdFailed("placement id is empty");
            } else {
                listener.onADLoaded();
            }
        });
    }

    public void show(ViewGroup container) {
        view = new TextView(context);
        view.setText("百度开屏 " + placementId);
        view.setOnClickListener(v -> listener.onAdClick());
        container.addView(view, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        // Present and dismiss come in one posted task, so the splash ends at once, whereas the
        // real ad stays up for its countdown or until it is skipped.
        handler.post(() -> {
            listener.onAdPresent();
            listener.onAdDismissed();
        });
    }

    public void destroy() {
        if (view != null && view.getParent() != null) {
            ((ViewGroup) view.getParent()).removeView(view);
        }
        view = null;
    }
}
