/*
 * Wraps a view tree whose root must be a ConstraintLayout and exposes its battery, battery tip,
 * container, date, info group, slide layout and week views as final fields, with the root also
 * available as layoutRoot. Callers either use inflate to build and bind the tree in one step, or
 * call bind on a tree they already have. Both paths end in bind, which finds every view by its ID
 * and then either returns a fully populated instance or throws.
 */
package com.milavia.mango.video.databinding;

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

import com.sc.sdk.ui.RightSlideLinearLayout;
import com.hnzht.video.niuniu.R;

public final class ActivityLockBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView battery;

  @NonNull
  public final TextView batteryTip;

  @NonNull
  public final FrameLayout container;

  @NonNull
  public final TextView date;

  @NonNull
  public final Group infoGroup;

  @NonNull
  public final ConstraintLayout layoutRoot;

  @NonNull
  public final RightSlideLinearLayout slideLayout;

  @NonNull
  public final TextView week;

  /**
   * Private, so instances come only from bind, after every view has been found non-null.
   */
  private ActivityLockBinding(@NonNull ConstraintLayout rootView, @NonNull TextView battery,
      @NonNull TextView batteryTip, @NonNull FrameLayout container, @NonNull TextView date,
      @NonNull Group infoGroup, @NonNull ConstraintLayout layoutRoot,
      @NonNull RightSlideLinearLayout slideLayout, @NonNull TextView week) {
    this.rootView = rootView;
    this.battery = battery;
    this.batteryTip = batteryTip;
    this.container = container;
    this.date = date;
    this.infoGroup = infoGroup;
    this.layoutRoot = layoutRoot;
    this.slideLayout = slideLayout;
    this.week = week;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityLockBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is passed, so the inflated root gets no layout params from a parent and is left
    // unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityLockBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent goes to the inflater with attachToRoot false, so it can supply the root's layout
    // params while adding is left to the next step. Passing attachToParent as true needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.activity_lock, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityLockBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup stores its ID in id before searching, so when a null result breaks out of the
    // block, id names the first missing view in this check order. The throw below is reached only
    // through such a break, because the success path returns.
    missingId: {
      id = R.id.battery;
      TextView battery = (TextView) rootView.findViewById(id);
      if (battery == null) {
        break missingId;
      }

      id = R.id.battery_tip;
      TextView batteryTip = (TextView) rootView.findViewById(id);
      if (batteryTip == null) {
        break missingId;
      }

      id = R.id.container;
      FrameLayout container = (FrameLayout) rootView.findViewById(id);
      if (container == null) {
        break missingId;
      }

      id = R.id.date;
      TextView date = (TextView) rootView.findViewById(id);
      if (date == null) {
        break missingId;
      }

      id = R.id.info_group;
      Group infoGroup = (Group) rootView.findViewById(id);
      if (infoGroup == null) {
        break missingId;
      }

      // The root itself is the layoutRoot. The cast throws ClassCastException if the root is not a
      // ConstraintLayout.
      ConstraintLayout layoutRoot = (ConstraintLayout) rootView;

      id = R.id.slide_layout;
      RightSlideLinearLayout slideLayout = (RightSlideLinearLayout) rootView.findViewById(id);
      if (slideLayout == null) {
        break missingId;
      }

      id = R.id.week;
      TextView week = (TextView) rootView.findViewById(id);
      if (week == null) {
        break missingId;
      }

      return new ActivityLockBinding((ConstraintLayout) rootView, battery, batteryTip, container,
          date, infoGroup, layoutRoot, slideLayout, week);
    }
    // getResourceName turns the numeric ID into its resource name, so the message shows the ID's
    // name rather than a number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
