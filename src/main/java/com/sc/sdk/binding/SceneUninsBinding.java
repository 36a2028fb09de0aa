/*
 * Binds the scene_unins layout. Each inflate method creates the tree and calls bind. bind looks up
 * each required id in turn and either constructs the binding or throws, naming the first absent
 * id. An instance keeps the root and the views callers change, with no other state.
 */
package com.sc.sdk.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.Space;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;

import com.sc.sdk.R;
import com.sc.sdk.view.SceneAdParentView;

/**
 * View binding for the scene_unins layout.
 */
public final class SceneUninsBinding implements ViewBinding {
  /**
   * Same object bind received, cast to ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView action;

  @NonNull
  public final Group cleanGroup;

  @NonNull
  public final ImageView close;

  /**
   * A nested ConstraintLayout found by the content id, separate from the root field.
   */
  @NonNull
  public final ConstraintLayout content;

  /**
   * The lookup is typed as AppCompatTextView, so the description element must be one. A plain
   * TextView there makes bind throw ClassCastException.
   */
  @NonNull
  public final AppCompatTextView description;

  @NonNull
  public final ImageView icon;

  @NonNull
  public final SceneAdParentView sceneAdView;

  /**
   * anchorView and titleView must exist for bind to succeed but are not kept, so the title view is
   * reached only through getRoot().
   */
  private SceneUninsBinding(@NonNull ConstraintLayout rootView, @NonNull TextView action,
      @NonNull Space anchorView, @NonNull Group cleanGroup, @NonNull ImageView close,
      @NonNull ConstraintLayout content, @NonNull AppCompatTextView description,
      @NonNull ImageView icon, @NonNull SceneAdParentView sceneAdView, @NonNull TextView titleView) {
    this.rootView = rootView;
    this.action = action;
    this.cleanGroup = cleanGroup;
    this.close = close;
    this.content = content;
    this.description = description;
    this.icon = icon;
    this.sceneAdView = sceneAdView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SceneUninsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * attachToParent true needs a non-null parent, since addView is called on it.
   */
  @NonNull
  public static SceneUninsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false means parent only supplies layout params, and the root is attached once, below.
    View root = inflater.inflate(R.layout.scene_unins, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // When bind throws, a root already attached above stays in parent.
    return bind(root);
  }

  @NonNull
  public static SceneUninsBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    // Checks run in order, so if both anchor and title are absent, anchor is the one reported.
    missingId: {
      id = R.id.action;
      TextView action = rootView.findViewById(id);
      if (action == null) {
        break missingId;
      }

      // A Space is required here, and any other element type under the anchor id fails the
      // implicit cast.
      id = R.id.anchor;
      Space anchorView = rootView.findViewById(id);
      if (anchorView == null) {
        break missingId;
      }

      id = R.id.clean_group;
      Group cleanGroup = rootView.findViewById(id);
      if (cleanGroup == null) {
        break missingId;
      }

      id = R.id.close;
      ImageView close = rootView.findViewById(id);
      if (close == null) {
        break missingId;
      }

      id = R.id.content;
      ConstraintLayout content = rootView.findViewById(id);
      if (content == null) {
        break missingId;
      }

      id = R.id.description;
      AppCompatTextView description = rootView.findViewById(id);
      if (description == null) {
        break missingId;
      }

      id = R.id.icon;
      ImageView icon = rootView.findViewById(id);
      if (icon == null) {
        break missingId;
      }

      id = R.id.scene_ad_view;
      SceneAdParentView sceneAdView = rootView.findViewById(id);
      if (sceneAdView == null) {
        break missingId;
      }

      id = R.id.title;
      TextView titleView = rootView.findViewById(id);
      if (titleView == null) {
        break missingId;
      }

      return new SceneUninsBinding((ConstraintLayout) rootView, action, anchorView, cleanGroup,
          close, content, description, icon, sceneAdView, titleView);
    }
    // Full package:id/name of the first missing id, for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
