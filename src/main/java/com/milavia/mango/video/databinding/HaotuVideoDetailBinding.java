/*
 * A view binding for the video detail activity: inflate builds activity_haotu_video_detail and
 * bind resolves nine views by id in a fixed order, throwing NullPointerException that names the
 * first id not found. The root must be a ConstraintLayout, and container is the root itself, so it
 * cannot be missing. The one-argument inflate uses no parent and never attaches.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.facebook.drawee.view.SimpleDraweeView;
import com.hnzht.video.niuniu.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

/**
 * Holds the views of activity_haotu_video_detail: the player on top, the video's info and its
 * recommendations below.
 */
public final class HaotuVideoDetailBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView author;

  @NonNull
  public final SimpleDraweeView avatar;

  /**
   * Typed as plain View, so a view of any class carrying back_button's id satisfies the lookup.
   */
  @NonNull
  public final View backButton;

  /**
   * Always the same object as getRoot.
   */
  @NonNull
  public final ConstraintLayout container;

  @NonNull
  public final ConstraintLayout content;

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

  private HaotuVideoDetailBinding(@NonNull ConstraintLayout rootView, @NonNull TextView author,
      @NonNull SimpleDraweeView avatar, @NonNull View backButton, @NonNull ConstraintLayout container,
      @NonNull ConstraintLayout content, @NonNull FrameLayout playerContainer,
      @NonNull RecyclerView recyclerView, @NonNull SmartRefreshLayout refreshLayout,
      @NonNull TextView time, @NonNull TextView title) {
    this.rootView = rootView;
    this.author = author;
    this.avatar = avatar;
    this.backButton = backButton;
    this.container = container;
    this.content = content;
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
  public static HaotuVideoDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent with attach false means the root's layout_ attributes are not turned into
    // layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HaotuVideoDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_haotu_video_detail, parent, false);
    // Requires a non-null parent whenever attachToParent is true; inflating unattached and adding
    // afterwards keeps the returned view the root rather than the parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HaotuVideoDetailBinding bind(@NonNull View rootView) {
    int id;
    // Each id is stored before its lookup so the error below names exactly the view that was
    // missing; the order, author first and title last, decides which one is reported when several
    // are absent.
    missingId: {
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

      id = R.id.back_button;
      View backButton = rootView.findViewById(id);
      if (backButton == null) {
        break missingId;
      }

      // container is the root itself.
      ConstraintLayout container = (ConstraintLayout) rootView;

      id = R.id.content;
      ConstraintLayout content = rootView.findViewById(id);
      if (content == null) {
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

      id = R.id.time;
      TextView time = rootView.findViewById(id);
      if (time == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = rootView.findViewById(id);
      if (title == null) {
        break missingId;
      }

      return new HaotuVideoDetailBinding((ConstraintLayout) rootView, author, avatar, backButton,
          container, content, playerContainer, recyclerView, refreshLayout, time, title);
    }
    // getResourceName returns package, type and entry in the form package:id/title, so the message
    // names the layout id rather than a bare number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
