/*
 * Binds the activity_wallpaper layout: inflate builds the view tree, bind checks each required
 * child in order and hands the found views to the private constructor, and getRoot returns the
 * root ConstraintLayout. bind also resolves the title bar and the root (as container), but the
 * only child views kept as fields are delete, edit, recyclerView, refreshLayout and selectAll. Any
 * missing required view makes bind throw, so a returned binding has no null field.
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

public final class ActivityWallpaperBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView delete;

  @NonNull
  public final ConstraintLayout container;

  @NonNull
  public final TextView edit;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final TextView selectAll;

  /**
   * titleBar is accepted but not stored, so callers cannot reach the title bar through this
   * binding even though bind requires it.
   */
  private ActivityWallpaperBinding(@NonNull ConstraintLayout rootView, @NonNull TextView delete,
      @NonNull ConstraintLayout container, @NonNull TextView edit,
      @NonNull RecyclerView recyclerView, @NonNull SmartRefreshLayout refreshLayout,
      @NonNull TextView selectAll, @NonNull TitleBar titleBar) {
    this.rootView = rootView;
    this.delete = delete;
    this.container = container;
    this.edit = edit;
    this.recyclerView = recyclerView;
    this.refreshLayout = refreshLayout;
    this.selectAll = selectAll;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityWallpaperBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to inflate(inflater, null, false): the root has no parent and the caller must
    // attach it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityWallpaperBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_wallpaper, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityWallpaperBinding bind(@NonNull View rootView) {
    // Stops at the first required view that is missing and reports its id.
    int id;
    missingId: {
      id = R.id.delete;
      TextView delete = rootView.findViewById(id);
      if (delete == null) {
        break missingId;
      }

      // The cast runs before any later lookup, so a root that is not a ConstraintLayout fails with
      // ClassCastException even if every id would be found.
      ConstraintLayout container = (ConstraintLayout) rootView;

      id = R.id.edit;
      TextView edit = rootView.findViewById(id);
      if (edit == null) {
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

      id = R.id.select_all;
      TextView selectAll = rootView.findViewById(id);
      if (selectAll == null) {
        break missingId;
      }

      // title_bar is checked last; a layout lacking only this view reports its name in the
      // exception, since id still holds R.id.title_bar when the break fires.
      id = R.id.title_bar;
      TitleBar titleBar = rootView.findViewById(id);
      if (titleBar == null) {
        break missingId;
      }

      return new ActivityWallpaperBinding((ConstraintLayout) rootView, delete, container, edit,
          recyclerView, refreshLayout, selectAll, titleBar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
