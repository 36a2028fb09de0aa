/*
 * Binds the item_coment layout: a ConstraintLayout root holding the comment, reason, status and
 * time text views and a SimpleDraweeView cover. inflate creates the tree without attaching it,
 * adds it to the parent only on request, and passes it to bind. bind resolves the five children in
 * a fixed order and builds the binding only when all of them are present.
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

public final class ItemCommentBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView comment;

  @NonNull
  public final SimpleDraweeView cover;

  @NonNull
  public final TextView reason;

  @NonNull
  public final TextView status;

  @NonNull
  public final TextView time;

  private ItemCommentBinding(@NonNull ConstraintLayout rootView, @NonNull TextView comment,
      @NonNull SimpleDraweeView cover, @NonNull TextView reason, @NonNull TextView status,
      @NonNull TextView time) {
    this.rootView = rootView;
    this.comment = comment;
    this.cover = cover;
    this.reason = reason;
    this.status = status;
    this.time = time;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCommentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // This uses the resource item_coment, so the id must match that spelling exactly.
    View root = inflater.inflate(R.layout.item_coment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCommentBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in the order comment, cover, reason, status, time. If several views are absent,
    // only the first one in that order is reported.
    missingId: {
      id = R.id.comment;
      TextView comment = rootView.findViewById(id);
      if (comment == null) {
        break missingId;
      }

      id = R.id.cover;
      SimpleDraweeView cover = rootView.findViewById(id);
      if (cover == null) {
        break missingId;
      }

      id = R.id.reason;
      TextView reason = rootView.findViewById(id);
      if (reason == null) {
        break missingId;
      }

      id = R.id.status;
      TextView status = rootView.findViewById(id);
      if (status == null) {
        break missingId;
      }

      // The time id comes from com.kwad.sdk.R rather than the app's own R class, so the layout's
      // time view must carry that id.
      id = com.kwad.sdk.R.id.time;
      TextView time = rootView.findViewById(id);
      if (time == null) {
        break missingId;
      }

      // The cast assumes the layout root is a ConstraintLayout; any other root type throws
      // ClassCastException here.
      return new ItemCommentBinding((ConstraintLayout) rootView, comment, cover, reason, status,
          time);
    }
    // Only reached through a break. id then holds the missing view's id; for example, a missing
    // status view is reported by its full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
