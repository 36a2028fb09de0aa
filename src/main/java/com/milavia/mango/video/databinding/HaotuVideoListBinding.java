/*
 * Wraps the views of the fragment_haotu_video_list layout so callers reach its loading text, list,
 * refresh layout and refresh tip through typed final fields instead of repeated lookups. inflate
 * builds the view tree and hands its root to bind. bind resolves every required child once and
 * either returns a populated binding or throws, naming the first missing id. The container field
 * and getRoot both refer to the root view itself, so the layout's root must be a ConstraintLayout.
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

public final class HaotuVideoListBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout container;

  @NonNull
  public final LightTextView loadingText;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final TextView refreshTip;

  private HaotuVideoListBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout container, @NonNull LightTextView loadingText,
      @NonNull RecyclerView recyclerView, @NonNull SmartRefreshLayout refreshLayout,
      @NonNull TextView refreshTip) {
    this.rootView = rootView;
    this.container = container;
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
  public static HaotuVideoListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToParent false still lets a non-null parent supply layout parameters.
    // It also returns the new root rather than the parent, which is what bind needs. The root is
    // added by hand below, and only when asked.
    View root = inflater.inflate(R.layout.fragment_haotu_video_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HaotuVideoListBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the id of the first missing one is reported.
    int id;
    missingId: {
      // The cast runs before any lookup, so a root that is not a ConstraintLayout fails with
      // ClassCastException rather than with the missing-id error.
      ConstraintLayout container = (ConstraintLayout) rootView;

      id = R.id.loading_text;
      LightTextView loadingText = rootView.findViewById(id);
      if (loadingText == null) {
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

      id = R.id.refresh_tip;
      TextView refreshTip = rootView.findViewById(id);
      if (refreshTip == null) {
        break missingId;
      }

      return new HaotuVideoListBinding((ConstraintLayout) rootView, container, loadingText,
          recyclerView, refreshLayout, refreshTip);
    }
    // Example: if loading_text is found but recycler_view is absent, id still holds
    // R.id.recycler_view here, so the message names that entry in package:id/recycler_view form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
