/*
 * Binds the search item layout, which combines a header row with a title and a delete icon, a
 * label view, a TagFlowLayout and a VideoAdContainerView on a ConstraintLayout root. Only the
 * inflate overload with an explicit parent is offered. It passes the root to bind, which checks
 * six ids in order, header row and label included, and then builds the holder.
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
import androidx.viewbinding.ViewBinding;

import com.milavia.mango.video.ad.view.VideoAdContainerView;
import com.milavia.mango.video.view.tagview.TagFlowLayout;
import com.hnzht.video.niuniu.R;

public final class SearchItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final VideoAdContainerView adContainer;

  @NonNull
  public final ImageView deleteButton;

  @NonNull
  public final TextView headTitle;

  @NonNull
  public final TagFlowLayout tagLayout;

  private SearchItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull VideoAdContainerView adContainer, @NonNull ConstraintLayout searchItemHead,
      @NonNull ImageView deleteButton, @NonNull TextView headTitle, @NonNull View searchLabel,
      @NonNull TagFlowLayout tagLayout) {
    this.rootView = rootView;
    this.adContainer = adContainer;
    this.deleteButton = deleteButton;
    this.headTitle = headTitle;
    this.tagLayout = tagLayout;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SearchItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attach set to false, the root is returned rather than parent. parent is only
    // dereferenced when attachToParent is true, so it must not be null in that case.
    View root = inflater.inflate(R.layout.layout_search_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SearchItemBinding bind(@NonNull View rootView) {
    // Returns once every required view is found; otherwise reports the first missing id.
    int id;
    missingId: {
      id = R.id.ad_container;
      // findViewById is generic, so a view of another type at ad_container would fail here with a
      // ClassCastException rather than breaking to the missing-id path.
      VideoAdContainerView adContainer = rootView.findViewById(id);
      if (adContainer == null) {
        break missingId;
      }

      id = R.id.search_item_head;
      ConstraintLayout searchItemHead = rootView.findViewById(id);
      if (searchItemHead == null) {
        break missingId;
      }

      id = R.id.search_item_head_delete;
      ImageView deleteButton = rootView.findViewById(id);
      if (deleteButton == null) {
        break missingId;
      }

      id = R.id.search_item_head_title;
      TextView headTitle = rootView.findViewById(id);
      if (headTitle == null) {
        break missingId;
      }

      id = R.id.search_label;
      // The label is looked up as a plain View, so any view type at this id passes; only its
      // absence fails.
      View searchLabel = rootView.findViewById(id);
      if (searchLabel == null) {
        break missingId;
      }

      id = R.id.search_tag;
      TagFlowLayout tagLayout = rootView.findViewById(id);
      if (tagLayout == null) {
        break missingId;
      }

      // Arguments follow the constructor's order, which matches the lookup order above; the cast
      // needs a ConstraintLayout root.
      return new SearchItemBinding((ConstraintLayout) rootView, adContainer, searchItemHead,
          deleteButton, headTitle, searchLabel, tagLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
