/*
 * Binds the scene_vd layout. Each inflate method builds the tree and hands it to bind. bind finds
 * every required id in order, throwing with the name of the first absent one, or constructs the
 * binding. The instance keeps the ConstraintLayout root and the views callers fill in, and holds
 * no other state.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;

import com.sc.sdk.R;
import com.sc.sdk.view.SceneAdParentView;

/**
 * View binding for the scene_vd layout.
 */
public final class SceneVdBinding implements ViewBinding {
  /**
   * Same object bind received, cast to ConstraintLayout and returned by getRoot.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Space anchor;

  @NonNull
  public final TextView author;

  @NonNull
  public final ImageView avatar;

  @NonNull
  public final ImageView close;

  @NonNull
  public final ImageView cover;

  @NonNull
  public final TextView likeNum;

  /**
   * Changing this Group's visibility applies to every view it references in the layout.
   */
  @NonNull
  public final Group noAdGroup;

  @NonNull
  public final ConstraintLayout noAdLayout;

  @NonNull
  public final TextView playNum;

  @NonNull
  public final SceneAdParentView sceneAdView;

  @NonNull
  public final TextView title;

  @NonNull
  public final TextView viewDetail;

  /**
   * bottomView is required by bind but not stored, so it is reachable only through getRoot().
   */
  private SceneVdBinding(@NonNull ConstraintLayout rootView, @NonNull Space anchor,
      @NonNull TextView author, @NonNull ImageView avatar, @NonNull View bottomView,
      @NonNull ImageView close, @NonNull ImageView cover, @NonNull TextView likeNum,
      @NonNull Group noAdGroup, @NonNull ConstraintLayout noAdLayout, @NonNull TextView playNum,
      @NonNull SceneAdParentView sceneAdView, @NonNull TextView title,
      @NonNull TextView viewDetail) {
    this.rootView = rootView;
    this.anchor = anchor;
    this.author = author;
    this.avatar = avatar;
    this.close = close;
    this.cover = cover;
    this.likeNum = likeNum;
    this.noAdGroup = noAdGroup;
    this.noAdLayout = noAdLayout;
    this.playNum = playNum;
    this.sceneAdView = sceneAdView;
    this.title = title;
    this.viewDetail = viewDetail;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SceneVdBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * attachToParent true requires a non-null parent, since addView is called on it directly.
   */
  @NonNull
  public static SceneVdBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the inflater from attaching, so the root is added at most once, below.
    View root = inflater.inflate(R.layout.scene_vd, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Each lookup's declared type must match its layout element, or the implicit cast throws
   * ClassCastException. The root is cast to ConstraintLayout only after every id is found.
   */
  @NonNull
  public static SceneVdBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    // Order decides the reported id. With both cover and title absent, cover is named because it
    // is checked earlier.
    missingId: {
      id = R.id.anchor;
      Space anchor = rootView.findViewById(id);
      if (anchor == null) {
        break missingId;
      }

      id = R.id.author;
      TextView author = rootView.findViewById(id);
      if (author == null) {
        break missingId;
      }

      id = R.id.avatar;
      ImageView avatar = rootView.findViewById(id);
      if (avatar == null) {
        break missingId;
      }

      // Typed as plain View, so whatever element type carries the bottom id satisfies this check.
      id = R.id.bottom;
      View bottomView = rootView.findViewById(id);
      if (bottomView == null) {
        break missingId;
      }

      id = R.id.close;
      ImageView close = rootView.findViewById(id);
      if (close == null) {
        break missingId;
      }

      id = R.id.cover;
      ImageView cover = rootView.findViewById(id);
      if (cover == null) {
        break missingId;
      }

      id = R.id.like_num;
      TextView likeNum = rootView.findViewById(id);
      if (likeNum == null) {
        break missingId;
      }

      id = R.id.no_ad_group;
      Group noAdGroup = rootView.findViewById(id);
      if (noAdGroup == null) {
        break missingId;
      }

      id = R.id.no_ad_layout;
      ConstraintLayout noAdLayout = rootView.findViewById(id);
      if (noAdLayout == null) {
        break missingId;
      }

      id = R.id.play_num;
      TextView playNum = rootView.findViewById(id);
      if (playNum == null) {
        break missingId;
      }

      id = R.id.scene_ad_view;
      SceneAdParentView sceneAdView = rootView.findViewById(id);
      if (sceneAdView == null) {
        break missingId;
      }

      // If several views share the title id, findViewById returns the first one found from
      // rootView, itself included.
      id = R.id.title;
      TextView title = rootView.findViewById(id);
      if (title == null) {
        break missingId;
      }

      id = R.id.view_detail;
      TextView viewDetail = rootView.findViewById(id);
      if (viewDetail == null) {
        break missingId;
      }

      return new SceneVdBinding((ConstraintLayout) rootView, anchor, author, avatar, bottomView,
          close, cover, likeNum, noAdGroup, noAdLayout, playNum, sceneAdView, title, viewDetail);
    }
    // getResourceName gives the full package:id/name string used in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
