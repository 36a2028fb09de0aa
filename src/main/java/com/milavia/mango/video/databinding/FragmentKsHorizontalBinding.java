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

/**
 * Holds the views of R.layout.fragment_ks_horizontal; container is its ConstraintLayout root.
 */
public final class FragmentKsHorizontalBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LightTextView loadingText;

  @NonNull
  public final ConstraintLayout container;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final TextView refreshTip;

  private FragmentKsHorizontalBinding(@NonNull ConstraintLayout rootView,
      @NonNull LightTextView loadingText, @NonNull ConstraintLayout container,
      @NonNull RecyclerView recyclerView, @NonNull SmartRefreshLayout refreshLayout,
      @NonNull TextView refreshTip) {
    this.rootView = rootView;
    this.loadingText = loadingText;
    this.container = container;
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
  public static FragmentKsHorizontalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_ks_horizontal, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentKsHorizontalBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.loading_text;
      LightTextView loadingText = (LightTextView) rootView.findViewById(id);
      if (loadingText == null) {
        break missingId;
      }

      ConstraintLayout container = (ConstraintLayout) rootView;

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

      return new FragmentKsHorizontalBinding((ConstraintLayout) rootView, loadingText, container,
          recyclerView, refreshLayout, refreshTip);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
