/*
 * Wraps the inflated activity_video_detail layout in an object whose final fields hold its child
 * views, so callers look each view up only once. Either inflate overload or bind builds it:
 * inflate creates the view tree and hands its root to bind. bind resolves every required id under
 * that root and passes the results to the private constructor. A missing view aborts with a
 * NullPointerException naming the id, so a binding never exists with a null field.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.facebook.drawee.view.SimpleDraweeView;
import com.hnzht.video.niuniu.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

/**
 * Instances cannot change after construction, and the only way to get one is through inflate or
 * bind, which check every view before calling the constructor.
 */
public final class ActivityVideoDetailBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Group actionGroup;

  @NonNull
  public final TextView author;

  @NonNull
  public final SimpleDraweeView avatar;

  @NonNull
  public final ImageView back;

  @NonNull
  public final TextView comment;

  @NonNull
  public final ConstraintLayout content;

  /**
   * Refers to the same object as rootView, so container and getRoot() return one view; no
   * findViewById is done for it.
   */
  @NonNull
  public final ConstraintLayout container;

  @NonNull
  public final TextView download;

  @NonNull
  public final TextView inputHint;

  @NonNull
  public final TextView like;

  @NonNull
  public final FrameLayout playerContainer;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final TextView time;

  @NonNull
  public final TextView title;

  /**
   * Receives bottomBg but stores no field for it, so bind requires that view while the binding
   * gives no access to it.
   */
  private ActivityVideoDetailBinding(@NonNull ConstraintLayout rootView,
      @NonNull Group actionGroup, @NonNull TextView author, @NonNull SimpleDraweeView avatar,
      @NonNull ImageView back, @NonNull View bottomBg, @NonNull TextView comment,
      @NonNull ConstraintLayout content, @NonNull ConstraintLayout container,
      @NonNull TextView download, @NonNull TextView inputHint, @NonNull TextView like,
      @NonNull FrameLayout playerContainer, @NonNull RecyclerView recyclerView,
      @NonNull SmartRefreshLayout refreshLayout, @NonNull TextView time, @NonNull TextView title) {
    this.rootView = rootView;
    this.actionGroup = actionGroup;
    this.author = author;
    this.avatar = avatar;
    this.back = back;
    this.comment = comment;
    this.content = content;
    this.container = container;
    this.download = download;
    this.inputHint = inputHint;
    this.like = like;
    this.playerContainer = playerContainer;
    this.recyclerView = recyclerView;
    this.refreshLayout = refreshLayout;
    this.time = time;
    this.title = title;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityVideoDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent and attachToParent false, the root gets no layout params from a parent
    // and is added nowhere; the caller attaches it, for example with setContentView.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityVideoDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is told not to attach, so attachment happens only through the explicit addView
    // below, while the parent is still passed so the root's layout params are built against it.
    // Calling with attachToParent true and a null parent throws from parent.addView.
    View root = inflater.inflate(R.layout.activity_video_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityVideoDetailBinding bind(@NonNull View rootView) {
    // Stops at the first required view that is missing and reports its id.
    int id;
    // Every break jumps past the return to the code after this block, with id still set to the
    // lookup that failed; when all lookups succeed, the return inside leaves the method and the
    // lines after the block never run.
    missingId: {
      id = R.id.action_group;
      Group actionGroup = rootView.findViewById(id);
      if (actionGroup == null) {
        break missingId;
      }

      id = R.id.author;
      TextView author = rootView.findViewById(id);
      if (author == null) {
        break missingId;
      }

      id = R.id.avatar;
      SimpleDraweeView avatar = rootView.findViewById(id);
      if (avatar == null) {
        break missingId;
      }

      id = R.id.back;
      ImageView back = rootView.findViewById(id);
      if (back == null) {
        break missingId;
      }

      // bottom_bg must exist even though the constructor does not keep it; a layout without it
      // still makes bind throw.
      id = R.id.bottom_bg;
      View bottomBg = rootView.findViewById(id);
      if (bottomBg == null) {
        break missingId;
      }

      id = R.id.comment;
      TextView comment = rootView.findViewById(id);
      if (comment == null) {
        break missingId;
      }

      // This id, and those of time and title, come from a different R class than the layout
      // itself, so findViewById finds these views only if the layout assigns matching id values.
      id = com.kwad.sdk.R.id.content;
      ConstraintLayout content = rootView.findViewById(id);
      if (content == null) {
        break missingId;
      }

      // The root itself is cast rather than searched for; if the root is not a ConstraintLayout,
      // this throws ClassCastException instead of the missing-view error.
      ConstraintLayout container = (ConstraintLayout) rootView;

      id = R.id.download;
      TextView download = rootView.findViewById(id);
      if (download == null) {
        break missingId;
      }

      id = R.id.input_hint;
      TextView inputHint = rootView.findViewById(id);
      if (inputHint == null) {
        break missingId;
      }

      id = R.id.like;
      TextView like = rootView.findViewById(id);
      if (like == null) {
        break missingId;
      }

      id = R.id.player_container;
      FrameLayout playerContainer = rootView.findViewById(id);
      if (playerContainer == null) {
        break missingId;
      }

      id = R.id.recycler_view;
      RecyclerView recyclerView = rootView.findViewById(id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.refresh_layout;
      SmartRefreshLayout refreshLayout = rootView.findViewById(id);
      if (refreshLayout == null) {
        break missingId;
      }

      id = com.kwad.sdk.R.id.time;
      TextView time = rootView.findViewById(id);
      if (time == null) {
        break missingId;
      }

      id = com.kwad.sdk.R.id.title;
      TextView title = rootView.findViewById(id);
      if (title == null) {
        break missingId;
      }

      return new ActivityVideoDetailBinding((ConstraintLayout) rootView, actionGroup, author,
          avatar, back, bottomBg, comment, content, container, download, inputHint, like,
          playerContainer, recyclerView, refreshLayout, time, title);
    }
    // getResourceName turns the int id into a "package:id/name" string; for example, a layout
    // lacking like stops at R.id.like and the message ends with ":id/like". If id is not a known
    // resource, getResourceName itself throws Resources.NotFoundException.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
