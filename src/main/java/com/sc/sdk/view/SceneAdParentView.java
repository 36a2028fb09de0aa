/*
 * Ad container that supplies its own layout, makes the ad group and adContentView visible before
 * handing an ad to the inherited bindAd, and lets callers fill the business_layout frame with
 * their own layout.
 */
package com.sc.sdk.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.LayoutRes;
import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.Group;

import com.milavia.ad.sdk.FunNativeAd;
import com.milavia.app.ad.AdEventListener;
import com.milavia.app.ad.view.AdContainerView;
import com.sc.sdk.R;

public class SceneAdParentView extends AdContainerView {

    private Group adGroup;

    public SceneAdParentView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected boolean isSceneEnabled() {
        return true;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.scene_ad_parent_view;
    }

    @Override
    protected void initViews(Context context) {
        super.initViews(context);
        adGroup = findViewById(R.id.ad_group);
    }

    @Override
    public void bindAd(@NonNull FunNativeAd nativeAd, AdEventListener adEventListener) {
        // adGroup is assigned only in initViews, so this relies on that having run before any ad
        // is bound.
        adGroup.setVisibility(View.VISIBLE);
        adContentView.setVisibility(View.VISIBLE);
        super.bindAd(nativeAd, adEventListener);
    }

    public View inflateBusinessLayout(@LayoutRes int layoutRes) {
        FrameLayout businessLayout = findViewById(R.id.business_layout);
        businessLayout.removeAllViews();
        // With attachToRoot true, inflate returns the frame itself, not the root of the inflated
        // layout.
        return LayoutInflater.from(getContext()).inflate(layoutRes, businessLayout, true);
    }

}
