/*
 * Gives typed access to the views of the scene_cg layout so callers can read and change them
 * without their own findViewById calls. Both inflate methods build the view tree and then pass it
 * to bind. Callers can also hand an already inflated tree straight to bind. bind looks up every
 * required id in a fixed order and stops at the first one that is absent, throwing with its
 * resource name. Only when every id is found does it construct the binding, which holds references
 * into that single tree and no other state.
 */
package com.sc.sdk.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;

import com.milavia.app.ad.view.SceneAdContainerView;
import com.sc.sdk.R;
import com.sc.sdk.ui.RightSlideLinearLayout;
import com.sc.sdk.view.ChargeLevelView;
import com.sc.sdk.view.ColorsLoadingView;
import com.sc.sdk.view.LoadingDotView;

/**
 * View binding for the scene_cg layout.
 */
public final class SceneCgBinding implements ViewBinding {
  /**
   * Same object bind received, cast to ConstraintLayout. getRoot returns it, and it is the only
   * way to reach looked-up views that have no field here, such as the step icons and tips.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FrameLayout adContainer;

  @NonNull
  public final TextView batteryLevel;

  /**
   * Holds the view with id battery_light, not battery_bg. The battery_bg view reaches the
   * constructor as batteryBgView and is not kept.
   */
  @NonNull
  public final ImageView batteryBg;

  @NonNull
  public final ChargeLevelView batteryProgress;

  @NonNull
  public final TextView batteryTip;

  @NonNull
  public final TextView chargeDuration;

  /**
   * Setting a ConstraintLayout Group's visibility applies to every view it references in the
   * layout, so those views change together.
   */
  @NonNull
  public final Group chargeStatsGroup;

  @NonNull
  public final Group chargeStepGroup;

  @NonNull
  public final TextView chargeTotal;

  /**
   * Holds the view with id date. The charge_total_tip view is passed in as chargeTotalTipView and
   * is not stored.
   */
  @NonNull
  public final TextView chargeTotalTip;

  @NonNull
  public final LoadingDotView loadingDot1;

  @NonNull
  public final LoadingDotView loadingDot2;

  @NonNull
  public final SceneAdContainerView sceneAdView;

  @NonNull
  public final RightSlideLinearLayout slideLayout;

  @NonNull
  public final ColorsLoadingView step1Loading;

  @NonNull
  public final ColorsLoadingView step2Loading;

  @NonNull
  public final ColorsLoadingView step3Loading;

  @NonNull
  public final TextView time;

  /**
   * Receives every view bind found, in bind's lookup order, but stores only those with fields.
   * contentLayoutView and the step icon and tips views are checked to exist and then dropped. Any
   * change to this parameter list must be matched in the single call at the end of bind.
   */
  private SceneCgBinding(@NonNull ConstraintLayout rootView, @NonNull FrameLayout adContainer,
      @NonNull ImageView batteryBgView, @NonNull TextView batteryLevel, @NonNull ImageView batteryBg,
      @NonNull ChargeLevelView batteryProgress, @NonNull TextView batteryTip,
      @NonNull TextView chargeDuration, @NonNull TextView chargeDurationTipView,
      @NonNull Group chargeStatsGroup, @NonNull Group chargeStepGroup, @NonNull TextView chargeTotal,
      @NonNull TextView chargeTotalTipView, @NonNull ConstraintLayout contentLayoutView,
      @NonNull TextView chargeTotalTip, @NonNull LoadingDotView loadingDot1,
      @NonNull LoadingDotView loadingDot2, @NonNull SceneAdContainerView sceneAdView,
      @NonNull RightSlideLinearLayout slideLayout, @NonNull ImageView step1View,
      @NonNull ColorsLoadingView step1Loading, @NonNull TextView step1TipsView,
      @NonNull ImageView step2View, @NonNull ColorsLoadingView step2Loading,
      @NonNull TextView step2TipsView, @NonNull ImageView step3View,
      @NonNull ColorsLoadingView step3Loading, @NonNull TextView step3TipsView,
      @NonNull TextView time) {
    this.rootView = rootView;
    this.adContainer = adContainer;
    this.batteryLevel = batteryLevel;
    this.batteryBg = batteryBg;
    this.batteryProgress = batteryProgress;
    this.batteryTip = batteryTip;
    this.chargeDuration = chargeDuration;
    this.chargeStatsGroup = chargeStatsGroup;
    this.chargeStepGroup = chargeStepGroup;
    this.chargeTotal = chargeTotal;
    this.chargeTotalTip = chargeTotalTip;
    this.loadingDot1 = loadingDot1;
    this.loadingDot2 = loadingDot2;
    this.sceneAdView = sceneAdView;
    this.slideLayout = slideLayout;
    this.step1Loading = step1Loading;
    this.step2Loading = step2Loading;
    this.step3Loading = step3Loading;
    this.time = time;
  }

  /**
   * Returns the root of the tree this binding was made from. A caller that inflated with
   * attachToParent false must add this view to a parent itself.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * With no parent, the root gets no parent-derived layout params until someone adds it to a
   * container.
   */
  @NonNull
  public static SceneCgBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent may be null only when attachToParent is false. With true and a null parent, addView is
   * called on null and throws NullPointerException.
   */
  @NonNull
  public static SceneCgBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false lets the inflater use parent only to build the root's layout params. Attaching
    // happens just below, exactly once.
    View root = inflater.inflate(R.layout.scene_cg, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after the root is attached, so if an id is missing the root is already in parent
    // when the exception is thrown.
    return bind(root);
  }

  /**
   * findViewById searches rootView and all its descendants, including rootView itself, and each
   * element must have the Java type its variable declares or the implicit cast throws
   * ClassCastException. The root must be a ConstraintLayout. That cast runs only after every
   * lookup, so a wrong root type surfaces only when all ids are present.
   */
  @NonNull
  public static SceneCgBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    // id is reassigned before each lookup, so when several views are absent the one reported is
    // the earliest checked. For example, a tree lacking both date and time reports date.
    missingId: {
      id = R.id.ad_container;
      FrameLayout adContainer = rootView.findViewById(id);
      if (adContainer == null) {
        break missingId;
      }

      id = R.id.battery_bg;
      ImageView batteryBgView = rootView.findViewById(id);
      if (batteryBgView == null) {
        break missingId;
      }

      id = R.id.battery_level;
      TextView batteryLevel = rootView.findViewById(id);
      if (batteryLevel == null) {
        break missingId;
      }

      // The battery_light view is stored in the variable named batteryBg and ends up in the public
      // batteryBg field.
      id = R.id.battery_light;
      ImageView batteryBg = rootView.findViewById(id);
      if (batteryBg == null) {
        break missingId;
      }

      id = R.id.battery_progress;
      ChargeLevelView batteryProgress = rootView.findViewById(id);
      if (batteryProgress == null) {
        break missingId;
      }

      id = R.id.battery_tip;
      TextView batteryTip = rootView.findViewById(id);
      if (batteryTip == null) {
        break missingId;
      }

      id = R.id.charge_duration;
      TextView chargeDuration = rootView.findViewById(id);
      if (chargeDuration == null) {
        break missingId;
      }

      id = R.id.charge_duration_tip;
      TextView chargeDurationTipView = rootView.findViewById(id);
      if (chargeDurationTipView == null) {
        break missingId;
      }

      id = R.id.charge_stats_group;
      Group chargeStatsGroup = rootView.findViewById(id);
      if (chargeStatsGroup == null) {
        break missingId;
      }

      id = R.id.charge_step_group;
      Group chargeStepGroup = rootView.findViewById(id);
      if (chargeStepGroup == null) {
        break missingId;
      }

      id = R.id.charge_total;
      TextView chargeTotal = rootView.findViewById(id);
      if (chargeTotal == null) {
        break missingId;
      }

      id = R.id.charge_total_tip;
      TextView chargeTotalTipView = rootView.findViewById(id);
      if (chargeTotalTipView == null) {
        break missingId;
      }

      id = R.id.content_layout;
      ConstraintLayout contentLayoutView = rootView.findViewById(id);
      if (contentLayoutView == null) {
        break missingId;
      }

      id = R.id.date;
      TextView chargeTotalTip = rootView.findViewById(id);
      if (chargeTotalTip == null) {
        break missingId;
      }

      id = R.id.loading_dot_1;
      LoadingDotView loadingDot1 = rootView.findViewById(id);
      if (loadingDot1 == null) {
        break missingId;
      }

      id = R.id.loading_dot_2;
      LoadingDotView loadingDot2 = rootView.findViewById(id);
      if (loadingDot2 == null) {
        break missingId;
      }

      id = R.id.scene_ad_view;
      SceneAdContainerView sceneAdView = rootView.findViewById(id);
      if (sceneAdView == null) {
        break missingId;
      }

      id = R.id.slide_layout;
      RightSlideLinearLayout slideLayout = rootView.findViewById(id);
      if (slideLayout == null) {
        break missingId;
      }

      // From here on the step icons and tips are only checked for presence, yet each absent one
      // still aborts the bind.
      id = R.id.step1;
      ImageView step1View = rootView.findViewById(id);
      if (step1View == null) {
        break missingId;
      }

      id = R.id.step1_loading;
      ColorsLoadingView step1Loading = rootView.findViewById(id);
      if (step1Loading == null) {
        break missingId;
      }

      id = R.id.step1_tips;
      TextView step1TipsView = rootView.findViewById(id);
      if (step1TipsView == null) {
        break missingId;
      }

      id = R.id.step2;
      ImageView step2View = rootView.findViewById(id);
      if (step2View == null) {
        break missingId;
      }

      id = R.id.step2_loading;
      ColorsLoadingView step2Loading = rootView.findViewById(id);
      if (step2Loading == null) {
        break missingId;
      }

      id = R.id.step2_tips;
      TextView step2TipsView = rootView.findViewById(id);
      if (step2TipsView == null) {
        break missingId;
      }

      id = R.id.step3;
      ImageView step3View = rootView.findViewById(id);
      if (step3View == null) {
        break missingId;
      }

      id = R.id.step3_loading;
      ColorsLoadingView step3Loading = rootView.findViewById(id);
      if (step3Loading == null) {
        break missingId;
      }

      id = R.id.step3_tips;
      TextView step3TipsView = rootView.findViewById(id);
      if (step3TipsView == null) {
        break missingId;
      }

      id = R.id.time;
      TextView time = rootView.findViewById(id);
      if (time == null) {
        break missingId;
      }

      // Reached only when every lookup succeeded. The cast assumes the layout's top element is a
      // ConstraintLayout.
      return new SceneCgBinding((ConstraintLayout) rootView, adContainer, batteryBgView, batteryLevel,
          batteryBg, batteryProgress, batteryTip, chargeDuration, chargeDurationTipView,
          chargeStatsGroup, chargeStepGroup, chargeTotal, chargeTotalTipView, contentLayoutView,
          chargeTotalTip, loadingDot1, loadingDot2, sceneAdView, slideLayout, step1View,
          step1Loading, step1TipsView, step2View, step2Loading, step2TipsView, step3View,
          step3Loading, step3TipsView, time);
    }
    // getResourceName turns the saved id into its full package:type/entry name, so a missing time
    // view gives a message ending in id/time.
    String missingId = rootView.getResources().getResourceName(id);
    // A layout lacking a required view fails here at bind time with an unchecked exception, rather
    // than leaving a null field for later use.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
