/*
 * Binds a tree whose root must be a ConstraintLayout and which must contain a frame layout, a
 * recycler view, a refresh layout and a loading image, all exposed as fields. inflate inflates the
 * layout under an optional parent and forwards the result to bind. bind resolves each ID in turn,
 * and any null lookup ends the attempt with an exception carrying that ID's resource name.
 */
package com.milavia.mango.video.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.hnzht.video.niuniu.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

/**
 * Holds the views of R.layout.fragment_tiny_video; layoutRoot and rootView refer to the same
 * object. content holds the list, and the retry view when the list is empty.
 */
public final class FragmentTinyVideoBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FrameLayout content;

  @NonNull
  public final ConstraintLayout layoutRoot;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final ImageView tinyVideoLoading;

  /**
   * Private, so every instance comes from bind, with each argument already checked non-null.
   */
  private FragmentTinyVideoBinding(@NonNull ConstraintLayout rootView, @NonNull FrameLayout content,
      @NonNull ConstraintLayout layoutRoot, @NonNull RecyclerView recyclerView,
      @NonNull SmartRefreshLayout refreshLayout, @NonNull ImageView tinyVideoLoading) {
    this.rootView = rootView;
    this.content = content;
    this.layoutRoot = layoutRoot;
    this.recyclerView = recyclerView;
    this.refreshLayout = refreshLayout;
    this.tinyVideoLoading = tinyVideoLoading;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentTinyVideoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false; the parent, if given, only sizes the root's layout params, and
    // addView below attaches it when asked.
    View root = inflater.inflate(R.layout.fragment_tiny_video, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentTinyVideoBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in the order content, recycler_view, refresh_layout, tiny_video_loading. If
    // recycler_view is missing, id holds its ID at the break, and the last two views are never
    // searched.
    missingId: {
      id = R.id.content;
      FrameLayout content = (FrameLayout) rootView.findViewById(id);
      if (content == null) {
        break missingId;
      }
      // This cast sits between lookups but cannot break out; a root that is not a ConstraintLayout
      // throws ClassCastException here instead.
      ConstraintLayout layoutRoot = (ConstraintLayout) rootView;

      id = R.id.recycler_view;
      RecyclerView recyclerView = (RecyclerView) rootView.findViewById(id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.refresh_layout;
      SmartRefreshLayout refreshLayout = (SmartRefreshLayout) rootView.findViewById(id);
      if (refreshLayout == null) {
        break missingId;
      }

      id = R.id.tiny_video_loading;
      ImageView tinyVideoLoading = (ImageView) rootView.findViewById(id);
      if (tinyVideoLoading == null) {
        break missingId;
      }

      return new FragmentTinyVideoBinding((ConstraintLayout) rootView, content, layoutRoot, recyclerView,
          refreshLayout, tinyVideoLoading);
    }
    // Reached only through a break, so id is always the ID of a lookup that returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
