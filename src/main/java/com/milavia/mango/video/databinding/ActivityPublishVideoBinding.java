/*
 * Binds a ConstraintLayout-rooted tree containing a count text, a cover image, a text input, a
 * select-cover text, a submit text and a title bar, and exposes count, cover, input and submit.
 * inflate produces the tree and passes it to bind. bind looks up each view in turn and either
 * returns the populated binding or throws, naming the first ID it could not find.
 */
package com.milavia.mango.video.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.milavia.mango.video.view.TitleBar;
import com.hnzht.video.niuniu.R;

public final class ActivityPublishVideoBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView count;

  @NonNull
  public final ImageView cover;

  @NonNull
  public final EditText input;

  @NonNull
  public final TextView submit;

  private ActivityPublishVideoBinding(@NonNull ConstraintLayout rootView, @NonNull TextView count,
      @NonNull ImageView cover, @NonNull EditText input, @NonNull TextView selectCover,
      @NonNull TextView submit, @NonNull TitleBar titleBar) {
    this.rootView = rootView;
    this.count = count;
    this.cover = cover;
    this.input = input;
    this.submit = submit;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPublishVideoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPublishVideoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false even when attachToParent is true. The parent only supplies layout
    // params during inflation, and the explicit addView below does the attaching.
    View root = inflater.inflate(R.layout.activity_publish_video, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPublishVideoBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in the order count, cover, input, select_cover, submit, title_bar. If cover and
    // submit are both missing, for example, id still holds the cover ID at the break, so the cover
    // ID is the one reported.
    missingId: {
      id = R.id.count;
      TextView count = (TextView) rootView.findViewById(id);
      if (count == null) {
        break missingId;
      }

      id = R.id.cover;
      ImageView cover = (ImageView) rootView.findViewById(id);
      if (cover == null) {
        break missingId;
      }

      id = R.id.input;
      EditText input = (EditText) rootView.findViewById(id);
      if (input == null) {
        break missingId;
      }

      // select_cover and title_bar must both exist for bind to succeed, though neither is kept in
      // a field.
      id = R.id.select_cover;
      TextView selectCover = (TextView) rootView.findViewById(id);
      if (selectCover == null) {
        break missingId;
      }

      id = R.id.submit;
      TextView submit = (TextView) rootView.findViewById(id);
      if (submit == null) {
        break missingId;
      }

      id = R.id.title_bar;
      TitleBar titleBar = (TitleBar) rootView.findViewById(id);
      if (titleBar == null) {
        break missingId;
      }

      return new ActivityPublishVideoBinding((ConstraintLayout) rootView, count, cover, input,
          selectCover, submit, titleBar);
    }
    // Turns the ID left in id by the failing lookup into its resource name for the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
