/*
 * Binds the fragment_lock_card layout, exposing an ad FrameLayout, date and time text, four icon
 * images, a TouchToUnLockView and an ExoVideoView as final fields under a ConstraintLayout root.
 * inflate creates the view tree and hands its root to bind, and bind may also be called on a root
 * inflated elsewhere. bind resolves thirteen required children in a fixed order and throws a
 * NullPointerException naming the first one absent, so a returned binding has every field set.
 * Only the three-argument inflate exists, so callers always state a parent and whether to attach.
 */
package com.milavia.mango.video.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.milavia.mango.video.player.custom.exo.ExoVideoView;
import com.milavia.mango.video.view.TouchToUnLockView;
import com.hnzht.video.niuniu.R;

public final class LockCardBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FrameLayout adContainer;

  @NonNull
  public final TextView date;

  @NonNull
  public final ImageView iconHome;

  @NonNull
  public final ImageView iconKs;

  @NonNull
  public final ImageView iconNews;

  @NonNull
  public final ImageView iconVideo;

  @NonNull
  public final TextView time;

  @NonNull
  public final TouchToUnLockView unlockView;

  @NonNull
  public final ExoVideoView videoView;

  private LockCardBinding(@NonNull ConstraintLayout rootView, @NonNull FrameLayout adContainer,
      @NonNull TextView address, @NonNull TextView date, @NonNull ImageView iconHome,
      @NonNull ImageView iconKs, @NonNull ImageView iconNews, @NonNull ImageView iconVideo,
      @NonNull FrameLayout limit, @NonNull TextView time, @NonNull TouchToUnLockView unlockView,
      @NonNull ExoVideoView videoView, @NonNull ImageView weatherIcon,
      @NonNull TextView weatherNum) {
    this.rootView = rootView;
    this.adContainer = adContainer;
    this.date = date;
    this.iconHome = iconHome;
    this.iconKs = iconKs;
    this.iconNews = iconNews;
    this.iconVideo = iconVideo;
    this.time = time;
    this.unlockView = unlockView;
    this.videoView = videoView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LockCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToParent false returns the layout root itself, which bind needs. The
    // parent, when non-null, still supplies layout parameters, and attachment follows only on
    // request.
    View root = inflater.inflate(R.layout.fragment_lock_card, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LockCardBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the id of the first missing one is reported.
    int id;
    missingId: {
      // Lookups proceed in this order, so when several views are missing the message names the
      // earliest in the sequence, for example ad_container before date.
      id = R.id.ad_container;
      FrameLayout adContainer = rootView.findViewById(id);
      if (adContainer == null) {
        break missingId;
      }

      id = R.id.address;
      TextView address = rootView.findViewById(id);
      if (address == null) {
        break missingId;
      }

      id = R.id.date;
      TextView date = rootView.findViewById(id);
      if (date == null) {
        break missingId;
      }

      id = R.id.icon_home;
      ImageView iconHome = rootView.findViewById(id);
      if (iconHome == null) {
        break missingId;
      }

      id = R.id.icon_ks;
      ImageView iconKs = rootView.findViewById(id);
      if (iconKs == null) {
        break missingId;
      }

      id = R.id.icon_news;
      ImageView iconNews = rootView.findViewById(id);
      if (iconNews == null) {
        break missingId;
      }

      id = R.id.icon_video;
      ImageView iconVideo = rootView.findViewById(id);
      if (iconVideo == null) {
        break missingId;
      }

      id = R.id.limit;
      FrameLayout limit = rootView.findViewById(id);
      if (limit == null) {
        break missingId;
      }

      id = com.kwad.sdk.R.id.time;
      TextView time = rootView.findViewById(id);
      if (time == null) {
        break missingId;
      }

      id = R.id.unlock_view;
      TouchToUnLockView unlockView = rootView.findViewById(id);
      if (unlockView == null) {
        break missingId;
      }

      id = R.id.video_view;
      // The video view is found by id like the others. findViewById searches the root and all its
      // descendants, so this view may sit at any depth.
      ExoVideoView videoView = rootView.findViewById(id);
      if (videoView == null) {
        break missingId;
      }

      id = R.id.weather_icon;
      ImageView weatherIcon = rootView.findViewById(id);
      if (weatherIcon == null) {
        break missingId;
      }

      id = R.id.weather_num;
      TextView weatherNum = rootView.findViewById(id);
      if (weatherNum == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout only here, after all thirteen lookups. A root of
      // another type therefore raises ClassCastException rather than a missing-id error.
      return new LockCardBinding((ConstraintLayout) rootView, adContainer, address, date, iconHome,
          iconKs, iconNews, iconVideo, limit, time, unlockView, videoView, weatherIcon, weatherNum);
    }
    // getResourceName maps the saved id to its package:id/name form. For example, a layout lacking
    // only video_view produces a message ending in id/video_view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
