/*
 * Binds the activity_select_cover layout, exposing the confirm text, cover image, frame
 * RecyclerView and title bar. The one-argument inflate builds the tree with no parent, while the
 * three-argument form can attach it to a given parent. In both cases bind validates six ids before
 * constructing the binding. bottom_bg and frame_tips are among the required ids even though no
 * field exposes them, so removing either one from the layout makes bind throw.
 */
package com.milavia.mango.video.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.milavia.mango.video.view.TitleBar;
import com.hnzht.video.niuniu.R;

public final class SelectCoverBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView confirm;

  @NonNull
  public final ImageView cover;

  @NonNull
  public final RecyclerView frameRecyclerView;

  @NonNull
  public final TitleBar titleBar;

  private SelectCoverBinding(@NonNull ConstraintLayout rootView, @NonNull View bottomBg,
      @NonNull TextView confirm, @NonNull ImageView cover, @NonNull RecyclerView frameRecyclerView,
      @NonNull TextView frameTips, @NonNull TitleBar titleBar) {
    this.rootView = rootView;
    this.confirm = confirm;
    this.cover = cover;
    this.frameRecyclerView = frameRecyclerView;
    this.titleBar = titleBar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Uses a null parent and no attachment, so the root gets no layout params from a parent.
   */
  @NonNull
  public static SelectCoverBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SelectCoverBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_select_cover, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SelectCoverBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // bottom_bg is looked up as a plain View only to check that it exists; its absence stops
      // binding here, before any other view is checked.
      id = R.id.bottom_bg;
      View bottomBg = rootView.findViewById(id);
      if (bottomBg == null) {
        break missingId;
      }

      id = R.id.confirm;
      TextView confirm = rootView.findViewById(id);
      if (confirm == null) {
        break missingId;
      }

      id = R.id.cover;
      ImageView cover = rootView.findViewById(id);
      if (cover == null) {
        break missingId;
      }

      id = R.id.frame_recycler_view;
      RecyclerView frameRecyclerView = rootView.findViewById(id);
      if (frameRecyclerView == null) {
        break missingId;
      }

      // frame_tips is also required. A layout without it throws, even though the binding stores no
      // reference to it.
      id = R.id.frame_tips;
      TextView frameTips = rootView.findViewById(id);
      if (frameTips == null) {
        break missingId;
      }

      id = R.id.title_bar;
      TitleBar titleBar = rootView.findViewById(id);
      if (titleBar == null) {
        break missingId;
      }

      // Receives all six resolved views in lookup order; the cast requires the layout root to be a
      // ConstraintLayout.
      return new SelectCoverBinding((ConstraintLayout) rootView, bottomBg, confirm, cover,
          frameRecyclerView, frameTips, titleBar);
    }
    // id holds whichever of the six ids failed last; its resource name is appended to the fixed
    // prefix of the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
