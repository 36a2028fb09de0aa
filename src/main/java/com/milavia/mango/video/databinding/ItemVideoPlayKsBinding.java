/*
 * Binds the item_video_play_ks layout, a ConstraintLayout root with author, avatar, cover, label,
 * like count, more button, play count and title views. inflate builds the tree and defers to bind,
 * which resolves nine ids in a fixed order. bind then either passes the views to the private
 * constructor or throws naming the first missing id. No field holds bottom_view, though bind
 * requires it.
 */
package com.milavia.mango.video.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.facebook.drawee.view.SimpleDraweeView;
import com.hnzht.video.niuniu.R;

public final class ItemVideoPlayKsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView author;

  @NonNull
  public final SimpleDraweeView avatar;

  @NonNull
  public final SimpleDraweeView cover;

  @NonNull
  public final TextView label;

  @NonNull
  public final TextView likeNum;

  @NonNull
  public final ImageButton more;

  @NonNull
  public final TextView playNum;

  @NonNull
  public final TextView title;

  /**
   * Stores eight of the nine views passed in; bottomView is not assigned to any field.
   */
  private ItemVideoPlayKsBinding(@NonNull ConstraintLayout rootView, @NonNull TextView author,
      @NonNull SimpleDraweeView avatar, @NonNull View bottomView, @NonNull SimpleDraweeView cover,
      @NonNull TextView label, @NonNull TextView likeNum, @NonNull ImageButton more,
      @NonNull TextView playNum, @NonNull TextView title) {
    this.rootView = rootView;
    this.author = author;
    this.avatar = avatar;
    this.cover = cover;
    this.label = label;
    this.likeNum = likeNum;
    this.more = more;
    this.playNum = playNum;
    this.title = title;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemVideoPlayKsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_video_play_ks, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemVideoPlayKsBinding bind(@NonNull View rootView) {
    // Stops at the first required view that is missing and reports its id.
    int id;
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

      // A missing bottom_view fails the bind even though callers cannot reach that view from the
      // binding.
      id = R.id.bottom_view;
      View bottomView = rootView.findViewById(id);
      if (bottomView == null) {
        break missingId;
      }

      id = R.id.cover;
      SimpleDraweeView cover = rootView.findViewById(id);
      if (cover == null) {
        break missingId;
      }

      id = R.id.label;
      TextView label = rootView.findViewById(id);
      if (label == null) {
        break missingId;
      }

      id = R.id.like_num;
      TextView likeNum = rootView.findViewById(id);
      if (likeNum == null) {
        break missingId;
      }

      id = R.id.more;
      ImageButton more = rootView.findViewById(id);
      if (more == null) {
        break missingId;
      }

      id = R.id.play_num;
      TextView playNum = rootView.findViewById(id);
      if (playNum == null) {
        break missingId;
      }

      // The title id is taken from another package's R class while the layout comes from the app's
      // R, so this lookup finds the view only when both resolve to the same int value.
      id = com.kwad.sdk.R.id.title;
      TextView title = rootView.findViewById(id);
      if (title == null) {
        break missingId;
      }

      return new ItemVideoPlayKsBinding((ConstraintLayout) rootView, author, avatar, bottomView,
          cover, label, likeNum, more, playNum, title);
    }
    // With all ids present except play_num, the block exits at that lookup and the message reports
    // play_num; title is then never checked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
