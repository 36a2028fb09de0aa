/*
 * Binds the activity_history layout: a root ConstraintLayout, delete, edit and select-all text
 * views, a title bar, and a RecyclerView inside a SmartRefreshLayout. Either inflate overload
 * builds the tree and passes its root to bind, and bind can also be called directly on a root that
 * is already inflated. bind looks up each required child once, stores it in a final field and
 * throws if any is absent, so a returned binding never holds a null view. The container field is
 * the root itself, not a separate child.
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

import com.milavia.mango.video.view.TitleBar;
import com.hnzht.video.niuniu.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public final class HistoryBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView delete;

  @NonNull
  public final TextView edit;

  @NonNull
  public final ConstraintLayout container;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final TextView selectAll;

  @NonNull
  public final TitleBar titleBar;

  private HistoryBinding(@NonNull ConstraintLayout rootView, @NonNull TextView delete,
      @NonNull TextView edit, @NonNull ConstraintLayout container,
      @NonNull RecyclerView recyclerView, @NonNull SmartRefreshLayout refreshLayout,
      @NonNull TextView selectAll, @NonNull TitleBar titleBar) {
    this.rootView = rootView;
    this.delete = delete;
    this.edit = edit;
    this.container = container;
    this.recyclerView = recyclerView;
    this.refreshLayout = refreshLayout;
    this.selectAll = selectAll;
    this.titleBar = titleBar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HistoryBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, the layout root's XML layout parameters are not applied, and the result
    // is never attached to anything.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HistoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false here keeps the returned view the layout root. Attaching is then done
    // separately, so bind always receives that root.
    View root = inflater.inflate(R.layout.activity_history, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HistoryBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the id of the first missing one is reported.
    int id;
    missingId: {
      id = R.id.delete;
      TextView delete = rootView.findViewById(id);
      if (delete == null) {
        break missingId;
      }

      id = R.id.edit;
      TextView edit = rootView.findViewById(id);
      if (edit == null) {
        break missingId;
      }

      // No lookup is needed for container because it is the root cast once more. A root that is
      // not a ConstraintLayout therefore throws ClassCastException here, after delete and edit
      // were already found.
      ConstraintLayout container = (ConstraintLayout) rootView;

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

      id = R.id.select_all;
      TextView selectAll = rootView.findViewById(id);
      if (selectAll == null) {
        break missingId;
      }

      id = R.id.title_bar;
      TitleBar titleBar = rootView.findViewById(id);
      if (titleBar == null) {
        break missingId;
      }

      return new HistoryBinding((ConstraintLayout) rootView, delete, edit, container, recyclerView,
          refreshLayout, selectAll, titleBar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
