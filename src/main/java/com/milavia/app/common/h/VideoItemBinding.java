package com.milavia.app.common.h;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.milavia.app.common.R;

/**
 * Holds the views of R.layout.item_video_play_ks, the row of the app's own KS feed: lockIcon is
 * its lock label, moreButton its "more" button.
 */
public final class VideoItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView authorAvatar;

  @NonNull
  public final TextView authorName;

  @NonNull
  public final ImageView cover;

  @NonNull
  public final TextView likeCount;

  @NonNull
  public final View lockIcon;

  @NonNull
  public final View moreButton;

  @NonNull
  public final TextView title;

  @NonNull
  public final TextView watchCount;

  private VideoItemBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView authorAvatar,
      @NonNull TextView authorName, @NonNull ImageView cover, @NonNull TextView likeCount,
      @NonNull View lockIcon, @NonNull View moreButton, @NonNull TextView title,
      @NonNull TextView watchCount) {
    this.rootView = rootView;
    this.authorAvatar = authorAvatar;
    this.authorName = authorName;
    this.cover = cover;
    this.likeCount = likeCount;
    this.lockIcon = lockIcon;
    this.moreButton = moreButton;
    this.title = title;
    this.watchCount = watchCount;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static VideoItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_video_play_ks, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static VideoItemBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.avatar;
      ImageView authorAvatar = (ImageView) rootView.findViewById(id);
      if (authorAvatar == null) {
        break missingId;
      }

      id = R.id.author;
      TextView authorName = (TextView) rootView.findViewById(id);
      if (authorName == null) {
        break missingId;
      }

      id = R.id.cover;
      ImageView cover = (ImageView) rootView.findViewById(id);
      if (cover == null) {
        break missingId;
      }

      id = R.id.like_num;
      TextView likeCount = (TextView) rootView.findViewById(id);
      if (likeCount == null) {
        break missingId;
      }

      id = R.id.label;
      View lockIcon = rootView.findViewById(id);
      if (lockIcon == null) {
        break missingId;
      }

      id = R.id.more;
      View moreButton = rootView.findViewById(id);
      if (moreButton == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = (TextView) rootView.findViewById(id);
      if (title == null) {
        break missingId;
      }

      id = R.id.play_num;
      TextView watchCount = (TextView) rootView.findViewById(id);
      if (watchCount == null) {
        break missingId;
      }

      return new VideoItemBinding((ConstraintLayout) rootView, authorAvatar, authorName, cover,
          likeCount, lockIcon, moreButton, title, watchCount);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
