/*
 * Binds a ConstraintLayout-rooted video list tree with a loading text, a recycler view, a refresh
 * layout and a refresh tip, and exposes them together with the root, which is reachable both
 * through getRoot and as layoutRoot. inflate forwards the inflated tree to bind. bind either
 * returns a binding with every field non-null or throws, naming the first ID whose lookup failed.
 */
package com.milavia.mango.video.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.milavia.mango.video.view.LightTextView;
import com.hnzht.video.niuniu.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public final class FragmentVideoListBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Same object as rootView, since bind assigns both from the root view.
   */
  @NonNull
  public final ConstraintLayout layoutRoot;

  @NonNull
  public final LightTextView loadingText;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final TextView refreshTip;

  private FragmentVideoListBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout layoutRoot, @NonNull LightTextView loadingText,
      @NonNull RecyclerView recyclerView, @NonNull SmartRefreshLayout refreshLayout,
      @NonNull TextView refreshTip) {
    this.rootView = rootView;
    this.layoutRoot = layoutRoot;
    this.loadingText = loadingText;
    this.recyclerView = recyclerView;
    this.refreshLayout = refreshLayout;
    this.refreshTip = refreshTip;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentVideoListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so the parent only provides layout params, and attaching happens
    // through the addView below when requested.
    View root = inflater.inflate(R.layout.fragment_video_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentVideoListBinding bind(@NonNull View rootView) {
    int id;
    // If loading_text is found but recycler_view is not, id holds the recycler_view ID at the
    // break, and the message names that ID. refresh_layout and refresh_tip are then never
    // searched.
    missingId: {
      // Cast from the root, not looked up, so it cannot cause a missing-ID exception; a root of
      // another type throws ClassCastException.
      ConstraintLayout layoutRoot = (ConstraintLayout) rootView;

      id = R.id.loading_text;
      LightTextView loadingText = (LightTextView) rootView.findViewById(id);
      if (loadingText == null) {
        break missingId;
      }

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

      id = R.id.refresh_tip;
      TextView refreshTip = (TextView) rootView.findViewById(id);
      if (refreshTip == null) {
        break missingId;
      }

      return new FragmentVideoListBinding((ConstraintLayout) rootView, layoutRoot, loadingText,
          recyclerView, refreshLayout, refreshTip);
    }
    // getResourceName gives the readable name of the ID left by the failing lookup.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
