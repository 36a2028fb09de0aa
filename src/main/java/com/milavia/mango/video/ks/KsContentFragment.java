/*
 * Shows the SDK's content page in this fragment's container, builds that page once, and fills the
 * slots the page reports with draw video ads. Both onLazyLoad and each DrawRefreshEvent go through
 * showContentPage, which loads the page on first use and swaps its fragment into
 * R.id.content_container. When the page finishes loading, onLoadFinish adds one DrawVideoItem per
 * slot, but only while ads are enabled and an ad for the draw video slot is ready. Each item
 * creates its own FrameLayout and shows a ready ad in it, or loads one first. Once an ad is shown,
 * the item preloads the next one.
 */
package com.milavia.mango.video.ks;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.milavia.ad.sdk.AdController;
import com.milavia.ad.sdk.AdLoadListener;
import com.milavia.ad.sdk.AdShowListener;
import com.milavia.mango.video.AdIds;
import com.milavia.mango.video.EventReporter;
import com.milavia.mango.video.m.AdHelper;
import com.milavia.mango.video.base.BaseFragment;
import com.milavia.mango.video.o.DrawRefreshEvent;
import com.milavia.mango.video.net.AppSettings;
import com.milavia.mango.video.report.PlayStats;
import com.milavia.mango.video.util.LogUtils;
import com.hnzht.video.niuniu.R;
import com.kwad.sdk.api.KsAdSDK;
import com.kwad.sdk.api.KsContentPage;
import com.kwad.sdk.api.KsScene;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import java.util.ArrayList;
import java.util.List;

/**
 * Hosts the KsAdSDK content page inside R.id.content_container. One page is built per fragment
 * instance and reused afterwards.
 */
public class KsContentFragment extends BaseFragment {

    /**
     * The load listener, the refresh path and the items all share this field. It is null until a
     * load succeeds, then kept for the fragment's life, so later calls reuse the same page.
     */
    private KsContentPage contentPage;

    /**
     * Builds the page for AdIds.SECONDARY_AD_ID and attaches its listeners. If the SDK has no load
     * manager, contentPage stays null, so callers must re-check it.
     */
    private void loadContentPage() {
        if (KsAdSDK.getLoadManager() == null) {
            return;
        }
        // The scene names the slot, and the load manager returns the page built for that scene.
        KsScene scene = new KsScene.Builder(AdIds.SECONDARY_AD_ID).build();
        contentPage = KsAdSDK.getLoadManager().loadContentPage(scene);
        contentPage.setAddSubEnable(true);
        contentPage.addPageLoadListener(new KsContentPage.OnPageLoadListener() {
            @Override
            public void onLoadStart(KsContentPage page, int position) {

            }

            @Override
            public void onLoadFinish(KsContentPage page, int position) {
                // With ads turned off in AppSettings, the page shows only its own content and no
                // slot is filled.
                if (AppSettings.isAdEnabled()) {
                    // One DrawVideoItem is added per slot the page reports. For example, 3 slots
                    // give 3 items, and 0 slots add nothing.
                    int value = contentPage.getSubCountInPage();
                    LogUtils.logInfo("KsContentPage onLoadFinish getSubCountInPage = " + value);
                    // Fill the page's ad slots only when a draw video ad is ready
                    if (value > 0 && AdController.getInstance().isAdReady("YOUR_DRAW_VIDEO_SID")) {
                        List<KsContentPage.SubShowItem> list = new ArrayList<>();
                        for (int i = 0; i < value; i++) {
                            DrawVideoItem item = new DrawVideoItem();
                            list.add(item);
                        }
                        contentPage.addSubItem(list);
                    }
                }
            }

            @Override
            public void onLoadError(KsContentPage page, String error) {

            }
        });
        // Only play starts are acted on; pause, resume, completion and errors are ignored.
        contentPage.setVideoListener(new KsContentPage.VideoListener() {
            @Override
            public void onVideoPlayStart(KsContentPage.ContentItem item) {
                // Every play start is both reported and counted.
                EventReporter.report("ks_draw_video_play");
                PlayStats.countPlay();
            }

            @Override
            public void onVideoPlayPaused(KsContentPage.ContentItem item) {

            }

            @Override
            public void onVideoPlayResume(KsContentPage.ContentItem item) {

            }

            @Override
            public void onVideoPlayCompleted(KsContentPage.ContentItem item) {

            }

            @Override
            public void onVideoPlayError(KsContentPage.ContentItem item, int code, int extraCode) {

            }
        });
    }

    /**
     * The page is loaded only on the first call. Every call, refresh events included, replaces the
     * container's fragment with the page's fragment again.
     */
    private void showContentPage() {
        // If there is no load manager, contentPage stays null, so the next call tries again.
        if (contentPage == null) {
            loadContentPage();
        }
        if (contentPage != null) {
            // commitAllowingStateLoss lets a refresh that arrives after state is saved still swap
            // the fragment. The transaction may then be lost on restore.
            getChildFragmentManager().beginTransaction().replace(R.id.content_container, contentPage.getFragment()).commitAllowingStateLoss();
        }
    }

    @Override
    protected void onLazyLoad() {
        // The first show of the page starts here; later shows come from refreshPage.
        showContentPage();
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // This registration is paired with the unregister in onDestroyView, so events reach the
        // fragment only while its view exists.
        EventBus.getDefault().register(this);
        return inflater.inflate(R.layout.fragment_ks_draw, container, false);
    }

    @Override
    public void onDestroyView() {
        EventBus.getDefault().unregister(this);
        super.onDestroyView();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Reported on every resume, not only the first, so coming back to this page counts again.
        EventReporter.report("ks_draw_show");
    }

    @Subscribe
    public void refreshPage(DrawRefreshEvent event) {
        // Events that arrive while isFragmentAlive() is false are dropped, so no fragment
        // transaction is started for them.
        if (isFragmentAlive()) {
            showContentPage();
        }
    }

    @Override
    public String getPageName() {
        return "ks_draw";
    }

    /**
     * A page slot that hosts a draw video ad in its own FrameLayout.
     */
    private class DrawVideoItem extends KsContentPage.SubShowItem {

        /**
         * instantiateItem creates this view before it calls loadAd, and showAd draws the ad into
         * it.
         */
        private FrameLayout container;

        /**
         * The ad is shown either at once or from the callback of a request built by AdHelper.
         */
        public void loadAd() {
            LogUtils.logInfo("FunAdSdk bind drawVideo ad start");
            // A ready ad is shown at once. Otherwise a load is started, and onAdLoaded shows the
            // ad for the same slot id.
            if (AdController.getInstance().isAdReady("YOUR_DRAW_VIDEO_SID")) {
                showAd("YOUR_DRAW_VIDEO_SID");
            } else {
                // AdHelper.buildRequest sizes the request to the screen width.
                AdController.getInstance().loadAd(getActivity(), AdHelper.buildRequest("YOUR_DRAW_VIDEO_SID"), new AdLoadListener() {
                    @Override
                    public void onAdLoaded(String adId) {
                        showAd("YOUR_DRAW_VIDEO_SID");
                    }
                });
            }
        }

        void showAd(String adId) {
            // The ad is drawn into this item's container rather than full screen.
            AdController.getInstance().showAd(getActivity(), container, adId, new AdShowListener() {
                @Override
                public void onAdShow(String adId, String adSdkName, String adKey) {
                    // The preload below uses a plain AdLoadListener, so nothing is shown when it
                    // loads. The loaded ad waits for the next isAdReady check, either in loadAd or
                    // in onLoadFinish.
                    super.onAdShow(adId, adSdkName, adKey);
                    LogUtils.logInfo("FunAdSdk drawVideo onAdShow");
                    // Preload the next ad once this one is shown
                    AdController.getInstance().loadAd(getActivity(), AdHelper.buildRequest(adId), new AdLoadListener());
                }
            });
        }

        @Override
        public int getItemViewType() {
            return 3;
        }

        @Override
        public View instantiateItem() {
            // The container is created once per item. Later calls reload an ad into the same view.
            if (container == null) {
                // The view fills its slot, MATCH_PARENT in both width and height.
                container = new FrameLayout(getActivity());
                FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(
                        ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
                container.setLayoutParams(params);
            }
            loadAd();
            return container;
        }
    }

}
