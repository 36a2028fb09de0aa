/*
 * Binds the item_haotu_video_feed layout, a ConstraintLayout root, to its cover image and like
 * count text. Only the three-argument inflate exists, so every caller supplies the parent and the
 * attach flag; bind then checks cover before likeNum and throws on the first one missing.
 */
package com.milavia.mango.video.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.facebook.drawee.view.SimpleDraweeView;
import com.hnzht.video.niuniu.R;

public final class ItemHaotuVideoFeedBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final SimpleDraweeView cover;

  @NonNull
  public final TextView likeNum;

  private ItemHaotuVideoFeedBinding(@NonNull ConstraintLayout rootView,
      @NonNull SimpleDraweeView cover, @NonNull TextView likeNum) {
    this.rootView = rootView;
    this.cover = cover;
    this.likeNum = likeNum;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Passing parent lets the inflater build the root's layout params from the parent while still
   * not attaching it; with attachToParent true, the root is added at the end of parent's children.
   */
  @NonNull
  public static ItemHaotuVideoFeedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_haotu_video_feed, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemHaotuVideoFeedBinding bind(@NonNull View rootView) {
    // Stops at the first required view that is missing and reports its id.
    int id;
    missingId: {
      id = R.id.cover;
      SimpleDraweeView cover = rootView.findViewById(id);
      if (cover == null) {
        break missingId;
      }

      id = R.id.like_num;
      TextView likeNum = rootView.findViewById(id);
      if (likeNum == null) {
        break missingId;
      }

      // The root cast is done last, after both ids are found, so a wrong root type surfaces as
      // ClassCastException only when both children exist.
      return new ItemHaotuVideoFeedBinding((ConstraintLayout) rootView, cover, likeNum);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
