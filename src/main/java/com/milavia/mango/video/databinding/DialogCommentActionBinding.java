/*
 * Holds the four TextViews of the dialog_comment_action layout under a FrameLayout root. inflate
 * creates the views and delegates to bind, which finds cancel, copy, delete and reply in that
 * order and throws on the first one that is absent.
 */
package com.milavia.mango.video.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.hnzht.video.niuniu.R;

public final class DialogCommentActionBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final TextView cancel;

  @NonNull
  public final TextView copy;

  @NonNull
  public final TextView delete;

  @NonNull
  public final TextView reply;

  private DialogCommentActionBinding(@NonNull FrameLayout rootView, @NonNull TextView cancel,
      @NonNull TextView copy, @NonNull TextView delete, @NonNull TextView reply) {
    this.rootView = rootView;
    this.cancel = cancel;
    this.copy = copy;
    this.delete = delete;
    this.reply = reply;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogCommentActionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogCommentActionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is applied here rather than by the inflater, so the same bind path runs
    // whether or not the root is attached.
    View root = inflater.inflate(R.layout.dialog_comment_action, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogCommentActionBinding bind(@NonNull View rootView) {
    // Stops at the first required view that is missing and reports its id.
    int id;
    missingId: {
      id = R.id.cancel;
      TextView cancel = rootView.findViewById(id);
      if (cancel == null) {
        break missingId;
      }

      id = R.id.copy;
      TextView copy = rootView.findViewById(id);
      if (copy == null) {
        break missingId;
      }

      id = R.id.delete;
      TextView delete = rootView.findViewById(id);
      if (delete == null) {
        break missingId;
      }

      id = R.id.reply;
      TextView reply = rootView.findViewById(id);
      if (reply == null) {
        break missingId;
      }

      // The root is cast only here, after all four lookups succeed; a root that is not a
      // FrameLayout throws ClassCastException at this point.
      return new DialogCommentActionBinding((FrameLayout) rootView, cancel, copy, delete, reply);
    }
    // Reached only through a break, so id names the first missing view, such as R.id.copy when
    // cancel exists but copy does not.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
