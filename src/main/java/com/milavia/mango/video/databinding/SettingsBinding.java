/*
 * Binds the activity_settings layout, exposing three SwitchCompat toggles (bubble, out dialog and
 * weather dialog), the lock tip and lock type texts, and the upgrade and version texts. bind
 * checks eleven ids in a fixed order before constructing anything. The required ids include the
 * bubble, out_dialog and weather_dialog labels and the title bar, none of which are exposed as
 * fields. The one-argument inflate is for callers without a parent, and getRoot returns the
 * ConstraintLayout root.
 */
package com.milavia.mango.video.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SwitchCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.milavia.mango.video.view.TitleBar;
import com.hnzht.video.niuniu.R;

public final class SettingsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final SwitchCompat bubbleSwitch;

  @NonNull
  public final TextView lockTip;

  @NonNull
  public final TextView lockType;

  @NonNull
  public final SwitchCompat outDialogSwitch;

  @NonNull
  public final TextView upgrade;

  @NonNull
  public final TextView version;

  @NonNull
  public final SwitchCompat weatherDialogSwitch;

  /**
   * Takes all eleven resolved views in the same order bind looks them up, and keeps seven of them
   * in fields.
   */
  private SettingsBinding(@NonNull ConstraintLayout rootView, @NonNull TextView bubble,
      @NonNull SwitchCompat bubbleSwitch, @NonNull TextView lockTip, @NonNull TextView lockType,
      @NonNull TextView outDialog, @NonNull SwitchCompat outDialogSwitch,
      @NonNull TitleBar titleBar, @NonNull TextView upgrade, @NonNull TextView version,
      @NonNull TextView weatherDialog, @NonNull SwitchCompat weatherDialogSwitch) {
    this.rootView = rootView;
    this.bubbleSwitch = bubbleSwitch;
    this.lockTip = lockTip;
    this.lockType = lockType;
    this.outDialogSwitch = outDialogSwitch;
    this.upgrade = upgrade;
    this.version = version;
    this.weatherDialogSwitch = weatherDialogSwitch;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SettingsBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and attachToParent false, so the new tree is left unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SettingsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated detached; attachment happens only below, through parent.addView.
    View root = inflater.inflate(R.layout.activity_settings, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SettingsBinding bind(@NonNull View rootView) {
    // The eleven lookups run in this order: bubble, bubble_switch, lock_tip, lock_type,
    // out_dialog, out_dialog_switch, title_bar, upgrade, version, weather_dialog,
    // weather_dialog_switch. The first null in that order ends the block.
    int id;
    missingId: {
      id = R.id.bubble;
      // The bubble label must be present for binding to succeed, even though only bubbleSwitch is
      // kept afterward.
      TextView bubble = rootView.findViewById(id);
      if (bubble == null) {
        break missingId;
      }

      id = R.id.bubble_switch;
      SwitchCompat bubbleSwitch = rootView.findViewById(id);
      if (bubbleSwitch == null) {
        break missingId;
      }

      id = R.id.lock_tip;
      TextView lockTip = rootView.findViewById(id);
      if (lockTip == null) {
        break missingId;
      }

      id = R.id.lock_type;
      TextView lockType = rootView.findViewById(id);
      if (lockType == null) {
        break missingId;
      }

      id = R.id.out_dialog;
      TextView outDialog = rootView.findViewById(id);
      if (outDialog == null) {
        break missingId;
      }

      id = R.id.out_dialog_switch;
      SwitchCompat outDialogSwitch = rootView.findViewById(id);
      if (outDialogSwitch == null) {
        break missingId;
      }

      // The title bar is required here as a custom TitleBar; a view with this id of another type
      // fails at this assignment with ClassCastException.
      id = R.id.title_bar;
      TitleBar titleBar = rootView.findViewById(id);
      if (titleBar == null) {
        break missingId;
      }

      id = R.id.upgrade;
      TextView upgrade = rootView.findViewById(id);
      if (upgrade == null) {
        break missingId;
      }

      id = R.id.version;
      TextView version = rootView.findViewById(id);
      if (version == null) {
        break missingId;
      }

      id = R.id.weather_dialog;
      TextView weatherDialog = rootView.findViewById(id);
      if (weatherDialog == null) {
        break missingId;
      }

      id = R.id.weather_dialog_switch;
      SwitchCompat weatherDialogSwitch = rootView.findViewById(id);
      if (weatherDialogSwitch == null) {
        break missingId;
      }

      // At this point all eleven views are non-null, and the root is cast to ConstraintLayout.
      return new SettingsBinding((ConstraintLayout) rootView, bubble, bubbleSwitch, lockTip,
          lockType, outDialog, outDialogSwitch, titleBar, upgrade, version, weatherDialog,
          weatherDialogSwitch);
    }
    // For example, a layout lacking weather_dialog_switch passes the first ten checks, and the
    // message then names that id's resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
