/*
 * Binds the fragment_me layout, whose root is a ScrollView rather than a ConstraintLayout. It
 * exposes an avatar image, an avatar_area view, name and sign text, text entries such as history,
 * collect and setting, and a RecyclerView. inflate builds the tree and passes the root to bind.
 * bind looks up thirteen required children in a fixed order and returns a binding only if all are
 * present. A missing child raises a NullPointerException naming its id, so no field of a returned
 * binding is null.
 */
package com.milavia.mango.video.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.facebook.drawee.view.SimpleDraweeView;
import com.hnzht.video.niuniu.R;

public final class MeBinding implements ViewBinding {
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final TextView about;

  @NonNull
  public final SimpleDraweeView avatar;

  /**
   * This field is typed as plain View, so the layout may use any view class for it, and callers
   * get only View methods without a cast.
   */
  @NonNull
  public final View avatarArea;

  @NonNull
  public final TextView collect;

  @NonNull
  public final TextView downloadRecord;

  @NonNull
  public final TextView history;

  @NonNull
  public final TextView myWallpaper;

  @NonNull
  public final TextView name;

  @NonNull
  public final TextView publish;

  @NonNull
  public final TextView publishAdd;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TextView setting;

  @NonNull
  public final TextView sign;

  private MeBinding(@NonNull ScrollView rootView, @NonNull TextView about,
      @NonNull SimpleDraweeView avatar, @NonNull View avatarArea, @NonNull TextView collect,
      @NonNull TextView downloadRecord, @NonNull TextView history, @NonNull TextView myWallpaper,
      @NonNull TextView name, @NonNull TextView publish, @NonNull TextView publishAdd,
      @NonNull RecyclerView recyclerView, @NonNull TextView setting, @NonNull TextView sign) {
    this.rootView = rootView;
    this.about = about;
    this.avatar = avatar;
    this.avatarArea = avatarArea;
    this.collect = collect;
    this.downloadRecord = downloadRecord;
    this.history = history;
    this.myWallpaper = myWallpaper;
    this.name = name;
    this.publish = publish;
    this.publishAdd = publishAdd;
    this.recyclerView = recyclerView;
    this.setting = setting;
    this.sign = sign;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static MeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Passing false keeps the returned view the layout root, so bind receives the ScrollView.
    // Attachment to the parent happens separately and only when requested.
    View root = inflater.inflate(R.layout.fragment_me, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MeBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the id of the first missing one is reported.
    int id;
    missingId: {
      // Lookups follow this fixed sequence, so a layout missing both about and sign reports about,
      // the first one checked.
      id = R.id.about;
      TextView about = rootView.findViewById(id);
      if (about == null) {
        break missingId;
      }

      id = R.id.avatar;
      SimpleDraweeView avatar = rootView.findViewById(id);
      if (avatar == null) {
        break missingId;
      }

      id = R.id.avatar_area;
      View avatarArea = rootView.findViewById(id);
      if (avatarArea == null) {
        break missingId;
      }

      id = R.id.collect;
      TextView collect = rootView.findViewById(id);
      if (collect == null) {
        break missingId;
      }

      id = R.id.download_record;
      TextView downloadRecord = rootView.findViewById(id);
      if (downloadRecord == null) {
        break missingId;
      }

      id = R.id.history;
      TextView history = rootView.findViewById(id);
      if (history == null) {
        break missingId;
      }

      id = R.id.my_wallpaper;
      TextView myWallpaper = rootView.findViewById(id);
      if (myWallpaper == null) {
        break missingId;
      }

      id = R.id.name;
      TextView name = rootView.findViewById(id);
      if (name == null) {
        break missingId;
      }

      id = R.id.publish;
      TextView publish = rootView.findViewById(id);
      if (publish == null) {
        break missingId;
      }

      id = R.id.publish_add;
      TextView publishAdd = rootView.findViewById(id);
      if (publishAdd == null) {
        break missingId;
      }

      id = R.id.recycler_view;
      RecyclerView recyclerView = rootView.findViewById(id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.setting;
      TextView setting = rootView.findViewById(id);
      if (setting == null) {
        break missingId;
      }

      id = R.id.sign;
      TextView sign = rootView.findViewById(id);
      if (sign == null) {
        break missingId;
      }

      // The cast to ScrollView comes after every lookup succeeds. A root of another type passes
      // all the id checks and then fails with ClassCastException.
      return new MeBinding((ScrollView) rootView, about, avatar, avatarArea, collect,
          downloadRecord, history, myWallpaper, name, publish, publishAdd, recyclerView, setting,
          sign);
    }
    // Example: if all views through my_wallpaper resolve but name does not, id still holds
    // R.id.name, and the message ends with id/name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
