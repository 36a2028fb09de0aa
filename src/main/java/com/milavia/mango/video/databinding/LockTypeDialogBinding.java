/*
 * Holds the views of the lock type dialog: a cancel label plus five options (news, off, random,
 * video, wallpaper), each a TextView paired with an ImageView. Inflation goes through inflate,
 * which passes the new root to bind. bind looks up all eleven children in a fixed order and only
 * then constructs the holder, so a caller never receives a binding with a null field. The fields
 * are final and public, and nothing here keeps state between calls.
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

import com.hnzht.video.niuniu.R;

public final class LockTypeDialogBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView cancel;

  @NonNull
  public final TextView news;

  @NonNull
  public final ImageView newsCheck;

  @NonNull
  public final TextView off;

  @NonNull
  public final ImageView offCheck;

  @NonNull
  public final TextView random;

  @NonNull
  public final ImageView randomCheck;

  @NonNull
  public final TextView video;

  @NonNull
  public final ImageView videoCheck;

  @NonNull
  public final TextView wallpaper;

  @NonNull
  public final ImageView wallpaperCheck;

  private LockTypeDialogBinding(@NonNull ConstraintLayout rootView, @NonNull TextView cancel,
      @NonNull TextView news, @NonNull ImageView newsCheck, @NonNull TextView off,
      @NonNull ImageView offCheck, @NonNull TextView random, @NonNull ImageView randomCheck,
      @NonNull TextView video, @NonNull ImageView videoCheck, @NonNull TextView wallpaper,
      @NonNull ImageView wallpaperCheck) {
    this.rootView = rootView;
    this.cancel = cancel;
    this.news = news;
    this.newsCheck = newsCheck;
    this.off = off;
    this.offCheck = offCheck;
    this.random = random;
    this.randomCheck = randomCheck;
    this.video = video;
    this.videoCheck = videoCheck;
    this.wallpaper = wallpaper;
    this.wallpaperCheck = wallpaperCheck;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LockTypeDialogBinding inflate(@NonNull LayoutInflater inflater) {
    // The one-argument form inflates without a parent, so the root gets no parent layout params
    // and stays detached until the caller adds it somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LockTypeDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent with attach set to false keeps the returned view the layout's root,
    // while parent is still used for layout params. addView below runs only when attachToParent is
    // true, and then parent must not be null.
    View root = inflater.inflate(R.layout.dialog_lock_type, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LockTypeDialogBinding bind(@NonNull View rootView) {
    // Returns once every required view is found; otherwise reports the first missing id.
    int id;
    missingId: {
      id = R.id.cancel;
      TextView cancel = rootView.findViewById(id);
      if (cancel == null) {
        break missingId;
      }

      id = R.id.news;
      TextView news = rootView.findViewById(id);
      if (news == null) {
        break missingId;
      }

      id = R.id.news_check;
      ImageView newsCheck = rootView.findViewById(id);
      if (newsCheck == null) {
        break missingId;
      }

      id = com.kwad.sdk.R.id.off;
      TextView off = rootView.findViewById(id);
      if (off == null) {
        break missingId;
      }

      id = R.id.off_check;
      ImageView offCheck = rootView.findViewById(id);
      if (offCheck == null) {
        break missingId;
      }

      id = R.id.random;
      TextView random = rootView.findViewById(id);
      if (random == null) {
        break missingId;
      }

      id = R.id.random_check;
      ImageView randomCheck = rootView.findViewById(id);
      if (randomCheck == null) {
        break missingId;
      }

      id = R.id.video;
      TextView video = rootView.findViewById(id);
      if (video == null) {
        break missingId;
      }

      id = R.id.video_check;
      ImageView videoCheck = rootView.findViewById(id);
      if (videoCheck == null) {
        break missingId;
      }

      id = R.id.wallpaper;
      TextView wallpaper = rootView.findViewById(id);
      if (wallpaper == null) {
        break missingId;
      }

      id = R.id.wallpaper_check;
      ImageView wallpaperCheck = rootView.findViewById(id);
      if (wallpaperCheck == null) {
        break missingId;
      }

      // Construction happens only after every lookup above has succeeded; the cast requires the
      // layout root to be a ConstraintLayout.
      return new LockTypeDialogBinding((ConstraintLayout) rootView, cancel, news, newsCheck, off,
          offCheck, random, randomCheck, video, videoCheck, wallpaper, wallpaperCheck);
    }
    // getResourceName turns the numeric id into its full resource name for the message; if the id
    // is unknown to these resources, it throws Resources.NotFoundException instead.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
