/*
 * Binds the item_comment_child layout, exposing its avatar image and its comment, like count,
 * more, name and time text views as final fields. inflate builds the tree without attaching it,
 * optionally adds it to the parent, and passes it to bind. bind checks six ids in order and either
 * returns a complete binding or throws, naming the first absent view. The fields match
 * ItemCommentGroupBinding one for one, but this class inflates a different layout.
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

public final class ItemCommentChildBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final SimpleDraweeView avatar;

  @NonNull
  public final TextView comment;

  @NonNull
  public final TextView likeCount;

  @NonNull
  public final TextView more;

  @NonNull
  public final TextView name;

  @NonNull
  public final TextView time;

  private ItemCommentChildBinding(@NonNull ConstraintLayout rootView,
      @NonNull SimpleDraweeView avatar, @NonNull TextView comment, @NonNull TextView likeCount,
      @NonNull TextView more, @NonNull TextView name, @NonNull TextView time) {
    this.rootView = rootView;
    this.avatar = avatar;
    this.comment = comment;
    this.likeCount = likeCount;
    this.more = more;
    this.name = name;
    this.time = time;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCommentChildBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false here keeps the inflater from attaching the view, so the single addView below
    // is the only way it joins the parent.
    View root = inflater.inflate(R.layout.item_comment_child, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCommentChildBinding bind(@NonNull View rootView) {
    int id;
    // Each step records its id before the lookup, so the break leaves id naming the view that was
    // not found.
    missingId: {
      id = R.id.avatar;
      SimpleDraweeView avatar = rootView.findViewById(id);
      if (avatar == null) {
        break missingId;
      }

      id = R.id.comment;
      TextView comment = rootView.findViewById(id);
      if (comment == null) {
        break missingId;
      }

      id = R.id.like_count;
      TextView likeCount = rootView.findViewById(id);
      if (likeCount == null) {
        break missingId;
      }

      id = R.id.more;
      TextView more = rootView.findViewById(id);
      if (more == null) {
        break missingId;
      }

      id = R.id.name;
      TextView name = rootView.findViewById(id);
      if (name == null) {
        break missingId;
      }

      // Unlike the other five ids, the time id is read from com.kwad.sdk.R.
      id = com.kwad.sdk.R.id.time;
      TextView time = rootView.findViewById(id);
      if (time == null) {
        break missingId;
      }

      // All six views are non-null at this point, which satisfies the @NonNull fields. The root
      // must be a ConstraintLayout or the cast throws.
      return new ItemCommentChildBinding((ConstraintLayout) rootView, avatar, comment, likeCount,
          more, name, time);
    }
    // Converts the last recorded id into its resource name, so the message identifies which of the
    // six views is missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
