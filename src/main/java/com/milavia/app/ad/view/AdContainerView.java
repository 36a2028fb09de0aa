/*
 * Fills a frame with one native ad and hands that ad to the SDK. The constructor inflates the
 * layout from getLayoutId and finds its views in initViews. bindAd, through render, then sets the
 * text, image and action label from the ad and registers the whole view as clickable. Subclasses
 * change the layout or the scene flag by overriding these hooks, and the views they find must
 * carry the same ids.
 */
package com.milavia.app.ad.view;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bumptech.glide.Glide;
import com.milavia.ad.sdk.AdInteractionListener;
import com.milavia.ad.sdk.AdShowListener;
import com.milavia.ad.sdk.FunNativeAd;
import com.milavia.app.ad.AdEventListener;
import com.milavia.app.common.R;

import java.util.Collections;
import java.util.List;

/**
 * Lays out one native ad (image, title, description, action) and binds it, so that the ad reports
 * its showing and takes taps on the whole view. The layout (getLayoutId) must hold the views of
 * ad_native_view; a scene container (shown on the scene screens) says so with isSceneEnabled.
 */
public class AdContainerView extends FrameLayout {

    protected View adContentView;
    private ImageView imageView;
    private TextView titleView;
    private TextView descriptionView;
    private TextView actionView;

    public AdContainerView(Context context) {
        this(context, null);
    }

    public AdContainerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // getLayoutId and initViews run inside this constructor, before any subclass fields are
        // set, so overrides must not depend on those fields.
        inflate(context, getLayoutId(), this);
        initViews(context);
    }

    /**
     * Returns false here; SceneAdContainerView returns true.
     */
    protected boolean isSceneEnabled() {
        return false;
    }

    protected int getLayoutId() {
        return R.layout.ad_native_view;
    }

    protected void initViews(Context context) {
        // render never touches this view, but it stays reachable to subclasses.
        adContentView = findViewById(R.id.ad_content);
        imageView = findViewById(R.id.ad_img);
        titleView = findViewById(R.id.ad_title);
        descriptionView = findViewById(R.id.ad_description);
        actionView = findViewById(R.id.ad_app_download);
    }

    public void bindAd(@NonNull FunNativeAd nativeAd, AdEventListener adEventListener) {
        render(nativeAd, adEventListener);
    }

    /**
     * Shows the ad in this view, which becomes visible; the listener hears of its showing.
     */
    protected void render(@NonNull FunNativeAd ad, @Nullable AdShowListener listener) {
        titleView.setText(ad.getTitle());
        descriptionView.setText(ad.getDescription());
        List<String> images = ad.getImageUrls();
        // Only the first URL is shown: ["a","b"] gives "a", while a null or empty list gives null
        // and hides the image.
        String image = images == null || images.isEmpty() ? null : images.get(0);
        imageView.setVisibility(TextUtils.isEmpty(image) ? GONE : VISIBLE);
        if (!TextUtils.isEmpty(image)) {
            Glide.with(this).load(image).into(imageView);
        }
        // Download ads get the download label; every other interaction type gets the browser
        // label.
        actionView.setText(ad.getInteractionType() == FunNativeAd.InteractionType.TYPE_DOWNLOAD
                ? R.string.ad_interaction_type_download : R.string.ad_interaction_type_browser);
        // The whole container is the only click view, so a tap anywhere on it goes to the ad.
        ad.bindViews(getContext(), this, Collections.singletonList(this), Collections.singletonList(imageView),
                new AdInteractionListener() {
                    @Override
                    public void onAdShow(String sid, String channel, String pid) {
                        if (listener != null) {
                            listener.onAdShow(sid, channel, pid);
                        }
                    }

                    // Clicks are not passed on; only the show reaches the caller's listener.
                    @Override
                    public void onAdClicked(String sid, String channel, String pid) {
                    }
                });
        // The view is made visible only after the ad is bound.
        setVisibility(VISIBLE);
    }
}
