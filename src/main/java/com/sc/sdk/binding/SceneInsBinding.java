/*
 * Binds the scene_ins layout. Each inflate method creates the view tree and passes it to bind.
 * bind looks up each required id in a fixed order and either builds the binding or throws, naming
 * the first id it could not find. An instance keeps the ConstraintLayout root and the views
 * callers work with, and has no other state.
 */
package com.sc.sdk.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.sc.sdk.R;
import com.sc.sdk.view.SceneAdParentView;

/**
 * View binding for the scene_ins layout.
 */
public final class SceneInsBinding implements ViewBinding {
  /**
   * The same object bind received, cast to ConstraintLayout and returned by getRoot.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FrameLayout adContainer;

  @NonNull
  public final ImageView close;

  @NonNull
  public final ImageView icon;

  @NonNull
  public final TextView name;

  @NonNull
  public final TextView open;

  @NonNull
  public final LinearLayout permissionLayout;

  @NonNull
  public final TextView permissionManage;

  @NonNull
  public final SceneAdParentView sceneAdView;

  /**
   * appLayoutView and permissionScrollView must exist for bind to succeed but are not stored.
   * Callers who need them have to search from getRoot().
   */
  private SceneInsBinding(@NonNull ConstraintLayout rootView, @NonNull FrameLayout adContainer,
      @NonNull LinearLayout appLayoutView, @NonNull ImageView close, @NonNull ImageView icon,
      @NonNull TextView name, @NonNull TextView open, @NonNull LinearLayout permissionLayout,
      @NonNull TextView permissionManage, @NonNull ScrollView permissionScrollView,
      @NonNull SceneAdParentView sceneAdView) {
    this.rootView = rootView;
    this.adContainer = adContainer;
    this.close = close;
    this.icon = icon;
    this.name = name;
    this.open = open;
    this.permissionLayout = permissionLayout;
    this.permissionManage = permissionManage;
    this.sceneAdView = sceneAdView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SceneInsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * attachToParent true requires a non-null parent, since addView is called on it directly.
   */
  @NonNull
  public static SceneInsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false stops the inflater from attaching, so parent only supplies layout params and the root
    // is added once, below.
    View root = inflater.inflate(R.layout.scene_ins, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // If bind throws, a root attached above stays in parent.
    return bind(root);
  }

  /**
   * Every lookup's declared type must match the layout element, or the implicit cast throws
   * ClassCastException. The root itself is cast to ConstraintLayout only after all ids are found.
   */
  @NonNull
  public static SceneInsBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    // Lookup order decides which id is named. If both close and icon are absent, close is reported
    // because it is checked first.
    missingId: {
      id = R.id.ad_container;
      FrameLayout adContainer = rootView.findViewById(id);
      if (adContainer == null) {
        break missingId;
      }

      id = R.id.app_layout;
      LinearLayout appLayoutView = rootView.findViewById(id);
      if (appLayoutView == null) {
        break missingId;
      }

      id = R.id.close;
      ImageView close = rootView.findViewById(id);
      if (close == null) {
        break missingId;
      }

      id = R.id.icon;
      ImageView icon = rootView.findViewById(id);
      if (icon == null) {
        break missingId;
      }

      id = R.id.name;
      TextView name = rootView.findViewById(id);
      if (name == null) {
        break missingId;
      }

      id = R.id.open;
      TextView open = rootView.findViewById(id);
      if (open == null) {
        break missingId;
      }

      id = R.id.permission_layout;
      LinearLayout permissionLayout = rootView.findViewById(id);
      if (permissionLayout == null) {
        break missingId;
      }

      id = R.id.permission_manage;
      TextView permissionManage = rootView.findViewById(id);
      if (permissionManage == null) {
        break missingId;
      }

      id = R.id.permission_scroll;
      ScrollView permissionScrollView = rootView.findViewById(id);
      if (permissionScrollView == null) {
        break missingId;
      }

      id = R.id.scene_ad_view;
      SceneAdParentView sceneAdView = rootView.findViewById(id);
      if (sceneAdView == null) {
        break missingId;
      }

      return new SceneInsBinding((ConstraintLayout) rootView, adContainer, appLayoutView, close,
          icon, name, open, permissionLayout, permissionManage, permissionScrollView, sceneAdView);
    }
    // Produces the full package:id/name string for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
