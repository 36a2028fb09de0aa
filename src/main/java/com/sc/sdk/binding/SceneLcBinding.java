/*
 * Binds the scene_lc layout. Each inflate method builds the tree and hands it to bind. bind finds
 * each required id in order and throws, naming the first one that is absent, or constructs the
 * binding from the found views. The instance only holds references into that one tree.
 */
package com.sc.sdk.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;

import com.sc.sdk.R;
import com.sc.sdk.ui.RightSlideLinearLayout;

/**
 * View binding for the scene_lc layout.
 */
public final class SceneLcBinding implements ViewBinding {
  /**
   * Same object the constructor also receives as rootLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView battery;

  @NonNull
  public final FrameLayout container;

  @NonNull
  public final TextView date;

  /**
   * A Group's visibility applies to all views it references in the layout, so they can be shown or
   * hidden together.
   */
  @NonNull
  public final Group infoGroup;

  @NonNull
  public final RightSlideLinearLayout slideLayout;

  @NonNull
  public final TextView week;

  /**
   * bind passes the root twice, as rootView and as rootLayout, and only rootView is kept.
   * batteryTipView is checked for presence but is not stored.
   */
  private SceneLcBinding(@NonNull ConstraintLayout rootView, @NonNull TextView battery,
      @NonNull TextView batteryTipView, @NonNull FrameLayout container, @NonNull TextView date,
      @NonNull Group infoGroup, @NonNull ConstraintLayout rootLayout,
      @NonNull RightSlideLinearLayout slideLayout, @NonNull TextView week) {
    this.rootView = rootView;
    this.battery = battery;
    this.container = container;
    this.date = date;
    this.infoGroup = infoGroup;
    this.slideLayout = slideLayout;
    this.week = week;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SceneLcBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * With attachToParent true, parent must be non-null or addView throws NullPointerException.
   */
  @NonNull
  public static SceneLcBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false lets parent supply layout params only. Attachment happens once, just below.
    View root = inflater.inflate(R.layout.scene_lc, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SceneLcBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    // Checks run in a fixed order, so with both date and week absent, date is reported.
    missingId: {
      id = R.id.battery;
      TextView battery = rootView.findViewById(id);
      if (battery == null) {
        break missingId;
      }

      id = R.id.battery_tip;
      TextView batteryTipView = rootView.findViewById(id);
      if (batteryTipView == null) {
        break missingId;
      }

      id = R.id.container;
      FrameLayout container = rootView.findViewById(id);
      if (container == null) {
        break missingId;
      }

      id = R.id.date;
      TextView date = rootView.findViewById(id);
      if (date == null) {
        break missingId;
      }

      id = R.id.info_group;
      Group infoGroup = rootView.findViewById(id);
      if (infoGroup == null) {
        break missingId;
      }

      // Here the cast happens before slide_layout and week are looked up, so a root that is not a
      // ConstraintLayout throws ClassCastException even if those ids are also missing.
      ConstraintLayout rootLayout = (ConstraintLayout) rootView;

      id = R.id.slide_layout;
      RightSlideLinearLayout slideLayout = rootView.findViewById(id);
      if (slideLayout == null) {
        break missingId;
      }

      id = R.id.week;
      TextView week = rootView.findViewById(id);
      if (week == null) {
        break missingId;
      }

      return new SceneLcBinding(rootLayout, battery, batteryTipView, container, date, infoGroup,
          rootLayout, slideLayout, week);
    }
    // Full package:id/name form of the first missing id, used in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
