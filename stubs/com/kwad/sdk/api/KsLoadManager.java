package com.kwad.sdk.api;

import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Stand-in for the KS content SDK: loads the content of a scene. Each horizontal-video load hands
 * back the scene's next page of items, built from the scene and the page; answers come on the main
 * thread.
 */
public class KsLoadManager {

    public interface KsHorizontalVideoDataListener {
        void onError(int code, String msg);

        void onKsHorizontalVideoDataLoad(List<KsHorizontalVideoModel> list);
    }

    private static final int PAGE_SIZE = 8;
    private final Handler handler = new Handler(Looper.getMainLooper());
    private final Map<Long, Integer> pages = new HashMap<>();

    public void loadHorizontalVideoData(KsScene scene, KsHorizontalVideoDataListener listener) {
        handler.post(() -> {
            Integer last = pages.get(scene.getPosId());
            int page = last == null ? 1 : last + 1;
            pages.put(scene.getPosId(), page);
            List<KsHorizontalVideoModel> list = new ArrayList<>();
            for (int i = 0; i < PAGE_SIZE; i++) {
                list.add(new KsHorizontalVideoModel(page, i));
            }
            listener.onKsHorizontalVideoDataLoad(list);
        });
    }

    public KsContentPage loadContentPage(KsScene scene) {
        return new KsContentPage(scene.getPosId());
    }
}
