/*
 * Binds the activity_tiny_player layout, exposing seven views: actionGroup, the back image, the
 * comment, like, more and wallpaper texts, and the playerContainer FrameLayout. bind looks them up
 * in that order and stores every one it finds; a missing view throws, naming its resource. inflate
 * either builds the tree unattached or, with attachToParent, adds it to the given parent.
 */
package com.milavia.mango.video.databinding;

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

import com.hnzht.video.niuniu.R;

public final class TinyPlayerBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Group actionGroup;

  @NonNull
  public final ImageView back;

  @NonNull
  public final TextView comment;

  @NonNull
  public final TextView like;

  @NonNull
  public final TextView more;

  @NonNull
  public final FrameLayout playerContainer;

  @NonNull
  public final TextView wallpaper;

  private TinyPlayerBinding(@NonNull ConstraintLayout rootView, @NonNull Group actionGroup,
      @NonNull ImageView back, @NonNull TextView comment, @NonNull TextView like,
      @NonNull TextView more, @NonNull FrameLayout playerContainer, @NonNull TextView wallpaper) {
    this.rootView = rootView;
    this.actionGroup = actionGroup;
    this.back = back;
    this.comment = comment;
    this.like = like;
    this.more = more;
    this.playerContainer = playerContainer;
    this.wallpaper = wallpaper;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TinyPlayerBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent and no attachment, the root's layout params come only from the layout
    // itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TinyPlayerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here; the conditional addView below is the only place the root
    // is attached.
    View root = inflater.inflate(R.layout.activity_tiny_player, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TinyPlayerBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.action_group;
      // actionGroup is a ConstraintLayout Group, which applies its visibility and elevation to the
      // views it references rather than drawing content itself.
      Group actionGroup = rootView.findViewById(id);
      if (actionGroup == null) {
        break missingId;
      }

      id = R.id.back;
      ImageView back = rootView.findViewById(id);
      if (back == null) {
        break missingId;
      }

      id = R.id.comment;
      TextView comment = rootView.findViewById(id);
      if (comment == null) {
        break missingId;
      }

      id = R.id.like;
      TextView like = rootView.findViewById(id);
      if (like == null) {
        break missingId;
      }

      id = R.id.more;
      TextView more = rootView.findViewById(id);
      if (more == null) {
        break missingId;
      }

      id = R.id.player_container;
      // playerContainer is a plain FrameLayout slot that callers fill at runtime.
      FrameLayout playerContainer = rootView.findViewById(id);
      if (playerContainer == null) {
        break missingId;
      }

      id = R.id.wallpaper;
      TextView wallpaper = rootView.findViewById(id);
      if (wallpaper == null) {
        break missingId;
      }

      // All seven lookups succeeded, so every @NonNull field receives a non-null view. The cast
      // requires a ConstraintLayout root.
      return new TinyPlayerBinding((ConstraintLayout) rootView, actionGroup, back, comment, like,
          more, playerContainer, wallpaper);
    }
    // id still holds the id of the lookup that returned null, which turns the message into the
    // exact resource name of the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
