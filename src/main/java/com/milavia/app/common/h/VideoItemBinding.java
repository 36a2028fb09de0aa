/*
 * Wraps one row of the app's KS feed and copies its views out under the common module's names.
 * inflate makes the row and the wrapper together, and getRoot returns the row's root.
 */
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

import com.milavia.mango.video.databinding.ItemVideoPlayKsBinding;

/**
 * The views of a row of the app's own KS feed (ItemVideoPlayKsBinding) under the names the common
 * module uses: lockIcon is its lock label, moreButton its "more" button.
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

  /**
   * This is likeNum under another name.
   */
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

  /**
   * Each field takes the matching app view once. The renamed ones are avatar to authorAvatar,
   * author to authorName, likeNum to likeCount and playNum to watchCount.
   */
  private VideoItemBinding(@NonNull ItemVideoPlayKsBinding binding) {
    this.rootView = binding.getRoot();
    this.authorAvatar = binding.avatar;
    this.authorName = binding.author;
    this.cover = binding.cover;
    this.likeCount = binding.likeNum;
    this.lockIcon = binding.label;
    this.moreButton = binding.more;
    this.title = binding.title;
    this.watchCount = binding.playNum;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static VideoItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent reaches the app's inflate unchanged.
    return new VideoItemBinding(ItemVideoPlayKsBinding.inflate(inflater, parent, attachToParent));
  }
}
